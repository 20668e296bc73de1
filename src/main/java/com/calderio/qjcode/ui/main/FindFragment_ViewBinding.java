/*
 * Connects FindFragment's indicator, pager and status-bar spacer fields and its toolbar message
 * click handler to views in the layout, and undoes all of this in unbind. A missing required id
 * throws in the constructor. A second unbind throws because the target has already been cleared.
 */
package com.calderio.qjcode.ui.main;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FindFragment target;

  private View toolbarMainFindMessage;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.magicFind = Utils.findRequiredViewAsType(source, R.id.magic_find, "field 'magicFind'", MagicIndicator.class);
    target.vpFind = Utils.findRequiredViewAsType(source, R.id.vp_find, "field 'vpFind'", ViewPager.class);
    target.findBarview = Utils.findRequiredView(source, R.id.find_barview, "field 'findBarview'");
    view = Utils.findRequiredView(source, R.id.toolbar_main_find_message, "method 'onViewClicked'");
    toolbarMainFindMessage = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then calls onViewClicked on the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicFind = null;
    target.vpFind = null;
    target.findBarview = null;

    // The click listener is removed before the view reference is dropped, so the view no longer
    // reaches the unbound fragment.
    toolbarMainFindMessage.setOnClickListener(null);
    toolbarMainFindMessage = null;

    super.unbind();
  }
}
