/*
 * Butter Knife binding for GasInsuranceFragment. The constructor finds the recycler view and
 * assigns it to rvCommont, and unbind clears that field and then delegates to the base binding.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseFragment_ViewBinding;
import com.calderio.qjcode.custom.NestRecyclerView;

public class GasInsuranceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GasInsuranceFragment target;

  @UiThread
  public GasInsuranceFragment_ViewBinding(GasInsuranceFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception if the layout lacks rv_commont or it has a different view type.
    target.rvCommont = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommont'", NestRecyclerView.class);
  }

  @Override
  public void unbind() {
    GasInsuranceFragment target = this.target;
    // Guards against a double unbind by checking the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommont = null;

    super.unbind();
  }
}
