/*
 * Shows a paged list of gas-stop notices with two filter modes, chosen by tabs: by area text, or
 * by a start and end date. Every request goes through one shared StopGasMsgParams object, so the
 * last applied filter stays in force for later refreshes and load-more pulls. The presenter
 * reports back through getGasStopNotice, which replaces or appends adapter rows depending on the
 * current page. It advances the page counter only when rows arrive. Errors stop both refresh
 * animations and switch the state view to a retry screen, and tapping retry restarts from page 1;
 * tapping a row opens the notice detail screen.
 */
package com.calderio.qjcode.ui.home;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.StopGasMessageAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.custom.SuperEditText;
import com.calderio.qjcode.json.StopGasMsgParams;
import com.calderio.qjcode.ui.iview.IStopGasView;
import com.calderio.qjcode.ui.model.LoginModel;
import com.calderio.qjcode.ui.presenter.StopGasPresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NoticeNewActivity extends BaseActivity<StopGasPresenter> implements StateView.OnRetryClickListener, IStopGasView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, TabLayout.OnTabSelectedListener {


    @BindView(com.calderio.mixcode.R.id.rv_commont)
    RecyclerView noticeListRv;
    @BindView(R.id.tablayout_login)
    TabLayout tablayoutLogin;
    @BindView(R.id.et_notice_screen)
    SuperEditText etNoticeScreen;
    @BindView(R.id.tv_notice_screen)
    TextView tvNoticeScreen;
    @BindView(R.id.ll_notice_screen)
    LinearLayout llNoticeScreen;
    @BindView(R.id.tv_notice_screen_stime)
    TextView tvNoticeScreenStime;
    @BindView(R.id.tv_notice_screen_etime)
    TextView tvNoticeScreenEtime;
    @BindView(R.id.ll_notice_screen_time)
    LinearLayout llNoticeScreenTime;
    /**
     * Backing list handed to the adapter at construction; later rows arrive through setNewData and
     * addData.
     */
    List<LoginModel.StopNoticeBean> stopGasModels = new ArrayList<>();

    private StopGasMessageAdapter gasMessageAdapter;

    @Override
    protected StopGasPresenter createPresenter() {
        return new StopGasPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        inType = getIntent().getStringExtra("type");
        tablayoutLogin.addTab(tablayoutLogin.newTab().setText("街道小区查询"));
        tablayoutLogin.addTab(tablayoutLogin.newTab().setText("时间段查询"));
        // Tab order matters: onTabSelected treats position 0 as the area filter and any other
        // position as the date filter.
        tablayoutLogin.setOnTabSelectedListener(this);
        // The state view wraps the list, so the loading, empty, retry and content screens replace
        // it in place.
        mStateView = StateView.inject(noticeListRv);
        gasMessageAdapter = new StopGasMessageAdapter(stopGasModels);
        noticeListRv.setLayoutManager(new LinearLayoutManager(this));
        noticeListRv.setAdapter(gasMessageAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The first load uses whatever page value the base class holds; retry and refresh reset it
        // to 1 explicitly.
        parms.setPageNo(String.valueOf(page));
        parms.setPageSize("10");
        mPresenter.getGasStopNoticeNew(parms,true);
    }

    @Override
    public void initListener() {
        super.initListener();
        // These listeners rely on mStateView and gasMessageAdapter created in initView, so
        // initView must run first.
        mStateView.setOnRetryClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        gasMessageAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRetryClick() {
        // Retry starts over at page 1 and keeps the area or date filter currently stored in parms.
        page = 1;
        parms.setPageNo(String.valueOf(page));
        parms.setPageSize("10");
        mPresenter.getGasStopNoticeNew(parms,true);
    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStateView.showContent();
    }

    @Override
    public void onError(Exception e) {
        // Both animations are finished because the failed request may have come from either a
        // pull-to-refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        mStateView.showRetry();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void getGasStopNoticeById(LoginModel.StopNoticeBean model) {

    }

    @Override
    public void getGasStopNotice(BasePageModel<List<LoginModel.StopNoticeBean>> model) {

        // Empty result: on page 1 this shows the empty screen, and on later pages it only ends the
        // load-more. In both cases the no-more-data flag is cleared right after being set, and
        // page is not advanced, so the next pull-up asks for the same page again.
        if (model.getRows()==null||model.getRows().isEmpty()){
            if (page == 1) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setNoMoreData(false);
                mStateView.showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setNoMoreData(false);
            }

        }else {
            // Page 1 replaces all rows and later pages append. Example: refresh sets page to 1, a
            // non-empty reply replaces the list and page becomes 2; the next load-more sends
            // pageNo "2", appends, and page becomes 3.
            if (page == 1) {
                refreshLayout.finishRefresh();
                gasMessageAdapter.setNewData(model.getRows());
            } else {
                gasMessageAdapter.addData(model.getRows());
            }
            page++;
            refreshLayout.finishLoadMore(true);
        }

    }

    @Override
    protected String getTitleText() {
        return "公告";
    }

    /**
     * Shared request state for every call. pageNo and pageSize are rewritten before each request,
     * while area and dates persist until a filter button changes them.
     */
    StopGasMsgParams parms = new StopGasMsgParams();
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Pull-to-refresh passes false as the second argument, unlike the initial load, retry and
        // filter taps, which pass true.
        page = 1;
        parms.setPageNo(String.valueOf(page));
        parms.setPageSize("10");
        mPresenter.getGasStopNoticeNew(parms,false);


    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Reuses the page value already advanced by the last successful reply, so no increment is
        // needed here.
        parms.setPageNo(String.valueOf(page));
        parms.setPageSize("10");
        mPresenter.getGasStopNoticeNew(parms,false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen receives the tapped notice's id plus the current search-box text as
        // keyword.
        startActivity(new Intent(this, StopNoticeActivity.class)
                .putExtra("noticeId", ((LoginModel.StopNoticeBean) adapter.getData().get(position)).getId())
                .putExtra("keyword",etNoticeScreen.getText()));
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_notice_new;
    }


    @OnClick({R.id.tv_notice_screen, R.id.tv_notice_screen_time, R.id.tv_notice_screen_stime, R.id.tv_notice_screen_etime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_notice_screen:
                // Area filter: clears any date range so the two modes never combine, and restarts
                // at page 1.
                page = 1;
                // 点击筛选
                parms.setArea(etNoticeScreen.getText());
                parms.setStartDate("");
                parms.setEndDate("");
                parms.setPageNo(String.valueOf(page));
                parms.setPageSize("10");
                mPresenter.getGasStopNoticeNew(parms,true);

                break;
            case R.id.tv_notice_screen_time:
                // 点击筛选

                if (TextUtils.isEmpty(tvNoticeScreenStime.getText().toString()) && TextUtils.isEmpty(tvNoticeScreenEtime.getText().toString())) {
                    ToastBuilder.showShortWarning("请选择时间");
                } else {
                    page = 1;
                    // Clears the area so a date search is not narrowed by earlier area text.
                    parms.setArea("");
                    parms.setStartDate(tvNoticeScreenStime.getText().toString());
                    parms.setEndDate(tvNoticeScreenEtime.getText().toString());
                    parms.setPageNo(String.valueOf(page));
                    parms.setPageSize("10");
                    mPresenter.getGasStopNoticeNew(parms,true);

                }

                break;
            case R.id.tv_notice_screen_stime:
                UIUtils.showTimePicker(NoticeNewActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Dates are written as yyyy-MM-dd text, and that text is sent unchanged as
                        // the start or end date when the time filter is tapped.
                        tvNoticeScreenStime.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                    }
                });


                break;

            case R.id.tv_notice_screen_etime:
                UIUtils.showTimePicker(NoticeNewActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvNoticeScreenEtime.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                    }
                });

                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Exactly one filter row is visible at a time: position 0 shows the area row and any other
        // position shows the date row.
        llNoticeScreen.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
        llNoticeScreenTime.setVisibility(tab.getPosition() != 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    HashMap<String, String> parameterMap = new HashMap<>();
    private String inType = "";
}
