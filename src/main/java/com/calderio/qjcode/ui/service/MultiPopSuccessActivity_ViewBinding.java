/*
 * Binds MultiPopSuccessActivity's submit button and routes its clicks to the no-argument
 * onViewClicked(), after the BaseActivity binding has bound the shared views. unbind clears the
 * field and listener, then releases the base binding; a second call throws.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class MultiPopSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MultiPopSuccessActivity target;

    private View view2131361897;

    @UiThread
    public MultiPopSuccessActivity_ViewBinding(MultiPopSuccessActivity target) {
        // Using the decor view makes the lookup cover the whole window, so setContentView must
        // have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultiPopSuccessActivity_ViewBinding(final MultiPopSuccessActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_common_submit, "field 'btnCommonSubmit' and method 'onViewClicked'");
        target.btnCommonSubmit = Utils.castView(view, R.id.btn_common_submit, "field 'btnCommonSubmit'", Button.class);
        view2131361897 = view;
        // The handler takes no view, so the clicked view is dropped; this button is the only click
        // source bound here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MultiPopSuccessActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the target first marks the binding as spent before the fields are reset.
        this.target = null;

        target.btnCommonSubmit = null;

        view2131361897.setOnClickListener(null);
        view2131361897 = null;

        super.unbind();
    }
}
