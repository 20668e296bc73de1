/*
 * Links MyFootprintActivity's three TextView fields to their views by id, and nulls them on unbind
 * before the base binding is released.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class MyFootprintActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyFootprintActivity target;

  @UiThread
  public MyFootprintActivity_ViewBinding(MyFootprintActivity target) {
    // Uses the window's decor view as the root when searching for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFootprintActivity_ViewBinding(MyFootprintActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is absent or the view is not a TextView, so the layout must
    // hold all three.
    target.tvFootprintLogin = Utils.findRequiredViewAsType(source, R.id.tv_footprint_login, "field 'tvFootprintLogin'", TextView.class);
    target.tvFootprintBusiness = Utils.findRequiredViewAsType(source, R.id.tv_footprint_business, "field 'tvFootprintBusiness'", TextView.class);
    target.tvFootprintConsultation = Utils.findRequiredViewAsType(source, R.id.tv_footprint_consultation, "field 'tvFootprintConsultation'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFootprintActivity target = this.target;
    // Guards against unbinding twice, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFootprintLogin = null;
    target.tvFootprintBusiness = null;
    target.tvFootprintConsultation = null;

    super.unbind();
  }
}
