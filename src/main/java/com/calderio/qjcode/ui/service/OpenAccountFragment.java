/*
 * Collects account-opening details for a host OpenAccountActivity and submits them through
 * OpenAccountPresenter. On creation it requests a reminder and shows its HTML text. Photo-tile
 * taps store the picked slot in the activity's idFace and open its photo dialog. Submit validates
 * four text fields and three upload values held by the activity before building an OpenAccount.
 * openAccountStatus then finishes the screen, warns, or asks for confirmation before openAccount,
 * depending on the result code. A BaseFileModel event's flag selects which preview to refresh from
 * the activity's local paths.
 */
package com.calderio.qjcode.ui.service;

import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseFragment;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.json.OpenAccount;
import com.calderio.qjcode.ui.iview.IOpenAccountView;
import com.calderio.qjcode.ui.model.ReminderModel;
import com.calderio.qjcode.ui.presenter.OpenAccountPresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenAccountFragment extends BaseFragment<OpenAccountPresenter> implements IOpenAccountView {

    @BindView(R.id.open_account_name)
    EditText openAccountName;
    @BindView(R.id.open_account_tel)
    EditText openAccountTel;
    @BindView(R.id.open_account_code)
    EditText openAccountCode;
    @BindView(R.id.open_account_address)
    EditText openAccountAddress;
    @BindView(R.id.tv_heat_takephoto_l)
    TextView tvHeatTakephotoL;
    @BindView(R.id.img_heat_takephoto_l)
    ImageView imgHeatTakephotoL;
    @BindView(R.id.rl_heat_takephoto_l)
    RelativeLayout rlHeatTakephotoL;
    @BindView(R.id.tv_heat_takephoto_r)
    TextView tvHeatTakephotoR;
    @BindView(R.id.img_heat_takephoto_r)
    ImageView imgHeatTakephotoR;
    @BindView(R.id.img_heat_takephoto_t)
    ImageView imgHeatTakephotoT;
    @BindView(R.id.rl_heat_takephoto_r)
    RelativeLayout rlHeatTakephotoR;
    @BindView(R.id.btn_common_submit)
    Button btnCommonSubmit;
    @BindView(R.id.open_account_reminder)
    TextView openAccountReminder;
    @BindView(R.id.open_account_reminder_title)
    TextView title;
    /**
     * Host activity, set in initView. It holds the upload values, local photo paths and idFace
     * that this fragment reads and writes, so it must be set before any click or event arrives.
     */
    public OpenAccountActivity accountActivity;


    @Override
    protected OpenAccountPresenter createPresenter() {
        return new OpenAccountPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_open_account;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The cast throws ClassCastException if another activity hosts this fragment, since the
        // rest of the class relies on OpenAccountActivity fields.
        accountActivity = (OpenAccountActivity) getActivity();
        // The argument 2 goes to the presenter as-is, and the reply arrives in getReminder.
        mPresenter.getReminder(2);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String getTitleText() {
        return null;
    }


    @OnClick({R.id.btn_common_submit, R.id.rl_heat_takephoto_l, R.id.rl_heat_takephoto_r, R.id.rl_heat_takephoto_t})
    public void addClick(View view) {
        // Submit checks fields in a fixed order and stops at the first failure with a warning
        // toast, so each tap shows at most one message.
        switch (view.getId()) {
            case R.id.btn_common_submit:
                if (StringUtils.isTrimEmpty(openAccountName.getText().toString())) {
                    ToastBuilder.showShortWarning("请输入您的姓名");
                    return;
                }

                if (StringUtils.isTrimEmpty(openAccountTel.getText().toString())) {
                    ToastBuilder.showShortWarning("请输入您的联系方式");
                    return;
                }

                // Reached only once the number is non-blank, so a blank field gets the "enter"
                // warning rather than the "incorrect" one.
                if (!RegexUtils.isMobileSimple(openAccountTel.getText())) {
                    ToastBuilder.showShortWarning("请输入正确联系方式");
                    return;
                }

                if (StringUtils.isTrimEmpty(openAccountCode.getText().toString())) {
                    ToastBuilder.showShortWarning("请输入您的身份证号");
                    return;
                }

                // Only the 18-character ID format passes this exact check, so a 15-digit number
                // fails here.
                if (!(RegexUtils.isIDCard18Exact(openAccountCode.getText()))) {
                    ToastBuilder.showShortWarning("请输入正确身份证号");
                    return;
                }

                if (StringUtils.isTrimEmpty(openAccountAddress.getText().toString())) {
                    ToastBuilder.showShortWarning("请输入您的地址");
                    return;
                }

                // The certificate photo is checked before the two identity-card sides, so with all
                // three missing only the certificate warning shows.
                if (TextUtils.isEmpty(accountActivity.upLoadCqz)) {
                    ToastBuilder.showShortWarning("请完善产权证照片信息!");
                    return;
                }
                // Both sides are required, and either one being empty gives the same warning.
                if (TextUtils.isEmpty(accountActivity.upLoadPositive) || TextUtils.isEmpty(accountActivity.upLoadReversee)) {
                    ToastBuilder.showShortWarning("请完善身份照片信息!");
                    return;
                }

                // Every value here has passed validation, and field text is sent untrimmed,
                // exactly as typed.
                OpenAccount account = new OpenAccount();
                account.setName(openAccountName.getText().toString());
                account.setTel(openAccountTel.getText().toString());
                account.setIdCard(openAccountCode.getText().toString());
                account.setAddress(openAccountAddress.getText().toString());
                account.setIdCardFrontUrl(accountActivity.upLoadPositive);
                account.setIdCardBackUrl(accountActivity.upLoadReversee);
                account.setCertificateUrl(accountActivity.upLoadCqz);


                // The reply comes back in openAccountStatus with this same account, so it can be
                // resent after confirmation.
                mPresenter.openAccountStatus(account);
                break;
            // The three tiles differ only in the idFace value stored on the activity: 1 for left,
            // 2 for right, 3 for the t tile. The dialog argument is 1 for all of them.
            case R.id.rl_heat_takephoto_l:
                accountActivity.idFace = 1;
                accountActivity.showPhotoDialog(1);
                break;
            case R.id.rl_heat_takephoto_r:
                accountActivity.idFace = 2;
                accountActivity.showPhotoDialog(1);
                break;
            case R.id.rl_heat_takephoto_t:
                accountActivity.idFace = 3;
                accountActivity.showPhotoDialog(1);
                break;
            default:
        }
    }

    @Override
    public void openAccountStatus(BaseModel baseModel, OpenAccount openAccount) {
        // On a successful reply, code 1 closes the screen and 2 shows the message. Code 3 shows
        // the message in a popup whose confirm action calls openAccount with the original account.
        // Any other code does nothing.
        if (baseModel.isSuccess()) {
            if ("1".equals(baseModel.getCode())) {
                // requireNonNull throws if the fragment is already detached when the reply
                // arrives.
                Objects.requireNonNull(getActivity()).finish();
            } else if ("2".equals(baseModel.getCode())) {
                ToastBuilder.showShortWarning(baseModel.getMsg());
            } else if ("3".equals(baseModel.getCode())) {
                // ask for confirmation before opening the account
                UIUtils.showXPopupDef(getActivity(), "提示", baseModel.getMsg(),
                        () -> mPresenter.openAccount(openAccount));
            }
        } else {
            ToastBuilder.showShortWarning(baseModel.getMsg());
        }
    }

    @Override
    public void getReminder(ReminderModel reminderModel) {
        // An empty model or blank info leaves both the reminder and title views untouched, so the
        // title appears only alongside reminder text.
        if (ObjectUtils.isEmpty(reminderModel))
            return;
        if (StringUtils.isTrimEmpty(reminderModel.getInfo()))
            return;

        // Info is rendered as HTML, so markup in it is formatted rather than shown literally.
        openAccountReminder.setText(Html.fromHtml(reminderModel.getInfo()));
        title.setText(reminderModel.getTitle());


    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showProgress(String title) {
        showLoading(title);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {
        // Errors are passed on to the host activity's own handler.
        accountActivity.onError(e);
    }


    @Override
    public void onSuccess() {
        Objects.requireNonNull(getActivity()).finish();
    }


    /**
     * Runs on the main thread because it touches views. Flag 1 updates the left preview and 2 the
     * right; any other value, e.g. 0, updates the t preview.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPic(BaseFileModel event) {
        if (event.getFlag() == 1) {
            imgHeatTakephotoL.setImageURI(Uri.parse(accountActivity.heatPhotoLocalPathL));
        } else if (event.getFlag() == 2) {
            imgHeatTakephotoR.setImageURI(Uri.parse(accountActivity.heatPhotoLocalPathR));
        } else {
            imgHeatTakephotoT.setImageURI(Uri.parse(accountActivity.heatPhotoLocalPathT));
        }
    }

    /**
     * Left empty, so upload results are not handled in this fragment.
     */
    @Override
    public void onUpdateFileSuccess(BaseFileModel baseModel, int flag) {

    }

}
