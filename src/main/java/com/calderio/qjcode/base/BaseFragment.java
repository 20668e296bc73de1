/*
 * Builds the view of a fragment screen once and reuses it, and drives a presenter, a disposable
 * container, an EventBus registration and the immersion status bar. onCreate creates the
 * presenter. The first onCreateView inflates and binds the layout, then calls initView, the title
 * setup, initData and initListener in that order. Later calls only detach the cached root from its
 * old parent. loadData runs once, the first time the fragment becomes visible. onDestroy
 * unregisters from EventBus, clears subscriptions and drops the presenter and the cached root.
 */
package com.calderio.qjcode.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderio.qjcode.R;
import com.calderio.qjcode.custom.SimpleToolbar;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.dialog.tipdialog.WaitDialog;
import com.calderio.qjcode.event.NetworkChangeEvent;
import com.calderio.qjcode.utils.BarOtherUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: Fragment基类
 */
public abstract class BaseFragment<T extends BasePresenter> extends LazyLoadFragment {

    /**
     * Filled through addDisposable and emptied by clearDisposable in onDestroy.
     */
    public CompositeDisposable mCompositeDisposable;
    protected T mPresenter;
    protected Activity mActivity;
    protected ImmersionBar mImmersionBar;
    private View rootView;
    @Nullable
    @BindView(R.id.title_toolbar)
    protected SimpleToolbar titleToolbar;
    @Nullable
    @BindView(R.id.toolbar_main_title)
    protected Toolbar toolbarMainTitle;
    protected StateView mStateView;
    //刷新View
    @Nullable
    @BindView(com.calderio.mixcode.R.id.refreshLayout)
    protected
    SmartRefreshLayout refreshCommont;

    public View getStateViewRoot() {
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws.
        this.mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so initView and initData can already use mPresenter; it may be
        // null, which onDestroy tolerates.
        mPresenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run several times for one instance, so the check prevents a double
        // registration. Unregistering happens only in onDestroy, not when the view goes.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // First creation. Bind before initView so fields are set. The immersion bar must exist
        // before the title calls that use it.
        if (rootView == null) {
            rootView = inflater.inflate(provideContentViewId(), container, false);
            ButterKnife.bind(this, rootView);
            mCompositeDisposable = new CompositeDisposable();
            initImmersionBar();
            initView(rootView);
            setTitleText(getTitleText());
            setTitleBarBalck(toolbarMainTitle);
            initData();
            initListener();
        } else {
            // A reused view still attached to its old container would make the FragmentManager
            // throw when it adds the view again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
    }

    protected abstract T createPresenter();

    /**
     * 布局ID
     */
    protected abstract int provideContentViewId();

    /**
     * 初始化View
     * @param view
     */
    public void initView(View view) {
    }

    /**
     * 初始化事件监听
     */
    public void initListener(){

    }

    public void initData() {
    }

    protected abstract String getTitleText();

    public void addDisposable(Disposable disposable) {
        // Covers calls made before the first onCreateView creates the container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear() disposes the held subscriptions but keeps the container usable for later
            // adds.
            mCompositeDisposable.clear();
        }
    }


    /**
     * 初始化沉浸式
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true)
                .navigationBarWithKitkatEnable(false).init();

    }

    private void setTitleText(String text) {
        // A null or empty title leaves the toolbar untouched.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (titleToolbar != null) {
            titleToolbar.setMainTitle(text);
            setTitleBar(titleToolbar);
        }
    }

    public void setTitleBar(View titleView) {
        mImmersionBar.titleBar(titleView).keyboardEnable(true).init();
    }

    /**
     * @Description: loading
     */
    public void dismissLoading() {
        WaitDialog.dismiss();
    }

    public void showLoading() {
        showLoading("正在加载...");
    }

    public void showLoading(String str) {
        WaitDialog.show(getActivity(), str)
                .setCanCancel(true);
    }

    public void setTitleBarBalck(View titleView) {
        // Without a main toolbar, only the status bar text colour is changed.
        if (titleView == null) {
            BarOtherUtils.changeStatusBarTextColor(getActivity(), true);
        } else {
            mImmersionBar.titleBar(titleView).keyboardEnable(true).init();
            BarOtherUtils.changeStatusBarTextColor(getActivity(), true);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        // LazyLoadFragment calls this once per fragment life, so loadData is not repeated when a
        // pager page becomes visible again.
        loadData();
    }

    protected abstract void loadData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        clearDisposable();
        if (mPresenter != null) {
            mPresenter = null;
        }
        // Makes the next onCreateView inflate and bind afresh instead of reusing the old view.
        rootView = null;
    }
}
