/*
 * Binds ShowWebActivity's ProgressWebView with id webview, found in the window's decor view by the
 * one-argument constructor or in the given root view, to the activity's webview field. unbind
 * nulls that field before the base binding clears its own and throws if called a second time.
 */
package com.calderio.qjcode.ui.shop;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;
import com.calderio.qjcode.custom.ProgressWebView;

public class ShowWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShowWebActivity target;

  @UiThread
  public ShowWebActivity_ViewBinding(ShowWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowWebActivity_ViewBinding(ShowWebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    ShowWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    super.unbind();
  }
}
