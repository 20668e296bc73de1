/*
 * A ButterKnife binder that fills the views of BaseFragmentHaveSerType from the inflated source
 * view. It implements Unbinder directly rather than extending BaseFragment_ViewBinding, so it
 * binds the three base fields itself as well as its own six. The optional lookups leave a field
 * null when the id is absent. The required lookups fail when their view is missing. unbind()
 * clears every field and works only once.
 */
package com.calderio.qjcode.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.custom.SimpleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseFragmentHaveSerType_ViewBinding implements Unbinder {
  /**
   * This reference is held until unbind(). Null means the bindings are already cleared.
   */
  private BaseFragmentHaveSerType target;

  @UiThread
  public BaseFragmentHaveSerType_ViewBinding(BaseFragmentHaveSerType target, View source) {
    this.target = target;

    // Optional lookup: a layout without this id leaves the field null instead of failing.
    target.titleToolbar = Utils.findOptionalViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", SimpleToolbar.class);
    target.toolbarMainTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_main_title, "field 'toolbarMainTitle'", Toolbar.class);
    // This id comes from the com.calderio.mixcode R class, not from this package's R.
    target.refreshCommont = Utils.findOptionalViewAsType(source, com.calderio.mixcode.R.id.refreshLayout, "field 'refreshCommont'", SmartRefreshLayout.class);
    // Required lookup: ButterKnife throws if the layout lacks this id or the view is not a
    // TextView, so every subclass layout must contain all six of these views.
    target.tvNoticeName = Utils.findRequiredViewAsType(source, R.id.tvNoticeName, "field 'tvNoticeName'", TextView.class);
    target.tvTsTitle = Utils.findRequiredViewAsType(source, R.id.tvTsTitle, "field 'tvTsTitle'", TextView.class);
    target.tvTsContent = Utils.findRequiredViewAsType(source, R.id.tvTsContent, "field 'tvTsContent'", TextView.class);
    target.layoutXY = Utils.findRequiredViewAsType(source, R.id.layoutXY, "field 'layoutXY'", LinearLayout.class);
    target.layoutTs = Utils.findRequiredViewAsType(source, R.id.layoutTs, "field 'layoutTs'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragmentHaveSerType target = this.target;
    // A second unbind() call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later call sees the cleared state.
    this.target = null;

    target.titleToolbar = null;
    target.toolbarMainTitle = null;
    target.refreshCommont = null;
    target.tvNoticeName = null;
    target.tvTsTitle = null;
    target.tvTsContent = null;
    target.layoutXY = null;
    target.layoutTs = null;
    target.layoutBottom = null;
  }
}
