/*
 * Looks up every LoginFragment view by id and stores it in the matching fragment field, failing if
 * one is missing or of the wrong type. It also wires the switch and forget views to onViewClicked.
 * unbind undoes all of this: it clears the fields, detaches both listeners and then releases the
 * parent's bindings.
 */
package com.calderio.qjcode.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragment_ViewBinding;

public class LoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoginFragment target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * fragment's own fields have been nulled.
   */
  private View switchClickTarget;

  private View forgetClickTarget;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.llLoginPassword = Utils.findRequiredViewAsType(source, R.id.ll_login_password, "field 'llLoginPassword'", LinearLayout.class);
    target.llLoginCode = Utils.findRequiredViewAsType(source, R.id.ll_login_code, "field 'llLoginCode'", LinearLayout.class);
    target.cboxLoginRemember = Utils.findRequiredViewAsType(source, R.id.cbox_login_remember, "field 'cboxLoginRemember'", CheckBox.class);
    // Fetched first as a plain View so the same reference can get the listener, then cast for the
    // typed field.
    view = Utils.findRequiredView(source, R.id.tv_login_switch, "field 'tvLoginSwitch' and method 'onViewClicked'");
    target.tvLoginSwitch = Utils.castView(view, R.id.tv_login_switch, "field 'tvLoginSwitch'", TextView.class);
    switchClickTarget = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Both clickable
    // views route to the same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    target.tvLoginGetcode = Utils.findRequiredViewAsType(source, R.id.tv_login_getcode, "field 'tvLoginGetcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'onViewClicked'");
    target.tvLoginForget = Utils.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'", TextView.class);
    forgetClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws, because target is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoginPassword = null;
    target.llLoginCode = null;
    target.cboxLoginRemember = null;
    target.tvLoginSwitch = null;
    target.btnLogin = null;
    target.etLoginAccount = null;
    target.etLoginPassword = null;
    target.etLoginCode = null;
    target.tvLoginGetcode = null;
    target.tvLoginForget = null;

    // Detaching the listeners drops the views' references to the captured fragment. This must
    // happen before the saved views are nulled.
    switchClickTarget.setOnClickListener(null);
    switchClickTarget = null;
    forgetClickTarget.setOnClickListener(null);
    forgetClickTarget = null;

    // The parent's bindings are released last, after this class's fields and listeners are
    // cleared.
    super.unbind();
  }
}
