/*
 * Connects NoticeNewActivity's annotated fields to views found under a root view, and routes
 * clicks on four views to its onViewClicked. Each click listener is a debouncing wrapper, and each
 * clicked view is remembered so unbind can detach its listener later. unbind clears every field
 * and listener once, then hands off to the base binding; a second call fails.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;
import com.calderio.qjcode.custom.SuperEditText;

public class NoticeNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Nulled by unbind; a null here marks the binding as already cleared.
     */
    private NoticeNewActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View tvNoticeScreenView;
    private View tvNoticeScreenStimeView;
    private View tvNoticeScreenEtimeView;
    private View tvNoticeScreenTimeView;

    @UiThread
    public NoticeNewActivity_ViewBinding(NoticeNewActivity target) {
        // With no explicit root, lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeNewActivity_ViewBinding(final NoticeNewActivity target, View source) {
        // The base class binds its own fields first, from the same root view.
        super(target, source);

        this.target = target;

        // Required lookups throw when the id is missing or the view has the wrong type. This id
        // comes from com.calderio.mixcode.R, and the rest name com.calderio.qjcode.R.
        target.noticeListRv = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'noticeListRv'", RecyclerView.class);
        target.tablayoutLogin = Utils.findRequiredViewAsType(source, com.calderio.qjcode.R.id.tablayout_login, "field 'tablayoutLogin'", TabLayout.class);
        target.etNoticeScreen = Utils.findRequiredViewAsType(source, com.calderio.qjcode.R.id.et_notice_screen, "field 'etNoticeScreen'", SuperEditText.class);
        // Found as a plain View first, so the same reference can be cast into the field and also
        // receive the click listener.
        View view1 = Utils.findRequiredView(source, com.calderio.qjcode.R.id.tv_notice_screen, "field 'tvNoticeScreen' and method 'onViewClicked'");
        target.tvNoticeScreen = Utils.castView(view1, com.calderio.qjcode.R.id.tv_notice_screen, "field 'tvNoticeScreen'", TextView.class);
        tvNoticeScreenView = view1;
        // Butter Knife's debouncing listener drops clicks, on any view using it, that arrive
        // before the re-enable posted by the previous click has run, so a rapid double tap reaches
        // onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llNoticeScreen = Utils.findRequiredViewAsType(source, com.calderio.qjcode.R.id.ll_notice_screen, "field 'llNoticeScreen'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, com.calderio.qjcode.R.id.tv_notice_screen_stime, "field 'tvNoticeScreenStime' and method 'onViewClicked'");
        target.tvNoticeScreenStime = Utils.castView(view2, com.calderio.qjcode.R.id.tv_notice_screen_stime, "field 'tvNoticeScreenStime'", TextView.class);
        tvNoticeScreenStimeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view3 = Utils.findRequiredView(source, com.calderio.qjcode.R.id.tv_notice_screen_etime, "field 'tvNoticeScreenEtime' and method 'onViewClicked'");
        target.tvNoticeScreenEtime = Utils.castView(view3, com.calderio.qjcode.R.id.tv_notice_screen_etime, "field 'tvNoticeScreenEtime'", TextView.class);
        tvNoticeScreenEtimeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llNoticeScreenTime = Utils.findRequiredViewAsType(source, com.calderio.qjcode.R.id.ll_notice_screen_time, "field 'llNoticeScreenTime'", LinearLayout.class);
        // This view has no field in the activity; it is looked up only to attach the click that
        // triggers the date filter.
        View view4 = Utils.findRequiredView(source, com.calderio.qjcode.R.id.tv_notice_screen_time, "method 'onViewClicked'");
        tvNoticeScreenTimeView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NoticeNewActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the already-nulled view
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noticeListRv = null;
        target.tablayoutLogin = null;
        target.etNoticeScreen = null;
        target.tvNoticeScreen = null;
        target.llNoticeScreen = null;
        target.tvNoticeScreenStime = null;
        target.tvNoticeScreenEtime = null;
        target.llNoticeScreenTime = null;

        // Listeners are removed so these views no longer call back into the activity after
        // unbinding.
        tvNoticeScreenView.setOnClickListener(null);
        tvNoticeScreenView = null;
        tvNoticeScreenStimeView.setOnClickListener(null);
        tvNoticeScreenStimeView = null;
        tvNoticeScreenEtimeView.setOnClickListener(null);
        tvNoticeScreenEtimeView = null;
        tvNoticeScreenTimeView.setOnClickListener(null);
        tvNoticeScreenTimeView = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
