/*
 * Shows three counts of the user's activity. They are fetched once by FootprintPresenter.getMyFeet
 * in initData and written into three text views by getFootprint.
 */
package com.calderio.qjcode.ui.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.ui.iview.IFootprintView;
import com.calderio.qjcode.ui.model.FootprintModel;
import com.calderio.qjcode.ui.presenter.FootprintPresenter;

public class MyFootprintActivity extends BaseActivity<FootprintPresenter> implements IFootprintView {
    @BindView(R.id.tv_footprint_login)
    TextView tvFootprintLogin;
    @BindView(R.id.tv_footprint_business)
    TextView tvFootprintBusiness;
    @BindView(R.id.tv_footprint_consultation)
    TextView tvFootprintConsultation;


    @Override
    protected FootprintPresenter createPresenter() {
        return new FootprintPresenter(this);
    }

    @Override
    protected String getTitleText() {
        return "我的足迹";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_footprint;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getMyFeet();
    }


    /**
     * The progress and error callbacks do nothing, so after a failed load the text views keep
     * their layout text.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void getFootprint(FootprintModel footprintModel) {
        // Appending an empty string turns each count into text. If a count is an int, passing it
        // straight to setText would make it be read as a string resource id instead.
        tvFootprintLogin.setText(footprintModel.getLoginCount() + "");
        tvFootprintBusiness.setText(footprintModel.getBusinessCount() + "");
        tvFootprintConsultation.setText(footprintModel.getConsultCount() + "");
    }
}
