/*
 * Binds SelfReadHyActivity's view fields and click handlers to a view tree and releases them
 * again. The constructor first lets the base binding bind its own views, then looks up each
 * required view by ID, assigns it to the activity's field and, for the clickable ones, attaches a
 * debounced listener that forwards to the single target.onViewClicked handler. It keeps its own
 * references to every clickable view so unbind can detach the listeners later. Each instance must
 * be constructed once and unbound once; unbind clears the activity's fields, removes the listeners
 * and finally hands off to the base unbind.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity_ViewBinding;

public class SelfReadHyActivity_ViewBinding extends BaseBusinessActivity_ViewBinding {
  /**
   * Activity being bound; set to null by unbind, so a null value means the bindings are already
   * gone.
   */
  private SelfReadHyActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the QR scan, submit and count
   * views have no matching field on the activity.
   */
  private View imgSelfTakephotoView;
  private View tvCommonCardSwitchView;
  private View rlSelfTakephotoView;
  private View imgSelfQrscanView;
  private View btnCommonSubmitView;
  private View tvSelfCountView;

  @UiThread
  public SelfReadHyActivity_ViewBinding(SelfReadHyActivity target) {
    // Uses the window's decor view as the search root, so IDs resolve anywhere in the activity
    // window, including views in the base layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfReadHyActivity_ViewBinding(final SelfReadHyActivity target, View source) {
    // The base binding runs first, so its views are already bound when this class starts.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing, and the description string becomes part of
    // that error message.
    view = Utils.findRequiredView(source, R.id.img_self_takephoto, "field 'imgSelfTakephoto' and method 'onViewClicked'");
    target.imgSelfTakephoto = Utils.castView(view, R.id.img_self_takephoto, "field 'imgSelfTakephoto'", ImageView.class);
    imgSelfTakephotoView = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this one method, which has to tell them apart by view ID.
        target.onViewClicked(p0);
      }
    });
    target.tvSelfTakephoto = Utils.findRequiredViewAsType(source, R.id.tv_self_takephoto, "field 'tvSelfTakephoto'", TextView.class);
    target.tvCommonCardNum = Utils.findRequiredViewAsType(source, R.id.tv_common_card_num, "field 'tvCommonCardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_card_switch, "field 'tvCommonCardSwitch' and method 'onViewClicked'");
    target.tvCommonCardSwitch = Utils.castView(view, R.id.tv_common_card_switch, "field 'tvCommonCardSwitch'", TextView.class);
    tvCommonCardSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stSelfStatus = Utils.findRequiredViewAsType(source, R.id.st_self_status, "field 'stSelfStatus'", SuperTextView.class);
    target.stSelfDate = Utils.findRequiredViewAsType(source, R.id.st_self_date, "field 'stSelfDate'", SuperTextView.class);
    target.stSelfNum = Utils.findRequiredViewAsType(source, R.id.st_self_num, "field 'stSelfNum'", SuperTextView.class);
    target.etSelfReadvalue = Utils.findRequiredViewAsType(source, R.id.et_self_readvalue, "field 'etSelfReadvalue'", EditText.class);
    // The et_ ID is bound as a TextView; the type check passes whether the layout holds a TextView
    // or an EditText, because EditText extends TextView.
    target.tvSelfThisGas = Utils.findRequiredViewAsType(source, R.id.et_self_this_gas, "field 'tvSelfThisGas'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_self_takephoto, "field 'rlSelfTakephoto' and method 'onViewClicked'");
    target.rlSelfTakephoto = Utils.castView(view, R.id.rl_self_takephoto, "field 'rlSelfTakephoto'", RelativeLayout.class);
    rlSelfTakephotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelfEstimate = Utils.findRequiredViewAsType(source, R.id.tv_self_estimate, "field 'tvSelfEstimate'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.ll_self_content, "field 'content'", LinearLayout.class);
    target.thisGas = Utils.findRequiredViewAsType(source, R.id.ll_self_this_gas, "field 'thisGas'", LinearLayout.class);
    target.selfCount = Utils.findRequiredViewAsType(source, R.id.ll_self_count, "field 'selfCount'", LinearLayout.class);
    // Bound only for its click listener; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.img_self_qrscan, "method 'onViewClicked'");
    imgSelfQrscanView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_self_count, "method 'onViewClicked'");
    tvSelfCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfReadHyActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelfTakephoto = null;
    target.tvSelfTakephoto = null;
    target.tvCommonCardNum = null;
    target.tvCommonCardSwitch = null;
    target.stSelfStatus = null;
    target.stSelfDate = null;
    target.stSelfNum = null;
    target.etSelfReadvalue = null;
    target.tvSelfThisGas = null;
    target.rlSelfTakephoto = null;
    target.tvSelfEstimate = null;
    target.content = null;
    target.thisGas = null;
    target.selfCount = null;

    // Detaching the listeners matters because each anonymous listener captures the activity, so
    // the views would otherwise keep it reachable.
    imgSelfTakephotoView.setOnClickListener(null);
    imgSelfTakephotoView = null;
    tvCommonCardSwitchView.setOnClickListener(null);
    tvCommonCardSwitchView = null;
    rlSelfTakephotoView.setOnClickListener(null);
    rlSelfTakephotoView = null;
    imgSelfQrscanView.setOnClickListener(null);
    imgSelfQrscanView = null;
    btnCommonSubmitView.setOnClickListener(null);
    btnCommonSubmitView = null;
    tvSelfCountView.setOnClickListener(null);
    tvSelfCountView = null;

    // The base unbind runs last, mirroring the constructor, where the base binding ran first.
    super.unbind();
  }
}
