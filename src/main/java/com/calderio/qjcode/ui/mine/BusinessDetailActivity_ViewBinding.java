/*
 * Binds BusinessDetailActivity's fifteen view fields to views in its layout and routes taps on
 * btn_common_submit to onViewClicked. Each lookup is required, so a layout missing one of these
 * ids, or holding an incompatible view type, fails while binding. The one-argument constructor
 * uses the window's decor view as the root. unbind may run once: it nulls all fifteen fields,
 * removes the single click listener, and then lets the base class release its bindings.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;
import com.calderio.qjcode.custom.StarBar;

public class BusinessDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BusinessDetailActivity target;

  private View btnCommonSubmitView;

  @UiThread
  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target) {
    // The decor view contains the whole content layout, so every id in activity_business_detail
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessDetailActivity_ViewBinding(final BusinessDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call looks up the id and casts to the given class; the
    // description string names the field in the error raised on failure.
    target.imgBusinessTitle = Utils.findRequiredViewAsType(source, R.id.img_business_title, "field 'imgBusinessTitle'", ImageView.class);
    target.tvBusinessStatus = Utils.findRequiredViewAsType(source, R.id.tv_business_status, "field 'tvBusinessStatus'", TextView.class);
    target.tvBusinessCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_business_createtime, "field 'tvBusinessCreatetime'", TextView.class);
    target.stvBusinessUsername = Utils.findRequiredViewAsType(source, R.id.stv_business_username, "field 'stvBusinessUsername'", SuperTextView.class);
    target.stvBusinessAddress = Utils.findRequiredViewAsType(source, R.id.stv_business_address, "field 'stvBusinessAddress'", SuperTextView.class);
    target.stvBusinessPhone = Utils.findRequiredViewAsType(source, R.id.stv_business_phone, "field 'stvBusinessPhone'", SuperTextView.class);
    // The remark view is bound as a plain TextView, matching its field type, unlike the
    // SuperTextView rows around it.
    target.stvBusinessRemark = Utils.findRequiredViewAsType(source, R.id.stv_business_remark, "field 'stvBusinessRemark'", TextView.class);
    target.stvBusinessCompletiontime = Utils.findRequiredViewAsType(source, R.id.stv_business_completiontime, "field 'stvBusinessCompletiontime'", SuperTextView.class);
    target.llEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
    target.llEvaluationReplay = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_replay, "field 'llEvaluationReplay'", LinearLayout.class);
    target.tvEvaluationContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_content, "field 'tvEvaluationContent'", TextView.class);
    target.tvEvaluationReplayContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_replay_content, "field 'tvEvaluationReplayContent'", TextView.class);
    target.tvEvaluationReplayTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_replay_time, "field 'tvEvaluationReplayTime'", TextView.class);
    // StarBar is the custom rating view that setData fills and makes read-only.
    target.starbarEvaluation = Utils.findRequiredViewAsType(source, R.id.starbar_evaluation, "field 'starbarEvaluation'", StarBar.class);
    View view;
    // The submit button is the only view here with a click route, used as the rate-service button.
    view = Utils.findRequiredView(source, R.id.btn_common_submit, "field 'btnCommonSubmit' and method 'onViewClicked'");
    target.btnCommonSubmit = Utils.castView(view, R.id.btn_common_submit, "field 'btnCommonSubmit'", Button.class);
    btnCommonSubmitView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessDetailActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding views after unbind.
    target.imgBusinessTitle = null;
    target.tvBusinessStatus = null;
    target.tvBusinessCreatetime = null;
    target.stvBusinessUsername = null;
    target.stvBusinessAddress = null;
    target.stvBusinessPhone = null;
    target.stvBusinessRemark = null;
    target.stvBusinessCompletiontime = null;
    target.llEvaluation = null;
    target.llEvaluationReplay = null;
    target.tvEvaluationContent = null;
    target.tvEvaluationReplayContent = null;
    target.tvEvaluationReplayTime = null;
    target.starbarEvaluation = null;
    target.btnCommonSubmit = null;

    // Removing the listener drops the anonymous class, which holds the activity.
    btnCommonSubmitView.setOnClickListener(null);
    btnCommonSubmitView = null;

    // The base class is released last, after this class's own fields and listener are cleared.
    super.unbind();
  }
}
