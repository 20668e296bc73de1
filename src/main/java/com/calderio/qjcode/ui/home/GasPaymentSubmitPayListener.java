/*
 * Adapts a SuperTextView left-text click into a call to the static
 * GasPaymentActivity.handleSubmitPayLeftClick. The activity, a raw Map and three SuperTextView
 * instances are captured once at construction and passed on each click.
 */
package com.calderio.qjcode.ui.home;

import com.allen.library.SuperTextView;

import java.util.Map;

// Forwards the left-text click from the pay submit dialog back to GasPaymentActivity
public final class GasPaymentSubmitPayListener implements SuperTextView.OnLeftTvClickListener {
   private final GasPaymentActivity activity;
   private final Map map;
   private final SuperTextView stvFirst;
   private final SuperTextView stvSecond;
   private final SuperTextView stvThird;

   public GasPaymentSubmitPayListener(GasPaymentActivity activity, Map map, SuperTextView stvFirst, SuperTextView stvSecond, SuperTextView stvThird) {
      this.activity = activity;
      this.map = map;
      this.stvFirst = stvFirst;
      this.stvSecond = stvSecond;
      this.stvThird = stvThird;
   }

   @Override
   public final void onClickListener() {
      // The fields are final, so every click passes the same five references that the constructor
      // received.
      GasPaymentActivity.handleSubmitPayLeftClick(this.activity, this.map, this.stvFirst, this.stvSecond, this.stvThird);
   }
}
