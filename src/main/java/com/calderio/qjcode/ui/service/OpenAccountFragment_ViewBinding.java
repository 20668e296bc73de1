/*
 * Wires OpenAccountFragment to its layout by looking up each view by id and storing it in the
 * matching fragment field. The two photo tiles, the submit button and the t tile get debounced
 * click listeners that all forward to addClick, which tells them apart by view id. The clickable
 * views are also kept here so unbind can detach their listeners. unbind clears every field and
 * listener and may run only once per binding.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragment_ViewBinding;

public class OpenAccountFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which treats null as the already-unbound marker.
   */
  private OpenAccountFragment target;

  private View rlHeatTakephotoLView;

  private View rlHeatTakephotoRView;

  private View btnCommonSubmitView;

  private View rlHeatTakephotoTView;

  @UiThread
  public OpenAccountFragment_ViewBinding(final OpenAccountFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The description string names the field in that error message.
    target.openAccountName = Utils.findRequiredViewAsType(source, R.id.open_account_name, "field 'openAccountName'", EditText.class);
    target.openAccountTel = Utils.findRequiredViewAsType(source, R.id.open_account_tel, "field 'openAccountTel'", EditText.class);
    target.openAccountCode = Utils.findRequiredViewAsType(source, R.id.open_account_code, "field 'openAccountCode'", EditText.class);
    target.openAccountAddress = Utils.findRequiredViewAsType(source, R.id.open_account_address, "field 'openAccountAddress'", EditText.class);
    target.tvHeatTakephotoL = Utils.findRequiredViewAsType(source, R.id.tv_heat_takephoto_l, "field 'tvHeatTakephotoL'", TextView.class);
    target.imgHeatTakephotoL = Utils.findRequiredViewAsType(source, R.id.img_heat_takephoto_l, "field 'imgHeatTakephotoL'", ImageView.class);
    View view;
    // Looked up once, then cast for the fragment field and also kept as a plain View so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.rl_heat_takephoto_l, "field 'rlHeatTakephotoL' and method 'addClick'");
    target.rlHeatTakephotoL = Utils.castView(view, R.id.rl_heat_takephoto_l, "field 'rlHeatTakephotoL'", RelativeLayout.class);
    rlHeatTakephotoLView = view;
    // DebouncingOnClickListener drops a click arriving while an earlier one is still pending, so a
    // quick double tap runs addClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick(p0);
      }
    });
    target.tvHeatTakephotoR = Utils.findRequiredViewAsType(source, R.id.tv_heat_takephoto_r, "field 'tvHeatTakephotoR'", TextView.class);
    target.imgHeatTakephotoR = Utils.findRequiredViewAsType(source, R.id.img_heat_takephoto_r, "field 'imgHeatTakephotoR'", ImageView.class);
    target.imgHeatTakephotoT = Utils.findRequiredViewAsType(source, R.id.img_heat_takephoto_t, "field 'imgHeatTakephotoT'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_heat_takephoto_r, "field 'rlHeatTakephotoR' and method 'addClick'");
    target.rlHeatTakephotoR = Utils.castView(view, R.id.rl_heat_takephoto_r, "field 'rlHeatTakephotoR'", RelativeLayout.class);
    rlHeatTakephotoRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_common_submit, "field 'btnCommonSubmit' and method 'addClick'");
    target.btnCommonSubmit = Utils.castView(view, R.id.btn_common_submit, "field 'btnCommonSubmit'", Button.class);
    btnCommonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick(p0);
      }
    });
    target.openAccountReminder = Utils.findRequiredViewAsType(source, R.id.open_account_reminder, "field 'openAccountReminder'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.open_account_reminder_title, "field 'title'", TextView.class);
    // This tile has a click handler but no fragment field, so only the View is kept.
    view = Utils.findRequiredView(source, R.id.rl_heat_takephoto_t, "method 'addClick'");
    rlHeatTakephotoTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenAccountFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once its views are gone.
    target.openAccountName = null;
    target.openAccountTel = null;
    target.openAccountCode = null;
    target.openAccountAddress = null;
    target.tvHeatTakephotoL = null;
    target.imgHeatTakephotoL = null;
    target.rlHeatTakephotoL = null;
    target.tvHeatTakephotoR = null;
    target.imgHeatTakephotoR = null;
    target.imgHeatTakephotoT = null;
    target.rlHeatTakephotoR = null;
    target.btnCommonSubmit = null;
    target.openAccountReminder = null;
    target.title = null;

    // Removing the listeners stops clicks from reaching a fragment whose bindings are cleared.
    rlHeatTakephotoLView.setOnClickListener(null);
    rlHeatTakephotoLView = null;
    rlHeatTakephotoRView.setOnClickListener(null);
    rlHeatTakephotoRView = null;
    btnCommonSubmitView.setOnClickListener(null);
    btnCommonSubmitView = null;
    rlHeatTakephotoTView.setOnClickListener(null);
    rlHeatTakephotoTView = null;

    // Base-class bindings are released after this class's own.
    super.unbind();
  }
}
