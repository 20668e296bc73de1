/*
 * Binds SearchActivity's input field and attaches debounced click listeners for the back and
 * search views, both of which forward to onViewClicked. unbind clears the field, detaches both
 * listeners and then calls the base unbind.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  /**
   * Held only so unbind can remove the listener. The activity has no field for this view or for
   * tvSearchHandleView.
   */
  private View tvSearchBackView;

  private View tvSearchHandleView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
    // Both click views forward to the one onViewClicked method, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_search_back, "method 'onViewClicked'");
    tvSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_handle, "method 'onViewClicked'");
    tvSearchHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Once target is cleared, a second unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchInput = null;

    tvSearchBackView.setOnClickListener(null);
    tvSearchBackView = null;
    tvSearchHandleView.setOnClickListener(null);
    tvSearchHandleView = null;

    super.unbind();
  }
}
