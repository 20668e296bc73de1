/*
 * Splash screen that makes sure a server public key is held before routing the user on to
 * GuidanceActivity or MainActivity, chosen by the "first_open" preference. With no key stored, it
 * posts the app's public key to the server and routes only inside the response callbacks, so
 * navigation waits for the reply. A success stores the returned key and secret in GlobalConfig. A
 * failure or unsuccessful reply shows a warning and still routes on, without a key.
 */
package com.calderio.qjcode.ui.main;

import android.content.Intent;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.ccb.companybank.utils.DeviceUtils;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.security.DataEncryptInterceptor;
import com.calderio.qjcode.security.ReqRsaKeyBean;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransformUtils;

public class StartAppActivity extends BaseActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_start_app;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void initView() {
        // The return value is discarded.
        DeviceUtils.getSignature(this);
        // Key exchange runs only while SERVER_PUBLIC_KEY is still the empty string. Once a key is
        // stored in GlobalConfig, the request is skipped and the app goes straight on.
        if (GlobalConfig.SERVER_PUBLIC_KEY.equals("")) {
            RetorfitUtils.addClick(this, true);
            addClick();
        } else if (!PreferencesUtil.getBoolean("first_open")) {
            startActivity(new Intent(StartAppActivity.this, GuidanceActivity.class));
        } else {
            startActivity(new Intent(StartAppActivity.this, MainActivity.class));
        }
    }

    //    得到服务器返回的公钥
    public void addClick() {
        // The response uses the same bean type as the request: getData supplies the server public
        // key and getKey the secret.
        ReqRsaKeyBean reqRsaKeyBean = new ReqRsaKeyBean("",DataEncryptInterceptor.appPublicKeyStr);
        RetrofitManager.getApiService().submitServerKey(reqRsaKeyBean)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<ReqRsaKeyBean>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        baseOnFailure(e);
                        // A false "first_open" leads to the guide screen and true to the main
                        // screen, the same choice as in initView and onResult.
                        if (!PreferencesUtil.getBoolean("first_open")) {
                            startActivity(new Intent(StartAppActivity.this, GuidanceActivity.class));
                        } else {
                            startActivity(new Intent(StartAppActivity.this, MainActivity.class));
                        }
                    }

                    @Override
                    public void onResult(BaseModel<ReqRsaKeyBean> baseModel) {
                        // On a non-success reply SERVER_PUBLIC_KEY stays empty, so a later
                        // initView call on this process repeats the exchange.
                        if (baseModel.isSuccess()) {
                            GlobalConfig.SERVER_PUBLIC_KEY = baseModel.getObj().getData();
                            GlobalConfig.SERVER_SECRET = baseModel.getObj().getKey();
                        } else {
                            ToastBuilder.showShortWarning(baseModel.getMsg());
                        }
                        if (!PreferencesUtil.getBoolean("first_open")) {
                            startActivity(new Intent(StartAppActivity.this, GuidanceActivity.class));
                        } else {
                            startActivity(new Intent(StartAppActivity.this, MainActivity.class));
                        }
                    }
                });
    }
}
