/*
 * Receives a page of MallModel favourites and is told when cancelling a collection succeeded. The
 * cancel callback carries no data.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.MallModel;

import java.util.List;

/**
 * 我的收藏交互类
 */
public interface ICollectionView extends BaseView {
    void getMyfavorite(BasePageModel<List<MallModel>> page);

    void canleCollectSuccess();
}
