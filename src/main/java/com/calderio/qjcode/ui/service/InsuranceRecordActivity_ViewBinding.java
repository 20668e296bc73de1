/*
 * Connects InsuranceRecordActivity to its layout. It looks up the list view and the shop button
 * inside the given root, stores the list in the activity's field and forwards shop taps to
 * onViewClicked. unbind undoes this once and then lets the base binding clear its own views.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class InsuranceRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InsuranceRecordActivity target;

  /**
   * Kept only so unbind can detach the shop button's click listener.
   */
  private View view2131363312;

  @UiThread
  public InsuranceRecordActivity_ViewBinding(InsuranceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceRecordActivity_ViewBinding(final InsuranceRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvCommont = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommont'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onViewClicked'");
    view2131363312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommont = null;

    view2131363312.setOnClickListener(null);
    view2131363312 = null;

    super.unbind();
  }
}
