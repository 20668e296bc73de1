/*
 * Binds the guide's ViewPager into GuidanceActivity.vpInterlude, searching the window's decor view
 * when no source is given. unbind nulls that field, throws if the bindings were already cleared,
 * and releases the base binding last.
 */
package com.calderio.qjcode.ui.main;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class GuidanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GuidanceActivity target;

  @UiThread
  public GuidanceActivity_ViewBinding(GuidanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidanceActivity_ViewBinding(GuidanceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vpInterlude = Utils.findRequiredViewAsType(source, R.id.vp_interlude, "field 'vpInterlude'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GuidanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpInterlude = null;

    super.unbind();
  }
}
