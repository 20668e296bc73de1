/*
 * Drives the service tab: a toolbar with city and company, a banner of ad images, and a list of
 * service entries that callers supply through setBannerData, setBannerVis and setMenuData.
 * EventBus events on the main thread update the company name and show or hide the phone and
 * consultation icons. A domain change also starts a network request whose result can overwrite the
 * name and caches it under company_long, which initView reads on the next start. Toolbar clicks
 * open the city and domain picker, start a login-gated consultation screen through the hosting
 * MainActivity, or place a call when a domainId is stored.
 */
package com.calderio.qjcode.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.ServiceListAdapter;
import com.calderio.qjcode.base.BaseFragment;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.NestListView;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.image.glide.GlideRoundTransform;
import com.calderio.qjcode.ui.home.CityActivity;
import com.calderio.qjcode.ui.home.CityAndDoMainActivity;
import com.calderio.qjcode.ui.home.OnlineMessageActivity;
import com.calderio.qjcode.ui.model.CityAndDomainBean;
import com.calderio.qjcode.ui.model.CustomerServiceModel;
import com.calderio.qjcode.ui.model.LoginModel;
import com.calderio.qjcode.ui.model.MianConfigModel;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.TransformUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务页
 */

public class ServiceFragment extends BaseFragment implements AdapterView.OnItemClickListener, BGABanner.Adapter<ImageView, String>, BGABanner.Delegate {



    @BindView(R.id.toolbar_main_address)
    protected TextView toolbarMainAddress;
    @BindView(R.id.toolbar_main_search)
    protected ImageView phone;
    @BindView(R.id.toolbar_main_message)
    protected ImageView msg;
    @BindView(R.id.toolbar_main_company)
    protected TextView toolbarMainCompany;
    @BindView(R.id.toolbar_main_qrcode)
    ImageView toolbarMainQrcode;
    @BindView(R.id.toolbar_main_title)
    Toolbar toolbarMainTitle;

    @BindView(R.id.refresh_service)
    SmartRefreshLayout refreshService;
    @BindView(R.id.lv_service_classify)
    NestListView lvServiceClassify;
    @BindView(R.id.banner_service)
    BGABanner bannerService;
    @BindView(R.id.serBannerVs)
    View bannerVs;

    private ServiceListAdapter serviceListAdapter;
    List<ResourceModel> resourceModels = new ArrayList<>();

    /**
     * Set only when the fragment is attached to a MainActivity; the message button in
     * onViewClicked relies on it.
     */
    MainActivity activity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            activity = (MainActivity) context;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void domainIdChange(CityAndDomainBean bean) {
        // Domain "1" always shows the fixed label; otherwise companyName is preferred, and the
        // plain name is used when companyName is blank or whitespace.
        if (GlobalConfig.DOMAINID.equals("1")) {
            toolbarMainCompany.setText("示例平台");
        } else if (StringUtils.isTrimEmpty(bean.t.getCompanyName())) {
            toolbarMainCompany.setText(bean.t.getName());
        } else {
            toolbarMainCompany.setText(bean.t.getCompanyName());
        }
        // The label set above is provisional, because getComanInfo may replace it when the server
        // responds.
        getComanInfo();
    }


    /*
     * 获取公司信息
     */
    private void getComanInfo() {
        // Requests company info for the current GlobalConfig.DOMAINID on the schedulers from
        // defaultSchedulers; on failure it only dismisses the loading indicator and leaves the
        // toolbar as it was.
        RetrofitManager.getApiService().getCustomerServicePhone("APP", GlobalConfig.DOMAINID)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<CustomerServiceModel>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        UIUtils.dismissLoading();
                    }

