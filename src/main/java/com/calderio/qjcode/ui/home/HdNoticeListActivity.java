/*
 * Shows a list of hazard reminders fetched through HdNoticeListPresenter. initView prepares the
 * list and adapter and starts the first request, and refresh repeats it. The presenter answers
 * through getHdNoticeList: a failed result shows the retry state and the server message, an empty
 * detail list shows the empty state, and otherwise the adapter receives the items along with a
 * formatted date. Progress and error callbacks are passed on to the base activity's loading dialog
 * and failure handling.
 */
package com.calderio.qjcode.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.HdNoticeAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.ui.iview.IHdNoticeView;
import com.calderio.qjcode.ui.model.HdNoticeModel;
import com.calderio.qjcode.ui.presenter.HdNoticeListPresenter;
import com.calderio.qjcode.utils.Constant;
import com.calderio.qjcode.utils.SpacesItemDecoration;
import com.calderio.qjcode.utils.ToastBuilder;

import java.util.ArrayList;

public class HdNoticeListActivity extends BaseActivity<HdNoticeListPresenter> implements IHdNoticeView {
    @BindView(R.id.hd_notice_rv)
    RecyclerView hdNoticeRv;
    private HdNoticeAdapter adapter;

    @Override
    protected HdNoticeListPresenter createPresenter() {
        return new HdNoticeListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_hd_notice_list;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    protected String getTitleText() {
        return "隐患提醒";
    }

    @Override
    public void initView() {
        // Attaching the state view to the list lets getHdNoticeList swap the list for retry or
        // empty views.
        mStateView = StateView.inject(hdNoticeRv);
        // The whole list comes back in one response, so loading more is turned off.
        refreshLayout.setEnableLoadMore(false);
        // Starts with no rows and an empty time string; both are filled in after a successful
        // response.
        adapter = new HdNoticeAdapter(new ArrayList<>(), "");
        hdNoticeRv.setLayoutManager(new LinearLayoutManager(this));
        // 8 dp of spacing between rows, converted to pixels for the screen density, for example 16
        // px at density 2.
        hdNoticeRv.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(8)));
        adapter.bindToRecyclerView(hdNoticeRv);
        mPresenter.getHdNoticeList();
    }

    @Override
    public void refresh() {
        mPresenter.getHdNoticeList();
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((adapter, view, i) -> {

        });
    }

    @Override
    public void getHdNoticeList(BaseModel<HdNoticeModel> model) {
        // Failure shows the retry state and also toasts the message the server returned.
        if(!model.isSuccess()){
            mStateView.showRetry();
            ToastBuilder.showShortWarning(model.getMsg());
        } else {
            if(model.getObj().getData().getScBillDetail().isEmpty()){
                mStateView.showEmpty();
            } else {
                // The time is set before the data, so rows created by setNewData use the new date,
                // formatted from epoch millis with the Constant.YMD pattern.
                adapter.setTime(TimeUtils.millis2String(model.getObj().getData().getScDate(), Constant.YMD));
                adapter.setNewData(model.getObj().getData().getScBillDetail());
            }
        }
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
        // Expects the presenter to pass only ResponeThrowable; any other exception type makes this
        // cast throw ClassCastException.
        baseOnFailure((ExceptionHandle.ResponeThrowable) e);
    }
}
