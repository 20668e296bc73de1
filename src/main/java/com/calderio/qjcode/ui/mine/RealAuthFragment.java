/*
 * A form for a code, a username and a company/domain, with an optional "default" checkbox. The
 * company is picked in CityAndDoMainActivity, which returns the name, id and bean through
 * onActivityResult. loadData reads GlobalConfig, preferences and the host's status to decide which
 * controls are clickable. It also requires the host to be AccountAuthActivity. Submit validates,
 * then calls verificationCode. On success, addCodeSuccess forwards everything to RealAuthActivity
 * under the extra keys that screen reads.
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
import com.blankj.utilcode.util.StringUtils;
import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseFragment;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.ui.home.CityAndDoMainActivity;
import com.calderio.qjcode.ui.iview.IAuthFragmentView;
import com.calderio.qjcode.ui.model.CityAndDomainBean;
import com.calderio.qjcode.ui.model.UserCardInfo;
import com.calderio.qjcode.ui.presenter.AuthFragmentPresenter;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;

import java.util.Objects;

/**
 * 实名认证
 */
public class RealAuthFragment extends BaseFragment<AuthFragmentPresenter> implements IAuthFragmentView {

    @BindView(com.calderio.qjcode.R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(com.calderio.qjcode.R.id.et_auth_username)
    EditText etAuthUsername;
    @BindView(R.id.ckDefault)
    CheckBox ckDefault;
    @BindView(com.calderio.qjcode.R.id.et_auth_company)
    EditText etAuthCompany;
    /**
     * When false, the default checkbox cannot be clicked. loadData clears it when there is no
     * current gas card.
     */
    private boolean isDefalutUnCancel = true; //状态是否可切换
    /**
     * When true, tapping the company field does not open the picker.
     */
    private boolean isSelectUnCancel = true;
    /**
     * Replaced from preferences in loadData and from the picker result. The value "1" blocks
     * submission.
     */
    private String domainId = "";//域code
    private CityAndDomainBean bean = null;




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches the request code used when the picker is started below.
        if (requestCode == 1000 && resultCode == getActivity().RESULT_OK) {
            etAuthCompany.setText(data.getStringExtra("name"));
            domainId = data.getStringExtra("id");
            bean = (CityAndDomainBean) data.getSerializableExtra("bean");
            // The checkbox is shown and pre-checked only for GlobalConfig.DOMAINID. For any other
            // domain it is hidden and unchecked, so isDefault is sent as false.
            if (!domainId.equals(GlobalConfig.DOMAINID)) {
                ckDefault.setChecked(false);
                ckDefault.setVisibility(View.GONE);

            } else {
                ckDefault.setChecked(true);
                ckDefault.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected AuthFragmentPresenter createPresenter() {
        return new AuthFragmentPresenter(this);
    }


    @Override
    protected void loadData() {
        // No card, or a card with an empty number, makes the checkbox unclickable.
        if (GlobalConfig.GAS_CARD == null || TextUtils.isEmpty(GlobalConfig.GAS_CARD.getConsNo())) {
            isDefalutUnCancel = false;
            isSelectUnCancel = false;
        }
        // The host's status alone decides the company lock, so only the checkbox flag keeps the
        // value set above.
        isSelectUnCancel = (((AccountAuthActivity) Objects.requireNonNull(getActivity())).getStatus());
        if (isDefalutUnCancel) ckDefault.setClickable(true);
        else ckDefault.setClickable(false);
        etAuthCompany.setClickable(!isSelectUnCancel);
        domainId = PreferencesUtil.getString("domainId");
        // Domain "1" shows an empty company, and submit then rejects the form.
        if (domainId.equals("1"))
            etAuthCompany.setText("");
        else
            etAuthCompany.setText(PreferencesUtil.getString("company"));
        // Hands the code field to the host activity.
        if (ObjectUtils.isNotEmpty(getActivity()))
            ((AccountAuthActivity) Objects.requireNonNull(getActivity())).setMeterCode(etAuthCode);
    }


    @OnClick({com.calderio.qjcode.R.id.btn_common_submit, com.calderio.qjcode.R.id.et_auth_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.calderio.qjcode.R.id.btn_common_submit:
                // isTrimEmpty rejects whitespace-only input, for example "   ".
                if (StringUtils.isTrimEmpty(etAuthUsername.getText().toString())) {
                    ToastBuilder.showShortWarning("请输入用户名");
                    return;
                }
                if (domainId.equals("1")) {
                    ToastBuilder.showShortWarning("系统域下不能添加燃气卡");
                    return;
                }
                // The username is sent untrimmed, with a fixed type of 1.
                mPresenter.verificationCode(etAuthCode.getText().toString(), etAuthUsername.getText().toString(), 1, domainId);
                break;
            case com.calderio.qjcode.R.id.et_auth_company:
                // When the company is locked, the picker is not opened.
                if (isSelectUnCancel) return;
                Intent intent = new Intent(getActivity(), CityAndDoMainActivity.class);
                intent.putExtra("isAuth", true);
                startActivityForResult(intent, 1000);
                break;
        }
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
    public void addCodeSuccess(UserCardInfo data) {
        // Keys must match what RealAuthActivity reads. The checkbox state becomes its isDefault,
        // and data becomes its userInfo.
        startActivity((new Intent(getActivity(), RealAuthActivity.class)).putExtra("code", etAuthCode.getText().toString())
                .putExtra("domainId", domainId).putExtra("bean", bean).putExtra("userInfo", data)
                .putExtra("isDefault", ckDefault.isChecked())
                .putExtra("username", etAuthUsername.getText().toString()));
    }

    @Override
    protected int provideContentViewId() {
        return com.calderio.qjcode.R.layout.fragment_real_auth;
    }

    @Override
    protected String getTitleText() {
        // Returns null, so no title is supplied by this fragment.
        return null;
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showProgress() {

    }

}
