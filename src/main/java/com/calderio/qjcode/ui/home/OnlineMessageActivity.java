/*
 * Collects a consultation, complaint or suggestion from the user and submits it through
 * FeedBackPresenter. The typeId intent extra, defaulting to -1, selects the prompt text, the
 * history list opened from the toolbar and the type code sent with the message. Name and address
 * are prefilled from GlobalConfig.GAS_CARD when it is present, and the phone from the stored
 * "user_name" preference. On submit, the code checks the agreement box, then the required fields,
 * then the phone format, in that order. A successful reply shows a toast and closes the screen,
 * and getReminder fills in the notice text shown above the form.
 */
package com.calderio.qjcode.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.MaxLengEdiText;
import com.calderio.qjcode.custom.SuperEditText;
import com.calderio.qjcode.entity.WarmPromptBean;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.json.Complaint;
import com.calderio.qjcode.ui.iview.IFeedBackView;
import com.calderio.qjcode.ui.mine.MyMessageActivity;
import com.calderio.qjcode.ui.mine.MySuggestActivity;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.ui.presenter.FeedBackPresenter;
import com.calderio.qjcode.ui.service.ShowWebTxtActivity;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;

import java.util.HashMap;

/**
 * 投诉建议
 */
public class OnlineMessageActivity extends BaseBusinessActivity<FeedBackPresenter> implements IFeedBackView {
    /**
     * The three typeId values this screen recognises. Any other value, including the -1 default,
     * gets the generic message prompt, an unset history list and no type code.
     */
    public static int CONSULTATION = 1; //咨询
    public static int COMPLAINT = 13; //投诉
    public static int FEEDBACK = 14; //建议

    @BindView(R.id.et_message_content)
    MaxLengEdiText etMessageContent;
    @BindView(R.id.tv_message_type)
    TextView tvMessageType;
    @BindView(R.id.st_message_name)
    SuperEditText stMessageName;
    @BindView(R.id.st_message_address)
    SuperEditText stMessageAddress;
    @BindView(R.id.st_message_phone)
    SuperEditText stMessagePhone;
    @BindView(R.id.ckSelect)
    CheckBox ckSelect;
    @BindView(R.id.tv_online_reminder_title)
    TextView title;
    @BindView(R.id.tv_online_reminder)
    TextView tvOnlineReminder;
    @BindView(R.id.st_message_email)
    SuperEditText stMessageEmail;
    @BindView(R.id.layoutXY)
    LinearLayout layoutXY;

    /**
     * Read once in initView and used later by the history button and by submission.
     */
    private int typeId;

