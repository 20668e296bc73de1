/*
 * Runs the heating-certification application for the current gas card. initView fills the phone
 * field from stored preferences and the card fields from GlobalConfig.GAS_CARD, and the presenter
 * is then asked for that card's application status. Taking a photo sets idFace so that takeSuccess
 * and onUpdateFileSuccess store the ID front or back. Submission builds a HeatingCertify from the
 * form and the two uploaded paths. Work goes out through mPresenter (heatingApplyStatus,
 * uploadImg, heatingApply) and comes back through the IHeatingView callbacks; status, idFace and
 * the two upload fields are the state these steps share.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.entity.HeatingApplyHistory;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.image.utils.PictureUtil;
import com.calderio.qjcode.json.HeatingCertify;
import com.calderio.qjcode.ui.iview.IHeatingView;
import com.calderio.qjcode.ui.mine.CardSettingActivity;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.HeatingStatusModel;
import com.calderio.qjcode.ui.model.ReminderModel;
import com.calderio.qjcode.ui.presenter.HeatingPresenter;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.List;

/**
 * 职责:采暖认定
 */
public class HeatingCertificationActivity extends BaseBusinessActivity<HeatingPresenter> implements IHeatingView {

    /**
     * Card number text: both the status request and the submitted HeatingCertify read it, so
     * setData must run before either.
     */
    @BindView(R.id.tv_common_card_num)
    TextView tvCommonCardNum;
    @BindView(R.id.img_heat_takephoto_l)
    ImageView imgHeatTakephotoL;
    @BindView(R.id.img_heat_takephoto_r)
    ImageView imgHeatTakephotoR;
    @BindView(R.id.tv_heat_takephoto_l)
    TextView tvHeatTakephotoL;
    @BindView(R.id.tv_heat_takephoto_r)
    TextView tvHeatTakephotoR;
    @BindView(R.id.st_common_card_name)
    SuperTextView stCommonCardName;
    @BindView(R.id.st_common_card_address)
    SuperTextView stCommonCardAddress;
    @BindView(R.id.tv_heat_status)
    TextView tvHeatStatus;

    /**
     * Status panel: onError hides it when the server answers with code 600.
     */
    @BindView(R.id.ll_heat_status)
    LinearLayout llStatus;
    //证件号
    @BindView(R.id.et_heat_idnum)
    EditText etHeatIdnum;
    //联系人姓名
    @BindView(R.id.et_heat_name)
    EditText etHeatName;
    //联系人地址
    @BindView(R.id.et_heat_ad)
    EditText etHeatAd;
    //联系人电话
    @BindView(R.id.et_heat_phone)
    EditText etHeatPhone;
    //联系人地址
    @BindView(R.id.et_heat_address)
    EditText etHeatAddress;

    @BindView(R.id.tv_heating_reminder)
    TextView tvHeatingReminder;
    @BindView(R.id.tv_heating_reminder_title)
    TextView title;
    String tip = "";
    @BindView(R.id.ckSelect)
    CheckBox ckSelect;
    /**
     * Agreement panel: while it is visible, submit is refused unless ckSelect is checked.
     */
    @BindView(R.id.layoutXY)
    LinearLayout layoutXY;


    //身份证正面
    private String upLoadPositive = "";
    //身份证背面
    private String upLoadReversee = "";
    //下面的两个图片路劲
    private String heatPhotoLocalPathL, heatPhotoLocalPathR;
    //全局的图片位置 方便存储（1正面 2反面）
    private int idFace = 1;

    /**
     * Application status of the shown card: -1 after a card change, and 1, 2 or 3 blocks both
     * photo taking and submission.
     */
    private int status = -1;


