/*
 * Connects step two's layout views to its fields and sends three click targets to onViewClicked.
 * The two photo areas are bound only for clicks, while the submit button gets both a field and a
 * click. unbind clears the fields, detaches the kept listeners, and then releases the parent.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BasePhotoActivity_ViewBinding;

public class TransferRenameStep2Activity_ViewBinding extends BasePhotoActivity_ViewBinding {

    private TransferRenameStep2Activity target;
    /**
     * The photo-area views are kept only so unbind can remove their listeners.
     */
    private View takephotoLView;
    private View takephotoRView;
    private View btnCommonSubmitView;

    @UiThread
    public TransferRenameStep2Activity_ViewBinding(TransferRenameStep2Activity target) {
        // Binds against the window's decor view when no root view is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferRenameStep2Activity_ViewBinding(TransferRenameStep2Activity target, View source) {
        // Parent bindings come first, matching the parent's unbind at the end.
        super(target, source);
        this.target = target;

        target.tvCommonCardNum = Utils.findRequiredViewAsType(source, R.id.tv_common_card_num, "field 'tvCommonCardNum'", TextView.class);
        target.etTransferCard = Utils.findRequiredViewAsType(source, R.id.et_transfer_card, "field 'etTransferCard'", EditText.class);
        target.tvTransferTakephotoL = Utils.findRequiredViewAsType(source, R.id.tv_transfer_takephoto_l, "field 'tvTransferTakephotoL'", TextView.class);
        target.imgTransferTakephotoL = Utils.findRequiredViewAsType(source, R.id.img_transfer_takephoto_l, "field 'imgTransferTakephotoL'", ImageView.class);
        target.tvTransferTakephotoR = Utils.findRequiredViewAsType(source, R.id.tv_transfer_takephoto_r, "field 'tvTransferTakephotoR'", TextView.class);
        target.imgTransferTakephotoR = Utils.findRequiredViewAsType(source, R.id.img_transfer_takephoto_r, "field 'imgTransferTakephotoR'", ImageView.class);
        // A layout without this id fails here with a message that names the field and method.
        View view = Utils.findRequiredView(source, R.id.btn_common_submit, "field 'btnCommonSubmit' and method 'onViewClicked'");
        target.btnCommonSubmit = Utils.castView(view, R.id.btn_common_submit, "field 'btnCommonSubmit'", Button.class);
        btnCommonSubmitView = view;
        // Debounced, so rapid repeat taps on submit are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The left and right photo layouts are click-only and route to the idFace branches in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_transfer_takephoto_l, "method 'onViewClicked'");
        takephotoLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_transfer_takephoto_r, "method 'onViewClicked'");
        takephotoRView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransferRenameStep2Activity target = this.target;
        // Calling unbind twice throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity's view fields become null; code that runs after unbind must not use them.
        target.tvCommonCardNum = null;
        target.etTransferCard = null;
        target.tvTransferTakephotoL = null;
        target.imgTransferTakephotoL = null;
        target.tvTransferTakephotoR = null;
        target.imgTransferTakephotoR = null;
        target.btnCommonSubmit = null;

        // Each click listener is removed before its view reference is dropped, so no view keeps a
        // path back to the activity.
        btnCommonSubmitView.setOnClickListener(null);
        btnCommonSubmitView = null;
        takephotoLView.setOnClickListener(null);
        takephotoLView = null;
        takephotoRView.setOnClickListener(null);
        takephotoRView = null;

        // The parent's bindings are cleared after this screen's own.
        super.unbind();
    }
}
