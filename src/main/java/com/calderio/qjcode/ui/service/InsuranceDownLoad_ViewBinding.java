/*
 * Binds the email field of the policy download screen and routes clicks on its send and download
 * views to the activity's onViewClicked. Those two clickable views are found only to attach
 * listeners, so they are stored locally and never written into the activity. unbind clears the
 * field, detaches both listeners and can be called only once.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class InsuranceDownLoad_ViewBinding extends BaseActivity_ViewBinding {
    private InsuranceDownLoad target;
    private View tvDetailSendView;
    private View tvDetailDownView;

    @UiThread
    public InsuranceDownLoad_ViewBinding(InsuranceDownLoad target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsuranceDownLoad_ViewBinding(final InsuranceDownLoad target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.etDetailMail = Utils.findRequiredViewAsType(source, R.id.et_detail_mail, "field 'etDetailMail'", EditText.class);
        // The description names only the method because no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.tv_detail_send, "method 'onViewClicked'");
        tvDetailSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_down, "method 'onViewClicked'");
        tvDetailDownView = view;
        // Uses the same debouncing listener as the send view, so a fast second tap on either view
        // is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InsuranceDownLoad target = this.target;
        // A repeated unbind throws instead of working on views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etDetailMail = null;

        // Detaching the listeners releases the references the anonymous listeners hold to the
        // activity.
        tvDetailSendView.setOnClickListener(null);
        tvDetailSendView = null;
        tvDetailDownView.setOnClickListener(null);
        tvDetailDownView = null;

        super.unbind();
    }
}
