/*
 * Binds BasePhotoActivityNew's grid view after the base bindings. It looks the view up in the
 * given root or the window's decor view, and unbind nulls it before the parent clears its own
 * views.
 */
package com.calderio.qjcode.ui.mall.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.custom.NestRecyclerView;

public class BasePhotoActivityNew_ViewBinding extends BaseActivityNew_ViewBinding {
  private BasePhotoActivityNew target;

  @UiThread
  public BasePhotoActivityNew_ViewBinding(BasePhotoActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePhotoActivityNew_ViewBinding(BasePhotoActivityNew target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookup, so a layout without this id leaves the field null instead of throwing.
    target.rvGirdImage = Utils.findOptionalViewAsType(source, R.id.rv_gird_image, "field 'rvGirdImage'", NestRecyclerView.class);
  }

  @Override
  public void unbind() {
    BasePhotoActivityNew target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGirdImage = null;

    super.unbind();
  }
}
