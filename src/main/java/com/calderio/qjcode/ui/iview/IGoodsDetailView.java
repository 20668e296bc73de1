/*
 * Goods detail callbacks: the MallModel detail, a message when collecting fails, and
 * cancel-collection success.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.MallModel;

public interface IGoodsDetailView extends BaseView {

    void getGoodsDetail(MallModel ikonsNo);

    void collectionFail(String ikonsNo);

    void canleCollectSuccess();


}
