/*
 * Binds SysMsgActivity's rvCommonList to the R.id.rv_commont view after the base class bindings,
 * and clears it again on unbind.
 */
package com.calderio.qjcode.ui.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class SysMsgActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SysMsgActivity target;

  @UiThread
  public SysMsgActivity_ViewBinding(SysMsgActivity target) {
    // Uses the window's decor view as the root searched for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysMsgActivity_ViewBinding(SysMsgActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SysMsgActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonList = null;

    // The subclass field is cleared before the base class releases its own bindings.
    super.unbind();
  }
}
