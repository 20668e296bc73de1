/*
 * Displays one service business passed in the launch intent under "business". It shows the status
 * image and text, contact, address, phone, remark, completion time, decline reply and any existing
 * star rating. setData derives every panel's visibility from the service status and whether an
 * evaluation exists, and it runs again after the user rates the service. The rate button starts
 * ServiceEvaluationActivity with request code 1. An OK result is written back into the same model,
 * redrawn, and posted on the default EventBus for other subscribers.
 */
package com.calderio.qjcode.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.custom.StarBar;
import com.calderio.qjcode.ui.model.BusinessModel;
import com.calderio.qjcode.utils.ToastBuilder;

import org.greenrobot.eventbus.EventBus;

public class BusinessDetailActivity extends BaseActivity {

    @BindView(R.id.img_business_title)
    ImageView imgBusinessTitle;
    /**
     * 业务状态
     */
    @BindView(R.id.tv_business_status)
    TextView tvBusinessStatus;
    /**
     * 创建时间
     */
    @BindView(R.id.tv_business_createtime)
    TextView tvBusinessCreatetime;
    /**
     * 联系人
     */
    @BindView(R.id.stv_business_username)
    SuperTextView stvBusinessUsername;
    /**
     * 地址
     */
    @BindView(R.id.stv_business_address)
    SuperTextView stvBusinessAddress;
    /**
     * 联系电话
     */
    @BindView(R.id.stv_business_phone)
    SuperTextView stvBusinessPhone;
    /**
     * 备注
     */
    @BindView(R.id.stv_business_remark)
    TextView stvBusinessRemark;
    /**
     * 完工时间
     */
    @BindView(R.id.stv_business_completiontime)
    SuperTextView stvBusinessCompletiontime;
    /**
     * 服务评价
     */
    @BindView(R.id.btn_common_submit)
    Button btnCommonSubmit;
    //业务评价
    @BindView(R.id.ll_evaluation)
    LinearLayout llEvaluation;
    //驳回理由回复
    @BindView(R.id.ll_evaluation_replay)
    LinearLayout llEvaluationReplay;
    /**
     * 评价内容
     */
    @BindView(R.id.tv_evaluation_content)
    TextView tvEvaluationContent;
    /**
     * 评价回复
     */
    @BindView(R.id.tv_evaluation_replay_content)
    TextView tvEvaluationReplayContent;
    /**
     * 评价回复时间
     */
    @BindView(R.id.tv_evaluation_replay_time)
    TextView tvEvaluationReplayTime;
    /**
     * 星级评价
     */
    @BindView(R.id.starbar_evaluation)
    StarBar starbarEvaluation;
    /**
     * 数据模型
     */
    private BusinessModel business;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_business_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return "业务详情";
    }

    @Override
    public void initView() {
        super.initView();
        btnCommonSubmit.setText("服务评价");
        // getParcelableExtra returns null when the extra is absent, and setData then shows an
        // error tip instead of filling views.
        business = getIntent().getParcelableExtra("business");
        setData(business);
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    private void setData(BusinessModel business) {
        // With no model, every view keeps its layout defaults.
        if (ObjectUtils.isEmpty(business)) {
            ToastBuilder.showErrorTip(BusinessDetailActivity.this, "未找到业务信息！");
            return;
        }
        // 状态：3 已完成，8 未通过，4 驳回
        imgBusinessTitle.setImageResource(business.getServiceStatus() == 3 ? R.mipmap.home_carryout :
                business.getServiceStatus() == 8 ? R.mipmap.home_no_pass : R.mipmap.home_submit);
        // The completion time row shows only for status 3.
        stvBusinessCompletiontime.setVisibility(business.getServiceStatus() == 3 ? View.VISIBLE : View.GONE);
        // The rate button shows only for status 3 with no evaluation; status 3 with evaluate "4.0"
        // hides it.
        btnCommonSubmit.setVisibility(business.getServiceStatus() == 3 && TextUtils.isEmpty(business.getEvaluate()) ? View.VISIBLE : View.GONE);
        // The decline reply panel shows only for status 4.
        llEvaluationReplay.setVisibility(business.getServiceStatus() == 4 ? View.VISIBLE : View.GONE);
        stvBusinessRemark.setVisibility(TextUtils.isEmpty(business.getRemark()) ? View.GONE : View.VISIBLE);
        // For example, typeName "维修" and statusName "已完成" give "维修业务已完成".
        String businessStatus = business.getTypeName() + "业务";
        tvBusinessStatus.setText(businessStatus + business.getStatusName());
        tvBusinessCreatetime.setText(business.getCreateTime());
        stvBusinessUsername.setRightString(business.getLinkman());
        stvBusinessAddress.setRightString(business.getAddress());
        // Appending "" turns the value into text; a null reference shows as the word null.
        stvBusinessPhone.setRightString(business.getAccountPhone() + "");
        stvBusinessRemark.setText("备注：" + business.getRemark());
        stvBusinessCompletiontime.setRightString(business.getReviewTime());
        // Relies on the visibility set above, so this runs only for status 4.
        if (llEvaluationReplay.getVisibility() == View.VISIBLE) {
            tvEvaluationReplayContent.setText(business.getDeclinedReason());
            tvEvaluationReplayTime.setText(business.getReviewTime());
        }
        if (!TextUtils.isEmpty(business.getEvaluate())) {
            llEvaluation.setVisibility(View.VISIBLE);
            tvEvaluationContent.setText(business.getEvaluateContent());
            // evaluate must be text Float.parseFloat accepts, such as "4.0" written by
            // onActivityResult; any other text throws NumberFormatException.
            starbarEvaluation.setStarMark(Float.parseFloat(business.getEvaluate()));
            // Consuming every touch event keeps the star bar read-only.
            starbarEvaluation.setOnTouchListener((v, event) -> true);
        } else {
            llEvaluation.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results end here without changing the model.
        if (resultCode != RESULT_OK) {
            return;
        }
        //评价业务返回
        if (null != data) {
            // requestCode is not checked; a missing rating defaults to 0, and e.g. 4.5f is stored
            // as "4.5", which setData parses back.
            float star = data.getFloatExtra("evaluation", 0f);
            String evaluationContent = data.getStringExtra("evaluateContent");
            business.setEvaluate(String.valueOf(star));
            business.setEvaluateContent(evaluationContent);
            // Redrawing with a non-empty evaluate hides the rate button and shows the evaluation
            // panel.
            setData(business);
            // Posts the updated model so subscribers can refresh their copy.
            EventBus.getDefault().post(business);
        }
    }

    @OnClick(R.id.btn_common_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_common_submit://服务评价
                // Repeats the visibility rule and warns if the service has already been rated.
                if (TextUtils.isEmpty(business.getEvaluate())) {
                    startActivityForResult(new Intent(BusinessDetailActivity.this, ServiceEvaluationActivity.class).putExtra("business", business), 1);
                } else {
                    ToastBuilder.showWarnTip(BusinessDetailActivity.this, "已经评价过了");
                }
                break;
        }
    }
}
