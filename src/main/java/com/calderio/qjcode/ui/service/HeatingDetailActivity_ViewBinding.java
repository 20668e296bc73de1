/*
 * Connects HeatingDetailActivity to its layout. The three detail rows are plain field lookups.
 * Each of the two ID-photo views is both a field and a click source that forwards to
 * onViewClicked. unbind clears the fields and listeners exactly once and then lets the base
 * binding clean up.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class HeatingDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null afterwards, which is how a repeated unbind is caught.
   */
  private HeatingDetailActivity target;

  private View imgDetailIdentitypView;

  /**
   * The photo views are also kept here so that unbind can remove their listeners.
   */
  private View imgDetailIdentityrView;

  @UiThread
  public HeatingDetailActivity_ViewBinding(HeatingDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeatingDetailActivity_ViewBinding(final HeatingDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.stvDetailName = Utils.findRequiredViewAsType(source, R.id.stv_detail_name, "field 'stvDetailName'", SuperTextView.class);
    target.stvDetailPhone = Utils.findRequiredViewAsType(source, R.id.stv_detail_phone, "field 'stvDetailPhone'", SuperTextView.class);
    target.stvDetailAddress = Utils.findRequiredViewAsType(source, R.id.stv_detail_address, "field 'stvDetailAddress'", SuperTextView.class);
    // Looking up the view and then casting it gives one error for a missing id and a separate one
    // for a wrong type, and both name the field and the method.
    view = Utils.findRequiredView(source, R.id.img_detail_identityp, "field 'imgDetailIdentityp' and method 'onViewClicked'");
    target.imgDetailIdentityp = Utils.castView(view, R.id.img_detail_identityp, "field 'imgDetailIdentityp'", ImageView.class);
    imgDetailIdentitypView = view;
    // The debouncing listener suppresses repeated quick taps so that one tap does not open the
    // larger image twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_detail_identityr, "field 'imgDetailIdentityr' and method 'onViewClicked'");
    target.imgDetailIdentityr = Utils.castView(view, R.id.img_detail_identityr, "field 'imgDetailIdentityr'", ImageView.class);
    imgDetailIdentityrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeatingDetailActivity target = this.target;
    // A second unbind throws instead of clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvDetailName = null;
    target.stvDetailPhone = null;
    target.stvDetailAddress = null;
    target.imgDetailIdentityp = null;
    target.imgDetailIdentityr = null;

    // The listeners hold target, so they are detached before the views are forgotten; the base
    // unbind runs last.
    imgDetailIdentitypView.setOnClickListener(null);
    imgDetailIdentitypView = null;
    imgDetailIdentityrView.setOnClickListener(null);
    imgDetailIdentityrView = null;

    super.unbind();
  }
}
