/*
 * Binds OpenAccountActivity's tab indicator and view pager from the root view, after the
 * BasePhotoActivity binding has run its own lookups. It registers no click listeners, so unbind
 * only nulls the two fields and then releases the base binding; calling it twice throws.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BasePhotoActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OpenAccountActivity_ViewBinding extends BasePhotoActivity_ViewBinding {
    private OpenAccountActivity target;

    @UiThread
    public OpenAccountActivity_ViewBinding(OpenAccountActivity target) {
        // Using the decor view as the root means the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenAccountActivity_ViewBinding(OpenAccountActivity target, View source) {
        super(target, source);

        this.target = target;

        target.magicOpenAccount = Utils.findRequiredViewAsType(source, R.id.magic_open_account, "field 'magicOpenAccount'", MagicIndicator.class);
        target.vpOpenAccount = Utils.findRequiredViewAsType(source, R.id.vp_open_account, "field 'vpOpenAccount'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OpenAccountActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the target first makes any later unbind hit the guard above.
        this.target = null;

        target.magicOpenAccount = null;
        target.vpOpenAccount = null;

        super.unbind();
    }
}
