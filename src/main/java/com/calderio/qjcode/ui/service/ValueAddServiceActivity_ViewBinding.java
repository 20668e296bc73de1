/*
 * Binds ValueAddServiceActivity's tab indicator and ViewPager from its layout, searching from the
 * decor view when only the activity is given. There are no click handlers. unbind nulls both
 * fields and throws IllegalStateException if it is called a second time.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ValueAddServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ValueAddServiceActivity target;

  @UiThread
  public ValueAddServiceActivity_ViewBinding(ValueAddServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValueAddServiceActivity_ViewBinding(ValueAddServiceActivity target, View source) {
    // Base views are bound first here and released last in unbind.
    super(target, source);

    this.target = target;

    target.magicValueAdd = Utils.findRequiredViewAsType(source, R.id.magic_value_add, "field 'magicValueAdd'", MagicIndicator.class);
    target.vpValueAdd = Utils.findRequiredViewAsType(source, R.id.vp_value_add, "field 'vpValueAdd'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ValueAddServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicValueAdd = null;
    target.vpValueAdd = null;

    super.unbind();
  }
}
