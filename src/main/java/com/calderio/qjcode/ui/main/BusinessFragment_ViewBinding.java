/*
 * Connects BusinessFragment's three annotated fields and its toolbar click handler to views in the
 * layout, and undoes all of this in unbind. The constructor fails at once if a required id is
 * missing. unbind may run only once; after it, the fragment's fields are null and any further call
 * throws.
 */
package com.calderio.qjcode.ui.main;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BusinessFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BusinessFragment target;

  private View toolbarMainShopDot;

  @UiThread
  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.showBarview = Utils.findRequiredView(source, R.id.show_barview, "field 'showBarview'");
    target.magicShop = Utils.findRequiredViewAsType(source, R.id.magic_shop, "field 'magicShop'", MagicIndicator.class);
    target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_main_shop_dot, "method 'onViewClicked'");
    toolbarMainShopDot = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showBarview = null;
    target.magicShop = null;
    target.vpShop = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the unbound fragment.
    toolbarMainShopDot.setOnClickListener(null);
    toolbarMainShopDot = null;

    super.unbind();
  }
}
