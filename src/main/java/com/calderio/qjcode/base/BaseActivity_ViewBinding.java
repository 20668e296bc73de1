/*
 * Binds BaseActivity's optional toolbar and refresh layout from a view tree and clears them again;
 * the single-argument constructor searches the activity's decor view. Either field stays null when
 * its view is absent.
 */
package com.calderio.qjcode.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.custom.SimpleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.titleToolbar = Utils.findOptionalViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", SimpleToolbar.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, com.calderio.mixcode.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.refreshLayout = null;
  }
}
