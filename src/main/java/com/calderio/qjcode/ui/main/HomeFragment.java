/*
 * Drives the home tab of the main screen: it binds the toolbar, banner, notice flipper, account
 * card grid, service grid and recommendation list, and fills them from presenter callbacks.
 * loadData asks the HomePresenter for the main resource tree and the recommendation list, and for
 * the default card only when a mobile number is stored; results come back through the IHomeView
 * methods such as getMainresource, getSerList and findUserTopicInfo. setMenuData turns a
 * resource-code tree into section visibility and grid contents. EventBus-annotated methods react
 * to login, city/company and card changes by rewriting preferences and reloading. A four-step
 * guide overlay runs until its last step is dismissed, each step starting the next, and most
 * clicks go through the host's startActivityAfterLogin or switch the host's pager page.
 */
package com.calderio.qjcode.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.CardAdapter;
import com.calderio.qjcode.adapter.HomeBannerAdapter;
import com.calderio.qjcode.adapter.HomeRecommentAdapter;
import com.calderio.qjcode.adapter.HomeServiceAdapter;
import com.calderio.qjcode.base.BaseFragment;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.CustomLoadMoreView;
import com.calderio.qjcode.custom.NestGridView;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.event.LoginStatusEvent;
import com.calderio.qjcode.guide.SelectYuComponent111;
import com.calderio.qjcode.guide.SelectYuComponent222;
import com.calderio.qjcode.guide.SelectYuComponent333;
import com.calderio.qjcode.guide.SelectYuComponent444;
import com.calderio.qjcode.http.ApiService;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.ui.home.CityAndDoMainActivity;
import com.calderio.qjcode.ui.home.GasKnowledgeActivity;
import com.calderio.qjcode.ui.home.HdNoticeListActivity;
import com.calderio.qjcode.ui.home.NoticeNewActivity;
import com.calderio.qjcode.ui.home.SecurityCheckOverdueActivity;
import com.calderio.qjcode.ui.home.StopNoticeActivity;
import com.calderio.qjcode.ui.iview.IHomeView;
import com.calderio.qjcode.ui.mine.CardSettingActivity;
import com.calderio.qjcode.ui.mine.MineBusinessActivity;
import com.calderio.qjcode.ui.mine.MyBusinessActivity;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.CityAndDomainBean;
import com.calderio.qjcode.ui.model.CustomerServiceModel;
import com.calderio.qjcode.ui.model.LoginModel;
import com.calderio.qjcode.ui.model.MainModel;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.ui.model.ServiceSite;
import com.calderio.qjcode.ui.model.UserTopInfoModel;
import com.calderio.qjcode.ui.model.homeRecommond;
import com.calderio.qjcode.ui.presenter.HomePresenter;
import com.calderio.qjcode.ui.shop.ServiceDotActivity;
import com.calderio.qjcode.utils.Constant;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.TransformUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.calderio.qjcode.zxing.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements BGABanner.Delegate, BaseQuickAdapter.OnItemClickListener, IHomeView, OnRefreshListener {

    /**
     * Host activity, assigned by a cast in initView; it is used for pager switching, login-gated
     * starts and initData, so anything touching it needs initView to have run first.
     */
    private MainActivity activity;

    //banner
    @BindView(R.id.banner_home)
    BGABanner bannerHome;
    //service adapter
    private HomeServiceAdapter homeServiceAdapter;


    /**
     * Grid of account cards backed by cardBeans through gvAdapter; its click handler indexes
     * cardBeans by position, so the list and the adapter must always hold the same entries.
     */
    @BindView(R.id.gv_menu)
    NestGridView gvMenu;

    /**
     * Recommendation list; a tapped item is posted on EventBus and the host pager moves to page 2.
     */
    @BindView(R.id.rv_home_recommend)

    NestRecyclerView rvHomeRecommend;

    /**
     * Plain notice line, shown only when there are no notices; it is also the view that gets focus
     * in onResume.
     */
    @BindView(R.id.tv_home_notice)
    TextView tvHomeNotice;

    /**
     * Hidden at the start of every setMenuData and shown only for a logged-in user whose GAS_CARD
     * has a non-blank consNo.
     */
    @BindView(R.id.home_card_layout)
    LinearLayout homeCardLayout;//如果为空的时候，整体隐藏

    @BindView(R.id.home_card_client_name)
    TextView homeCardClientName;

    @BindView(R.id.home_card_client_phone)
    TextView homeCardClientPhone;

    @BindView(R.id.home_msg_layout)
    LinearLayout homeMsgLayout;

    @BindView(R.id.home_more_layout)
    LinearLayout homeMoreLayout;


    /*
    服务推荐
     */
    private HomeRecommentAdapter recommentAdapter;

    /**
     * Bound but never read or written in this class.
     */
    @BindView(R.id.tv_gas_type)
    TextView tvGasType;

    @BindView(R.id.rl_home_hotline)
    RelativeLayout hotline;

    @BindView(R.id.rl_home_gasknow)
    RelativeLayout gasKnow;

    /**
     * Adapter over cardBeans; it is refreshed through its notify(list) method after the list is
     * refilled or its values are rewritten.
     */
    private CardAdapter gvAdapter;

    /**
     * Three-column service grid; its last two items are the targets of guide steps three and four.
     */
    @BindView(R.id.recycler_home)
    NestRecyclerView recyclerHome;

    @BindView(R.id.toolbar_main_address)
    protected TextView toolbarMainAddress;
    @BindView(R.id.toolbar_main_company)
    protected TextView toolbarMainCompany;

    @BindView(R.id.toolbar_main_qrcode)
    protected ImageView toolbarMainQrcode;

    @BindView(R.id.toolbar_main_qrcode_txt)
    TextView toolbarMainQrcodeTxt;

    @BindView(R.id.toolbar_main_logon)
    ImageView toolbarMainLogon;

    @BindView(R.id.toolbar_main_logon_txt)
    TextView toolbarMainLogonTxt;

    @BindView(R.id.toolbar_main_qrcode_layout)
    LinearLayout toolbarMainQrcodeLayout;//首页扫码

    @BindView(R.id.toolbar_main_search)
    protected ImageView phone;


    @BindView(R.id.toolbar_main_search_txt)
    TextView phoneTxt;

    @BindView(R.id.toolbar_main_search_layout)
    LinearLayout phoneLayout; //首页电话

    @BindView(R.id.toolbar_main_message)
    protected ImageView msg;

    @BindView(R.id.toolbar_main_message_txt)
    TextView msgTxt;

    @BindView(R.id.toolbar_main_message_layout)
    LinearLayout msgLayout; //首页消息

    @BindView(R.id.toolbar_main_logon_layout)
    LinearLayout toolbarMainLogonLayout; //首页登陆

    @BindView(R.id.home_view_flipper)
    ViewFlipper viewFlipper;

    /**
     * Pull-to-refresh container; these two ids come from the com.calderio.mixcode R class, not the
     * app's own R.
     */
    @BindView(com.calderio.mixcode.R.id.refresh_home)
    SmartRefreshLayout refreshHome;

    /**
     * Hidden once the APP_1200 code turns the banner on; setMenuData never shows it again.
     */
    @BindView(com.calderio.mixcode.R.id.bannerVs)
    View bannerVs;


    /**
     * Starting backing list for the service adapter; setMenuData later replaces the adapter's data
     * with a new list.
     */
    private List<ResourceModel> homeServiceEntities = new ArrayList<>();


    @Override
    protected HomePresenter createPresenter() {
        // The presenter gets this fragment as its IHomeView, so every request it makes answers
        // through the callback methods below.
        return new HomePresenter(this);
    }

    @Override
    protected String getTitleText() {
        // Null means no title text for this page.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
    }
    /**
     * Id of the first stop notice, or -1 when none is known; tapping tv_home_notice is ignored
     * while it is -1, and a domain change resets it.
     */
    private int noticeId =-1;

    @Override
    public void initView(View view) {
        super.initView(view);


        // The adapter wraps the cardBeans instance itself, which is why setMenuData clears and
        // refills that list instead of replacing it.
        gvAdapter = new CardAdapter(getActivity(), R.layout.item_home_card, cardBeans);

        gvMenu.setAdapter(gvAdapter);

        // Cached city and company from an earlier domain choice; the toolbar labels are set only
        // when both are non-empty, otherwise the layout's own text stays.
        String city = PreferencesUtil.getString("city");
        String companyName = PreferencesUtil.getString("company_long");

        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(companyName)) {
            toolbarMainAddress.setText(city);
            // Domain id "1" shows a fixed label instead of the company name; domainIdChange and
            // getComanInfo apply the same rule.
            if (PreferencesUtil.getString("domainId").equals("1")) {
                toolbarMainCompany.setText("示例平台");
            } else {
                toolbarMainCompany.setText(companyName);

            }
        }


        // Requires the host to be MainActivity, otherwise this cast throws ClassCastException.
        activity = (MainActivity) mActivity;
        //recyclerview
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerHome.setLayoutManager(gridLayoutManager);
        homeServiceAdapter = new HomeServiceAdapter(homeServiceEntities, getActivity());
        homeServiceAdapter.setOnItemClickListener(this);
        // Binding to the RecyclerView lets getViewByPosition find item views later, which the
        // guide chain needs.
        homeServiceAdapter.bindToRecyclerView(recyclerHome);
        recyclerHome.setAdapter(homeServiceAdapter);
        bannerHome.setAdapter(new HomeBannerAdapter(getActivity()));


        // The banner spans the screen width less 20dp, with height derived from that width; for
        // example a 1080px screen at density 3 gives width 1080 - 60 = 1020px and height 1020 *
        // 0.4927536... truncated to 502px, with a 10dp left margin.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20), (int) ((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20)) * 0.4927536231884058));
        layoutParam.leftMargin = ConvertUtils.dp2px(10);
        bannerHome.setLayoutParams(layoutParam);
        bannerHome.setDelegate(this);
        // Starts empty; getSerList fills it from the presenter response.
        recommentAdapter = new HomeRecommentAdapter(R.layout.layout_home_comment, new ArrayList<>());
        recommentAdapter.setLoadMoreView(new CustomLoadMoreView());
        rvHomeRecommend.setAdapter(recommentAdapter);

        // While first_open is not yet true, the guide is queued on the login icon so it runs after
        // the current layout pass, when the target has its on-screen bounds for the highlight.
        if (!PreferencesUtil.getBoolean("first_open")) {
            toolbarMainLogon.post(new Runnable() {
                @Override
                public void run() {
                    showGuideForLogin();
                }
            });
        }
    }

    /**
     * 显示登陆引导图
     */
    public void showGuideForLogin() {
        // Step one highlights the login icon with the shared mask alpha, corner and padding;
        // dismissing it starts step two.
        GuideBuilder builder = new GuideBuilder();
        builder
                .setTargetView(toolbarMainLogon)
                .setAlpha(150)//设置遮罩透明度
                .setHighTargetCorner(20)//设置高亮处圆角大小
                .setHighTargetPadding(10);//设置间距
        builder.addComponent(new SelectYuComponent111());
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                showGuideForSelectYu();
            }
        });
        Guide guide = builder.createGuide();
        guide.show(getActivity());
    }

    public void showGuideForSelectYu() {
        // Step two highlights the company label; its dismissal looks up the last two service items
        // for steps three and four.
        GuideBuilder builder = new GuideBuilder();
        builder
                .setTargetView(toolbarMainCompany)
                .setAlpha(150)//设置遮罩透明度
                .setHighTargetCorner(20)//设置高亮处圆角大小
                .setHighTargetPadding(10);//设置间距
        builder.addComponent(new SelectYuComponent222());
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {

                View view = null;
                View moreView = null;
                // With six service items, for example, positions 4 and 5 are used; with fewer than
                // two items or either view not found, the chain stops here and first_open stays
                // unset, so the guide runs again on the next initView.
                int itemCount = homeServiceAdapter.getItemCount();
                if (itemCount >= 2) {
                    view = homeServiceAdapter.getViewByPosition(itemCount - 2, R.id.layoutAdapter);
                    moreView = homeServiceAdapter.getViewByPosition(itemCount - 1, R.id.layoutAdapter);
                }
                if (view != null && moreView != null) {
                    showGuideForServer(view,moreView);
                }

            }
        });
        Guide guide = builder.createGuide();
        guide.show(getActivity());
    }

    public void showGuideForServer(View view,View moreView) {
        // Step three highlights the second-to-last service item and hands the last item's view to
        // step four on dismissal.
        GuideBuilder builder = new GuideBuilder();
        builder
                .setTargetView(view)
                .setAlpha(150)//设置遮罩透明度
                .setHighTargetCorner(20)//设置高亮处圆角大小
                .setHighTargetPadding(10);//设置间距
        builder.addComponent(new SelectYuComponent333());
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                showGuideForMore(moreView);
            }
        });
        Guide guide = builder.createGuide();
        guide.show(getActivity());
    }


    public void showGuideForMore(View view) {
        // Final step on the last service item; only its dismissal records first_open, so leaving
        // the guide at any earlier step repeats it later.
        GuideBuilder builder = new GuideBuilder();
        builder
                .setTargetView(view)
                .setAlpha(150)//设置遮罩透明度
                .setHighTargetCorner(20)//设置高亮处圆角大小
                .setHighTargetPadding(10);//设置间距
        builder.addComponent(new SelectYuComponent444());
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {

            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                //标记为已经使用过引导图，保存到本地
                PreferencesUtil.putBoolean("first_open", true);
            }


        });
        Guide guide = builder.createGuide();
        guide.show(getActivity());
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only pull-down refresh is enabled on the container; its refresh calls onRefresh on this
        // fragment.
        refreshHome.setEnableLoadMore(false);
        refreshHome.setEnableOverScrollDrag(true);
        refreshHome.setOnRefreshListener(this);

        // Load-more on the recommendation list ends at once, so only the first set of items is
        // ever shown.
        recommentAdapter.setOnLoadMoreListener(() -> {
            recommentAdapter.loadMoreEnd();
        }, rvHomeRecommend);


        recommentAdapter.setOnItemClickListener((adapter, view, position) ->
                {
                    // The clicked item itself is the event posted, then the host pager moves to
                    // page 2 where a subscriber can pick it up.
                    EventBus.getDefault().post(adapter.getData().get(position));
                    activity.vpMain.setCurrentItem(2);
                }
        );

        gvMenu.setOnItemClickListener((parent, view, position, id) -> {
            // Dispatch is by the resource code of the tapped card; codes not matched below do
            // nothing.
            ResourceModel resourceModel = cardBeans.get(position);
            if (resourceModel.getResCode().equals("APP_1111")) {
                // IC card customers are stopped with a warning; others open the class TransUtils
                // maps from GASPAY_URL, behind the host's login check.
                if (GlobalConfig.cardTypeModel != null && GlobalConfig.cardTypeModel.isIcCustomer()) {
                    ToastBuilder.showShortWarning("IC卡用户不支持该功能");
                    return;
                }
                activity.startActivityAfterLogin(new Intent(getActivity(), TransUtils.transCodeByClass(GlobalConfig.GASPAY_URL)), TransUtils.transCodeByIsVerifyCard(resourceModel));
            } else if (resourceModel.getResCode().equals("APP_1411")) {

                if ("1".equals("1")) {
                    activity.startActivityAfterLogin(new Intent(getActivity(), MineBusinessActivity.class), TransUtils.transCodeByIsVerifyCard(resourceModel));
                } else {
                    activity.startActivityAfterLogin(new Intent(getActivity(), MyBusinessActivity.class), TransUtils.transCodeByIsVerifyCard(resourceModel));
                }
            } else if (resourceModel.getResCode().equals("APP_1211")) {
                // A value of "0" means nothing to open, so the tap is ignored; findUserTopicInfo
                // sets this value from timeLimit, e.g. a timeLimit of 0 gives "0".
                if ("0".equals(resourceModel.getValue())) {
                    return;
                }
                // The current value is passed on as the "security" extra.
                activity.startActivityAfterLogin(new Intent(getActivity(), SecurityCheckOverdueActivity.class).putExtra("security", resourceModel.getValue()), TransUtils.transCodeByIsVerifyCard(resourceModel));
            } else if (resourceModel.getResCode().equals("APP_1311")) {
                // Same rule as above, with the value set from troubleRes.
                if ("0".equals(resourceModel.getValue())) {
                    return;
                }
                activity.startActivityAfterLogin(new Intent(getActivity(), HdNoticeListActivity.class), TransUtils.transCodeByIsVerifyCard(resourceModel));
            }
        });
    }

    @Override
    protected void loadData() {
        // Main resources and the recommendation list are fetched for every user; the default card
        // only for a user with a stored mobile number.
        mPresenter.getMainresource("QJCODE");
        mPresenter.getSerList();
        if (TextUtils.isEmpty(PreferencesUtil.getUserInfo().getMobile())) {
            return;
        }

        mPresenter.getDefalutCarData();
    }

    /**
     * 用户登陆状态变更时，刷新卡信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(LoginStatusEvent loginStatusEvent) {
        // Any login status change repeats the full loadData sequence, so the card section follows
        // the new login state.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void domainIdChange(CityAndDomainBean cityAndDomainBean) {
        // Stores the chosen domain globally and in preferences, along with city, area code and
        // company names, so initView shows them on the next start.
        GlobalConfig.DOMAINID = String.valueOf(cityAndDomainBean.t.getId());
        PreferencesUtil.putString("domainId", GlobalConfig.DOMAINID);
        PreferencesUtil.putString("city", cityAndDomainBean.t.getCityName());
        PreferencesUtil.putString("city_code", cityAndDomainBean.t.getAreaCode());
        PreferencesUtil.putString("company", cityAndDomainBean.t.getName());
        PreferencesUtil.putString("company_long", cityAndDomainBean.t.getCompanyName());
        PreferencesUtil.putString("company_id", cityAndDomainBean.t.getCompId());
        // Clears domain-specific state, the current notice id, the stored phone numbers and the
        // payment and scan switches, so nothing from the old domain survives until new data
        // arrives.
        noticeId = -1;
        PreferencesUtil.putString("phone_str", "");
        PreferencesUtil.putString("er_phone_str", "");
        PreferencesUtil.putBoolean("is_open_payment", false);
        PreferencesUtil.putBoolean("is_open_scan_code", false);

        toolbarMainAddress.setText(cityAndDomainBean.t.getCityName());
        if (GlobalConfig.DOMAINID.equals("1")) {
            toolbarMainCompany.setText("示例平台");
        } else {
            // Falls back to the short company name when the long one is blank.
            if (StringUtils.isTrimEmpty(cityAndDomainBean.t.getCompanyName())) {
                toolbarMainCompany.setText(cityAndDomainBean.t.getName());
            } else {
                toolbarMainCompany.setText(cityAndDomainBean.t.getCompanyName());
            }

        }
        // autoRefresh ends in onRefresh, which reloads the host and calls loadData.
        refreshHome.autoRefresh();

        // Unlike loadData, this requests the default card without checking for a stored mobile
        // number.
        mPresenter.getDefalutCarData();
        getComanInfo();

    }


    private void getComanInfo() {
        // Fetches the customer service record for the current domain and stores its name as
        // company_long, which initView reads on the next start.
        RetrofitManager.getApiService()
                .getCustomerServicePhone("APP", GlobalConfig.DOMAINID)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<CustomerServiceModel>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // A failure only dismisses the loading indicator; the preference and the
                        // label keep their old values.
                        UIUtils.dismissLoading();
                    }

                    @Override
                    public void onResult(BaseModel<CustomerServiceModel> response) {
                        // An empty result changes neither the preference nor the label; domain "1"
                        // keeps the fixed label even when a name arrives.
                        if (response.getObj() != null) {
                            PreferencesUtil.putString("company_long", response.getObj().getName());
                            if (GlobalConfig.DOMAINID.equals("1")) {
                                toolbarMainCompany.setText("示例平台");
                            } else {
                                toolbarMainCompany.setText(response.getObj().getName());

                            }
                        }
                    }
                });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the service adapter's data, not from the adapter argument; an item
        // whose url is "moreService" switches the host pager to page 1, others go through
        // UIUtils.globalJump.
        ResourceModel bean = (ResourceModel) homeServiceAdapter.getData().get(position);
        if (bean.getUrl().equals("moreService")) {
            activity.vpMain.setCurrentItem(1);
        } else {

            UIUtils.globalJump(activity, bean);
        }
    }

    /**
     * Banner taps are accepted but do nothing.
     */
    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {


    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({
            R.id.toolbar_main_address,
            R.id.toolbar_main_company,
            R.id.toolbar_main_qrcode,
            R.id.toolbar_main_logon,
            R.id.toolbar_main_search,
            R.id.toolbar_main_message,
            R.id.rl_home_hotline,
            R.id.rl_home_gasknow,
            R.id.home_card_set,
            R.id.tv_home_more,
            R.id.tv_home_noticemore,
            R.id.tv_home_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_main_address:
            case R.id.toolbar_main_company:
                // Both toolbar labels open the city and company picker with request code 1.
                startActivityForResult(new Intent(getActivity(), CityAndDoMainActivity.class).putExtra("isIndex", true), 1);
                break;
            case R.id.toolbar_main_qrcode:
                activity.startActivityAfterLogin(new Intent(getActivity(), CaptureActivity.class), TransUtils.getResParamsByTag(3));
                break;
            case R.id.toolbar_main_logon:
                // A user with no stored mobile goes to the login screen; a logged-in user is sent
                // to pager page 3.
                if (StringUtils.isTrimEmpty(PreferencesUtil.getUserInfo().getMobile())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    activity.vpMain.setCurrentItem(3);
                }
                break;
            case R.id.toolbar_main_search:
                // Without a chosen domain there is nothing to call, so the picker opens first;
                // otherwise UIUtils.call places the call.
                if (TextUtils.isEmpty(PreferencesUtil.getString("domainId"))) {
                    startActivityForResult(new Intent(getActivity(), CityAndDoMainActivity.class).putExtra("isIndex", true), 1);
                } else {
                    UIUtils.call(getActivity(), true);
                }
                break;
            case R.id.toolbar_main_message:
                activity.startActivityAfterLogin(new Intent(getActivity(), SystemMessageActivity.class), TransUtils.getResParamsByTag(1));
                break;
            case R.id.tv_home_more:
                activity.vpMain.setCurrentItem(2);
                break;
            case R.id.tv_home_noticemore:
                activity.startActivityAfterLogin(new Intent(getActivity(), NoticeNewActivity.class).putExtra("type", "2"), TransUtils.getResParamsByTag(0));
                break;
            case R.id.home_card_set:
                activity.startActivityAfterLogin(new Intent(getActivity(), CardSettingActivity.class), TransUtils.getResParamsByTag(1));
                break;
            case R.id.rl_home_hotline:
                // In domain "1" the hotline offers to switch company first; in any other domain it
                // loads the service sites.
                if (GlobalConfig.DOMAINID.equals("1")) {
                    UIUtils.showSimpleDialog(getActivity(), "提示", "是否切换公司?", () -> startActivity(new Intent(getActivity(), CityAndDoMainActivity.class)));
                } else {
                    getNetPoint();
                }
                break;
            case R.id.tv_home_notice:

                // Ignored until getMainresource has stored a notice id.
                if (noticeId == -1) return;
                activity.startActivityAfterLogin(new Intent(getActivity(), StopNoticeActivity.class).putExtra("noticeId", noticeId), TransUtils.getResParamsByTag(0));
                break;
            case R.id.rl_home_gasknow:
                activity.startActivityAfterLogin(new Intent(getActivity(), GasKnowledgeActivity.class), TransUtils.getResParamsByTag(0));
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Focus is moved to the notice text every time the page resumes.
        tvHomeNotice.requestFocus();
    }

    /**
     * 显示哪些功能
     *
     * @param menuData
     */
    public void setMenuData(List<ResourceModel> menuData) {
        // Every optional section is hidden first and then shown again only if its code is in
        // menuData, so a section missing from the data stays hidden.
        refreshHome.finishRefresh();
        toolbarMainQrcodeLayout.setVisibility(View.GONE);
        phoneLayout.setVisibility(View.GONE);
        msgLayout.setVisibility(View.GONE);
        homeCardLayout.setVisibility(View.GONE);
        bannerHome.setVisibility(View.GONE);
        homeMsgLayout.setVisibility(View.GONE);
        homeMoreLayout.setVisibility(View.GONE);
        gasKnow.setVisibility(View.GONE);
        hotline.setVisibility(View.GONE);
        // Stays empty unless an APP_1500 entry supplies children, in which case the service grid
        // shows an empty list.
        List<ResourceModel> list = new ArrayList<>();
        for (ResourceModel model : menuData) {
            switch (model.getResCode()) {
                case "APP_1100":
                    if (ObjectUtils.isNotEmpty(model.getResChildren())) {
                        for (ResourceModel model1 : model.getResChildren()) {
                            switch (model1.getResCode()) {
                                case "APP_1101":
                                    toolbarMainLogonTxt.setText(model1.getName());
                                    GlideImgManager.loadImage(getActivity(), TransUtils.transUrlByShow(model1.getResIcon())
                                            , toolbarMainLogon);
                                    // The login entry is shown only to logged-out users, even when
                                    // the menu includes it.
                                    if (StringUtils.isTrimEmpty(PreferencesUtil.getUserInfo().getMobile())) {
                                        toolbarMainLogonLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        toolbarMainLogonLayout.setVisibility(View.GONE);

                                    }
                                    break;
                                case "APP_1102":
                                    toolbarMainQrcodeTxt.setText(model1.getName());
                                    GlideImgManager.loadImage(getActivity(), TransUtils.transUrlByShow(model1.getResIcon())
                                            , toolbarMainQrcode);
                                    toolbarMainQrcodeLayout.setVisibility(View.VISIBLE);
                                    break;
                                case "APP_1103":
                                    phoneTxt.setText(model1.getName());
                                    GlideImgManager.loadImage(getActivity(), TransUtils.transUrlByShow(model1.getResIcon())
                                            , phone);
                                    phoneLayout.setVisibility(View.VISIBLE);
                                    break;
                                case "APP_1104":
                                    msgTxt.setText(model1.getName());
                                    GlideImgManager.loadImage(getActivity(), TransUtils.transUrlByShow(model1.getResIcon())
                                            , msg);
                                    msgLayout.setVisibility(View.VISIBLE);

                                    break;

                            }
                        }
                    }
                    break;
                case "APP_1200":
                    bannerHome.setVisibility(View.VISIBLE);
                    bannerVs.setVisibility(View.GONE);
                    break;
                case "APP_1300":
                    homeMsgLayout.setVisibility(View.VISIBLE);
                    break;
                case "APP_1400":
                    if (ObjectUtils.isNotEmpty(model.getResChildren())) {
                        for (ResourceModel card : model.getResChildren()) {
                            // Cards are filled only for a logged-in user and only from an APP_1011
                            // child that has children of its own.
                            if ("APP_1011".equals(card.getResCode()) && ObjectUtils.isNotEmpty(card.getResChildren())) {
                                if (!TextUtils.isEmpty(PreferencesUtil.getUserInfo().getMobile())) {
                                    CardModel cardModel = GlobalConfig.GAS_CARD;
                                    if (ObjectUtils.isNotEmpty(cardModel) && !StringUtils.isTrimEmpty(cardModel.getConsNo())) {
                                        homeCardClientPhone.setText(cardModel.getConsNo());
                                        homeCardClientName.setText(cardModel.getConsName());
                                        homeCardLayout.setVisibility(View.VISIBLE);
                                    }
                                    // Refilling in place keeps the same list that gvAdapter and
                                    // the grid click handler use.
                                    cardBeans.clear();
                                    cardBeans.addAll(card.getResChildren());
                                    gvAdapter.notify(cardBeans);
                                    // The presenter answers in findUserTopicInfo, which writes
                                    // values and units into these same entries.
                                    mPresenter.findUserTopicInfo();
                                }
                            }
                        }
                    }
                    break;
                case "APP_1500":
                    // The service grid takes this child list as is; a later APP_1500 entry
                    // replaces an earlier one.
                    list = model.getResChildren();
                    break;
                case "APP_1600":
                    if (ObjectUtils.isNotEmpty(model.getResChildren())) {
                        for (ResourceModel model1 : model.getResChildren()) {
                            switch (model1.getResCode()) {
                                case "APP_1601":
                                    gasKnow.setVisibility(View.VISIBLE);
                                    break;
                                case "APP_1602":
                                    hotline.setVisibility(View.VISIBLE);
                                    break;

                            }
                        }
                    }
                    // The lower section is shown for APP_1600 even when neither child code is
                    // present.
                    homeMoreLayout.setVisibility(View.VISIBLE);
                    break;
                case "APP_1700":
                    homeMoreLayout.setVisibility(View.VISIBLE);
                    break;


            }
        }

        // Runs after the loop, so a blank consNo on GAS_CARD hides the card header even when the
        // APP_1400 branch showed it.
        if (StringUtils.isTrimEmpty(GlobalConfig.GAS_CARD.getConsNo())) {
            homeCardLayout.setVisibility(View.GONE);
        }
        homeServiceAdapter.setNewData(list);

    }


    /**
     * Card entries shared by gvAdapter, setMenuData, findUserTopicInfo and the grid click handler;
     * setMenuData refills it in place.
     */
    List<ResourceModel> cardBeans = new ArrayList<>();


    @Override
    public void showProgress(String msg) {
        // Only the variant with a message shows a loading indicator; the no-argument one does
        // nothing.
        showLoading(msg);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {
        // Errors and successes both just end the refresh animation.
        refreshHome.finishRefresh(true);
    }

    @Override
    public void onSuccess() {
        refreshHome.finishRefresh(true);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the host's data, then this page's presenter requests.
        activity.initData();
        loadData();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getMainresource(BaseModel<MainModel> response) {
        // The refresh ends before the success check, so a failed response also stops the spinner.
        refreshHome.finishRefresh();

        if (!response.isSuccess()) {
            ToastBuilder.showShortWarning(response.getMsg());
            return;
        }
        Log.e("PBPB banner和公告的SIZE ", response.getObj().getAd().size() + "  <->  " + response.getObj().getStopNotice().size());

        MainModel loginModel = response.getObj();
        //首页banner
        List<String> bannerImgs = new ArrayList<>();
        // Stays empty, so the banner gets images without captions.
        List<String> bannerTips = new ArrayList<>();

        for (LoginModel.AdBean adBean : loginModel.getAd()) {
            bannerImgs.add(TransUtils.transUrlByShow(adBean.getPicUrl()));
        }

        // The ad count is also kept in Constant.bannerSize; one ad is shown without auto-play, and
        // two or more, e.g. three, auto-play.
        Constant.bannerSize = loginModel.getAd().size();
        if (Constant.bannerSize > 0) {
            if (Constant.bannerSize == 1) {
                bannerHome.setAutoPlayAble(false);
                bannerHome.setData(bannerImgs, bannerTips);
            } else {
                bannerHome.setAutoPlayAble(true);
                bannerHome.setData(bannerImgs, bannerTips);
            }
            // The same ads are also handed to the host, and its service ad is shown only when
            // there is at least one.
            activity.setServiceAd(loginModel.getAd());
            activity.setServiceAdVisible(true);
        } else {
            bannerHome.setVisibility(View.GONE);
            activity.setServiceAdVisible(false);
        }

        //设置消息通知
        if (loginModel.getStopNotice() != null && !loginModel.getStopNotice().isEmpty()) {
            viewFlipper.setVisibility(View.VISIBLE);
            tvHomeNotice.setVisibility(View.GONE);
            // The first notice's id backs the plain notice line; its text is set even though that
            // line is hidden while the flipper shows.
            noticeId = loginModel.getStopNotice().get(0).getId();
            tvHomeNotice.setText((loginModel.getStopNotice().get(0).getType() == 1 ? "停气通知" : "公告") + ":" + loginModel.getStopNotice().get(0).getTitle());
            // Old children are removed so that a refresh does not append duplicates.
            viewFlipper.removeAllViews();
            for (int i = 0; i < loginModel.getStopNotice().size(); i++) {

                final LoginModel.StopNoticeBean stopNoticeBean = loginModel.getStopNotice().get(i);
                View view = getLayoutInflater().inflate(R.layout.home_msg_notice_item, null);
                TextView textView = view.findViewById(R.id.home_view_flipper_tv);
                textView.setText((stopNoticeBean.getType() == 1 ? "停气通知" : "公告") + ":" + stopNoticeBean.getTitle());
                // The tag holds the notice id, but the click handler reads the displayed child
                // index instead.
                view.setTag(stopNoticeBean.getId());
                viewFlipper.addView(view);
                view.setOnClickListener(v -> {
                    // Children are added in list order, so the displayed index maps straight back
                    // into the notice list; child 2, for example, opens the third notice.
                    int disPlayHildId = viewFlipper.getDisplayedChild();
                    int noticeId = loginModel.getStopNotice().get(disPlayHildId).getId();

                    activity.startActivityAfterLogin(new Intent(getActivity(), StopNoticeActivity.class).putExtra("noticeId", noticeId), TransUtils.getResParamsByTag(0));
                });
            }
            // Each notice stays on screen for 3000 ms before the flipper moves to the next.
            viewFlipper.setFlipInterval(3000);
            viewFlipper.startFlipping();
        } else {
            viewFlipper.setVisibility(View.GONE);
            tvHomeNotice.setVisibility(View.VISIBLE);
            // With no notices the plain line shows a placeholder and noticeId keeps its previous
            // value.
            tvHomeNotice.setText("暂未收到通知信息");
        }
        refreshHome.finishRefresh(true);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void findUserTopicInfo(BaseModel<UserTopInfoModel> response) {
        // On success each card entry gets a value and unit by resource code, e.g. businessRes 2
        // and businessTotal 5 give "2" and "/5项"; entries with other codes are untouched, and a
        // failed response leaves all values as they were.
        if (response.isSuccess()) {
            UserTopInfoModel userTopInfoModel = response.getObj();
            for (ResourceModel model : cardBeans) {
                if (model.getResCode().equals("APP_1111")) {
                    model.setValue(userTopInfoModel.getOweMoney());
                    model.setUntil("元");
                }
                if (model.getResCode().equals("APP_1411")) {
                    model.setValue(String.valueOf(userTopInfoModel.getBusinessRes()));
                    model.setUntil("/" + userTopInfoModel.getBusinessTotal() + "项");
                }
                if (model.getResCode().equals("APP_1211")) {
                    model.setValue(String.valueOf(userTopInfoModel.getTimeLimit()));
                    model.setUntil("个月");
                }
                if (model.getResCode().equals("APP_1311")) {
                    model.setValue(String.valueOf(userTopInfoModel.getTroubleRes()));
                    model.setUntil("/" + userTopInfoModel.getTroubleTotal() + "项");
                }
            }
            gvAdapter.notify(cardBeans);

        }
    }

    /**
     * 首页默认卡片切换刷新首页
     *
     * @param cardModel 卡片切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cardChange(CardModel cardModel) {
        // Only a logged-in user's card header changes; a card without a consNo hides it, and a
        // valid one also makes the host reload its data.
        if (!TextUtils.isEmpty(PreferencesUtil.getUserInfo().getMobile())) {
            if (ObjectUtils.isNotEmpty(cardModel) && !StringUtils.isTrimEmpty(cardModel.getConsNo())) {
                homeCardClientPhone.setText(cardModel.getConsNo());
                homeCardClientName.setText(cardModel.getConsName());
                activity.initData();
            } else {
                homeCardLayout.setVisibility(View.GONE);
            }
        }
        // The grid is redrawn in every case, logged in or not.
        gvAdapter.notifyDataSetChanged();
    }


    @Override
    public void getSerList(BaseModel<List<homeRecommond>> response) {
        // A failed response shows its message and keeps the previous recommendations.
        if (!response.isSuccess()) {
            ToastBuilder.showShortWarning(response.getMsg());
            return;
        }

        recommentAdapter.setNewData(response.getObj());
    }


    public void getNetPoint() {
        // Shows a loading message, fetches the service sites and opens the site screen with them
        // as the "dot" extra.
        showProgress("请求网点");
        RetrofitManager.getInstance().create(ApiService.class)
                .serviceSites()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<List<ServiceSite>>>() {
                    @Override
                    public void onResult(BaseModel<List<ServiceSite>> response) {
                        hideProgress();
                        // The cast needs the returned list to be an ArrayList of Parcelable items,
                        // otherwise it throws ClassCastException.
                        startActivity(new Intent(getActivity(), ServiceDotActivity.class)
                                .putParcelableArrayListExtra("dot", (ArrayList<? extends Parcelable>) response.getObj()));
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // A failed request only hides the progress and prints the stack trace,
                        // leaving the user on this page.
                        hideProgress();
                        e.printStackTrace();
                    }
                });
    }
}
