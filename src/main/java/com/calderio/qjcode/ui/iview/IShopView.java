package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.ui.model.MallModel;

import java.util.List;

/**
 * 商城列表交互类. The goods of a category arrive with its introduction (getBusinessInfo).
 */
public interface IShopView extends IBusinessIntroductionView {
    void getShopData(BaseModel<BasePageModel<List<MallModel>>> page);
}
