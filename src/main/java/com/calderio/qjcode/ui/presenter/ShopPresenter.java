package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.JsonMall;
import com.calderio.qjcode.ui.iview.IShopView;
import com.calderio.qjcode.ui.model.BusinessIntroduction;
import com.calderio.qjcode.utils.ToastBuilder;

/**
 * Presenter of one shop category: its introduction together with one page of its goods.
 */
public class ShopPresenter extends BasePresenter<IShopView> {

    public ShopPresenter(IShopView mView) {
        super(mView);
    }

    /**
     * The view pages through the goods list of the reply (exhList), or shows the introduction
     * when the category has no goods.
     */
    public void getGoodsList(int page, String code, boolean showProgress) {
        if (showProgress) {
            mView.showProgress();
        }
        JsonMall jsonMall = new JsonMall();
        jsonMall.setCode(code);
        jsonMall.setPageNo(String.valueOf(page));
        addSubscription(mApiService.businessInfo(jsonMall), new BaseSubscriber<BaseModel<BusinessIntroduction>>() {
            @Override
            public void onResult(BaseModel<BusinessIntroduction> model) {
                mView.hideProgress();
                if (model.isSuccess() && model.getObj() != null) {
                    mView.getBusinessInfo(model.getObj());
                } else {
                    mView.onError(null);
                    ToastBuilder.showShortError(model.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }
}
