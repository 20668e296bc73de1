/*
 * Runs the registration form. It fetches a verification code, runs a countdown before another code
 * can be requested, and submits account, password and code through LoginPresenter. initListener
 * wires two throttled click streams into the presenter. The presenter reports back through the
 * ILoginView callbacks: code success starts a 60-second countdown, code failure re-enables the
 * button at once, and an error hides the loading dialog. Subscriptions are registered with
 * addDisposable.
 */
package com.calderio.qjcode.ui.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragment;
import com.calderio.qjcode.ui.iview.ILoginView;
import com.calderio.qjcode.ui.model.LoginModel;
import com.calderio.qjcode.ui.presenter.LoginPresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * @Desc 注册
 */

public class RegisterFragment extends BaseFragment<LoginPresenter> implements ILoginView {

    @BindView(R.id.et_register_account)
    EditText etRegisterAccount;
    @BindView(R.id.tv_register_getcode)
    TextView tvRegisterGetcode;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.et_register_pass)
    EditText etRegisterPass;
    @BindView(R.id.et_register_passagin)
    EditText etRegisterPassagin;
    @BindView(R.id.btn_register)
    Button btnRegister;

    @Override
    protected LoginPresenter createPresenter() {
        // The presenter receives this fragment as its ILoginView, which is how the success and
        // failure callbacks below get called.
        return new LoginPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_register;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

    }

    @Override
    public void initListener() {
        super.initListener();

        //获取验证码
        addDisposable(RxView.clicks(tvRegisterGetcode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                //倒计时期间不允许点击，防止频繁获取验证码
                .doOnNext(aVoid -> RxView.enabled(tvRegisterGetcode).accept(false))
                .subscribe(aVoid -> mPresenter.getMobileCode(etRegisterAccount.getText().toString(),2)));

        //注册
        addDisposable(RxView.clicks(btnRegister)
                .throttleFirst(2, TimeUnit.SECONDS) //设置防抖间隔为2秒 防止两次点击 间隔低于设置值 则不触发
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aVoid) throws Exception {
                        // The two password fields are compared as exact, case-sensitive strings;
                        // only when they are equal are the account, password and code sent to the
                        // presenter.
                        if(etRegisterPass.getText().toString().equals(etRegisterPassagin.getText().toString())){
                            mPresenter.register(etRegisterAccount.getText().toString(),etRegisterPass.getText().toString(),etRegisterCode.getText().toString());
                        }else {
                            ToastBuilder.showShortWarning("请保持密码一致！");
                        }
                    }
                }));
    }

    /**
     * 获取验证码成功
     */
    @Override
    public void getMobileCodeSuccess(String message) {
        // The server message is shown as given, and then the countdown starts.
        ToastBuilder.showSuccessTip(getActivity(), message);
        //60 秒倒计时
        addDisposable(Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> RxTextView.text(tvRegisterGetcode).accept("重新获取(" + (60 - aLong) + ")"))
                //倒计时结束 设置点击  并更改文案
                .doOnComplete(() -> {
                    RxView.enabled(tvRegisterGetcode).accept(true);
                    RxTextView.text(tvRegisterGetcode).accept("获取验证码");
                })
                .subscribe());
    }

    /**
     * 获取验证码失败
     */
    @Override
    public void getMobileCodeFail(String message) {
        //弹出错误提示
        if (!TextUtils.isEmpty(message))
            ToastBuilder.showErrorTip(getActivity(), message);
        // RxView.enabled returns a Consumer whose accept is declared to throw Exception, so the
        // call has to be wrapped here; a failure is only printed.
        try {
            RxView.enabled(tvRegisterGetcode).accept(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onSuccess() {

    }

    /**
     * 登录成功后进入下一页面
     */
    @Override
    public void onLoginSuccess(LoginModel loginModel) {
        ((LoginActivity) mActivity).startActivity();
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
        // The loading dialog is dismissed before the error tip appears; every error shows the same
        // fixed text, and the exception is not displayed.
        dismissLoading();
        ToastBuilder.showErrorTip(getActivity(), "注册失败");
    }
}
