/*
 * Binds a SelfReadCrActivity's views with ButterKnife's helpers. The constructor looks up each
 * required view in the source hierarchy and casts it into the activity's fields. It attaches
 * debouncing click listeners that all forward to target.onViewClicked. Views that have click
 * handlers are also kept in this object's own fields so unbind can detach their listeners later.
 * unbind may run only once: it clears the activity's fields, removes every listener, then lets the
 * base binding release its own views.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity_ViewBinding;

public class SelfReadCrActivity_ViewBinding extends BaseBusinessActivity_ViewBinding {
    /**
     * The activity being bound. It is set in the constructor and nulled by unbind, which treats
     * null as the already-unbound marker.
     */
    private SelfReadCrActivity target;

    /**
     * These views carry click listeners and are kept only so unbind can remove them. The QR scan
     * image and the notice name have no field on the activity, so they are reachable solely
     * through these.
     */
    private View view2131362302;
    private View view2131363090;
    private View view2131362747;
    private View view2131361897;
    private View view2131362301;
    private View view2131363057;

    @UiThread
    public SelfReadCrActivity_ViewBinding(SelfReadCrActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfReadCrActivity_ViewBinding(final SelfReadCrActivity target, View source) {
        // The base binding binds its own shared views from the same source before this class binds
        // the page-specific ones.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source. The description string
        // appears only in that error message.
        view = Utils.findRequiredView(source, R.id.img_self_takephoto, "field 'imgSelfTakephoto' and method 'onViewClicked'");
        target.imgSelfTakephoto = Utils.castView(view, R.id.img_self_takephoto, "field 'imgSelfTakephoto'", ImageView.class);
        view2131362302 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // released, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSelfTakephoto = Utils.findRequiredViewAsType(source, R.id.tv_self_takephoto, "field 'tvSelfTakephoto'", TextView.class);
        target.tvCommonCardNum = Utils.findRequiredViewAsType(source, R.id.tv_common_card_num, "field 'tvCommonCardNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_common_card_switch, "field 'tvCommonCardSwitch' and method 'onViewClicked'");
        target.tvCommonCardSwitch = Utils.castView(view, R.id.tv_common_card_switch, "field 'tvCommonCardSwitch'", TextView.class);
        view2131363090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.stSelfStatus = Utils.findRequiredViewAsType(source, R.id.st_self_status, "field 'stSelfStatus'", SuperTextView.class);
        target.stSelfDate = Utils.findRequiredViewAsType(source, R.id.st_self_date, "field 'stSelfDate'", SuperTextView.class);
        target.stSelfNum = Utils.findRequiredViewAsType(source, R.id.st_self_num, "field 'stSelfNum'", SuperTextView.class);
        target.etSelfReadvalue = Utils.findRequiredViewAsType(source, R.id.et_self_readvalue, "field 'etSelfReadvalue'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_self_takephoto, "field 'rlSelfTakephoto' and method 'onViewClicked'");
        target.rlSelfTakephoto = Utils.castView(view, R.id.rl_self_takephoto, "field 'rlSelfTakephoto'", RelativeLayout.class);
        view2131362747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_common_submit, "field 'btnCommonSubmit' and method 'onViewClicked'");
        target.btnCommonSubmit = Utils.castView(view, R.id.btn_common_submit, "field 'btnCommonSubmit'", Button.class);
        view2131361897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ckSelect = Utils.findRequiredViewAsType(source, R.id.ckSelect, "field 'ckSelect'", CheckBox.class);
        target.layoutXY = Utils.findRequiredViewAsType(source, R.id.layoutXY, "field 'layoutXY'", LinearLayout.class);
        // Only a click handler is bound here; the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.img_self_qrscan, "method 'onViewClicked'");
        view2131362301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        SelfReadCrActivity target = this.target;
        // A second unbind throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the activity from holding view references after unbind.
        target.imgSelfTakephoto = null;
        target.tvSelfTakephoto = null;
        target.tvCommonCardNum = null;
        target.tvCommonCardSwitch = null;
        target.stSelfStatus = null;
        target.stSelfDate = null;
        target.stSelfNum = null;
        target.etSelfReadvalue = null;
        target.rlSelfTakephoto = null;
        target.btnCommonSubmit = null;
        target.ckSelect = null;
        target.layoutXY = null;

        // Removing each listener drops that anonymous listener's reference to the target activity.
        view2131362302.setOnClickListener(null);
        view2131362302 = null;
        view2131363090.setOnClickListener(null);
        view2131363090 = null;
        view2131362747.setOnClickListener(null);
        view2131362747 = null;
        view2131361897.setOnClickListener(null);
        view2131361897 = null;
        view2131362301.setOnClickListener(null);
        view2131362301 = null;
        view2131363057.setOnClickListener(null);
        view2131363057 = null;

        // Runs last, so the base class releases its shared bindings after this subclass has
        // cleared its own.
        super.unbind();
    }
}
