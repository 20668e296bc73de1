package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;
import com.calderio.qjcode.custom.NestRecyclerView;

/**
 * Binds the activity's views after the base binding: the required rv_company as a NestRecyclerView
 * and rl_root as a RelativeLayout, taken from the source view (the window's decor view by
 * default). unbind nulls both fields before the base unbind, and throws IllegalStateException if
 * called twice.
 */
public class CompanyListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CompanyListActivity target;


    @UiThread
    public CompanyListActivity_ViewBinding(CompanyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyListActivity_ViewBinding(CompanyListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rvCompany'", NestRecyclerView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CompanyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCompany = null;
        target.rlRoot = null;

        super.unbind();
    }
}
