/*
 * Binds the insurance detail screen's views into the activity's fields, looking each id up under
 * one source view. It also routes clicks on the submit button and the download text to the
 * activity's single onViewClicked method. Every lookup is required, so the layout must already
 * hold each id with a compatible type. If one is missing or has the wrong type, construction fails
 * with an exception that names the field. unbind reverses the work: it clears the fields, detaches
 * both listeners and then lets the base class clean up. It can run only once per instance.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

public class InsuranceDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound. It is set to null by unbind, and that null is what marks the
     * bindings as already cleared.
     */
    private InsuranceDetailActivity target;
    /**
     * The clickable views are kept here as well as in the activity's fields, so unbind can still
     * reach them to remove their listeners.
     */
    private View tvDownloadView;
    private View btnCommonSubmitView;

    @UiThread
    public InsuranceDetailActivity_ViewBinding(InsuranceDetailActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsuranceDetailActivity_ViewBinding(final InsuranceDetailActivity target, View source) {
        // The base binding is built first from the same source, so the shared screen parts are
        // bound before this screen's own views.
        super(target, source);
        this.target = target;

        View view;
        // The quoted description only shows up in the exception message when the lookup fails.
        target.detailExpandtv = Utils.findRequiredViewAsType(source, R.id.detail_expandtv, "field 'detailExpandtv'", ExpandableTextView.class);
        target.detailLogo = Utils.findRequiredViewAsType(source, R.id.detail_logo, "field 'detailLogo'", ImageView.class);
        target.detailName = Utils.findRequiredViewAsType(source, R.id.detail_name, "field 'detailName'", TextView.class);
        target.detailNameDetail = Utils.findRequiredViewAsType(source, R.id.detail_name_detail, "field 'detailNameDetail'", TextView.class);
        target.detailId = Utils.findRequiredViewAsType(source, R.id.detail_id, "field 'detailId'", TextView.class);
        target.detailCard = Utils.findRequiredViewAsType(source, R.id.detail_card, "field 'detailCard'", TextView.class);
        target.detailCardAddress = Utils.findRequiredViewAsType(source, R.id.detail_card_address, "field 'detailCardAddress'", TextView.class);
        target.detailStart = Utils.findRequiredViewAsType(source, R.id.detail_start, "field 'detailStart'", SuperTextView.class);
        target.detailEnd = Utils.findRequiredViewAsType(source, R.id.detail_end, "field 'detailEnd'", SuperTextView.class);
        target.detailMoney = Utils.findRequiredViewAsType(source, R.id.detail_money, "field 'detailMoney'", SuperTextView.class);
        target.detailPhone = Utils.findRequiredViewAsType(source, R.id.detail_phone, "field 'detailPhone'", SuperTextView.class);
        // The view is first fetched as a plain View so that one reference can be cast into the
        // field and also given the click listener.
        view = Utils.findRequiredView(source, R.id.btn_common_submit, "field 'btnCommonSubmit' and method 'onViewClicked'");
        target.btnCommonSubmit = Utils.castView(view, R.id.btn_common_submit, "field 'btnCommonSubmit'", Button.class);
        btnCommonSubmitView = view;
        // The debouncing listener drops a click that arrives before the previous debounced click
        // has been handled on the main thread, which stops double submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views call the same method, and the activity tells them apart by
                // view id.
                target.onViewClicked(p0);
            }
        });
        target.detailImgStatus = Utils.findRequiredViewAsType(source, R.id.detail_img_status, "field 'detailImgStatus'", ImageView.class);
        target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
        target.detailIdtype = Utils.findRequiredViewAsType(source, R.id.detail_idtype, "field 'detailIdtype'", SuperTextView.class);
        target.detailIdnum = Utils.findRequiredViewAsType(source, R.id.detail_idnum, "field 'detailIdnum'", SuperTextView.class);
        target.detailUserName = Utils.findRequiredViewAsType(source, R.id.detail_userName, "field 'detailUserName'", SuperTextView.class);
        target.detailUserTel = Utils.findRequiredViewAsType(source, R.id.detail_userTel, "field 'detailUserTel'", SuperTextView.class);
        target.detailInsuredIdType = Utils.findRequiredViewAsType(source, R.id.detail_insuredIdType, "field 'detailInsuredIdType'", SuperTextView.class);
        target.detailInsuredIdNo = Utils.findRequiredViewAsType(source, R.id.detail_insuredIdNo, "field 'detailInsuredIdNo'", SuperTextView.class);
        target.detailInsuredName = Utils.findRequiredViewAsType(source, R.id.detail_insuredName, "field 'detailInsuredName'", SuperTextView.class);
        target.detailInsuredTel = Utils.findRequiredViewAsType(source, R.id.detail_insuredTel, "field 'detailInsuredTel'", SuperTextView.class);
        target.detailAmount = Utils.findRequiredViewAsType(source, R.id.detail_amount, "field 'detailAmount'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        tvDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InsuranceDetailActivity target = this.target;
        // A second unbind throws here instead of failing later on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before any other work, so the guard above also catches a
        // repeated call.
        this.target = null;

        target.detailExpandtv = null;
        target.detailLogo = null;
        target.detailName = null;
        target.detailNameDetail = null;
        target.detailId = null;
        target.detailCard = null;
        target.detailCardAddress = null;
        target.detailStart = null;
        target.detailEnd = null;
        target.detailMoney = null;
        target.detailPhone = null;
        target.btnCommonSubmit = null;
        target.detailImgStatus = null;
        target.llState = null;
        target.detailIdtype = null;
        target.detailIdnum = null;
        target.detailUserName = null;
        target.detailUserTel = null;
        target.detailInsuredIdType = null;
        target.detailInsuredIdNo = null;
        target.detailInsuredName = null;
        target.detailInsuredTel = null;
        target.detailAmount = null;
        target.tvDownload = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the old
        // activity.
        btnCommonSubmitView.setOnClickListener(null);
        btnCommonSubmitView = null;
        tvDownloadView.setOnClickListener(null);
        tvDownloadView = null;

        // The base class is unbound last, after this screen's own bindings are gone.
        super.unbind();
    }
}
