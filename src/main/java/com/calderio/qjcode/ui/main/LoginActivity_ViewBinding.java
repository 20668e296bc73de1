/*
 * Binds LoginActivity's tab layout and view pager from the view tree, failing if either is missing
 * or of the wrong type, and clears both fields on unbind.
 */
package com.calderio.qjcode.ui.main;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, the window's decor view is used, so lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tablayoutLogin = Utils.findRequiredViewAsType(source, R.id.tablayout_login, "field 'tablayoutLogin'", TabLayout.class);
    target.vpLogin = Utils.findRequiredViewAsType(source, R.id.vp_login, "field 'vpLogin'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding is allowed only once: target is cleared next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutLogin = null;
    target.vpLogin = null;

    // The parent's bindings are released only after this class clears its own fields.
    super.unbind();
  }
}
