/*
 * Binds PhoneAuthActivity's six views from its layout into the activity's fields and routes clicks
 * on the submit button to onViewClicked(), after the superclass binding. When only the activity is
 * given, lookups start at its window's decor view. unbind clears those fields, detaches the submit
 * listener, then calls the superclass; calling it twice throws IllegalStateException.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class PhoneAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhoneAuthActivity target;

  /**
   * Retained only so unbind can remove the listener attached to the submit button.
   */
  private View btnCommonSubmitView;

  @UiThread
  public PhoneAuthActivity_ViewBinding(PhoneAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneAuthActivity_ViewBinding(final PhoneAuthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class.
    target.stAuthCardnum = Utils.findRequiredViewAsType(source, R.id.st_auth_cardnum, "field 'stAuthCardnum'", SuperTextView.class);
    target.stAuthUsername = Utils.findRequiredViewAsType(source, R.id.st_auth_username, "field 'stAuthUsername'", SuperTextView.class);
    target.stAuthAddress = Utils.findRequiredViewAsType(source, R.id.st_auth_address, "field 'stAuthAddress'", SuperTextView.class);
    target.stAuthPhone = Utils.findRequiredViewAsType(source, R.id.st_auth_phoneNum, "field 'stAuthPhone'", SuperTextView.class);
    target.etAuthPhone = Utils.findRequiredViewAsType(source, R.id.et_auth_phone, "field 'etAuthPhone'", EditText.class);
    target.spAuthRelation = Utils.findRequiredViewAsType(source, R.id.sp_auth_relation, "field 'spAuthRelation'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_common_submit, "method 'onViewClicked'");
    btnCommonSubmitView = view;
    // The clicked view is not forwarded because the target's handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneAuthActivity target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stAuthCardnum = null;
    target.stAuthUsername = null;
    target.stAuthAddress = null;
    target.stAuthPhone = null;
    target.etAuthPhone = null;
    target.spAuthRelation = null;

    btnCommonSubmitView.setOnClickListener(null);
    btnCommonSubmitView = null;

    super.unbind();
  }
}
