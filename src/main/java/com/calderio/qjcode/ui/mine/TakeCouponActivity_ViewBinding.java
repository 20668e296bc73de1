/*
 * Binds TakeCouponActivity's single RecyclerView field, searching the window decor view when no
 * root is given. unbind clears that field before the base binding releases its own views, and a
 * second unbind throws IllegalStateException.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;
import com.calderio.qjcode.custom.NestRecyclerView;

public class TakeCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TakeCouponActivity target;

  @UiThread
  public TakeCouponActivity_ViewBinding(TakeCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeCouponActivity_ViewBinding(TakeCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    // The view must exist in the layout and be a NestRecyclerView, or binding throws.
    target.rvCommont = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommont'", NestRecyclerView.class);
  }

  @Override
  public void unbind() {
    TakeCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommont = null;

    super.unbind();
  }
}
