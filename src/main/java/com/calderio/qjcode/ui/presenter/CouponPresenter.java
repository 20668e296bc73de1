/*
 * Serves the coupon screens. userCoupon lists the coupons a card already holds, centerView loads
 * the coupons on offer for a card, and getCoupon claims one coupon with a request map built by the
 * caller. The two loading calls take a showProgress flag and hide the dialog on every outcome,
 * while getCoupon always opens one. Results go to the ICouponView in mView, and a claim echoes
 * back the list position that the caller passed in.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.JsonMall;
import com.calderio.qjcode.ui.iview.ICouponView;
import com.calderio.qjcode.ui.model.AlreadyGetModel;
import com.calderio.qjcode.ui.model.TakeCouponModel;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter of the coupons: the user's coupons, the coupon center, and claiming a coupon.
 */
public class CouponPresenter extends BasePresenter<ICouponView> {

    public CouponPresenter(ICouponView mView) {
        super(mView);
    }

    /**
     * 我的优惠券. The whole reply goes to the view.
     */
    public void userCoupon(String consNo, boolean showProgress) {
        if (showProgress) {
            mView.showProgress();
        }
        // consNo is passed straight to the API call with no wrapper body, unlike centerView, which
        // wraps it in a JsonMall.
        addSubscription(mApiService.userCoupon(consNo), new BaseSubscriber<BaseModel<List<AlreadyGetModel>>>() {
            @Override
            public void onResult(BaseModel<List<AlreadyGetModel>> model) {
                mView.hideProgress();
                mView.getUserCoupon(model);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }

    /**
     * 领券中心. The view reads the coupon list at once, so it never gets null.
     */
    public void centerView(String consNo, boolean showProgress) {
        if (showProgress) {
            mView.showProgress();
        }
        JsonMall jsonMall = new JsonMall();
        jsonMall.setConsNo(consNo);
        addSubscription(mApiService.centerView(jsonMall), new BaseSubscriber<BaseModel<TakeCouponModel>>() {
            @Override
            public void onResult(BaseModel<TakeCouponModel> model) {
                mView.hideProgress();
                // isSuccess is not checked, so a failed or empty reply gives a new, empty
                // TakeCouponModel.
                mView.getCenterView(model.getObj() == null ? new TakeCouponModel() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }

    /**
     * 领取优惠券. position comes back in getCoupon; failures pass only the message.
     */
    public void getCoupon(HashMap<String, String> map, int position) {
        mView.showProgress("领取中...");
        // The raw BaseModel type is enough here because only isSuccess and getMsg are read, never
        // obj.
        addSubscription(mApiService.getCoupon(map), new BaseSubscriber<BaseModel>() {
            @Override
            public void onResult(BaseModel model) {
                mView.hideProgress();
                if (model.isSuccess()) {
                    // Only the caller's position is handed back. Claiming the coupon at position
                    // 3, for example, calls getCoupon(3).
                    mView.getCoupon(position);
                } else {
                    mView.takeCouponFail(model.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.takeCouponFail(e.message);
            }
        });
    }
}
