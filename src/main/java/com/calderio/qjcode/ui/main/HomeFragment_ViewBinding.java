/*
 * Binds the home screen's views into HomeFragment's fields and routes clicks on twelve of them to
 * the fragment's single onViewClicked method. Every clickable view follows one pattern:
 * findRequiredView, castView into the fragment field when there is one, keep the raw view in a
 * private field here, then attach a DebouncingOnClickListener. Those private View fields exist so
 * that unbind can detach each listener after the fragment's fields are nulled. Binding and
 * unbinding pair one to one, and a second unbind throws.
 */
package com.calderio.qjcode.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragment_ViewBinding;
import com.calderio.qjcode.custom.NestGridView;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  /**
   * There is one field per clickable view, including the three with no matching fragment field, so
   * unbind can still reach them to remove their listeners.
   */
  private View toolbarMainAddressView;
  private View toolbarMainCompanyView;
  private View toolbarMainQrcodeView;
  private View msgView;
  private View phoneView;
  private View toolbarMainLogonView;
  private View tvHomeNoticeView;
  private View gasKnowView;
  private View hotlineView;
  private View tvHomeMoreView;
  private View tvHomeNoticeMoreView;
  private View homeCardSetView;

  /**
   * Every required lookup runs in this constructor, so a missing or mistyped view fails as soon as
   * the fragment binds, before any click can arrive.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // view is reused for each clickable lookup and holds only the current view until it is copied
    // into its private field.
    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent.
    // castView then checks the type separately, so a wrong type fails with the field's own
    // description.
    view = Utils.findRequiredView(source, R.id.toolbar_main_address, "field 'toolbarMainAddress' and method 'onViewClicked'");
    target.toolbarMainAddress = Utils.castView(view, R.id.toolbar_main_address, "field 'toolbarMainAddress'", TextView.class);
    toolbarMainAddressView = view;
    // ButterKnife's DebouncingOnClickListener suppresses a click that follows another too quickly,
    // then doClick hands the clicked view to onViewClicked as its argument. All twelve listeners
    // call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_main_company, "field 'toolbarMainCompany' and method 'onViewClicked'");
    target.toolbarMainCompany = Utils.castView(view, R.id.toolbar_main_company, "field 'toolbarMainCompany'", TextView.class);
    toolbarMainCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_main_qrcode, "field 'toolbarMainQrcode' and method 'onViewClicked'");
    target.toolbarMainQrcode = Utils.castView(view, R.id.toolbar_main_qrcode, "field 'toolbarMainQrcode'", ImageView.class);
    toolbarMainQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The qrcode, message, search and logon icons each come with a layout and a text view that are
    // bound as plain fields, with no click handling.
    target.toolbarMainQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_main_qrcode_layout, "field 'toolbarMainQrcodeLayout'", LinearLayout.class);
    target.toolbarMainQrcodeTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_main_qrcode_txt, "field 'toolbarMainQrcodeTxt'", TextView.class);
    // The message icon lands in the field msg and the search icon in the field phone, so trace a
    // click by its id rather than by the field name.
    view = Utils.findRequiredView(source, R.id.toolbar_main_message, "field 'msg' and method 'onViewClicked'");
    target.msg = Utils.castView(view, R.id.toolbar_main_message, "field 'msg'", ImageView.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_main_message_layout, "field 'msgLayout'", LinearLayout.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_main_message_txt, "field 'msgTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_main_search, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.toolbar_main_search, "field 'phone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_main_search_layout, "field 'phoneLayout'", LinearLayout.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_main_search_txt, "field 'phoneTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_main_logon, "field 'toolbarMainLogon' and method 'onViewClicked'");
    target.toolbarMainLogon = Utils.castView(view, R.id.toolbar_main_logon, "field 'toolbarMainLogon'", ImageView.class);
    toolbarMainLogonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarMainLogonLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_main_logon_layout, "field 'toolbarMainLogonLayout'", LinearLayout.class);
    target.toolbarMainLogonTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_main_logon_txt, "field 'toolbarMainLogonTxt'", TextView.class);
    // From here the content area is bound: banner, recycler views and refresh layout, none of
    // which takes clicks in this class.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", BGABanner.class);
    // bannerVs and refreshHome take their ids from com.calderio.mixcode.R, not com.calderio.qjcode.R.
    // bannerVs is kept as a plain View with no cast.
    target.bannerVs = Utils.findRequiredView(source, com.calderio.mixcode.R.id.bannerVs, "field 'bannerVs'");
    target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'recyclerHome'", NestRecyclerView.class);
    target.refreshHome = Utils.findRequiredViewAsType(source, com.calderio.mixcode.R.id.refresh_home, "field 'refreshHome'", SmartRefreshLayout.class);
    // recyclerHome and rvHomeRecommend are both NestRecyclerView. Each is found by its own id, so
    // swapping the ids in the layout swaps the fields silently.
    target.rvHomeRecommend = Utils.findRequiredViewAsType(source, R.id.rv_home_recommend, "field 'rvHomeRecommend'", NestRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_notice, "field 'tvHomeNotice' and method 'onViewClicked'");
    target.tvHomeNotice = Utils.castView(view, R.id.tv_home_notice, "field 'tvHomeNotice'", TextView.class);
    tvHomeNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.home_view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.homeCardClientPhone = Utils.findRequiredViewAsType(source, R.id.home_card_client_phone, "field 'homeCardClientPhone'", TextView.class);
    target.homeCardClientName = Utils.findRequiredViewAsType(source, R.id.home_card_client_name, "field 'homeCardClientName'", TextView.class);
    target.homeCardLayout = Utils.findRequiredViewAsType(source, R.id.home_card_layout, "field 'homeCardLayout'", LinearLayout.class);
    target.gvMenu = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gvMenu'", NestGridView.class);
    target.tvGasType = Utils.findRequiredViewAsType(source, R.id.tv_gas_type, "field 'tvGasType'", TextView.class);
    target.homeMsgLayout = Utils.findRequiredViewAsType(source, R.id.home_msg_layout, "field 'homeMsgLayout'", LinearLayout.class);
    target.homeMoreLayout = Utils.findRequiredViewAsType(source, R.id.home_more_layout, "field 'homeMoreLayout'", LinearLayout.class);
    // gasKnow and hotline are whole RelativeLayout rows, so a tap anywhere inside the row reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_home_gasknow, "field 'gasKnow' and method 'onViewClicked'");
    target.gasKnow = Utils.castView(view, R.id.rl_home_gasknow, "field 'gasKnow'", RelativeLayout.class);
    gasKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_hotline, "field 'hotline' and method 'onViewClicked'");
    target.hotline = Utils.castView(view, R.id.rl_home_hotline, "field 'hotline'", RelativeLayout.class);
    hotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_home_more, tv_home_noticemore and home_card_set get only a click handler. The fragment
    // has no field for them, so the private View field here is the only reference kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_home_more, "method 'onViewClicked'");
    tvHomeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_noticemore, "method 'onViewClicked'");
    tvHomeNoticeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_card_set, "method 'onViewClicked'");
    homeCardSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets this.target be nulled at once, so a repeated call
    // fails at the null check instead of clearing fields twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first and the listeners after, so the fragment holds no
    // views once unbind returns.
    target.toolbarMainAddress = null;
    target.toolbarMainCompany = null;
    target.toolbarMainQrcode = null;
    target.toolbarMainQrcodeLayout = null;
    target.toolbarMainQrcodeTxt = null;
    target.msg = null;
    target.msgLayout = null;
    target.msgTxt = null;
    target.phone = null;
    target.phoneLayout = null;
    target.phoneTxt = null;
    target.toolbarMainLogon = null;
    target.toolbarMainLogonLayout = null;
    target.toolbarMainLogonTxt = null;
    target.bannerHome = null;
    target.bannerVs = null;
    target.recyclerHome = null;
    target.refreshHome = null;
    target.rvHomeRecommend = null;
    target.tvHomeNotice = null;
    target.viewFlipper = null;
    target.homeCardClientPhone = null;
    target.homeCardClientName = null;
    target.homeCardLayout = null;
    target.gvMenu = null;
    target.tvGasType = null;
    target.homeMsgLayout = null;
    target.homeMoreLayout = null;
    target.gasKnow = null;
    target.hotline = null;

    // Each listener is cleared because the anonymous listener captures target. Left on the view,
    // it would keep the fragment reachable from the view tree after unbind.
    toolbarMainAddressView.setOnClickListener(null);
    toolbarMainAddressView = null;
    toolbarMainCompanyView.setOnClickListener(null);
    toolbarMainCompanyView = null;
    toolbarMainQrcodeView.setOnClickListener(null);
    toolbarMainQrcodeView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    toolbarMainLogonView.setOnClickListener(null);
    toolbarMainLogonView = null;
    tvHomeNoticeView.setOnClickListener(null);
    tvHomeNoticeView = null;
    gasKnowView.setOnClickListener(null);
    gasKnowView = null;
    hotlineView.setOnClickListener(null);
    hotlineView = null;
    tvHomeMoreView.setOnClickListener(null);
    tvHomeMoreView = null;
    tvHomeNoticeMoreView.setOnClickListener(null);
    tvHomeNoticeMoreView = null;
    homeCardSetView.setOnClickListener(null);
    homeCardSetView = null;

    // The base binding's fields are released last, after every field and listener owned by this
    // class.
    super.unbind();
  }
}
