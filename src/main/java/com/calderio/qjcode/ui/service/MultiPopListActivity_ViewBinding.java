/*
 * Binds the member-list activity's list view and submit button, and routes submit clicks through a
 * debounced listener to the activity's no-argument onViewClicked. unbind clears both fields and
 * detaches that listener, after which the base binding clears its own fields.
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

public class MultiPopListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MultiPopListActivity target;

  /**
   * Kept so unbind can remove the submit button's listener, which captures the activity.
   */
  private View view2131361897;

  @UiThread
  public MultiPopListActivity_ViewBinding(MultiPopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiPopListActivity_ViewBinding(final MultiPopListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lvMultiList = Utils.findRequiredViewAsType(source, R.id.lv_multi_list, "field 'lvMultiList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_common_submit, "field 'btnCommonSubmit' and method 'onViewClicked'");
    target.btnCommonSubmit = Utils.castView(view, R.id.btn_common_submit, "field 'btnCommonSubmit'", Button.class);
    view2131361897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MultiPopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMultiList = null;
    target.btnCommonSubmit = null;

    view2131361897.setOnClickListener(null);
    view2131361897 = null;

    super.unbind();
  }
}
