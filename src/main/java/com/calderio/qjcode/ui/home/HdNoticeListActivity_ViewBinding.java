/*
 * Binds the hazard reminder list's RecyclerView into HdNoticeListActivity after the base binding
 * has run, and clears that field again on unbind. unbind throws if it is called a second time.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class HdNoticeListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HdNoticeListActivity target;

  @UiThread
  public HdNoticeListActivity_ViewBinding(HdNoticeListActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HdNoticeListActivity_ViewBinding(HdNoticeListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.hdNoticeRv = Utils.findRequiredViewAsType(source, R.id.hd_notice_rv, "field 'hdNoticeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HdNoticeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hdNoticeRv = null;

    super.unbind();
  }
}
