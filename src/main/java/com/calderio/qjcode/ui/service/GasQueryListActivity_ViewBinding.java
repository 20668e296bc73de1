/*
 * Butter Knife binding for GasQueryListActivity. It looks up the required list view and assigns it
 * to lvGasquery. unbind clears that field and then runs the base binding's unbind. unbind throws
 * if called twice.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class GasQueryListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GasQueryListActivity target;

  @UiThread
  public GasQueryListActivity_ViewBinding(GasQueryListActivity target) {
    // The activity-only form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GasQueryListActivity_ViewBinding(GasQueryListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if lv_gasquery is missing from the layout or is not a ListView.
    target.lvGasquery = Utils.findRequiredViewAsType(source, R.id.lv_gasquery, "field 'lvGasquery'", ListView.class);
  }

  @Override
  public void unbind() {
    GasQueryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvGasquery = null;

    super.unbind();
  }
}
