/*
 * Wires ServiceFragment's toolbar, refresh layout, list, banner and placeholder view from the
 * inflated layout, and sends clicks on the address, message, phone and company views to
 * onViewClicked. Each clickable view is also kept in its own field so that unbind can detach its
 * listener. unbind clears the target reference before the fields, and the base binding is released
 * last.
 */
package com.calderio.qjcode.ui.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragment_ViewBinding;
import com.calderio.qjcode.custom.NestListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ServiceFragment target;

  /**
   * These fields keep the four clickable views so their click listeners can still be removed in
   * unbind after the fragment's own fields are cleared.
   */
  private View view2131363023;

  private View view2131363029;

  private View view2131363035;

  private View view2131363024;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Splitting the lookup into findRequiredView and castView lets the same View both fill the
    // field and receive the listener; a missing id or a wrong class throws with the given
    // description.
    view = Utils.findRequiredView(source, R.id.toolbar_main_address, "field 'toolbarMainAddress' and method 'onViewClicked'");
    target.toolbarMainAddress = Utils.castView(view, R.id.toolbar_main_address, "field 'toolbarMainAddress'", TextView.class);
    view2131363023 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then passes the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_main_message, "field 'msg' and method 'onViewClicked'");
    target.msg = Utils.castView(view, R.id.toolbar_main_message, "field 'msg'", ImageView.class);
    view2131363029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_main_search, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.toolbar_main_search, "field 'phone'", ImageView.class);
    view2131363035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The QR code view and the views below get no listener, so they need only a typed lookup.
    target.toolbarMainQrcode = Utils.findRequiredViewAsType(source, R.id.toolbar_main_qrcode, "field 'toolbarMainQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_main_company, "field 'toolbarMainCompany' and method 'onViewClicked'");
    target.toolbarMainCompany = Utils.castView(view, R.id.toolbar_main_company, "field 'toolbarMainCompany'", TextView.class);
    view2131363024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarMainTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'toolbarMainTitle'", Toolbar.class);
    target.refreshService = Utils.findRequiredViewAsType(source, R.id.refresh_service, "field 'refreshService'", SmartRefreshLayout.class);
    target.lvServiceClassify = Utils.findRequiredViewAsType(source, R.id.lv_service_classify, "field 'lvServiceClassify'", NestListView.class);
    target.bannerService = Utils.findRequiredViewAsType(source, R.id.banner_service, "field 'bannerService'", BGABanner.class);
    // bannerVs is bound as a plain View with no class check.
    target.bannerVs = Utils.findRequiredView(source, R.id.serBannerVs, "field 'bannerVs'");
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // Throws on a second call, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarMainAddress = null;
    target.msg = null;
    target.phone = null;
    target.toolbarMainQrcode = null;
    target.toolbarMainCompany = null;
    target.toolbarMainTitle = null;
    target.refreshService = null;
    target.lvServiceClassify = null;
    target.bannerService = null;
    target.bannerVs = null;

    // Listeners are removed before the view fields are dropped, so the views no longer point back
    // to the fragment.
    view2131363023.setOnClickListener(null);
    view2131363023 = null;
    view2131363029.setOnClickListener(null);
    view2131363029 = null;
    view2131363035.setOnClickListener(null);
    view2131363035 = null;
    view2131363024.setOnClickListener(null);
    view2131363024 = null;

    super.unbind();
  }
}
