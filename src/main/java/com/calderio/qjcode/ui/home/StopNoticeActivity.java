/*
 * Displays a single notice fetched by its ID, wrapping the content area in a StateView that
 * switches between loading, content and retry screens. initView reads the ID from the intent and
 * creates the StateView, initListener wires the retry click, and initData asks the presenter for
 * the notice. The presenter reports back through the IStopGasView callbacks: showProgress,
 * hideProgress and onError drive the StateView, and getGasStopNoticeById fills in the content,
 * author and time. A retry click simply runs initData again with the same ID.
 */
package com.calderio.qjcode.ui.home;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.custom.ProgressWebView;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.ui.iview.IStopGasView;
import com.calderio.qjcode.ui.model.LoginModel;
import com.calderio.qjcode.ui.presenter.StopGasPresenter;

import java.util.List;

/**
 * 描述：停气公告详情
 */

public class StopNoticeActivity extends BaseActivity<StopGasPresenter>implements IStopGasView ,StateView.OnRetryClickListener{

    @BindView(R.id.tv_stopnotice_content)
    ProgressWebView tvStopnoticeContent;
    @BindView(R.id.tv_stopnotice_user)
    TextView tvStopnoticeUser;
    @BindView(R.id.tv_stopnotice_time)
    TextView tvStopnoticeTime;
    @BindView(R.id.rl_roolt)
    RelativeLayout rlRoolt;
    /**
     * Defaults to 0 when the intent carries no "noticeId" extra, and is passed to the presenter
     * unchanged.
     */
    private int noticeId;
    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void initView() {
        super.initView();
        // Both initListener and the progress callbacks use mStateView, so initView must run before
        // any of them.
        mStateView = StateView.inject(rlRoolt);
        noticeId=getIntent().getIntExtra("noticeId",0);
    }

    @Override
    public void initListener() {
        super.initListener();
        mStateView.setOnRetryClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The result arrives asynchronously through getGasStopNoticeById, or through onError if
        // the request fails.
        mPresenter.getNoticeById(noticeId);
    }

    @Override
    protected StopGasPresenter createPresenter() {
        return new StopGasPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_stop_notice;
    }

    @Override
    protected String getTitleText() {
        return "公告详情";
    }

    @Override
    public void getGasStopNotice(BasePageModel<List<LoginModel.StopNoticeBean>> stopGasNoticeList) {

    }

    @Override
    public void getGasStopNoticeById(LoginModel.StopNoticeBean bean) {
        // The info text is rendered as HTML in the web view, not shown as plain text.
        tvStopnoticeContent.loadHtmlString(bean.getInfo());
        tvStopnoticeUser.setText(bean.getCreateUser());
        tvStopnoticeTime.setText(bean.getCreateTime());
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
        // Shows the retry screen; tapping it calls onRetryClick.
        mStateView.showRetry();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onRetryClick() {
        initData();
    }
}
