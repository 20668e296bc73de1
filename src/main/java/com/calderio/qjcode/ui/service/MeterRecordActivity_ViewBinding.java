/*
 * Binds MeterRecordActivity's rv_commont list from the layout root into its rvCommont field, using
 * the window's decor view as the root when none is given. On unbind it clears that field before
 * the base binding releases the rest, and a second unbind throws IllegalStateException.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class MeterRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeterRecordActivity target;

  @UiThread
  public MeterRecordActivity_ViewBinding(MeterRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeterRecordActivity_ViewBinding(MeterRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvCommont = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommont'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeterRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommont = null;

    super.unbind();
  }
}
