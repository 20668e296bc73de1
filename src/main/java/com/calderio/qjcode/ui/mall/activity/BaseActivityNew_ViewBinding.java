/*
 * Binds the optional title toolbar and refresh layout views into a BaseActivityNew and clears them
 * again on unbind.
 */
package com.calderio.qjcode.ui.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.custom.SimpleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseActivityNew_ViewBinding implements Unbinder {
    private BaseActivityNew target;

    @UiThread
    public BaseActivityNew_ViewBinding(BaseActivityNew target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivityNew_ViewBinding(BaseActivityNew target, View source) {
        this.target = target;

        // Optional lookup: if the layout lacks the id, the field is set to null instead of an
        // exception being thrown.
        target.titleToolbar = Utils.findOptionalViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", SimpleToolbar.class);
        target.refreshLayout = Utils.findOptionalViewAsType(source, com.calderio.mixcode.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseActivityNew target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleToolbar = null;
        target.refreshLayout = null;
    }
}