    @Override
    public void initView() {
        super.initView();
        if (GlobalConfig.GAS_CARD != null) {
            stMessageName.setText(GlobalConfig.GAS_CARD.getConsName());
            stMessageAddress.setText(GlobalConfig.GAS_CARD.getConsAddr());
        }
        // The phone box is filled only when the stored value is non-blank after trimming.
        if (!StringUtils.isTrimEmpty(PreferencesUtil.getString("user_name"))) {
            stMessagePhone.setText(PreferencesUtil.getString("user_name"));
        }
        // Restricts the phone box to a numeric keypad; the format is still checked on submit.
        stMessagePhone.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

        typeId = getIntent().getIntExtra("typeId", -1);
        tvMessageType.setText(typeId == COMPLAINT ? "请填写投诉内容" : (typeId == FEEDBACK ? "请填写建议内容" : "请填写留言内容"));

        titleToolbar.setRightTitleText("历史记录");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this, R.color.text_theme_orange));
        titleToolbar.setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceModel resourceModel = new ResourceModel();
                Bundle bundle = new Bundle();
                // For an unrecognised typeId, the url and name stay unset, and that unset name is
                // passed as the title extra.
                if (typeId == CONSULTATION) {
                    resourceModel.setUrl("advisory-list");
                    resourceModel.setName("我的留言");
                } else if (typeId == COMPLAINT) {
                    resourceModel.setUrl("complaint-list");
                    resourceModel.setName("我的投诉");
                } else if (typeId == FEEDBACK) {
                    resourceModel.setUrl("advice-list");
                    resourceModel.setName("我的建议");
                }
                bundle.putParcelable("resourceModel", resourceModel);
                bundle.putString("title", resourceModel.getName());
                if ("1".equals("1")) {
                    startActivityAfterLogin(new Intent(OnlineMessageActivity.this, MySuggestActivity.class).putExtras(bundle));
                } else {
                    startActivityAfterLogin(new Intent(OnlineMessageActivity.this, MyMessageActivity.class).putExtras(bundle));
                }

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "投诉建议");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_online_message;
    }

    @OnClick({R.id.btn_common_submit, R.id.tvNoticeName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNoticeName:
                // Falls back to placeholder content and title when warmBean holds no notice.
                startActivity(new Intent(this, ShowWebTxtActivity.class)
                        .putExtra("content_data", warmBean == null ? "暂无" : warmBean.getInfo())
                        .putExtra("title", warmBean == null ? "用户须知" : warmBean.getTitle()));
                break;
            case R.id.btn_common_submit:
                // The agreement checkbox is enforced only while its row is visible; when the row
                // is hidden, this check is skipped.
                if (!ckSelect.isChecked() && layoutXY.getVisibility() == View.VISIBLE) {
                    ToastBuilder.showWarnTip(OnlineMessageActivity.this, "请先阅读须知！");
                    return;
                }
                // Name, phone, address and content are all required; the email field is not read
                // here.
                if (TextUtils.isEmpty(stMessageName.getText()) || TextUtils.isEmpty(stMessagePhone.getText()) || TextUtils.isEmpty(stMessageAddress.getText()) || TextUtils.isEmpty(etMessageContent.getText())) {
                    ToastBuilder.showShortWarning("请完善信息");
                    return;
                }
                // The number passes if it matches either RegexUtils' simple mobile pattern or its
                // landline pattern.
                if (!RegexUtils.isMobileSimple(stMessagePhone.getText()) && !RegexUtils.isTel(stMessagePhone.getText())) {
                    ToastBuilder.showShortWarning("请输入正确联系方式");
                    return;
                }

                HashMap<String, String> parameterMap = new HashMap<>();
                Complaint message = new Complaint();
                message.setTypeId(typeId);
                parameterMap.put("typeId", typeId + "");
                // Type codes are the typeId padded to three digits: 13 gives "013", 14 gives "014"
                // and 1 gives "001".
                if (typeId == COMPLAINT) {
                    message.setTypeCode("013");
                } else if (typeId == FEEDBACK) {
                    message.setTypeCode("014");
                }else if(typeId==CONSULTATION){
                    message.setTypeCode("001");
                }
                message.setName(stMessageName.getText());
                message.setPhone(stMessagePhone.getText());
                message.setAddress(stMessageAddress.getText());
                message.setContent(etMessageContent.getText());

                // The result comes back through onSuccess or onError. showProgress(String) opens
                // the loading dialog, and both hideProgress and onError close it.
                mPresenter.complaint(message);
                break;
        }
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public void showProgress(String msg) {
        showLoading(msg);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {
        RetorfitUtils.getBusyToken();
        dismissLoading();
    }

    @Override
    public void onSuccess() {
        ToastBuilder.showShort("提交成功");
        finish();
    }

    @Override
    public void getReminder(WarmPromptBean bean) {
        // A missing bean or blank info leaves the layout's default reminder text in place.
        if (ObjectUtils.isEmpty(bean)) {
            return;
        }
        if (StringUtils.isTrimEmpty(bean.getInfo())) {
            return;
        }
        // The info is rendered as HTML, so markup in it shows as formatted text.
        tvOnlineReminder.setText(Html.fromHtml(bean.getInfo()));
        title.setText(bean.getTitle());
    }


}
