/*
 * Self-service gas meter reading screen: it shows the last reading for the selected card, lets the
 * user photograph the meter, and submits a new reading through SelfReadCrPresenter. Picking a
 * card, whether the default one in initData, one from changUi or one returned in onActivityResult,
 * calls lastNum. The presenter answers through getLastNum, which stores readModel and fills the
 * status, date and number rows. A photo taken in takeSuccess is uploaded, and onUpdateFileSuccess
 * keeps its returned address for the submission. Submitting checks the input against readModel and
 * may ask for confirmation. onSuccess then opens the history list, either directly or after an
 * arrearage query.
 */
package com.calderio.qjcode.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.interfaces.OnSimpleConfirmListener;
import com.calderio.qjcode.json.SelfMeter;
import com.calderio.qjcode.ui.iview.ISelfReadCrView;
import com.calderio.qjcode.ui.mine.CardSettingActivity;
import com.calderio.qjcode.ui.model.ArrearageModel;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.SelfReadModel;
import com.calderio.qjcode.ui.presenter.SelfReadCrPresenter;
import com.calderio.qjcode.ui.service.ShowWebTxtActivity;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;
import com.calderio.qjcode.zxing.CaptureActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.text.SimpleDateFormat;

public class SelfReadCrActivity extends BaseBusinessActivity<SelfReadCrPresenter> implements ISelfReadCrView {

    @BindView(R.id.tv_common_card_num)
    TextView tvCommonCardNum;
    @BindView(R.id.tv_common_card_switch)
    TextView tvCommonCardSwitch;
    @BindView(R.id.st_self_status)
    SuperTextView stSelfStatus;
    @BindView(R.id.st_self_date)
    SuperTextView stSelfDate;
    @BindView(R.id.st_self_num)
    SuperTextView stSelfNum;
    @BindView(R.id.img_self_takephoto)
    ImageView imgSelfTakephoto;
    @BindView(R.id.tv_self_takephoto)
    TextView tvSelfTakephoto;
    @BindView(R.id.rl_self_takephoto)
    RelativeLayout rlSelfTakephoto;
    @BindView(R.id.btn_common_submit)
    Button btnCommonSubmit;
    @BindView(R.id.et_self_readvalue)
    EditText etSelfReadvalue;

