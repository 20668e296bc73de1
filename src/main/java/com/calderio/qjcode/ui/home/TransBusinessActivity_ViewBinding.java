/*
 * Butter Knife view binding for the transfer business screen. It first lets
 * BaseBusinessActivity_ViewBinding bind the base views, then looks up each required view by id and
 * stores it in the matching activity field. It wires four views to the activity's single
 * onViewClicked handler through debouncing listeners. unbind reverses this: it nulls the activity
 * fields, detaches the listeners and drops the stored views, and only then releases the base
 * bindings. Construction and unbinding must happen on the UI thread, and unbind may run only once.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity_ViewBinding;
import com.calderio.qjcode.custom.MaxLengEdiText;

public class TransBusinessActivity_ViewBinding extends BaseBusinessActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private TransBusinessActivity target;

    /**
     * These views are kept only so unbind can detach their click listeners. Of these four, only
     * tvBusinessTime is also stored as a field on the activity.
     */
    private View tvBusinessTimeView;
    private View btnCommonSubmitView;
    private View tvCommonCardSwitchView;
    private View tvNoticeNameView;

    @UiThread
    public TransBusinessActivity_ViewBinding(TransBusinessActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransBusinessActivity_ViewBinding(final TransBusinessActivity target, View source) {
        // The base class binds its own views before this subclass binds its views.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field in its message, if
        // the id is absent from the layout or the view has another type.
        target.etBusinessName = Utils.findRequiredViewAsType(source, R.id.et_business_name, "field 'etBusinessName'", EditText.class);
        target.etBusinessAddress = Utils.findRequiredViewAsType(source, R.id.et_business_address, "field 'etBusinessAddress'", EditText.class);
        target.etBusinessPhone = Utils.findRequiredViewAsType(source, R.id.et_business_phone, "field 'etBusinessPhone'", EditText.class);
        target.etBusinessRemark = Utils.findRequiredViewAsType(source, R.id.et_business_remark, "field 'etBusinessRemark'", MaxLengEdiText.class);
        target.tvCommonCardNum = Utils.findRequiredViewAsType(source, R.id.tv_common_card_num, "field 'tvCommonCardNum'", TextView.class);
        // tv_business_time is fetched untyped first so that the same View can be cast into the
        // activity field and also given a click listener.
        View view = Utils.findRequiredView(source, R.id.tv_business_time, "field 'tvBusinessTime' and method 'onViewClicked'");
        target.tvBusinessTime = Utils.castView(view, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
        tvBusinessTimeView = view;
        // A DebouncingOnClickListener ignores further clicks until the main thread re-enables it,
        // so a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four click sources call the same method, so the passed view is the only
                // thing that tells which one was tapped.
                target.onViewClicked(p0);
            }
        });
        target.timeLl = Utils.findRequiredViewAsType(source, R.id.business_time_ll, "field 'timeLl'", LinearLayout.class);
        target.rdbBusinessTrans = Utils.findRequiredViewAsType(source, R.id.rdb_business_trans, "field 'rdbBusinessTrans'", RadioButton.class);
        target.rdbBusinessRepair = Utils.findRequiredViewAsType(source, R.id.rdb_business_repair, "field 'rdbBusinessRepair'", RadioButton.class);
        target.rgpBusiness = Utils.findRequiredViewAsType(source, R.id.rgp_business, "field 'rgpBusiness'", RadioGroup.class);
        target.ckSelect = Utils.findRequiredViewAsType(source, R.id.ckSelect, "field 'ckSelect'", CheckBox.class);
        target.layoutXY = Utils.findRequiredViewAsType(source, R.id.layoutXY, "field 'layoutXY'", LinearLayout.class);
        // The submit button, the card switch and the notice name are bound for clicks only. The
        // reused local is saved into its own field each time, so unbind can still reach each view.
        view = Utils.findRequiredView(source, R.id.btn_common_submit, "method 'onViewClicked'");
        btnCommonSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_common_card_switch, "method 'onViewClicked'");
        tvCommonCardSwitchView = view;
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
        TransBusinessActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields stops the activity from holding the view tree after
        // unbind.
        target.etBusinessName = null;
        target.etBusinessAddress = null;
        target.etBusinessPhone = null;
        target.etBusinessRemark = null;
        target.tvCommonCardNum = null;
        target.tvBusinessTime = null;
        target.timeLl = null;
        target.rdbBusinessTrans = null;
        target.rdbBusinessRepair = null;
        target.rgpBusiness = null;
        target.ckSelect = null;
        target.layoutXY = null;

        // Listeners are removed before the references are dropped, so the views no longer keep
        // anonymous listeners that point back at the activity.
        tvBusinessTimeView.setOnClickListener(null);
        tvBusinessTimeView = null;
        btnCommonSubmitView.setOnClickListener(null);
        btnCommonSubmitView = null;
        tvCommonCardSwitchView.setOnClickListener(null);
        tvCommonCardSwitchView = null;
        tvNoticeNameView.setOnClickListener(null);
        tvNoticeNameView = null;

        // Base bindings are released last, the reverse of the constructor, where they are bound
        // first.
        super.unbind();
    }
}
