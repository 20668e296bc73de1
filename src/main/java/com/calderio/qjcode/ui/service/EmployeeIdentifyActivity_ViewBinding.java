/*
 * Binds the code field and the submit button, and attaches a debouncing click listener that
 * forwards to onViewClicked. The button view is kept in submitView so that unbind can remove the
 * listener. Without that, the listener would keep its reference to target after unbind.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class EmployeeIdentifyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EmployeeIdentifyActivity target;

    private View submitView;

    @UiThread
    public EmployeeIdentifyActivity_ViewBinding(EmployeeIdentifyActivity target) {
        // When built from the activity alone, views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmployeeIdentifyActivity_ViewBinding(final EmployeeIdentifyActivity target,
                                                View source) {
        super(target, source);

        this.target = target;

        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);

        // The error text names both the field and the click method, so a missing id reports both
        // as the users of this view.
        View viewSbumit = Utils.findRequiredView(source, R.id.btn_common_submit, "field 'btnCommonSubmit' and method 'onViewClicked'");
        target.btnCommonSubmit = Utils.castView(viewSbumit, R.id.btn_common_submit, "field 'btnCommonSubmit'", Button.class);
        submitView = viewSbumit;
        // Butter Knife's debouncing listener ignores repeat clicks until it re-enables, so a quick
        // double tap sends one query.
        viewSbumit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so that the anonymous listener can capture it.
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {
        EmployeeIdentifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etCode = null;
        target.btnCommonSubmit = null;

        // Removing the listener releases its captured target before the button reference itself is
        // dropped.
        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
