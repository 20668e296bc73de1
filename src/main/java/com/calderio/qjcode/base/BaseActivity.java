/*
 * Base for the app's screens: onCreate runs a fixed setup sequence (presenter, layout, view
 * binding, status bar, then the initView, initData and initListener hooks), and onDestroy undoes
 * it. Each instance is kept in a shared static list, and the resumed one in a static field, which
 * exitApp and onBackPressed rely on. Between onResume and onPause a connectivity receiver is
 * registered, and network events received over EventBus add or remove a tip overlay at the top of
 * the window. It also offers loading dialogs, paging through the optional refresh layout,
 * login-gated navigation and runtime permission requests.
 */
package com.calderio.qjcode.base;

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
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：所有Activity基类
 */

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    /**
     * Kept for subclasses, because the hooks called from onCreate take no bundle argument.
     */
    protected Bundle savedInstanceState;
    /**
     * The activity between its onResume and onPause, or null while none of these activities is
     * resumed.
     */
    private static Activity mCurrentActivity = null;
    /**
     * Each created and not yet destroyed instance; onCreate and onDestroy synchronize on the list
     * itself when changing it.
     */
    public static List<Activity> mActivities = new LinkedList<>();

    /**
     * When false, hasNetWork ignores connectivity changes and leaves the tip overlay as it is.
     */
    protected boolean mCheckNetWork = true;
    /**
     * Optional: stays null when the layout has no title_toolbar, and setTitleText then skips it.
     */
    @Nullable
    @BindView(com.calderio.qjcode.R.id.title_toolbar)
    protected SimpleToolbar titleToolbar;

    /**
     * Optional: initRefreshLayout wires paging only when the layout contains it.
     */
    @Nullable
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;

    /**
     * Created by createPresenter in onCreate and detached in onDestroy.
     */
    protected T mPresenter;
    public CompositeDisposable mCompositeDisposable;
    public PermissionListener mPermissionListener;
    /**
     * Current page: reset to 1 by pull-to-refresh and raised by each accepted load-more.
     */
    protected int page = 1;
    protected int rows = 15;
    /**
     * Load-more stops once page reaches maxPage + 1.
     */
    protected int maxPage = 10;
    public ImmersionBar mImmersionBar;
    private static long mPreTime;
    /**
     * Used by baseOnFailure to show the retry state, but only when a subclass sets it.
     */
    protected StateView mStateView;
    /**
     * Created on the first onResume and reused across later resume and pause cycles.
     */
    NetworkConnectChangedReceiver netWorkStateReceiver;
    /**
     * The no-network overlay built by initTipView; it is attached directly to the WindowManager,
     * not to the content layout.
     */
    View mTipView;
    WindowManager mWindowManager;
    WindowManager.LayoutParams mLayoutParams;
    InputMethodManager inputManager;

    /**
     * The order matters: the layout must exist before ButterKnife.bind, bound views must exist
     * before ImmersionBar and the hooks run, and the title is applied after initView. The
     * presenter exists before any hook runs.
     */
    @Override
    @SuppressLint("InflateParams")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so it is in place when the layout is
        // inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        initTipView();
        // Registers this instance together with the @Subscribe methods of any subclass; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        this.savedInstanceState = savedInstanceState;
        mCompositeDisposable = new CompositeDisposable();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        synchronized (mActivities) {
            mActivities.add(this);
        }

        // Created before setContentView, so initView and initData can already use it.
        mPresenter = createPresenter();
        setContentView(provideContentViewId());
        // Must follow setContentView; both bound fields are optional, so missing views just leave
        // them null.
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        initView();
        initRefreshLayout();
        setTitleText(getTitleText());
        initData();
        initListener();


    }

    @NonNull
    abstract protected T createPresenter();

    /**
     * Builds the overlay once per activity without showing it; hasNetWork attaches it. It is full
     * width, takes no key focus, sits at the top shifted 46dp down, and tapping it opens the
     * system wireless settings.
     */
    private void initTipView() {
        mTipView = this.getLayoutInflater().inflate(com.calderio.qjcode.R.layout.layout_network_tip, null);
        mTipView.setOnClickListener(view ->
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS))
        );
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                , PixelFormat.TRANSLUCENT);
        mLayoutParams.gravity = Gravity.TOP;

        mLayoutParams.x = 0;
        mLayoutParams.y = DensityUtils.dp2px(this, 46);


    }

    //标题
    private void setTitleText(String titleName) {
        // An empty title leaves the toolbar and the status bar setup untouched.
        if (TextUtils.isEmpty(titleName)) {
            return;
        }
        if (titleToolbar != null) {
            titleToolbar.setMainTitle(titleName);
            setTitleBar(titleToolbar);
        }
    }

    /**
     * Re-initializes ImmersionBar with this view as the title bar and keyboard handling enabled;
     * subclasses may call it again with another view.
     */
    public void setTitleBar(View view) {
        mImmersionBar.titleBar(view)
                .keyboardEnable(true)
                .init();
        BarOtherUtils.changeStatusBarTextColor(this, true);
    }

    /**
     * Releases what onCreate acquired: pending Rx subscriptions, the EventBus registration, the
     * list entry, the presenter's view and ImmersionBar.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearDisposable();
        EventBus.getDefault().unregister(this);
        synchronized (mActivities) {
            mActivities.remove(this);
        }

        if (mPresenter != null) mPresenter.detachView();
        if (mImmersionBar != null) mImmersionBar.destroy();
    }

    /**
     * 清除所有请求任务引起的内存泄漏，在onDestroy或者onStop中调用
     */
    public void clearDisposable() {
        // clear() disposes the current subscriptions but keeps the container usable, so
        // addDisposable can still add to it afterwards.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Pull-to-refresh resets page to 1 and calls refresh(); load-more raises page and calls
     * loadMore() until the limit. Example with maxPage 10: successive load-mores take page from 1
     * up to 11, and with page at 11 the next one ends with no more data instead.
     */
    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                refreshLayout.autoRefresh();
                page = 1;
                refresh();
            });
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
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

    protected abstract int provideContentViewId();

    protected abstract String getTitleText();

    /**
     * 是否可以使用侧滑关闭功能
     */
    public boolean enableSlideClose() {
        return true;
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void refresh() {
    }

    public void loadMore() {
    }

    public void addDisposable(Disposable disposable) {
        // Recreates the container if it is missing, so this works even before onCreate has run.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void dismissLoading() {
        WaitDialog.dismiss();
    }

    /**
     * The no-argument and message-only forms make the dialog cancelable.
     */
    public void showLoading() {
        showLoading("正在加载...");
    }

    public void showLoading(String msg) {
        WaitDialog.show(this, msg).setCanCancel(true);
    }

    public void showLoading(boolean onCancelAble) {
        showLoading("正在加载...", onCancelAble);
    }

    /**
     * WaitDialog shows a single dialog; dismissLoading closes it.
     */
    public void showLoading(String msg, boolean onCancelAble) {
        WaitDialog.show(this, msg).setCanCancel(onCancelAble);
    }

    /**
     * Toasts the message and the code joined by a colon, for example "timeout:1001".
     */
    public void baseOnFailure(ExceptionHandle.ResponeThrowable e) {
        if (mStateView != null)
            mStateView.showRetry();
        ToastBuilder.showShortError(e.message + ":" + e.code);
    }

    /**
     * Delivered on the main thread because it adds or removes a window view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent networkChangeEvent) {

        hasNetWork(networkChangeEvent.isConnected);
    }

    /**
     * The tip is added only when it is not attached and removed only when it is, since
     * WindowManager throws on adding an attached view or removing a detached one.
     */
    private void hasNetWork(boolean hasNet) {
        if (isCheckNetWork()) {

            if (hasNet) {
                if (mTipView != null) {
                    if (mTipView.getParent() != null)
                        mWindowManager.removeView(mTipView);

                }
            } else {
                if (mTipView.getParent() == null)
                    mWindowManager.addView(mTipView, mLayoutParams);
            }
        }
    }

    public boolean isCheckNetWork() {
        return mCheckNetWork;
    }

    public void setCheckNetWork(boolean checkNetWork) {
        this.mCheckNetWork = checkNetWork;
    }


    /**
     * 隐藏键盘
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public void hideKeyboard() {
        // Returns early only when softInputMode equals exactly this value.
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            return;
        }
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Keeps the keyboard hidden for later focus changes, then dismisses any keyboard now
        // showing through the focused view's window token.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (getCurrentFocus() != null)
            inputManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * 退出应用
     */
    public static void exitApp() {
        // Finishes each tracked activity; they leave the list in their own onDestroy, not during
        // this loop.
        for (Activity mActivity : mActivities) {
            mActivity.finish();

        }
    }

    public static Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Click handler for layouts that simply closes the screen.
     */
    public void onBack(View view) {
        finish();
    }


    /**
     * Detaches the tip overlay on finishing, because it lives in the WindowManager and would
     * otherwise outlive this activity.
     */
    @Override
    public void finish() {
        super.finish();
        if (mTipView != null) {
            if (mTipView.getParent() != null) {
                mWindowManager.removeView(mTipView);
            }
        }
    }

    //判断手机号并跳转
    public void startActivityAfterLogin(Intent intent) {
        // Same as the two-argument form with test set to false.
        startActivityAfterLogin(intent, false);

    }

    /**
     * No stored mobile number means the user is not logged in, so the intent is redirected to
     * LoginActivity carrying the original target class in "className". The intent must name a
     * component, or requireNonNull throws. When logged in and test is true, it starts only if
     * UIUtils.hasCard reports the gas card; otherwise nothing happens.
     */
    public void startActivityAfterLogin(Intent intent, boolean test) {
        if (TextUtils.isEmpty(PreferencesUtil.getUserInfo().getMobile())) {
            ComponentName comp = new ComponentName(BaseActivity.this, LoginActivity.class);
            intent.putExtra("className", Objects.requireNonNull(intent.getComponent()).getClassName());

            intent.setComponent(comp);
            super.startActivity(intent);
        } else {
            if (test) {
                if (UIUtils.hasCard(this, GlobalConfig.GAS_CARD)) {
                    super.startActivity(intent);
                }
            } else {
                startActivity(intent);
            }


        }
    }

    /**
     * @param intent
     * @param params 随Intent传递的参数
     * Description:
     * 1:获取城市（是否有权限,默认签到逻辑）
     * 2:是否跳转登陆
     */
    public void startActivityAfterLogin(Intent intent, ResourceModel.ParamsBean params) {//1:是否登录    0：否
        // The params travel as "ParamsBean" in every branch, which BaseBusinessActivity.initView
        // reads; params must be non-null because getIsLogin is called on it.
        Bundle bundle = new Bundle();
        bundle.putParcelable("ParamsBean", params);
        intent.putExtras(bundle);
        // "1" means login is required; a logged-out user goes to LoginActivity as in the
        // two-argument form.
        if ("1".equals(params.getIsLogin())) {
            if (TextUtils.isEmpty(PreferencesUtil.getUserInfo().getMobile())) {
                ComponentName comp = new ComponentName(BaseActivity.this, LoginActivity.class);
                intent.putExtra("className", Objects.requireNonNull(intent.getComponent()).getClassName());
                intent.setComponent(comp);
                super.startActivity(intent);
            } else {
                // The switch-company prompt appears only when DOMAINID is "1" and isDomain is set
                // but not "1". On confirm the intent goes to CityAndDoMainActivity with
                // "className"; if the user does not confirm, nothing starts. Example: isDomain "0"
                // shows the dialog, while isDomain null starts the intent directly.
                if (GlobalConfig.DOMAINID.equals("1") && !"1".equals(params.getIsDomain()) && params.getIsDomain() != null) {
                    UIUtils.showSimpleDialog(this, "提示", "是否切换公司?", () -> {
                        ComponentName comp = new ComponentName(BaseActivity.this, CityAndDoMainActivity.class);
                        intent.putExtra("className", Objects.requireNonNull(intent.getComponent()).getClassName());
                        intent.setComponent(comp);
                        super.startActivity(intent);
                    });
                } else {
                    super.startActivity(intent);
                }
            }
        } else {
            // The same company check as above, without requiring login.
            if (GlobalConfig.DOMAINID.equals("1") && !"1".equals(params.getIsDomain()) && params.getIsDomain() != null) {
                UIUtils.showSimpleDialog(this, "提示", "是否切换公司?", () -> {
                    ComponentName comp = new ComponentName(BaseActivity.this, CityAndDoMainActivity.class);
                    intent.putExtra("className", Objects.requireNonNull(intent.getComponent()).getClassName());
                    intent.setComponent(comp);
                    super.startActivity(intent);
                });
            } else {

                super.startActivity(intent);
            }
        }
    }

    /**
     * For request code 107 on Android 6.0 and later, shows a toast when overlay permission is
     * still missing; every result is then passed to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 107:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        Toast.makeText(this, "not granted", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only while a MainActivity is the resumed activity does back ask for confirmation and then
     * finish all activities; elsewhere back behaves as usual.
     */
    @Override
    public void onBackPressed() {
        if (mCurrentActivity instanceof MainActivity) {
            UIUtils.showSimpleDialog(this, "温馨提示", "确定退出?", ActivityUtils::finishAllActivities);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Balances the registration made in onResume and clears the current-activity marker.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(netWorkStateReceiver);
        mCurrentActivity = null;
    }

    /**
     * Registers for CONNECTIVITY_ACTION and syncs the tip with the current state right away
     * instead of waiting for a broadcast.
     */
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
        hasNetWork(NetworkUtils.isConnected());

    }

    /**
     * An empty model blanks all three fields; otherwise they show the card's number, name and
     * address.
     */
    protected void setCardNum(TextView view, SuperTextView nameView, SuperTextView addrView, CardModel model) {
        if (ObjectUtils.isEmpty(model)) {
            view.setText("");
            nameView.setRightString("");
            addrView.setRightString("");
        } else {
            view.setText(model.getConsNo());
            nameView.setRightString(model.getConsName());
            addrView.setRightString(model.getConsAddr());
        }
    }

    //动态权限
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        // Only one listener is kept, so a new request replaces the previous one. Request code 1
        // ties this to onRequestPermissionsResult. When everything is already granted, the
        // listener is called at once and no dialog appears.
        mPermissionListener = listener;

        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {//不为空则说明有未授权的权限
            String[] permissionString = permissionList.toArray(new String[permissionList.size()]);
            ActivityCompat.requestPermissions(this, permissionString, 1);
        } else {
            listener.onGranted();
        }
    }

    /**
     * For request code 1, collects the denied permissions by matching index i of permissions and
     * grantResults. If all are granted it calls onGranted, otherwise onDenied with the list. An
     * empty result array, as after an interrupted request, calls neither.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }
                    if (deniedPermissions.isEmpty()) {
                        mPermissionListener.onGranted();
                    } else {
                        mPermissionListener.onDenied(deniedPermissions);
                    }
                }
                break;
            default:
                break;
        }
    }

}
