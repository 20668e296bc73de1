/*
 * A ButterKnife binder for BaseFragment that looks up the toolbar, main title toolbar and refresh
 * layout as optional views. Each field stays null when its id is absent. unbind() nulls them and
 * may run only once.
 */
package com.calderio.qjcode.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.custom.SimpleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.titleToolbar = Utils.findOptionalViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", SimpleToolbar.class);
    target.toolbarMainTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_main_title, "field 'toolbarMainTitle'", Toolbar.class);
    // Unlike the other two ids, this one comes from the com.calderio.mixcode R class.
    target.refreshCommont = Utils.findOptionalViewAsType(source, com.calderio.mixcode.R.id.refreshLayout, "field 'refreshCommont'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // Guards against a second unbind(); the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.toolbarMainTitle = null;
    target.refreshCommont = null;
  }
}
