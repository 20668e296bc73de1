/*
 * Shows the account details for a code received from the previous screen, lets the user pick a
 * relation, and submits an authentication request through AuthActivityPresenter. initView reads
 * every intent extra and fills the rows from the passed user info. It then asks the presenter to
 * look up the code, and findCodeUserInfo overwrites those rows when it is called. On success
 * authCodeSuccess branches on isDefault. The default path waits for getDefaultCodeSucsess before
 * closing. The other path closes at once. Both paths also close AccountAuthActivity, so the user
 * leaves the whole authentication flow.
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
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.event.CardListEvent;
import com.calderio.qjcode.http.ApiService;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.json.AuthCode;
import com.calderio.qjcode.json.CardCode;
import com.calderio.qjcode.ui.iview.IAuthActivityView;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.CardUserInfo;
import com.calderio.qjcode.ui.model.CityAndDomainBean;
import com.calderio.qjcode.ui.model.UserCardInfo;
import com.calderio.qjcode.ui.presenter.AuthActivityPresenter;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.TransformUtils;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * 认证结果
 */
public class RealAuthActivity extends BaseActivity<AuthActivityPresenter> implements IAuthActivityView {

    @BindView(R.id.st_auth_cardnum)
    SuperTextView stAuthCardnum;
    @BindView(R.id.st_auth_username)
    SuperTextView stAuthUsername;
    @BindView(R.id.st_auth_address)
    SuperTextView stAuthAddress;
    @BindView(R.id.st_auth_client_name)
    SuperTextView stAuthClinetName;
    @BindView(R.id.et_auth_name)
    EditText etAuthName;
    @BindView(R.id.sp_auth_relation)
    Spinner spAuthRelation;
    private String username;
    private String domainId;
    private CardUserInfo cardUserInfo;
    /**
     * Read from the intent; it picks isDefaultCasCode 1 or 2 on submit and which success path
     * authCodeSuccess takes.
     */
    private boolean isDefault = false;

    /**
     * Order matters: submit sends the selected position plus one, so reordering these entries
     * changes the relation code sent.
     */
    String[] relation = {"业主", "家属", "住户", "其他"};
    /**
     * Domain chosen on the previous screen; posted to EventBus only when a default card is
     * authenticated.
     */
    private CityAndDomainBean bean;
    private UserCardInfo user;

    @Override
    protected AuthActivityPresenter createPresenter() {
        return new AuthActivityPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        spAuthRelation.setAdapter(new SpinnerAdapter(this, Arrays.asList(relation)));
        String code = getIntent().getStringExtra("code");
        username = getIntent().getStringExtra("username");
        domainId = getIntent().getStringExtra("domainId");
        isDefault = getIntent().getBooleanExtra("isDefault", false);
        bean = (CityAndDomainBean) getIntent().getSerializableExtra("bean");
        user = (UserCardInfo) getIntent().getSerializableExtra("userInfo");
        // findCodeUserInfo, when called, replaces the card number, name and address set just below
        // with the looked-up data.
        mPresenter.findCode(code);
        if (user != null) {
            stAuthCardnum.setRightString(user.getConsNo());
            stAuthUsername.setRightString(user.getUserName());
            String address=user.getAddrSecret();
            // Only the address is masked here; findCodeUserInfo masks both the name and the gas
            // address.
            stAuthAddress.setRightString(TransUtils.userNameReplaceWithStar(address));
        }
        // The client row shows the username exactly as typed on the previous screen.
        stAuthClinetName.setRightString(username);
    }


    @Override
    public void findCodeUserInfo(BaseModel<CardUserInfo> bean) {
        // The card number stays unmasked because submit reads it back from this row.
        cardUserInfo = bean.getObj();
        stAuthCardnum.setRightString(cardUserInfo.getConsNo());
        stAuthUsername.setRightString(TransUtils.userNameReplaceWithStar(cardUserInfo.getUserName()));
        stAuthAddress.setRightString(TransUtils.userNameReplaceWithStar(cardUserInfo.getGasAddress()));
    }

    @Override
    public void authCodeSuccess(BaseModel bean) {
        // Both conditions are needed: a bean is posted only for a default card that arrived with a
        // domain bean.
        if (this.bean != null && isDefault) {
            EventBus.getDefault().post(this.bean);
        }
        // The default path waits for the default-card data, and closing happens in
        // getDefaultCodeSucsess. The non-default path refreshes card lists and closes immediately.
        if (isDefault) mPresenter.getDefalutCarData();
        else {
            EventBus.getDefault().post(new CardListEvent());
            ActivityUtils.finishActivity(AccountAuthActivity.class);
            this.finish();
        }

    }

    @Override
    public void getDefaultCodeSucsess() {
        // Closes the form screen as well as this one, so back navigation skips both.
        ActivityUtils.finishActivity(AccountAuthActivity.class);
        this.finish();
    }

    //设置默认燃气卡
    public void setOften(CardModel bean) {
        // Maps the card's consName onto the request's userName; the number and domain are copied
        // unchanged.
        CardCode body = new CardCode();
        body.setConsNo(bean.getConsNo());
        body.setUserName(bean.getConsName());
        body.setDomainId(bean.getDomainId());
        RetrofitManager.getInstance().create(ApiService.class)
                .setOften(body)  //请求
                .compose(TransformUtils.defaultSchedulers())  //线程调度
                .subscribe(new BaseSubscriber<BaseModel<Object>>() {
                    @Override
                    public void onResult(BaseModel<Object> infoBaseModel) {
                        // Stored globally before posting, so subscribers that read
                        // GlobalConfig.GAS_CARD see the new default card.
                        GlobalConfig.GAS_CARD = bean;
                        EventBus.getDefault().post(new CardListEvent());
                        EventBus.getDefault().post(GlobalConfig.GAS_CARD);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // Failures are only printed; the global card and listeners are left
                        // unchanged.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }


    /**
     * Intentionally empty: this screen shows no message progress, error or generic-success
     * feedback of its own.
     */
    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    protected String getTitleText() {
        return "用户实名认证";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_real_auth;
    }

    @OnClick(R.id.btn_common_submit)
    public void onViewClicked() {
        AuthCode body = new AuthCode();
        // Reads the card number back from the displayed row, so it reflects whichever of userInfo
        // or findCodeUserInfo set it last.
        body.setConsNo(stAuthCardnum.getRightString());
        body.setUserName(username);
        body.setAuthType("1");
        body.setDomainId(domainId);
        // 1 marks the card as default and 2 as not default.
        body.setIsDefaultCasCode(isDefault ? 1 : 2);
        // Positions are 0-based, so choosing the third entry (position 2) sends "3".
        body.setNexus(String.valueOf((spAuthRelation.getSelectedItemPosition() + 1)));
        mPresenter.authCode(body);
    }
}
