/*
 * Binds TransferRenameSuccessActivity's submit button, type row and text views from its layout and
 * sends submit clicks to the no-argument onViewClicked. The one-argument constructor uses the
 * activity's decor view as the search root. unbind nulls every field and removes the click
 * listener. A second call throws IllegalStateException because target is already null.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class TransferRenameSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransferRenameSuccessActivity target;

  /**
   * Held only so unbind can remove the submit listener.
   */
  private View view7f0903a5;

  @UiThread
  public TransferRenameSuccessActivity_ViewBinding(TransferRenameSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferRenameSuccessActivity_ViewBinding(final TransferRenameSuccessActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The button is found once as a View for the listener, then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_common_submit, "field 'btnCommonSubmit' and method 'onViewClicked'");
    target.btnCommonSubmit = Utils.castView(view, R.id.btn_common_submit, "field 'btnCommonSubmit'", Button.class);
    view7f0903a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCompletion = Utils.findRequiredViewAsType(source, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
    target.tvTransferInfo = Utils.findRequiredViewAsType(source, R.id.tv_transfer_info, "field 'tvTransferInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferRenameSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommonSubmit = null;
    target.rlType = null;
    target.tvType = null;
    target.tvCompletion = null;
    target.tvTransferInfo = null;

    view7f0903a5.setOnClickListener(null);
    view7f0903a5 = null;

    // Called after the local cleanup, so base-class bindings are released last.
    super.unbind();
  }
}
