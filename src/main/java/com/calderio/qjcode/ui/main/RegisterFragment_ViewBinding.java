/*
 * Connects RegisterFragment's six view fields to views found by id in the inflated layout, and
 * later releases them. The constructor runs the base binding first and then assigns each field.
 * unbind clears this binding's target before clearing the fields, then calls the base unbind, so
 * base views are released last.
 */
package com.calderio.qjcode.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragment_ViewBinding;

public class RegisterFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RegisterFragment target;

  @UiThread
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, naming the field
    // from the description string.
    target.tvRegisterGetcode = Utils.findRequiredViewAsType(source, R.id.tv_register_getcode, "field 'tvRegisterGetcode'", TextView.class);
    target.etRegisterAccount = Utils.findRequiredViewAsType(source, R.id.et_register_account, "field 'etRegisterAccount'", EditText.class);
    target.etRegisterPass = Utils.findRequiredViewAsType(source, R.id.et_register_pass, "field 'etRegisterPass'", EditText.class);
    target.etRegisterPassagin = Utils.findRequiredViewAsType(source, R.id.et_register_passagin, "field 'etRegisterPassagin'", EditText.class);
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegisterGetcode = null;
    target.etRegisterAccount = null;
    target.etRegisterPass = null;
    target.etRegisterPassagin = null;
    target.etRegisterCode = null;
    target.btnRegister = null;

    super.unbind();
  }
}
