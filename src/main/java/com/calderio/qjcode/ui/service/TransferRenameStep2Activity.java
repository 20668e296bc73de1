/*
 * Second step of the transfer/rename flow: it takes the entity from the intent and collects an ID
 * number and two ID photos. Tapping the left or right photo area sets idFace and opens the photo
 * dialog. takeSuccess uploads the image with idFace as its tag, and onUpdateFileSuccess stores the
 * returned URL in identifyUrl1 or identifyUrl2 by that tag. Submit checks that all three values
 * are present and that the number passes an 18-digit ID check, then forwards the entity to
 * TransferRenameStep3Activity.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BasePhotoActivity;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.entity.TransferRenamEntity;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.ui.iview.ITransferView;
import com.calderio.qjcode.ui.model.ReadMeterModel;
import com.calderio.qjcode.ui.model.ReminderModel;
import com.calderio.qjcode.ui.presenter.TransferPresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

public class TransferRenameStep2Activity extends BasePhotoActivity<TransferPresenter> implements ITransferView {

    /**
     * 1 means the left photo and 2 the right; it is read when the upload starts, so it reflects
     * the side tapped most recently.
     */
    private int idFace = 1;
    @BindView (R.id.tv_common_card_num)
    TextView tvCommonCardNum;
    @BindView (R.id.et_transfer_card)
    EditText etTransferCard;
    @BindView (R.id.tv_transfer_takephoto_l)
    TextView tvTransferTakephotoL;
    @BindView (R.id.img_transfer_takephoto_l)
    ImageView imgTransferTakephotoL;
    @BindView (R.id.tv_transfer_takephoto_r)
    TextView tvTransferTakephotoR;
    @BindView (R.id.img_transfer_takephoto_r)
    ImageView imgTransferTakephotoR;
    @BindView (R.id.btn_common_submit)
    Button btnCommonSubmit;

    private TransferRenamEntity entity;

    @Override
    public void initView() {
        super.initView();
        btnCommonSubmit.setText("下一步");
        // Shows the globally selected card, not a card carried in the entity.
        tvCommonCardNum.setText(GlobalConfig.GAS_CARD.getConsNo());
        // The entity comes from the previous screen's "entity" extra; if the extra is absent, this
        // is null.
        entity = getIntent().getParcelableExtra("entity");
    }

    @Override
    protected TransferPresenter createPresenter() {
        return new TransferPresenter(this);
    }

    @Override
    public void takeSuccess(TResult result) {
        runOnUiThread(() -> {
            for (TImage image : result.getImages()) {
                // The current idFace becomes the upload tag, which onUpdateFileSuccess uses to
                // choose the field and image view.
                mPresenter.uploadImg(image.getCompressPath(), idFace);
            }
        });
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_transfer_rename_step2;
    }

    @Override
    public void getLastNum(ReadMeterModel readMeterModel) {

    }

    @Override
    public void getReminder(ReminderModel model) {

    }

    @Override
    protected String getTitleText() {
        return "过户更名";
    }

    @Override
    public void getTransferRenameStatus(Boolean status) {

    }

    @OnClick ({R.id.rl_transfer_takephoto_l, R.id.rl_transfer_takephoto_r, R.id.btn_common_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_transfer_takephoto_l:
                idFace = 1;
                showPhotoDialog(1);
                break;
            case R.id.rl_transfer_takephoto_r:
                idFace = 2;
                showPhotoDialog(1);
                break;
            case R.id.btn_common_submit:
                // The typed number is stored before validation, so it stays in the entity even
                // when a check fails.
                entity.setIdentifyNum(etTransferCard.getText().toString());
                // Example: a typed number with only the left photo uploaded leaves identifyUrl2
                // empty, so the "请完善信息" warning is shown and nothing moves on.
                if (TextUtils.isEmpty(entity.getIdentifyNum()) || TextUtils.isEmpty(entity.getIdentifyUrl1()) || TextUtils.isEmpty(entity.getIdentifyUrl2())) {
                    ToastBuilder.showShortWarning("请完善信息");
                    return;
                }
                // isIDCard18 checks the 18-character format only; a 15-digit number is rejected
                // here.
                if (!RegexUtils.isIDCard18(entity.getIdentifyNum())) {
                    ToastBuilder.showShortWarning("请输入正确的身份证号");
                    return;
                }
                // The same entity, now holding the ID fields, is passed on to step three.
                startActivity(new Intent(this, TransferRenameStep3Activity.class).putExtra("entity", entity));
                break;
            default:
                break;
        }
    }

    @Override
    public void onUpdateFileSuccess(BaseFileModel model, int tag) {
        // An empty list, or a null entity, leaves both photo URLs and previews unchanged.
        if (!model.getData().isEmpty()) {
            if (ObjectUtils.isNotEmpty(entity)) {
                // Tags other than 1 and 2 are ignored; the first URL in the list is used.
                if (tag == 1) {
                    entity.setIdentifyUrl1(model.getData().get(0));
                    GlideImgManager.loadImage(this, TransUtils.transUrlByShow(entity.getIdentifyUrl1()), imgTransferTakephotoL);
                } else if (tag == 2) {
                    entity.setIdentifyUrl2(model.getData().get(0));
                    GlideImgManager.loadImage(this, TransUtils.transUrlByShow(entity.getIdentifyUrl2()), imgTransferTakephotoR);
                }
            }
        }
    }

    @Override
    public void showProgress() {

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

    }
}
