/*
 * ButterKnife binding that connects SettingActivity's layout to its annotated field and its click
 * handler. The constructor finds each required view in the given root and stores the logout button
 * in the activity's field. It also attaches a DebouncingOnClickListener to each of the six
 * clickable views, forwarding every click to onViewClicked. The views are kept in fields so that
 * unbind can detach their listeners, null the activity's field and then call super.unbind. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  private View view2131296369;

  private View view2131296630;

  private View view2131296632;

  private View view2131296636;

  private View view2131296639;

  private View view2131296640;

  private View view2131296642;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit root, the activity's window decor view is searched, so binding needs the
    // content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The base binding handles the views declared by BaseActivity before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string is
    // what appears in that error.
    view = Utils.findRequiredView(source, R.id.btn_setting_logout, "field 'btnSettingLogout' and method 'onViewClicked'");
    target.btnSettingLogout = Utils.castView(view, R.id.btn_setting_logout, "field 'btnSettingLogout'", SuperButton.class);
    view2131296369 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text rows only need click handling, so they are looked up but not cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_setting_personal, "method 'onViewClicked'");
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_changepass, "method 'onViewClicked'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_about, "method 'onViewClicked'");
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_score, "method 'onViewClicked'");
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_unsubscribe, "method 'onViewClicked'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target also serves as the bound flag: it is nulled right after this check, so a repeated
    // unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSettingLogout = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold a path
    // back to the activity.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;

    // The base views are released last, after this class's own bindings.
    super.unbind();
  }
}
