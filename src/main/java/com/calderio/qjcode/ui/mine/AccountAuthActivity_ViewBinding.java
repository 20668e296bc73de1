/*
 * Binds AccountAuthActivity's indicator and pager fields by id and clears them on unbind, with the
 * base binding handling its own views.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AccountAuthActivity_ViewBinding extends BaseActivity_ViewBinding {

    private AccountAuthActivity target;

    @UiThread
    public AccountAuthActivity_ViewBinding(AccountAuthActivity target)
    {
        // Uses the decor view as the lookup root, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountAuthActivity_ViewBinding(AccountAuthActivity target, View source)
    {
        super(target, source);
        this.target = target;

        // Both views are required, and a missing id or wrong type throws during binding.
        target.magicAccountAuth = Utils.findRequiredViewAsType(source, R.id.magic_account_auth, "field 'magicAccountAuth'", MagicIndicator.class);
        target.vpAccountAuth = Utils.findRequiredViewAsType(source, R.id.vp_account_auth, "field 'vpAccountAuth'", ViewPager.class);
    }

    @Override
    public void unbind()
    {
        AccountAuthActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.magicAccountAuth = null;
        target.vpAccountAuth = null;

        super.unbind();
    }
}
