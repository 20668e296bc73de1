/*
 * Hosts the application form for a family of gas service requests, with the variant chosen by the
 * "typeId" intent extra: 2, 4, 6 and 7 match the MAINTAIN, SECURITY, VENTILATION and TRANS
 * constants. The contact fields are filled from the current gas card, and the card switch can
 * replace that card through onActivityResult. On submit, the phone number, the appointment time
 * (type 4 only) and the agreement checkbox are validated. Any attached photos are then uploaded,
 * and the returned URLs feed into submitData through onUpdateFileSuccess; with no photos,
 * submitData runs straight away. The time picker fetches its slots on the first tap and reuses the
 * dialog afterwards, and a successful application closes the screen.
 */
package com.calderio.qjcode.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.MaxLengEdiText;
import com.calderio.qjcode.dialog.PeroidTimeDialog;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.json.BusinessApply;
import com.calderio.qjcode.json.ResourceDomain;
import com.calderio.qjcode.ui.iview.IBusinessApplyView;
import com.calderio.qjcode.ui.mine.CardSettingActivity;
import com.calderio.qjcode.ui.mine.MineBusinessActivity;
import com.calderio.qjcode.ui.mine.MyBusinessActivity;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.ReminderModel;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.ui.model.TimeSlotModel;
import com.calderio.qjcode.ui.presenter.BusinessApplyPresenter;
import com.calderio.qjcode.ui.service.ShowWebTxtActivity;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.TransformUtils;
import com.calderio.qjcode.utils.UIUtils;

import java.util.List;

/**
 * des:燃气改造
 **/
