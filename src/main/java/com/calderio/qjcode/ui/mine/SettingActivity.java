/*
 * Settings screen that sends each row tap to another screen, to the app-store page, or to one of
 * two sign-out paths. onViewClicked picks the path by view id. The password and logout rows first
 * check that a stored mobile number exists, and otherwise show a toast. Logout asks for
 * confirmation and hands the request to LoginOutPresenter, whose callbacks drive the loading
 * indicator; onSuccess clears the stored login state and closes the screen. The unsubscribe row
 * instead opens a dialog, built on first use, whose confirm button clears the login state locally
 * without going through the presenter.
 */
package com.calderio.qjcode.ui.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.interfaces.OnSimpleConfirmListener;
import com.calderio.qjcode.ui.iview.ILoginOutView;
import com.calderio.qjcode.ui.presenter.LoginOutPresenter;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class SettingActivity extends BaseActivity<LoginOutPresenter> implements ILoginOutView {

    @BindView(R.id.btn_setting_logout)
    SuperButton btnSettingLogout;

    /**
     * Built on the first showLoginOut call and reused afterwards, so its layout is inflated at
     * most once per activity instance.
     */
    private DialogPlus loginOutDialog;

    @Override
    protected String getTitleText() {
        // The title comes from the launching Intent through UIUtils.getTitle, with the settings
        // label as the fallback.
        return UIUtils.getTitle(getIntent(), "设置");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected LoginOutPresenter createPresenter() {
        return new LoginOutPresenter(this);
    }

    @OnClick({R.id.tv_setting_personal, R.id.tv_setting_changepass, R.id.tv_setting_about, R.id.tv_setting_score, R.id.tv_setting_unsubscribe, R.id.btn_setting_logout})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_setting_personal:
                startActivity(new Intent(SettingActivity.this, PersonalCenterActivity.class));

                break;
            case R.id.tv_setting_changepass:

                // A null or empty mobile number in the stored user info counts as not logged in;
                // the password screen opens only when a number is present.
                if (TextUtils.isEmpty(PreferencesUtil.getUserInfo().getMobile())) {
                    ToastBuilder.showShort("请先登录");
                } else {
                    Intent intent = new Intent(SettingActivity.this, ChangePassActivity.class);
                    startActivity(intent);

                }
                break;
            case R.id.tv_setting_about:

                startActivity(new Intent(SettingActivity.this, AboutWeActivity.class));
                break;
            case R.id.tv_setting_score:
                //跳到应用市场
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The market app is started in a new task rather than on top of this activity's
                // stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // startActivity throws ActivityNotFoundException when nothing resolves the intent;
                // catching it stops the tap from crashing the screen.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app on the device handles the market link; stay on this screen.
                }
                break;
            case R.id.tv_setting_unsubscribe:
                showLoginOut();
                break;
            case R.id.btn_setting_logout:
                // This is the same login check as the password row, so the confirmation dialog
                // appears only for a logged-in user.
                if (TextUtils.isEmpty(PreferencesUtil.getUserInfo().getMobile())) {
                    ToastBuilder.showShort("请先登录");
                } else {
                    //确认退出登录
                    UIUtils.showSimpleDialog(this, "温馨提示", "您确定退出当前账号吗?", new OnSimpleConfirmListener() {
                        @Override
                        public void onSimpleConfirm() {
                            // Logout goes through the presenter, and its outcome arrives in
                            // onSuccess or onError below.
                            mPresenter.logOUt();
                        }
                    });
                }

                break;
        }
    }

    private void showLoginOut() {
        // The first call inflates and configures the dialog; later calls only show the existing
        // instance again.
        if (loginOutDialog == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_dlg_loginout, null, false);
            loginOutDialog = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(contentView))
                    .setGravity(Gravity.CENTER)
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOnClickListener((dialog, v) -> {
                        // Only the submit button logs out, by clearing the stored login status and
                        // finishing the activity; any other click in the dialog falls through to
                        // dismiss.
                        if (v.getId() == R.id.btn_common_submit) {
                            PreferencesUtil.cleanLoginStatus(true);
                            finish();
                        }

                        // Dismiss runs for every click, including submit.
                        dialog.dismiss();
                    })
                    .setContentBackgroundResource(0)
                    .create();

        }
        loginOutDialog.show();
    }

    @Override
    public void showProgress() {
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
        // A failure only hides the loading indicator; the login state is left as it was and the
        // screen stays open.
        dismissLoading();
    }

    @Override
    public void onSuccess() {
        dismissLoading();
        // The local login state is cleared before finish(), so it is already gone by the time the
        // screen closes.
        PreferencesUtil.cleanLoginStatus(true);
        finish();
    }
}
