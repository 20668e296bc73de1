/*
 * Looks up the text view of ShowWebTxtActivity under a root view and stores it in the activity's
 * field. unbind clears the field once, then hands over to the base binding.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class ShowWebTxtActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShowWebTxtActivity target;

  @UiThread
  public ShowWebTxtActivity_ViewBinding(ShowWebTxtActivity target) {
    // The window's decor view is the root searched for tv_web_content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowWebTxtActivity_ViewBinding(ShowWebTxtActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvWebContent = Utils.findRequiredViewAsType(source, R.id.tv_web_content, "field 'tvWebContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowWebTxtActivity target = this.target;
    // A second unbind call fails here, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWebContent = null;

    super.unbind();
  }
}
