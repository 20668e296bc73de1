/*
 * Runs bill-based authentication for one card code. initView asks the presenter to look up the
 * code. findCodeUserInfo shows the account number and the masked name and address, and submit
 * sends the bill year, month, amount and relation. On authCodeSuccess it posts a card-list
 * refresh. If user info was loaded, it also stores the card as the current one in GlobalConfig and
 * in preferences, then posts it and a logged-in status over EventBus. Both success callbacks close
 * this screen and any open AccountAuthActivity.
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

public class BillAuthActivity extends BaseActivity<AuthActivityPresenter> implements IAuthActivityView {


    @BindView(R.id.st_auth_cardnum)
    SuperTextView stAuthCardnum;
    @BindView(R.id.st_auth_username)
    SuperTextView stAuthUsername;
    @BindView(R.id.st_auth_address)
    SuperTextView stAuthAddress;
    @BindView(R.id.et_auth_year)
    EditText etAuthYear;
    @BindView(R.id.et_auth_month)
    EditText etAuthMonth;
    @BindView(R.id.et_auth_money)
    EditText etAuthMoney;
    @BindView(R.id.sp_auth_relation)
    Spinner spAuthRelation;
    private CardUserInfo cardUserInfo;
    String domainId;
    /**
     * Spinner positions 0 to 3 map to these labels, and onViewClicked sends position plus one, so
     * 业主 goes out as "1" and 其他 as "4".
     */
    String[] relation = {"业主", "家属", "住户", "其他"};

    @Override
    public void initView() {
        super.initView();
        spAuthRelation.setAdapter(new SpinnerAdapter(this, Arrays.asList(relation)));

        // code is passed straight to findCode, while domainId is kept only for the later AuthCode
        // request.
        String code = getIntent().getStringExtra("code");
        domainId = getIntent().getStringExtra("domainId");
        mPresenter.findCode(code);
    }

    @Override
    protected AuthActivityPresenter createPresenter() {
        return new AuthActivityPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bill_auth;
    }

    @Override
    protected String getTitleText() {
        return "用户账单认证";
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void showProgress(String title) {

    }


    @Override
    public void hideProgress() {
        dismissLoading();
    }


    @Override
    public void findCodeUserInfo(BaseModel<CardUserInfo> userInfo) {
        // The loaded info is kept for authCodeSuccess, which copies it into the stored card.
        cardUserInfo = userInfo.getObj();
        stAuthCardnum.setRightString(cardUserInfo.getConsNo());
        // Name and address are masked by userNameReplaceWithStar, but the account number is shown
        // in full because submit reads it back from stAuthCardnum.
        stAuthUsername.setRightString(TransUtils.userNameReplaceWithStar(cardUserInfo.getUserName()));
        stAuthAddress.setRightString(TransUtils.userNameReplaceWithStar(cardUserInfo.getGasAddress()));

    }

    @Override
    public void authCodeSuccess(BaseModel info) {
        // The refresh event is posted even when no user info was ever loaded.
        EventBus.getDefault().post(new CardListEvent());
        // cardUserInfo stays null until findCodeUserInfo runs, and in that case no card is saved
        // or announced.
        if (cardUserInfo != null) {
            CardModel cardModel = new CardModel();
            cardModel.setConsAddr(cardUserInfo.getGasAddress());
            cardModel.setConsName(cardUserInfo.getUserName());
            cardModel.setConsNo(cardUserInfo.getConsNo());
            cardModel.setPresBalance(cardUserInfo.getPresBalance());

            // The card is set in GlobalConfig before it is posted, so subscribers that read
            // GAS_CARD when the event arrives already see the new card.
            GlobalConfig.GAS_CARD = cardModel;
            PreferencesUtil.putCard(cardModel);//保存至本地
            EventBus.getDefault().post(cardModel);

            EventBus.getDefault().post(new LoginStatusEvent(true));
        }

        // Also finishes AccountAuthActivity, so going back does not return to the authentication
        // tabs.
        ActivityUtils.finishActivity(AccountAuthActivity.class);
        finish();
    }

    /**
     * Closes the same two screens as authCodeSuccess but posts no events and saves nothing.
     */
    @Override
    public void getDefaultCodeSucsess() {
        ActivityUtils.finishActivity(AccountAuthActivity.class);
        finish();
    }


    @OnClick(R.id.btn_common_submit)
    public void onViewClicked() {
        AuthCode authCode = new AuthCode();
        // The account number is read from the displayed text, so it holds whatever
        // findCodeUserInfo set, or the layout's initial text if the lookup has not returned.
        authCode.setConsNo(stAuthCardnum.getRightString());
        // Year, month and amount are sent as typed, with no checks in this method.
        authCode.setBillYear(etAuthYear.getText().toString());
        authCode.setBillMonth(etAuthMonth.getText().toString());
        authCode.setBillAmount(etAuthMoney.getText().toString());
        // This bill path always sends the fixed auth type "3".
        authCode.setAuthType("3");
        authCode.setDomainId(domainId);
        authCode.setNexus(String.valueOf(spAuthRelation.getSelectedItemPosition() + 1));

        mPresenter.authCode(authCode);
    }
}