    /**
     * 上次拍照-路径
     */
    private String selfPhotoLocalPath;
    /**
     * 上次拍照-网络地址
     */
    private String upLoadImg = "";
    @BindView(R.id.ckSelect)
    CheckBox ckSelect;
    @BindView(R.id.layoutXY)
    LinearLayout layoutXY;
    /**
     * Last reading record, set only by getLastNum. It stays null until a card's record has loaded,
     * or when none is returned, and submitting is refused while it is empty.
     */
    SelfReadModel readModel;
    String tip="";//提示信息
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_self_read_cr;
    }

    @Override
    protected String getTitleText() {
        return "自助抄表";
    }
    public void goHistory() {
        if ("1".equals("1")) {
            startActivity(new Intent(this, ZZCBRecordListActivity.class));
        } else {
            startActivity(new Intent(this, SelfMeterRecordActivity.class));
        }
    }
    @Override
    public void initView() {
        super.initView();
        // The toolbar's right-hand action opens the reading history through goHistory.
        titleToolbar.setRightTitleText("历史记录");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this, R.color.text_theme_orange));
        titleToolbar.setRightTitleClickListener( view -> goHistory());
    }

    @Override
    protected SelfReadCrPresenter createPresenter() {
        return new SelfReadCrPresenter(this);
    }

    @Override
    public void takeSuccess(TResult result) {

        // Posts the work to the UI thread whichever thread delivers the result. Each image starts
        // its own upload, so with several images selfPhotoLocalPath ends up as the last one's
        // path.
        runOnUiThread(() -> {
            for (TImage tImage : result.getImages()) {
                selfPhotoLocalPath = tImage.getCompressPath();
                mPresenter.uploadImg(selfPhotoLocalPath);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        //设置默认的燃气卡
        if (!StringUtils.isTrimEmpty(GlobalConfig.GAS_CARD.getConsNo())) {
            tvCommonCardNum.setText(GlobalConfig.GAS_CARD.getConsNo());
            mPresenter.lastNum(GlobalConfig.GAS_CARD.getConsNo());
        }

    }

    @Override
    public void changUi(CardModel model) {
        // Runs after a card change: it shows the new number and reloads that card's last reading.
        super.changUi(model);
        tvCommonCardNum.setText(model.getConsNo());
        mPresenter.lastNum(model.getConsNo());
    }

    @OnClick({R.id.btn_common_submit, R.id.img_self_qrscan, R.id.img_self_takephoto, R.id.rl_self_takephoto,R.id.tv_common_card_switch,R.id.tvNoticeName})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_common_card_switch:
                // Request code 1. onActivityResult reads the chosen card from the "card" extra.
                startActivityForResult(new Intent(this, CardSettingActivity.class).putExtra("isSwitch", true), 1);
                break;
            case R.id.tvNoticeName:
                // Falls back to a placeholder body and a default title when warmBean is null.
                startActivity(new Intent(this, ShowWebTxtActivity.class).
                        putExtra("content_data",warmBean==null?"暂无":warmBean.getInfo()).
                        putExtra("title", warmBean==null?"用户须知":warmBean.getTitle())
                );
                break;
            case R.id.btn_common_submit:
                // The notice checkbox must be ticked only while the agreement row is visible. A
                // hidden row skips this check.
                if(!ckSelect.isChecked()&&layoutXY.getVisibility()==View.VISIBLE){
                    ToastBuilder.showWarnTip(this, "请先阅读须知！");
                    return;
                }
                // Empty here includes null, so the check blocks submission until getLastNum has
                // stored a record.
                if (ObjectUtils.isEmpty(readModel)) {
                    ToastBuilder.showShortWarning("未获取到上次抄表记录");
                    return;
                }
                if (TextUtils.isEmpty(etSelfReadvalue.getText())) {
                    ToastBuilder.showShortWarning("读数不能为空");
                    return;
                }
                // Counts characters, including a decimal point: "123.4" (five characters) passes,
                // while "1234.5" (six) is rejected.
                if (etSelfReadvalue.getText().length() > 5) {
                    ToastBuilder.showShortWarning("读数不能超过五位");
                    return;
                }
                // Rejects text that is not a number, for example "12a", before the comparisons
                // below parse it again.
                try {
                    Double.parseDouble(etSelfReadvalue.getText().toString());
                } catch (NumberFormatException e) {
                    ToastBuilder.showShortWarning("请输入正确的读数");
                    return;
                }
                //读数小于上次读数时，请确认一下提醒
                if (Double.parseDouble(readModel.getThisNum()) > Double.parseDouble(etSelfReadvalue.getText().toString())) {
                    UIUtils.showSimpleDialog(this, "温馨提示",
                            "您填写的读数(" + etSelfReadvalue.getText().toString() + ")" +
                                    "小于上次读数(" + readModel.getThisNum() + ")," +
                                    "请确认读数是否正确?", new OnSimpleConfirmListener() {
                                @Override
                                public void onSimpleConfirm() {
                                    submitSelfMeter();
                                }
                            });
                    return;
                }

                //如果用气量大于等于100，请确认一下提醒
                if (!readModel.isMoreMeter() && (Double.parseDouble(etSelfReadvalue.getText().toString()) - Double.parseDouble(readModel.getThisNum())) >= 100) {

                    UIUtils.showSimpleDialog(this, "温馨提示",
                            "本次气量" + (Double.parseDouble(etSelfReadvalue.getText().toString()) - Double.parseDouble(readModel.getThisNum())) + "m³较大，请确认上传的气表读数是否准确? ", new OnSimpleConfirmListener() {
                                @Override
                                public void onSimpleConfirm() {
                                    submitSelfMeter();
                                }
                            });
                    return;


                }
                // Reached only when the entry is at least the previous reading and the increase is
                // under 100, or when the account is multi-meter with no decrease.
                submitSelfMeter();


                break;
            case R.id.img_self_qrscan:
                // Request code 2. onActivityResult does not tell it apart from the card picker.
                startActivityForResult(new Intent(this, CaptureActivity.class), 2);
                break;
            case R.id.rl_self_takephoto:
                // The photo area and the photo image open the same picker dialog with the same
                // argument.
                showPhotoDialog(1);
                break;
            case R.id.img_self_takephoto:
                showPhotoDialog(1);
                break;
        }
    }



    private void submitSelfMeter() {

        //开始提交自助抄表
        SelfMeter selfMeter = new SelfMeter();
        // The card number comes from the displayed text rather than GlobalConfig. upLoadImg is
        // still empty if no photo upload has succeeded.
        selfMeter.setConsNo(tvCommonCardNum.getText().toString());
        selfMeter.setMeterNumber(etSelfReadvalue.getText().toString());
        selfMeter.setMeterPhoto1(upLoadImg);
        mPresenter.selfMeter(selfMeter);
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
    public void onError(Exception e) {
        // Hides the loading indicator and calls RetorfitUtils.getBusyToken. The exception is not
        // shown to the user.
        dismissLoading();
        RetorfitUtils.getBusyToken();
    }

    @Override
    public void onSuccess() {


        // A multi-meter account goes straight to history. Otherwise the arrearage query uses
        // GlobalConfig's card, which may differ from the displayed one, and getArrearage then
        // opens history. Both paths end by finishing this screen.
        if(readModel.isMoreMeter()){
            goHistory();
            finish();
        }else{
            mPresenter.arrearage(GlobalConfig.GAS_CARD.getConsNo());
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK is ignored. requestCode is not checked, so results from both
        // the card picker and the scanner are read through the "card" extra.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data != null) {
            CardModel item = data.getParcelableExtra("card");
            if (ObjectUtils.isNotEmpty(item)) {
                tvCommonCardNum.setText(item.getConsNo());

                mPresenter.lastNum(item.getConsNo());
            }
        }
    }


    @Override
    public void getLastNum(SelfReadModel model) {
        this.readModel = model;
        // A null record means there is no previous reading, and all three rows show "无".
        if (model == null) {
            stSelfStatus.setRightString("无");
            stSelfDate.setRightString("无");
            stSelfNum.setRightString("无");
        } else {
            // Only status codes 0 to 3 and 5 set the status text. Any other code, such as 4,
            // leaves the previous text in place.
            switch (model.getStatus()) {
                case 0:
                    stSelfStatus.setRightString("未申请");
                    break;
                case 1:
                    stSelfStatus.setRightString("已申请");
                    break;
                case 2:
                    stSelfStatus.setRightString("已受理");
                    break;
                case 3:
                    stSelfStatus.setRightString("完成");
                    break;
                case 5:
                    stSelfStatus.setRightString("取消");
                    break;
            }
            // Parses the date string with TimeUtils' default pattern, then shows only the year,
            // month and day.
            stSelfDate.setRightString(TimeUtils.millis2String(TimeUtils.string2Millis(model.getLastMrDate()), new SimpleDateFormat("yyyy-MM-dd")));
            stSelfNum.setRightString(model.getThisNum() + "m³");
        }

    }

    @Override
    public void onUpdateFileSuccess(BaseFileModel model) {
        // Keeps the first address in the response's data list for submitSelfMeter. The preview
        // shows the local file, and the prompt text is hidden.
        upLoadImg = model.getData().get(0);
        tvSelfTakephoto.setVisibility(View.GONE);
        imgSelfTakephoto.setImageURI(Uri.parse(selfPhotoLocalPath));
    }

    @Override
    public void getArrearage(BaseModel<ArrearageModel> model) {
        // The arrearage data is not read here. The callback only moves on to history and closes
        // this screen.
        goHistory();
        finish();
    }

}
