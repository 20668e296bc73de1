/*
 * Binds the consulting button on BusinessConsultingActivity to its onViewClicked method and undoes
 * that binding in unbind. The constructor looks up the button under the given root view, keeps it
 * in a field and attaches a debouncing click listener. Unbind may run only once.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class BusinessConsultingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BusinessConsultingActivity target;

  private View view2131361893;

  @UiThread
  public BusinessConsultingActivity_ViewBinding(BusinessConsultingActivity target) {
    // Uses the window's decor view as the root, so the button is searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessConsultingActivity_ViewBinding(final BusinessConsultingActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a renamed button id fails at bind
    // time rather than on click.
    view = Utils.findRequiredView(source, R.id.btn_business_leaving, "method 'onViewClicked'");
    view2131361893 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not open two message screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops its reference to the activity.
    view2131361893.setOnClickListener(null);
    view2131361893 = null;

    super.unbind();
  }
}
