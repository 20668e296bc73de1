/*
 * Shows the introduction for one business type in a web view. The type id comes from the "type"
 * argument that the activity sets. loadData and the retry button both ask the presenter for that
 * type's information. The view callbacks switch a StateView wrapped around the web view between
 * loading, content, retry and empty states, and getBusinessInfo renders the returned HTML.
 */
package com.calderio.qjcode.ui.service;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragment;
import com.calderio.qjcode.custom.ProgressWebView;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.ui.iview.IBusinessIntroductionView;
import com.calderio.qjcode.ui.model.BusinessIntroduction;
import com.calderio.qjcode.ui.model.BusinessTypeList;
import com.calderio.qjcode.ui.presenter.BusinessIntroductionPresenter;

import java.util.List;

/**
 * <pre>
 *     task  :业务介绍
 * </pre>
 */
public class BusinessIntroductionFragment extends BaseFragment<BusinessIntroductionPresenter> implements IBusinessIntroductionView, StateView.OnRetryClickListener {

    @BindView(R.id.wv_business_introduct)
    ProgressWebView wvBusinessIntroduct;
    /**
     * Stays -1 when the fragment has no arguments bundle, and is then sent to the presenter as is.
     */
    int type = -1;


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_business_intro;
    }

    @Override
    protected BusinessIntroductionPresenter createPresenter() {
        return new BusinessIntroductionPresenter(this);
    }


    @Override
    public void initView(View viewById) {
        super.initView(viewById);
        // The StateView must exist before initListener registers the retry listener on it.
        mStateView = StateView.inject(wvBusinessIntroduct);
        Bundle bundle = getArguments();
        if (ObjectUtils.isNotEmpty(bundle)) {
            // Bundle.getInt returns 0 when the bundle lacks the "type" key.
            type = bundle.getInt("type");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mStateView.setOnRetryClickListener(this);
    }

    @Override
    protected void loadData() {
        mPresenter.businessInfo(type);

    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void showProgress(String msg) {
        mStateView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStateView.showContent();
    }

    @Override
    public void onError(Exception e) {
        mStateView.showRetry();
    }

    @Override
    public void onSuccess() {
        mStateView.showContent();
    }

    @Override
    public void getBusinessInfo(BusinessIntroduction obj) {
        if (obj == null) {
            // A null result shows the empty state and leaves the web view unchanged.
            mStateView.showEmpty();
            return;
        }
        // The state view is not switched to content here; that is left to hideProgress or
        // onSuccess.
        wvBusinessIntroduct.loadHtmlString(obj.getInfo());
    }

    @Override
    public void getAppreciationTypeList(List<BusinessTypeList> list) {

    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void onRetryClick() {
        // Retry repeats the same request as loadData, using the stored type.
        mPresenter.businessInfo(type);
    }
}
