/*
 * Connects EtcInvoiceActivity's annotated fields to views in its layout and routes clicks on the
 * change-number link and the submit button to onViewClicked. The constructors bind the base class
 * first, then look up each required view, keeping the two clickable views so unbind can detach
 * their listeners. The one-argument constructor uses the window's decor view as the root for these
 * lookups. unbind nulls every field and listener before unbinding the base, and a second call
 * throws IllegalStateException.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class EtcInvoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EtcInvoiceActivity target;

  /**
   * Kept only so unbind can remove the listener attached to this view.
   */
  private View tvInvoiceChangeNumView;
  private View btnCommonSubmitView;

  @UiThread
  public EtcInvoiceActivity_ViewBinding(EtcInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EtcInvoiceActivity_ViewBinding(EtcInvoiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvInvoiceTaxpayernum = Utils.findRequiredViewAsType(source, R.id.tv_invoice_taxpayernum, "field 'tvInvoiceTaxpayernum'", TextView.class);
    target.tvInvoiceUsernum = Utils.findRequiredViewAsType(source, R.id.tv_invoice_usernum, "field 'tvInvoiceUsernum'", TextView.class);
    target.tvInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_invoice_address, "field 'tvInvoiceAddress'", TextView.class);
    target.tvInvoiceRise = Utils.findRequiredViewAsType(source, R.id.tv_invoice_rise, "field 'tvInvoiceRise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invoice_changenum, "field 'tvInvoiceChangeNum' and method 'onViewClicked'");
    target.tvInvoiceChangeNum = Utils.castView(view, R.id.tv_invoice_changenum, "field 'tvInvoiceChangeNum'", TextView.class);
    tvInvoiceChangeNumView = view;
    // The debouncing listener drops rapid repeat clicks before passing the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_amount, "field 'tvInvoiceAmount'", TextView.class);
    target.llInvoiceTax = Utils.findRequiredViewAsType(source, R.id.ll_invoice_tax, "field 'llInvoiceTax'", LinearLayout.class);
    target.llInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.ll_invoice_address, "field 'llInvoiceAddress'", LinearLayout.class);
    // The submit button has no field in the activity, so it is looked up only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_common_submit, "method 'onViewClicked'");
    btnCommonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EtcInvoiceActivity target = this.target;
    // Nulling target first makes this throw on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvoiceTaxpayernum = null;
    target.tvInvoiceUsernum = null;
    target.tvInvoiceAddress = null;
    target.tvInvoiceRise = null;
    target.tvInvoiceChangeNum = null;
    target.tvInvoiceAmount = null;
    target.llInvoiceTax = null;
    target.llInvoiceAddress = null;

    // Removing the listeners keeps these views from calling back into the activity after
    // unbinding.
    tvInvoiceChangeNumView.setOnClickListener(null);
    tvInvoiceChangeNumView = null;
    btnCommonSubmitView.setOnClickListener(null);
    btnCommonSubmitView = null;

    super.unbind();
  }
}
