/*
 * Shows the bill history for the current gas account: an account header, the total outstanding
 * fee, a paged list of bill records that can be filtered by start and end month, and a line chart
 * of gas amounts per month. Requests go through HistoricalBillPresenter, and their results come
 * back through the IHistoricalBillView callbacks getArrearage, getFeeRecord and mrInfo. Every
 * feeRecord call reads the shared consNoPage object, which holds the account number, page number,
 * page size and month range. The inherited page counter must equal the page being requested,
 * because getFeeRecord uses it to decide whether to replace or append rows.
 */
package com.calderio.qjcode.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.HistoryBillAdapter;
import com.calderio.qjcode.base.BaseBusinessActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.json.BillPage;
import com.calderio.qjcode.ui.iview.IHistoricalBillView;
import com.calderio.qjcode.ui.model.ArrearageModel;
import com.calderio.qjcode.ui.model.BillRecordModel;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.ICCustomerModel;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.ui.presenter.HistoricalBillPresenter;
import com.calderio.qjcode.ui.service.PayRecordDetailActivity;
import com.calderio.qjcode.utils.ChartUtil;
import com.calderio.qjcode.utils.Constant;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Describe:历史账单页
 */
public class HistoricalBillActivity extends BaseBusinessActivity<HistoricalBillPresenter> implements BaseQuickAdapter.OnItemClickListener, IHistoricalBillView, OnLoadMoreListener {

    @BindView(R.id.tv_common_card_num)
    TextView tvCommonCardNum;
    @BindView(R.id.tv_common_card_switch)
    TextView tvCommonCardSwitch;
    @BindView(R.id.rv_history_bill)
    NestRecyclerView rvHistoryBill;
    @BindView(R.id.stv_history_bill_fill)
    SuperTextView stvHistoryBillFill;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    private HistoryBillAdapter billAdapter;
    /**
     * Initial list given to HistoryBillAdapter; later loads change the adapter's data only through
     * setNewData and addData.
     */
    List<BillRecordModel> billRecordModels = new ArrayList<>();
    @BindView(R.id.st_bistory_bill_gasfee)
    SuperTextView stBistoryBillGasfee;
    @BindView(R.id.st_feedetail_arreasgasfee_to)
    TextView stBistoryBillGasfeeTo;
    /**
     * Month labels and gas amounts from the last chart drawn; xList stays non-null after the first
     * non-empty mrInfo result, so a later empty result knows there is a chart to clear.
     */
    private List<String> xList;
    private List<Float> yList;
    private CardModel cardModel;
    @BindView(R.id.ll_chart)
    LinearLayout chart;
    @BindView(R.id.ll_notice_screen_time)
    LinearLayout llNoticeScreenTime;
    @BindView(R.id.rv_history_bill_title)
    TextView llNoticeScreenTitle;

    /**
     * Start and end month pickers, built on first tap and reused afterwards.
     */
    private TimePickerView pvTimeS, pvTimeE;
    @BindView(R.id.tv_screen_stime)
    TextView tvScreenStime;
    @BindView(R.id.tv_screen_etime)
    TextView tvScreenEtime;
    private boolean isLoadLine = true;
    @BindView(R.id.st_common_card_name)
    SuperTextView stCommonCardName;
    @BindView(R.id.st_common_card_address)
    SuperTextView stCommonCardAddress;
    /**
     * Query state shared by all feeRecord requests: page size is set once in initView, account
     * number and page number are set before each load, and the filter button sets the month range,
     * which then stays in place for later page loads.
     */
    BillPage consNoPage = new BillPage();
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;

    @Override
    protected HistoricalBillPresenter createPresenter() {
        return new HistoricalBillPresenter(this);
    }

