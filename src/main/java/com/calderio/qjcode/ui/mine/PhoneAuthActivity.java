/*
 * Second step of phone-number authentication. It reads a code, phone number and domain id from the
 * launching intent and asks the presenter to look up the account linked to the code, then shows
 * the result with name and address masked. Submitting builds an AuthCode from the displayed
 * account number and phone, the fixed auth type "2", the domain id and the chosen relation, and
 * passes it to the presenter. On success it notifies card-list listeners, stores the looked-up
 * account as the current card in GlobalConfig and preferences, and posts login status. It then
 * closes both this screen and AccountAuthActivity.
 */
package com.calderio.qjcode.ui.mine;

import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.SpinnerAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.event.CardListEvent;
import com.calderio.qjcode.event.LoginStatusEvent;
import com.calderio.qjcode.json.AuthCode;
import com.calderio.qjcode.ui.iview.IAuthActivityView;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.CardUserInfo;
import com.calderio.qjcode.ui.presenter.AuthActivityPresenter;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.TransUtils;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class PhoneAuthActivity extends BaseActivity<AuthActivityPresenter> implements IAuthActivityView {
    @BindView(R.id.st_auth_cardnum)
    SuperTextView stAuthCardnum;
    @BindView(R.id.st_auth_username)
    SuperTextView stAuthUsername;
    @BindView(R.id.st_auth_address)
    SuperTextView stAuthAddress;
    @BindView(R.id.st_auth_phoneNum)
    SuperTextView stAuthPhone;
    @BindView(R.id.et_auth_phone)
    EditText etAuthPhone;
    @BindView(R.id.sp_auth_relation)
    Spinner spAuthRelation;
    /**
     * Spinner choices; their order matters because submit sends the selected position plus one as
     * the relation code.
     */
    String[] relation = new String[]{
            "业主",
            "家属",
            "住户",
            "其他"
    };
    String phoneNum;
    /**
     * Set by findCodeUserInfo and null until the lookup returns; while it is null, authCodeSuccess
     * skips saving a card.
     */
    private CardUserInfo cardUserInfo;
    String domainId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_phone_auth;
    }

    @Override
    protected String getTitleText() {
        return "电话号码认证";
    }


    @Override
    public void initView() {
        super.initView();
        spAuthRelation.setAdapter(new SpinnerAdapter(this, Arrays.asList(relation)));
        String code = getIntent().getStringExtra("code");
        phoneNum = getIntent().getStringExtra("phoneNum");
        domainId = getIntent().getStringExtra("domainId");
        // The lookup result arrives later in findCodeUserInfo, which fills the account rows.
        mPresenter.findCode(code);
        stAuthPhone.setRightString(phoneNum);
    }

    @Override
    protected AuthActivityPresenter createPresenter() {
        return new AuthActivityPresenter(this);
    }

    @Override
    public void findCodeUserInfo(BaseModel<CardUserInfo> cardUserInfoBaseModel) { //查询户号
        cardUserInfo = cardUserInfoBaseModel.getObj();
        stAuthCardnum.setRightString(cardUserInfo.getConsNo());
        // Name and gas address are masked by TransUtils for display only; the raw values stay in
        // cardUserInfo and are used when the card is saved.
        stAuthUsername.setRightString(TransUtils.userNameReplaceWithStar(cardUserInfo.getUserName()));
        stAuthAddress.setRightString(TransUtils.userNameReplaceWithStar(cardUserInfo.getGasAddress()));

    }

    @Override
    public void authCodeSuccess(BaseModel baseModel) { //认证号码成功
        // Posted before the null check, so card-list listeners refresh even when no account was
        // looked up.
        EventBus.getDefault().post(new CardListEvent());
        if (cardUserInfo != null) {
            CardModel cardModel = new CardModel();
            cardModel.setConsAddr(cardUserInfo.getGasAddress());
            cardModel.setConsName(cardUserInfo.getUserName());
            cardModel.setConsNo(cardUserInfo.getConsNo());
            cardModel.setPresBalance(cardUserInfo.getPresBalance());
            // The card is set in memory and persisted, then broadcast so subscribers receive the
            // new current card.
            GlobalConfig.GAS_CARD = cardModel;
            PreferencesUtil.putCard(cardModel);
            EventBus.getDefault().post(cardModel);
            EventBus.getDefault().post(new LoginStatusEvent(true));

        }

        // Closes the earlier step's activity as well as this one, leaving the whole authentication
        // flow.
        ActivityUtils.finishActivity(AccountAuthActivity.class);
        finish();
    }

    @Override
    public void getDefaultCodeSucsess() {
        // Same exit as a successful authentication, but nothing is saved or posted.
        ActivityUtils.finishActivity(AccountAuthActivity.class);
        finish();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {

    }

    @OnClick(R.id.btn_common_submit)
    public void onViewClicked() {
        AuthCode authCode = new AuthCode();
        // Reads the values shown in the rows rather than the editable phone field, so the account
        // number comes from the lookup and the phone from the intent.
        authCode.setConsNo(stAuthCardnum.getRightString());
        authCode.setUserPhone(stAuthPhone.getRightString());
        authCode.setAuthType("2");
        authCode.setDomainId(domainId);
        // Positions are zero-based, so the first relation entry is sent as "1" and the fourth as
        // "4".
        authCode.setNexus(String.valueOf(spAuthRelation.getSelectedItemPosition() + 1));
        mPresenter.authCode(authCode);

    }
}