                    @Override
                    public void onResult(BaseModel<CustomerServiceModel> model) {
                        // A null payload leaves both the cache and the toolbar untouched;
                        // otherwise the name is cached even for domain "1", where the toolbar
                        // still shows the fixed label.
                        if (model.getObj() != null) {
                            PreferencesUtil.putString("company_long", model.getObj().getName());
                            if (GlobalConfig.DOMAINID.equals("1")) {
                                toolbarMainCompany.setText("示例平台");
                            } else {
                                toolbarMainCompany.setText(model.getObj().getName());
                            }
                        }

                    }
                });

    }

    /*
     * 根据配置显示客服电话和在线咨询入口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void domainPublicConfig(MianConfigModel c) {
        // Only a flag value of exactly 1 shows an icon; any other value removes it from the layout
        // with GONE.
        phone.setVisibility(c.getIsOpenServicePhone()==1?View.VISIBLE:View.GONE);
        msg.setVisibility(c.getIsOpenConsultation()==1?View.VISIBLE:View.GONE);
    }


    /**
     * 更新banner
     */
    public void setBannerData(List<LoginModel.AdBean> mLblist) {
        // The title list stays empty, so the banner shows images without captions; each picUrl is
        // converted to a display URL by TransUtils, in list order.
        List<String> urllist = new ArrayList<>();
        List<String> titlelist = new ArrayList<>();
        for (LoginModel.AdBean mLbBean : mLblist) {
            String url = TransUtils.transUrlByShow(mLbBean.getPicUrl());
            urllist.add(url);
        }
        // Exactly one image turns autoplay off; zero or several turn it on, so an empty ad list
        // still reaches setData with autoplay on.
        if (urllist.size() == 1) {
            bannerService.setAutoPlayAble(false);
            bannerService.setData(urllist, titlelist);//只有一张图片的时候不自动轮播
        } else {
            bannerService.setAutoPlayAble(true);
            bannerService.setData(urllist, titlelist);
        }

    }
    /**
     * Hiding uses GONE, so the banner gives up its space rather than leaving a blank area.
     */
    public void setBannerVis(boolean visable) {
        if (visable) {
            bannerService.setVisibility(View.VISIBLE);
        } else {
            bannerService.setVisibility(View.GONE);

        }
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_service;
    }

    @Override
    protected String getTitleText() {
        return null;
    }



    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // The cached city and company are shown only when both are non-empty; otherwise the
        // toolbar keeps its layout defaults until a domain event arrives.
        String cityName = PreferencesUtil.getString("city");
        String companyLong = PreferencesUtil.getString("company_long");
        if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(companyLong)) {
            toolbarMainAddress.setText(cityName);
            // Unlike the event handlers, this check reads the domainId stored in preferences
            // rather than GlobalConfig.DOMAINID.
            if (PreferencesUtil.getString("domainId").equals("1")) {
                toolbarMainCompany.setText("示例平台");
            } else {
                toolbarMainCompany.setText(companyLong);
            }
        }
        toolbarMainQrcode.setVisibility(View.GONE);
        // Load-more and pull-to-refresh are both off, which leaves the layout only its over-scroll
        // bounce.
        refreshService.setEnableLoadMore(false);
        refreshService.setEnableRefresh(false);
        refreshService.setEnableOverScrollDrag(true);


        // The fragment fills banner items itself through fillBannerItem and receives clicks
        // through onBannerItemClick.
        bannerService.setAdapter(this);

        // Width is screen width minus 20dp, and height is that width times 0.4927536231884058. For
        // a 1080px screen at density 3, width is 1020px and height truncates from 502.6 to 502px;
        // the 10dp left margin centers the banner.
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20), (int) ((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20)) * 0.4927536231884058));
        bannerParams.leftMargin = ConvertUtils.dp2px(10);
        bannerService.setLayoutParams(bannerParams);
        bannerService.setDelegate(this);
        // The adapter reports an index and only index 1 acts: it opens city selection when no
        // domainId is stored, and otherwise starts a phone call.
        serviceListAdapter = new ServiceListAdapter(getActivity(), R.layout.item_service_list, resourceModels, i -> {
            if (i == 1) {
                if (TextUtils.isEmpty(PreferencesUtil.getString("domainId"))) {
                    startActivity(new Intent(getActivity(), CityActivity.class));
                } else {
                    UIUtils.callPhone(getActivity(), true);
                }
            }

        });
        // The adapter starts with the empty resourceModels list; setMenuData later replaces its
        // contents.
        lvServiceClassify.setAdapter(serviceListAdapter);//设置adapter


        /*避免焦点落到ListView上
         */
        lvServiceClassify.clearFocus();
        // Keeps the nested list from taking focus.
        lvServiceClassify.setFocusable(false);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected void loadData() {

    }


    /**
     * Must be called after initView has created serviceListAdapter, or the call fails.
     */
    public void setMenuData(List<ResourceModel> list) {
        serviceListAdapter.setDatas(list);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.toolbar_main_address, R.id.toolbar_main_message, R.id.toolbar_main_search, R.id.toolbar_main_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_main_address:
            case R.id.toolbar_main_company:
                startActivity(new Intent(getActivity(), CityAndDoMainActivity.class));
                break;
            case R.id.toolbar_main_message:
                // Consultation opens through MainActivity.startActivityAfterLogin with the
                // CONSULTATION type and the resource params for tag 1, so this needs activity to
                // have been set in onAttach.
                activity.startActivityAfterLogin(new Intent(getActivity(), OnlineMessageActivity.class)
                        .putExtra("typeId", OnlineMessageActivity.CONSULTATION), TransUtils.getResParamsByTag(1));
                break;
            case R.id.toolbar_main_search:
                // Without a stored domainId the phone icon opens the city and domain picker
                // instead of calling.
                if (TextUtils.isEmpty(PreferencesUtil.getString("domainId"))) {
                    startActivity(new Intent(getActivity(), CityAndDoMainActivity.class));
                } else {
                    UIUtils.call(getActivity(), true);

                }
                break;
            default:
                break;

        }
    }


    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        // Loads the URL into the item with a rounded-corner transform, passing 3 to
        // GlideRoundTransform.
        Glide.with(itemView.getContext()).load(model)
                .transform(new GlideRoundTransform(itemView.getContext(), 3))
                .into(itemView);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
        //轮播图点击事件
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

    }
}
