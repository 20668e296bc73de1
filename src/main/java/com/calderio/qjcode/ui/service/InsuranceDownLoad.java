/*
 * Lets the user take a policy document whose location arrives as the intent extra "url". The
 * download action passes that string to UIUtils.copyFromEditText. The send action checks the typed
 * address and asks InvoicePresenter to email the same location. Only the progress, error and
 * success callbacks affect the screen. Every invoice-data callback here has an empty body.
 */
package com.calderio.qjcode.ui.service;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.json.SendEmail;
import com.calderio.qjcode.ui.iview.IInvoiceView;
import com.calderio.qjcode.ui.model.InvoiceData;
import com.calderio.qjcode.ui.model.InvoiceDetailModel;
import com.calderio.qjcode.ui.model.InvoiceModel;
import com.calderio.qjcode.ui.model.InvoiceOpenData;
import com.calderio.qjcode.ui.presenter.InvoicePresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;

import java.util.List;

/**
 * 保单下载
 */
public class InsuranceDownLoad extends BaseActivity<InvoicePresenter> implements IInvoiceView {
    /**
     * Email input for the send action, bound through the matching view binding.
     */
    @BindView(R.id.et_detail_mail)
    EditText etDetailMail;

    /**
     * Policy document location, read once in initData. It is null when the extra is absent.
     */
    private String url;

    @Override
    public void initData() {
        super.initData();
        // Read after the base initData. Both click branches below use this value, so they only see
        // it once initData has run.
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected String getTitleText() {
        return "保单下载";
    }

    @Override
    protected InvoicePresenter createPresenter() {
        return new InvoicePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_insurance_down_load;
    }

    /**
     * These invoice callbacks are part of IInvoiceView but do nothing on this screen.
     */
    @Override
    public void getMakeInvoiceData(InvoiceData data) {

    }

    @Override
    public void getMobileCodeSuccess(String data) {

    }

    @Override
    public void getMobileCodeFail(String msg) {

    }

    @Override
    public void verifyMobileCodeSuccess(String data) {

    }

    @Override
    public void queryOutRHBill(InvoiceDetailModel data) {

    }

    @Override
    public void getCisBillInfo(InvoiceModel data) {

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

    /**
     * Errors only hide the loading indicator. The user sees no message and the entered address is
     * kept.
     */
    @Override
    public void onError(Exception e) {
        dismissLoading();
    }

    @Override
    public void selectAlreadyGetBill(BasePageModel<List<InvoiceOpenData>> basePageModel) {

    }

    /**
     * Shows a success toast on any success the presenter reports. Sending email is the only
     * presenter call made from this screen.
     */
    @Override
    public void onSuccess() {
        ToastBuilder.showSuccessTip(this, "发送成功");
    }

    @OnClick({R.id.tv_detail_send, R.id.tv_detail_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_detail_down:
                // Hands the stored location to UIUtils.copyFromEditText. If the extra was missing,
                // null is passed.
                UIUtils.copyFromEditText(this, url);
                break;
            case R.id.tv_detail_send:
                // An empty or malformed address fails this check, shows a warning and returns
                // before any request object is built.
                if (!RegexUtils.isEmail(etDetailMail.getText())) {
                    ToastBuilder.showShortWarning("请输入正确的邮箱");
                    return;
                }
                SendEmail email = new SendEmail();
                email.setEmailAddr(etDetailMail.getText().toString());
                email.setPdfimg(url);
                email.setType("2");
                // The presenter was created in createPresenter with this activity as its view, and
                // it reports back through the callbacks above.
                mPresenter.sendEmail(email);
                break;
        }
    }
}
