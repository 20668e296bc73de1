/*
 * Shows the login page in two modes, password and SMS code, and passes input to LoginPresenter,
 * whose callbacks update this view. The current mode lives only in whether llLoginPassword is
 * visible: setLoginModel flips it, and the login click reads it to choose doLoginByPwd or doLogin.
 * The get-code view is disabled on tap and enabled again after a 60-second countdown or a failure
 * callback. On success, the remembered password is saved or cleared, and control passes to
 * LoginActivity.startActivity().
 */
package com.calderio.qjcode.ui.main;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragment;
import com.calderio.qjcode.ui.iview.ILoginView;
import com.calderio.qjcode.ui.model.LoginModel;
import com.calderio.qjcode.ui.presenter.LoginPresenter;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 登录fragment
 */

public class LoginFragment extends BaseFragment<LoginPresenter> implements ILoginView {

    @BindView(R.id.ll_login_password)
    LinearLayout llLoginPassword;
    @BindView(R.id.ll_login_code)
    LinearLayout llLoginCode;
    @BindView(R.id.cbox_login_remember)
    CheckBox cboxLoginRemember;
    @BindView(R.id.tv_login_switch)
    TextView tvLoginSwitch;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_login_getcode)
    TextView tvLoginGetcode;
    @BindView(R.id.tv_login_forget)
    TextView tvLoginForget;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void showProgress(String s) {
        showLoading(s);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void getMobileCodeSuccess(String s) {
        ToastBuilder.showSuccessTip(getActivity(), s);
        // intervalRange(1, 60, 0, 1, SECONDS) emits 1 to 60, the first at once and then one per
        // second. The label therefore counts 59, 58 … 0, and the view is enabled again only when
        // the range completes.
        addDisposable(Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> RxTextView.text(tvLoginGetcode).accept("重新获取(" + (60 - aLong) + ")"))
                .doOnComplete(() -> {
                    RxView.enabled(tvLoginGetcode).accept(true);
                    RxTextView.text(tvLoginGetcode).accept("获取验证码");
                })
                .subscribe());
    }

    @Override
    public void getMobileCodeFail(String s) {
        // An empty message shows no toast, but the view is still enabled again so the user can
        // retry.
        if (!TextUtils.isEmpty(s)) {
            ToastBuilder.showErrorTip(getActivity(), s);
        }
        // RxJava's Consumer.accept declares a checked exception, which is why this call is
        // wrapped.
        try {
            RxView.enabled(tvLoginGetcode).accept(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoginSuccess(LoginModel response) {
        // The password is remembered or cleared only in password mode. In code mode the stored
        // value is left as it is.
        if (llLoginPassword.getVisibility() == View.VISIBLE && cboxLoginRemember.isChecked()) {
            PreferencesUtil.putString("pass_word", etLoginPassword.getText().toString());
        } else if (llLoginPassword.getVisibility() == View.VISIBLE && !cboxLoginRemember.isChecked()) {
            PreferencesUtil.putString("pass_word", "");
        }
        ((LoginActivity) mActivity).startActivity();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        etLoginAccount.setText(PreferencesUtil.getString("user_name"));
        etLoginPassword.setText(PreferencesUtil.getString("pass_word"));


        // A saved account name alone ticks the remember box, whether or not a password was stored.
        if (!TextUtils.isEmpty(etLoginAccount.getText().toString())) {
            cboxLoginRemember.setChecked(true);
        }
        // This toggles the layout's initial visibilities. If the XML shows the password row, the
        // page starts in code mode, and the reverse.
        setLoginModel();
    }

    private void setLoginModel() {
        // The toggle assumes exactly one of the two rows is visible. If both had the same state,
        // they would stay in step.
        llLoginPassword.setVisibility(llLoginPassword.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        llLoginCode.setVisibility(llLoginCode.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // This reads llLoginCode after the line above has flipped it. INVISIBLE hides the checkbox
        // in code mode but keeps its space in the layout.
        cboxLoginRemember.setVisibility(llLoginCode.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        tvLoginSwitch.setText(llLoginPassword.getVisibility() == View.VISIBLE ? "验证码登录" : "密码登录");
        etLoginAccount.setHint(llLoginPassword.getVisibility() == View.VISIBLE ? "请输入账号" : "请输入手机号码");

    }

    @Override
    public void initListener() {
        super.initListener();
        // Typing in the account field emits only after 1 s of quiet, and skip(1) drops the first
        // emission. The result is only logged.
        addDisposable(RxTextView.textChanges(etLoginAccount)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(text -> {
                    Log.e("rx_binding_test", "textChanges:文本改变了:" + text);
                })
        );

        // throttleFirst ignores repeat taps within 2 s. The mode and field values are read at tap
        // time and trimmed.
        addDisposable(RxView.clicks(btnLogin)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (llLoginPassword.getVisibility() == View.VISIBLE) {
                        mPresenter.doLoginByPwd(etLoginAccount.getText().toString().trim(), etLoginPassword.getText().toString().trim());
                    } else {
                        mPresenter.doLogin(etLoginAccount.getText().toString().trim(), etLoginCode.getText().toString().trim());
                    }
                })
        );

        // The view is disabled before the request goes out, so it stays off until
        // getMobileCodeSuccess finishes its countdown or getMobileCodeFail enables it again.
        addDisposable(RxView.clicks(tvLoginGetcode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> RxView.enabled(tvLoginGetcode).accept(false))
                .subscribe(o -> {
                    mPresenter.getMobileCode(etLoginAccount.getText().toString().trim(), 1);
                })
        );
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showProgress() {

    }

    @OnClick({R.id.tv_login_switch, R.id.tv_login_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the switch text flips the mode through the same toggle used in initView.
            case R.id.tv_login_switch:
                setLoginModel();
                break;
            case R.id.tv_login_forget:
                startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
                break;
        }
    }
}
