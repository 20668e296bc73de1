/*
 * Finds the fragment's list view and scroll view in the inflated layout and assigns them to its
 * fields, after the base binding has bound its own views. unbind clears those fields and can run
 * only once, because a second call finds target null and throws IllegalStateException.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseFragment_ViewBinding;
import com.calderio.qjcode.custom.NestRecyclerView;

public class InvoiceOpenFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InvoiceOpenFragment target;

  @UiThread
  public InvoiceOpenFragment_ViewBinding(InvoiceOpenFragment target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType fails, naming the quoted field, if the view is missing
    // or has another type.
    target.rvCommont = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommont'", NestRecyclerView.class);
    target.svCommont = Utils.findRequiredViewAsType(source, com.calderio.qjcode.R.id.sv_commont, "field 'svCommont'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    InvoiceOpenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommont = null;
    target.svCommont = null;

    super.unbind();
  }
}
