/*
 * Binds KitchenEquipmentFragment's rv_commont view from the given root into its rvCommont field.
 * On unbind it clears that field before the base binding releases the rest, and unbinding twice
 * throws IllegalStateException.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseFragment_ViewBinding;
import com.calderio.qjcode.custom.NestRecyclerView;

public class KitchenEquipmentFragment_ViewBinding extends BaseFragment_ViewBinding {
  private KitchenEquipmentFragment target;

  @UiThread
  public KitchenEquipmentFragment_ViewBinding(KitchenEquipmentFragment target, View source) {
    super(target, source);

    this.target = target;

    // The lookup requires the view to be present and casts it to NestRecyclerView.
    target.rvCommont = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommont'", NestRecyclerView.class);
  }

  @Override
  public void unbind() {
    KitchenEquipmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommont = null;

    super.unbind();
  }
}
