/*
 * Drives the phone-number account flows: requesting a verification code, logging in by code or by
 * password, and registering. Each public entry point first checks its input locally; a failed
 * check shows a warning toast and returns before any request or progress is shown. Both login
 * paths finish in setBaseInfo, which writes the returned user, token, card and domain into
 * PreferencesUtil and GlobalConfig and posts them on the default EventBus. The view's
 * onLoginSuccess is called only after that. A successful registration chains straight into
 * doLoginByPwd with the same mobile and password.
 */
package com.calderio.qjcode.ui.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.event.LoginStatusEvent;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.json.Login;
import com.calderio.qjcode.json.Register;
import com.calderio.qjcode.ui.iview.ILoginView;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.CityAndDomainBean;
import com.calderio.qjcode.ui.model.LoginModel;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<ILoginView> {

    public LoginPresenter(ILoginView iLoginView) {
        super(iLoginView);
    }

    /**
     * 获取手机验证码
     *
     * @param mobile 手机号码
     * @param type   验证码类型
     */
    public void getMobileCode(String mobile, int type) {

        // An invalid number reports failure with a null message, so the view can tell a local
        // rejection from a server error, which passes e.message.
        if (!RegexUtils.isMobileSimple(mobile)) {
            ToastBuilder.showShortWarning("请输入正确的手机号码");
            mView.getMobileCodeFail(null);
            return;
        }

        Login login = new Login();
        login.setMobile(mobile);
        login.setType(type);
        addSubscription(mApiService.getMobileCode(login), new BaseSubscriber<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> obj) {
                // A reply without success gives the view no callback. RetorfitUtils.getBusyToken()
                // still runs after every reply and every error.
                if (obj.isSuccess()) {
                    mView.getMobileCodeSuccess(obj.getMsg());
                }
                RetorfitUtils.getBusyToken();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.getMobileCodeFail(e.message);
                RetorfitUtils.getBusyToken();
            }
        });

    }

    /**
     * 用户登陆
     *
     * @param mobile 手机号码
     * @param code   验证码
     */
    public void doLogin(String mobile, String code) {
        // Fields are checked in order, so only the first empty one is warned about.
        if (TextUtils.isEmpty(mobile)) {
            ToastBuilder.showShortWarning("手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastBuilder.showShortWarning("验证码不能为空");
            return;
        }

        mView.showProgress("正在登陆...");
        Login login = new Login();
        login.setMobile(mobile);
        login.setMobileCode(code);
        addSubscription(mApiService.doLogin(login), new BaseSubscriber<BaseModel<LoginModel>>() {
            @Override
            public void onResult(BaseModel<LoginModel> obj) {
                // The progress is hidden whatever the reply says. setBaseInfo runs before
                // onLoginSuccess, so the view's callback already sees the updated GlobalConfig.
                mView.hideProgress();

                if (obj.isSuccess()) {
                    setBaseInfo(obj.getObj());
                    mView.onLoginSuccess(obj.getObj());
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
                mView.hideProgress();
            }
        });
    }

    /**
     * 保存登录返回的用户信息
     *
     * @param user 登录结果
     */
    private void setBaseInfo(LoginModel user) {
        PreferencesUtil.putUserInfo(user.getUser());

        if (user.getToken() != null) {
            PreferencesUtil.putString("token", user.getToken());
            GlobalConfig.TOKEN = user.getToken();
        }

        // Falling back to an empty CardModel means GAS_CARD is never null after a login, and a
        // card is always saved and posted.
        if (user.getUser().getDefaultCasCode() != null) {
            GlobalConfig.GAS_CARD = user.getUser().getDefaultCasCode();
        } else {
            GlobalConfig.GAS_CARD = new CardModel();
        }
        PreferencesUtil.putCard(GlobalConfig.GAS_CARD);

        // When both are present, the company's domain id wins because it is written second.
        // Example: user domainId 5 and company domainId 7 leave DOMAINID as "7" in memory and in
        // the preferences.
        if (user.getUser().getDomainId() != null) {
            GlobalConfig.DOMAINID = "" + user.getUser().getDomainId();
            PreferencesUtil.putString("domainId", GlobalConfig.DOMAINID);
        }

        if (user.getCompanyInfo() != null) {
            GlobalConfig.DOMAINID = "" + user.getCompanyInfo().getDomainId();
            PreferencesUtil.putString("domainId", GlobalConfig.DOMAINID);

            // Repacks the company fields into a CityAndDomainBean so subscribers receive the
            // selected domain in the same shape as a domain chosen elsewhere. It is posted only
            // when company info exists.
            CityAndDomainBean.DomainListBean domainListBean = new CityAndDomainBean.DomainListBean();
            domainListBean.setId(user.getCompanyInfo().getDomainId());
            domainListBean.setCityName(user.getCompanyInfo().getAreaName());
            domainListBean.setAreaCode(user.getCompanyInfo().getCode());
            domainListBean.setName(user.getCompanyInfo().getName());
            domainListBean.setCompId("" + user.getCompanyInfo().getId());
            CityAndDomainBean domainBean = new CityAndDomainBean(domainListBean);
            EventBus.getDefault().post(domainBean);
        }

        // A missing mobile is stored as an empty string rather than null.
        PreferencesUtil.putString("user_name", user.getUser().getMobile() == null ? "" : user.getUser().getMobile());

        // The card event is posted before the login status event, so listeners reacting to login
        // already find GlobalConfig.GAS_CARD set.
        EventBus.getDefault().post(GlobalConfig.GAS_CARD);
        EventBus.getDefault().post(new LoginStatusEvent(true, true));

    }

    /**
     * 注册账号
     */
    public void register(String mobile, String pwd, String code) {
        // Checks mobile, then password, then code; only the first empty field is reported.
        if (TextUtils.isEmpty(mobile)) {
            ToastBuilder.showShortWarning("手机号码不能为空");
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastBuilder.showShortWarning("密码不能为空");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastBuilder.showShortWarning("验证码不能为空");
            return;
        }

        mView.showProgress("正在注册");
        Register register = new Register();
        register.setMobile(mobile);
        register.setPwd(pwd);
        register.setMobileCode(code);
        addSubscription(mApiService.register(register), new BaseSubscriber<BaseModel>() {
            @Override
            public void onResult(BaseModel obj) {
                // On success, doLoginByPwd shows its own progress, so the one hidden here is
                // replaced rather than lingering. A refused registration shows the server message
                // as an error toast.
                mView.hideProgress();
                if (obj.isSuccess()) {
                    ToastBuilder.showShort(obj.getMsg());
                    doLoginByPwd(mobile, pwd);
                } else {
                    ToastBuilder.showShortError(obj.getMsg());
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * Mirrors doLogin with a password instead of a code, and also serves as the automatic login
     * after register.
     */
    public void doLoginByPwd(String mobile, String password) {
        if (TextUtils.isEmpty(mobile)) {
            ToastBuilder.showShortWarning("手机号码不能为空");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastBuilder.showShortWarning("密码不能为空");
            return;
        }

        mView.showProgress("正在登陆...");
        Login login = new Login();
        login.setMobile(mobile);
        login.setPassword(password);
        addSubscription(mApiService.doLoginByPwd(login), new BaseSubscriber<BaseModel<LoginModel>>() {
            @Override
            public void onResult(BaseModel<LoginModel> obj) {
                mView.hideProgress();
                if (obj.isSuccess()) {
                    setBaseInfo(obj.getObj());
                    mView.onLoginSuccess(obj.getObj());
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
                mView.hideProgress();
            }
        });
    }

}
