/*
 * Binds the four ChangePassActivity view fields and sends clicks on btn_change to onViewClicked
 * through a DebouncingOnClickListener. unbind undoes both. The button is kept in a field so unbind
 * can remove its listener.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity_ViewBinding;

public class ChangePassActivity_ViewBinding extends BaseBusinessActivity_ViewBinding {
  private ChangePassActivity target;

  private View view2131361896;

  @UiThread
  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etChangeOldpass = Utils.findRequiredViewAsType(source, R.id.et_change_oldpass, "field 'etChangeOldpass'", EditText.class);
    target.etChangeNewpass = Utils.findRequiredViewAsType(source, R.id.et_change_newpass, "field 'etChangeNewpass'", EditText.class);
    target.etChangeNewpassAgin = Utils.findRequiredViewAsType(source, R.id.et_change_newpass_agin, "field 'etChangeNewpassAgin'", EditText.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    // Throws if btn_change is missing; the message names onViewClicked as the method needing it.
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    view2131361896 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, which limits a fast double tap to one modifyPass call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etChangeOldpass = null;
    target.etChangeNewpass = null;
    target.etChangeNewpassAgin = null;
    target.layoutBottom = null;

    // Removing the listener stops the button from holding on to the activity through the anonymous
    // class.
    view2131361896.setOnClickListener(null);
    view2131361896 = null;

    super.unbind();
  }
}
