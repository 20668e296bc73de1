/*
 * ButterKnife binding for PaperPackDetailImageAdapter.ViewHolder. The constructor finds the title
 * TextView and the NestRecyclerView in the row view and assigns them to the holder's fields;
 * unbind clears them again.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.custom.NestRecyclerView;

public class PaperPackDetailImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaperPackDetailImageAdapter.ViewHolder target;

  @UiThread
  public PaperPackDetailImageAdapter$ViewHolder_ViewBinding(
      PaperPackDetailImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.rvItemImage = Utils.findRequiredViewAsType(source, R.id.rv_item_image, "field 'rvItemImage'", NestRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperPackDetailImageAdapter.ViewHolder target = this.target;
    // Each binding can be unbound once. A second call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTitle = null;
    target.rvItemImage = null;
  }
}
