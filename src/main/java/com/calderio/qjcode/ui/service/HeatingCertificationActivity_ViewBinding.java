/*
 * Connects HeatingCertificationActivity to its layout. The constructor looks up each @BindView id
 * under the root view and assigns it to the matching field. It then puts click listeners on five
 * views, and every one of them forwards to the same onViewClicked, which tells the views apart by
 * id. unbind undoes all of this exactly once: it clears the fields, detaches the listeners and
 * then lets the base binding clean up.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity_ViewBinding;

public class HeatingCertificationActivity_ViewBinding extends BaseBusinessActivity_ViewBinding {
  /**
   * Set until unbind runs; once it is null, a second unbind is detected.
   */
  private HeatingCertificationActivity target;

  /**
   * Views that only have click listeners are kept here, not in the activity, so that unbind can
   * detach them.
   */
  private View tvCommonCardSwitchView;

  
  private View rlHeatTakephotoLView;

  
  private View btnCommonSubmitView;

  
  private View rlHeatTakephotoRView;

  
  private View tvNoticeNameView;

  @UiThread
  public HeatingCertificationActivity_ViewBinding(HeatingCertificationActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error that names the field when the id is missing or the view has
   * the wrong type. A layout change that drops one of these ids therefore breaks the screen as
   * soon as it opens.
   */
  @UiThread
  public HeatingCertificationActivity_ViewBinding(final HeatingCertificationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvCommonCardNum = Utils.findRequiredViewAsType(source, R.id.tv_common_card_num, "field 'tvCommonCardNum'", TextView.class);
    target.imgHeatTakephotoL = Utils.findRequiredViewAsType(source, R.id.img_heat_takephoto_l, "field 'imgHeatTakephotoL'", ImageView.class);
    target.imgHeatTakephotoR = Utils.findRequiredViewAsType(source, R.id.img_heat_takephoto_r, "field 'imgHeatTakephotoR'", ImageView.class);
    target.tvHeatTakephotoL = Utils.findRequiredViewAsType(source, R.id.tv_heat_takephoto_l, "field 'tvHeatTakephotoL'", TextView.class);
    target.tvHeatTakephotoR = Utils.findRequiredViewAsType(source, R.id.tv_heat_takephoto_r, "field 'tvHeatTakephotoR'", TextView.class);
    target.stCommonCardName = Utils.findRequiredViewAsType(source, R.id.st_common_card_name, "field 'stCommonCardName'", SuperTextView.class);
    target.stCommonCardAddress = Utils.findRequiredViewAsType(source, R.id.st_common_card_address, "field 'stCommonCardAddress'", SuperTextView.class);
    target.tvHeatStatus = Utils.findRequiredViewAsType(source, R.id.tv_heat_status, "field 'tvHeatStatus'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_heat_status, "field 'llStatus'", LinearLayout.class);
    target.etHeatIdnum = Utils.findRequiredViewAsType(source, R.id.et_heat_idnum, "field 'etHeatIdnum'", EditText.class);
    target.etHeatName = Utils.findRequiredViewAsType(source, R.id.et_heat_name, "field 'etHeatName'", EditText.class);
    target.etHeatAd = Utils.findRequiredViewAsType(source, R.id.et_heat_ad, "field 'etHeatAd'", EditText.class);
    target.etHeatPhone = Utils.findRequiredViewAsType(source, R.id.et_heat_phone, "field 'etHeatPhone'", EditText.class);
    target.etHeatAddress = Utils.findRequiredViewAsType(source, R.id.et_heat_address, "field 'etHeatAddress'", EditText.class);
    target.tvHeatingReminder = Utils.findRequiredViewAsType(source, R.id.tv_heating_reminder, "field 'tvHeatingReminder'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_heating_reminder_title, "field 'title'", TextView.class);
    target.ckSelect = Utils.findRequiredViewAsType(source, R.id.ckSelect, "field 'ckSelect'", CheckBox.class);
    target.layoutXY = Utils.findRequiredViewAsType(source, R.id.layoutXY, "field 'layoutXY'", LinearLayout.class);
    // tv_common_card_switch, the two photo areas, the submit button and tvNoticeName have no
    // fields. They are found only to attach listeners, and the description string names the method
    // for error messages.
    view = Utils.findRequiredView(source, R.id.tv_common_card_switch, "method 'onViewClicked'");
    tvCommonCardSwitchView = view;
    // The debouncing listener suppresses rapid repeated clicks, which keeps the card picker or a
    // second submit from starting twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heat_takephoto_l, "method 'onViewClicked'");
    rlHeatTakephotoLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_common_submit, "method 'onViewClicked'");
    btnCommonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heat_takephoto_r, "method 'onViewClicked'");
    rlHeatTakephotoRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNoticeName, "method 'onViewClicked'");
    tvNoticeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeatingCertificationActivity target = this.target;
    // Calling unbind twice throws rather than silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so that the activity no longer holds views after unbinding.
    target.tvCommonCardNum = null;
    target.imgHeatTakephotoL = null;
    target.imgHeatTakephotoR = null;
    target.tvHeatTakephotoL = null;
    target.tvHeatTakephotoR = null;
    target.stCommonCardName = null;
    target.stCommonCardAddress = null;
    target.tvHeatStatus = null;
    target.llStatus = null;
    target.etHeatIdnum = null;
    target.etHeatName = null;
    target.etHeatAd = null;
    target.etHeatPhone = null;
    target.etHeatAddress = null;
    target.tvHeatingReminder = null;
    target.title = null;
    target.ckSelect = null;
    target.layoutXY = null;

    // The listeners capture target, so they are removed from their views before the references are
    // dropped.
    tvCommonCardSwitchView.setOnClickListener(null);
    tvCommonCardSwitchView = null;
    rlHeatTakephotoLView.setOnClickListener(null);
    rlHeatTakephotoLView = null;
    btnCommonSubmitView.setOnClickListener(null);
    btnCommonSubmitView = null;
    rlHeatTakephotoRView.setOnClickListener(null);
    rlHeatTakephotoRView = null;
    tvNoticeNameView.setOnClickListener(null);
    tvNoticeNameView = null;

    // The base binding is unbound last, after this class has cleared its own bindings.
    super.unbind();
  }
}
