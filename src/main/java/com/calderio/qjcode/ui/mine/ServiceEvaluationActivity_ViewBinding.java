/*
 * Connects ServiceEvaluationActivity's star bar and text field to views in its layout and sends
 * submit clicks to onViewClicked. unbind clears both fields and the button listener, then defers
 * to the base binding. Calling unbind twice throws.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BasePhotoActivity_ViewBinding;
import com.calderio.qjcode.custom.StarBar;

public class ServiceEvaluationActivity_ViewBinding extends BasePhotoActivity_ViewBinding {
  private ServiceEvaluationActivity target;

  private View viewBtnCommonSubmit;

  @UiThread
  public ServiceEvaluationActivity_ViewBinding(ServiceEvaluationActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceEvaluationActivity_ViewBinding(final ServiceEvaluationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.starbarEvaluation = Utils.findRequiredViewAsType(source, R.id.starbar_evaluation, "field 'starbarEvaluation'", StarBar.class);
    target.etEvaluation = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'etEvaluation'", EditText.class);
    // Kept so unbind can detach the listener; the lookup fails if the layout lacks the button.
    view = Utils.findRequiredView(source, R.id.btn_common_submit, "method 'onViewClicked'");
    viewBtnCommonSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceEvaluationActivity target = this.target;
    // Prevents a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starbarEvaluation = null;
    target.etEvaluation = null;

    // Removing the listener breaks the button's link to the activity held by the anonymous
    // listener.
    viewBtnCommonSubmit.setOnClickListener(null);
    viewBtnCommonSubmit = null;

    super.unbind();
  }
}
