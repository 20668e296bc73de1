/*
 * Butter Knife binding for GasQueryActivity. It finds the three input fields and the submit button
 * in the source view, stores them in the activity, and routes button clicks to onViewClicked. It
 * keeps its own reference to the button view so that unbind can remove the click listener as well
 * as clear the fields. unbind works once per binding.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class GasQueryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GasQueryActivity target;

  private View btnCommonSubmitView;

  @UiThread
  public GasQueryActivity_ViewBinding(GasQueryActivity target) {
    // The activity-only form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GasQueryActivity_ViewBinding(GasQueryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etGasqueryName = Utils.findRequiredViewAsType(source, R.id.et_gasquery_name, "field 'etGasqueryName'", EditText.class);
    target.etGasqueryCard = Utils.findRequiredViewAsType(source, R.id.et_gasquery_card, "field 'etGasqueryCard'", EditText.class);
    target.etGasqueryPhone = Utils.findRequiredViewAsType(source, R.id.et_gasquery_phone, "field 'etGasqueryPhone'", EditText.class);
    View view;
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.btn_common_submit, "field 'btnCommonSubmit' and method 'onViewClicked'");
    target.btnCommonSubmit = Utils.castView(view, R.id.btn_common_submit, "field 'btnCommonSubmit'", Button.class);
    btnCommonSubmitView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GasQueryActivity target = this.target;
    // target acts as the bound flag, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGasqueryName = null;
    target.etGasqueryCard = null;
    target.etGasqueryPhone = null;
    target.btnCommonSubmit = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    btnCommonSubmitView.setOnClickListener(null);
    btnCommonSubmitView = null;

    super.unbind();
  }
}