public class TransBusinessActivity extends BaseBusinessActivity<BusinessApplyPresenter> implements IBusinessApplyView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_common_card_num)
    TextView tvCommonCardNum;
    @BindView(R.id.rdb_business_repair)
    RadioButton rdbBusinessRepair;
    @BindView(R.id.rdb_business_trans)
    RadioButton rdbBusinessTrans;
    @BindView(R.id.rgp_business)
    RadioGroup rgpBusiness;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.et_business_name)
    EditText etBusinessName;
    @BindView(R.id.et_business_phone)
    EditText etBusinessPhone;
    @BindView(R.id.et_business_address)
    EditText etBusinessAddress;
    @BindView(R.id.et_business_remark)
    MaxLengEdiText etBusinessRemark;
    @BindView(R.id.business_time_ll)
    LinearLayout timeLl;
    @BindView(R.id.layoutXY)
    LinearLayout layoutXY;
    @BindView(R.id.ckSelect)
    CheckBox ckSelect;

    private int typeId;

    /**
     * The same values appear as literal case labels in getTitleText, onViewClicked and initData,
     * so changing a constant here does not change those branches.
     */
    public static int TRANS = 7;
    public static int MAINTAIN = 2;
    public static int VENTILATION = 6;
    public static int SECURITY = 4;
    /**
     * Stays null until the first fetch, which lets the time tap tell "not loaded yet" apart from
     * "loaded but empty".
     */
    List<TimeSlotModel> timeSlotModels;
    private PeroidTimeDialog peroidTimeDialog;
    /**
     * Set to true by getPara when the resource query returns a non-empty list.
     */
    private boolean isUnTime = false;
 public void  goHistory(){
     if ("1".equals("1")){
         startActivity(new Intent(this, MineBusinessActivity.class));
     }else {
         startActivity(new Intent(this, MyBusinessActivity.class));
     }

 }
    @Override
    public void initView() {
        super.initView();
        titleToolbar.setRightTitleText("历史记录");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this,R.color.text_theme_orange));
        // The extra toolbar title on the right opens the application history.
        titleToolbar.setRightTitleClickListener(v -> goHistory());
        // GlobalConfig.GAS_CARD may be null; setData skips the card fields in that case.
        cardModel = GlobalConfig.GAS_CARD;
        setData(cardModel);//燃气和燃气卡切换，这里设置燃气卡的数据显示
        // A missing extra gives -1, which falls through to the default title and leaves the time
        // row's visibility unchanged.
        typeId = getIntent().getIntExtra("typeId", -1);
    }
    CardModel cardModel;

    /**
     * Fills the card number, name, address and mobile from the card. A non-blank stored
     * "user_name" then overwrites the phone field, so a card mobile of A with a stored user_name
     * of B shows B.
     */
    private void setData(CardModel cardModel) {
        if (cardModel != null) {
            tvCommonCardNum.setText(cardModel.getConsNo());
            etBusinessName.setText(cardModel.getConsName());
            etBusinessAddress.setText(cardModel.getConsAddr());
            etBusinessPhone.setText(cardModel.getMobile());
        }

        if (StringUtils.isTrimEmpty(PreferencesUtil.getString("user_name")))
            return;

        etBusinessPhone.setText(PreferencesUtil.getString("user_name"));
    }

    @Override
    public void changUi(CardModel card) {
        super.changUi(card);
        setData(card);
    }

    @Override
    protected BusinessApplyPresenter createPresenter() {
        return new BusinessApplyPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_trans_business;
    }

    /**
     * Besides returning the title, this sets the time row's visibility, showing it only for type
     * 4. submitData calls it too, which applies the visibility again.
     */
    @Override
    protected String getTitleText() {
        switch (typeId) {
            case 2:
                timeLl.setVisibility(View.GONE);
                return UIUtils.getTitle(getIntent(), "维修申请");
            case 6:
                timeLl.setVisibility(View.GONE);
                return UIUtils.getTitle(getIntent(), "通气点火");
            case 4:
                timeLl.setVisibility(View.VISIBLE);
                return UIUtils.getTitle(getIntent(), "安检预约");
            case 7:
                timeLl.setVisibility(View.GONE);
                return UIUtils.getTitle(getIntent(), "改造申请");
            default:
                return "改造业务";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any RESULT_OK reply carrying a "card" extra replaces
        // cardModel, whatever the request code was.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (data != null&&data.getParcelableExtra("card")!=null) {
                    cardModel = data.getParcelableExtra("card");
                    setData(cardModel);
                }
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        switch (typeId) {
            case 2:
                break;
            case 6:
                break;
            case 4:
                break;
            case 7:
                break;
        }
            // Runs for every typeId.
            getPara();

    }

    /**
     * Queries the resource with code "FUNC_anjian". The result only sets isUnTime, and errors are
     * ignored, so the flag stays false on failure.
     */
    private void getPara() {
        ResourceDomain resourceDomain=new ResourceDomain();
        resourceDomain.setResCode("FUNC_anjian");
        resourceDomain.setHasFromDomain(false);
        RetrofitManager.getApiService().getResource(resourceDomain)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<List<ResourceModel>>>() {
                    @Override
                    public void onResult(BaseModel<List<ResourceModel>> model) {
                        if (model.getObj()!=null&&model.getObj().size()>0){
                            isUnTime=true;

                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
    }

    @Override
    public void initListener() {
        super.initListener();
        rgpBusiness.setOnCheckedChangeListener(this);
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
        // Only calls RetorfitUtils.getBusyToken(); no error message is shown from here.
        RetorfitUtils.getBusyToken();

    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void gasBusinessApplySuccess() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public void onUpdateFileSuccess(BaseFileModel model) {
        List<String> urls = model.getData();
        // The uploaded URLs are joined into one string, which submitData stores as the
        // application's url.
        submitData(TransUtils.transStrListByStr(urls));
    }

    @Override
    public void getReminder(ReminderModel reminderModel) {
        if (ObjectUtils.isEmpty(reminderModel)) {
            return;
        }
        if (StringUtils.isTrimEmpty(reminderModel.getInfo())) {
            return;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getTimeSlot(List<TimeSlotModel> timeSlotModels) {
        // Kept even when the list is empty, so later taps on the time field show the warning
        // without fetching again.
        this.timeSlotModels = timeSlotModels;
        if (timeSlotModels.isEmpty()) {
            ToastBuilder.showShortWarning("没有时间段数据");
            return;
        }
        // The dialog reports two strings, and the field shows them separated by a space: choosing
        // "a" and "b" displays "a b".
        peroidTimeDialog = new PeroidTimeDialog(this, timeSlotModels).setListener((s, s2) -> {
            tvBusinessTime.setText(s + " " + s2);
        });
        peroidTimeDialog.show();
    }

    @OnClick({R.id.btn_common_submit, R.id.tv_common_card_switch,R.id.tvNoticeName,R.id.tv_business_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_common_submit:
                // The checks run in order: empty phone, phone format, appointment time, agreement.
                // The first failure shows a warning and stops the submit.
                if (TextUtils.isEmpty(etBusinessPhone.getText())) {
                    ToastBuilder.showShortWarning("联系电话不能为空");
                    return;
                }
                // The number is accepted if it matches either the simple mobile pattern or the
                // landline pattern.
                if (!RegexUtils.isMobileSimple(etBusinessPhone.getText()) && !RegexUtils.isTel(etBusinessPhone.getText())) {
                    ToastBuilder.showShortWarning("请输入正确联系方式");
                    return;//不严谨-_-||
                }
                // The time is required only for type 4, the only type that shows the time row.
                if (TextUtils.isEmpty(tvBusinessTime.getText()) && typeId == 4) {
                    ToastBuilder.showShortWarning("预约时间不能为空");
                    return;
                }
            // The agreement checkbox is enforced only while layoutXY is visible.
            if (!ckSelect.isChecked()&&layoutXY.getVisibility() == View.VISIBLE){
                ToastBuilder.showWarnTip(this,"请先阅读须知！");
                return;
            }
                // Photos are uploaded first; the actual submit then happens in onUpdateFileSuccess
                // once the presenter returns the URLs.
                if (!photoList.isEmpty()) {
                    mPresenter.uploadImg(TransUtils.transObjListByStr(photoList));
                } else {
                    submitData("");
                }

                break;
            case R.id.tvNoticeName:
                // Placeholder title and content are used when warmBean is null.
                startActivity(new Intent(this, ShowWebTxtActivity.class)
                        .putExtra("content_data",warmBean==null?"暂无":warmBean.getInfo())
                        .putExtra("title",warmBean==null?"用户须知":warmBean.getTitle()));
                break;
            case R.id.tv_common_card_switch:
                Intent intent = new Intent(this, CardSettingActivity.class);
                // Request code 1 is sent, but onActivityResult does not check it.
                startActivityForResult(intent.putExtra("isSwitch",true), 1);
                break;
            case R.id.tv_business_time:
                KeyboardUtils.hideSoftInput(this);
                if (timeSlotModels==null){
                    // The slots arrive in getTimeSlot, which builds and shows the dialog itself,
                    // so this tap returns without showing anything.
                    mPresenter.getTimeSlot(typeId);
                    return;
                }
                if (timeSlotModels.isEmpty()) {
                    ToastBuilder.showShortWarning("没有时间段数据");
                    return;
                }
                // Reuses the dialog built in getTimeSlot, keeping the slot list from the first
                // fetch.
                peroidTimeDialog.show();
               break;
        }
    }

    /**
     * Builds the request from the current form state. cardModel must be non-null here because its
     * number becomes payCode. An empty s leaves the url unset, as when no photos were attached.
     */
    private void submitData(String s) {
        BusinessApply data = new BusinessApply();
        data.setLinkman(etBusinessName.getText().toString());
        data.setAddress(etBusinessAddress.getText().toString());
        data.setPhone(etBusinessPhone.getText().toString());
        data.setTypeId(typeId);
        data.setTypeName(getTitleText());
        data.setPayCode(cardModel.getConsNo());
        data.setRemark(etBusinessRemark.getText());
        data.setAppointmentTime(tvBusinessTime.getText().toString());
        if (!TextUtils.isEmpty(s)) {
            data.setUrl(s);
        }
        mPresenter.gasBusinessApply(data);
    }

}
