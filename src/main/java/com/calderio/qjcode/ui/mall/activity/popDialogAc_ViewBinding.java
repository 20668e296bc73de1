/*
 * Binds popDialogAc's pay TextView after the base bindings. It looks the view up in a given root
 * or the window's decor view, and unbind clears it before the parent's views.
 */
package com.calderio.qjcode.ui.mall.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class popDialogAc_ViewBinding extends BaseActivity_ViewBinding {
  private popDialogAc target;

  @UiThread
  public popDialogAc_ViewBinding(popDialogAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public popDialogAc_ViewBinding(popDialogAc target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup: a layout without payTv makes binding throw instead of leaving the field
    // null.
    target.payTv = Utils.findRequiredViewAsType(source, R.id.payTv, "field 'payTv'", TextView.class);
  }

  @Override
  public void unbind() {
    popDialogAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payTv = null;

    super.unbind();
  }
}
