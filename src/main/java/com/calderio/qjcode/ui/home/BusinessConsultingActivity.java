/*
 * A screen with no presenter that shows the business-consulting layout and title; its single
 * button opens OnlineMessageActivity with the typeId extra set to
 * OnlineMessageActivity.CONSULTATION.
 */
package com.calderio.qjcode.ui.home;

import android.content.Intent;

import butterknife.OnClick;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;

public class BusinessConsultingActivity extends BaseActivity {


    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_business_consulting;
    }

    @Override
    protected String getTitleText() {
        return "业务咨询";
    }

    @OnClick(R.id.btn_business_leaving)
    public void onViewClicked() {
        startActivity(new Intent(this, OnlineMessageActivity.class).putExtra("typeId", OnlineMessageActivity.CONSULTATION));
    }
}
