/*
 * Shows one multi-person application record and the list of its members. initData reads a
 * MorePopulationRecord from the intent extra "record", fills the detail rows from it and asks
 * MyMultiPresenter for the member list by the record's id. The presenter answers through the
 * IMyMultiView methods, which move the state view between loading, content, empty and retry. The
 * retry button repeats the same member request. These callbacks rely on mStateView and the
 * adapter, both created in initView.
 */
package com.calderio.qjcode.ui.mine;

import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.MultiPopDetailAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.ui.iview.IMyMultiView;
import com.calderio.qjcode.ui.model.MorePopulationRecord;
import com.calderio.qjcode.ui.model.MorePopulationUser;
import com.calderio.qjcode.ui.presenter.MyMultiPresenter;

import java.util.ArrayList;
import java.util.List;

public class MultiPopDetailActivity extends BaseActivity<MyMultiPresenter> implements IMyMultiView, StateView.OnRetryClickListener {
    @BindView(R.id.lv_multi_list)
    ListView lvMultiList;
    @BindView(R.id.link_name)
    SuperTextView linkName;
    @BindView(R.id.link_phone)
    SuperTextView linkPhone;
    @BindView(R.id.link_number)
    SuperTextView linkNumber;
    @BindView(R.id.stv_detail_card)
    SuperTextView stvDetailCard;
    @BindView(R.id.stv_detail_type)
    SuperTextView stvDetailType;
    @BindView(R.id.stv_detail_name)
    SuperTextView stvDetailName;
    @BindView(R.id.stv_detail_address)
    SuperTextView stvDetailAddress;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * The adapter is built on this same list, so changing its contents and calling
     * notifyDataSetChanged redraws the rows.
     */
    List<MorePopulationUser> datas = new ArrayList<>();
    MultiPopDetailAdapter detailAdapter;
    private MorePopulationRecord record;

    @Override
    protected MyMultiPresenter createPresenter() {
        return new MyMultiPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The state view covers the whole root layout, so the loading, empty and retry states hide
        // the detail rows as well as the list.
        mStateView = StateView.inject(llRoot);
        detailAdapter = new MultiPopDetailAdapter(this, R.layout.item_multi_list, datas);
        lvMultiList.setAdapter(detailAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        record = getIntent().getParcelableExtra("record");
        // With no record extra, no row is filled and no member request is sent.
        if (ObjectUtils.isNotEmpty(record)) {
            linkName.setRightString(record.getProposer());
            linkPhone.setRightString(record.getPhoneSecret());
            // The quantity is shown with the suffix 人 (persons), so a quantity of 3 becomes "3人".
            linkNumber.setRightString(record.getQuantity() + "人");
            stvDetailCard.setRightString(record.getConsNo());
            stvDetailName.setRightString(record.getCodeName());
            stvDetailAddress.setRightString(record.getAddrSecret());
            mPresenter.getMemberList(record.getId());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mStateView.setOnRetryClickListener(this);
    }

    @Override
    protected String getTitleText() {
        return "成员列表";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_multi_pop_detail;
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void getMemberList(List<MorePopulationUser> morePopulationUserList) {
        // A null list and an empty list both show the empty view. With data, the list is refilled
        // in place so the adapter keeps working on the same object.
        if (ObjectUtils.isNotEmpty(morePopulationUserList) && !morePopulationUserList.isEmpty()) {
            datas.clear();
            datas.addAll(morePopulationUserList);
            detailAdapter.notifyDataSetChanged();
        } else {
            mStateView.showEmpty();
        }

    }

    @Override
    public void getMorePopulationAffirmApply(BasePageModel<List<MorePopulationRecord>> rs) {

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
        // Any error switches to the retry view, whose button leads to onRetryClick.
        mStateView.showRetry();
    }

    @Override
    public void onRetryClick() {
        // Repeats the request with the id of the record read in initData.
        mPresenter.getMemberList(record.getId());
    }
}
