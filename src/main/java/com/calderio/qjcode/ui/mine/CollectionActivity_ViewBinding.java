/*
 * Binds the list, the select-all checkbox and the bottom bar of CollectionActivity, and sends
 * clicks on tv_collect_canle to onViewClicked. unbind clears the fields, removes that listener and
 * then lets the base binding clear the inherited views.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

/**
 * The imported R is com.calderio.mixcode.R. It is used only for rv_commont. The other IDs are
 * qualified with com.calderio.qjcode.R and must stay that way.
 */
public class CollectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CollectionActivity target;

  private View view2131363088;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Binding against the window's decor view makes the whole activity layout the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has another type, and the message names the
    // field.
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommonList'", RecyclerView.class);
    target.cboxCollectAllelection = Utils.findRequiredViewAsType(source, com.calderio.qjcode.R.id.cbox_collect_allelection, "field 'cboxCollectAllelection'", CheckBox.class);
    target.llCollectBottom = Utils.findRequiredViewAsType(source, com.calderio.qjcode.R.id.ll_collect_bottom, "field 'llCollectBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.calderio.qjcode.R.id.tv_collect_canle, "method 'onViewClicked'");
    view2131363088 = view;
    // A debounced listener; the clicked view is dropped because onViewClicked takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommonList = null;
    target.cboxCollectAllelection = null;
    target.llCollectBottom = null;

    // Removing the listener stops the text view from holding on to the activity through the
    // anonymous class.
    view2131363088.setOnClickListener(null);
    view2131363088 = null;

    super.unbind();
  }
}
