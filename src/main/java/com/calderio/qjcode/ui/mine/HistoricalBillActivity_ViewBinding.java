/*
 * Connects HistoricalBillActivity's annotated fields and click handler to its layout. The
 * constructor finds each required view under the source view and assigns it to the activity. For
 * the five clickable views, it also attaches a debounced listener that forwards to onViewClicked.
 * Those views are kept in fields so that unbind, which may run only once, can detach their
 * listeners after nulling the activity's view fields and before calling the base unbind.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity_ViewBinding;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.github.mikephil.charting.charts.LineChart;

public class HistoricalBillActivity_ViewBinding extends BaseBusinessActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private HistoricalBillActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View view2131363090;

  private View view2131363300;

  private View view2131363299;

  private View view2131363067;

  private View view2131362868;

  @UiThread
  public HistoricalBillActivity_ViewBinding(HistoricalBillActivity target) {
    // Uses the activity window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoricalBillActivity_ViewBinding(final HistoricalBillActivity target, View source) {
    // The base binding runs before any of this activity's own fields are set.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws with the quoted description if the view is missing or has
    // another type, so a layout mismatch fails here at bind time.
    target.tvCommonCardNum = Utils.findRequiredViewAsType(source, R.id.tv_common_card_num, "field 'tvCommonCardNum'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_common_card_switch, "field 'tvCommonCardSwitch' and method 'onViewClicked'");
    target.tvCommonCardSwitch = Utils.castView(view, R.id.tv_common_card_switch, "field 'tvCommonCardSwitch'", TextView.class);
    view2131363090 = view;
    // DebouncingOnClickListener drops clicks that arrive before the next frame, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHistoryBill = Utils.findRequiredViewAsType(source, R.id.rv_history_bill, "field 'rvHistoryBill'", NestRecyclerView.class);
    target.stvHistoryBillFill = Utils.findRequiredViewAsType(source, R.id.stv_history_bill_fill, "field 'stvHistoryBillFill'", SuperTextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.stCommonCardName = Utils.findRequiredViewAsType(source, R.id.st_common_card_name, "field 'stCommonCardName'", SuperTextView.class);
    target.stCommonCardAddress = Utils.findRequiredViewAsType(source, R.id.st_common_card_address, "field 'stCommonCardAddress'", SuperTextView.class);
    target.stBistoryBillGasfee = Utils.findRequiredViewAsType(source, R.id.st_bistory_bill_gasfee, "field 'stBistoryBillGasfee'", SuperTextView.class);
    target.stBistoryBillGasfeeTo = Utils.findRequiredViewAsType(source, R.id.st_feedetail_arreasgasfee_to, "field 'stBistoryBillGasfeeTo'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'chart'", LinearLayout.class);
    target.llNoticeScreenTime = Utils.findRequiredViewAsType(source, R.id.ll_notice_screen_time, "field 'llNoticeScreenTime'", LinearLayout.class);
    target.llNoticeScreenTitle = Utils.findRequiredViewAsType(source, R.id.rv_history_bill_title, "field 'llNoticeScreenTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_screen_stime, "field 'tvScreenStime' and method 'onViewClicked'");
    target.tvScreenStime = Utils.castView(view, R.id.tv_screen_stime, "field 'tvScreenStime'", TextView.class);
    view2131363300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_etime, "field 'tvScreenEtime' and method 'onViewClicked'");
    target.tvScreenEtime = Utils.castView(view, R.id.tv_screen_etime, "field 'tvScreenEtime'", TextView.class);
    view2131363299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    // tv_bill_screen and st_feedetail_ljjf have no field on the activity; only their click
    // listeners are bound.
    view = Utils.findRequiredView(source, R.id.tv_bill_screen, "method 'onViewClicked'");
    view2131363067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_feedetail_ljjf, "method 'onViewClicked'");
    view2131362868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoricalBillActivity target = this.target;
    // Reads and clears target first, so a repeated unbind fails at once instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.tvCommonCardNum = null;
    target.tvCommonCardSwitch = null;
    target.rvHistoryBill = null;
    target.stvHistoryBillFill = null;
    target.lineChart = null;
    target.stCommonCardName = null;
    target.stCommonCardAddress = null;
    target.stBistoryBillGasfee = null;
    target.stBistoryBillGasfeeTo = null;
    target.chart = null;
    target.llNoticeScreenTime = null;
    target.llNoticeScreenTitle = null;
    target.tvScreenStime = null;
    target.tvScreenEtime = null;
    target.layoutBottom = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    view2131363090.setOnClickListener(null);
    view2131363090 = null;
    view2131363300.setOnClickListener(null);
    view2131363300 = null;
    view2131363299.setOnClickListener(null);
    view2131363299 = null;
    view2131363067.setOnClickListener(null);
    view2131363067 = null;
    view2131362868.setOnClickListener(null);
    view2131362868 = null;

    // Base unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
