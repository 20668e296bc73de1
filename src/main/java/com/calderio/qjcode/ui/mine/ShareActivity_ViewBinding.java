/*
 * Binds ShareActivity's QR image and link text into its fields, and routes clicks on the QR image
 * and the copy-link button to onViewClicked through debouncing listeners. Both clickable views are
 * held here so that unbind can remove their listeners, clear the activity's fields and hand off to
 * the base binding. A second unbind throws IllegalStateException.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class ShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareActivity target;

  private View view2131296512;

  private View view2131296900;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The QR image is both a bound field and a click target, so it is found once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.img_qr, "field 'imgQr' and method 'onViewClicked'");
    target.imgQr = Utils.castView(view, R.id.img_qr, "field 'imgQr'", ImageView.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step; tvLink gets no click handler.
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbt_link, "method 'onViewClicked'");
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQr = null;
    target.tvLink = null;

    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;

    super.unbind();
  }
}
