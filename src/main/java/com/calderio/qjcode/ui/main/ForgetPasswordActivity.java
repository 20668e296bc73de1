/*
 * Resets an account's password with a verification code. The user enters an account, requests a
 * code, then submits the code together with a new password. Two throttled click streams built in
 * initView read the text fields and pass their contents to ForgetPassPresenter, which reports back
 * through getMobileCodeSuccess or getMobileCodeFail. The get-code view's enabled flag is the state
 * these parts share: a tap turns it off, and it comes back on when the presenter reports failure
 * or when the countdown started on success completes.
 */
package com.calderio.qjcode.ui.main;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.ui.iview.IForgetPassView;
import com.calderio.qjcode.ui.presenter.ForgetPassPresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordActivity extends BaseActivity<ForgetPassPresenter> implements IForgetPassView {
    @BindView(R.id.et_forget_account)
    EditText etForgetAccount;
    @BindView(R.id.et_forget_code)
    EditText etForgetCode;
    @BindView(R.id.tv_forget_getcode)
    TextView tvForgetGetcode;
    @BindView(R.id.et_forget_newpass)
    EditText etForgetNewpass;
    @BindView(R.id.btn_forget)
    Button btnForget;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected String getTitleText() {
        return "忘记密码";
    }

    @Override
    protected ForgetPassPresenter createPresenter() {
        return new ForgetPassPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // throttleFirst lets the first tap through and drops any further taps in the next second,
        // so a double tap sends one reset request. The fields go to doReset as account, new
        // password, code, in that order, not in their on-screen order.
        addDisposable(RxView.clicks(btnForget)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> mPresenter.doReset(etForgetAccount.getText().toString(), etForgetNewpass.getText().toString(), etForgetCode.getText().toString())));

        addDisposable(RxView.clicks(tvForgetGetcode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> RxView.enabled(tvForgetGetcode).accept(false))
                .subscribe(o -> {
                    mPresenter.getMCode(etForgetAccount.getText().toString());
                }));
    }

    @Override
    public void onResetSuccess() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void getMobileCodeSuccess(String msg) {
        ToastBuilder.showSuccessTip(ForgetPasswordActivity.this, msg);
        // intervalRange(1, 60, 0, 1, SECONDS) emits 1 through 60, the first at once and then one
        // per second. The label therefore shows 60 - aLong, which is 59 on the first tick and 0 on
        // the last, about 59 seconds later. Completion then restores the label and re-enables the
        // view.
        addDisposable(Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> RxTextView.text(tvForgetGetcode).accept("重新获取(" + (60 - aLong) + ")"))
                .doOnComplete(() -> {
                    RxView.enabled(tvForgetGetcode).accept(true);
                    RxTextView.text(tvForgetGetcode).accept("获取验证码");
                })
                .subscribe());
    }

    @Override
    public void getMobileCodeFail(String msg) {
        // A null or empty message shows no toast, but the view is still re-enabled below so the
        // user can request again.
        if (!TextUtils.isEmpty(msg)) {
            ToastBuilder.showErrorTip(ForgetPasswordActivity.this, msg);
        }
        // Consumer.accept is declared to throw Exception, so this direct call outside a lambda has
        // to catch it.
        try {
            RxView.enabled(tvForgetGetcode).accept(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
