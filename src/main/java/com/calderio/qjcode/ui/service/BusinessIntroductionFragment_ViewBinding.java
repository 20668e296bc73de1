/*
 * Binds the fragment's ProgressWebView field from the given root view and clears it on unbind.
 * There is only a constructor that takes an explicit source view. The lookup is required, so a
 * layout without the id throws during binding.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragment_ViewBinding;
import com.calderio.qjcode.custom.ProgressWebView;

public class BusinessIntroductionFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BusinessIntroductionFragment target;

    @UiThread
    public BusinessIntroductionFragment_ViewBinding(BusinessIntroductionFragment target, View source) {
        super(target, source);

        this.target = target;

        target.wvBusinessIntroduct = Utils.findRequiredViewAsType(source, R.id.wv_business_introduct, "field 'wvBusinessIntroduct'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        BusinessIntroductionFragment target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the field drops the web view reference before the base bindings are cleared.
        target.wvBusinessIntroduct = null;

        super.unbind();
    }
}
