/*
 * Connects the detail screen's annotated fields and click method to its views. The constructor
 * looks up each required view under the source root and assigns the image and email fields. It
 * routes clicks on the image, send and download views through debouncing listeners to
 * onViewClicked, and keeps those views so unbind can detach them.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class EtcInvoiceDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EtcInvoiceDetailActivity target;

  private View imgDetailInvoiceView;
  private View sendView;
  private View downView;

  @UiThread
  public EtcInvoiceDetailActivity_ViewBinding(EtcInvoiceDetailActivity target) {
    // Uses the window's decor view as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EtcInvoiceDetailActivity_ViewBinding(final EtcInvoiceDetailActivity target, View source) {
    // Lets the base binding bind its own views before this class binds the subclass views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_detail_invoice, "field 'imgDetailInvoice' and method 'onViewClicked'");
    target.imgDetailInvoice = Utils.castView(view, R.id.img_detail_invoice, "field 'imgDetailInvoice'", ImageView.class);
    imgDetailInvoiceView = view;
    // A debouncing listener ignores a click that follows another too closely, so a double tap does
    // not send two emails.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The email field is only read in onViewClicked, so it gets no listener.
    target.etDetailMail = Utils.findRequiredViewAsType(source, R.id.et_detail_mail, "field 'etDetailMail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_down, "method 'onViewClicked'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EtcInvoiceDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDetailInvoice = null;
    target.etDetailMail = null;

    // Each listener holds the activity, so removing them lets the views drop that reference.
    imgDetailInvoiceView.setOnClickListener(null);
    imgDetailInvoiceView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    downView.setOnClickListener(null);
    downView = null;

    // The base bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
