/*
 * Lets the user view and change the two server addresses that the app keeps in preferences under
 * request_address and image_service_address. initView fills both text fields from those keys. A
 * tap on any of the three buttons first requires both fields to be non-blank. The user then
 * confirms in a dialog, and the chosen pair is written and the app is relaunched. btn_res and
 * btn_cs write fixed address pairs; btn_setting writes what was typed.
 */
package com.calderio.qjcode.ui.main;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;

public class NetAddressSetActivity extends BaseActivity {
    @BindView(R.id.set_host)
    EditText setHost;
    @BindView(R.id.set_file_host)
    EditText setFileHost;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_net_address_set;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen only reads and writes preferences.
        return null;
    }

    @Override
    protected String getTitleText() {
        return "设置";
    }


    @Override
    public void initView() {
        //设置请求地址
        setHost.setText(PreferencesUtil.getString("request_address"));
        setFileHost.setText(PreferencesUtil.getString("image_service_address"));
    }

    @OnClick({R.id.btn_res, R.id.btn_setting, R.id.btn_cs})
    public void setClick(View view) {
        // The blank checks apply to all three buttons, including the two that ignore the typed
        // text and write fixed values, so both fields must hold non-whitespace text before any
        // button has an effect.
        if (StringUtils.isTrimEmpty(setHost.getText().toString())) {
            ToastBuilder.showShortWarning("请输入正确的请求地址");
            return;
        }

        if (StringUtils.isTrimEmpty(setFileHost.getText().toString())) {
            ToastBuilder.showShortWarning("请输入正确的文件请求地址");
            return;
        }
        // The switch runs inside the callback passed to the dialog, so nothing is written or
        // relaunched until that callback fires.
        UIUtils.showSimpleDialog(this, "提示", "修改后程序将重新启动", () -> {
            switch (view.getId()) {
                case R.id.btn_res:
                    PreferencesUtil.putString("request_address", "https://m.company.example/api/");
                    PreferencesUtil.putString("image_service_address", "https://files.company.example/");
                    // Both keys are written before relaunchApp, so the restarted app sees the new
                    // pair.
                    AppUtils.relaunchApp();
                    break;
                // Both typed addresses are saved.
                case R.id.btn_setting:
                    PreferencesUtil.putString("request_address", setHost.getText().toString());
                    PreferencesUtil.putString("image_service_address", setFileHost.getText().toString());
                    AppUtils.relaunchApp();
                    break;
                case R.id.btn_cs:
                    PreferencesUtil.putString("request_address","http://test.company.example/mix/");
                    PreferencesUtil.putString("image_service_address", "http://test.company.example/");
                    AppUtils.relaunchApp();
                    break;
            }
        });

    }
}
