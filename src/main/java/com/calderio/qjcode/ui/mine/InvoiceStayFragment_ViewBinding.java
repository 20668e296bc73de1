/*
 * Connects an InvoiceStayFragment's views to its fields and sends clicks on four views to the
 * fragment's handlers, then undoes all of it in unbind. The constructor looks up each view under
 * the source view and stores it on the target. It also keeps each clickable view in a field of its
 * own, so unbind can later detach their listeners. The button goes to onClick, while the two time
 * views and the query view share onViewClicked, so that method has to tell them apart by the view
 * it receives. unbind can succeed only once per binding.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseFragment_ViewBinding;
import com.calderio.qjcode.custom.NestRecyclerView;

public class InvoiceStayFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Held until unbind and null afterwards, which is how a second unbind call is detected.
     */
    private InvoiceStayFragment target;

    /**
     * Clickable views are kept here only so unbind can clear their listeners. This includes the
     * query view, which has no field on the fragment.
     */
    private View btnStayNextView;
    private View tvStimeView;
    private View tvEtimeView;
    private View tvQueryView;

    @UiThread
    public InvoiceStayFragment_ViewBinding(final InvoiceStayFragment target, View source) {
        // The base binding runs first, so its views are bound before this class's.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class, and the quoted text names the field in that error.
        target.rvCommont = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvCommont'", NestRecyclerView.class);
        target.svCommont = Utils.findRequiredViewAsType(source, com.calderio.qjcode.R.id.sv_commont, "field 'svCommont'", NestedScrollView.class);
        target.cboxStayThis = Utils.findRequiredViewAsType(source, com.calderio.qjcode.R.id.cbox_stay_this, "field 'cboxStayThis'", CheckBox.class);
        target.cboxStayAll = Utils.findRequiredViewAsType(source, com.calderio.qjcode.R.id.cbox_stay_all, "field 'cboxStayAll'", CheckBox.class);
        view = Utils.findRequiredView(source, com.calderio.qjcode.R.id.btn_stay_next, "field 'btnStayNext' and method 'onClick'");
        target.btnStayNext = Utils.castView(view, com.calderio.qjcode.R.id.btn_stay_next, "field 'btnStayNext'", Button.class);
        btnStayNextView = view;
        // DebouncingOnClickListener ignores a click that comes while an earlier click is still
        // being dispatched, so a double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.calderio.qjcode.R.id.tv_stime, "field 'tvStime' and method 'onViewClicked'");
        target.tvStime = Utils.castView(view, com.calderio.qjcode.R.id.tv_stime, "field 'tvStime'", TextView.class);
        tvStimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.calderio.qjcode.R.id.tv_etime, "field 'tvEtime' and method 'onViewClicked'");
        target.tvEtime = Utils.castView(view, com.calderio.qjcode.R.id.tv_etime, "field 'tvEtime'", TextView.class);
        tvEtimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is attached here, since no fragment field receives this view.
        view = Utils.findRequiredView(source, com.calderio.qjcode.R.id.tv_query, "method 'onViewClicked'");
        tvQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        InvoiceStayFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCommont = null;
        target.svCommont = null;
        target.cboxStayThis = null;
        target.cboxStayAll = null;
        target.btnStayNext = null;
        target.tvStime = null;
        target.tvEtime = null;

        // Listeners are removed because each anonymous listener captures target, and leaving them
        // would keep the fragment reachable from its views.
        btnStayNextView.setOnClickListener(null);
        btnStayNextView = null;
        tvStimeView.setOnClickListener(null);
        tvStimeView = null;
        tvEtimeView.setOnClickListener(null);
        tvEtimeView = null;
        tvQueryView.setOnClickListener(null);
        tvQueryView = null;

        // The parent's fields are released last, after this class's own.
        super.unbind();
    }
}
