/*
 * Binds MyMessageFragment's recycler view and scroll view fields inside the fragment's root view,
 * and clears them on unbind.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseFragment_ViewBinding;
import com.calderio.qjcode.custom.NestRecyclerView;

public class MyMessageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyMessageFragment target;

  @UiThread
  public MyMessageFragment_ViewBinding(MyMessageFragment target, View source) {
    super(target, source);

    this.target = target;

    // The two ids come from different R classes, mixcode and qjcode. Each lookup throws if its
    // view is missing or has another type.
    target.rvCommont = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommont'", NestRecyclerView.class);
    target.svCommont = Utils.findRequiredViewAsType(source, com.calderio.qjcode.R.id.sv_commont, "field 'svCommont'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    MyMessageFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommont = null;
    target.svCommont = null;

    super.unbind();
  }
}
