/*
 * Binds the record list activity's RecyclerView field from the layout after the base class binds
 * its own views. On unbind it clears that field before releasing the base bindings. The
 * one-argument constructor uses the window's decor view.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class ZZCBRecordListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ZZCBRecordListActivity target;

    @UiThread
    public ZZCBRecordListActivity_ViewBinding(ZZCBRecordListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZZCBRecordListActivity_ViewBinding(ZZCBRecordListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rvCommont = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommont'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ZZCBRecordListActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCommont = null;

        super.unbind();
    }
}
