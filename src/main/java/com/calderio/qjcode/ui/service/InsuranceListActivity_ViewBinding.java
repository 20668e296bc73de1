/*
 * Binds the two product recyclers and the scroll view of the insurance list screen into the
 * activity's fields. All three are required lookups under the given source view, and there are no
 * click bindings. unbind clears the three fields and then calls the base unbind. A second call
 * throws IllegalStateException.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;
import com.calderio.qjcode.custom.NestRecyclerView;

public class InsuranceListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InsuranceListActivity target;

    @UiThread
    public InsuranceListActivity_ViewBinding(InsuranceListActivity target) {
        // The decor view is the search root, so the activity's content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InsuranceListActivity_ViewBinding(InsuranceListActivity target, View source) {
        // The base binding runs first on the same source, before this screen's own views are
        // looked up.
        super(target, source);
        this.target = target;

        target.rvP = Utils.findRequiredViewAsType(source, R.id.rv_p, "field 'rvP'", NestRecyclerView.class);
        target.rvT = Utils.findRequiredViewAsType(source, R.id.rv_t, "field 'rvT'", NestRecyclerView.class);
        target.svCommont = Utils.findRequiredViewAsType(source, R.id.sv_commont, "field 'svCommont'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        InsuranceListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so any later unbind call hits the guard above.
        this.target = null;

        target.rvP = null;
        target.rvT = null;
        target.svCommont = null;

        super.unbind();
    }
}
