/*
 * Collects a payment account number and a gas company for binding a bill account, asks the
 * presenter to verify them, and on success opens BillAuthActivity with the entered code and the
 * chosen company ID. On load it checks the global gas card and the host AccountAuthActivity's
 * status to decide whether the default checkbox and the company field accept clicks. It also
 * restores the last company name and ID from preferences. Choosing a company goes out to
 * CityAndDoMainActivity under request code 1000 and comes back through onActivityResult. That
 * result updates domainId, which both the verification call and the next screen read.
 */
package com.calderio.qjcode.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseFragment;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.ui.home.CityAndDoMainActivity;
import com.calderio.qjcode.ui.iview.IAuthFragmentView;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.UserCardInfo;
import com.calderio.qjcode.ui.presenter.AuthFragmentPresenter;
import com.calderio.qjcode.utils.PreferencesUtil;

import java.util.Objects;

/**
 * Must be hosted by AccountAuthActivity, since loadData casts getActivity() to it.
 */
public class BillAuthFragment extends BaseFragment<AuthFragmentPresenter> implements IAuthFragmentView {


    @BindView(R.id.et_auth_code)
    EditText etAuthCode;//缴费编号
    @BindView(R.id.et_auth_company)
    EditText etAuthCompany;//燃气企业
    /**
     * 设为默认
     */
    @BindView(R.id.ckDefault)
    CheckBox ckDefault;

    /**
     * Company ID sent with verification and forwarded on success; starts empty and is set from
     * preferences in loadData or from the company picker result.
     */
    private String domainId = "";//选择的企业ID

    /**
     * Decides whether ckDefault is clickable; cleared when there is no global gas card with a
     * consumer number.
     */
    private boolean isDefalutUnCancel = true;//默认卡是否已经设置

    /**
     * When true, taps on the company field are ignored so the preselected company stays fixed;
     * loadData takes it from the host activity.
     */
    private boolean isSelectUnCancel = true;//默认是否已经选中过企业

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_bill_auth;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected AuthFragmentPresenter createPresenter() {
        return new AuthFragmentPresenter(this);
    }

    @Override
    protected void loadData() {
        //1.查询当前是否设置了默认卡
        CardModel gasCardModel = GlobalConfig.GAS_CARD;
        // A missing card and a card with an empty consumer number are both treated as no default
        // card.
        if (gasCardModel == null || TextUtils.isEmpty(gasCardModel.getConsNo())) {
            isDefalutUnCancel = false;
            isSelectUnCancel = false;
        }
        //2.重新进来的时候获取选中状态
        isSelectUnCancel = ((AccountAuthActivity) Objects.requireNonNull(getActivity())).getStatus();

        if (isDefalutUnCancel) {
            ckDefault.setClickable(true);
        } else {
            ckDefault.setClickable(false);
        }
        etAuthCompany.setClickable(!isSelectUnCancel);
        // Restores the last chosen company name and ID saved under the "company" and "domainId"
        // keys.
        etAuthCompany.setText(PreferencesUtil.getString("company"));
        domainId = PreferencesUtil.getString("domainId");
        // Hands the code input field to the host activity through setMeterCode.
        if (ObjectUtils.isNotEmpty(getActivity())) {
            ((AccountAuthActivity) Objects.requireNonNull(getActivity())).setMeterCode(etAuthCode);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker started with code 1000 is handled; any result other than RESULT_OK
        // leaves the name and ID unchanged.
        if (requestCode == 1000) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    etAuthCompany.setText(data.getStringExtra("name"));
                    domainId = data.getStringExtra("id");
                    break;
            }
        }
    }

    @OnClick({R.id.et_auth_company, R.id.btn_common_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_common_submit://下一步提交
                // Sends the typed code, an empty second argument, the constant 3 and the current
                // domainId, which is still empty if no company was picked or restored.
                mPresenter.verificationCode(etAuthCode.getText().toString(), "", 3, domainId);
                break;
            case R.id.et_auth_company://点击选择燃气公司
                // A preselected company blocks opening the picker.
                if (isSelectUnCancel) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CityAndDoMainActivity.class);
                intent.putExtra("isAuth", true);
                startActivityForResult(intent, 1000);
                break;
        }
    }

    @Override
    public void addCodeSuccess(UserCardInfo userCardInfo) {
        // Reads the code field again at success time, so the value forwarded is whatever the field
        // holds now.
        Intent intent = new Intent(getActivity(), BillAuthActivity.class);
        intent.putExtra("code", etAuthCode.getText().toString());
        intent.putExtra("domainId", domainId);
        startActivity(intent);
    }

    @Override
    public void showProgress(String message) {
        // Maps the presenter's progress calls onto the base fragment's loading dialog.
        showLoading(message);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onSuccess() {

    }
}
