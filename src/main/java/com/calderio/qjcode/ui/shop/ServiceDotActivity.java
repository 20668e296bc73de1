/*
 * Shows service sites as markers on an AMap 2D map, with their names in a spinner and a bottom
 * sheet of details when a site marker is tapped. Sites come from the intent's "dot" extra, or,
 * when "from" is 2, from CompanyPresenter through getCompanyList. Markers are drawn only in the
 * LocationUtil callback: each single fix stores its coordinates in GlobalConfig, builds a
 * MarkerOverlay from whatever dots holds at that moment, and zooms around the fix. onResume uses
 * locationUtil, which initListener creates, and the map view's lifecycle calls are forwarded from
 * the activity's own.
 */
package com.calderio.qjcode.ui.shop;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.overlay.DrivingRouteOverlay;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.SpinnerAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.dialog.ConfirmListDialog;
import com.calderio.qjcode.dialog.ConfirmListDialogListener;
import com.calderio.qjcode.entity.GridSelectBean;
import com.calderio.qjcode.ui.iview.ICompanyView;
import com.calderio.qjcode.ui.model.ServiceSite;
import com.calderio.qjcode.ui.presenter.CompanyPresenter;
import com.calderio.qjcode.utils.GpsUtils;
import com.calderio.qjcode.utils.LocationUtil;
import com.calderio.qjcode.utils.MarkerOverlay;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class ServiceDotActivity extends BaseActivity<CompanyPresenter> implements RouteSearch.OnRouteSearchListener, ICompanyView, AdapterView.OnItemSelectedListener {

    @BindView(R.id.sp_dot)
    Spinner spDot;
    @BindView(R.id.mapview_dot)
    MapView mapviewDot;
    /**
     * Each marker's attached object is cast to ServiceSite. Returning false does not consume the
     * click, so AMap's default marker handling still runs after the dialog or info window.
     */
    AMap.OnMarkerClickListener markerClickListener = marker -> {
        ServiceSite serviceDot = (ServiceSite) marker.getObject();
        // 标记没有网点数据时只显示信息窗口
        if (ObjectUtils.isEmpty(serviceDot)) {
            marker.showInfoWindow();
        } else {
            showDotDialog(serviceDot);
        }
        return false;
    };
    private AMap aMap;
    private DialogPlus markerDialog;
    private List<ServiceSite> dots = new ArrayList<>();
    private LocationUtil locationUtil;
    /**
     * The latest single-fix position, passed to MarkerOverlay as the centre that the zoom is built
     * around.
     */
    private LatLng centerPoint;
    /**
     * Overwritten by the map's my-location listener; showDotDialog measures distance from it when
     * set and falls back to GlobalConfig otherwise.
     */
    private Location location;
    private ServiceSite dot;
    /**
     * Its listener is this activity, so driving results arrive in onDriveRouteSearched.
     */
    RouteSearch routeSearch;

    @Override
    protected CompanyPresenter createPresenter() {
        return new CompanyPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_service_dot;
    }

    @Override
    public void initView() {
        super.initView();
        // Passes the Bundle held by BaseActivity so the map can restore the state that
        // onSaveInstanceState hands to it.
        mapviewDot.onCreate(savedInstanceState);// 此方法必须调用
        aMap = mapviewDot.getMap();
        // A transparent stroke and a fill with alpha 0 make the accuracy circle around the user's
        // position invisible.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1f);
        aMap.setMyLocationStyle(myLocationStyle);
        // 设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // Each position change from the my-location layer replaces the field, so the dialog always
        // uses the newest reading.
        aMap.setOnMyLocationChangeListener(location ->
                this.location = location
        );
    }

    @Override
    public void initData() {
        super.initData();
        // Callers hand the sites in the "dot" extra, except the shop tab's outlet button (from 2):
        // its sites are asked for here and arrive in getCompanyList.
        if (getIntent().getIntExtra("from", 0) == 2) {
            // Starts empty, so the spinner and the first overlay have no sites until
            // getCompanyList replaces the list.
            dots = new ArrayList<>();
            mPresenter.serviceSites();
        } else {
            dots = getIntent().getParcelableArrayListExtra("dot");
        }
        // Names are added in list order, so spinner position i matches dots.get(i).
        List<String> dotNames = new ArrayList<>();
        for (ServiceSite serviceSite : dots) {
            dotNames.add(serviceSite.getOrgName());
        }
        spDot.setAdapter(new SpinnerAdapter(this, dotNames));
    }

    @Override
    public void initListener() {
        super.initListener();
        spDot.setOnItemSelectedListener(this);
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        aMap.setOnMarkerClickListener(markerClickListener);
        // The coordinates are written to the shared GlobalConfig fields first because the dialog's
        // fallback distance reads them. A fix that arrives before the presenter answers builds its
        // overlay from an empty list.
        locationUtil = new LocationUtil(aMapLocation -> {
            GlobalConfig.latitude = (aMapLocation.getLatitude());
            GlobalConfig.longitude = (aMapLocation.getLongitude());
            centerPoint = new LatLng(GlobalConfig.latitude, GlobalConfig.longitude);
            MarkerOverlay markerOverlay = new MarkerOverlay(aMap, dots, centerPoint);
            markerOverlay.addToMap();
            markerOverlay.zoomToSpanWithCenter();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapviewDot.onDestroy();
        locationUtil.stopSingleLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapviewDot.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapviewDot.onResume();
        // Every resume asks for a new fix, so coming back to the screen redraws the markers and
        // zooms again.
        locationUtil.startSingleLocation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapviewDot.onSaveInstanceState(outState);
    }

    @Override
    protected String getTitleText() {
        return "服务网点";
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // 1000 is the AMap search success code; other codes and an empty path list draw nothing.
        if (errorCode == 1000) {
            if (result.getPaths() != null
                    && result.getPaths().size() > 0) {
                // Only the first suggested path is drawn, between the result's start and target
                // positions.
                DrivePath drivePath = result.getPaths().get(0);
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                        this, aMap, drivePath,
                        result.getStartPos(),
                        result.getTargetPos());
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap();
                // Moves the camera so the whole route fits on screen.
                drivingRouteOverlay.zoomToSpan();
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }


    /**
     * Choosing a name in the spinner does not move the map or open a dialog.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @SuppressLint("SetTextI18n")
    private void showDotDialog(ServiceSite serviceDot) {
        if (serviceDot == null) {
            ToastBuilder.showShortWarning("未获取到信息");
            return;
        }
        View view = LayoutInflater.from(this)
                .inflate(R.layout.layout_dlg_dot, null);

        TextView tv_dlg_dot_title = view.findViewById(R.id.tv_dlg_dot_title);
        TextView tv_dlg_dot_address = view.findViewById(R.id.tv_dlg_dot_address);
        TextView tv_dlg_dot_time = view.findViewById(R.id.tv_dlg_dot_time);
        TextView tv_dlg_dot_distance = view.findViewById(R.id.tv_dlg_dot_distance);
        tv_dlg_dot_title.setText(serviceDot.getOrgName());
        tv_dlg_dot_address.setText(serviceDot.getAddr());
        // Stays "未知" only if the call in the try block throws; the GlobalConfig branch has no try.
        String distance = "未知";
        if (location != null) {
            try {
                double meter = GpsUtils.getDistance(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()), serviceDot.getLng(), serviceDot.getLat()).doubleValue();
                distance = "距离 " + GpsUtils.formateRate(meter / 1000, 2) + " 公里";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            double meter = GpsUtils.getDistance(String.valueOf(GlobalConfig.longitude), String.valueOf(GlobalConfig.latitude), serviceDot.getLng(), serviceDot.getLat()).doubleValue();
            distance = "距离 " + GpsUtils.formateRate(meter / 1000, 2) + " 公里";
        }
        tv_dlg_dot_distance.setText(distance);
        // Service time goes through RichText only when it is not blank; otherwise the layout's own
        // text remains.
        if (!StringUtils.isTrimEmpty(serviceDot.getServiceTime())) {
            RichText.from(serviceDot.getServiceTime()).into(tv_dlg_dot_time);
        }
        // One listener handles every click in the sheet: the call button dials the site's phone,
        // and the navigation button schedules the map chooser.
        markerDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.BOTTOM)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnClickListener((dialog, v) -> {
                    switch (v.getId()) {
                        case R.id.fl_dlg_dot_call:
                            UIUtils.callPhone(ServiceDotActivity.this, serviceDot.getPhone());
                            break;
                        case R.id.fl_dlg_dot_navigation:
                            // The chooser is posted 350 ms later, so dismiss() below runs first
                            // and the sheet starts closing before the chooser opens.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showNavigationDialog(serviceDot);
                                }
                            }, 350);
                            break;
                    }
                    // Runs for every click the listener receives, so any tap in the sheet closes
                    // it.
                    dialog.dismiss();
                })
                .setOverlayBackgroundResource(0)
                .setContentBackgroundResource(0)
                .create();
        markerDialog.show();
    }


    /**
     * 确认地图切换弹出框
     */
    public void showNavigationDialog(ServiceSite serviceSite) {
        // List position 0 is Baidu and any other position is AMap, matching the branch in
        // onItemClickListener; both apps get latitude before longitude.
        ArrayList<GridSelectBean> list = new ArrayList<>();
        list.add(new GridSelectBean("百度地图导航"));
        list.add(new GridSelectBean("高德地图导航"));
        new ConfirmListDialog(this)
                .setList(list)
                .setGravity(Gravity.CENTER)
                .setFlag(2)
                .setTitleStr("请选择")
                .setSingle(true)
                .setDismissListener(dialog -> {
                    // Closing the chooser shows the site sheet again; showDotDialog assigns
                    // markerDialog before it schedules this dialog.
                    markerDialog.show();
                })
                .setConfirmListDialogListener(new ConfirmListDialogListener() {
                    @Override
                    public void onItemClickListener(GridSelectBean item, int selectPostion) {
                        if (selectPostion == 0) {
                            UIUtils.baiduNavigation(ServiceDotActivity.this, serviceSite.getLat(), serviceSite.getLng());
                        } else {
                            UIUtils.amapNavigation(ServiceDotActivity.this, serviceSite.getLat(), serviceSite.getLng());
                        }
                    }

                    @Override
                    public void onCheckSelect(List<GridSelectBean> items) {

                    }

                    @Override
                    public void onCheckSingle(GridSelectBean item, int selectPostion) {

                    }
                })
                .show();
    }

    @Override
    public void getCompanyList(List<ServiceSite> list) {
        // A null or empty list shows an error toast and leaves dots and the spinner unchanged.
        if (ObjectUtils.isEmpty(list) || list.isEmpty()) {
            ToastBuilder.showShortError("获取网点信息失败");
        } else {
            dots = list;
            List<String> dotNames = new ArrayList<>();
            for (ServiceSite serviceSite : dots) {
                dotNames.add(serviceSite.getOrgName());
            }
            spDot.setAdapter(new SpinnerAdapter(this, dotNames));
            // Requesting a new fix rebuilds the markers from the new list.
            locationUtil.startSingleLocation();
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {

    }
}
