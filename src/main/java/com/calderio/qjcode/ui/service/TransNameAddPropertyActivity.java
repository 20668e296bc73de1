/*
 * Edits one property owner for a transfer-rename request: name, phone, ID number and, when the
 * entity's info type is "1", photos of both ID card sides. initData reads the entity, a
 * first-entry flag, and an optional existing owner with its list position from the Intent. The
 * toolbar save action validates the input. On the first entry it opens the owner list with a
 * one-owner list; otherwise it returns the owner and position as the result. Photos taken through
 * the base photo flow are uploaded via the presenter, and onUpdateFileSuccess stores each returned
 * path on the side chosen by idFace.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BasePhotoActivity;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.entity.PropertyUser;
import com.calderio.qjcode.entity.TransferRenamEntity;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.ui.iview.ITransferView;
import com.calderio.qjcode.ui.model.ReadMeterModel;
import com.calderio.qjcode.ui.model.ReminderModel;
import com.calderio.qjcode.ui.presenter.TransferPresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.List;

public class TransNameAddPropertyActivity extends BasePhotoActivity<TransferPresenter> implements ITransferView {
    @BindView(R.id.tv_common_card_num)
    TextView tvCommonCardNum;
    @BindView(R.id.et_transfer_name)
    EditText etTransferName;
    @BindView(R.id.et_transfer_phone)
    EditText etTransferPhone;
    @BindView(R.id.et_transfer_card)
    EditText etTransferCard;
    @BindView(R.id.ll_transfer_photo)
    LinearLayout llTransferPhoto;
    @BindView(R.id.img_heat_takephoto_l)
    ImageView imgHeatTakephotoL;
    @BindView(R.id.img_heat_takephoto_r)
    ImageView imgHeatTakephotoR;
    @BindView(R.id.tv_multi_add_del)
    TextView tvMultiAddDel;
    /**
     * Required: initData and the save handler call getInfoType on it without a null check.
     */
    TransferRenamEntity entity;
    private boolean isFirst;
    /**
     * List index of the owner being edited, or -1 when a new owner is being added.
     */
    private int position;
    /**
     * Replaced by a fresh PropertyUser when no position or user was passed, so the save handler
     * always has an object to fill.
     */
    private PropertyUser propertyUser;
    // 1 = front side of the ID card, 2 = back side
    private int idFace = 1;

    @Override
    public void initView() {
        super.initView();
        titleToolbar.setRightTitleText("保存");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this, R.color.text_theme_orange));
        // Reads the consumer number from the global gas card, which must be set before this screen
        // opens.
        tvCommonCardNum.setText(GlobalConfig.GAS_CARD.getConsNo());
    }

    @Override
    protected TransferPresenter createPresenter() {
        return new TransferPresenter(this);
    }

    @Override
    public void takeSuccess(TResult res) {
        // Each chosen image's compressed file is uploaded with the current idFace, so the result
        // is stored on the side picked before the dialog opened.
        runOnUiThread(() -> {
            for (TImage image : res.getImages()) {
                mPresenter.uploadImg(image.getCompressPath(),idFace);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        entity = getIntent().getParcelableExtra("entity");
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        propertyUser = getIntent().getParcelableExtra("user");
        position = getIntent().getIntExtra("position", -1);
        // The photo section is shown only for info type "1", matching the photo check on save.
        llTransferPhoto.setVisibility(entity.getInfoType().equals("1") ? View.VISIBLE : View.GONE);

        // Edit mode needs both a non-negative position and a user. Only then is the delete action
        // shown and the fields prefilled.
        if (position>=0&& ObjectUtils.isNotEmpty(propertyUser)){
            tvMultiAddDel.setVisibility(View.VISIBLE);
            etTransferName.setText(propertyUser.getOwnerName());
            etTransferPhone.setText(propertyUser.getOwnerPhone());
            etTransferCard.setText(propertyUser.getOwnerId());
            // Only the front path is checked; the back image is loaded whenever a front path
            // exists.
            if (!TextUtils.isEmpty(propertyUser.getIdPositive())){
                GlideImgManager.loadImage(this, TransUtils.transUrlByShow(propertyUser.getIdPositive()),imgHeatTakephotoL);
                GlideImgManager.loadImage(this, TransUtils.transUrlByShow(propertyUser.getIdNegative()),imgHeatTakephotoR);
            }

        }else
            propertyUser = new PropertyUser();


    }

    @Override
    public void initListener() {
        super.initListener();
        titleToolbar.setRightTitleClickListener(view -> {
            // Field values are copied into propertyUser before validation, so a failed check still
            // leaves the typed text on the object.
            propertyUser.setOwnerName(etTransferName.getText().toString());
            propertyUser.setOwnerPhone(etTransferPhone.getText().toString());
            propertyUser.setOwnerId(etTransferCard.getText().toString());
            if (TextUtils.isEmpty(propertyUser.getOwnerName())) {
                ToastBuilder.showShortWarning("请输入产权人姓名");
                return;
            }
            // The phone must match the library's simple mobile-number pattern, and the ID its
            // 18-digit ID card pattern.
            if (!RegexUtils.isMobileSimple(propertyUser.getOwnerPhone())) {
                ToastBuilder.showShortError("请输入正确的手机号码");
                return;
            }
            if (!RegexUtils.isIDCard18(propertyUser.getOwnerId())) {
                ToastBuilder.showShortError("请输入正确的身份证号");
                return;
            }
            // Info type "1" needs both uploaded photo paths, mirroring the photo section shown in
            // initData.
            if (entity.getInfoType().equals("1")) {
                if (TextUtils.isEmpty(propertyUser.getIdNegative())||TextUtils.isEmpty(propertyUser.getIdPositive())){
                    ToastBuilder.showShortWarning("请上传图片");
                    return;
                }
            }
            // On the first entry, the list screen opens with a new one-element owner list set on
            // the entity. Otherwise the owner and its position go back to the caller, where -1
            // means append.
            if (isFirst&& ObjectUtils.isNotEmpty(entity)){
                List<PropertyUser> users = new ArrayList<>();
                users.add(propertyUser);
                entity.setUserInfoOwners(users);
                startActivity(new Intent(TransNameAddPropertyActivity.this,TransNamePropertyListActivity.class)
                        .putExtra("entity",entity));
            }else {
                Intent intent = new Intent();
                intent.putExtra("user", propertyUser);
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
            }
            // Reached by every path that passed validation, so the first-entry path also closes
            // this screen.
            finish();
        });
    }

    @OnClick({R.id.rl_heat_takephoto_l, R.id.rl_heat_takephoto_r,R.id.tv_multi_add_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_heat_takephoto_l:
                idFace = 1;
                // Both sides open the dialog with the same argument 1. Only idFace tells the
                // upload result which side it belongs to.
                showPhotoDialog(1);
                break;
            case R.id.rl_heat_takephoto_r:
                idFace = 2;
                showPhotoDialog(1);
                break;
            case R.id.tv_multi_add_del:
                // The delete result carries the position but no "user" extra. The list screen
                // reads a missing user as a removal of that index.
                UIUtils.showSimpleDialog(this, "提示", "确定删除?", () -> {
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    setResult(RESULT_OK, intent);
                    finish();
                });

                break;
        }
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess() {

    }

    /**
     * idFace here is the value that was passed to uploadImg, not the field. 1 sets the front path;
     * any other value sets the back path. Only the first returned path is used, and an empty list
     * changes nothing.
     */
    @Override
    public void onUpdateFileSuccess(BaseFileModel baseFileModel,int idFace) {
        if (!baseFileModel.getData().isEmpty()){
          if (idFace==1){
              propertyUser.setIdPositive(baseFileModel.getData().get(0));
              GlideImgManager.loadImage(this, TransUtils.transUrlByShow(propertyUser.getIdPositive()),imgHeatTakephotoL);
          } else {
              propertyUser.setIdNegative(baseFileModel.getData().get(0));
              GlideImgManager.loadImage(this, TransUtils.transUrlByShow(propertyUser.getIdNegative()),imgHeatTakephotoR);
          }
        }
    }

    @Override
    public void showProgress() {
        showLoading();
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
    public void getLastNum(ReadMeterModel readMeterEntity) {

    }

    @Override
    public void getReminder(ReminderModel model) {

    }

    @Override
    public void getTransferRenameStatus(Boolean applyStatus) {

    }

    @Override
    protected String getTitleText() {
        return "过户更名";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_transfer_rename_step1;
    }
}
