/*
 * Loads a mall product's details and adds it to or removes it from the user's favorites. Each
 * method shows progress, sends an id wrapper to the API service and reports to the view. The two
 * favorite calls also check the response's success flag and toast the server message when it is
 * unset.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.IdParameter;
import com.calderio.qjcode.json.ProductId;
import com.calderio.qjcode.ui.iview.IGoodsDetailView;
import com.calderio.qjcode.ui.model.MallModel;
import com.calderio.qjcode.utils.ToastBuilder;

public class GoodsDetailPresenter extends BasePresenter<IGoodsDetailView> {


    public GoodsDetailPresenter(IGoodsDetailView mView) {
        super(mView);
    }

    public void detail(int pId) {
        // Ids of zero or below are rejected locally with a warning, so no request is sent for such
        // an id.
        if (pId <= 0) {
            ToastBuilder.showShortWarning("未获取到商品信息");
            return;
        }
        mView.showProgress();
        IdParameter idParameter = new IdParameter();
        idParameter.setId(pId);
        addSubscription(mApiService.detail(idParameter), new BaseSubscriber<BaseModel<MallModel>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }

            @Override
            public void onResult(BaseModel<MallModel> model) {
                mView.hideProgress();
                mView.getGoodsDetail(model.getObj());
            }
        });
    }

    /**
     * Takes a long id, while detail takes an int; both go into IdParameter through setId.
     */
    public void favorites(long productId) {
        if (productId <= 0) {
            ToastBuilder.showShortWarning("未获取到商品信息！");
            return;
        }
        mView.showProgress("收藏商品...");
        IdParameter idParameter = new IdParameter();
        idParameter.setId(productId);
        addSubscription(mApiService.favorites(idParameter), new BaseSubscriber<BaseModel<Object>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // A network error passes only the message text to collectionFail. A rejected
                // result, by contrast, is toasted here and the view is not called.
                mView.collectionFail(e.message);
            }

            @Override
            public void onResult(BaseModel<Object> model) {
                mView.hideProgress();
                if (model.isSuccess()) {
                    mView.onSuccess();
                } else {
                    ToastBuilder.showShortError(model.getMsg());
                }
            }
        });
    }

    /**
     * Passes cId through setProductIds as one string. A network error hides progress and shows a
     * fixed error toast without calling the view.
     */
    public void removebathfavorites(String cId) {
        mView.showProgress("取消收藏");
        ProductId productId = new ProductId();
        productId.setProductIds(cId);
        addSubscription(mApiService.removebathfavorites(productId), new BaseSubscriber<BaseModel<Object>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                ToastBuilder.showShortError("取消出错！");
            }

            @Override
            public void onResult(BaseModel<Object> model) {
                mView.hideProgress();
                if (model.isSuccess()) {
                    mView.canleCollectSuccess();
                } else {
                    ToastBuilder.showShortError(model.getMsg());
                }
            }
        });
    }
}
