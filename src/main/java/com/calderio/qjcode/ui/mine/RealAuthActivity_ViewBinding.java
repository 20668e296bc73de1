/*
 * Connects RealAuthActivity's annotated fields to views in its layout and sends submit-button
 * clicks to onViewClicked. unbind undoes this. The constructor looks up each view by id with
 * ButterKnife's required lookups, which fail when a view is missing or has the wrong type. unbind
 * clears the fields and detaches the listener. A second unbind throws.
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

public class RealAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RealAuthActivity target;

  private View viewBtnCommonSubmit;

  @UiThread
  public RealAuthActivity_ViewBinding(RealAuthActivity target) {
    // With no explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealAuthActivity_ViewBinding(final RealAuthActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.stAuthCardnum = Utils.findRequiredViewAsType(source, R.id.st_auth_cardnum, "field 'stAuthCardnum'", SuperTextView.class);
    target.stAuthUsername = Utils.findRequiredViewAsType(source, R.id.st_auth_username, "field 'stAuthUsername'", SuperTextView.class);
    target.stAuthAddress = Utils.findRequiredViewAsType(source, R.id.st_auth_address, "field 'stAuthAddress'", SuperTextView.class);
    target.stAuthClinetName = Utils.findRequiredViewAsType(source, R.id.st_auth_client_name, "field 'stAuthClinetName'", SuperTextView.class);
    target.etAuthName = Utils.findRequiredViewAsType(source, R.id.et_auth_name, "field 'etAuthName'", EditText.class);
    target.spAuthRelation = Utils.findRequiredViewAsType(source, R.id.sp_auth_relation, "field 'spAuthRelation'", Spinner.class);
    // Kept in a field only so unbind can remove the click listener later.
    view = Utils.findRequiredView(source, R.id.btn_common_submit, "method 'onViewClicked'");
    viewBtnCommonSubmit = view;
    // ButterKnife's debouncing listener ignores a repeat click delivered in quick succession,
    // which limits duplicate authentication requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RealAuthActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stAuthCardnum = null;
    target.stAuthUsername = null;
    target.stAuthAddress = null;
    target.stAuthClinetName = null;
    target.etAuthName = null;
    target.spAuthRelation = null;

    // Detaching the listener drops the button's reference to the activity through the anonymous
    // class.
    viewBtnCommonSubmit.setOnClickListener(null);
    viewBtnCommonSubmit = null;

    super.unbind();
  }
}
