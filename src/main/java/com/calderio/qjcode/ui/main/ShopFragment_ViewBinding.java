/*
 * Binds ShopFragment's status bar placeholder, tab indicator and pager, and routes clicks on the
 * shop-dot toolbar view to onViewClicked. unbind clears the target first, so a repeated call
 * throws; it then nulls the fields, removes the click listener and finally releases the base
 * binding.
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

public class ShopFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ShopFragment target;

  private View view2131363038;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.showBarview = Utils.findRequiredView(source, R.id.show_barview, "field 'showBarview'");
    target.magicShop = Utils.findRequiredViewAsType(source, R.id.magic_shop, "field 'magicShop'", MagicIndicator.class);
    target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
    // This view is looked up only to attach a click listener, so the fragment has no field for it,
    // but the lookup still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_main_shop_dot, "method 'onViewClicked'");
    view2131363038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showBarview = null;
    target.magicShop = null;
    target.vpShop = null;

    view2131363038.setOnClickListener(null);
    view2131363038 = null;

    super.unbind();
  }
}
