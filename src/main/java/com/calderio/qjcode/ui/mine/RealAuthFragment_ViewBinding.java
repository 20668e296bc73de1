/*
 * Connects RealAuthFragment's four fields to views under the given root. Clicks on the company
 * field and on the submit button both go to onViewClicked(View), which switches on the view id.
 * unbind clears the fields, removes both listeners and throws if called twice.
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

public class RealAuthFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RealAuthFragment target;

  private View viewEtAuthCompany;

  private View viewBtnCommonSubmit;

  @UiThread
  public RealAuthFragment_ViewBinding(final RealAuthFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    target.etAuthUsername = Utils.findRequiredViewAsType(source, R.id.et_auth_username, "field 'etAuthUsername'", EditText.class);
    // The checkbox id is taken from a different R class than the other ids, matching the
    // fragment's own reference.
    target.ckDefault = Utils.findRequiredViewAsType(source, com.calderio.mixcode.R.id.ckDefault, "field 'ckDefault'", CheckBox.class);
    // The company field is both a bound field and a click source, so it is found once as a View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.et_auth_company, "field 'etAuthCompany' and method 'onViewClicked'");
    target.etAuthCompany = Utils.castView(view, R.id.et_auth_company, "field 'etAuthCompany'", EditText.class);
    viewEtAuthCompany = view;
    // Passes the clicked view through, so onViewClicked can tell the company field from the submit
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_common_submit, "method 'onViewClicked'");
    viewBtnCommonSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealAuthFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAuthCode = null;
    target.etAuthUsername = null;
    target.ckDefault = null;
    target.etAuthCompany = null;

    // Both listeners are removed so neither view keeps the fragment reachable.
    viewEtAuthCompany.setOnClickListener(null);
    viewEtAuthCompany = null;
    viewBtnCommonSubmit.setOnClickListener(null);
    viewBtnCommonSubmit = null;

    super.unbind();
  }
}
