/*
 * Base activity that gives every subclass shared setup: layout and view binding, an immersive
 * status bar, pull-to-refresh paging, Rx subscription cleanup, loading dialogs, runtime
 * permissions and navigation gated on login. onCreate runs a fixed sequence that ends with the
 * overridable hooks initView, initData and initListener. The abstract provideContentViewId and
 * getTitleText supply the layout and the title. Static fields shared by all instances track the
 * live activities and the one currently resumed. A connectivity check in onResume and
 * NetworkChangeEvent posts on EventBus show or hide a floating banner, attached through the
 * WindowManager, while the device is offline.
 */
package com.calderio.qjcode.ui.mall.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.mixcode.R;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.SimpleToolbar;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.dialog.tipdialog.WaitDialog;
import com.calderio.qjcode.event.NetworkChangeEvent;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.interfaces.PermissionListener;
import com.calderio.qjcode.receiver.NetworkConnectChangedReceiver;
import com.calderio.qjcode.ui.home.CityAndDoMainActivity;
import com.calderio.qjcode.ui.main.LoginActivity;
import com.calderio.qjcode.ui.main.MainActivity;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.utils.BarOtherUtils;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.jpeng.jptabbar.DensityUtils;
import com.noober.background.BackgroundLibrary;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivityNew extends AppCompatActivity {

    /**
     * Each instance adds itself in onCreate and removes itself in onDestroy, both under a lock on
     * this list. exitApp walks the list to finish every live activity.
     */
    public static List<Activity> mActivities = new LinkedList<>();
    /**
     * Optional binding: it stays null when the layout has no view with this id, which is why
     * setTitleText checks it.
     */
    protected @Nullable
    @BindView(com.calderio.qjcode.R.id.title_toolbar)
    SimpleToolbar titleToolbar;//标题
    /**
     * Optional binding as well. When it is null, initRefreshLayout installs no listeners and
     * refresh and loadMore are never triggered by gestures.
     */
    protected @Nullable
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set by requestRuntimePermission and read back in onRequestPermissionsResult for request code
     * 1.
     */
    public PermissionListener mPermissionListener;//权限监听
    public ImmersionBar mImmersionBar;
    /**
     * Created in onCreate and cleared in onDestroy. addDisposable recreates it if it is null.
     */
    public CompositeDisposable mCompositeDisposable;
    /**
     * This class never assigns it. If a subclass sets it, baseOnFailure switches it to the retry
     * state.
     */
    protected StateView mStateView;
    protected int pageNum = 1;
    protected int pageSize = 10;
    protected boolean mCheckNetWork = true;//是否检测网络
    /**
     * Set back to 1 before each refresh and raised by one before each loadMore. It is capped by
     * maxPage in the load-more listener.
     */
    protected int page = 1;//当前页
    protected int rows = 15;//每页展示数量
    protected int maxPage = 10;
    /**
     * Keeps the bundle passed to onCreate so that subclass hooks can read it after onCreate
     * returns.
     */
    protected Bundle savedInstanceState;
    InputMethodManager inputManager;//软件盘
    WindowManager mWindowManager;
    WindowManager.LayoutParams mLayoutParams;
    /**
     * Floating offline banner. It is attached to the window manager only while it has no parent,
     * so getParent() != null serves as the flag for "currently shown".
     */
    View mTipView;
    /**
     * Created on the first onResume and then reused. It is registered on every resume and
     * unregistered on every pause.
     */
    NetworkConnectChangedReceiver netWorkStateReceiver;
    /**
     * Set in onResume and cleared in onPause, so it is null between one activity pausing and the
     * next one resuming.
     */
    private static Activity mCurrentActivity = null;
    private static long mPreTime;

    /**
     * finish only asks for destruction, so the remove in onDestroy runs after this loop has ended,
     * not while it is iterating.
     */
    public static void exitApp() {
        ListIterator<Activity> iterator = mActivities.listIterator();
        while (iterator.hasNext()) {
            iterator.next().finish();
        }
    }

    /**
     * 获取当前activity
     */
    public static Activity getCurrentActivity() {
        // Returns null while no activity of this class is in the resumed state.
        return mCurrentActivity;
    }

    /**
     * 布局文件id
     */
    protected abstract int provideContentViewId();

    /**
     * 标题栏显示的文字
     */
    protected abstract String getTitleText();

    /**
     * The steps run in a fixed order. The Bundle is stored before any hook runs. setContentView
     * comes before ButterKnife.bind so the optional views exist. ImmersionBar is created before
     * setTitleText, which uses it. Then the hooks run as initView, initRefreshLayout, title,
     * initData and initListener.
     */
    @Override
    @SuppressLint("InflateParams")
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Called before super.onCreate so that it is in place before any layout, including the tip
        // view inflated just below, is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        initTipView();
        // Registration succeeds because this class declares the @Subscribe method
        // onNetworkChangeEvent. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        this.savedInstanceState = savedInstanceState;
        this.mCompositeDisposable = new CompositeDisposable();
        // Every subclass is forced into portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Add and remove are both synchronized on the list, but exitApp iterates it without the
        // lock.
        synchronized (mActivities) {
            mActivities.add(this);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(provideContentViewId());
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        initView();
        initRefreshLayout();
        setTitleText(getTitleText());
        initData();
        initListener();
    }

    /**
     * 初始化悬浮提示
     */
    private void initTipView() {
        // Inflated with no parent because it is never placed in the activity's own view tree, only
        // added to the window manager.
        mTipView = getLayoutInflater().inflate(com.calderio.qjcode.R.layout.layout_network_tip, null);
        mTipView.setOnClickListener(view -> startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)));
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // TYPE_APPLICATION keeps the banner inside the app's windows. NOT_FOCUSABLE together with
        // NOT_TOUCH_MODAL lets touches outside the banner reach the activity below it.
        mLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        mLayoutParams.gravity = Gravity.TOP;
        mLayoutParams.x = 0;
        // Placed at the top edge with a vertical offset of 46dp, converted to pixels for the
        // current screen density.
        mLayoutParams.y = DensityUtils.dp2px(this, 46.0F);
    }

    /**
     * 设置标题栏文字
     */
    private void setTitleText(String title) {
        // With an empty or null title the toolbar is left untouched and setTitleBar is never
        // called from here.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        if (titleToolbar != null) {
            titleToolbar.setMainTitle(title);
            setTitleBar(titleToolbar);
        }
    }

    public void setTitleBar(View viewById) {
        // Re-initialises the same ImmersionBar with this view as its title bar and keyboard
        // handling turned on. Subclasses can call it directly for a custom header view.
        mImmersionBar.titleBar(viewById)
                .keyboardEnable(true)
                .init();
        BarOtherUtils.changeStatusBarTextColor(this, true);
    }

    /**
     * 设置是否支持滑动关闭功能
     */
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cleared and the EventBus subscriber is unregistered, so neither
        // callbacks nor network events reach a destroyed activity.
        super.onDestroy();
        clearDisposable();
        EventBus.getDefault().unregister(this);
        synchronized (mActivities) {
            mActivities.remove(this);
        }
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    /**
     * 清除订阅
     */
    public void clearDisposable() {
        // CompositeDisposable.clear disposes every held subscription but leaves the container
        // usable, so addDisposable can still add to it afterwards.
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }

    /**
     * 初始化refreshLayout
     * 下拉刷新和上拉加载更多监听
     */
    private void initRefreshLayout() {
        if (refreshLayout != null) {
            // page is set back to 1 before refresh() so that the subclass reloads from the first
            // page.
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                refreshLayout.autoRefresh();
                page = 1;
                refresh();
            });

            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // 超过最大页时不再加载
                if (page >= maxPage + 1) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.setNoMoreData(false);

                } else {
                    page++;
                    loadMore();
                }
            });
        }
    }

    /**
     * The empty hook methods below are called once by onCreate, in the order initView, initData,
     * initListener. initView runs before the refresh listeners and the title are set up.
     */
    public void initView() {
    }

    public void initListener() {

    }

    public void initData() {

    }

    /**
     * 添加订阅
     */
    public void addDisposable(Disposable disposable) {
        // Guards against a null container, so subscriptions can be added even if the container is
        // missing.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 下拉刷新,子类应该重写该方法触发页面初始化数据
     */
    public void refresh() {

    }

    /**
     * 加载更多数据,子类应该重写该方法触发上啦加载更多操作
     */
    public void loadMore() {
    }

    /**
     * 关闭loading 对话框
     */
    public void dismissLoading() {
        // WaitDialog is shown and dismissed through static calls, so this closes whatever dialog
        // WaitDialog is currently showing.
        WaitDialog.dismiss();
    }

    /**
     * 显示loading对话框
     */
    public void showLoading() {
        // Uses the default message, and the dialog can be cancelled.
        showLoading("正在加载...");
    }

    /**
     * 显示loading对话框
     */
    public void showLoading(String message) {
        // This overload always allows cancelling. Use the boolean overload to block it.
        WaitDialog.show(this, message)
                .setCanCancel(true);
    }

    /**
     * 显示loading对话框
     */
    public void showLoading(boolean isCanCancel) {
        showLoading("正在加载...", isCanCancel);
    }

    /**
     * 显示loading对话框
     */
    public void showLoading(String message, boolean isCanCancel) {
        WaitDialog.show(this, message)
                .setCanCancel(isCanCancel);
    }


    /**
     * Shows the retry state when a StateView was supplied, then a short error toast built as
     * "message:code".
     */
    public void baseOnFailure(ExceptionHandle.ResponeThrowable e) {
        if (mStateView != null) {
            mStateView.showRetry();
        }
        ToastBuilder.showShortError(e.message + ":" + e.code);
    }


    /**
     * Delivered on the main thread, so adding and removing the overlay view happens on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        hasNetWork(event.isConnected);
    }

    /**
     * 根据网络情况更改提示布局显示和隐藏
     */
    private void hasNetWork(boolean isConnect) {
        // When checking is switched off, connectivity changes are ignored entirely.
        if (isCheckNetWork()) {
            if (isConnect) {
                // Removes the banner only if it is attached. Adds it only if it is detached, so
                // two offline events in a row attach it just once.
                if (mTipView != null && mTipView.getParent() != null) {
                    mWindowManager.removeView(mTipView);
                }
            } else {
                if (mTipView.getParent() == null) {
                    mWindowManager.addView(mTipView, mLayoutParams);
                }
            }
        }
    }

    /**
     * 是否检测网络状态
     *
     * @return boolean为true检测，为false不检测
     */
    public boolean isCheckNetWork() {
        return mCheckNetWork;
    }

    /**
     * 设置网络检测是否可用
     */
    public void setCheckNetWork(boolean checkNetWork) {
        // Affects only later events. A banner already shown while checking is off stays until
        // finish removes it.
        mCheckNetWork = checkNetWork;
    }

    /**
     * 隐藏软键盘
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public void hideKeyboard() {
        // Hides the keyboard only if the window's soft input mode is not already STATE_HIDDEN. It
        // then asks the input method to hide it for the focused view, if any view has focus.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (getCurrentFocus() != null)
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 赋值燃气卡信息
     */
    protected void setCardNum(TextView tvCardNo, SuperTextView tvCardName, SuperTextView tvCardAddress, CardModel cardModel) {

        // An empty card model clears all three fields rather than leaving the previous card's
        // values on screen.
        if (ObjectUtils.isEmpty(cardModel)) {
            tvCardNo.setText("");
            tvCardName.setRightString("");
            tvCardAddress.setRightString("");
            return;
        }

        tvCardNo.setText(cardModel.getConsNo());
        tvCardName.setRightString(cardModel.getConsName());
        tvCardAddress.setRightString(cardModel.getConsAddr());
    }

    /**
     * 申请权限
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        // Only permissions that have not been granted are requested, with request code 1. If all
        // are granted already, or the array is empty, onGranted is called at once and no system
        // dialog appears.
        mPermissionListener = listener;
        List<String> permissionList = new ArrayList<>();
        //逐个判断是是否已经授权
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }

        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            listener.onGranted();
        }
    }

    /**
     * Closes the activity for any view, so it can be used as an onClick handler.
     */
    public void onBack(View view) {
        finish();
    }

    @Override
    public void finish() {
        // After finishing, the banner is detached so it does not stay in the window manager once
        // the activity is gone.
        super.finish();
        if (mTipView != null && mTipView.getParent() != null) {
            mWindowManager.removeView(mTipView);
        }
    }

    public void startActivityAfterLogin(Intent intent) {
        startActivityAfterLogin(intent, false);
    }

    public void startActivityAfterLogin(Intent intent, boolean hasCard) {
        // Not logged in means the stored user has an empty mobile number. The intent is then sent
        // to LoginActivity, with the original target class name in the "className" extra. The
        // intent must have an explicit component, or requireNonNull throws.
        if (TextUtils.isEmpty(PreferencesUtil.getUserInfo().getMobile())) {
            ComponentName componentName = new ComponentName(BaseActivityNew.this, LoginActivity.class);
            intent.putExtra("className", Objects.requireNonNull(intent.getComponent()).getClassName());
            intent.setComponent(componentName);
            super.startActivity(intent);
        } else {
            // With hasCard, the activity starts only if UIUtils.hasCard returns true, and nothing
            // happens otherwise. The plain path goes through this class's startActivity, so a
            // subclass override applies there.
            if (hasCard) {
                if (UIUtils.hasCard(this, GlobalConfig.GAS_CARD))
                    super.startActivity(intent);
            } else
                startActivity(intent);
        }
    }

    public void startActivityAfterLogin(final Intent intent, ResourceModel.ParamsBean bean) {
        // The ParamsBean is added before any branch, so it also travels to the login or
        // company-switch screen along with the "className" extra.
        Bundle bundle = new Bundle();
        bundle.putParcelable("ParamsBean", bean);
        intent.putExtras(bundle);
        // An isLogin value of "1" means the target needs a logged-in user. Any other value,
        // including null, skips the login check.
        if ("1".equals(bean.getIsLogin())) {
            if (TextUtils.isEmpty(PreferencesUtil.getUserInfo().getMobile())) {
                ComponentName componentName = new ComponentName(BaseActivityNew.this, LoginActivity.class);
                intent.putExtra("className", Objects.requireNonNull(intent.getComponent()).getClassName());
                intent.setComponent(componentName);
                super.startActivity(intent);
            } else {
                // A confirmation dialog appears only when the global domain id is "1" and isDomain
                // is neither null nor "1". For example, isDomain "0" opens the dialog, and
                // confirming it redirects to CityAndDoMainActivity. isDomain null or "1" starts
                // the target directly.
                if (GlobalConfig.DOMAINID.equals("1") && !"1".equals(bean.getIsDomain()) && bean.getIsDomain() != null) {
                    UIUtils.showSimpleDialog(this, "提示", "是否切换公司?", () -> {
                        ComponentName componentName = new ComponentName(BaseActivityNew.this, CityAndDoMainActivity.class);
                        intent.putExtra("className", Objects.requireNonNull(intent.getComponent()).getClassName());
                        intent.setComponent(componentName);
                        super.startActivity(intent);
                    });
                } else {
                    super.startActivity(intent);
                }
            }
        } else {
            if (GlobalConfig.DOMAINID.equals("1") && !"1".equals(bean.getIsDomain()) && bean.getIsDomain() != null) {
                UIUtils.showSimpleDialog(this, "提示", "是否切换公司?", () -> {
                    ComponentName componentName = new ComponentName(BaseActivityNew.this, CityAndDoMainActivity.class);
                    intent.putExtra("className", Objects.requireNonNull(intent.getComponent()).getClassName());
                    intent.setComponent(componentName);
                    super.startActivity(intent);
                });
            } else {
                super.startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 107 is the overlay-permission result. From API 23 on, a toast appears if
        // drawing over other apps is still not allowed.
        switch (requestCode) {
            case 107:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(this))
                        Toast.makeText(this, "not granted", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Checks the static current activity, which is this one while it is resumed. Back on
        // MainActivity asks for confirmation and then finishes every activity through
        // ActivityUtils.
        if (this.mCurrentActivity instanceof MainActivity)
            UIUtils.showSimpleDialog(this, "温馨提示", "确定退出?", ActivityUtils::finishAllActivities);
        else
            super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is active only while this
        // activity is in the foreground.
        unregisterReceiver(netWorkStateReceiver);
        mCurrentActivity = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCurrentActivity = this;
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetworkConnectChangedReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStateReceiver, filter);
        // Syncs the banner with the connectivity state as soon as the activity resumes, without
        // waiting for an event.
        hasNetWork(NetworkUtils.isConnected());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1, the one used by requestRuntimePermission, is handled. An empty result array
        // calls neither callback. For example, results [GRANTED, DENIED] for [CAMERA, LOCATION]
        // call onDenied with [LOCATION].
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                List<String> deniedPermissions = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    String permission = permissions[i];
                    if (grantResult != PackageManager.PERMISSION_GRANTED)
                        deniedPermissions.add(permission);
                }
                if (deniedPermissions.isEmpty()) {
                    mPermissionListener.onGranted();
                } else {
                    mPermissionListener.onDenied(deniedPermissions);
                }
            }
        }
    }
}
