/*
 * Connects TransferRenameStep3Activity's view fields to its layout and sends clicks on the submit
 * button and the photo area to onViewClicked. The one-argument constructor searches from the
 * window's decor view. Both listeners are ButterKnife DebouncingOnClickListeners, which drop rapid
 * repeat clicks. unbind clears every field and listener and can run only once; a second call
 * throws IllegalStateException.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BasePhotoActivity_ViewBinding;

public class TransferRenameStep3Activity_ViewBinding extends BasePhotoActivity_ViewBinding {
  private TransferRenameStep3Activity target;

  /**
   * Held so unbind can detach the submit button's listener.
   */
  private View view7f0903a5;

  /**
   * Held so unbind can detach the photo area's listener.
   */
  private View view7f0902ee;

  @UiThread
  public TransferRenameStep3Activity_ViewBinding(TransferRenameStep3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferRenameStep3Activity_ViewBinding(final TransferRenameStep3Activity target,
      View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    target.tvCommonCardNum = Utils.findRequiredViewAsType(source, R.id.tv_common_card_num, "field 'tvCommonCardNum'", TextView.class);
    target.etTransferRead = Utils.findRequiredViewAsType(source, R.id.et_transfer_read, "field 'etTransferRead'", EditText.class);
    target.imgTransferMeter = Utils.findRequiredViewAsType(source, R.id.img_transfer_meter, "field 'imgTransferMeter'", ImageView.class);
    // findRequiredView throws if the id is missing from the layout, so any layout change must keep
    // every bound id.
    view = Utils.findRequiredView(source, R.id.btn_common_submit, "field 'btnCommonSubmit' and method 'onViewClicked'");
    target.btnCommonSubmit = Utils.castView(view, R.id.btn_common_submit, "field 'btnCommonSubmit'", Button.class);
    view7f0903a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTransferReminder = Utils.findRequiredViewAsType(source, R.id.tv_transfer_reminder, "field 'tvTransferReminder'", TextView.class);
    // The photo area has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rl_self_takephoto, "method 'onViewClicked'");
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferRenameStep3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonCardNum = null;
    target.etTransferRead = null;
    target.imgTransferMeter = null;
    target.btnCommonSubmit = null;
    target.tvTransferReminder = null;

    view7f0903a5.setOnClickListener(null);
    view7f0903a5 = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;

    // Base bindings are released last, after this class's own.
    super.unbind();
  }
}
