/*
 * Coupon screen callbacks: the coupon centre data, the user's already-claimed coupons, an int
 * result from getting a coupon, and a failure message when taking one fails.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.AlreadyGetModel;
import com.calderio.qjcode.ui.model.TakeCouponModel;

import java.util.List;

public interface ICouponView extends BaseView {

    void getCenterView(TakeCouponModel takeCouponModel);

    void getUserCoupon(BaseModel<List<AlreadyGetModel>> result);

    void getCoupon(int responseResult);

    void takeCouponFail(String message);

}
