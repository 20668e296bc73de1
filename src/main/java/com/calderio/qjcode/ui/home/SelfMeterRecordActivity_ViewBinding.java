/*
 * Sets SelfMeterRecordActivity's RecyclerView by id when built, and clears it on unbind.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

/**
 * Binds SelfMeterRecordActivity's list. The id comes from com.calderio.mixcode.R, the R class imported
 * here.
 */
public class SelfMeterRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelfMeterRecordActivity target;

  @UiThread
  public SelfMeterRecordActivity_ViewBinding(SelfMeterRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfMeterRecordActivity_ViewBinding(SelfMeterRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if rv_commont is not in the view tree or is not a RecyclerView.
    target.rvCommont = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommont'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelfMeterRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a repeated unbind throw at the check above instead of running twice.
    this.target = null;

    target.rvCommont = null;

    super.unbind();
  }
}
