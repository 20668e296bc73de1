/*
 * Security-check details screen. On start it asks the presenter for the check data and reads a
 * month count from the launching intent. It also fetches page resources to decide whether to show
 * the appointment button. The presenter calls back getSecurityInfo, which fills in the last-check
 * date, the planned month and the overdue-months label. Progress and error callbacks go to the
 * base activity's loading dialog and failure handler. The appointment button opens
 * TransBusinessActivity in its security mode.
 */
package com.calderio.qjcode.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.ui.iview.ISecurityCheckOverdueView;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.ui.model.SecurityCheckOverdueModel;
import com.calderio.qjcode.ui.presenter.SecurityCheckOverduePresenter;
import com.calderio.qjcode.utils.Constant;
import com.calderio.qjcode.utils.ToastBuilder;

public class SecurityCheckOverdueActivity extends BaseActivity<SecurityCheckOverduePresenter> implements ISecurityCheckOverdueView {

    @BindView(R.id.st_security_sub)
    TextView stSecuritySub;
    @BindView(R.id.st_security_lastTime)
    SuperTextView stSecurityLastTime;
    @BindView(R.id.st_security_time)
    SuperTextView stSecurityTime;
    @BindView(R.id.st_security_check_overdue_time)
    SuperTextView stSecurityCheckOverdueTime;
    @BindView(R.id.st_security_remark)
    TextView stSecurityRemark;
    /**
     * Raw "security" intent extra, appended to the month suffix in getSecurityInfo. If the extra
     * is absent, the string is null and the label reads "null" followed by the suffix.
     */
    private String security;

    @Override
    protected String getTitleText() {
        return "安检详情";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_security_check_overdue;
    }

    @Override
    protected SecurityCheckOverduePresenter createPresenter() {
        return new SecurityCheckOverduePresenter(this);
    }

    @Override
    public void initView() {
        // Starts the info request, then reads the extra that getSecurityInfo uses in the
        // overdue-months label.
        mPresenter.getSecurityInfo();
        security = getIntent().getStringExtra("security");
        // Requests the resources for the page code. The loading dialog is dismissed on every
        // response. The button is made visible only when a returned resource has the appointment
        // code, and otherwise keeps the visibility set in the layout.
        RetorfitUtils.getResource(this, false, "SC_DETAIL_PAGE_APP", listBaseModel -> {
            dismissLoading();
            if (!listBaseModel.isSuccess()) {
                return;
            }
            // ObjectUtils.isEmpty treats both a null list and an empty list as empty, so both stop
            // here before the loop.
            if (ObjectUtils.isEmpty(listBaseModel.getObj())) return;
            if (listBaseModel.getObj().isEmpty()) return;
            // Stops at the first matching resource code. Further entries cannot change the result.
            for (ResourceModel ResourceModel : listBaseModel.getObj()) {
                if ("ATTRI_SC_APPOINT_APP".equals(ResourceModel.getResCode())) {
                    stSecuritySub.setVisibility(View.VISIBLE);
                    break;
                }
            }
        });
    }

    @OnClick({R.id.st_security_sub})
    public void addClick(View view) {
        switch (view.getId()) {
            case R.id.st_security_sub:
                // The typeId extra tells TransBusinessActivity to open in its SECURITY mode.
                startActivity(new Intent(this, TransBusinessActivity.class).putExtra("typeId", TransBusinessActivity.SECURITY));
                break;
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void getSecurityInfo(BaseModel<SecurityCheckOverdueModel> securityCheckOverdueModelBase) {
        if (securityCheckOverdueModelBase.isSuccess()) {
            // A scDate of 0 means no recorded check and shows a placeholder. Any other value is
            // treated as epoch milliseconds and formatted with the Constant.YMD pattern.
            stSecurityLastTime.setRightString(securityCheckOverdueModelBase.getObj().getData().getScDate() == 0 ? "无" : TimeUtils.millis2String(securityCheckOverdueModelBase.getObj().getData().getScDate(),Constant.YMD));
            // A null or empty planned year-month also shows the placeholder. Otherwise the server
            // string is shown as-is.
            stSecurityTime.setRightString(StringUtils.isEmpty(securityCheckOverdueModelBase.getObj().getData().getScPlan().getPlanYearMonth()) ? "无" : securityCheckOverdueModelBase.getObj().getData().getScPlan().getPlanYearMonth());
            stSecurityCheckOverdueTime.setRightString(security + "个月");
        } else {
            // On failure, the server's message is shown as a short warning toast and the rows keep
            // their previous text.
            ToastBuilder.showShortWarning(securityCheckOverdueModelBase.getMsg());
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showProgress(String message) {
        showLoading(message);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {
        // The cast requires e to be an ExceptionHandle.ResponeThrowable. Any other Exception type
        // throws ClassCastException here.
        baseOnFailure((ExceptionHandle.ResponeThrowable) e);
    }
}
