package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

/**
 * Binds the single list of MySuggestActivity. rv_commont must resolve to a RecyclerView in the
 * inflated layout.
 */
public class MySuggestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MySuggestActivity target;

  @UiThread
  public MySuggestActivity_ViewBinding(MySuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySuggestActivity_ViewBinding(MySuggestActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvCommont = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommont'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MySuggestActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommont = null;

    super.unbind();
  }
}
