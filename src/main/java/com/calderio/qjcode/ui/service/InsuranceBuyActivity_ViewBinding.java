/*
 * Looks up the views of the insurance purchase screen in a root view, stores each one in a field
 * of the InsuranceBuyActivity, and routes clicks on four of them to its onViewClicked method. The
 * constructor runs the base binding first and then fills the activity's fields. unbind reverses
 * this: it nulls every field, detaches the four listeners and then calls the base unbind. The four
 * clickable views are also held in this object's own fields, because unbind needs them to remove
 * the listeners. A binding can be cleared only once; a second unbind throws.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity_ViewBinding;
import com.calderio.qjcode.custom.ObservableScrollView;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

public class InsuranceBuyActivity_ViewBinding extends BaseBusinessActivity_ViewBinding {
  /**
   * Set to null by unbind and checked there, so it also marks whether the bindings are still live.
   */
  private InsuranceBuyActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners. sbt_buy and
   * sbt_switch have no field in the activity at all.
   */
  private View tvCardTypeView;
  private View tvInsuredCardTypeView;
  private View sbtBuyView;
  private View sbtSwitchView;

  @UiThread
  public InsuranceBuyActivity_ViewBinding(InsuranceBuyActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceBuyActivity_ViewBinding(final InsuranceBuyActivity target, View source) {
    // The base binding runs first, so the views it binds are ready before this screen's own fields
    // are filled.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing from the layout
    // or the view is not of the requested class. A layout change that drops one of these ids
    // therefore fails as soon as the screen opens.
    target.tvBuyTitle = Utils.findRequiredViewAsType(source, R.id.tv_buy_title, "field 'tvBuyTitle'", TextView.class);
    target.tvBuyName = Utils.findRequiredViewAsType(source, R.id.tv_buy_name, "field 'tvBuyName'", TextView.class);
    target.stvInsurance = Utils.findRequiredViewAsType(source, R.id.stv_insurance, "field 'stvInsurance'", SuperTextView.class);
    target.stvInsuranceTime = Utils.findRequiredViewAsType(source, R.id.stv_insurance_time, "field 'stvInsuranceTime'", SuperTextView.class);
    target.tvBuyCardnum = Utils.findRequiredViewAsType(source, R.id.tv_buy_cardnum, "field 'tvBuyCardnum'", TextView.class);
    target.tvBuyUsername = Utils.findRequiredViewAsType(source, R.id.tv_buy_username, "field 'tvBuyUsername'", TextView.class);
    target.tvBuyUseraddress = Utils.findRequiredViewAsType(source, R.id.tv_buy_useraddress, "field 'tvBuyUseraddress'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Views with both a field and a click handler are first found as a plain View and then cast.
    // The same instance is needed for the field, for the listener and for the reference kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType' and method 'onViewClicked'");
    target.tvCardType = Utils.castView(view, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    tvCardTypeView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked only once. onViewClicked tells the views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.cboxPolicy = Utils.findRequiredViewAsType(source, R.id.cbox_policy, "field 'cboxPolicy'", CheckBox.class);
    target.etRefereesPhone = Utils.findRequiredViewAsType(source, R.id.et_referees_phone, "field 'etRefereesPhone'", EditText.class);
    target.buyExpandtv = Utils.findRequiredViewAsType(source, R.id.buy_expandtv, "field 'buyExpandtv'", ExpandableTextView.class);
    target.cboxStatement = Utils.findRequiredViewAsType(source, R.id.cbox_statement, "field 'cboxStatement'", CheckBox.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ObservableScrollView.class);
    target.anchor_1 = Utils.findRequiredViewAsType(source, R.id.anchor_1, "field 'anchor_1'", TextView.class);
    target.anchor_2 = Utils.findRequiredViewAsType(source, R.id.anchor_2, "field 'anchor_2'", TextView.class);
    target.anchor_3 = Utils.findRequiredViewAsType(source, R.id.anchor_3, "field 'anchor_3'", TextView.class);
    target.webview2 = Utils.findRequiredViewAsType(source, R.id.webview_2, "field 'webview2'", WebView.class);
    target.webview3 = Utils.findRequiredViewAsType(source, R.id.webview_3, "field 'webview3'", WebView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.etEffectTime = Utils.findRequiredViewAsType(source, R.id.et_effectTime, "field 'etEffectTime'", TextView.class);
    target.holderTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'holderTabLayout'", TabLayout.class);
    target.realTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_real, "field 'realTabLayout'", TabLayout.class);
    target.etInsuredName = Utils.findRequiredViewAsType(source, R.id.et_insured_name, "field 'etInsuredName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_insured_card_type, "field 'tvInsuredCardType' and method 'onViewClicked'");
    target.tvInsuredCardType = Utils.castView(view, R.id.tv_insured_card_type, "field 'tvInsuredCardType'", TextView.class);
    tvInsuredCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInsuredCard = Utils.findRequiredViewAsType(source, R.id.et_insured_card, "field 'etInsuredCard'", EditText.class);
    target.etInsuredPhone = Utils.findRequiredViewAsType(source, R.id.et_insured_phone, "field 'etInsuredPhone'", EditText.class);
    target.llInsured = Utils.findRequiredViewAsType(source, R.id.ll_insured, "field 'llInsured'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    // The buy button needs only a click handler, so there is no cast and the view is kept solely
    // in sbtBuyView.
    view = Utils.findRequiredView(source, R.id.sbt_buy, "method 'onViewClicked'");
    sbtBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbt_switch, "method 'onViewClicked'");
    sbtSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else. A second call
    // then finds null and throws instead of touching the views again.
    InsuranceBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released along with the activity. Any
    // activity code that reads these fields afterwards gets null.
    target.tvBuyTitle = null;
    target.tvBuyName = null;
    target.stvInsurance = null;
    target.stvInsuranceTime = null;
    target.tvBuyCardnum = null;
    target.tvBuyUsername = null;
    target.tvBuyUseraddress = null;
    target.etName = null;
    target.tvCardType = null;
    target.etCard = null;
    target.etPhone = null;
    target.cboxPolicy = null;
    target.etRefereesPhone = null;
    target.buyExpandtv = null;
    target.cboxStatement = null;
    target.tvCost = null;
    target.svRoot = null;
    target.anchor_1 = null;
    target.anchor_2 = null;
    target.anchor_3 = null;
    target.webview2 = null;
    target.webview3 = null;
    target.rlHead = null;
    target.etEffectTime = null;
    target.holderTabLayout = null;
    target.realTabLayout = null;
    target.etInsuredName = null;
    target.tvInsuredCardType = null;
    target.etInsuredCard = null;
    target.etInsuredPhone = null;
    target.llInsured = null;
    target.layoutBottom = null;

    // Removing the listeners drops the anonymous handlers, each of which holds the activity
    // through the captured target.
    tvCardTypeView.setOnClickListener(null);
    tvCardTypeView = null;
    tvInsuredCardTypeView.setOnClickListener(null);
    tvInsuredCardTypeView = null;
    sbtBuyView.setOnClickListener(null);
    sbtBuyView = null;
    sbtSwitchView.setOnClickListener(null);
    sbtSwitchView = null;

    // The base unbind runs last, mirroring the constructor, so the base class clears its own
    // bindings after this screen's are gone.
    super.unbind();
  }
}
