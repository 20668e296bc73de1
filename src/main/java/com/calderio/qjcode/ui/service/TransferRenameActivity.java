/*
 * Lets the user choose transfer or rename for the current gas card, upload one property
 * certificate photo, and pass a partly filled TransferRenamEntity on to
 * TransNameAddPropertyActivity. Loading the screen, or changing the card, calls initData, which
 * asks the presenter for the card's apply status. getTransferRenameStatus stores that answer in
 * flag, and when it is true it sends the user to the history screen instead. A photo picked
 * through showPhotoDialog(1) reaches takeSuccess, which uploads it. onUpdateFileSuccess keeps the
 * first returned URL, and the submit handler checks that URL before filling the card fields and
 * infoType.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.entity.TransferRenamEntity;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.ui.iview.ITransferView;
import com.calderio.qjcode.ui.mine.CardSettingActivity;
import com.calderio.qjcode.ui.mine.MyTransferRenameActivity;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.ReadMeterModel;
import com.calderio.qjcode.ui.model.ReminderModel;
import com.calderio.qjcode.ui.presenter.TransferPresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

public class TransferRenameActivity extends BaseBusinessActivity<TransferPresenter> implements ITransferView, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {


    @BindView (R.id.tv_common_card_num)
    TextView tvCommonCardNum;
    @BindView (R.id.rdb_transfer)
    RadioButton rdbTransfer;
    @BindView (R.id.rdb_rename)
    RadioButton rdbRename;
    @BindView (R.id.rgp_transfer_name)
    RadioGroup rgpTransferName;
    @BindView (R.id.stv_transfer_name)
    SuperTextView stvTransferName;
    @BindView (R.id.stv_transfer_address)
    SuperTextView stvTransferAddress;
    @BindView (R.id.btn_common_submit)
    Button btnCommonSubmit;

    @BindView (R.id.img_transfer_certificate)
    ImageView imgTransferCertificate;
    @BindView (R.id.ckSelect)
    CheckBox ckSelect;
    @BindView (R.id.layoutXY)
    LinearLayout layoutXY;

    /**
     * One instance is kept for the life of the screen: the upload writes housePropertyUrl into it
     * and each submit overwrites the card fields and infoType before it is sent as the "entity"
     * extra.
     */
    TransferRenamEntity entity = new TransferRenamEntity();
    private int transferStatus = 0;
    private int renameStatus = 0;
    /**
     * Holds the last status from getTransferRenameStatus; it stays false until that reply arrives,
     * so a submit made before the reply is not blocked.
     */
    private boolean flag;


    @Override
    public void getSerType() {
        super.getSerType();
    }

    @Override
    public void initView() {
        super.initView();
        btnCommonSubmit.setText("下一步");
        titleToolbar.setRightTitleText("历史记录");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this, R.color.text_theme_orange));
        // Fills the card number, name and address views from the globally selected card when the
        // screen is built.
        setCardNum(tvCommonCardNum, stvTransferName, stvTransferAddress, GlobalConfig.GAS_CARD);
    }

    @Override
    protected TransferPresenter createPresenter() {
        return new TransferPresenter(this);
    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "过户(更名)");
    }


    @Override
    public void takeSuccess(TResult result) {
        // Uploads run on the UI thread; every image is sent with tag 1, and onUpdateFileSuccess
        // ignores the tag, so whichever result arrives last decides housePropertyUrl.
        runOnUiThread(() -> {
            for (TImage image : result.getImages()) {
                mPresenter.uploadImg(image.getCompressPath(), 1);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results, including backing out of the card switch screen, leave the
        // current card unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 1 matches the startActivityForResult call for the card switch button in
            // onViewClicked.
            case 1:
                if (data != null) {
                    CardModel cardModel = data.getParcelableExtra("card");
                    if (cardModel != null) {
                        setCardNum(tvCommonCardNum, stvTransferName, stvTransferAddress, cardModel);
                        // The status is queried again so that flag and the redirect reflect the
                        // newly chosen card; initData reads GlobalConfig.GAS_CARD rather than
                        // cardModel.
                        initData();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The answer comes back asynchronously through getTransferRenameStatus.
        mPresenter.userInfoApplyStatus(GlobalConfig.GAS_CARD.getConsNo());
    }

    @Override
    public void changUi(CardModel model) {
        super.changUi(model);
        setCardNum(tvCommonCardNum, stvTransferName, stvTransferAddress, model);
        // Same refresh as after a card switch: update the card views, then query the apply status
        // for the card.
        initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        rgpTransferName.setOnCheckedChangeListener(this);
        // The "历史记录" title on the right opens the list of past applications without closing this
        // screen.
        titleToolbar.setRightTitleClickListener(view -> startActivity(new Intent(TransferRenameActivity.this, MyTransferRenameActivity.class)));
    }

    @OnClick ({R.id.tv_common_card_switch, R.id.btn_common_submit, R.id.img_transfer_certificate, R.id.tvNoticeName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_common_card_switch:
                //切换用户
                startActivityForResult(new Intent(this, CardSettingActivity.class).putExtra("isSwitch", true), 1);
                break;
            case R.id.btn_common_submit:
                // The checks run in a fixed order: the certificate URL first, then the notice
                // checkbox, which is required only while layoutXY is visible.
                if (TextUtils.isEmpty(entity.getHousePropertyUrl())) {
                    ToastBuilder.showShortWarning("请上传不动产权证书");
                    return;
                }
                if (!ckSelect.isChecked() && layoutXY.getVisibility() == View.VISIBLE) {
                    ToastBuilder.showWarnTip(TransferRenameActivity.this, "请先阅读须知！");
                    return;
                }
                // The card fields are copied at submit time, so a card switched after the upload
                // is the one sent.
                entity.setCode(GlobalConfig.GAS_CARD.getConsNo());
                entity.setConsAddr(GlobalConfig.GAS_CARD.getConsAddr());
                entity.setHouseholderName(GlobalConfig.GAS_CARD.getConsName());
                // rdbTransfer gives infoType "1" and rdbRename gives "0"; if neither is checked,
                // the click does nothing, and if flag is true only a warning is shown.
                if (rdbTransfer.isChecked()) {
                    if (!flag) {
                        entity.setInfoType("1");
                        startActivity(new Intent(this, TransNameAddPropertyActivity.class).putExtra("entity", entity).putExtra("isFirst", true));
                    } else {
                        ToastBuilder.showWarnTip(TransferRenameActivity.this, "已经申请过了");
                    }
                } else if (rdbRename.isChecked()) {
                    if (!flag) {
                        entity.setInfoType("0");
                        startActivity(new Intent(this, TransNameAddPropertyActivity.class).putExtra("entity", entity).putExtra("isFirst", true));
                    } else {
                        ToastBuilder.showWarnTip(TransferRenameActivity.this, "已经申请过了");
                    }
                }
                break;
            case R.id.img_transfer_certificate:
                // Request 1 opens the photo dialog, and the chosen image comes back through
                // takeSuccess.
                showPhotoDialog(1);
                break;
            case R.id.tvNoticeName:
                // When warmBean is null, the notice page falls back to the placeholder text "暂无"
                // and the title "用户须知".
                startActivity(new Intent(this, ShowWebTxtActivity.class).putExtra("content_data", (warmBean == null? "暂无" : warmBean.getInfo())).putExtra("title", (warmBean == null? "用户须知" : warmBean.getTitle())));

                break;
            default:
                break;
        }
    }


    @Override
    public void onUpdateFileSuccess(BaseFileModel model, int type) {
        // An empty result list changes nothing, so housePropertyUrl stays empty and submit keeps
        // warning.
        if (!model.getData().isEmpty()) {
            entity.setHousePropertyUrl(model.getData().get(0));
            GlideImgManager.loadImage(this, TransUtils.transUrlByShow(entity.getHousePropertyUrl()), imgTransferCertificate);
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_transfer_rename;
    }

    @Override
    public void getLastNum(ReadMeterModel readMeterModel) {

    }

    @Override
    public void getReminder(ReminderModel model) {

    }


    @Override
    public void getTransferRenameStatus(Boolean status) {
        // Stored before the redirect, so submit can also refuse while the activity is finishing.
        flag = status;
        if (status) {
            // A card that has already applied cannot start a new application here: the screen goes
            // to the history list and closes itself.
            startActivity(new Intent(this, MyTransferRenameActivity.class));
            finish();
        }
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
    public void onSuccess() {

    }

    @Override
    public void onError(Exception message) {
        // Errors from the presenter only trigger a token refresh; the user sees no message.
        RetorfitUtils.getBusyToken();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rdb_transfer://过户
                break;
            case R.id.rdb_rename://更名
                break;
        }
    }
}
