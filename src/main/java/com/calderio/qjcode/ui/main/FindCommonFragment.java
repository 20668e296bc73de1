/*
 * One page of the discovery tab: a fragment backed by a FindPresenter that holds a RecyclerView.
 * In initView it reads the "type" integer from its arguments and passes true to
 * BarOtherUtils.changeStatusBarTextColor. The progress, error and success callbacks have empty
 * bodies.
 */
package com.calderio.qjcode.ui.main;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragment;
import com.calderio.qjcode.ui.iview.IFindView;
import com.calderio.qjcode.ui.presenter.FindPresenter;
import com.calderio.qjcode.utils.BarOtherUtils;

/**
 * 发现
 */
public class FindCommonFragment extends BaseFragment<FindPresenter> implements IFindView {

    @BindView(R.id.rv_find_commont)
    RecyclerView rvFindCommont;
    /**
     * These four constants equal 1 to 4, the same values FindFragment stores under "type" for its
     * four pages, in the same order as its titles.
     */
    public static final int ANNOUNCEMENT = 0x001;//公告信息
    public static final int VALUEADDED = 0x002;//增值服务
    public static final int EXTENSION = 0x003;//推广
    public static final int ACTIVITYS = 0x004;//活动


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_find_common;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected FindPresenter createPresenter() {
        return new FindPresenter(this);
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        BarOtherUtils.changeStatusBarTextColor(getActivity(), true);
        Bundle bundle = getArguments();
        // Arguments are absent when the fragment is created without setArguments, hence the null
        // check.
        if (null != bundle) {
            bundle.getInt("type");

        }


    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showProgress(String content) {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess() {

    }


}
