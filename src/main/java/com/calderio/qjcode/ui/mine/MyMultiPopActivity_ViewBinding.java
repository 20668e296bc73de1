package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

/**
 * Binds the list by rv_commont from the same R class the activity uses. The id must resolve to a
 * RecyclerView in the inflated layout.
 */
public class MyMultiPopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyMultiPopActivity target;

  @UiThread
  public MyMultiPopActivity_ViewBinding(MyMultiPopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMultiPopActivity_ViewBinding(MyMultiPopActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvCommont = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommont'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMultiPopActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommont = null;

    super.unbind();
  }
}
