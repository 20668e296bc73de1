/*
 * Binds CityActivity's title, search field, toolbar, pinned list, side bar and center label from
 * its layout, and clears them again on unbind. Each view is looked up under the root view with a
 * type check and stored directly into the activity's fields. unbind nulls those fields and then
 * lets the base binding clean up. A second unbind call throws.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;
import com.calderio.qjcode.custom.PinnedHeaderListView;
import com.calderio.qjcode.custom.SideBar;

public class CityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // Uses the window's decor view as the search root, so the views are found anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the stated class,
    // so a layout mismatch fails at bind time.
    target.simpleTitleBack = Utils.findRequiredViewAsType(source, R.id.simple_title_back, "field 'simpleTitleBack'", TextView.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar_city, "field 'titleToolbar'", Toolbar.class);
    target.pinnedlvCity = Utils.findRequiredViewAsType(source, R.id.pinnedlv_city, "field 'pinnedlvCity'", PinnedHeaderListView.class);
    target.sidebarCity = Utils.findRequiredViewAsType(source, R.id.sidebar_city, "field 'sidebarCity'", SideBar.class);
    target.tvCityCenterview = Utils.findRequiredViewAsType(source, R.id.tv_city_centerview, "field 'tvCityCenterview'", TextView.class);
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    // The local copy lets the fields be cleared after this.target is nulled. The null check makes
    // a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.simpleTitleBack = null;
    target.etCity = null;
    target.titleToolbar = null;
    target.pinnedlvCity = null;
    target.sidebarCity = null;
    target.tvCityCenterview = null;

    super.unbind();
  }
}
