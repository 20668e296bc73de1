/*
 * Runs a self-service meter reading screen: it shows the current account's previous reading,
 * accepts a typed new reading and a photo, and submits both through SelfReadHyPresenter. initData
 * asks the presenter for the last reading and the usage rules. Those answers return through
 * getLastNum, which also queries whether the meter is a password meter and stores the result in
 * isAi, and through rulemeter, which stores max and min. Submitting validates the input and
 * uploads the photo; onUpdateFileSuccess then sends the reading, and selfMeter decides whether to
 * finish, prompt for payment or fetch a valve password. readModel, selfPhotoLocalPath, max, min
 * and isAi are the state these callbacks share.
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
import com.calderio.qjcode.ui.presenter.SelfReadHyPresenter;
import com.calderio.qjcode.utils.TakePhotoHelper;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.TransformUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.calderio.qjcode.zxing.CaptureActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.List;

public class SelfReadHyActivity extends BaseBusinessActivity<SelfReadHyPresenter> implements ISelfReadView {


    @BindView(R.id.tv_common_card_num)
    TextView tvCommonCardNum;
    /**
     * Although bound to et_self_this_gas, this view is only written by the text watcher, which
     * shows this period's usage in it.
     */
    @BindView(R.id.et_self_this_gas)
    TextView tvSelfThisGas;
    @BindView(R.id.tv_common_card_switch)
    TextView tvCommonCardSwitch;
    @BindView(R.id.st_self_status)
    SuperTextView stSelfStatus;
    @BindView(R.id.st_self_date)
    SuperTextView stSelfDate;
    @BindView(R.id.st_self_num)
    SuperTextView stSelfNum;
    @BindView(R.id.et_self_readvalue)
    EditText etSelfReadvalue;
    @BindView(R.id.img_self_takephoto)
    ImageView imgSelfTakephoto;
    @BindView(R.id.tv_self_takephoto)
    TextView tvSelfTakephoto;
    @BindView(R.id.rl_self_takephoto)
    RelativeLayout rlSelfTakephoto;
    @BindView(R.id.tv_self_estimate)
    TextView tvSelfEstimate;

    /**
     * Path of the stamped photo saved in takeSuccess. Submit refuses to proceed while it is blank,
     * and it is the file passed to uploadImg.
     */
    private String selfPhotoLocalPath;
    /**
     * The previous reading delivered to getLastNum. It stays null until the presenter answers, or
     * when there is no record. While it is empty, the text watcher, the estimate and the submit
     * all stop early.
     */
    SelfReadModel readModel;
    @BindView(R.id.ll_self_content)
    LinearLayout content;
    @BindView(R.id.ll_self_this_gas)
    LinearLayout thisGas;
    @BindView(R.id.ll_self_count)
    LinearLayout selfCount;
    /**
     * Usage bounds taken from the first type-1 rule in rulemeter. Both stay 0 if no such rule
     * arrives, so any positive usage then exceeds max and raises the confirm dialog.
     */
    private int max;
    private int min;
    /**
     * Whether the meter is a password meter, set from getIsPwd in getLastNum. It is false before
     * any reply, and it is passed to selfMeter to choose how the result is handled.
     */
    private boolean isAi;

    @Override
    public void initView() {
        super.initView();

        //自助抄表记录
        titleToolbar.setRightTitleText("历史记录");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this, R.color.text_theme_orange));
        titleToolbar.setRightTitleClickListener(view -> {
            goHistory();
        });

        // A caller can hide the switch-account link by passing the isNotChange extra; the default
        // of false keeps the link visible.
        boolean isNotChange = getIntent().getBooleanExtra("isNotChange", false);
        tvCommonCardSwitch.setVisibility(isNotChange ? View.GONE : View.VISIBLE);


        // Fetches the page's resource configuration. The current-usage row and the
        // trial-calculation row are made visible here only when their child codes appear under
        // SELF_MODULE_METER_READ. A failed, null or empty answer leaves both rows as the layout
        // set them.
        RetorfitUtils.getResource(this, true, "SELF_METER_READ_PAGE", model -> {
            if (!model.isSuccess()) return;
            if (ObjectUtils.isEmpty(model.getObj())) {
                return;
            }
            if (model.getObj().isEmpty()) return;
            for (ResourceModel resourceModel : model.getObj()) {
                if ("SELF_MODULE_METER_READ".equals(resourceModel.getResCode())) {
                    for (ResourceModel child : resourceModel.getResChildren()) {
                        if ("ATTRI_CUR_USE".equals(child.getResCode())) {
                            thisGas.setVisibility(View.VISIBLE);
                        }
                        if ("ATTRI_TRY_FEE".equals(child.getResCode())) {
                            selfCount.setVisibility(View.VISIBLE);
                        }
                    }
                    // Only the first module with the matching code is scanned; later entries with
                    // the same code are ignored.
                    break;
                }
            }

        });

    }

    @Override
    public void initData() {
        super.initData();
        // Without a card that has a non-blank account number, the last reading is not requested,
        // so readModel stays null and both the estimate and the submit warn. The usage rule is
        // fetched in either case.
        if (GlobalConfig.GAS_CARD != null && !StringUtils.isTrimEmpty(GlobalConfig.GAS_CARD.getConsNo())) {
            tvCommonCardNum.setText(GlobalConfig.GAS_CARD.getConsNo());
            mPresenter.lastNum(GlobalConfig.GAS_CARD.getConsNo());
        }

        mPresenter.rulemeter();

    }


    @Override
    public void initListener() {
        super.initListener();
        etSelfReadvalue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                //如果上次读数为null,则不执行
                if (ObjectUtils.isEmpty(readModel)) return;
                // Shows the difference between the typed reading and the last one: typed 125.5
                // with a last reading of 120 shows 5.5. Blank input, a blank last reading or
                // non-numeric text clears the field instead.
                if (TextUtils.isEmpty(s) || StringUtils.isTrimEmpty(readModel.getLastNum())) {
                    tvSelfThisGas.setText("");
                } else {
                    try {
                        Double thisGas = Double.parseDouble(s.toString()) - Double.parseDouble(readModel.getLastNum());
                        tvSelfThisGas.setText(thisGas + "");
                    } catch (NumberFormatException e) {
                        tvSelfThisGas.setText("");
                    }
                }
            }
        });
    }

    @Override
    protected String getTitleText() {
        return "自助抄表";
    }

    @Override
    protected SelfReadHyPresenter createPresenter() {
        return new SelfReadHyPresenter(this);
    }

    @Override
    public void onSuccess() {

    }

    /**
     * 拍照成功回调
     *
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {

        // Posted to the UI thread because the body updates views.
        runOnUiThread(() -> {
            // Each image is stamped and saved through PictureUtil. When several images arrive,
            // only the last one's path and preview remain.
            for (TImage image : result.getImages()) {
                selfPhotoLocalPath = PictureUtil.saveImgByrubberstamp(SelfReadHyActivity.this, image.getCompressPath()).getAbsolutePath();
                imgSelfTakephoto.setImageURI(Uri.parse(selfPhotoLocalPath));
                tvSelfTakephoto.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_self_read_hy;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so a result from either the card picker or the scanner is
        // acted on only when it carries a card extra.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data != null) {
            CardModel card = data.getParcelableExtra("card");
            if (ObjectUtils.isNotEmpty(card)) {
                tvCommonCardNum.setText(card.getConsNo());

                // The getType callback does nothing. The last reading is then reloaded for the
                // number held in GlobalConfig.GAS_CARD.
                RetorfitUtils.getType(this, card.getConsNo(), model -> {

                }, true, 3);
                mPresenter.lastNum(GlobalConfig.GAS_CARD.getConsNo());
            }
        }

    }

    @OnClick({R.id.tv_common_card_switch, R.id.img_self_takephoto, R.id.btn_common_submit, R.id.img_self_qrscan, R.id.rl_self_takephoto, R.id.tv_self_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_self_count://试算
                // A trial calculation needs a previous reading and a numeric new reading that is
                // no lower than it. Each failed check shows a warning and returns before the
                // presenter is called.
                if (ObjectUtils.isEmpty(readModel)) {
                    ToastBuilder.showShortWarning("未获取到上次读数");
                    return;
                } else if (StringUtils.isTrimEmpty(readModel.getLastNum())) {
                    ToastBuilder.showShortWarning("未获取到上次读数");
                    return;
                } else if (StringUtils.isTrimEmpty(etSelfReadvalue.getText().toString())) {
                    ToastBuilder.showShortWarning("请输入正确读数");
                    return;
                }
                // Parsing once up front turns non-numeric input into a warning instead of an
                // exception in the comparison below.
                try {
                    Double.parseDouble(etSelfReadvalue.getText().toString());
                } catch (NumberFormatException e) {
                    ToastBuilder.showShortWarning("请输入正确读数");
                    return;
                }
                // Compares the two readings as doubles; for example, 99.5 against a last reading
                // of 100 is rejected.
                if (Double.parseDouble(etSelfReadvalue.getText().toString()) < Double.parseDouble(readModel.getLastNum())) {
                    ToastBuilder.showShortWarning("本次读数不能小于上次读数");
                    return;
                }
                mPresenter.getEstimatePrice(GlobalConfig.GAS_CARD.getConsNo(), etSelfReadvalue.getText().toString());
                break;
            case R.id.btn_common_submit://提交
                // Submit repeats the trial-calculation checks and also requires a photo.
                if (ObjectUtils.isEmpty(readModel)) {
                    ToastBuilder.showShortWarning("未获取到上次读数");
                    return;
                } else if (StringUtils.isTrimEmpty(readModel.getLastNum())) {
                    ToastBuilder.showShortWarning("未获取到上次读数");
                    return;
                } else if (StringUtils.isTrimEmpty(etSelfReadvalue.getText().toString())) {
                    ToastBuilder.showShortWarning("请输入正确读数");
                    return;
                }
                try {
                    Double.parseDouble(etSelfReadvalue.getText().toString());
                } catch (NumberFormatException e) {
                    ToastBuilder.showShortWarning("请输入正确读数");
                    return;
                }
                if (Double.parseDouble(etSelfReadvalue.getText().toString()) < Double.parseDouble(readModel.getLastNum())) {
                    ToastBuilder.showShortWarning("本次读数不能小于上次读数");
                    return;
                }
                if (StringUtils.isTrimEmpty(selfPhotoLocalPath)) {
                    ToastBuilder.showShortWarning("请您添加照片");
                    return;
                }
                //是否走提交极值校验

                Double thisGas = Double.parseDouble(etSelfReadvalue.getText().toString()) - Double.parseDouble(readModel.getLastNum());
                // Usage outside min and max is still submitted, but only after the user confirms
                // the dialog. With min 0 and max 50, a reading 80 above the last one asks first,
                // while 30 uploads at once. Both paths start with the photo upload, and the
                // reading itself is sent from onUpdateFileSuccess.
                if (thisGas > max || thisGas < min) {
                    UIUtils.showXPopupDef(this, "温馨提示", "您本次用气量" + thisGas + "m³,确认是否准确？", () -> {
                        mPresenter.uploadImg(selfPhotoLocalPath);
                    });
                } else {
                    mPresenter.uploadImg(selfPhotoLocalPath);
                }

                break;
            case R.id.img_self_takephoto:
            case R.id.rl_self_takephoto://拍照
                // The image and its container both open the camera; the result comes back in
                // takeSuccess.
                new TakePhotoHelper().setByTake(true).onClick(getTakePhoto());
                break;
            case R.id.img_self_qrscan://二维码扫码
                startActivityForResult(new Intent(this, CaptureActivity.class), 2);
                break;
            case R.id.tv_common_card_switch://切换用户
                Intent resultIntent = new Intent(this, CardSettingActivity.class);
                // Request code 1; the chosen card comes back as the card extra read in
                // onActivityResult.
                startActivityForResult(resultIntent, 1);
                break;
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
    public void onError(Exception e) {
        // Only hides the loading indicator; this method shows no message.
        dismissLoading();
    }

    /**
     * 显示上次抄表信息，并查询当前表是否为密码表
     *
     * @param readModel
     */
    @Override
    public void getLastNum(SelfReadModel readModel) {
        // Stored before the null check, so a null answer also clears an earlier reading, which
        // then blocks the estimate and the submit.
        this.readModel = readModel;
        if (readModel == null) {
            stSelfStatus.setRightString("无");
            stSelfDate.setRightString("无");
            stSelfNum.setRightString("无");
            return;
        }

        if (readModel.getThisYmd() == null) {
            stSelfDate.setRightString("无");
        } else {
            stSelfDate.setRightString(TransUtils.dataStringFormat(readModel.getThisYmd()));
        }
        stSelfNum.setRightString(readModel.getLastNum() + "m³");
        // The loading indicator stays up until the password-meter query answers. Until then, isAi
        // keeps its previous value.
        showProgress();
        ConNoBean consNo = new ConNoBean();

        consNo.setConsNo(GlobalConfig.GAS_CARD.getConsNo());

        RetrofitManager.getApiService().getIsPwd(consNo)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<PswMeterModel>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        SelfReadHyActivity.this.hideProgress();
                        SelfReadHyActivity.this.baseOnFailure(e);
                    }

                    @Override
                    public void onResult(BaseModel<PswMeterModel> pswMeterModelBaseModel) {
                        SelfReadHyActivity.this.hideProgress();
                        if (pswMeterModelBaseModel.isSuccess()) {
                            // The meter counts as a password meter only when ispwdMeter equals 1.
                            // A failed response resets the flag to false, while the onError path
                            // above leaves it unchanged.
                            isAi = pswMeterModelBaseModel.getObj().getIspwdMeter() == 1;
                        } else {
                            isAi = false;
                        }
                    }
                });
    }

    @Override
    public void rulemeter(BaseModel<List<RulemeterModel>> result) {
        // If no rule has type 1, max and min keep their previous values, which are 0 at start.
        if (result.isSuccess()) {
            //取第一条类型为1的规则作为本次用气量的上下限
            for (RulemeterModel meterModel : result.getObj()) {
                if (meterModel.getType() == 1) {
                    max = meterModel.getMax();
                    min = meterModel.getMin();
                    break;
                }

            }
        } else {
            // A failed request only warns; the bounds are left unchanged.
            ToastBuilder.showShortWarning(result.getMsg());
        }
    }

    /**
     * 抄表提交结果
     *
     * @param result
     */
    @Override
    public void selfMeter(BaseModel<MeterReadModel> result, boolean isPwdMeter) {
        if (result.isSuccess()) {
            if (isPwdMeter) {//密码表：无欠费时获取开阀密码
                // No arrears means a gas fee of exactly "0.00" and a late fee of exactly "0". Any
                // other text, such as "0" for the gas fee, counts as owing and leads to the
                // payment prompt.
                if (ObjectUtils.isNotEmpty(result.getObj()) && "0.00".equals(result.getObj().getGasFee()) && "0".equals(result.getObj().getLateFee())) {
                    mPresenter.resetTimeCode(GlobalConfig.GAS_CARD.getConsNo());
                } else {
                    // Either choice in this dialog finishes the screen; confirming also opens
                    // GasPaymentActivity first.
                    UIUtils.showXPopupDef(this, "提示", "您当前已欠费，是否跳转交费界面?", () -> {
                        startActivity(new Intent(this, GasPaymentActivity.class));
                        finish();
                    }, () -> {
                        finish();
                    });
                }
            } else {//抄表提交
                ToastBuilder.showShort(result.getMsg());
                finish();
            }
        } else {
            // On failure the screen stays open, so the user can submit again.
            ToastBuilder.showShortWarning(result.getMsg());
        }
    }

    /**
     * 预计燃气费
     *
     * @param estimatePrice
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getEstimatePrice(EstimatePrice estimatePrice) {
        // Shows the gas fee exactly as returned, with no formatting.
        tvSelfEstimate.setText("试算结果：您本次预估燃气费" + estimatePrice.getGasFee() + "元");
    }

    @Override
    public void getICCustomer(ICCustomerModel result) {
        // A multi-meter account gets a dialog whose action closes the screen; any other account
        // goes on to load its last reading.
        if (result.isMulMeterCustomer()) {
            //一户多表不能进行操作
            UIUtils.showSimpleNoCanleDialog(this, "提示", "该功能不支持一户多表账户使用", () -> {
                finish();
            });
        } else {
            mPresenter.lastNum(GlobalConfig.GAS_CARD.getConsNo());
        }
    }

    @Override
    public void resetTimeCode(PswMeterTimeModel pswMeterModel) {
        // A blank password ends the flow at once. Otherwise the password and the reading period
        // are shown, and the dialog's action finishes the screen.
        if (StringUtils.isTrimEmpty(pswMeterModel.getPwd())) {
            finish();
        } else {
            UIUtils.showSimpleNoCanleDialog(this, "提示", "开阀密码：" + pswMeterModel.getPwd() + "，请至表上按键输入;\n\n抄表周期：" + "：" + pswMeterModel.getPeriodStartTime() + "至" + pswMeterModel.getPeriodEndTime(), () -> {
                finish();
            });
        }

    }

    @Override
    public void onUpdateFileSuccess(BaseFileModel result) {
        // Builds the reading from the account number shown on screen, the typed value, the meter
        // code in readModel and the first entry of the upload result's data, so that list must
        // hold at least one entry.
        SelfMeter selfMeter = new SelfMeter();
        selfMeter.setConsNo(tvCommonCardNum.getText().toString());
        selfMeter.setMeterNumber(etSelfReadvalue.getText().toString());
        selfMeter.setMeterNo(readModel.getGmCode());
        selfMeter.setMeterPhoto1(result.getData().get(0));
        // isAi tells selfMeter whether to check the fees and fetch a valve password, or just show
        // the message and finish.
        mPresenter.selfMeter(selfMeter, isAi);

    }

    /**
     * 跳转历史自助抄表
     */
    public void goHistory() {
        if ("1".equals("1")) {
            startActivity(new Intent(this, ZZCBRecordListActivity.class));
        } else {
            startActivity(new Intent(this, SelfMeterRecordActivity.class));
        }
    }
}
