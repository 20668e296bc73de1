/*
 * Connects PayRecordDetailActivity to its layout. The constructor looks up each view field by id
 * in the source view, assigns it to the activity, and attaches a click listener on the pay entry
 * that calls addClick. unbind reverses this by nulling each field and detaching the listener, and
 * it can run only once per binding.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;
import com.calderio.qjcode.custom.NestListView;
import com.github.mikephil.charting.charts.PieChart;

public class PayRecordDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private PayRecordDetailActivity target;

  /**
   * The pay entry view, kept only so unbind can remove its click listener.
   */
  private View view2131362868;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public PayRecordDetailActivity_ViewBinding(PayRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayRecordDetailActivity_ViewBinding(PayRecordDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source or the view is not of the requested
    // type. The quoted text names the field in that error message.
    target.tvCommonCardNum = Utils.findRequiredViewAsType(source, R.id.tv_common_card_num, "field 'tvCommonCardNum'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'pieChart'", PieChart.class);
    target.tvCommonCardSwitch = Utils.findRequiredViewAsType(source, R.id.tv_common_card_switch, "field 'tvCommonCardSwitch'", TextView.class);
    target.stCommonCardName = Utils.findRequiredViewAsType(source, R.id.st_common_card_name, "field 'stCommonCardName'", SuperTextView.class);
    target.stCommonCardAddress = Utils.findRequiredViewAsType(source, R.id.st_common_card_address, "field 'stCommonCardAddress'", SuperTextView.class);
    target.stFeedetailGasFee = Utils.findRequiredViewAsType(source, R.id.st_feedetail_gasFee, "field 'stFeedetailGasFee'", SuperTextView.class);
    target.stFeedetailLatefee = Utils.findRequiredViewAsType(source, R.id.st_feedetail_latefee, "field 'stFeedetailLatefee'", SuperTextView.class);
    target.stFeedetailYm = Utils.findRequiredViewAsType(source, R.id.st_feedetail_ym, "field 'stFeedetailYm'", SuperTextView.class);
    target.stFeedetailGasamount = Utils.findRequiredViewAsType(source, R.id.st_feedetail_gasamount, "field 'stFeedetailGasamount'", SuperTextView.class);
    target.stFeedetailLastrdnum = Utils.findRequiredViewAsType(source, R.id.st_feedetail_lastrdnum, "field 'stFeedetailLastrdnum'", SuperTextView.class);
    target.stFeedetailThisrdnum = Utils.findRequiredViewAsType(source, R.id.st_feedetail_thisrdnum, "field 'stFeedetailThisrdnum'", SuperTextView.class);
    target.stFeedetailPayablegasfee = Utils.findRequiredViewAsType(source, R.id.st_feedetail_payablegasfee, "field 'stFeedetailPayablegasfee'", SuperTextView.class);
    target.stFeedetailPaidingasfee = Utils.findRequiredViewAsType(source, R.id.st_feedetail_paidingasfee, "field 'stFeedetailPaidingasfee'", SuperTextView.class);
    target.stFeedetailPayablelatefee = Utils.findRequiredViewAsType(source, R.id.st_feedetail_payablelatefee, "field 'stFeedetailPayablelatefee'", SuperTextView.class);
    target.stFeedetailPaidinlatefee = Utils.findRequiredViewAsType(source, R.id.st_feedetail_paidinlatefee, "field 'stFeedetailPaidinlatefee'", SuperTextView.class);
    target.stFeedetailLatefeedate = Utils.findRequiredViewAsType(source, R.id.st_feedetail_latefeedate, "field 'stFeedetailLatefeedate'", SuperTextView.class);
    target.stFeedetailSettleflag = Utils.findRequiredViewAsType(source, R.id.st_feedetail_settleflag, "field 'stFeedetailSettleflag'", SuperTextView.class);
    target.stFeedetailArreasgasfee = Utils.findRequiredViewAsType(source, R.id.st_feedetail_arreasgasfee, "field 'stFeedetailArreasgasfee'", SuperTextView.class);
    target.stFeedetailArreasgasfeeTo = Utils.findRequiredViewAsType(source, R.id.st_feedetail_arreasgasfee_to, "field 'stFeedetailArreasgasfeeTo'", TextView.class);
    target.lvFeedetailStep = Utils.findRequiredViewAsType(source, R.id.lv_feedetail_step, "field 'lvFeedetailStep'", NestListView.class);
    target.stFeedetailRemovelatefee = Utils.findRequiredViewAsType(source, R.id.st_feedetail_removelatefee, "field 'stFeedetailRemovelatefee'", SuperTextView.class);
    target.stFeedetailLastNoPay = Utils.findRequiredViewAsType(source, R.id.st_feedetail_lastNoPay, "field 'stFeedetailLastNoPay'", SuperTextView.class);
    target.stFeedetailCurrentNoPay = Utils.findRequiredViewAsType(source, R.id.st_feedetail_currentNoPay, "field 'stFeedetailCurrentNoPay'", SuperTextView.class);
    target.stFeedetailZhye = Utils.findRequiredViewAsType(source, R.id.st_feedetail_zhye, "field 'stFeedetailZhye'", SuperTextView.class);
    // The pay entry is looked up only as a view and is not stored on the activity, which reaches
    // it only through addClick.
    view = Utils.findRequiredView(source, R.id.st_feedetail_ljjf, "method 'addClick'");
    view2131362868 = view;
    // The debouncing listener drops repeat taps that arrive before the main thread re-enables
    // clicks, so a quick double tap starts the pay screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addClick();
      }
    });
  }

  /**
   * Must be called at most once. The target is cleared first, so any later call throws instead of
   * touching stale views.
   */
  @Override
  public void unbind() {
    PayRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonCardNum = null;
    target.pieChart = null;
    target.tvCommonCardSwitch = null;
    target.stCommonCardName = null;
    target.stCommonCardAddress = null;
    target.stFeedetailGasFee = null;
    target.stFeedetailLatefee = null;
    target.stFeedetailYm = null;
    target.stFeedetailGasamount = null;
    target.stFeedetailLastrdnum = null;
    target.stFeedetailThisrdnum = null;
    target.stFeedetailPayablegasfee = null;
    target.stFeedetailPaidingasfee = null;
    target.stFeedetailPayablelatefee = null;
    target.stFeedetailPaidinlatefee = null;
    target.stFeedetailLatefeedate = null;
    target.stFeedetailSettleflag = null;
    target.stFeedetailArreasgasfee = null;
    target.stFeedetailArreasgasfeeTo = null;
    target.lvFeedetailStep = null;
    target.stFeedetailRemovelatefee = null;
    target.stFeedetailLastNoPay = null;
    target.stFeedetailCurrentNoPay = null;
    target.stFeedetailZhye = null;

    // Detaching the listener stops the view from keeping the activity reachable through the
    // anonymous listener after unbinding.
    view2131362868.setOnClickListener(null);
    view2131362868 = null;

    // The base binding is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
