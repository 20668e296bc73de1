/*
 * Binds ServiceDotActivity's map view and spinner with ButterKnife, looking them up by id in the
 * given root view (the window's decor view for the one-argument constructor) and assigning them to
 * the activity's package-private fields. unbind clears both fields and then lets the base binding
 * clear its own.
 */
package com.calderio.qjcode.ui.shop;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;

import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class ServiceDotActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ServiceDotActivity target;

  @UiThread
  public ServiceDotActivity_ViewBinding(ServiceDotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDotActivity_ViewBinding(ServiceDotActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mapviewDot = Utils.findRequiredViewAsType(source, R.id.mapview_dot, "field 'mapviewDot'", MapView.class);
    target.spDot = Utils.findRequiredViewAsType(source, R.id.sp_dot, "field 'spDot'", Spinner.class);
  }

  @Override
  public void unbind() {
    ServiceDotActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapviewDot = null;
    target.spDot = null;

    super.unbind();
  }
}
