/*
 * Binds NetAddressSetActivity's two address EditText fields and sends clicks from btn_setting,
 * btn_cs and btn_res to the same setClick(View) method. setClick then branches on the view id.
 * References to the three buttons are kept so unbind can remove their listeners before it clears
 * the fields and calls the base unbind.
 */
package com.calderio.qjcode.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class NetAddressSetActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Cleared by unbind; when it is null, the bindings were already released.
     */
    private NetAddressSetActivity target;

    private View btnSettingView;
    private View btnCsView;
    private View btnResView;

    @UiThread
    public NetAddressSetActivity_ViewBinding(NetAddressSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NetAddressSetActivity_ViewBinding(final NetAddressSetActivity target, View source) {
        super(target, source);

        this.target = target;

        target.setHost = Utils.findRequiredViewAsType(source, R.id.set_host, "field 'setHost'", EditText.class);
        target.setFileHost = Utils.findRequiredViewAsType(source, R.id.set_file_host, "field 'setFileHost'",EditText.class);
        View view;
        // All three buttons share setClick and debouncing listeners, so a fast double tap calls
        // setClick only once.
        view = Utils.findRequiredView(source, R.id.btn_setting, "method 'setClick'");
        btnSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cs, "method 'setClick'");
        btnCsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_res, "method 'setClick'");
        btnResView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
    }

    @Override
    public void unbind() {

        // Fails on a second call; otherwise it releases the fields, removes the button listeners
        // and then lets the base class release its own bindings.
        NetAddressSetActivity target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.setHost = null;
        target.setFileHost = null;
        btnSettingView.setOnClickListener(null);
        btnSettingView = null;
        btnCsView.setOnClickListener(null);
        btnCsView = null;
        btnResView.setOnClickListener(null);
        btnResView = null;
        super.unbind();
    }
}
