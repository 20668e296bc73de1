/*
 * Lets the user change their password. The button compares the two new-password fields and, only
 * if they match, sends the old and new password to ForgetPassPresenter.modifyPass. Progress uses
 * the base activity's loading dialog, and success closes the screen. Errors dismiss the dialog and
 * call RetorfitUtils.getBusyToken. Of the verification-code callbacks from IForgetPassView, only
 * the failure one does anything, showing the error text.
 */
package com.calderio.qjcode.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.ui.iview.IForgetPassView;
import com.calderio.qjcode.ui.presenter.ForgetPassPresenter;
import com.calderio.qjcode.utils.ToastBuilder;

public class ChangePassActivity extends BaseBusinessActivity<ForgetPassPresenter> implements IForgetPassView {
    @BindView(R.id.et_change_oldpass)
    EditText etChangeOldpass;
    @BindView(R.id.et_change_newpass)
    EditText etChangeNewpass;
    @BindView(R.id.et_change_newpass_agin)
    EditText etChangeNewpassAgin;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;

    @Override
    public void getSerType() {
        // This hook hides layoutBottom on this screen.
        layoutBottom.setVisibility(View.GONE);
    }

    @Override
    protected ForgetPassPresenter createPresenter() {
        return new ForgetPassPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_pass;
    }

    @Override
    protected String getTitleText() {
        return "修改密码";
    }

    @OnClick(R.id.btn_change)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_change) {
            // Plain string equality, so "abc" and "abc " count as different and nothing is sent;
            // two empty fields pass.
            if (!etChangeNewpass.getText().toString().equals(etChangeNewpassAgin.getText().toString())) {
                ToastBuilder.showShortWarning("新密码不一致！");
                return;
            }
            // The repeat field is sent as the new password; past the check above it equals
            // etChangeNewpass.
            mPresenter.modifyPass(etChangeOldpass.getText().toString(), etChangeNewpassAgin.getText().toString());
        }
    }

    @Override
    public void getMobileCodeSuccess(String type) {

    }

    @Override
    public void onResetSuccess() {

    }

    @Override
    public void getMobileCodeFail(String error) {
        ToastBuilder.showLongError(error);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {


        dismissLoading();
    }

    @Override
    public void onError(Exception e) {
        dismissLoading();
        RetorfitUtils.getBusyToken();
    }


    @Override
    public void onSuccess() {
        // onSuccess only closes the screen.
        finish();
    }

}
