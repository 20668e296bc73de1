/*
 * Connects BusinessFragment's rvCommont field to the rv_commont view in the fragment layout and
 * clears it on unbind, on top of the base fragment bindings.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseFragment_ViewBinding;

public class BusinessFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BusinessFragment target;

  @UiThread
  public BusinessFragment_ViewBinding(BusinessFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvCommont = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommont'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusinessFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommont = null;

    super.unbind();
  }
}
