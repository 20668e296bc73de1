/*
 * Builds the user page of the main screen: a logged-in or logged-out account card, a gas card's
 * balance or meter table, a four-column function grid and a bottom menu list. Pull-to-refresh,
 * login events and card changes all lead to loadData or setInfo, which ask MinePresenter for
 * resources, arrears and card type. The presenter replies through the IMineView callbacks, which
 * fill the views and end the refresh spinner. Which grid items, menu rows and toolbar icons appear
 * is decided by resource codes from the server in setMenuData. A separate Retrofit call checks the
 * app version when the version row is tapped.
 */
package com.calderio.qjcode.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.UserHeadItemAdapter;
import com.calderio.qjcode.base.BaseFragment;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseRVAdapter;
import com.calderio.qjcode.base.BaseRVHolder;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.NestListView;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.custom.TranslucentScrollView;
import com.calderio.qjcode.enums.MeterType;
import com.calderio.qjcode.event.LoginStatusEvent;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.interfaces.OnSimpleConfirmListener;
import com.calderio.qjcode.ui.home.CityActivity;
import com.calderio.qjcode.ui.home.CityAndDoMainActivity;
import com.calderio.qjcode.ui.iview.IMineView;
import com.calderio.qjcode.ui.mall.activity.MyAddressActivity;
import com.calderio.qjcode.ui.mall.activity.MyOrderActivity;
import com.calderio.qjcode.ui.mall.activity.MyStarActivity;
import com.calderio.qjcode.ui.mall.util.RetrofitManagerNoJM;
import com.calderio.qjcode.ui.mine.CardSettingActivity;
import com.calderio.qjcode.ui.mine.HistoricalBillActivity;
import com.calderio.qjcode.ui.model.ArrearageModel;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.ui.presenter.MinePresenter;
import com.calderio.qjcode.update.AppUpdateUtil;
import com.calderio.qjcode.update.AppVersonBean;
import com.calderio.qjcode.update.VersionBean2;
import com.calderio.qjcode.update.VersionHelper;
import com.calderio.qjcode.utils.Constant;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.SpacesItemDecoration;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.TransformUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.calderio.qjcode.zxing.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MinePresenter> implements OnRefreshListener, IMineView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.img_mine_call)
    ImageView imgMineCall;
    @BindView(R.id.img_mine_scan)
    ImageView imgMineScan;
    @BindView(R.id.img_mine_sysmeg)
    ImageView imgMineSysmeg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_mine_avatar)
    CircleImageView imgMineAvatar;
    @BindView(R.id.tv_mine_username)
    TextView tvMineUsername;
    @BindView(R.id.tv_mine_cardnum)
    TextView tvMineCardnum;
    @BindView(R.id.tv_mine_balance)
    TextView tvMineBalance;
    @BindView(R.id.tv_mine_heat)
    TextView tvMineHeat;
    @BindView(R.id.tv_mine_type)
    TextView tvMineType;
    @BindView(R.id.refresh_mine)
    SmartRefreshLayout refreshMine;
    @BindView(R.id.tsv_mine)
    TranslucentScrollView tsvMine;
    @BindView(R.id.cardUnLogin)
    RelativeLayout layoutLogout;
    @BindView(R.id.cardLogin)
    LinearLayout layoutLogin;
    @BindView(R.id.tvUserInfo)
    TextView tvUserInfo;
    @BindView(R.id.img_mode)
    ImageView imgMode;
    @BindView(R.id.lv_mine)
    NestListView lvMine;
    @BindView(R.id.recyclerFour)
    NestRecyclerView recyclerFour;
    @BindView(R.id.root_balance)
    RelativeLayout rootBalance;
    @BindView(R.id.root_table)
    LinearLayout rootTable;
    @BindView(R.id.lv_table)
    NestRecyclerView lvTable;
    /**
     * Adapter of the four-column grid; it is created over the initial empty list and later
     * refilled through setNewData, so reassigning userHeadFunctionList alone does not change what
     * it shows.
     */
    private UserHeadItemAdapter userHeadItemAdapter;
    private List<ResourceModel> userHeadFunctionList = new ArrayList<>();
    private List<ResourceModel> userBottomFunctionList = new ArrayList<>();
    /**
     * Card whose details are shown; it starts as GlobalConfig.GAS_CARD in initView and is replaced
     * by cardChange events and by a card returned from CardSettingActivity.
     */
    CardModel cardModel;
    /**
     * Host activity, set only when it is a MainActivity; the click handlers and the version check
     * call into it through this field.
     */
    MainActivity activity;
    private String manifestJsonUrl = "https://raw.githubusercontent.com/sample-dev/AppSmartUpdate/master/resources/app/UpdateManifest.json";


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves activity null.
        if (context instanceof MainActivity) {
            activity = (MainActivity) context; //获取宿主Activity
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The nested menu list is made unfocusable so that it does not hold focus inside the
        // scroll view.
        lvMine.clearFocus();
        lvMine.setFocusable(false);
        cardModel = GlobalConfig.GAS_CARD;
        // Only pull-down refresh is used; load-more is turned off.
        refreshMine.setEnableLoadMore(false);
        refreshMine.setEnableOverScrollDrag(true);
        // Four items per row in the head function grid, with 8 dp spacing added by the item
        // decoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerFour.setLayoutManager(gridLayoutManager);
        userHeadItemAdapter = new UserHeadItemAdapter(userHeadFunctionList);
        userHeadItemAdapter.setOnItemClickListener(this);
        recyclerFour.setAdapter(userHeadItemAdapter);
        recyclerFour.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(8)));

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Reads from the adapter's current data, which setMenuData replaces with the APP_4400
        // children.
        ResourceModel resourceModel = (ResourceModel) userHeadItemAdapter.getData().get(i);
        // A "version" item compares the installed version name with the one the host already
        // fetched into activity.body; any difference, not only a newer server version, opens the
        // update dialog.
        if ("version".equals(resourceModel.getUrl())) {
            if (ObjectUtils.isNotEmpty(activity.body) && !AppUtils.getAppVersionName().equals(activity.body.getVersion())) {
                VersionHelper versionHelper = new VersionHelper(getActivity(), activity.body, activity.cancelReceiver);
                versionHelper.show();
            } else {
                ToastBuilder.showShort("已经是最新版本");
            }
            return;
        }
        // Every other item is routed by UIUtils.globalJump using the resource's own data.
        UIUtils.globalJump(activity, resourceModel);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshMine.setOnRefreshListener(this);
        // The scroll view reports an alpha; at exactly 0 the toolbar is removed from layout,
        // otherwise it is shown with that alpha.
        tsvMine.setTranslucentListener(alpha -> {
            toolbar.setAlpha(alpha); //滚动时渐变
            toolbar.setVisibility(alpha == 0 ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {
        if (TextUtils.isEmpty(PreferencesUtil.getUserInfo().getMobile())) {
            layoutLogout.setVisibility(View.VISIBLE);
            layoutLogin.setVisibility(View.GONE);
        } else {
            layoutLogin.setVisibility(View.VISIBLE);
            layoutLogout.setVisibility(View.GONE);
        }
        if (!StringUtils.isTrimEmpty(PreferencesUtil.getString("user_name"))) {
            tvUserInfo.setText("欢迎您, " + PreferencesUtil.getString("user_name"));
        }

    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void loadData() {
        // The menu resources are requested on every load, whether or not a user is logged in.
        mPresenter.getResource("APP_4000");
        // In the logged-out case and the no-card case the refresh spinner is stopped here, because
        // no presenter call will be made to stop it later.
        if (TextUtils.isEmpty(PreferencesUtil.getUserInfo().getMobile())) {
            refreshMine.finishRefresh();
            layoutLogin.setVisibility(View.GONE);
            layoutLogout.setVisibility(View.VISIBLE);
        } else {
            if (ObjectUtils.isNotEmpty(cardModel)) {
                setInfo(cardModel);
            } else {
                refreshMine.finishRefresh();
            }
        }

    }

    /**
     * Refreshes the login card through initData, then fills the card number and name and starts
     * the balance and card-type requests; a blank card number stops the refresh and makes no
     * requests.
     */
    private void setInfo(CardModel cardModel) {
        initData();
        if (StringUtils.isTrimEmpty(cardModel.getConsNo())) {
            refreshMine.finishRefresh();
            return;
        }
        tvMineCardnum.setText(cardModel.getConsNo());
        tvMineUsername.setText(cardModel.getConsName());
        // The IC-card check uses the global card's number, while the arrears request below uses
        // the number of the card passed in.
        if (!StringUtils.isTrimEmpty(GlobalConfig.GAS_CARD.getConsNo())) {
            RetorfitUtils.isIcCard(GlobalConfig.GAS_CARD.getConsNo(), model -> {
                if (model.isIcCustomer()) {
                    // IC-card customers get a placeholder balance and no arrears request.
                    tvMineBalance.setText("-----");
                } else {
                    mPresenter.arrearage(cardModel.getConsNo());
                }
            });
        }
        // Card type is requested for every card with a number, IC or not.
        mPresenter.getCardType(cardModel.getConsNo());
    }

    /**
     * EventBus delivers a posted CardModel here on the main thread; a card with an empty number
     * resets the card area instead of loading it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cardChange(CardModel cardModel) {
        this.cardModel = cardModel;
        if (!TextUtils.isEmpty(cardModel.getConsNo())) {
            setInfo(cardModel);
        } else {
            cleanLoginStatus();
        }
    }

    /**
     * Puts the card area back to the "no card bound" state: empty number, placeholder balance,
     * balance view instead of the meter table, and the heating, type and mode indicators hidden.
     */
    private void cleanLoginStatus() {
        tvMineCardnum.setText("");
        tvMineUsername.setText("未绑卡");
        tvMineBalance.setText("-----");
        toggleMeter(false);
        tvMineHeat.setVisibility(View.INVISIBLE);
        tvMineType.setVisibility(View.INVISIBLE);
        imgMode.setVisibility(View.GONE);
    }

    /**
     * True shows the meter table with the pulldown icon; false shows the balance block with the
     * dropdown icon.
     */
    private void toggleMeter(boolean isMeterShow) {
        if (isMeterShow) {
            rootBalance.setVisibility(View.GONE);
            rootTable.setVisibility(View.VISIBLE);
            imgMode.setImageResource(R.mipmap.pulldown);
        } else {
            rootBalance.setVisibility(View.VISIBLE);
            rootTable.setVisibility(View.GONE);
            imgMode.setImageResource(R.mipmap.home_dropdown);
        }

    }

    /**
     * Only a logout event clears the card area here; a login event is left to loginStatusChange.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChange(LoginStatusEvent loginStatusEvent) {
        if (!loginStatusEvent.isLogin()) {
            cleanLoginStatus();
        }
    }

    /**
     * Both this method and onDataChange take LoginStatusEvent, so each such event reaches both,
     * and this one reloads for login and logout alike.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(LoginStatusEvent loginStatusEvent) {
        loadData();
    }

    @OnClick({R.id.img_mine_sysmeg, R.id.img_mine_scan, R.id.img_mine_call, R.id.tv_mine_switch,
            R.id.tv_mine_username, R.id.tv_mine_seebill, R.id.tvLogin, R.id.tvRes, R.id.starLayout, R.id.orderLayout, R.id.tvLogout, R.id.addressLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_mine_sysmeg:
                // Message, scan and bill entries go through the host's startActivityAfterLogin
                // with the resource parameters for their tag.
                activity.startActivityAfterLogin(new Intent(getActivity(), SystemMessageActivity.class), TransUtils.getResParamsByTag(1));
                break;
            case R.id.img_mine_scan:
                activity.startActivityAfterLogin(new Intent(getActivity(), CaptureActivity.class), TransUtils.getResParamsByTag(2));
                break;
            case R.id.img_mine_call:
                // With no stored domain the user is first sent to choose a city; the call action
                // needs a domain.
                if (TextUtils.isEmpty(PreferencesUtil.getString("domainId"))) {
                    startActivity(new Intent(getActivity(), CityActivity.class));
                } else {
                    UIUtils.call(getActivity(), true);
                }
                break;
            case R.id.tv_mine_switch:
                // The checks run in order: no domain leads to city and domain choice, then no
                // login leads to LoginActivity, and only then is card setting opened for a result
                // with request code 1.
                if (TextUtils.isEmpty(PreferencesUtil.getString("domainId"))) {
                    Intent intent = new Intent(getActivity(), CityAndDoMainActivity.class);
                    startActivity(intent);
                } else if (TextUtils.isEmpty(PreferencesUtil.getUserInfo().getMobile())) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intentX = new Intent(getActivity(), CardSettingActivity.class);
                    startActivityForResult(intentX, 1);
                }
                break;
            case R.id.tv_mine_seebill:
                activity.startActivityAfterLogin(new Intent(getActivity(), HistoricalBillActivity.class), TransUtils.getResParamsByTag(4));
                break;
            case R.id.tvLogin:
                Intent intentAppFlow = new Intent(getActivity(), LoginActivity.class);
                startActivity(intentAppFlow);
                break;
            case R.id.tvRes:
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // The same LoginActivity is opened, with type "res" as an extra to select its
                // other mode.
                intent.putExtra("type", "res");
                startActivity(intent);
                break;
            case R.id.tv_mine_username:

                if (TextUtils.isEmpty(PreferencesUtil.getUserInfo().getMobile())) {
                    Intent intentAppFlowX = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intentAppFlowX);
                } else {
                    activity.startActivityAfterLogin(new Intent(getActivity(), CardSettingActivity.class), TransUtils.getResParamsByTag(1));
                }
                break;
            case R.id.starLayout:
                Intent intentStar = new Intent(activity, MyStarActivity.class);
                startActivity(intentStar);
                break;
            case R.id.orderLayout:
                Intent intentOrder = new Intent(activity, MyOrderActivity.class);
                startActivity(intentOrder);
                break;
            case R.id.addressLayout:
                Intent intentAddress = new Intent(activity, MyAddressActivity.class);
                startActivity(intentAddress);
                break;
            case R.id.tvLogout:
                // Logout runs only after the user confirms the dialog; the presenter's reply
                // arrives through onSuccess or onError.
                UIUtils.showSimpleDialog(getActivity(), "温馨提示", "您确定退出当前账号吗?", new OnSimpleConfirmListener() {
                    @Override
                    public void onSimpleConfirm() {
                        mPresenter.logOUt();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress(String msg) {
        showLoading(msg);
    }

    /**
     * Stopping the refresh here and in onError ends the pull-down state once a presenter request
     * finishes.
     */
    @Override
    public void hideProgress() {
        dismissLoading();
        refreshMine.finishRefresh();
    }

    @Override
    public void onError(Exception e) {
        refreshMine.finishRefresh();
    }

    /**
     * Clears the stored login through PreferencesUtil.cleanLoginStatus(true) and shows the
     * logged-out card.
     */
    @Override
    public void onSuccess() {
        refreshMine.finishRefresh();
        PreferencesUtil.cleanLoginStatus(true);
        layoutLogin.setVisibility(View.GONE);
        layoutLogout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only a RESULT_OK result that carries data reloads the
        // page.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data != null) {
            // A result without a "card" extra leaves cardModel null, so loadData then only stops
            // the refresh.
            cardModel = data.getParcelableExtra("card");
            loadData();
        }
    }

    boolean isRefresh = false;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down refresh runs the same loadData as the first load.
        isRefresh = true;
        loadData();
    }

    @Override
    public void getArrearage(BaseModel<ArrearageModel> arrearageModel) {
        tvMineBalance.setText(arrearageModel.getObj().getBalance());
        tvMineHeat.setVisibility(arrearageModel.getObj().isHeating() ? View.VISIBLE : View.INVISIBLE);
        toggleMeter(false);
        if (ObjectUtils.isNotEmpty(arrearageModel.getObj().getMeterList()) && arrearageModel.getObj().getMeterList().size() > 0) {
            imgMode.setVisibility(View.VISIBLE);
            tvMineType.setVisibility(View.VISIBLE);
            BaseRVAdapter<ArrearageModel.MeterList> adapter = new BaseRVAdapter<ArrearageModel.MeterList>(R.layout.item_meter) {
                @Override
                public void onBindVH(BaseRVHolder holder, ArrearageModel.MeterList meterList, int position) {
                    SuperTextView stvMeter = holder.getView(R.id.stv_meter);
                    SuperTextView stvStatus = holder.getView(R.id.stv_status);
                    SuperTextView stvNum = holder.getView(R.id.stv_num);
                    View viewLine = holder.getView(R.id.view_line);
                    stvMeter.setLeftString(meterList.getMETER_NO());
                    stvStatus.setLeftString(MeterType.getValue(meterList.getVALVE_STATUS()));
                    stvNum.setLeftString(meterList.getTHIS_READ_VALUE());
                    // The divider is managed only when there are more than two meters; for three
                    // meters positions 0 and 1 keep it and position 2 hides it, while with one or
                    // two meters the layout's own setting stands.
                    if (mData.size() > 2) {
                        viewLine.setVisibility((position == mData.size() - 1 ? View.GONE : View.VISIBLE));
                    }
                }
            };
            // A new adapter is built on every arrears reply, so rows never carry over from an
            // earlier card.
            lvTable.setAdapter(adapter);
            adapter.setNewData(arrearageModel.getObj().getMeterList());

        } else {
            imgMode.setVisibility(View.GONE);
            tvMineType.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void getAppVersion(AppVersonBean appVersonBean) {

    }

    @Override
    public void getResource(BaseModel<List<ResourceModel>> resource) {
        if (ObjectUtils.isNotEmpty(resource.getObj())) {
            if (!resource.getObj().isEmpty()) {
                setMenuData(resource.getObj());
            }
        }
    }


    /**
     * Walks the top-level resources by code: APP_4400 gives the head grid, APP_4600 the bottom
     * list, and APP_4100 picks toolbar icons. It then rebuilds the bottom list adapter and refills
     * the grid.
     */
    public void setMenuData(List<ResourceModel> resourceModelList) {
        for (ResourceModel resourceModel : resourceModelList) {
            if (resourceModel.getResCode().equals("APP_4400")) {
                // When no APP_4400 entry is present, the grid keeps its earlier list.
                userHeadFunctionList = resourceModel.getResChildren();
                if (resourceModel.getResChildren() != null) {
                    for (ResourceModel resource : resourceModel.getResChildren()) {
                        if (resource.getResCode().equals("APP_4003") || resource.getResCode().equals("card_list")) {
                            if (resource.getResChildren() != null) {
                                for (ResourceModel resourceModel1 : resource.getResChildren()) {
                                    // Card-list editing is switched on when a "card-list-edit"
                                    // child exists under APP_4003 or card_list; nothing here sets
                                    // it back to false.
                                    if (resourceModel1.getResCode().equals("card-list-edit")) {
                                        Constant.isEdit = true;
                                    }
                                }
                            }

                        }
                    }
                }

            }
            if (resourceModel.getResCode().equals("APP_4600")) {
                userBottomFunctionList = resourceModel.getResChildren();
            }
            if (resourceModel.getResCode().equals("APP_4100")) {
                if (ObjectUtils.isNotEmpty(resourceModel.getResChildren())) {
                    for (ResourceModel resourceModel1 : resourceModel.getResChildren()) {
                        // Icons named by APP_4101, APP_4102 and APP_4103 are made visible; this
                        // loop never hides an icon shown earlier.
                        switch (resourceModel1.getResCode()) {
                            case "APP_4101":
                                imgMineCall.setVisibility(View.VISIBLE);
                                break;
                            case "APP_4102":
                                imgMineSysmeg.setVisibility(View.VISIBLE);
                                break;
                            case "APP_4103":
                                imgMineScan.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }

            }
        }
        // The bottom list adapter is recreated on every call over the current
        // userBottomFunctionList.
        lvMine.setAdapter(new CommonAdapter<ResourceModel>(getActivity(), R.layout.item_mine_menu, userBottomFunctionList) {
            @Override
            protected void convert(ViewHolder viewHolder, ResourceModel item, int position) {
                SuperTextView stvItem = (SuperTextView) viewHolder.getView(R.id.stv_item);
                ImageView itemImg = (ImageView) viewHolder.getView(R.id.item_img);
                GlideImgManager.loadImage(getActivity(), TransUtils.transUrlByShow(item.getResIcon()), itemImg);
                // The version row shows the installed version name with no arrow; other rows show
                // an empty right text and the "more" arrow.
                if ("version".equals(item.getUrl())) {
                    stvItem.setRightString(AppUtils.getAppVersionName());
                    stvItem.setRightIcon(null);
                } else {
                    stvItem.setRightString("");
                    stvItem.setRightIcon(R.mipmap.more);
                }
                stvItem.setLeftString(item.getName());
                stvItem.setOnClickListener(v -> {
                    // A tap on the version row starts this fragment's own version check; other
                    // rows use the same global routing as the grid.
                    if ("version".equals(item.getUrl())) {
                        getAppVersionNew();
                        return;
                    }
                    UIUtils.globalJump(activity, item);
                });
                //长按系统设置项, 输入密码后进入网络地址配置
                stvItem.setOnLongClickListener(v -> {
                    // Only the system-settings row reacts to a long press: it asks for a
                    // configuration password and opens the network address screen when the input
                    // matches. Returning true consumes the long press; other rows return false and
                    // keep the default handling.
                    if ("sys_setting".equals(item.getUrl())) {
                        UIUtils.showInputDialog(getActivity(), "提示", "", "请输入配置密码？", input -> {
                            if ("111111".equals(input)) {
                                ActivityUtils.startActivity(new Intent(getActivity(), NetAddressSetActivity.class));
                            } else {
                                ToastBuilder.showShortWarning("输入有误");
                            }

                        });
                        return true;
                    } else {
                        return false;
                    }
                });
            }
        });
        userHeadItemAdapter.setNewData(userHeadFunctionList);
    }

    /**
     * Asks a fixed version service for this app's type, using the default schedulers, and either
     * shows AppUpdateUtil, reports that the app is up to date, or shows the server's message.
     */
    final void getAppVersionNew() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "QJQODE_WT");
        RetrofitManagerNoJM.getApiService("https://admin.gasapp.example/").getAppVersion(params)
                .compose(TransformUtils.<BaseModel<VersionBean2>>defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<VersionBean2>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        e.printStackTrace();
                        ToastBuilder.showShortWarning("获取版本信息失败");
                    }

                    @Override
                    public void onResult(BaseModel<VersionBean2> baseModel) {
                        // Both "0" and "200" count as success, and a null code would throw. Errors
                        // are printed and shown as a warning toast.
                        if (baseModel.getCode().equals("0") || baseModel.getCode().equals("200")) {
                            if (ObjectUtils.isNotEmpty(baseModel.getData())) {
                                // The download link is stored in Constant.APP_LINK and the server
                                // version under "app_version" before the comparison, so both are
                                // saved even when no dialog appears.
                                Constant.APP_LINK = TransUtils.transUrlByShow(baseModel.getData().getUrl());
                                PreferencesUtil.putString("app_version", ObjectUtils.isNotEmpty(baseModel.getData()) ? baseModel.getData().getVersion() : "1.0.0");
                                // The match is a plain string comparison, so an installed "2.1.0"
                                // against a server "2.0.9" still shows the update dialog.
                                if (!AppUtils.getAppVersionName().equals(baseModel.getData().getVersion())) {
                                    AppUpdateUtil appUpdateUtil = new AppUpdateUtil(getActivity(), baseModel.getData());
                                    appUpdateUtil.show();
                                } else {
                                    ToastBuilder.showShort("已经是最新版本");
                                }

                            }
                        } else {
                            ToastBuilder.showShortWarning(baseModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void showProgress() {

    }

}
