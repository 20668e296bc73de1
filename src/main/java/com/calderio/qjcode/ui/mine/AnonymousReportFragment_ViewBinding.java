/*
 * Binds AnonymousReportFragment's three input fields and routes clicks on the submit button and
 * the notice name to onViewClicked. unbind detaches those listeners and clears every reference,
 * then lets the base binding clean up.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragmentHaveSerType_ViewBinding;

public class AnonymousReportFragment_ViewBinding extends BaseFragmentHaveSerType_ViewBinding {
    private AnonymousReportFragment target;

    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    private View view2131361897;
    private View view2131363057;

    @UiThread
    public AnonymousReportFragment_ViewBinding(final AnonymousReportFragment target, View source) {
        // There is only a two-argument constructor, so the caller must supply the fragment's root
        // view.
        super(target,source);

        this.target = target;

        target.etAnonymousContent = Utils.findRequiredViewAsType(source, R.id.et_anonymous_content, "field 'etAnonymousContent'", EditText.class);
        target.ckSelect = Utils.findRequiredViewAsType(source, R.id.ckSelect, "field 'ckSelect'", CheckBox.class);
        target.layoutXY = Utils.findRequiredViewAsType(source, R.id.layoutXY, "field 'layoutXY'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_common_submit, "method 'onViewClicked'");
        view2131361897 = view;
        // DebouncingOnClickListener ignores a click that arrives before it re-enables itself,
        // which cuts down on double submissions from quick repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both views call the same method, and it tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tvNoticeName, "method 'onViewClicked'");
        view2131363057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AnonymousReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAnonymousContent = null;
        target.ckSelect = null;
        target.layoutXY = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // callbacks into the fragment.
        view2131361897.setOnClickListener(null);
        view2131361897 = null;
        view2131363057.setOnClickListener(null);
        view2131363057 = null;

        super.unbind();
    }
}
