/*
 * Connects the transfer screen's layout views to its fields and sends four click targets to
 * onViewClicked. Each lookup uses the required variant, so a view missing from the layout fails
 * while binding. unbind reverses this: it clears every field and listener, and a second call
 * throws.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity_ViewBinding;

public class TransferRenameActivity_ViewBinding extends BaseBusinessActivity_ViewBinding {

    /**
     * Cleared in unbind, and its null value is the sign that the bindings are already gone.
     */
    private TransferRenameActivity target;
    /**
     * The clicked views are kept so unbind can detach their listeners; the card switch and notice
     * views have no matching field on the activity.
     */
    private View btnCommonSubmitView;
    private View imgTransferCertificateView;
    private View cardSwitchView;
    private View noticeNameView;

    @UiThread
    public TransferRenameActivity_ViewBinding(TransferRenameActivity target) {
        // Without an explicit root, the whole window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferRenameActivity_ViewBinding(TransferRenameActivity target, View source) {
        // The base bindings are made first, so the parent's fields exist before this screen's
        // views are looked up.
        super(target, source);
        this.target = target;

        target.tvCommonCardNum = Utils.findRequiredViewAsType(source, R.id.tv_common_card_num, "field 'tvCommonCardNum'", TextView.class);
        target.rdbTransfer = Utils.findRequiredViewAsType(source, R.id.rdb_transfer, "field 'rdbTransfer'", RadioButton.class);
        target.rdbRename = Utils.findRequiredViewAsType(source, R.id.rdb_rename, "field 'rdbRename'", RadioButton.class);
        target.rgpTransferName = Utils.findRequiredViewAsType(source, R.id.rgp_transfer_name, "field 'rgpTransferName'", RadioGroup.class);
        target.stvTransferName = Utils.findRequiredViewAsType(source, R.id.stv_transfer_name, "field 'stvTransferName'", SuperTextView.class);
        target.stvTransferAddress = Utils.findRequiredViewAsType(source, R.id.stv_transfer_address, "field 'stvTransferAddress'", SuperTextView.class);
        // The description string only labels the error thrown when the id is absent from the
        // layout.
        View view = Utils.findRequiredView(source, R.id.btn_common_submit, "field 'btnCommonSubmit' and method 'onViewClicked'");
        target.btnCommonSubmit = Utils.castView(view, R.id.btn_common_submit, "field 'btnCommonSubmit'", Button.class);
        btnCommonSubmitView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on submit does not
        // start the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_transfer_certificate, "field 'imgTransferCertificate' and method 'onViewClicked'");
        target.imgTransferCertificate = Utils.castView(view, R.id.img_transfer_certificate, "field 'imgTransferCertificate'", ImageView.class);
        imgTransferCertificateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox and layoutXY are read only by the submit check and need no listener.
        target.ckSelect = Utils.findRequiredViewAsType(source, R.id.ckSelect, "field 'ckSelect'", CheckBox.class);
        target.layoutXY = Utils.findRequiredViewAsType(source, R.id.layoutXY, "field 'layoutXY'", LinearLayout.class);
        // Only a click is bound here; the activity has no field for the card switch view.
        view = Utils.findRequiredView(source, R.id.tv_common_card_switch, "method 'onViewClicked'");
        cardSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Tapping the notice title reaches the same handler, which opens the notice web page.
        view = Utils.findRequiredView(source, R.id.tvNoticeName, "method 'onViewClicked'");
        noticeNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransferRenameActivity target = this.target;
        // A second unbind is rejected instead of acting on fields that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All view fields on the activity are set to null, so any code that uses them after unbind
        // gets a null pointer.
        target.tvCommonCardNum = null;
        target.rdbTransfer = null;
        target.rdbRename = null;
        target.rgpTransferName = null;
        target.stvTransferName = null;
        target.stvTransferAddress = null;
        target.btnCommonSubmit = null;
        target.imgTransferCertificate = null;
        target.ckSelect = null;
        target.layoutXY = null;

        // Listeners are removed from the kept views before the references are dropped, so the
        // views no longer hold the activity.
        btnCommonSubmitView.setOnClickListener(null);
        btnCommonSubmitView = null;
        imgTransferCertificateView.setOnClickListener(null);
        imgTransferCertificateView = null;
        cardSwitchView.setOnClickListener(null);
        cardSwitchView = null;
        noticeNameView.setOnClickListener(null);
        noticeNameView = null;

        // The parent is released last, the reverse of the constructor order.
        super.unbind();
    }
}
