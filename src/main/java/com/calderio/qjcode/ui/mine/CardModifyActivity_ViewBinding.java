/*
 * Connects the four view fields of CardModifyActivity to views found by id and nulls them on
 * unbind, on top of the base activity bindings.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class CardModifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CardModifyActivity target;

  @UiThread
  public CardModifyActivity_ViewBinding(CardModifyActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, which holds the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardModifyActivity_ViewBinding(CardModifyActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.etCardModifyAccount = Utils.findRequiredViewAsType(source, R.id.et_card_modify_account, "field 'etCardModifyAccount'", EditText.class);
    target.etCardModifyCode = Utils.findRequiredViewAsType(source, R.id.et_card_modify_code, "field 'etCardModifyCode'", EditText.class);
    target.tvCardModifyGetCode = Utils.findRequiredViewAsType(source, R.id.tv_card_modify_getcode, "field 'tvCardModifyGetCode'", TextView.class);
    target.btnModify = Utils.findRequiredViewAsType(source, R.id.btn_card_modify, "field 'btnModify'", SuperButton.class);
  }

  @Override
  public void unbind() {
    CardModifyActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardModifyAccount = null;
    target.etCardModifyCode = null;
    target.tvCardModifyGetCode = null;
    target.btnModify = null;

    super.unbind();
  }
}
