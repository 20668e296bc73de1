/*
 * Binds the record screen's RecyclerView to its field, using the decor view or a given root, and
 * unbind clears it once.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class PaperPackApplyRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaperPackApplyRecordActivity target;

  @UiThread
  public PaperPackApplyRecordActivity_ViewBinding(PaperPackApplyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperPackApplyRecordActivity_ViewBinding(PaperPackApplyRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup requires rv_commont to exist and to be a RecyclerView.
    target.rvCommont = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommont'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaperPackApplyRecordActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommont = null;

    super.unbind();
  }
}
