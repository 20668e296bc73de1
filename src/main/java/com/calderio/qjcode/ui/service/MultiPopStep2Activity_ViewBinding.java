/*
 * Binds MultiPopStep2Activity's card-number label, card-switch label, three input fields and
 * submit button from the root view, and routes submit clicks to onViewClicked(View). Without an
 * explicit root, the window's decor view is searched, which requires the content view to be set
 * first. unbind nulls the fields and removes the listener before releasing the BaseActivity
 * binding, and it may run only once.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class MultiPopStep2Activity_ViewBinding extends BaseActivity_ViewBinding {
    private MultiPopStep2Activity target;

    private View view2131361897;

    @UiThread
    public MultiPopStep2Activity_ViewBinding(MultiPopStep2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultiPopStep2Activity_ViewBinding(final MultiPopStep2Activity target, View source) {
        super(target, source);

        this.target = target;

        target.tvCommonCardNum = Utils.findRequiredViewAsType(source, R.id.tv_common_card_num, "field 'tvCommonCardNum'", TextView.class);
        // The card-switch label is bound only as a field here; it gets no click listener in this
        // binding.
        target.tvCommonCardSwitch = Utils.findRequiredViewAsType(source, R.id.tv_common_card_switch, "field 'tvCommonCardSwitch'", TextView.class);
        target.etMultiName = Utils.findRequiredViewAsType(source, R.id.et_multi_name, "field 'etMultiName'", EditText.class);
        target.etMultiPhone = Utils.findRequiredViewAsType(source, R.id.et_multi_phone, "field 'etMultiPhone'", EditText.class);
        target.etMultiPopulation = Utils.findRequiredViewAsType(source, R.id.et_multi_population, "field 'etMultiPopulation'", EditText.class);
        View view;
        // The description names both the field and the method, so a missing view is reported
        // against both uses.
        view = Utils.findRequiredView(source, R.id.btn_common_submit, "field 'btnCommonSubmit' and method 'onViewClicked'");
        target.btnCommonSubmit = Utils.castView(view, R.id.btn_common_submit, "field 'btnCommonSubmit'", Button.class);
        view2131361897 = view;
        // The debounced listener passes the clicked view through, so the activity's switch on its
        // id selects the submit branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MultiPopStep2Activity target = this.target;
        // A null target means unbind already ran; throwing keeps the second call from touching
        // views that were already cleared.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvCommonCardNum = null;
        target.tvCommonCardSwitch = null;
        target.etMultiName = null;
        target.etMultiPhone = null;
        target.etMultiPopulation = null;
        target.btnCommonSubmit = null;

        // Removing the listener breaks the reference from the button back to the activity.
        view2131361897.setOnClickListener(null);
        view2131361897 = null;

        super.unbind();
    }
}
