/*
 * Binds FindCommonFragment's RecyclerView field to R.id.rv_find_commont and fails at construction
 * if the layout lacks that id. unbind clears the field and throws if it is called a second time.
 */
package com.calderio.qjcode.ui.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragment_ViewBinding;

public class FindCommonFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FindCommonFragment target;

  @UiThread
  public FindCommonFragment_ViewBinding(FindCommonFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvFindCommont = Utils.findRequiredViewAsType(source, R.id.rv_find_commont, "field 'rvFindCommont'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled, so a repeat call sees null and
    // throws.
    FindCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFindCommont = null;

    super.unbind();
  }
}
