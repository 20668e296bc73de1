/*
 * Connects MineBusinessActivity's list view to its field on creation and clears it on unbind. The
 * one-argument constructor searches the window's decor view, so it can only find the list after
 * the activity's content view is set. The lookup throws if the id is missing or the view is not a
 * RecyclerView.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class MineBusinessActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MineBusinessActivity target;

    @UiThread
    public MineBusinessActivity_ViewBinding(MineBusinessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineBusinessActivity_ViewBinding(MineBusinessActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mineBusinessRv = Utils.findRequiredViewAsType(source, R.id.mine_business_rv, "field 'mineBusinessRv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MineBusinessActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mineBusinessRv = null;

        super.unbind();
    }
}
