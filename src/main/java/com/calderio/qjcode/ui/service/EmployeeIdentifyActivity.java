/*
 * Lets the user enter an employee number and look it up. The submit button, relabelled 查询, checks
 * that the field is not empty and passes its text to the presenter. The answer returns through
 * getStaffsModel, which opens EmployeeResultActivity with the StaffsModel as the "result" extra,
 * or shows a warning when no employee was found. Only the message form of showProgress, together
 * with hideProgress, drives a loading dialog; the other callbacks do nothing.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.ui.iview.IEmployeeView;
import com.calderio.qjcode.ui.model.StaffsModel;
import com.calderio.qjcode.ui.presenter.EmployeePresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;

/**
 * <pre>
 *     task  :员工识别
 * </pre>
 */
public class EmployeeIdentifyActivity extends BaseActivity<EmployeePresenter> implements IEmployeeView {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_common_submit)
    Button btnCommonSubmit;

    @Override
    protected EmployeePresenter createPresenter() {
        return new EmployeePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_employee_identify;
    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "员工识别");
    }

    @Override
    public void initView() {
        super.initView();
        btnCommonSubmit.setText("查询");

    }

    @Override
    public void showProgress() {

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

    }

    @Override
    public void onSuccess() {

    }


    @Override
    public void getStaffsModel(StaffsModel obj) {
        if (ObjectUtils.isNotEmpty(obj)) {
            // The "result" key must match the getParcelableExtra call in EmployeeResultActivity,
            // and the model travels as a Parcelable.
            startActivity(new Intent(this, EmployeeResultActivity.class).putExtra("result", obj));
        } else {
            ToastBuilder.showShortWarning("无该编号员工信息");
        }

    }


    @OnClick(R.id.btn_common_submit)
    public void onViewClicked() {
        // TextUtils.isEmpty rejects null and zero-length text but not spaces, so input such as "
        // " passes the check.
        if (TextUtils.isEmpty(etCode.getText())) {
            ToastBuilder.showShortWarning("编号不能为空");
            return;
        }
        // The text is sent without trimming.
        mPresenter.queryStaffsInfoByNo(etCode.getText().toString());
    }
}
