/*
 * Caches one inflated view per fragment instance and hands it back on later onCreateView calls.
 * Data loading is delegated to the subclass's loadData when LazyLoadFragment signals first
 * visibility, and a shared wait dialog is offered. Subclasses supply the layout, title and loader,
 * and can page using pageNum and pageSize.
 */
package com.calderio.qjcode.ui.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.LazyLoadFragment;
import com.calderio.qjcode.custom.SimpleToolbar;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.dialog.tipdialog.WaitDialog;

/**
 * Base of the mall fragments: inflates provideContentViewId() once per instance, titles an
 * optional title_toolbar, and calls loadData the first time the fragment is visible.
 */
public abstract class BaseFragmentNew extends LazyLoadFragment {
    /**
     * Set in onAttach by casting the context, so attaching to a context that is not an Activity
     * throws ClassCastException.
     */
    protected Activity mActivity;
    protected StateView mStateView;
    /**
     * Paging state shared with subclasses, starting at page 1 with 10 items; this class never
     * changes these values.
     */
    protected int pageNum = 1;
    protected int pageSize = 10;
    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(provideContentViewId(), container, false);
            String title = getTitleText();
            View toolbar = rootView.findViewById(R.id.title_toolbar);
            // A missing title_toolbar gives null, and instanceof is false for null, so no title is
            // set. A null or empty title also skips it.
            if (!TextUtils.isEmpty(title) && toolbar instanceof SimpleToolbar) {
                ((SimpleToolbar) toolbar).setMainTitle(title);
            }
        } else {
            // The cached view is detached from its old container before it is returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A view may have only one parent. Returning it while it is still attached would make
            // the new container's addView throw IllegalStateException.
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /** The view made in onCreateView; the fragment must have it already. */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view yet");
        }
        return view;
    }

    protected abstract int provideContentViewId();

    protected abstract String getTitleText();

    protected abstract void loadData();

    @Override
    protected void onFragmentFirstVisible() {
        loadData();
    }

    public void showLoading() {
        showLoading("正在加载...");
    }

    public void showLoading(String str) {
        // Uses getActivity() rather than mActivity; setCanCancel(true) lets the user dismiss the
        // dialog.
        WaitDialog.show(getActivity(), str).setCanCancel(true);
    }

    public void dismissLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the cache means a later onCreateView on this instance inflates afresh instead
        // of reusing the old view.
        rootView = null;
    }
}
