/*
 * Looks up the activity's WebView by id in its view tree and hands it to the activity, then clears
 * that reference in unbind.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class PayUrlActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayUrlActivity target;

  @UiThread
  public PayUrlActivity_ViewBinding(PayUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayUrlActivity_ViewBinding(PayUrlActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webviewPayurl = Utils.findRequiredViewAsType(source, R.id.webview_payurl, "field 'webviewPayurl'", WebView.class);
  }

  @Override
  public void unbind() {
    PayUrlActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewPayurl = null;

    super.unbind();
  }
}
