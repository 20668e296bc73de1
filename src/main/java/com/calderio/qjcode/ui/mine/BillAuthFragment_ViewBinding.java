/*
 * Connects BillAuthFragment's views to its fields and click handler, and tears those links down
 * again. The constructor finds each required view by id in the source view and assigns it to the
 * fragment's field. It routes clicks on the company field and the submit button to onViewClicked.
 * unbind reverses this and may run only once.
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

public class BillAuthFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BillAuthFragment target;

  private View etAuthCompanyView;
  private View btnCommonSubmitView;

  @UiThread
  public BillAuthFragment_ViewBinding(final BillAuthFragment target, View source) {
    super(target, source);

    this.target = target;

    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    View view;
    // The company field is both a field and a click target, so one lookup serves both; the
    // description names both in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.et_auth_company, "field 'etAuthCompany' and method 'onViewClicked'");
    target.etAuthCompany = Utils.castView(view, R.id.et_auth_company, "field 'etAuthCompany'", EditText.class);
    etAuthCompanyView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckDefault = Utils.findRequiredViewAsType(source, com.calderio.mixcode.R.id.ckDefault, "field 'ckDefault'", CheckBox.class);
    // The submit button has no field, only a click route.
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
    BillAuthFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAuthCode = null;
    target.etAuthCompany = null;
    target.ckDefault = null;

    // Removing the listener drops the anonymous class, which holds the fragment.
    etAuthCompanyView.setOnClickListener(null);
    etAuthCompanyView = null;
    btnCommonSubmitView.setOnClickListener(null);
    btnCommonSubmitView = null;

    super.unbind();
  }
}
