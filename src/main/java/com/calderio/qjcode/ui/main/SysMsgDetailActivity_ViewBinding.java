/*
 * Binds SysMsgDetailActivity's tvMsgDetail to the R.id.tv_msg_detail view after the base class
 * bindings, and clears it on unbind.
 */
package com.calderio.qjcode.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class SysMsgDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SysMsgDetailActivity target;

  @UiThread
  public SysMsgDetailActivity_ViewBinding(SysMsgDetailActivity target) {
    // The decor view of the activity's window is the root searched for the TextView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysMsgDetailActivity_ViewBinding(SysMsgDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvMsgDetail = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail, "field 'tvMsgDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    SysMsgDetailActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgDetail = null;

    // The base class unbinds last, after this class's own field is cleared.
    super.unbind();
  }
}
