/*
 * Binds the views of MultiPopStep1Activity's layout into the activity's fields, using
 * ButterKnife's lookup helpers on a root view. It also wires three clickable views to the
 * activity's onViewClicked(View) handler. The one-argument constructor uses the window's decor
 * view as that root, so it must run after the activity's content view is set. The
 * BaseBusinessActivity binding is bound first and released last. unbind clears this class's fields
 * and listeners before delegating, so it may be called only once.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity_ViewBinding;

public class MultiPopStep1Activity_ViewBinding extends BaseBusinessActivity_ViewBinding {
    /**
     * Held only so unbind can clear the activity's fields; it is null after unbind, which is how a
     * second unbind is detected.
     */
    private MultiPopStep1Activity target;

    /**
     * The click-bound views are kept so that unbind can remove their listeners.
     */
    private View view2131361897;
    private View view2131363090;
    private View view2131363057;

    @UiThread
    public MultiPopStep1Activity_ViewBinding(MultiPopStep1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultiPopStep1Activity_ViewBinding(final MultiPopStep1Activity target, View source) {
        super(target, source);

        this.target = target;

        target.tvCommonCardNum = Utils.findRequiredViewAsType(source, R.id.tv_common_card_num, "field 'tvCommonCardNum'", TextView.class);
        target.stvMultiName = Utils.findRequiredViewAsType(source, R.id.stv_multi_name, "field 'stvMultiName'", SuperTextView.class);
        target.stvMultiCard = Utils.findRequiredViewAsType(source, R.id.stv_multi_card, "field 'stvMultiCard'", SuperTextView.class);
        target.stvMultiAddress = Utils.findRequiredViewAsType(source, R.id.stv_multi_address, "field 'stvMultiAddress'", SuperTextView.class);
        View view;
        // The submit button is both a field and a click source, so it is found once as a plain
        // View, cast for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_common_submit, "field 'btnCommonSubmit' and method 'onViewClicked'");
        target.btnCommonSubmit = Utils.castView(view, R.id.btn_common_submit, "field 'btnCommonSubmit'", Button.class);
        view2131361897 = view;
        // All three listeners forward the clicked view to the same handler, so the activity must
        // tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ckSelect = Utils.findRequiredViewAsType(source, R.id.ckSelect, "field 'ckSelect'", CheckBox.class);
        target.layoutXY = Utils.findRequiredViewAsType(source, R.id.layoutXY, "field 'layoutXY'", LinearLayout.class);
        // This view and the next get only a listener and have no field on the activity.
        view2131363090 = Utils.findRequiredView(source, R.id.tv_common_card_switch, "method 'onViewClicked'");
        view2131363090.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131363057 = Utils.findRequiredView(source, R.id.tvNoticeName, "method 'onViewClicked'");
        view2131363057.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MultiPopStep1Activity target = this.target;
        // A second unbind throws here instead of dereferencing the cleared references.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvCommonCardNum = null;
        target.stvMultiName = null;
        target.stvMultiCard = null;
        target.stvMultiAddress = null;
        target.btnCommonSubmit = null;
        target.ckSelect = null;
        target.layoutXY = null;

        // Detaching the listeners drops the anonymous classes' references back to the activity.
        view2131361897.setOnClickListener(null);
        view2131361897 = null;
        view2131363090.setOnClickListener(null);
        view2131363090 = null;
        view2131363057.setOnClickListener(null);
        view2131363057 = null;

        super.unbind();
    }
}
