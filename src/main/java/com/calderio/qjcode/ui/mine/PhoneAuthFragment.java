/*
 * First step of phone-number authentication, hosted in AccountAuthActivity. It loads the saved
 * company and domain id, decides from the current card and the host's status whether the default
 * checkbox and the company picker can be used, and hands its code field to the host. Submit checks
 * the phone number locally, then asks the presenter to verify the code, phone, type 2 and domain
 * id. On success it starts PhoneAuthActivity with the code, domain id and phone. Tapping the
 * company field opens CityAndDoMainActivity for a result under request code 1000.
 */
package com.calderio.qjcode.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseFragment;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.ui.home.CityAndDoMainActivity;
import com.calderio.qjcode.ui.iview.IAuthFragmentView;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.UserCardInfo;
import com.calderio.qjcode.ui.presenter.AuthFragmentPresenter;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;

import java.util.Objects;

public class PhoneAuthFragment extends BaseFragment<AuthFragmentPresenter> implements IAuthFragmentView {


    @BindView(R.id.ckDefault)
    CheckBox ckDefault;
    /**
     * Replaced from preferences in loadData and from the picker result in onActivityResult; sent
     * with verification and passed on to the next step.
     */
    private String domainId = "";
    /**
     * Controls whether ckDefault is clickable; cleared when there is no current card or the card
     * has no account number.
     */
    private boolean isDefalutUnCancel = true;
    /**
     * When true, the company field is not clickable and taps on it return early.
     */
    private boolean isSelectUnCancel = true;
    @BindView(com.calderio.qjcode.R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(com.calderio.qjcode.R.id.et_auth_phoneNum)
    EditText etAuthPhoneNum;
    @BindView(com.calderio.qjcode.R.id.et_auth_company)
    EditText etAuthCompany;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches the request code used when opening the company picker; a result other than
        // RESULT_OK leaves the field and domainId unchanged.
        if (requestCode == 1000) {
            if (resultCode == getActivity().RESULT_OK) {
                etAuthCompany.setText(data.getStringExtra("name"));
                domainId = data.getStringExtra("id");
            }
        }
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showProgress(String msg) {
        showLoading(msg);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    protected AuthFragmentPresenter createPresenter() {
        return new AuthFragmentPresenter(this);
    }


    @Override
    protected int provideContentViewId() {
        return (com.calderio.qjcode.R.layout.fragment_phone_auth);
    }

    @Override
    protected String getTitleText() {
        return null;
    }


    @Override
    protected void loadData() {
        CardModel gasCard = GlobalConfig.GAS_CARD;
        if (gasCard == null || TextUtils.isEmpty(gasCard.getConsNo())) {
            isDefalutUnCancel = false;
            isSelectUnCancel = false;
        }
        // Replaced by the host activity's status regardless of the card check above; the cast
        // requires the fragment to be attached to an AccountAuthActivity.
        isSelectUnCancel = ((AccountAuthActivity) Objects.requireNonNull(getActivity())).getStatus();

        if (isDefalutUnCancel) {
            ckDefault.setClickable(true);
        } else {
            ckDefault.setClickable(false);
        }
        etAuthCompany.setClickable(!isSelectUnCancel);
        etAuthCompany.setText(PreferencesUtil.getString("company"));
        domainId = PreferencesUtil.getString("domainId");
        if (ObjectUtils.isNotEmpty(getActivity())) {
            ((AccountAuthActivity) Objects.requireNonNull(getActivity())).setMeterCode(etAuthCode);
        }
    }

    @OnClick({com.calderio.qjcode.R.id.btn_common_submit, com.calderio.qjcode.R.id.et_auth_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.calderio.qjcode.R.id.btn_common_submit:    //号码认证
                // Blank or whitespace-only input is rejected before the format check, and each
                // case shows its own warning.
                if (StringUtils.isTrimEmpty(etAuthPhoneNum.getText().toString())) {
                    ToastBuilder.showShortWarning("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileExact(etAuthPhoneNum.getText())) {
                    ToastBuilder.showShortWarning("手机号格式错误");
                    return;
                }
                // Only the phone number is validated here; the code text is sent as entered.
                mPresenter.verificationCode(etAuthCode.getText().toString(), etAuthPhoneNum.getText().toString(), 2, domainId);
                break;
            case com.calderio.qjcode.R.id.et_auth_company:  //选择地区
                //是否选择默认地区
                if (isSelectUnCancel) {
                    return;
                }
                // The "isAuth" extra is sent with the request; the chosen name and id come back in
                // onActivityResult.
                startActivityForResult(new Intent(getActivity(), CityAndDoMainActivity.class).putExtra("isAuth", true), 1000);
                break;
        }
    }

    @Override
    public void addCodeSuccess(UserCardInfo authCode) {
        // Values are read from the fields when success arrives, not at submit time, so any edits
        // made while waiting are what the next screen receives.
        startActivity(new Intent(getActivity(), PhoneAuthActivity.class)
                .putExtra("code", etAuthCode.getText().toString())
                .putExtra("domainId", domainId)
                .putExtra("phoneNum", etAuthPhoneNum.getText().toString()));

    }


}
