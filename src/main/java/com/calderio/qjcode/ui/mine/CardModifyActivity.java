/*
 * Lets the user change the phone number on a card. The user requests a verification code for the
 * entered number, then submits number, code and the card's consNo to the presenter. The get-code
 * label is disabled as soon as it is tapped. After a successful send it counts down sixty seconds,
 * and it is re-enabled on failure or when the countdown ends. A successful change posts
 * CardListEvent so the card list screen reloads, then closes this screen.
 */
package com.calderio.qjcode.ui.mine;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.event.CardListEvent;
import com.calderio.qjcode.ui.iview.ICardModifyView;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.LoginModel;
import com.calderio.qjcode.ui.presenter.CardModifyPresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CardModifyActivity extends BaseActivity<CardModifyPresenter> implements ICardModifyView {
    @BindView(R.id.et_card_modify_account)
    EditText etCardModifyAccount;
    @BindView(R.id.et_card_modify_code)
    EditText etCardModifyCode;
    @BindView(R.id.tv_card_modify_getcode)
    TextView tvCardModifyGetCode;
    @BindView(R.id.btn_card_modify)
    SuperButton btnModify;

    private CardModel cardModel;

    @Override
    protected CardModifyPresenter createPresenter() {
        return new CardModifyPresenter(this);
    }

    @Override
    public void initView() {
        // May be null when the intent lacks the extra; the modify click checks for that before
        // reading consNo.
        cardModel = getIntent().getParcelableExtra("CardModel");
        //获取验证码
        addDisposable(RxView.clicks(tvCardModifyGetCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> RxView.enabled(tvCardModifyGetCode).accept(false))
                .subscribe(o -> mPresenter.getMobileCode(etCardModifyAccount.getText().toString().trim())));

        // Throttling stops repeated taps within two seconds from sending duplicate modify
        // requests.
        addDisposable(RxView.clicks(btnModify)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // A missing card shows a warning and sends nothing. Empty number or code
                    // fields are still passed to the presenter as empty strings.
                    if (ObjectUtils.isEmpty(cardModel)) {
                        ToastBuilder.showShortWarning("用户卡号获取失败，请退出重试");
                        return;
                    }
                    mPresenter.doModify(etCardModifyAccount.getText().toString().trim(), etCardModifyCode.getText().toString().trim(), cardModel.getConsNo());
                }));
    }

    @Override
    protected String getTitleText() {
        return "编辑手机号";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_card_modify;
    }

    @Override
    public void getMobileCodeSuccess(String msg) {
        ToastBuilder.showSuccessTip(this, msg);

        // intervalRange(1, 60, 0, 1s) emits 1 to 60 one second apart, starting at once, so the
        // label reads 59 on the first tick and 0 on the last. observeOn is needed because the
        // ticks arrive off the main thread.
        addDisposable(Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> RxTextView.text(tvCardModifyGetCode).accept("重新获取(" + (60 - aLong) + ")"))
                .doOnComplete(() -> {
                    RxView.enabled(tvCardModifyGetCode).accept(true);
                    RxTextView.text(tvCardModifyGetCode).accept("获取验证码");
                })
                .subscribe()
        );
    }

    @Override
    public void getMobileCodeFail(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastBuilder.showErrorTip(this, msg);
        }
        // The call is wrapped because RxJava's Consumer.accept declares a checked Exception.
        try {
            RxView.enabled(tvCardModifyGetCode).accept(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onModifySuccess(LoginModel msg) {
        ToastBuilder.showShort("修改成功");
        // CardSettingActivity's onDataChange receives this event and reloads its card list.
        EventBus.getDefault().post(new CardListEvent());
        finish();
    }

    @Override
    public void showProgress() {
        showLoading();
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
}
