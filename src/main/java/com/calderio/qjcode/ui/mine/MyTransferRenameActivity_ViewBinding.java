/*
 * Binds the rv_commont RecyclerView into MyTransferRenameActivity on top of the bindings its base
 * class makes, and clears it again on unbind. The one-argument constructor uses the activity's
 * window decor view as the lookup root. findRequiredViewAsType fails if the id is missing or names
 * a view of another type.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class MyTransferRenameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyTransferRenameActivity target;

  @UiThread
  public MyTransferRenameActivity_ViewBinding(MyTransferRenameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTransferRenameActivity_ViewBinding(MyTransferRenameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvCommont = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommont'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTransferRenameActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommont = null;

    super.unbind();
  }
}
