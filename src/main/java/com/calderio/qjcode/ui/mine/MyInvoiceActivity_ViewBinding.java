/*
 * Binds MyInvoiceActivity's indicator and pager fields to their views, and clears both on unbind
 * before releasing the base binding.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyInvoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyInvoiceActivity target;

  @UiThread
  public MyInvoiceActivity_ViewBinding(MyInvoiceActivity target) {
    // Searches the activity's decor view when no root view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvoiceActivity_ViewBinding(MyInvoiceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either view is missing or of another type, so the layout must contain both ids.
    target.magicCommon = Utils.findRequiredViewAsType(source, R.id.magic_common, "field 'magicCommon'", MagicIndicator.class);
    target.vpCommon = Utils.findRequiredViewAsType(source, R.id.vp_common, "field 'vpCommon'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyInvoiceActivity target = this.target;
    // Unbinding a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicCommon = null;
    target.vpCommon = null;

    super.unbind();
  }
}
