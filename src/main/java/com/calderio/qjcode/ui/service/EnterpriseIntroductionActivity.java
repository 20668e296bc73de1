/*
 * Shows a company introduction page. On start it asks the presenter for company info, and the
 * presenter answers through companyInfo and the progress and error callbacks of
 * IEnterpriseIntroductionView. A successful reply's HTML is rendered into the content web view. A
 * failed reply puts the state view over that web view into its empty state and shows the server
 * message as a warning. This class binds the banner web view but never loads it.
 */
package com.calderio.qjcode.ui.service;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.custom.ProgressWebView;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.ui.iview.IEnterpriseIntroductionView;
import com.calderio.qjcode.ui.model.CompanyInfo;
import com.calderio.qjcode.ui.presenter.EnterpriseIntroductionPresenter;
import com.calderio.qjcode.utils.ToastBuilder;

public class EnterpriseIntroductionActivity extends BaseActivity<EnterpriseIntroductionPresenter> implements IEnterpriseIntroductionView{
   
    @BindView(R.id.webview_enterprise_introduction_banner)
    ProgressWebView banner;
    @BindView(R.id.webview_enterprise_introduction_content)
    ProgressWebView content;


    @Override
    protected EnterpriseIntroductionPresenter createPresenter() {
        return new EnterpriseIntroductionPresenter(this);
    }

    @Override
    public void initView() {
        // The state view wraps only the content web view, so its loading and empty states cover
        // the HTML area; companyInfo needs it to exist before it can report a failure.
        mStateView = StateView.inject(content);
    }

    @Override
    public void initData() {
        // This only starts the request; the result arrives later through companyInfo or onError.
        mPresenter.companyInfo();
    }

    @Override
    public void companyInfo(BaseModel<CompanyInfo> model) {
        if (model.isSuccess()){
            // On success getObj() must be non-null.
            content.loadDataWithBaseURL(null, model.getObj().getInfo(), "text/html", "UTF-8", null);
        }else {
            mStateView.showEmpty();
            ToastBuilder.showShortWarning(model.getMsg());
        }
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showProgress(String tip) {
        showLoading(tip);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {
        // Assumes every error handed in is an ExceptionHandle.ResponeThrowable; any other
        // exception type throws ClassCastException at this cast.
        baseOnFailure((ExceptionHandle.ResponeThrowable) e);
    }

    @Override
    public void onSuccess()  {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_enterprise_introduction;
    }

    @Override
    protected String getTitleText() {
        return "企业简介";
    }
}
