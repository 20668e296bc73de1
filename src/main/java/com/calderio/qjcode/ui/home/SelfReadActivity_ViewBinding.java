/*
 * Binds the views of a SelfReadActivity layout to the activity's fields and sends clicks from
 * seven views to its single onViewClicked method. The constructor looks up each view by id under a
 * root view, casts it when a field receives it, and keeps a private reference to every clickable
 * view. unbind clears the target's fields and detaches those listeners. The superclass binding
 * runs first when binding and last when unbinding. unbind may run only once after construction,
 * because a second call finds target already null and throws.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Extends the base binding so that the fields declared on the base activity are bound by the
 * superclass and only this screen's views are bound here.
 */
public class SelfReadActivity_ViewBinding extends BaseBusinessActivity_ViewBinding {
  /**
   * Held so that unbind can reach the activity's fields. Setting it to null in unbind is also how
   * a repeated unbind is detected.
   */
  private SelfReadActivity target;

  /**
   * Each of these seven fields exists only so that unbind can remove the click listener. Three of
   * them (QR scan, count and notice name) are bound for clicks alone and have no matching field on
   * the target.
   */
  private View imgSelfTakephotoView;
  private View tvCommonCardSwitchView;
  private View rlSelfTakephotoView;
  private View btnCommonSubmitView;
  private View imgSelfQrscanView;
  private View tvSelfCountView;
  private View tvNoticeNameView;

  @UiThread
  public SelfReadActivity_ViewBinding(SelfReadActivity target) {
    // Searches the window's decor view, so every id in the window content can be found. The
    // activity's content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfReadActivity_ViewBinding(final SelfReadActivity target, View source) {
    // Binds the base activity's views before this class's own views, which is the reverse of the
    // order in unbind.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the hierarchy. The quoted description goes
    // into that error message and names the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.img_self_takephoto, "field 'imgSelfTakephoto' and method 'onViewClicked'");
    target.imgSelfTakephoto = Utils.castView(view, R.id.img_self_takephoto, "field 'imgSelfTakephoto'", ImageView.class);
    imgSelfTakephotoView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and then forwards the
    // view to onViewClicked, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // only fill a field and have no click handler.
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
    view = Utils.findRequiredView(source, R.id.btn_common_submit, "field 'btnCommonSubmit' and method 'onViewClicked'");
    target.btnCommonSubmit = Utils.castView(view, R.id.btn_common_submit, "field 'btnCommonSubmit'", Button.class);
    btnCommonSubmitView = view;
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
    target.ckSelect = Utils.findRequiredViewAsType(source, R.id.ckSelect, "field 'ckSelect'", CheckBox.class);
    target.layoutXY = Utils.findRequiredViewAsType(source, R.id.layoutXY, "field 'layoutXY'", LinearLayout.class);
    // Bound for its click only, so the view is never cast and no target field is set.
    view = Utils.findRequiredView(source, R.id.img_self_qrscan, "method 'onViewClicked'");
    imgSelfQrscanView = view;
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
    SelfReadActivity target = this.target;
    // Guards against a second unbind, or an unbind with no successful binding, by failing loudly
    // instead of throwing a null pointer error later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that the binding stops referring to the activity even if a later step
    // fails.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be garbage-collected. Any use of these
    // fields after unbind then fails fast with a null pointer.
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
    target.btnCommonSubmit = null;
    target.tvSelfEstimate = null;
    target.content = null;
    target.thisGas = null;
    target.selfCount = null;
    target.ckSelect = null;
    target.layoutXY = null;

    // Each anonymous listener holds the activity, so removing it breaks the view-to-activity
    // reference before the stored view is dropped.
    imgSelfTakephotoView.setOnClickListener(null);
    imgSelfTakephotoView = null;
    tvCommonCardSwitchView.setOnClickListener(null);
    tvCommonCardSwitchView = null;
    rlSelfTakephotoView.setOnClickListener(null);
    rlSelfTakephotoView = null;
    btnCommonSubmitView.setOnClickListener(null);
    btnCommonSubmitView = null;
    imgSelfQrscanView.setOnClickListener(null);
    imgSelfQrscanView = null;
    tvSelfCountView.setOnClickListener(null);
    tvSelfCountView = null;
    tvNoticeNameView.setOnClickListener(null);
    tvNoticeNameView = null;

    // The base bindings are released last, mirroring the constructor's order.
    super.unbind();
  }
}
