/*
 * Shows the user's business applications in a vertical list, wrapped in a state view for loading,
 * content and empty. initView builds the adapter and list, then starts a single request. loadData
 * sends a freshly built ServiceStatus to myBusinessApply and gives the returned cards to the
 * adapter. Tapping any row other than the first opens a confirmation popup asking whether to
 * switch company.
 */
package com.calderio.qjcode.ui.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.AllCompanyBusinessAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.http.ApiService;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.json.ServiceStatus;
import com.calderio.qjcode.ui.model.BusinessModel;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.utils.SpacesItemDecoration;
import com.calderio.qjcode.utils.TransformUtils;
import com.calderio.qjcode.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MineBusinessActivity extends BaseActivity {
    @BindView(R.id.mine_business_rv)
    RecyclerView mineBusinessRv;

    private AllCompanyBusinessAdapter adapter;

    @Override
    public void initView() {
        // Captured so the click lambda below can pass the activity as the popup's context.
        MineBusinessActivity activity = this;
        // The state view is attached to the list, so the loading, empty and content states take
        // over the list's area.
        mStateView = StateView.inject(mineBusinessRv);
        adapter = new AllCompanyBusinessAdapter(new ArrayList<>(), this);
        mineBusinessRv.setLayoutManager(new LinearLayoutManager(this));
        // ConvertUtils.dp2px turns 8 dp into pixels for the screen density, so at density 2.0 the
        // gap between items is 16 px.
        mineBusinessRv.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(8)));
        adapter.bindToRecyclerView(mineBusinessRv);
        loadData("1");
        // The first row is treated differently from all others: tapping it does nothing, and any
        // other position asks before switching company.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (position != 0) {
                UIUtils.showXPopupDef(activity, "提示", "查看其他公司业务需切换公司，是否切换？", () -> {

                });
            }
        });
    }

    private void loadData(String authType) {
        ServiceStatus serviceStatus = new ServiceStatus();
        // Loading shows before the request starts, and each callback below leaves that state
        // first.
        mStateView.showLoading();
        RetrofitManager.getInstance().create(ApiService.class).myBusinessApply(serviceStatus).compose(TransformUtils.defaultSchedulers()).subscribe(new BaseSubscriber<BaseModel<List<CardShowModel<BusinessModel>>>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // On failure the state returns to content, so the list keeps whatever it held
                // before, which is nothing on the first load.
                mStateView.showContent();
                e.printStackTrace();
            }

            @Override
            public void onResult(BaseModel<List<CardShowModel<BusinessModel>>> applyRs) {
                // showContent runs first so the loading view is gone even when the empty view is
                // shown next.
                mStateView.showContent();
                // A zero-length result shows the empty state and leaves the adapter's data as it
                // was.
                if (applyRs.getObj().size() == 0) {
                    mStateView.showEmpty();
                } else {
                    // setNewData replaces the adapter's whole list rather than appending to it.
                    adapter.setNewData(applyRs.getObj());
                }
            }
        });
    }

    @Override
    protected String getTitleText() {
        return "我的业务";
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_business;
    }
}
