/*
 * Binds the activity's views. The constructor lets the base binding run first, then looks up the
 * required classify_rv RecyclerView in the source view (the window's decor view by default) and
 * assigns it to the activity. unbind clears that field before the base unbind, and throws if the
 * binding was already cleared.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class CityAndDoMainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CityAndDoMainActivity target;


    @UiThread
    public CityAndDoMainActivity_ViewBinding(CityAndDoMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityAndDoMainActivity_ViewBinding(CityAndDoMainActivity target, View source) {
        super(target, source);

        this.target = target;

        target.classifyRv = Utils.findRequiredViewAsType(source, R.id.classify_rv, "field 'classifyRv'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        CityAndDoMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classifyRv = null;


        super.unbind();
    }
}
