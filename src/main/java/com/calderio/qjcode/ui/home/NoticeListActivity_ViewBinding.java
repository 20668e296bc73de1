/*
 * Binds the notice list's RecyclerView into NoticeListActivity after the base binding has run, and
 * on unbind clears that field before the base class clears its own. A second unbind throws.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class NoticeListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoticeListActivity target;

  @UiThread
  public NoticeListActivity_ViewBinding(NoticeListActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeListActivity_ViewBinding(NoticeListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.noticeListRv = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'noticeListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeListRv = null;

    super.unbind();
  }
}
