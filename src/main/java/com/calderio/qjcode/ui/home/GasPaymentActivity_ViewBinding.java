/*
 * Binds the views of the gas payment screen's layout into fields of a GasPaymentActivity and
 * routes clicks on two of them to the activity's onViewClicked. The constructor first lets the
 * base binding do its share, then looks up each view by id under the given root; ButterKnife's
 * required lookups throw if an id is absent or the view has another type. The target and the two
 * clickable views are kept so that unbind can later clear every field and detach both listeners.
 * unbind may run only once per binding.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

public class GasPaymentActivity_ViewBinding extends BaseBusinessActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect a second call.
   */
  private GasPaymentActivity target;

  /**
   * Kept only so unbind can remove the click listener; the matching field on the target is cleared
   * separately.
   */
  private View tvCommonCardSwitchView;

  private View tvPaymentImmediateView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public GasPaymentActivity_ViewBinding(GasPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GasPaymentActivity_ViewBinding(final GasPaymentActivity target, View source) {
    // The base binding runs before any field here is assigned, so fields it owns are bound first.
    super(target, source);

    this.target = target;

    // Reused for the two views that need both a field and a click listener, which is why they are
    // looked up untyped and cast afterwards.
    View view;
    target.gvHomePayment = Utils.findRequiredViewAsType(source, R.id.gv_home_payment, "field 'gvHomePayment'", NestGridView.class);
    target.tvCommonCardNum = Utils.findRequiredViewAsType(source, R.id.tv_common_card_num, "field 'tvCommonCardNum'", TextView.class);
    // The description names both the field and the method, so a missing view produces an error
    // that mentions both uses.
    view = Utils.findRequiredView(source, R.id.tv_common_card_switch, "field 'tvCommonCardSwitch' and method 'onViewClicked'");
    target.tvCommonCardSwitch = Utils.castView(view, R.id.tv_common_card_switch, "field 'tvCommonCardSwitch'", TextView.class);
    tvCommonCardSwitchView = view;
    // ButterKnife's debouncing listener drops further clicks until a reset posted to the main
    // thread has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler and pass the clicked view, which lets the activity
        // tell the card switch and the pay button apart.
        target.onViewClicked(p0);
      }
    });
    target.stCommonCardName = Utils.findRequiredViewAsType(source, R.id.st_common_card_name, "field 'stCommonCardName'", SuperTextView.class);
    target.stCommonCardAddress = Utils.findRequiredViewAsType(source, R.id.st_common_card_address, "field 'stCommonCardAddress'", SuperTextView.class);
    target.stPaymentBalance = Utils.findRequiredViewAsType(source, R.id.st_payment_balance, "field 'stPaymentBalance'", SuperTextView.class);
    target.lvPaymentFee = Utils.findRequiredViewAsType(source, R.id.lv_payment_fee, "field 'lvPaymentFee'", NestListView.class);
    target.stPaymentLatefee = Utils.findRequiredViewAsType(source, R.id.st_payment_latefee, "field 'stPaymentLatefee'", SuperTextView.class);
    target.etPaymentQuick = Utils.findRequiredViewAsType(source, R.id.et_payment_quick, "field 'etPaymentQuick'", EditText.class);
    target.tvPaymentFee = Utils.findRequiredViewAsType(source, R.id.tv_payment_fee, "field 'tvPaymentFee'", TextView.class);
    target.tvPaymentLastbalance = Utils.findRequiredViewAsType(source, R.id.tv_payment_lastbalance, "field 'tvPaymentLastbalance'", TextView.class);
    target.cboxPaymentLastbalance = Utils.findRequiredViewAsType(source, R.id.cbox_payment_lastbalance, "field 'cboxPaymentLastbalance'", CheckBox.class);
    target.quick = Utils.findRequiredViewAsType(source, R.id.ll_payment_quick, "field 'quick'", LinearLayout.class);
    target.paymentScws = Utils.findRequiredViewAsType(source, R.id.payment_scws, "field 'paymentScws'", TextView.class);
    target.paymentScwsLl = Utils.findRequiredViewAsType(source, R.id.payment_scws_ll, "field 'paymentScwsLl'", ConstraintLayout.class);
    target.paymentWyje = Utils.findRequiredViewAsType(source, R.id.payment_wyje, "field 'paymentWyje'", TextView.class);
    target.paymentWyjeLl = Utils.findRequiredViewAsType(source, R.id.payment_wyje_ll, "field 'paymentWyjeLl'", ConstraintLayout.class);
    target.paymentYjze = Utils.findRequiredViewAsType(source, R.id.payment_yjze, "field 'paymentYjze'", TextView.class);
    target.paymentYjzeLl = Utils.findRequiredViewAsType(source, R.id.payment_yjze_ll, "field 'paymentYjzeLl'", ConstraintLayout.class);
    // Same pattern as the card switch view: field, retained view and debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_payment_immediate, "field 'tvPaymentImmediate' and method 'onViewClicked'");
    target.tvPaymentImmediate = Utils.castView(view, R.id.tv_payment_immediate, "field 'tvPaymentImmediate'", TextView.class);
    tvPaymentImmediateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paymentScwsTitle = Utils.findRequiredViewAsType(source, R.id.payment_scws_title, "field 'paymentScwsTitle'", TextView.class);
    target.paymentWyjeTitle = Utils.findRequiredViewAsType(source, R.id.payment_wyje_title, "field 'paymentWyjeTitle'", TextView.class);
    target.paymentYjzeTitle = Utils.findRequiredViewAsType(source, R.id.payment_yjze_title, "field 'paymentYjzeTitle'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GasPaymentActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the activity.
    this.target = null;

    target.gvHomePayment = null;
    target.tvCommonCardNum = null;
    target.tvCommonCardSwitch = null;
    target.stCommonCardName = null;
    target.stCommonCardAddress = null;
    target.stPaymentBalance = null;
    target.lvPaymentFee = null;
    target.stPaymentLatefee = null;
    target.etPaymentQuick = null;
    target.tvPaymentFee = null;
    target.tvPaymentLastbalance = null;
    target.cboxPaymentLastbalance = null;
    target.quick = null;
    target.paymentScws = null;
    target.paymentScwsLl = null;
    target.paymentWyje = null;
    target.paymentWyjeLl = null;
    target.paymentYjze = null;
    target.paymentYjzeLl = null;
    target.tvPaymentImmediate = null;
    target.paymentScwsTitle = null;
    target.paymentWyjeTitle = null;
    target.paymentYjzeTitle = null;
    target.layoutBottom = null;

    // Removing the listeners drops the anonymous listeners, which capture the target, from the
    // views.
    tvCommonCardSwitchView.setOnClickListener(null);
    tvCommonCardSwitchView = null;
    tvPaymentImmediateView.setOnClickListener(null);
    tvPaymentImmediateView = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
