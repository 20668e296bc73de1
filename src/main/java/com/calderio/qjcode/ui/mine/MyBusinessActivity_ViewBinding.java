/*
 * Connects MyBusinessActivity's tab indicator and ViewPager to its fields and clears both on
 * unbind. The one-argument constructor searches the window's decor view, so the activity's content
 * view has to be set first. Each lookup throws when its id is missing or the view's class does not
 * match.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyBusinessActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyBusinessActivity target;

    @UiThread
    public MyBusinessActivity_ViewBinding(MyBusinessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBusinessActivity_ViewBinding(MyBusinessActivity target, View source) {
        super(target, source);

        this.target = target;

        target.magicMyBusiness = Utils.findRequiredViewAsType(source, R.id.magic_my_business, "field 'magicMyBusiness'", MagicIndicator.class);
        target.vpMyBusiness = Utils.findRequiredViewAsType(source, R.id.vp_my_business, "field 'vpMyBusiness'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyBusinessActivity target = this.target;
        // A second unbind finds target null, since the first call cleared it, and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicMyBusiness = null;
        target.vpMyBusiness = null;

        super.unbind();
    }
}
