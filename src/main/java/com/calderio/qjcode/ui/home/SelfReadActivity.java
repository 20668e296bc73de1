/*
 * Lets a gas customer submit a self-read meter value with a photo. initData asks SelfReadPresenter
 * for the previous reading and the usage bounds, and the presenter answers through getLastNum and
 * rulemeter, which fill readModel, max and min. While the user types, the difference from the last
 * reading is shown live, and the estimate button asks the presenter for a price. Submitting
 * validates the input and uploads the photo; onUpdateFileSuccess then sends the reading with the
 * isAi flag, and selfMeter closes the screen, prompts for payment or shows a valve password.
 * readModel, isAi and isMore are set by callbacks and read by the click handler.
 */
package com.calderio.qjcode.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.image.utils.PictureUtil;
import com.calderio.qjcode.json.ConNoBean;
import com.calderio.qjcode.json.SelfMeter;
import com.calderio.qjcode.ui.iview.ISelfReadView;
import com.calderio.qjcode.ui.mine.CardSettingActivity;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.EstimatePrice;
import com.calderio.qjcode.ui.model.ICCustomerModel;
import com.calderio.qjcode.ui.model.MeterReadModel;
import com.calderio.qjcode.ui.model.PswMeterModel;
import com.calderio.qjcode.ui.model.PswMeterTimeModel;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.ui.model.RulemeterModel;
import com.calderio.qjcode.ui.model.SelfReadModel;
import com.calderio.qjcode.ui.presenter.SelfReadPresenter;
import com.calderio.qjcode.ui.service.ShowWebTxtActivity;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.TransformUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.calderio.qjcode.zxing.CaptureActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class SelfReadActivity extends BaseBusinessActivity<SelfReadPresenter> implements ISelfReadView {


    @BindView(R.id.rl_self_takephoto)
    RelativeLayout rlSelfTakephoto;
    @BindView(R.id.tv_self_takephoto)
    TextView tvSelfTakephoto;
    @BindView(R.id.img_self_takephoto)
    ImageView imgSelfTakephoto;
    @BindView(R.id.btn_common_submit)
    Button btnCommonSubmit;

    @BindView(R.id.tv_common_card_num)
    TextView tvCommonCardNum;
    @BindView(R.id.tv_common_card_switch)
    TextView tvCommonCardSwitch;
    @BindView(R.id.ll_self_content)
    LinearLayout content;
    @BindView(R.id.st_self_date)
    SuperTextView stSelfDate;
    @BindView(R.id.st_self_num)
    SuperTextView stSelfNum;
    @BindView(R.id.st_self_status)
    SuperTextView stSelfStatus;
    @BindView(R.id.et_self_readvalue)
    EditText etSelfReadvalue;
    @BindView(R.id.et_self_this_gas)
    TextView tvSelfThisGas;
    @BindView(R.id.tv_self_estimate)
    TextView tvSelfEstimate;


    @BindView(R.id.ll_self_this_gas)
    LinearLayout thisGas;//本次用气
    @BindView(R.id.ll_self_count)
    LinearLayout selfCount;//估算用气量按钮
    /**
     * Absolute path of the stamped photo from takeSuccess. Submit refuses to go on while it is
     * blank, and this is the file handed to uploadImg.
     */
    private String selfPhotoLocalPath;

    /**
     * Previous reading from getLastNum. It stays null until the presenter answers, or when no card
     * number is set, which blocks submit, the estimate and the live usage text.
     */
    SelfReadModel readModel;
    @BindView(R.id.layoutXY)
    LinearLayout layoutXY;
    @BindView(R.id.ckSelect)
    CheckBox ckSelect;


    /**
     * Opens the reading record list. It is used by the toolbar's right title and after a
     * successful plain submit.
     */
    public void goHistory() {
        if ("1".equals("1")) {
            startActivity(new Intent(this, ZZCBRecordListActivity.class));
        } else {
            startActivity(new Intent(this, SelfMeterRecordActivity.class));
        }

    }

    @Override
    public void getSerType(){
        super.getSerType();
    }
    /**
     * Usage bounds from the first type-1 rule in rulemeter. Both stay 0 if no such rule arrives,
     * so any positive usage then triggers the confirmation dialog on submit.
     */
    private int max;
    private int min;
    @Override
    public void initView() {
        super.initView();
        titleToolbar.setRightTitleText("历史记录(华油)");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this, R.color.text_theme_orange));
        titleToolbar.setRightTitleClickListener(view -> goHistory());

        // The caller can hide the card switch so the card number cannot be changed here; the
        // default of false keeps it visible.
        boolean isNotChange = getIntent().getBooleanExtra("isNotChange", false);
        tvCommonCardSwitch.setVisibility(isNotChange ? View.GONE : View.VISIBLE);

        // Each matching child resource code under APP_1003 makes its row visible. Codes not listed
        // are ignored, and nothing here hides a row.
        List<ResourceModel> resList = TransUtils.getResAllChildren("APP_1003");
        for (int i = 0; i < resList.size(); i++) {
            String resCode = resList.get(i).getResCode();
            switch (resCode) {
                case "APP_1115":
                    thisGas.setVisibility(View.VISIBLE);
                    break;
                case "GAS_YM":
                    selfCount.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    @Override
    public void initData() {
        super.initData();
        // Without a card number nothing is requested, so readModel stays null and submit and
        // estimate stop at their missing-last-reading warning.
        if (StringUtils.isTrimEmpty(GlobalConfig.GAS_CARD.getConsNo())) {
            return;
        }
        tvCommonCardNum.setText(GlobalConfig.GAS_CARD.getConsNo());
        // The two requests are independent; their results arrive through getLastNum and rulemeter.
        mPresenter.lastNum(GlobalConfig.GAS_CARD.getConsNo());
        mPresenter.rulemeter();

    }

    @Override
    public void initListener() {
        super.initListener();
        etSelfReadvalue.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Before the last reading arrives, the usage text is left untouched.
                if (ObjectUtils.isEmpty(readModel)) {
                    return;
                }
                // A blank last reading counts as 0. Example: a last reading of 120 and an input of
                // 135.5 show 15.5, and clearing the field clears the usage text.
                String lastNum = StringUtils.isTrimEmpty(readModel.getLastMrNum()) ? "0" : readModel.getLastMrNum();
                if (TextUtils.isEmpty(s)) {
                    tvSelfThisGas.setText("");
                } else {
                    tvSelfThisGas.setText(Double.parseDouble(s.toString()) - Double.parseDouble(lastNum) + "");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    protected SelfReadPresenter createPresenter() {
        return new SelfReadPresenter(this);
    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "自助抄表");
    }

    @Override
    public void takeSuccess(TResult result) {
        // Photo results are applied on the UI thread because they update views.
        runOnUiThread(() -> {
            for (TImage image : result.getImages()) {
                // Each image is copied with a stamp, and the path is overwritten for each image,
                // so with several images the last one is the one uploaded.
                File file = PictureUtil.saveImgByrubberstamp(SelfReadActivity.this, image.getCompressPath());
                selfPhotoLocalPath = file.getAbsolutePath();
                imgSelfTakephoto.setImageURI(Uri.parse(selfPhotoLocalPath));
                tvSelfTakephoto.setVisibility(View.GONE);
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from the card switch carries a CardModel under "card". The new number is shown,
        // the customer type is checked, and the last reading is requested again for
        // GlobalConfig.GAS_CARD.
        if (resultCode == RESULT_OK ) {
            if(data!=null){
                CardModel cardModel = data.getParcelableExtra("card");
                if (ObjectUtils.isNotEmpty(cardModel)) {
                    tvCommonCardNum.setText(cardModel.getConsNo());
                    RetorfitUtils.getType(this, cardModel.getConsNo(), icCustomerModel -> {
                        // An IC customer cannot use this screen, so it closes.
                        if (icCustomerModel.isIcCustomer()) {
                            finish();
                        }
                    },true,3);
                    mPresenter.lastNum(GlobalConfig.GAS_CARD.getConsNo());
                }
            }

        }
    }

    /**
     * Set from getIsPwd after each last-reading load and passed to selfMeter on submit. It stays
     * false while that request is pending or after it fails.
     */
    private boolean isAi;//是否为密码表
    /**
     * Blocks submit for multi-meter accounts; it is recomputed on every getLastNum.
     */
    private boolean isMore = false;

    @OnClick({R.id.rl_self_takephoto, R.id.img_self_takephoto, R.id.btn_common_submit, R.id.tv_common_card_switch, R.id.tv_self_count, R.id.tvNoticeName, R.id.img_self_qrscan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_self_takephoto: //添加照片
            case R.id.img_self_takephoto: //添加照片
                showPhotoDialog(1);
                break;
            case R.id.tv_common_card_switch: //切换卡号
                startActivityForResult(new Intent(this, CardSettingActivity.class).putExtra("isSwitch", true), 1);
                break;
            case R.id.btn_common_submit:  //提交
                // The checks run in order, and the first failure stops submit with a warning:
                // multi-meter account, notice not accepted (only while the notice row is visible),
                // missing last reading, empty input, input below the last reading, missing photo.
                if (isMore) {
                    ToastBuilder.showWarnTip(this, "该功能不支持一户多表账户使用");
                    return;
                }
                if (!ckSelect.isChecked() && layoutXY.getVisibility() == View.VISIBLE) {
                    ToastBuilder.showWarnTip(this, "请先阅读须知！");
                    return;
                }

                if (ObjectUtils.isEmpty(readModel)) {
                    ToastBuilder.showShortWarning("未获取到上次读数");
                    return;
                }
                if (StringUtils.isTrimEmpty(etSelfReadvalue.getText().toString())) {
                    ToastBuilder.showShortWarning("请输入正确读数");
                    return;
                }
                // A null last number counts as 0 in this comparison.
                if (Double.parseDouble(etSelfReadvalue.getText().toString()) < Double.parseDouble(readModel.getLastNum() == null ? "0" : readModel.getLastNum())) {
                    ToastBuilder.showShortWarning("本次读数不能小于上次读数");
                    return;
                }
                if (StringUtils.isTrimEmpty(selfPhotoLocalPath)) {
                    ToastBuilder.showShortWarning("请您添加照片");
                    return;
                }
                // Usage is measured from the last meter-read number. Example: with max 50 and min
                // 0, a last reading of 100 and an input of 160 give 60, which is above max, so the
                // user must confirm before the photo is uploaded.
                double lastMrNum = StringUtils.isTrimEmpty(readModel.getLastMrNum()) ? 0 : Double.parseDouble(readModel.getLastMrNum());
                double currentNum = Double.parseDouble(etSelfReadvalue.getText().toString()) - lastMrNum;

                if (currentNum > max||currentNum<min) {
                    UIUtils.showXPopupDef(this, "温馨提示", "您本次用气量" + currentNum + "m³,确认是否准确？", () -> {
                        // The upload is the first step of submitting; onUpdateFileSuccess
                        // continues it.
                        mPresenter.uploadImg(selfPhotoLocalPath);
                    });
                } else {
                    mPresenter.uploadImg(selfPhotoLocalPath);
                }

                break;
            case R.id.tv_self_count://根据读数估算用气量
                if (ObjectUtils.isEmpty(readModel)) {
                    ToastBuilder.showShortWarning("未获取到上次读数");
                    return;
                }
                // Unlike submit, the estimate requires a non-blank last meter-read number and
                // compares the input against that number.
                if (StringUtils.isTrimEmpty(readModel.getLastMrNum())) {
                    ToastBuilder.showShortWarning("未获取到上次读数");
                    return;
                }
                if (StringUtils.isTrimEmpty(etSelfReadvalue.getText().toString())) {
                    ToastBuilder.showShortWarning("请输入正确读数");
                    return;
                }
                if (Double.parseDouble(etSelfReadvalue.getText().toString()) < Double.parseDouble(readModel.getLastMrNum())) {
                    ToastBuilder.showShortWarning("本次读数不能小于上次读数");
                    return;
                }
                mPresenter.getEstimatePrice(GlobalConfig.GAS_CARD.getConsNo(), etSelfReadvalue.getText().toString());
                break;
            case R.id.img_self_qrscan: //二维码扫描
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.tvNoticeName:
                Intent intent1 = new Intent(this, ShowWebTxtActivity.class);
                // Without the notice bean, placeholder text and a default title are shown.
                intent1.putExtra("content_data", warmBean == null ? "暂无" : warmBean.getInfo());
                intent1.putExtra("title", warmBean == null ? "用户须知" : warmBean.getTitle());
                startActivity(intent1);

                break;

        }
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showProgress(String info) {
        showLoading(info);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    /**
     * Presenter failures only close the loading dialog and call RetorfitUtils.getBusyToken; no
     * message is shown here.
     */
    @Override
    public void onError(Exception msg) {
        dismissLoading();
        RetorfitUtils.getBusyToken();

    }

    @Override
    public void onSuccess() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getLastNum(SelfReadModel model) {
        // Assigned before the null check, so a null result also clears readModel and isMore, and
        // submit then reports a missing last reading.
        readModel = model;
        isMore = model != null && model.isMoreMeter();
        if (model == null) {
            stSelfStatus.setRightString("无");
            stSelfDate.setRightString("无");
            stSelfNum.setRightString("无");
            return;
        }
        stSelfDate.setRightString(model.getLastMrDate());
        // A blank last number is shown as 0 m³.
        stSelfNum.setRightString((StringUtils.isTrimEmpty(model.getLastMrNum()) ? "0" : model.getLastMrNum()) + "m³");

        ConNoBean consNo = new ConNoBean();
        consNo.setConsNo(GlobalConfig.GAS_CARD.getConsNo());
        // Whether the meter is a password meter is fetched separately after each last reading.
        // isAi is true only for a successful response whose ispwdMeter equals 1.
        RetrofitManager.getApiService().getIsPwd(consNo).compose(TransformUtils.defaultSchedulers()).subscribe(new BaseSubscriber<BaseModel<PswMeterModel>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                SelfReadActivity.this.hideProgress();
                SelfReadActivity.this.baseOnFailure(throwable);
            }

            @Override
            public void onResult(BaseModel<PswMeterModel> model) {
                SelfReadActivity.this.hideProgress();
                isAi = model.isSuccess() && model.getObj().getIspwdMeter() == 1;
            }

        });
    }

    @Override
    public void rulemeter(BaseModel<List<RulemeterModel>> modelList) {
        // Only the first rule with type 1 is used. An unsuccessful or empty list keeps the
        // previous bounds.
        if (modelList.isSuccess()&&modelList.getObj().size()>0){
              Iterator<RulemeterModel> ite = modelList.getObj().iterator();
              while (ite.hasNext()){
                  RulemeterModel temp = ite.next();
                  if (temp.getType()==1){
                    max = temp.getMax();
                    min = temp.getMin();
                    break;
                  }
              }

        }
    }

    @Override
    public void selfMeter(BaseModel<MeterReadModel> model, boolean isHis) {
        if (model.isSuccess()) {
            // For the isHis result, zero gas and late fees mean no arrears, so a new valve
            // password is requested. Otherwise the user is asked to go and pay, and the screen
            // closes whichever answer is chosen.
            if (isHis) {
                if (ObjectUtils.isNotEmpty(model.getObj()) && "0".equals(model.getObj().getGasFee()) && "0".equals(model.getObj().getLateFee())) {
                    mPresenter.resetTimeCode(GlobalConfig.GAS_CARD.getConsNo());
                } else {
                    UIUtils.showXPopupDef(this, "提示", "您当前已欠费，是否跳转交费界面?", () -> {
                        startActivity(new Intent(this, GasPaymentActivity.class));
                        finish();
                    }, this::finish);
                }
            } else {
                // A plain submit success shows the server message, opens the history list and
                // closes the screen.
                ToastBuilder.showShort(model.getMsg());
                goHistory();
                finish();
            }
        } else {
            ToastBuilder.showShortWarning(model.getMsg());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getEstimatePrice(EstimatePrice model) {
        tvSelfEstimate.setText("试算结果：您本次预估燃气费" + model.getGasFee() + "元");
    }

    @Override
    public void getICCustomer(ICCustomerModel model) {
        // Multi-meter accounts get a dialog that closes the screen; other accounts reload the last
        // reading.
        if (model.isMulMeterCustomer()) {
            UIUtils.showSimpleNoCanleDialog(this, "提示", "该功能不支持一户多表账户使用", this::finish);
            return;
        }
        mPresenter.lastNum(GlobalConfig.GAS_CARD.getConsNo());
    }

    @Override
    public void resetTimeCode(PswMeterTimeModel model) {
        // A blank password closes the screen at once. Otherwise the password and the reading
        // period are shown, and the screen closes when the dialog is confirmed.
        if (StringUtils.isTrimEmpty(model.getPwd())) {
            finish();
        } else {
            UIUtils.showSimpleNoCanleDialog(this, "提示", "开阀密码：" + model.getPwd() + "，请至表上按键输入;\n\n抄表周期：：" + model.getPeriodStartTime() + "至" + model.getPeriodEndTime(), this::finish);
        }

    }


    @Override
    public void onUpdateFileSuccess(BaseFileModel fileModel) {
        // This is the second submit step. The reading is sent with the first uploaded file path as
        // the photo and with the card number currently shown on screen. readModel is non-null here
        // because submit checked it before uploading.
        SelfMeter selfMeter = new SelfMeter();
        selfMeter.setConsNo(tvCommonCardNum.getText().toString());
        selfMeter.setMeterNumber(etSelfReadvalue.getText().toString());
        selfMeter.setMeterNo(readModel.getGmCode());
        selfMeter.setMeterPhoto1((String) fileModel.getData().get(0));
        mPresenter.selfMeter(selfMeter, isAi);

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_self_read;
    }
}
