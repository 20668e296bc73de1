/*
 * Wires GasPayCrActivity's annotated fields to views found under a source view, and routes clicks
 * on the card-switch, pay and coupon views to onViewClicked. It keeps those three views so unbind
 * can detach their listeners and null every bound field.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity_ViewBinding;
import com.calderio.qjcode.custom.NestGridView;
import com.calderio.qjcode.custom.NestListView;

public class GasPayCrActivity_ViewBinding extends BaseBusinessActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private GasPayCrActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View tvCommonCardSwitch;

  private View tvPaymentImmediate;

  private View stPaymentTakecoupon;

  @UiThread
  public GasPayCrActivity_ViewBinding(GasPayCrActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GasPayCrActivity_ViewBinding(final GasPayCrActivity target, View source) {
    // The base class binds its own fields first, then this class binds the activity's fields.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the id is missing or the view has a
    // different type.
    target.gvHomePayment = Utils.findRequiredViewAsType(source, R.id.gv_home_payment, "field 'gvHomePayment'", NestGridView.class);
    target.tvCommonCardNum = Utils.findRequiredViewAsType(source, R.id.tv_common_card_num, "field 'tvCommonCardNum'", TextView.class);
    target.stCommonCardName = Utils.findRequiredViewAsType(source, R.id.st_common_card_name, "field 'stCommonCardName'", SuperTextView.class);
    target.stCommonCardAddress = Utils.findRequiredViewAsType(source, R.id.st_common_card_address, "field 'stCommonCardAddress'", SuperTextView.class);
    target.stPaymentBalance = Utils.findRequiredViewAsType(source, R.id.st_payment_balance, "field 'stPaymentBalance'", SuperTextView.class);
    target.lvPaymentFee = Utils.findRequiredViewAsType(source, R.id.lv_payment_fee, "field 'lvPaymentFee'", NestListView.class);
    target.stPaymentLatefee = Utils.findRequiredViewAsType(source, R.id.st_payment_latefee, "field 'stPaymentLatefee'", SuperTextView.class);
    target.stPaymentFeeamount = Utils.findRequiredViewAsType(source, R.id.st_payment_feeamount, "field 'stPaymentFeeamount'", SuperTextView.class);
    target.etPaymentQuick = Utils.findRequiredViewAsType(source, R.id.et_payment_quick, "field 'etPaymentQuick'", EditText.class);
    target.tvPaymentFee = Utils.findRequiredViewAsType(source, R.id.tv_payment_fee, "field 'tvPaymentFee'", TextView.class);
    target.tvPaymentLastbalance = Utils.findRequiredViewAsType(source, R.id.tv_payment_lastbalance, "field 'tvPaymentLastbalance'", TextView.class);
    target.cboxPaymentLastbalance = Utils.findRequiredViewAsType(source, R.id.cbox_payment_lastbalance, "field 'cboxPaymentLastbalance'", CheckBox.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.tv_common_card_switch, "method 'onViewClicked'");
    tvCommonCardSwitch = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked, which
    // keeps the pay button from firing twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment_immediate, "method 'onViewClicked'");
    tvPaymentImmediate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_payment_takecoupon, "method 'onViewClicked'");
    stPaymentTakecoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GasPayCrActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvHomePayment = null;
    target.tvCommonCardNum = null;
    target.stCommonCardName = null;
    target.stCommonCardAddress = null;
    target.stPaymentBalance = null;
    target.lvPaymentFee = null;
    target.stPaymentLatefee = null;
    target.stPaymentFeeamount = null;
    target.etPaymentQuick = null;
    target.tvPaymentFee = null;
    target.tvPaymentLastbalance = null;
    target.cboxPaymentLastbalance = null;
    target.layoutBottom = null;

    // Listeners are removed so the views no longer refer to the activity after unbind.
    tvCommonCardSwitch.setOnClickListener(null);
    tvCommonCardSwitch = null;
    tvPaymentImmediate.setOnClickListener(null);
    tvPaymentImmediate = null;
    stPaymentTakecoupon.setOnClickListener(null);
    stPaymentTakecoupon = null;

    // The base class is unbound last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
