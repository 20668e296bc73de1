/*
 * Hosts the app's four-tab main screen: a view pager of home, service, shop and mine fragments
 * kept in step with a radio-button bar, plus the network work done at startup. initView may
 * restore a saved city and skip location, then builds the pager and checks for an app update.
 * setViewPage registers the update receiver and, unless the first_open flag is set, fetches a
 * token whose success triggers initData. initData loads resource menus and business types into the
 * fragments, so the fragments must exist before those callbacks run. Location is requested on
 * resume while isNeedLocation is true, and login or domain events set that flag again.
 */
package com.calderio.qjcode.ui.main;

import android.Manifest;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.CommonVpAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.IndexViewPager;
import com.calderio.qjcode.event.LoginStatusEvent;
import com.calderio.qjcode.http.ApiService;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.interfaces.PermissionListener;
import com.calderio.qjcode.ui.iview.IMainView;
import com.calderio.qjcode.ui.mall.util.RetrofitManagerNoJM;
import com.calderio.qjcode.ui.model.BusinessTypeList;
import com.calderio.qjcode.ui.model.DomainModel;
import com.calderio.qjcode.ui.model.LoginModel;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.ui.model.ServiceSite;
import com.calderio.qjcode.ui.presenter.MainPresenter;
import com.calderio.qjcode.update.AppVersionBean;
import com.calderio.qjcode.update.CancelReceiver;
import com.calderio.qjcode.update.VersionBean2;
import com.calderio.qjcode.update.VersionHelper;
import com.calderio.qjcode.utils.Constant;
import com.calderio.qjcode.utils.CoordinateUtils;
import com.calderio.qjcode.utils.LocationUtil;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.TransformUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter> implements ViewPager.OnPageChangeListener, IMainView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.vp_main)
    public IndexViewPager vpMain;//|0_首页3_我的
    @BindView(R.id.rgp_main)
    RadioGroup rgpMain;
    @BindView(R.id.rdb_main_home)
    RadioButton rdbMainHome;
    @BindView(R.id.rdb_main_service)
    RadioButton rdbMainService;
    @BindView(R.id.rdb_main_find)
    RadioButton rdbMainFind;
    @BindView(R.id.rdb_main_shop)
    RadioButton rdbMainShop;
    @BindView(R.id.rdb_main_mine)
    RadioButton rdbMainMine;
    /**
     * Pager pages in tab order; index i here matches radioButtons[i] and the setCurrentItem
     * indices in onCheckedChanged.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    /**
     * Filled in setViewPage in the same order as fragments, so onPageSelected can check the button
     * for a page index.
     */
    private RadioButton[] radioButtons;
    private LocationUtil locationUtil;
    private ShopFragment shopFragment;
    private ServiceFragment serviceFragment;

    private AMapLocationClient locationClientSingle;

    private String[] mTitles = {"首页", "服务", "生活馆", "我的"};
    /**
     * Cleared in initView only when a stored city, city code and company are all found; while
     * true, each onResume asks for permissions and starts a single location fix. Logout and domain
     * events set it back to true.
     */
    private boolean isNeedLocation = true;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();

        // All three stored values must be non-empty to trust the saved location; for example, a
        // saved city with an empty company still leads to a location request.
        String city = PreferencesUtil.getString("city");
        String cityCode = PreferencesUtil.getString("city_code");
        String comCode = PreferencesUtil.getString("company");
        if(!TextUtils.isEmpty(city) && !TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(comCode)){
            isNeedLocation = false;
            GlobalConfig.City = city;
            GlobalConfig.CityCode = cityCode;
        }

        // Creates the fragment fields that the token, resource and location callbacks later write
        // into, so it has to come before any of them.
        setViewPage();

        getAppVersion();
    }
    //get最新版信息的
    public VersionBean2 body;
    /**
     * Created in setViewPage and passed to VersionHelper; setViewPage runs before getAppVersion in
     * initView, so it is set by the time the version callback runs.
     */
    public CancelReceiver cancelReceiver;
    /**
     * Asks the version endpoint for the latest release, where codes "0" and "200" count as
     * success. On success it stores the download link and remote version, then opens the update
     * dialog when the installed version name differs from the remote one by exact string match;
     * 1.2.0 against 1.2.0 shows nothing, but 1.2 against 1.2.0 does.
     */
    private void getAppVersion() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "QJQODE_WT");
        RetrofitManagerNoJM.getApiService("https://admin.appserver.example/")
                .getAppVersion(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<VersionBean2>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Network or parse failures go to the shared base failure handler, and no
                        // update dialog is shown.
                        baseOnFailure(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResult(BaseModel<VersionBean2> model) {
                        if (!(model.getCode().equals("0") || model.getCode().equals("200"))) {
                            ToastBuilder.showShortWarning(model.getMsg());
                        } else {
                            body = model.getData();
                            // A success code with null data skips the link, the stored version and
                            // the dialog.
                            if (ObjectUtils.isNotEmpty(model.getData())) {
                                //app下载链接
                                Constant.APP_LINK = TransUtils.transUrlByShow(model.getData().getUrl());
                                //获取this app版本
                                PreferencesUtil.putString("app_version", ObjectUtils.isNotEmpty(model.getData()) ? model.getData().getVersion() : "1.0.0");

                                if (!(AppUtils.getAppVersionName().equals(model.getData().getVersion()))) {
                                    //执行更新
                                    VersionHelper VersionHelper = new VersionHelper(MainActivity.this, model.getData(), cancelReceiver);
                                    VersionHelper.show();
                                }
                            }
                        }
                    }
                });
    }

    private void setViewPage() {
        // Same order as fragments below, so page index i selects radioButtons[i].
        radioButtons = new RadioButton[]{rdbMainHome, rdbMainService, rdbMainShop, rdbMainMine};

        homeFragment = new HomeFragment();
        serviceFragment = new ServiceFragment();
        shopFragment = new ShopFragment();
        mineFragment = new MineFragment();

        fragments.add(homeFragment);
        fragments.add(serviceFragment);
        fragments.add(shopFragment);
        fragments.add(mineFragment);

        // With four fragments this keeps three off-screen pages, so every tab stays alive while
        // switching and keeps the menus and toolbar text pushed into it.
        vpMain.setOffscreenPageLimit(fragments.size() - 1);
        vpMain.setAdapter(new CommonVpAdapter(getSupportFragmentManager(), fragments));

        cancelReceiver = new CancelReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("version_update");
        filter.addAction("action_install_app");
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(cancelReceiver,filter);

        // When the first_open flag is not set, the token is fetched now; otherwise initData is not
        // started from this method.
        if (!PreferencesUtil.getBoolean("first_open")){
            getUserToken();
        }
    }

    /**
     * Saves the returned obj as the token in preferences and GlobalConfig, then calls initData so
     * the following requests run after the token is set. On error only the stack trace is printed
     * and initData is not reached from this path.
     */
    private void getUserToken(){
        RetrofitManager.getInstance().create(ApiService.class)
                .getTokenInfo()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel>() {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResult(BaseModel baseModel) {
                        PreferencesUtil.putString("token", baseModel.getObj().toString());
                        GlobalConfig.TOKEN = baseModel.getObj().toString();

                        initData();
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        // The callback warns on failure but still goes on with whatever list came back.
        RetorfitUtils.getResource(this, false, "QJCODE", resourceModels -> {
            if (!resourceModels.isSuccess()) {
                ToastBuilder.showShortWarning(resourceModels.getMsg());
            }

            // An empty result is swapped for a new list; for zero resources an empty list is
            // posted and both the home and service menus are set empty.
            List<ResourceModel> publicModels = resourceModels.getObj().isEmpty() ? new ArrayList<>() : resourceModels.getObj();

            // Subscribers on the event bus receive the same list that is stored globally below.
            EventBus.getDefault().post(publicModels);
            GlobalConfig.resourceModels = publicModels;
            if (publicModels.isEmpty()) {
                homeFragment.setMenuData(new ArrayList<>());
                serviceFragment.setMenuData(new ArrayList<>());
            } else {
                // setView reads GlobalConfig.resourceModels, so the assignment above must come
                // first.
                setView();
            }
        });
        RetorfitUtils.getBusyToken();

        //get business category
        mPresenter.getAppreciationTypeList();
    }

    /**
     * Routes each top-level resource by its code: APP_1000 children go to the home menu and
     * APP_2000 children to the service menu, while APP_4000 and other codes are ignored. Repeated
     * codes call setMenuData again in list order.
     */
    private void setView() {

        Log.e("PBPB 获取最新资源QJCODE", "下size为  " + GlobalConfig.resourceModels.size());

        if (ObjectUtils.isEmpty(GlobalConfig.resourceModels)) return;

        for (ResourceModel resourceModel : GlobalConfig.resourceModels) {
            switch (resourceModel.getResCode()){

                case "APP_1000":
                    homeFragment.setMenuData(resourceModel.getResChildren());
                    break;
                case "APP_2000":
                    serviceFragment.setMenuData(resourceModel.getResChildren());
                    break;
                case "APP_4000":
                    break;
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The listeners work both ways: a swipe checks a button and a checked button moves the
        // page. They settle because checking the already checked button or selecting the current
        // page fires nothing further.
        vpMain.addOnPageChangeListener(this);
        rgpMain.setOnCheckedChangeListener(this);

        //获取位置信息
        locationUtil = new LocationUtil(aMapLocation -> {
            // A null fix or missing city puts a failure label in both toolbars and leaves the
            // stored coordinates as they were.
            if (aMapLocation != null && aMapLocation.getCity() != null) {
                homeFragment.toolbarMainAddress.setText(aMapLocation.getCity());
                serviceFragment.toolbarMainAddress.setText(aMapLocation.getCity());

                // AMap gives GCJ-02 coordinates, and the converted WGS-84 result is read as
                // [longitude, latitude], hence index 1 for latitude and 0 for longitude.
                double[] latlon = CoordinateUtils.gcj02ToWGS84(aMapLocation.getLongitude(), aMapLocation.getLatitude());
                GlobalConfig.latitude = latlon[1];
                GlobalConfig.longitude = latlon[0];
            } else {
                homeFragment.toolbarMainAddress.setText("定位失败");
                serviceFragment.toolbarMainAddress.setText("定位失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in setViewPage.
        unregisterReceiver(cancelReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止单次定位
        locationUtil.stopSingleLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();

        // Runs on every resume while the flag is true, so after a denial the request is made again
        // on the next resume; a successful fix does not clear the flag.
        if (isNeedLocation) {
            // The single fix starts only from onGranted, and onDenied only shows a warning.
            requestRuntimePermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
                @Override
                public void onGranted() {
                    locationUtil.startSingleLocation();
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    ToastBuilder.showShortWarning("定位权限未打开！");
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(LoginStatusEvent loginStatusEvent) {
        if (!loginStatusEvent.isLogin()) {
            isNeedLocation = true;//重新定位
        }
        if (loginStatusEvent.isRes()) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void domainIdChange(DomainModel model) {
        isNeedLocation = true;
    }

    @Override
    public void onPageSelected(int i) {
        radioButtons[i].setChecked(true);
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess() {
        PreferencesUtil.cleanLoginStatus(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rdb_main_home:
                vpMain.setCurrentItem(0, false);
                break;
            case R.id.rdb_main_service:
                vpMain.setCurrentItem(1, false);
                break;
            case R.id.rdb_main_shop:
                vpMain.setCurrentItem(2, false);
                break;
            case R.id.rdb_main_find:
                vpMain.setCurrentItem(2, false);
                break;
            case R.id.rdb_main_mine:
                vpMain.setCurrentItem(3, false);
                break;
                default:
                    break;
        }
    }

    @Override
    public void getAppInfo(BaseModel<AppVersionBean> model) {

    }

    @Override
    public void getLocationDomain(BaseModel<List<ServiceSite>> model) {

    }

    @Override
    public void getAppreciationTypeList(BaseModel<List<BusinessTypeList>> model) {
        if (!model.isSuccess()) {
            ToastBuilder.showShortWarning(model.getMsg());
        }

        List<BusinessTypeList> value = ObjectUtils.isEmpty(model.getObj()) ? new ArrayList<>() : model.getObj();
        shopFragment.setMenuData(value);
    }

    public void setServiceAd(List<LoginModel.AdBean> value) {
        // An empty list is swapped for a new one before it reaches the service fragment; value
        // itself must not be null.
        serviceFragment.setBannerData(value.isEmpty() ? new ArrayList<>() : value);
    }

    public void setServiceAdVisible(boolean b) {
        serviceFragment.setBannerVis(b);
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showProgress(String message) {

    }


    @Override
    public void hideProgress() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
