/*
 * Binds the record list of PaymentRecordActivity by id from the source view and clears it again in
 * unbind.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class PaymentRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentRecordActivity target;

  @UiThread
  public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentRecordActivity target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonList = null;

    super.unbind();
  }
}
