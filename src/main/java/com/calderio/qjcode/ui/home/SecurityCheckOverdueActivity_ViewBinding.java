/*
 * Binds SecurityCheckOverdueActivity's rows and its appointment view. The appointment view is both
 * stored as a field and given a debounced listener that calls addClick. unbind clears the fields
 * and detaches that listener.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class SecurityCheckOverdueActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SecurityCheckOverdueActivity target;

  /**
   * Kept so unbind can detach the listener even after target.stSecuritySub is cleared.
   */
  private View stSecuritySubView;

  @UiThread
  public SecurityCheckOverdueActivity_ViewBinding(SecurityCheckOverdueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityCheckOverdueActivity_ViewBinding(final SecurityCheckOverdueActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view is not the
    // requested type.
    target.stSecurityLastTime = Utils.findRequiredViewAsType(source, R.id.st_security_lastTime, "field 'stSecurityLastTime'", SuperTextView.class);
    target.stSecurityTime = Utils.findRequiredViewAsType(source, R.id.st_security_time, "field 'stSecurityTime'", SuperTextView.class);
    target.stSecurityCheckOverdueTime = Utils.findRequiredViewAsType(source, R.id.st_security_check_overdue_time, "field 'stSecurityCheckOverdueTime'", SuperTextView.class);
    target.stSecurityRemark = Utils.findRequiredViewAsType(source, R.id.st_security_remark, "field 'stSecurityRemark'", TextView.class);
    // One lookup serves both the field and the click handler. castView then throws if this view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.st_security_sub, "field 'stSecuritySub' and method 'addClick'");
    target.stSecuritySub = Utils.castView(view, R.id.st_security_sub, "field 'stSecuritySub'", TextView.class);
    stSecuritySubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityCheckOverdueActivity target = this.target;
    // A second unbind throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stSecurityLastTime = null;
    target.stSecurityTime = null;
    target.stSecurityCheckOverdueTime = null;
    target.stSecurityRemark = null;
    target.stSecuritySub = null;

    stSecuritySubView.setOnClickListener(null);
    stSecuritySubView = null;

    super.unbind();
  }
}
