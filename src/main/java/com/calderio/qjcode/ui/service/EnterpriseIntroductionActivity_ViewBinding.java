/*
 * Butter Knife binding for EnterpriseIntroductionActivity. The constructor finds both web views in
 * the source view and stores them in the activity's fields. unbind clears those fields and then
 * lets the base binding release its own views. unbind works only once per binding.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;
import com.calderio.qjcode.custom.ProgressWebView;

public class EnterpriseIntroductionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EnterpriseIntroductionActivity target;

  @UiThread
  public EnterpriseIntroductionActivity_ViewBinding(EnterpriseIntroductionActivity target) {
    // The activity-only form searches the window's whole decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseIntroductionActivity_ViewBinding(EnterpriseIntroductionActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a ProgressWebView.
    target.banner = Utils.findRequiredViewAsType(source, R.id.webview_enterprise_introduction_banner, "field 'banner'", ProgressWebView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.webview_enterprise_introduction_content, "field 'content'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    EnterpriseIntroductionActivity target = this.target;
    // The target reference doubles as the bound flag, so a second unbind finds it null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.content = null;

    super.unbind();
  }
}
