/*
 * A ButterKnife binder that extends the base activity binder with the optional photo grid. It
 * unbinds its own field before the base fields.
 */
package com.calderio.qjcode.base;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.custom.NestRecyclerView;

public class BasePhotoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BasePhotoActivity target;

  @UiThread
  public BasePhotoActivity_ViewBinding(BasePhotoActivity target) {
    // With no source view given, the window's decor view is used as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePhotoActivity_ViewBinding(BasePhotoActivity target, View source) {
    super(target, source);
    this.target = target;

    // Optional, so an activity layout without the grid leaves rvGirdImage null, which initView
    // checks.
    target.rvGirdImage = Utils.findOptionalViewAsType(source, R.id.rv_gird_image, "field 'rvGirdImage'", NestRecyclerView.class);
  }

  @Override
  public void unbind() {
    BasePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGirdImage = null;

    // The base fields are cleared after this class's field, and the base binder keeps its own
    // one-time guard.
    super.unbind();
  }
}
