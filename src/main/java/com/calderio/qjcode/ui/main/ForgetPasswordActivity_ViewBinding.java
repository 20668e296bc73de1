/*
 * Looks up the five views of the password-reset layout, stores them in ForgetPasswordActivity's
 * fields, and clears them again on unbind. Each lookup uses Utils.findRequiredViewAsType, which
 * throws when the id is absent or the view has another type, so a mismatched layout fails at bind
 * time rather than on first use.
 */
package com.calderio.qjcode.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class ForgetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // When no source view is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etForgetAccount = Utils.findRequiredViewAsType(source, R.id.et_forget_account, "field 'etForgetAccount'", EditText.class);
    target.etForgetCode = Utils.findRequiredViewAsType(source, R.id.et_forget_code, "field 'etForgetCode'", EditText.class);
    target.tvForgetGetcode = Utils.findRequiredViewAsType(source, R.id.tv_forget_getcode, "field 'tvForgetGetcode'", TextView.class);
    target.etForgetNewpass = Utils.findRequiredViewAsType(source, R.id.et_forget_newpass, "field 'etForgetNewpass'", EditText.class);
    target.btnForget = Utils.findRequiredViewAsType(source, R.id.btn_forget, "field 'btnForget'", Button.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgetAccount = null;
    target.etForgetCode = null;
    target.tvForgetGetcode = null;
    target.etForgetNewpass = null;
    target.btnForget = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
