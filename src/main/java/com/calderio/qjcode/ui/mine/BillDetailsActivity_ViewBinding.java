/*
 * Binds BillDetailsActivity's meter number, fee rows, pay button and bottom layout to its fields.
 * It routes the pay button and the switch-meter label to onViewClicked. Views are looked up under
 * a root view; when only the activity is given, the window's decor view is used, which covers all
 * of the activity's content. unbind clears fields and listeners once, then lets the base class
 * release its own bindings.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity_ViewBinding;

public class BillDetailsActivity_ViewBinding extends BaseBusinessActivity_ViewBinding {
  private BillDetailsActivity target;

  private View btnCommonSubmitJfView;
  private View tvCommonCardSwitchView;

  @UiThread
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    // The decor view contains the whole content layout, so every id in activity_bill_details can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailsActivity_ViewBinding(final BillDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType looks up and casts in one step, so each id must exist and hold a
    // compatible view type.
    target.tvCommonCardNum = Utils.findRequiredViewAsType(source, R.id.tv_common_card_num, "field 'tvCommonCardNum'", TextView.class);
    target.superBillGasfee = Utils.findRequiredViewAsType(source, R.id.super_bill_gasfee, "field 'superBillGasfee'", SuperTextView.class);
    target.superBillPenalty = Utils.findRequiredViewAsType(source, R.id.super_bill_penalty, "field 'superBillPenalty'", SuperTextView.class);
    View view;
    // The pay button lives under id btn_common_submit_jf but fills the field named
    // btnCommonSubmit, so the id and field name differ.
    view = Utils.findRequiredView(source, R.id.btn_common_submit_jf, "field 'btnCommonSubmit' and method 'onViewClicked'");
    target.btnCommonSubmit = Utils.castView(view, R.id.btn_common_submit_jf, "field 'btnCommonSubmit'", Button.class);
    btnCommonSubmitJfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    // The switch-meter label has no field, only a click route.
    view = Utils.findRequiredView(source, R.id.tv_common_card_switch, "method 'onViewClicked'");
    tvCommonCardSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillDetailsActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonCardNum = null;
    target.superBillGasfee = null;
    target.superBillPenalty = null;
    target.btnCommonSubmit = null;
    target.layoutBottom = null;

    // Listeners are removed because each anonymous listener holds the activity.
    btnCommonSubmitJfView.setOnClickListener(null);
    btnCommonSubmitJfView = null;
    tvCommonCardSwitchView.setOnClickListener(null);
    tvCommonCardSwitchView = null;

    super.unbind();
  }
}
