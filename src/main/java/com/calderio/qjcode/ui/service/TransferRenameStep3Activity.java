/*
 * Collects the current gas meter reading and a meter photo for a transfer application, then
 * submits it. initData reads the TransferRenamEntity from the intent, shows the card number from
 * GlobalConfig.GAS_CARD and asks the presenter for the last recorded reading, which arrives later
 * in getLastNum. A photo taken through the base class reaches takeSuccess and is uploaded, and
 * onUpdateFileSuccess stores the returned URL on the entity. Submit goes on only when the reading,
 * the photo URL and the last reading are all present, and onSuccess then opens the success page
 * with infoType 1.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * @Describe 过户改名步骤3
 */
public class TransferRenameStep3Activity extends BasePhotoActivity<TransferPresenter> implements ITransferView {


    @BindView(R.id.tv_common_card_num)
    TextView tvCommonCardNum;
    @BindView(R.id.et_transfer_read)
    EditText etTransferRead;
    @BindView(R.id.img_transfer_meter)
    ImageView imgTransferMeter;
    @BindView(R.id.btn_common_submit)
    Button btnCommonSubmit;
    @BindView(R.id.tv_transfer_reminder)
    TextView tvTransferReminder;
    /**
     * Application data from the intent; this step adds the meter reading and photo URL before
     * passing it to userInfoApply.
     */
    private TransferRenamEntity entity;

    /**
     * Default reminder, rendered as HTML by Html.fromHtml; getReminder replaces it when it is
     * called with text from the presenter.
     */
    private String tip = "<p><span style=\"font-family: monospace; font-size: medium; white-space: pre-wrap;\">1、读取表框内阿拉伯数字，只需读取黑色数字，红色数字忽略。填入“燃气表读数”框内。</span></p>\n" +
            "          <p><span style=\"font-family: monospace; font-size: medium; white-space: pre-wrap;\"><span style=\"font-family: monospace; font-size: medium; white-space: pre-wrap;\">2、对准气表正面拍照，确保图片数字清晰，上传图片。</span></span></p>";
    /**
     * Last recorded reading set by getLastNum; while it is still null, submit stops with a
     * warning.
     */
    ReadMeterModel readModel;

    @Override
    public void initData() {
        super.initData();
        entity = getIntent().getParcelableExtra("entity");
        tvCommonCardNum.setText(GlobalConfig.GAS_CARD.getConsNo());
        tvTransferReminder.setText(Html.fromHtml(tip));
        // The result comes back later through getLastNum, so a submit tapped before it arrives
        // stops at the missing-reading warning.
        mPresenter.lastNum(GlobalConfig.GAS_CARD.getConsNo());

    }

    @Override
    protected TransferPresenter createPresenter() {
        return new TransferPresenter(this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Each compressed image is uploaded with type 1, and each successful upload overwrites the
        // stored meter photo URL.
        runOnUiThread(() -> {
            for (TImage image : result.getImages()) {
                mPresenter.uploadImg(image.getCompressPath(),1);
            }
        });
    }

    @OnClick({R.id.rl_self_takephoto, R.id.btn_common_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_self_takephoto:
                showPhotoDialog(1);
                break;
            case R.id.btn_common_submit:
                // The checks run in order, and the first one that fails shows a warning and
                // returns, so nothing is submitted. The photo URL is set only after an upload
                // succeeds.
                if (TextUtils.isEmpty(etTransferRead.getText()) || TextUtils.isEmpty(entity.getMeterReadingUrl())) {
                    ToastBuilder.showShortWarning("请完善信息");
                    return;
                }
                if (ObjectUtils.isEmpty(readModel)){
                    ToastBuilder.showShortWarning("未获取到上次抄表读数");
                    return;
                }
                // Counts characters, not digits: "12.34" has 5 and passes, while "123456" has 6
                // and is rejected.
                if (etTransferRead.getText().length()>5){
                    ToastBuilder.showShortWarning("读数不能超过五位");
                    return;
                }
                double inputNum;
                // Text that parseDouble rejects, such as "12a", shows a warning instead of
                // crashing the click handler.
                try {
                    inputNum = Double.parseDouble(etTransferRead.getText().toString());
                } catch (NumberFormatException e) {
                    ToastBuilder.showShortWarning("请输入正确的读数");
                    return;
                }
                // The new reading may equal the last one but not fall below it. With a last
                // reading of 120, an input of 119.5 opens the dialog and stops, while 120 goes on.
                if (readModel!=null&&Double.parseDouble(readModel.getThisNum())> inputNum){
                    // Both buttons only close the dialog. As the message says, the user must
                    // correct the reading or apply at a service centre.
                    new XPopup.Builder(TransferRenameStep3Activity.this)
                            .asConfirm("提示", "燃气表读数必须大于等于上次抄表读数(上次抄表读数为："+readModel.getThisNum()+"m³如实际表具读数确实小于上次抄表读数，请前往各服务中心办理过户业务。)"
                                    , "取消", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {

                                        }
                                    }, null, true)
                            .show();
                    return;
                }
                // Stores the text exactly as typed, not the parsed number.
                entity.setMeterReading(etTransferRead.getText().toString());
                mPresenter.userInfoApply(entity);

                break;
        }
    }

    @Override
    public void getReminder(ReminderModel model) {
        tvTransferReminder.setText(Html.fromHtml(model.getInfo()));
    }

    @Override
    public void onUpdateFileSuccess(BaseFileModel model, int type) {
        // An empty result is ignored and any earlier URL is kept; otherwise only the first
        // returned URL is used.
        if (!model.getData().isEmpty()) {
            entity.setMeterReadingUrl((String) model.getData().get(0));
            // transUrlByShow converts the URL only for display; the entity keeps the value the
            // server returned.
            GlideImgManager.loadImage(this, TransUtils.transUrlByShow(entity.getMeterReadingUrl()), imgTransferMeter);
        }
    }

    @Override
    public void getLastNum(ReadMeterModel readModel) {
        this.readModel=readModel;
    }

    @Override
    public void getTransferRenameStatus(Boolean status) {

    }

    @Override
    public void showProgress() {
        showLoading(false);
    }

    @Override
    public void showProgress(String msg) {
        showLoading(msg,false);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess() {
        ToastBuilder.showShort("申请成功");
        // infoType 1 makes the success page show the transfer row and the transfer text.
        startActivity(new Intent(this, TransferRenameSuccessActivity.class).putExtra("infoType", 1));//infoType 1-过户
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_transfer_rename_step3;
    }

    @Override
    protected String getTitleText() {
        return "过户更名";
    }
}
