/*
 * Connects HeatingHistoryActivity's rvCommont field to the rv_commont view when the screen is
 * created and clears it again on unbind, delegating the base screen's views to
 * BaseActivity_ViewBinding.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class HeatingHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HeatingHistoryActivity target;

    @UiThread
    public HeatingHistoryActivity_ViewBinding(HeatingHistoryActivity target) {
        // With no source view given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HeatingHistoryActivity_ViewBinding(HeatingHistoryActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if rv_commont is missing from the layout or is not a
        // RecyclerView.
        target.rvCommont = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommont'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HeatingHistoryActivity target = this.target;
        // Nulling target after the first call makes a second unbind throw instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCommont = null;

        super.unbind();
    }
}
