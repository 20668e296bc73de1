/*
 * Wires a PaperPackApplyActivity to its layout by looking up every required view by id, storing
 * each in the activity's fields and routing clicks from eleven of them to the activity's single
 * onViewClicked(View) handler. Construction does all lookups and listener setup at once, so the
 * layout must contain every id or binding fails immediately. unbind() reverses the work: it clears
 * the activity's fields, detaches the click listeners it kept references to and then hands off to
 * the base photo-activity binding. Calling unbind() more than once is rejected.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BasePhotoActivity_ViewBinding;
import com.calderio.qjcode.custom.NestGridView;

public class PaperPackApplyActivity_ViewBinding extends BasePhotoActivity_ViewBinding {
  /**
   * Activity being bound; set in the constructor and cleared at the start of unbind(), so a null
   * value marks the bindings as already released.
   */
  private PaperPackApplyActivity target;

  /**
   * Views holding a click listener are kept separately from the activity's typed fields so
   * unbind() can still detach each listener after the activity's fields have been nulled.
   */
  private View tvPaperApplyTypeView;
  private View tvPaperApplyProaddressView;
  private View tvPaperApplyBusinessView;
  private View tvPaperApplyPracticeTimeView;
  private View btnCommonSubmitView;
  private View tvPaperApplyHandtimeView;
  private View tvTransferNoticeView;
  private View tvPaperApplyDeliveryView;
  private View btnPaperApplyAdddeviceView;
  private View tvGoverZjlxView;
  private View tvGoverQyxzView;

  /**
   * Convenience form that binds against the window's decor view, so ids are searched across the
   * whole window rather than a single subtree.
   */
  @UiThread
  public PaperPackApplyActivity_ViewBinding(PaperPackApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base binding is built first with the same target and root, so any views it binds exist
   * before this class looks up the activity-specific ones.
   */
  @UiThread
  public PaperPackApplyActivity_ViewBinding(final PaperPackApplyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Scratch reference reused for each clickable view: it is found once, cast into the activity
    // field, stored for unbind() and given a listener.
    View view;
    // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is absent,
    // using the quoted description; for example, a layout lacking rbt_paper_apply_device_l fails
    // here with a message naming 'rbtPaperApplyDeviceL'.
    target.rbtPaperApplyDeviceL = Utils.findRequiredViewAsType(source, R.id.rbt_paper_apply_device_l, "field 'rbtPaperApplyDeviceL'", RadioButton.class);
    target.rbtPaperApplyDeviceR = Utils.findRequiredViewAsType(source, R.id.rbt_paper_apply_device_r, "field 'rbtPaperApplyDeviceR'", RadioButton.class);
    target.rgpPaperApplyDevice = Utils.findRequiredViewAsType(source, R.id.rgp_paper_apply_device, "field 'rgpPaperApplyDevice'", RadioGroup.class);
    target.cboxTransferAgree = Utils.findRequiredViewAsType(source, R.id.cbox_transfer_agree, "field 'cboxTransferAgree'", CheckBox.class);
    // The plain lookup is split from the cast so the same untyped View can take a listener; the
    // description mentions both the field and the method because a missing id breaks both
    // bindings.
    view = Utils.findRequiredView(source, R.id.tv_paper_apply_type, "field 'tvPaperApplyType' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a layout change to another widget
    // type surfaces here at bind time rather than later in the activity.
    target.tvPaperApplyType = Utils.castView(view, R.id.tv_paper_apply_type, "field 'tvPaperApplyType'", TextView.class);
    tvPaperApplyTypeView = view;
    // DebouncingOnClickListener drops further debounced clicks until the main thread has posted
    // its re-enable step, so a quick double tap reaches onViewClicked once; every clickable view
    // below shares the same handler, which must tell views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input fields are bound without listeners; reading their contents is left to the activity.
    target.etPaperApplyUsername = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_username, "field 'etPaperApplyUsername'", EditText.class);
    target.etPaperApplyLinkname = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_linkname, "field 'etPaperApplyLinkname'", EditText.class);
    target.etPaperApplyLinkphone = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_linkphone, "field 'etPaperApplyLinkphone'", EditText.class);
    target.etPaperApplyProname = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_proname, "field 'etPaperApplyProname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_paper_apply_proaddress, "field 'tvPaperApplyProaddress' and method 'onViewClicked'");
    target.tvPaperApplyProaddress = Utils.castView(view, R.id.tv_paper_apply_proaddress, "field 'tvPaperApplyProaddress'", TextView.class);
    tvPaperApplyProaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paper_apply_business, "field 'tvPaperApplyBusiness' and method 'onViewClicked'");
    target.tvPaperApplyBusiness = Utils.castView(view, R.id.tv_paper_apply_business, "field 'tvPaperApplyBusiness'", TextView.class);
    tvPaperApplyBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paper_apply_practicetime, "field 'tvPaperApplyPracticeTime' and method 'onViewClicked'");
    target.tvPaperApplyPracticeTime = Utils.castView(view, R.id.tv_paper_apply_practicetime, "field 'tvPaperApplyPracticeTime'", TextView.class);
    tvPaperApplyPracticeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // NestGridView is the app's own grid type; the cast only succeeds if the layout declares
    // exactly this class or a subclass of it.
    target.gvPaperApplyDevice = Utils.findRequiredViewAsType(source, R.id.gv_paper_apply_device, "field 'gvPaperApplyDevice'", NestGridView.class);
    target.etPaperApplyDevicename = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_devicename, "field 'etPaperApplyDevicename'", EditText.class);
    target.etPaperApplyDevicetime = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_devicetime, "field 'etPaperApplyDevicetime'", EditText.class);
    // Submit button shares onViewClicked with the text views, so the handler receives the Button
    // itself as its argument when it is tapped.
    view = Utils.findRequiredView(source, R.id.btn_common_submit, "field 'btnCommonSubmit' and method 'onViewClicked'");
    target.btnCommonSubmit = Utils.castView(view, R.id.btn_common_submit, "field 'btnCommonSubmit'", Button.class);
    btnCommonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paper_apply_handtime, "field 'tvPaperApplyHandtime' and method 'onViewClicked'");
    target.tvPaperApplyHandtime = Utils.castView(view, R.id.tv_paper_apply_handtime, "field 'tvPaperApplyHandtime'", TextView.class);
    tvPaperApplyHandtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_notice, "field 'tvTransferNotice' and method 'onViewClicked'");
    target.tvTransferNotice = Utils.castView(view, R.id.tv_transfer_notice, "field 'tvTransferNotice'", TextView.class);
    tvTransferNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPaperApplyDetailaddress = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_detailaddress, "field 'etPaperApplyDetailaddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_paper_apply_delivery, "field 'tvPaperApplyDelivery' and method 'onViewClicked'");
    target.tvPaperApplyDelivery = Utils.castView(view, R.id.tv_paper_apply_delivery, "field 'tvPaperApplyDelivery'", TextView.class);
    tvPaperApplyDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPaperApplyGasVolume = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_gas_volume, "field 'etPaperApplyGasVolume'", EditText.class);
    target.etPaperApplyDevicenum = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_devicenum, "field 'etPaperApplyDevicenum'", EditText.class);
    // Add-device button, also routed to onViewClicked; it is stored in btnPaperApplyAdddeviceView
    // so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_paper_apply_adddevice, "field 'btnPaperApplyAdddevice' and method 'onViewClicked'");
    target.btnPaperApplyAdddevice = Utils.castView(view, R.id.btn_paper_apply_adddevice, "field 'btnPaperApplyAdddevice'", Button.class);
    btnPaperApplyAdddeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPaperApplyNumhouse = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_numhouse, "field 'etPaperApplyNumhouse'", EditText.class);
    target.etPaperApplyHighnum = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_highnum, "field 'etPaperApplyHighnum'", EditText.class);
    target.etPaperApplyVillanum = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_villanum, "field 'etPaperApplyVillanum'", EditText.class);
    // These layouts are only looked up, not clicked, and are presumably containers the activity
    // shows or hides; each is still required, so missing any one fails construction.
    target.llPaperApplyDevice = Utils.findRequiredViewAsType(source, R.id.ll_paper_apply_device, "field 'llPaperApplyDevice'", LinearLayout.class);
    target.llPaperTypeJy = Utils.findRequiredViewAsType(source, R.id.ll_paper_type_jy, "field 'llPaperTypeJy'", LinearLayout.class);
    target.llPaperTypeDevice = Utils.findRequiredViewAsType(source, R.id.ll_paper_type_device, "field 'llPaperTypeDevice'", LinearLayout.class);
    target.llPaperTypeHouse = Utils.findRequiredViewAsType(source, R.id.ll_paper_type_house, "field 'llPaperTypeHouse'", LinearLayout.class);
    target.llPaperDeviceStatistis = Utils.findRequiredViewAsType(source, R.id.ll_paper_device_statistis, "field 'llPaperDeviceStatistis'", LinearLayout.class);
    target.tvPaperDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_paper_device_num, "field 'tvPaperDeviceNum'", TextView.class);
    target.tvPaperDeviceAmount = Utils.findRequiredViewAsType(source, R.id.tv_paper_device_amount, "field 'tvPaperDeviceAmount'", TextView.class);
    target.llPaperApplyPhoto = Utils.findRequiredViewAsType(source, R.id.ll_paper_apply_photo, "field 'llPaperApplyPhoto'", LinearLayout.class);
    target.llPaperApplyProname = Utils.findRequiredViewAsType(source, R.id.ll_paper_apply_proname, "field 'llPaperApplyProname'", LinearLayout.class);
    target.llPaperApplyGasVolume = Utils.findRequiredViewAsType(source, R.id.ll_paper_apply_gas_volume, "field 'llPaperApplyGasVolume'", LinearLayout.class);
    target.llPaperTypeDeviceDetail = Utils.findRequiredViewAsType(source, R.id.ll_paper_type_device_detail, "field 'llPaperTypeDeviceDetail'", LinearLayout.class);
    target.zwbhLayout = Utils.findRequiredViewAsType(source, R.id.zwbhLayout, "field 'zwbhLayout'", LinearLayout.class);
    target.et_government = Utils.findRequiredViewAsType(source, R.id.et_government, "field 'et_government'", EditText.class);
    target.ll_paper_gover = Utils.findRequiredViewAsType(source, R.id.ll_paper_gover, "field 'll_paper_gover'", LinearLayout.class);
    // Same find, cast, store and listen sequence as the earlier clickable text views, applied to
    // tv_gover_zjlx.
    view = Utils.findRequiredView(source, R.id.tv_gover_zjlx, "field 'tv_gover_zjlx' and method 'onViewClicked'");
    target.tv_gover_zjlx = Utils.castView(view, R.id.tv_gover_zjlx, "field 'tv_gover_zjlx'", TextView.class);
    tvGoverZjlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_gover_number = Utils.findRequiredViewAsType(source, R.id.et_gover_number, "field 'et_gover_number'", EditText.class);
    // The id used for both the lookup and the cast must be the same value, because castView
    // reports errors against the id it is given.
    view = Utils.findRequiredView(source, com.calderio.mixcode.R.id.tv_gover_qyxz, "field 'tv_gover_qyxz' and method 'onViewClicked'");
    target.tv_gover_qyxz = Utils.castView(view, com.calderio.mixcode.R.id.tv_gover_qyxz, "field 'tv_gover_qyxz'", TextView.class);
    tvGoverQyxzView = view;
    // Final listener; after this point all eleven clickable views are wired and construction is
    // complete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run on the same instance only once; after it returns, the activity's bound fields are all
   * null and touching them will throw NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the rest of the method can still null
    // the activity's fields.
    PaperPackApplyActivity target = this.target;
    // A null target means unbind() already ran; failing loudly here prevents a second call from
    // dereferencing the now-null listener-view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so the guard above trips on a repeat call even if a later step
    // throws.
    this.target = null;

    // Every field assigned in the constructor is nulled so the activity no longer references views
    // from a layout that is being torn down.
    target.rbtPaperApplyDeviceL = null;
    target.rbtPaperApplyDeviceR = null;
    target.rgpPaperApplyDevice = null;
    target.cboxTransferAgree = null;
    target.tvPaperApplyType = null;
    target.etPaperApplyUsername = null;
    target.etPaperApplyLinkname = null;
    target.etPaperApplyLinkphone = null;
    target.etPaperApplyProname = null;
    target.tvPaperApplyProaddress = null;
    target.tvPaperApplyBusiness = null;
    target.tvPaperApplyPracticeTime = null;
    target.gvPaperApplyDevice = null;
    target.etPaperApplyDevicename = null;
    target.etPaperApplyDevicetime = null;
    target.btnCommonSubmit = null;
    target.tvPaperApplyHandtime = null;
    target.tvTransferNotice = null;
    target.etPaperApplyDetailaddress = null;
    target.tvPaperApplyDelivery = null;
    target.etPaperApplyGasVolume = null;
    target.etPaperApplyDevicenum = null;
    target.btnPaperApplyAdddevice = null;
    target.etPaperApplyNumhouse = null;
    target.etPaperApplyHighnum = null;
    target.etPaperApplyVillanum = null;
    target.llPaperApplyDevice = null;
    target.llPaperTypeJy = null;
    target.llPaperTypeDevice = null;
    target.llPaperTypeHouse = null;
    target.llPaperDeviceStatistis = null;
    target.tvPaperDeviceNum = null;
    target.tvPaperDeviceAmount = null;
    target.llPaperApplyPhoto = null;
    target.llPaperApplyProname = null;
    target.llPaperApplyGasVolume = null;
    target.llPaperTypeDeviceDetail = null;
    target.zwbhLayout = null;
    target.et_government = null;
    target.ll_paper_gover = null;
    target.tv_gover_zjlx = null;
    target.et_gover_number = null;
    target.tv_gover_qyxz = null;

    // Each listener is removed before its reference is dropped; the anonymous listeners hold the
    // activity, so leaving them on the views would keep the activity reachable through the view
    // tree.
    tvPaperApplyTypeView.setOnClickListener(null);
    tvPaperApplyTypeView = null;
    tvPaperApplyProaddressView.setOnClickListener(null);
    tvPaperApplyProaddressView = null;
    tvPaperApplyBusinessView.setOnClickListener(null);
    tvPaperApplyBusinessView = null;
    tvPaperApplyPracticeTimeView.setOnClickListener(null);
    tvPaperApplyPracticeTimeView = null;
    btnCommonSubmitView.setOnClickListener(null);
    btnCommonSubmitView = null;
    tvPaperApplyHandtimeView.setOnClickListener(null);
    tvPaperApplyHandtimeView = null;
    tvTransferNoticeView.setOnClickListener(null);
    tvTransferNoticeView = null;
    tvPaperApplyDeliveryView.setOnClickListener(null);
    tvPaperApplyDeliveryView = null;
    btnPaperApplyAdddeviceView.setOnClickListener(null);
    btnPaperApplyAdddeviceView = null;
    tvGoverZjlxView.setOnClickListener(null);
    tvGoverZjlxView = null;
    tvGoverQyxzView.setOnClickListener(null);
    tvGoverQyxzView = null;

    // Called last, after this class has released its own views, so the base binding's own unbind()
    // runs on a target this subclass has finished with.
    super.unbind();
  }
}
