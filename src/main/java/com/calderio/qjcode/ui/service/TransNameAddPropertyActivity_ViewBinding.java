/*
 * Connects TransNameAddPropertyActivity's annotated fields to views found under a given root.
 * Clicks on the delete text and on the two photo containers are routed to onViewClicked.
 * References to the clickable views are kept so unbind can remove their listeners. unbind then
 * nulls the activity's fields and hands over to the base binding.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BasePhotoActivity_ViewBinding;

public class TransNameAddPropertyActivity_ViewBinding extends BasePhotoActivity_ViewBinding {
  private TransNameAddPropertyActivity target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor; the same holds for
   * the two photo container references below.
   */
  private View tvMultiAddDelView;

  private View rlTakephotoLView;

  private View rlTakephotoRView;

  @UiThread
  public TransNameAddPropertyActivity_ViewBinding(TransNameAddPropertyActivity target) {
    // The window's decor view is used as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransNameAddPropertyActivity_ViewBinding(final TransNameAddPropertyActivity target,
      View source) {
    // The base class binding is done before this class's own views.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, using the quoted
    // description in the message.
    target.tvCommonCardNum = Utils.findRequiredViewAsType(source, R.id.tv_common_card_num, "field 'tvCommonCardNum'", TextView.class);
    target.etTransferName = Utils.findRequiredViewAsType(source, R.id.et_transfer_name, "field 'etTransferName'", EditText.class);
    target.etTransferPhone = Utils.findRequiredViewAsType(source, R.id.et_transfer_phone, "field 'etTransferPhone'", EditText.class);
    target.etTransferCard = Utils.findRequiredViewAsType(source, R.id.et_transfer_card, "field 'etTransferCard'", EditText.class);
    target.llTransferPhoto = Utils.findRequiredViewAsType(source, R.id.ll_transfer_photo, "field 'llTransferPhoto'", LinearLayout.class);
    target.imgHeatTakephotoL = Utils.findRequiredViewAsType(source, R.id.img_heat_takephoto_l, "field 'imgHeatTakephotoL'", ImageView.class);
    target.imgHeatTakephotoR = Utils.findRequiredViewAsType(source, R.id.img_heat_takephoto_r, "field 'imgHeatTakephotoR'", ImageView.class);
    // The delete view is both a field and a click source, so it is found once, cast to TextView,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_multi_add_del, "field 'tvMultiAddDel' and method 'onViewClicked'");
    target.tvMultiAddDel = Utils.castView(view, R.id.tv_multi_add_del, "field 'tvMultiAddDel'", TextView.class);
    tvMultiAddDelView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo containers have no field on the activity; only their listener and the reference
    // kept for unbind exist.
    view = Utils.findRequiredView(source, R.id.rl_heat_takephoto_l, "method 'onViewClicked'");
    rlTakephotoLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heat_takephoto_r, "method 'onViewClicked'");
    rlTakephotoRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransNameAddPropertyActivity target = this.target;
    // A second unbind call fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonCardNum = null;
    target.etTransferName = null;
    target.etTransferPhone = null;
    target.etTransferCard = null;
    target.llTransferPhoto = null;
    target.imgHeatTakephotoL = null;
    target.imgHeatTakephotoR = null;
    target.tvMultiAddDel = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // classes.
    tvMultiAddDelView.setOnClickListener(null);
    tvMultiAddDelView = null;
    rlTakephotoLView.setOnClickListener(null);
    rlTakephotoLView = null;
    rlTakephotoRView.setOnClickListener(null);
    rlTakephotoRView = null;

    super.unbind();
  }
}
