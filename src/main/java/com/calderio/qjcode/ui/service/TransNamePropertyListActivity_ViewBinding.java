/*
 * Binds the list view and submit button of TransNamePropertyListActivity and routes debounced
 * submit clicks to onViewClicked. unbind removes the listener and nulls the fields, and it may run
 * only once.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class TransNamePropertyListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransNamePropertyListActivity target;

  /**
   * Kept only so unbind can remove the submit listener.
   */
  private View btnCommonSubmitView;

  @UiThread
  public TransNamePropertyListActivity_ViewBinding(TransNamePropertyListActivity target) {
    // The window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransNamePropertyListActivity_ViewBinding(final TransNamePropertyListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.lvMultiList = Utils.findRequiredViewAsType(source, R.id.lv_multi_list, "field 'lvMultiList'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_common_submit, "field 'btnCommonSubmit' and method 'onViewClicked'");
    target.btnCommonSubmit = Utils.castView(view, R.id.btn_common_submit, "field 'btnCommonSubmit'", Button.class);
    btnCommonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TransNamePropertyListActivity target = this.target;
    // A second unbind call fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMultiList = null;
    target.btnCommonSubmit = null;

    // Removing the listener stops the button from holding the activity through the anonymous
    // class.
    btnCommonSubmitView.setOnClickListener(null);
    btnCommonSubmitView = null;

    super.unbind();
  }
}
