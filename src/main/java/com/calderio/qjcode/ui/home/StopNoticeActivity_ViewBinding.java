/*
 * Binds StopNoticeActivity's four view fields from a view tree and clears them again on unbind.
 * The base binding handles its views first in the constructor and last in unbind. Unbinding a
 * second time throws.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;
import com.calderio.qjcode.custom.ProgressWebView;

public class StopNoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StopNoticeActivity target;

  @UiThread
  public StopNoticeActivity_ViewBinding(StopNoticeActivity target) {
    // Searches from the window's decor view, so any view in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StopNoticeActivity_ViewBinding(StopNoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvStopnoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_stopnotice_content, "field 'tvStopnoticeContent'", ProgressWebView.class);
    target.tvStopnoticeUser = Utils.findRequiredViewAsType(source, R.id.tv_stopnotice_user, "field 'tvStopnoticeUser'", TextView.class);
    target.tvStopnoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_stopnotice_time, "field 'tvStopnoticeTime'", TextView.class);
    // Each lookup throws if the ID is missing or the view has a different type.
    target.rlRoolt = Utils.findRequiredViewAsType(source, R.id.rl_roolt, "field 'rlRoolt'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StopNoticeActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStopnoticeContent = null;
    target.tvStopnoticeUser = null;
    target.tvStopnoticeTime = null;
    target.rlRoolt = null;

    super.unbind();
  }
}
