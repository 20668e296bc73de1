/*
 * Backs the favourites screen. myfavorite loads one page of favourite goods (MallModel) for a page
 * number, and removebathfavorites removes several favourites in one request. Both report to the
 * ICollectionView in mView, with the removal ending in canleCollectSuccess or an error toast.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.Favorite;
import com.calderio.qjcode.json.ProductId;
import com.calderio.qjcode.ui.iview.ICollectionView;
import com.calderio.qjcode.ui.model.MallModel;
import com.calderio.qjcode.utils.ToastBuilder;

import java.util.List;

/**
 * Presenter of the user's favourite goods: paged list and batch removal.
 */
public class CollectionPresenter extends BasePresenter<ICollectionView> {

    public CollectionPresenter(ICollectionView mView) {
        super(mView);
    }

    /**
     * 我的收藏. A reply without a page is passed on as an empty page.
     */
    public void myfavorite(int page, boolean showProgress) {
        // The caller decides whether the dialog is shown, but hideProgress is called on every
        // reply either way.
        if (showProgress) {
            mView.showProgress();
        }
        Favorite favorite = new Favorite();
        // The page number is sent as a string, so page 2 goes out as "2".
        favorite.setPageNo(String.valueOf(page));
        addSubscription(mApiService.myfavorite(favorite), new BaseSubscriber<BaseModel<BasePageModel<List<MallModel>>>>() {
            @Override
            public void onResult(BaseModel<BasePageModel<List<MallModel>>> model) {
                mView.hideProgress();
                // isSuccess is not checked, so a failed reply without obj also reaches the view,
                // as a new empty BasePageModel.
                mView.getMyfavorite(model.getObj() == null ? new BasePageModel<>() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 批量取消收藏, the product ids joined by commas. Same request as
     * GoodsDetailPresenter.removebathfavorites.
     */
    public void removebathfavorites(String productIds) {
        mView.showProgress("取消收藏");
        ProductId productId = new ProductId();
        productId.setProductIds(productIds);
        addSubscription(mApiService.removebathfavorites(productId), new BaseSubscriber<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> model) {
                mView.hideProgress();
                if (model.isSuccess()) {
                    mView.canleCollectSuccess();
                } else {
                    ToastBuilder.showShortError(model.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                // A network error shows a fixed toast instead of the exception message, and
                // canleCollectSuccess is not called.
                ToastBuilder.showShortError("取消出错！");
            }
        });
    }
}