    @Override
    public void getSerType() {
        //屏蔽按钮,隐藏用气类型
        layoutBottom.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        super.initView();
        // A caller can pass isNotChange=true to hide the account-switch button; when the extra is
        // missing it defaults to false, so the button shows.
        boolean isNotChange = getIntent().getBooleanExtra("isNotChange", false);
        tvCommonCardSwitch.setVisibility(isNotChange ? View.GONE : View.VISIBLE);

        cardModel = GlobalConfig.GAS_CARD;//得到默认缴费用户
        // 24 records per request; getFeeRecord stops paging once page reaches the server's page
        // count.
        consNoPage.setPageSize(24);
        setCardNum(tvCommonCardNum, stCommonCardName, stCommonCardAddress, cardModel);

        stvHistoryBillFill.setLeftTextIsBold(true);
        billAdapter = new HistoryBillAdapter(billRecordModels);

        rvHistoryBill.setAdapter(billAdapter);
        rvHistoryBill.clearFocus();
        rvHistoryBill.setFocusable(false);
        // Pull-to-refresh is off, so the refresh layout is used only for load-more paging through
        // onLoadMore.
        refreshLayout.setEnableRefresh(false);

        // Both resource loops can reveal the month filter and the chart; neither loop hides
        // anything, so a view shown by the first loop stays shown.
        for (ResourceModel view : TransUtils.getResAllChildren("APP_1015")) {
            switch (view.getResCode()) {
                case "GAS_YM":
                    //筛选控件
                    llNoticeScreenTime.setVisibility(View.VISIBLE);
                    llNoticeScreenTitle.setVisibility(View.VISIBLE);
                    break;
                case "APP_1115":
                    //用气量
                    chart.setVisibility(View.VISIBLE);
                    break;
            }
        }

        //新资源权限是否拥有筛选时间的资源或本年趋势资源
        for (ResourceModel view : TransUtils.newResChild("APP_2103")) {
            switch (view.getResCode()) {
                case "app_bill_page"://筛选
                    llNoticeScreenTime.setVisibility(View.VISIBLE);
                    llNoticeScreenTitle.setVisibility(View.VISIBLE);
                    break;

                case "bill_module_gas"://近一年用气量
                    chart.setVisibility(View.VISIBLE);
                    break;

            }
        }
    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "账单查询");
    }

    @Override
    public void initData() {
        super.initData();
        // Without an account number no request is sent, and the list and chart keep whatever they
        // already show.
        if (StringUtils.isTrimEmpty(GlobalConfig.GAS_CARD.getConsNo())) {
            return;
        }
        lineChart.setNoDataText("没有数据！");
        consNoPage.setPageNo(page);
        consNoPage.setConsNo(cardModel == null ? "" : cardModel.getConsNo());
        // Three separate requests: outstanding fee, the current bill page, and monthly gas amounts
        // for the chart, each filling its own views when its callback arrives.
        mPresenter.arrearage(cardModel.getConsNo());
        mPresenter.feeRecord(consNoPage, false);
        mPresenter.mrInfo(cardModel.getConsNo());
    }

    /**
     * Reloads all three requests for the account now held in GlobalConfig.GAS_CARD, restarting the
     * bill list at page 1 so that getFeeRecord replaces the old account's rows instead of
     * appending to them.
     */
    @Override
    public void changUi(CardModel card) {
        super.changUi(card);
        setCardNum(tvCommonCardNum, stCommonCardName, stCommonCardAddress, card);

        if (StringUtils.isTrimEmpty(GlobalConfig.GAS_CARD.getConsNo())) {
            return;
        }
        lineChart.setNoDataText("没有数据！");
        page = 1;
        // Clears a no-more-data state left by the previous account's last page, so load-more works
        // again.
        refreshLayout.setNoMoreData(false);
        consNoPage.setPageNo(page);
        consNoPage.setConsNo(GlobalConfig.GAS_CARD == null ? "" : GlobalConfig.GAS_CARD.getConsNo());
        mPresenter.arrearage(GlobalConfig.GAS_CARD.getConsNo());
        mPresenter.feeRecord(consNoPage, false);
        mPresenter.mrInfo(GlobalConfig.GAS_CARD.getConsNo());
    }


    @Override
    public void initListener() {
        super.initListener();
        billAdapter.setOnItemClickListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result with data is treated as a card selection; requestCode is not checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data != null) {
            // The chosen card replaces cardModel and is used by later requests and passed to the
            // detail screen.
            cardModel = data.getParcelableExtra("card");
            setCardNum(tvCommonCardNum, stCommonCardName, stCommonCardAddress, cardModel);
            // Checks the account type while the reload runs; an IC-card account closes this
            // screen.
            RetorfitUtils.getType(this, cardModel.getConsNo(), payStruct -> {

                if (payStruct.isIcCustomer()) {
                    finish();
                }
            }, true, 1);
            // page is reset before initData, so the first response replaces the list.
            page = 1;
            refreshLayout.setNoMoreData(false);
            initData();
        }
    }

    @OnClick({R.id.tv_common_card_switch,
            R.id.tv_screen_stime,
            R.id.tv_screen_etime,
            R.id.tv_bill_screen,
            R.id.st_feedetail_ljjf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_common_card_switch:
                startActivityForResult(new Intent(this, CardSettingActivity.class).putExtra("isSwitch", true), 1);
                break;
            case R.id.tv_screen_stime:
                if (pvTimeS == null) {
                    // Shows only the year and month columns; the picked date is written to the
                    // label in Constant.YM format, and the filter button later sends that label
                    // text as startYm.
                    pvTimeS = new TimePickerBuilder(this, (date, v) -> tvScreenStime.setText(TimeUtils.date2String(date, Constant.YM)))
                            .setType(new boolean[]{true, true, false, false, false, false})
                            .setCancelColor(ContextCompat.getColor(this, R.color.text_theme_orange))
                            .setSubmitColor(ContextCompat.getColor(this, R.color.text_theme_orange))
                            .setTextColorCenter(ContextCompat.getColor(this, R.color.text_theme_orange)).build();
                }
                pvTimeS.show();
                break;
            case R.id.tv_screen_etime:
                if (pvTimeE == null) {
                    pvTimeE = new TimePickerBuilder(this, (date, v) -> tvScreenEtime.setText(TimeUtils.date2String(date, Constant.YM)))
                            .setType(new boolean[]{true, true, false, false, false, false})
                            .setCancelColor(ContextCompat.getColor(this, R.color.text_theme_orange))
                            .setSubmitColor(ContextCompat.getColor(this, R.color.text_theme_orange))
                            .setTextColorCenter(ContextCompat.getColor(this, R.color.text_theme_orange)).build();
                }
                pvTimeE.show();
                break;
            case R.id.tv_bill_screen:
                // Rejects the filter only when both months are empty, so a one-sided range is sent
                // with empty text for the unset month.
                if (TextUtils.isEmpty(tvScreenStime.getText().toString()) && TextUtils.isEmpty(tvScreenEtime.getText().toString())) {
                    ToastBuilder.showShortWarning("请选择时间");
                    return;
                }
                page = 1;
                consNoPage.setPageNo(page);
                consNoPage.setStartYm(tvScreenStime.getText().toString());
                consNoPage.setEndYm(tvScreenEtime.getText().toString());
                refreshLayout.setNoMoreData(false);
                mPresenter.feeRecord(consNoPage, true);
                break;
            case R.id.st_feedetail_ljjf:
                startActivityAfterLogin(new Intent(this, TransUtils.transCodeByClass(GlobalConfig.GASPAY_URL)), TransUtils.getResParamsByTag(4));
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which includes appended pages; the current
        // account goes with the record.
        startActivity(new Intent(this, PayRecordDetailActivity.class).putExtra("bill", (Parcelable) billAdapter.getData().get(position)).putExtra("card", cardModel));
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showProgress(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {
        // Any failed request ends a pending load-more as failed, whether or not it came from
        // paging.
        billAdapter.loadMoreFail();
        refreshLayout.finishLoadMore(false);
        RetorfitUtils.getBusyToken();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getArrearage(BaseModel<ArrearageModel> model) {
        // The same total fee appears in two views, each with a yuan suffix.
        stBistoryBillGasfee.setRightString(model.getObj().getAllFee() + "元");
        stBistoryBillGasfeeTo.setText(model.getObj().getAllFee() + "元");
    }

    @Override
    public void getFeeRecord(BasePageModel<List<BillRecordModel>> model) {
        // page is the page just requested: 1 replaces the list and higher values append. Example:
        // with pageCount 3, the responses for pages 1 and 2 each advance page (to 2, then 3), and
        // the page 3 response ends paging with no more data.
        if (page == 1) {
            // A null first page empties the list and returns before the paging bookkeeping, so
            // page and the load-more state are left unchanged.
            if (model.getResult() == null) {
                ToastBuilder.showShortWarning("没有账单信息");
                billAdapter.setNewData(new ArrayList<>());
                return;
            }

            billAdapter.setNewData(model.getResult());
        } else {
            billAdapter.addData(model.getResult());
        }


        if (page >= model.getPageCount()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            page++;
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void mrInfo(List<BillRecordModel> list) {
        // An empty result clears the chart only when an earlier result left labels in xList.
        if (list.size() == 0) {
            ToastBuilder.showShortWarning("没有气量信息");
            if (xList != null && !xList.isEmpty()) {
                ChartUtil chartUtil = new ChartUtil(lineChart, xList);
                chartUtil.ClearData();
            }
            return;
        }
        // Each record becomes one point, in the order received: its month as the x label and its
        // gas amount parsed with Float.valueOf, which throws NumberFormatException for non-numeric
        // text.
        xList = new ArrayList<>();
        yList = new ArrayList<>();
        List<Float> yList1 = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            xList.add(list.get(i).getYm());
            yList.add(Float.valueOf(list.get(i).getGasAmount()));
        }
        for (int i = 12; i < list.size(); i++) {
            yList1.add(Float.valueOf(list.get(i).getGasAmount()));
        }
        Collections.reverse(yList1);

        ChartUtil chartUtil = new ChartUtil(lineChart, xList);

        chartUtil.setMarkerView(this);
        chartUtil.showLineChart(yList, "近一年用气量", ContextCompat.getColor(this, R.color.text_theme_orange));
    }

    @Override
    public void getICCustomer(ICCustomerModel model) {
        // An IC-card account gets a dialog whose action closes the screen; any other account loads
        // the fee and the current bill page.
        if (model.isIcCustomer()) {
            UIUtils.showSimpleNoCanleDialog(this, "提示", "该功能不支持IC卡账户使用", () -> {
                finish();
            });
        } else {
            mPresenter.arrearage(cardModel.getConsNo());
            mPresenter.feeRecord(consNoPage, false);
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Before any bill has loaded, load-more simply ends; otherwise it requests the page that
        // getFeeRecord has already advanced to.
        if (page == 1 && billAdapter.getData().size() <= 0) {
            refreshLayout.finishLoadMore();
            return;
        }

        consNoPage.setPageNo(page);
        mPresenter.feeRecord(consNoPage, false);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_historical_bill;
    }
}
