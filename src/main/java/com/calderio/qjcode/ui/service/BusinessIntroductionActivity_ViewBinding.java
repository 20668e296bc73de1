/*
 * Looks up the activity's indicator and pager views by id, stores them in its fields, and clears
 * them again on unbind. The single-argument constructor searches from the window's decor view.
 * Both lookups are required, so a layout missing either id makes binding throw instead of leaving
 * a null field.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BusinessIntroductionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BusinessIntroductionActivity target;

    @UiThread
    public BusinessIntroductionActivity_ViewBinding(BusinessIntroductionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessIntroductionActivity_ViewBinding(BusinessIntroductionActivity target, View source) {
        super(target, source);

        this.target = target;

        target.magicBusinessIntro = Utils.findRequiredViewAsType(source, R.id.magic_business_intro, "field 'magicBusinessIntro'", MagicIndicator.class);
        target.vpBusinessIntro = Utils.findRequiredViewAsType(source, R.id.vp_business_intro, "field 'vpBusinessIntro'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BusinessIntroductionActivity target = this.target;
        // Unbinding works only once, because target is nulled here and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view fields are nulled before the base class clears its own bindings, so the
        // activity keeps no view references after unbind.
        target.magicBusinessIntro = null;
        target.vpBusinessIntro = null;

        super.unbind();
    }
}
