/*
 * Collects a report form and submits it through ReportPresenter.doReport. The form has name,
 * phone, address, optional email and postcode, and content, and is prefilled from the current gas
 * card and the stored user name. loadData configures the postcode field and fills the defaults.
 * onViewClicked either opens the notice text or validates and sends the form. Presenter callbacks
 * drive the loading dialog, and success shows a toast and finishes the host activity.
 */
package com.calderio.qjcode.ui.mine;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragmentHaveSerType;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.SuperEditText;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.json.Report;
import com.calderio.qjcode.ui.iview.IReportView;
import com.calderio.qjcode.ui.presenter.ReportPresenter;
import com.calderio.qjcode.ui.service.ShowWebTxtActivity;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;

public class NameReportFragment extends BaseFragmentHaveSerType<ReportPresenter> implements IReportView {


    @BindView(R.id.st_namereport_name)
    SuperEditText stNamereportName;
    @BindView(R.id.st_namereport_phone)
    SuperEditText stNamereportPhone;
    @BindView(R.id.st_namereport_address)
    SuperEditText stNamereportAddress;
    @BindView(R.id.st_namereport_email)
    SuperEditText stNamereportEmail;
    @BindView(R.id.st_namereport_postcode)
    SuperEditText stNamereportPostcode;
    @BindView(R.id.et_namereport_content)
    EditText etNamereportContent;
    @BindView(R.id.ckSelect)
    CheckBox ckSelect;
    @BindView(R.id.layoutXY)
    LinearLayout layoutXY;

    @Override
    public void getSerType() {
        super.getSerType();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_namereport;
    }

    @Override
    public void showProgress() {

    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void loadData() {
        // Postcode accepts digits only, capped by setMax(6).
        stNamereportPostcode.setInputType(InputType.TYPE_CLASS_NUMBER);
        stNamereportPostcode.setMax(6);
        // The gas card can be absent; name and address then stay blank for the user to fill in.
        if(GlobalConfig.GAS_CARD != null) {
            stNamereportName.setText(GlobalConfig.GAS_CARD.getConsName());
            stNamereportAddress.setText(GlobalConfig.GAS_CARD.getConsAddr());
        }
        // Phone is prefilled only when the stored user_name is non-blank after trimming.
        if(!StringUtils.isTrimEmpty(PreferencesUtil.getString("user_name"))) {
            stNamereportPhone.setText(PreferencesUtil.getString("user_name"));
        }
    }

    @Override
    protected String getTitleText() {
        return null;
    }


    @Override
    public void onSuccess() {
        ToastBuilder.showShort("举报成功");
        // Finishes the activity hosting this fragment, not just the fragment.
        getActivity().finish();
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
    public void onError(Exception message) {
        // Calls RetorfitUtils.getBusyToken before closing the loading dialog. No message is shown
        // to the user on this path.
        RetorfitUtils.getBusyToken();
        dismissLoading();
    }


    @OnClick({R.id.btn_common_submit, R.id.tvNoticeName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNoticeName:
                // warmBean may be null, in which case the literal fallback text and title are
                // shown instead of its info and title.
                startActivity(new Intent(getActivity(),ShowWebTxtActivity.class).putExtra("content_data",warmBean==null?"暂无":warmBean.getInfo()).putExtra("title",warmBean==null?"用户须知":warmBean.getTitle()));
                break;
            case R.id.btn_common_submit:
                // The agreement checkbox blocks submission only while its row layoutXY is visible;
                // when the row is hidden, the check is skipped.
                if(!ckSelect.isChecked()&&layoutXY.getVisibility()==View.VISIBLE){
                    ToastBuilder.showWarnTip(getActivity(),"请先阅读须知！");
                    return;
                }
                // Name, phone, address and content are required. Email and postcode may be empty
                // and are sent as entered.
                if (TextUtils.isEmpty(stNamereportName.getText()) ||
                        TextUtils.isEmpty(stNamereportPhone.getText()) ||
                        TextUtils.isEmpty(stNamereportAddress.getText()) ||
                        TextUtils.isEmpty(etNamereportContent.getText())) {
                    ToastBuilder.showShortWarning("请完善信息");
                    return;
                }
                Report report = new Report();
                report.setName(stNamereportName.getText());
                report.setLinkPhone(stNamereportPhone.getText());
                // The single phone field fills both the contact phone and the account phone.
                report.setAccountPhone(stNamereportPhone.getText());
                report.setEmail(stNamereportEmail.getText());
                report.setPostcode(stNamereportPostcode.getText());
                report.setAddress(stNamereportAddress.getText());
                report.setContent(etNamereportContent.getText().toString());
                mPresenter.doReport(report);
                break;
        }
    }
}
