/*
 * Sets RecommendMoreActivity's RecyclerView from the layout by id, then nulls it on unbind.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class RecommendMoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RecommendMoreActivity target;

  @UiThread
  public RecommendMoreActivity_ViewBinding(RecommendMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendMoreActivity_ViewBinding(RecommendMoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if rv_recom_more is missing or is not a RecyclerView.
    target.rvRecomMore = Utils.findRequiredViewAsType(source, R.id.rv_recom_more, "field 'rvRecomMore'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.rvRecomMore = null;

    super.unbind();
  }
}
