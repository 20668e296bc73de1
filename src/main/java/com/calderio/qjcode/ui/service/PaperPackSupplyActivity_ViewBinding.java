/*
 * Binds views from the activity's layout to fields of PaperPackSupplyActivity, and sends clicks on
 * nine of those views to its single onViewClicked method. The constructor runs the base binding
 * first. It then looks up each id under a root view and stores the result in the matching target
 * field; for clickable views it also keeps its own reference and attaches a debouncing listener.
 * unbind reverses this in the opposite order: it nulls the target fields, detaches the listeners
 * and then calls the base unbind. It may run only once per binding.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BasePhotoActivity_ViewBinding;
import com.calderio.qjcode.custom.NestGridView;

public class PaperPackSupplyActivity_ViewBinding extends BasePhotoActivity_ViewBinding {
    /**
     * Non-null from construction until unbind. unbind also uses it as its "already cleared" check,
     * so it is set to null exactly once.
     */
    private PaperPackSupplyActivity target;

    /**
     * These nine references exist only so that unbind can detach click listeners. By then the
     * matching target fields have already been nulled, so these are the only remaining handles to
     * those views.
     */
    private View proaddressViewRef;
    private View businessViewRef;
    private View practicetimeViewRef;
    private View adddeviceViewRef;
    private View handtimeViewRef;
    private View deliveryViewRef;
    private View submitViewRef;
    private View zjlxViewRef;
    private View qyxzViewRef;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The activity's content must already be set, or the first required lookup throws.
     */
    @UiThread
    public PaperPackSupplyActivity_ViewBinding(PaperPackSupplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaperPackSupplyActivity_ViewBinding(final PaperPackSupplyActivity target, View source) {
        // The base binding fills its own fields from the same root before any field of this
        // subclass is assigned.
        super(target, source);

        this.target = target;

        // Reused for each clickable view, so the same View instance is both cast into the target
        // field and given the listener.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted text names the field in that error message.
        target.stvPaperType = Utils.findRequiredViewAsType(source, R.id.stv_paper_type, "field 'stvPaperType'", SuperTextView.class);
        target.etPaperApplyUsername = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_username, "field 'etPaperApplyUsername'", EditText.class);
        target.etPaperApplyLinkname = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_linkname, "field 'etPaperApplyLinkname'", EditText.class);
        target.etPaperApplyLinkphone = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_linkphone, "field 'etPaperApplyLinkphone'", EditText.class);
        target.etPaperApplyProname = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_proname, "field 'etPaperApplyProname'", EditText.class);
        target.llPaperApplyProname = Utils.findRequiredViewAsType(source, R.id.ll_paper_apply_proname, "field 'llPaperApplyProname'", LinearLayout.class);
        // For clickable views, lookup and cast are split. The uncast View is kept for the
        // listener, and castView checks the type using the same description.
        view = Utils.findRequiredView(source, R.id.tv_paper_apply_proaddress, "field 'tvPaperApplyProaddress' and method 'onViewClicked'");
        target.tvPaperApplyProaddress = Utils.castView(view, R.id.tv_paper_apply_proaddress, "field 'tvPaperApplyProaddress'", TextView.class);
        proaddressViewRef = view;
        // Debouncing listeners ignore a click that arrives while an earlier debounced click has
        // not yet been reset. Two quick taps on different bound views can therefore trigger only
        // the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through because all nine listeners call the same
                // method, which must tell the sources apart by the view, for example by its id.
                target.onViewClicked(p0);
            }
        });
        // Plain fields between click bindings need no listener, so no reference is kept for them.
        target.etPaperApplyDetailaddress = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_detailaddress, "field 'etPaperApplyDetailaddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_paper_apply_business, "field 'tvPaperApplyBusiness' and method 'onViewClicked'");
        target.tvPaperApplyBusiness = Utils.castView(view, R.id.tv_paper_apply_business, "field 'tvPaperApplyBusiness'", TextView.class);
        businessViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paper_apply_practicetime, "field 'tvPaperApplyPracticetime' and method 'onViewClicked'");
        target.tvPaperApplyPracticetime = Utils.castView(view, R.id.tv_paper_apply_practicetime, "field 'tvPaperApplyPracticetime'", TextView.class);
        practicetimeViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPaperTypeJy = Utils.findRequiredViewAsType(source, R.id.ll_paper_type_jy, "field 'llPaperTypeJy'", LinearLayout.class);
        target.rbtPaperApplyDeviceL = Utils.findRequiredViewAsType(source, R.id.rbt_paper_apply_device_l, "field 'rbtPaperApplyDeviceL'", RadioButton.class);
        target.rbtPaperApplyDeviceR = Utils.findRequiredViewAsType(source, R.id.rbt_paper_apply_device_r, "field 'rbtPaperApplyDeviceR'", RadioButton.class);
        target.rgpPaperApplyDevice = Utils.findRequiredViewAsType(source, R.id.rgp_paper_apply_device, "field 'rgpPaperApplyDevice'", RadioGroup.class);
        target.gvPaperApplyDevice = Utils.findRequiredViewAsType(source, R.id.gv_paper_apply_device, "field 'gvPaperApplyDevice'", NestGridView.class);
        target.etPaperApplyDevicename = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_devicename, "field 'etPaperApplyDevicename'", EditText.class);
        target.etPaperApplyDevicetime = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_devicetime, "field 'etPaperApplyDevicetime'", EditText.class);
        target.etPaperApplyDevicenum = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_devicenum, "field 'etPaperApplyDevicenum'", EditText.class);
        // A Button is bound the same way as the clickable TextViews; only the class given to
        // castView differs.
        view = Utils.findRequiredView(source, R.id.btn_paper_apply_adddevice, "field 'btnPaperApplyAdddevice' and method 'onViewClicked'");
        target.btnPaperApplyAdddevice = Utils.castView(view, R.id.btn_paper_apply_adddevice, "field 'btnPaperApplyAdddevice'", Button.class);
        adddeviceViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPaperApplyDevice = Utils.findRequiredViewAsType(source, R.id.ll_paper_apply_device, "field 'llPaperApplyDevice'", LinearLayout.class);
        target.tvPaperDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_paper_device_num, "field 'tvPaperDeviceNum'", TextView.class);
        target.tvPaperDeviceAmount = Utils.findRequiredViewAsType(source, R.id.tv_paper_device_amount, "field 'tvPaperDeviceAmount'", TextView.class);
        target.llPaperDeviceStatistis = Utils.findRequiredViewAsType(source, R.id.ll_paper_device_statistis, "field 'llPaperDeviceStatistis'", LinearLayout.class);
        target.etPaperApplyGasVolume = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_gas_volume, "field 'etPaperApplyGasVolume'", EditText.class);
        target.llPaperApplyGasVolume = Utils.findRequiredViewAsType(source, R.id.ll_paper_apply_gas_volume, "field 'llPaperApplyGasVolume'", LinearLayout.class);
        target.llPaperTypeDevice = Utils.findRequiredViewAsType(source, R.id.ll_paper_type_device, "field 'llPaperTypeDevice'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_paper_apply_handtime, "field 'tvPaperApplyHandtime' and method 'onViewClicked'");
        target.tvPaperApplyHandtime = Utils.castView(view, R.id.tv_paper_apply_handtime, "field 'tvPaperApplyHandtime'", TextView.class);
        handtimeViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paper_apply_delivery, "field 'tvPaperApplyDelivery' and method 'onViewClicked'");
        target.tvPaperApplyDelivery = Utils.castView(view, R.id.tv_paper_apply_delivery, "field 'tvPaperApplyDelivery'", TextView.class);
        deliveryViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPaperApplyNumhouse = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_numhouse, "field 'etPaperApplyNumhouse'", EditText.class);
        target.etPaperApplyHighnum = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_highnum, "field 'etPaperApplyHighnum'", EditText.class);
        target.etPaperApplyVillanum = Utils.findRequiredViewAsType(source, R.id.et_paper_apply_villanum, "field 'etPaperApplyVillanum'", EditText.class);
        target.llPaperTypeHouse = Utils.findRequiredViewAsType(source, R.id.ll_paper_type_house, "field 'llPaperTypeHouse'", LinearLayout.class);
        target.llPaperApplyPhoto = Utils.findRequiredViewAsType(source, R.id.ll_paper_apply_photo, "field 'llPaperApplyPhoto'", LinearLayout.class);
        // The submit button goes through the same shared onViewClicked as every other clickable
        // view here.
        view = Utils.findRequiredView(source, R.id.btn_common_submit, "field 'btnCommonSubmit' and method 'onViewClicked'");
        target.btnCommonSubmit = Utils.castView(view, R.id.btn_common_submit, "field 'btnCommonSubmit'", Button.class);
        submitViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPaperTypeDeviceDetail = Utils.findRequiredViewAsType(source, R.id.ll_paper_type_device_detail, "field 'llPaperTypeDeviceDetail'", LinearLayout.class);
        target.zwbhLayout = Utils.findRequiredViewAsType(source, R.id.zwbhLayout, "field 'zwbhLayout'", LinearLayout.class);
        target.et_government = Utils.findRequiredViewAsType(source, R.id.et_government, "field 'et_government'", EditText.class);
        target.ll_paper_gover = Utils.findRequiredViewAsType(source, R.id.ll_paper_gover, "field 'll_paper_gover'", LinearLayout.class);
        // Clickable like the others, but its field keeps the underscore name used in the layout.
        view = Utils.findRequiredView(source, R.id.tv_gover_zjlx, "field 'tv_gover_zjlx' and method 'onViewClicked'");
        target.tv_gover_zjlx = Utils.castView(view, R.id.tv_gover_zjlx, "field 'tv_gover_zjlx'", TextView.class);
        zjlxViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_gover_number = Utils.findRequiredViewAsType(source, R.id.et_gover_number, "field 'et_gover_number'", EditText.class);
        // This id is taken from com.calderio.mixcode.R, not from this package's R.
        view = Utils.findRequiredView(source, com.calderio.mixcode.R.id.tv_gover_qyxz, "field 'tv_gover_qyxz' and method 'onViewClicked'");
        // The cast must use the same id as the lookup in the previous statement, so any type error
        // reports the id that was actually searched.
        target.tv_gover_qyxz = Utils.castView(view, com.calderio.mixcode.R.id.tv_gover_qyxz, "field 'tv_gover_qyxz'", TextView.class);
        qyxzViewRef = view;
        // This is the last listener attached. Its reference is released last in unbind, in the
        // same order used here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases everything the constructor set up. It must not be called twice, and the target must
     * not use its bound fields afterwards.
     */
    @Override
    public void unbind() {
        // A local copy lets the method clear this.target first and still null the activity's
        // fields through the copy.
        PaperPackSupplyActivity target = this.target;
        // A second call to unbind reaches this point with target already null and fails instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field is touched. If a later step throws, a repeated call still fails
        // here instead of running again.
        this.target = null;

        // After this block the activity holds no reference to any view bound by this class. Code
        // in the activity that reads these fields later will see null.
        target.stvPaperType = null;
        target.etPaperApplyUsername = null;
        target.etPaperApplyLinkname = null;
        target.etPaperApplyLinkphone = null;
        target.etPaperApplyProname = null;
        target.llPaperApplyProname = null;
        target.tvPaperApplyProaddress = null;
        target.etPaperApplyDetailaddress = null;
        target.tvPaperApplyBusiness = null;
        target.tvPaperApplyPracticetime = null;
        target.llPaperTypeJy = null;
        target.rbtPaperApplyDeviceL = null;
        target.rbtPaperApplyDeviceR = null;
        target.rgpPaperApplyDevice = null;
        target.gvPaperApplyDevice = null;
        target.etPaperApplyDevicename = null;
        target.etPaperApplyDevicetime = null;
        target.etPaperApplyDevicenum = null;
        target.btnPaperApplyAdddevice = null;
        target.llPaperApplyDevice = null;
        target.tvPaperDeviceNum = null;
        target.tvPaperDeviceAmount = null;
        target.llPaperDeviceStatistis = null;
        target.etPaperApplyGasVolume = null;
        target.llPaperApplyGasVolume = null;
        target.llPaperTypeDevice = null;
        target.tvPaperApplyHandtime = null;
        target.tvPaperApplyDelivery = null;
        target.etPaperApplyNumhouse = null;
        target.etPaperApplyHighnum = null;
        target.etPaperApplyVillanum = null;
        target.llPaperTypeHouse = null;
        target.llPaperApplyPhoto = null;
        target.btnCommonSubmit = null;
        target.llPaperTypeDeviceDetail = null;
        target.zwbhLayout = null;
        target.et_government = null;
        target.ll_paper_gover = null;
        target.tv_gover_zjlx = null;
        target.et_gover_number = null;
        target.tv_gover_qyxz = null;

        // Each anonymous listener captures the target activity. Removing it stops a surviving view
        // from keeping the activity reachable after unbind.
        proaddressViewRef.setOnClickListener(null);
        // Dropping the reference means this binding object no longer holds the view either.
        proaddressViewRef = null;
        businessViewRef.setOnClickListener(null);
        businessViewRef = null;
        practicetimeViewRef.setOnClickListener(null);
        practicetimeViewRef = null;
        adddeviceViewRef.setOnClickListener(null);
        adddeviceViewRef = null;
        handtimeViewRef.setOnClickListener(null);
        handtimeViewRef = null;
        deliveryViewRef.setOnClickListener(null);
        deliveryViewRef = null;
        submitViewRef.setOnClickListener(null);
        submitViewRef = null;
        zjlxViewRef.setOnClickListener(null);
        zjlxViewRef = null;
        qyxzViewRef.setOnClickListener(null);
        qyxzViewRef = null;

        // Called last, mirroring the constructor. The base binding clears its own fields only
        // after every field of this subclass has been released.
        super.unbind();
    }
}