    @Override
    public void getSerType() {
        super.getSerType();
    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "采暖认定");
    }

    @Override
    protected HeatingPresenter createPresenter() {
        return new HeatingPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();

        // The stored "user_name" is used as the default phone number only if it is not blank after
        // trimming; otherwise the field is cleared.
        if (!StringUtils.isTrimEmpty(PreferencesUtil.getString("user_name")))
            etHeatPhone.setText(PreferencesUtil.getString("user_name"));
        else
            etHeatPhone.setText("");

        // These rows stay hidden, but setData still fills them, and submit reads the card name
        // from stCommonCardName.
        stCommonCardName.setVisibility(View.GONE);
        stCommonCardAddress.setVisibility(View.GONE);

        //默认设置燃气数据
        setData(tvCommonCardNum, stCommonCardName, stCommonCardAddress, GlobalConfig.GAS_CARD);
        // The toolbar's right title opens the application history without closing this screen.
        titleToolbar.setRightTitleText("历史记录");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this, R.color.text_theme_orange));
        titleToolbar.setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HeatingCertificationActivity.this, HeatingHistoryActivity.class));
            }
        });
    }


    @Override
    public void heatingApplyHistory(List<HeatingApplyHistory> list) {
        // Any history entry sends the user to the history list and closes this form; an empty list
        // leaves the form open.
        if (list.size() > 0) {
            startActivity(new Intent(HeatingCertificationActivity.this, HeatingHistoryActivity.class));
            this.finish();
        }
    }

    //给用户的修改的卡数据赋值
    private void setData(TextView one, SuperTextView two, SuperTextView three, CardModel card) {
        // A null or empty card clears every field. Otherwise consName and consAddr fill both the
        // editable contact fields and the hidden display rows, so the user can still edit the
        // contact values.
        if (ObjectUtils.isEmpty(card)) {
            etHeatName.setText("");
            etHeatAd.setText("");
            one.setText("");
            two.setRightString("");
            three.setRightString("");
        } else {
            etHeatName.setText(card.getConsName());
            etHeatAd.setText(card.getConsAddr());

            one.setText(card.getConsNo());
            two.setRightString(card.getConsName());
            three.setRightString(card.getConsAddr());
        }
    }

    @Override
    public void takeSuccess(TResult successResult) {
        // Runs on the UI thread. For each image, a stamped copy is saved as the local preview for
        // the current idFace, while the compressed original (not the stamped copy) is what gets
        // uploaded with the same idFace. If several images arrive, the last one's path wins as the
        // preview, but each image is uploaded.
        runOnUiThread(() -> {
            List<TImage> images = successResult.getImages();
            //调用通用方法 保存带有印章的图片 将形参保存的路径 赋值给此变量

            for (TImage image : images) {
                // saveImgByrubberstamp returns a File, and only its absolute path is kept for the
                // preview in onUpdateFileSuccess.
                String imgUrl = PictureUtil.saveImgByrubberstamp(this, image.getCompressPath()).getAbsolutePath();
                if (idFace == 1)
                    heatPhotoLocalPathL = imgUrl;
                else
                    heatPhotoLocalPathR = imgUrl;

                //上传文件
                mPresenter.uploadImg(image.getCompressPath(), idFace);

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. The request code is not checked, so any OK result that
        // carries a "card" extra is handled here.
        if (resultCode != RESULT_OK) return;
        // status is reset before the new card's status request so that the previous card's status
        // no longer blocks photos or submission.
        if (data != null) {
            //修改状态判断
            status = -1;
            CardModel card = data.getParcelableExtra("card");
            if (card != null) {
                //修改燃气数据
                setData(tvCommonCardNum, stCommonCardName, stCommonCardAddress, card);

                //请求下状态
                mPresenter.heatingApplyStatus(tvCommonCardNum.getText().toString());
            }
        }
    }

    @Override
    public void initData() {
        // Asks for the status of the card number that initView already placed in tvCommonCardNum.
        super.initData();
        //请求下状态
        mPresenter.heatingApplyStatus(tvCommonCardNum.getText().toString());
    }

    @Override
    public void changUi(CardModel cardModel) {
        // Refills the form from GlobalConfig.GAS_CARD, not from the cardModel argument, and then
        // asks for that card's status again.
        super.changUi(cardModel);
        //默认设置燃气数据
        setData(tvCommonCardNum, stCommonCardName, stCommonCardAddress, GlobalConfig.GAS_CARD);
        //请求下状态
        mPresenter.heatingApplyStatus(tvCommonCardNum.getText().toString());
    }

    @OnClick({R.id.tv_common_card_switch, R.id.rl_heat_takephoto_l, R.id.rl_heat_takephoto_r, R.id.tvNoticeName, R.id.btn_common_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_common_card_switch:
                //选择切换燃气卡
                Intent intent = new Intent(HeatingCertificationActivity.this, CardSettingActivity.class);
                // isSwitch marks the card screen as a picker; the chosen card comes back through
                // onActivityResult.
                intent.putExtra("isSwitch", true);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_heat_takephoto_l:
                // Once an application exists (status 1 to 3), taps on the photo areas do nothing.
                if (status == 1 || status == 2 || status == 3) {
                } else {
                    //标注身份证正反面
                    idFace = 1;
                    showPhotoDialog(1);
                }
                break;
            case R.id.rl_heat_takephoto_r:
                //身份证反面
                if (status == 1 || status == 2 || status == 3) {
                } else {
                    idFace = 2;
                    showPhotoDialog(1);
                }

                break;
            case R.id.btn_common_submit:
                // The agreement check runs first and applies only while layoutXY is visible.
                if (!ckSelect.isChecked() && layoutXY.getVisibility() == View.VISIBLE) {
                    ToastBuilder.showWarnTip(this, "请先阅读须知！");
                    return;
                }
                //提交
                if (status == 1 || status == 2 || status == 3) {
                    ToastBuilder.showShortWarning("已经申请，请勿重复提交");
                } else {
                    // Only name, phone and etHeatAd are required; etHeatIdnum and etHeatAddress
                    // are neither checked nor sent.
                    if (TextUtils.isEmpty(etHeatName.getText().toString()) || //姓名
                            TextUtils.isEmpty(etHeatPhone.getText().toString()) || //手机号
                            TextUtils.isEmpty(etHeatAd.getText().toString()) //联系地址
                    ) {
                        ToastBuilder.showShortWarning("请完善信息!");
                        return;
                    }

                    // Both server paths come only from onUpdateFileSuccess, so a photo that is
                    // previewed but not yet uploaded still blocks submission.
                    if (TextUtils.isEmpty(upLoadPositive) || TextUtils.isEmpty(upLoadReversee)) {
                        ToastBuilder.showShortWarning("请完善照片信息!");
                        return;
                    }

                    HeatingCertify heatingCertify = new HeatingCertify();
                    heatingCertify.setCardNum(tvCommonCardNum.getText().toString());//编号
                    // The account name is taken from the hidden row that setData filled, not from
                    // the editable name field.
                    heatingCertify.setCardName(stCommonCardName.getRightString());//户名

                    heatingCertify.setLinkName(etHeatName.getText().toString());//姓名
                    heatingCertify.setLinkMobile(etHeatPhone.getText().toString()); //手机号
                    heatingCertify.setLinkAddress(etHeatAd.getText().toString()); //联系地址

                    heatingCertify.setIdentifyUrl1(upLoadPositive);//身份证正面
                    heatingCertify.setIdentifyUrl2(upLoadReversee);//身份证反面

                    // A successful apply arrives in onSuccess, which closes the screen.
                    mPresenter.heatingApply(heatingCertify);
                }
                break;
            // If warmBean is null, the notice page shows the placeholder text "暂无" under the
            // default title.
            case R.id.tvNoticeName:
                //用户须知
                startActivity(new Intent(this, ShowWebTxtActivity.class).putExtra("content_data", warmBean == null ? "暂无" : warmBean.getInfo()).putExtra("title", warmBean == null ? "用户须知" : warmBean.getTitle()));
                break;
        }
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showProgress(String s) {
        showLoading(s);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {
        // Code 600 means the card has no heating application, so the status reads "无状态" and its
        // panel is hidden. Every error, of any kind, then calls RetorfitUtils.getBusyToken.
        if (e instanceof ExceptionHandle.ResponeThrowable) {
            if (String.valueOf(((ExceptionHandle.ResponeThrowable) e).code).equals("600")) {
                //无采暖状态
                tvHeatStatus.setText("无状态");
                llStatus.setVisibility(View.GONE);

            }
        }
        RetorfitUtils.getBusyToken();
    }

    @Override
    public void onSuccess() {
        finish();
    }

    @Override
    public void onUpdateFileSuccess(BaseFileModel baseFileModel, int side) {
        // side repeats the idFace passed to uploadImg. Side 1 stores the front path; any other
        // value is treated as the back. The first entry of the returned data is taken as the
        // server path, and the preview uses the stamped local file.
        if (side == 1) {
            upLoadPositive = baseFileModel.getData().get(0);
            imgHeatTakephotoL.setImageURI(Uri.parse(heatPhotoLocalPathL));

        } else {
            upLoadReversee = baseFileModel.getData().get(0);
            imgHeatTakephotoR.setImageURI(Uri.parse(heatPhotoLocalPathR));

        }
    }

    @Override
    public void heatingApplyStatus(BaseModel<HeatingStatusModel> model) {


        // A successful reply with a non-null object means an application exists, so history is
        // opened; unlike heatingApplyHistory, this form stays on the back stack.
        if (model.isSuccess()) {
            if (model.getObj() != null) {
                startActivity(new Intent(HeatingCertificationActivity.this, HeatingHistoryActivity.class));
            }
        }


    }

    @Override
    public void getReminder(ReminderModel model) {
        // A null or empty model, or blank info, leaves the reminder views as they were; otherwise
        // the info is rendered as HTML under its title.
        if (ObjectUtils.isEmpty(model)) {
            return;
        }
        if (StringUtils.isTrimEmpty(model.getInfo())) {
            return;
        }
        tip = model.getInfo();
        tvHeatingReminder.setText(Html.fromHtml(model.getInfo()));
        title.setText(model.getTitle());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_heating_certification;
    }
}
