/*
 * Binds PhoneAuthFragment's code, phone, company and checkbox views from the fragment's root view.
 * Clicks on the company field and the submit button go to onViewClicked(View), which tells them
 * apart by id. Unlike the activity bindings, only the two-argument constructor exists, so the
 * caller supplies the source view. unbind clears the four fields, detaches both listeners and then
 * calls the superclass unbind.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragment_ViewBinding;

public class PhoneAuthFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PhoneAuthFragment target;

  /**
   * The company field is both a bound field and a click target, so its view is kept for listener
   * removal.
   */
  private View etAuthCompanyView;

  private View btnCommonSubmitView;

  @UiThread
  public PhoneAuthFragment_ViewBinding(final PhoneAuthFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    target.etAuthPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_auth_phoneNum, "field 'etAuthPhoneNum'", EditText.class);
    // Looked up once and reused: it is cast into etAuthCompany and also given the click listener.
    view = Utils.findRequiredView(source, R.id.et_auth_company, "field 'etAuthCompany' and method 'onViewClicked'");
    target.etAuthCompany = Utils.castView(view, R.id.et_auth_company, "field 'etAuthCompany'", EditText.class);
    etAuthCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ckDefault's id comes from com.calderio.mixcode.R, while the others come from com.calderio.qjcode.R;
    // the layout must define it under that id.
    target.ckDefault = Utils.findRequiredViewAsType(source, com.calderio.mixcode.R.id.ckDefault, "field 'ckDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_common_submit, "method 'onViewClicked'");
    btnCommonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneAuthFragment target = this.target;
    // Throws on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAuthCode = null;
    target.etAuthPhoneNum = null;
    target.etAuthCompany = null;
    target.ckDefault = null;

    etAuthCompanyView.setOnClickListener(null);
    etAuthCompanyView = null;
    btnCommonSubmitView.setOnClickListener(null);
    btnCommonSubmitView = null;

    super.unbind();
  }
}
