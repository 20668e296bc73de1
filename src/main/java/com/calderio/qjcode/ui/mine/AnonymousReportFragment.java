/*
 * Lets the user send an anonymous free-text report. Submit checks that the notice box is ticked
 * while the notice row is visible and that the text is not empty, then hands a Report to the
 * presenter. onSuccess shows a toast and finishes the host activity. Tapping the notice name opens
 * ShowWebTxtActivity with warmBean's text and title, or fallback strings when warmBean is null.
 */
package com.calderio.qjcode.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragmentHaveSerType;
import com.calderio.qjcode.json.Report;
import com.calderio.qjcode.ui.iview.IReportView;
import com.calderio.qjcode.ui.presenter.ReportPresenter;
import com.calderio.qjcode.ui.service.ShowWebTxtActivity;
import com.calderio.qjcode.utils.ToastBuilder;

public class AnonymousReportFragment extends BaseFragmentHaveSerType<ReportPresenter> implements IReportView {
    @BindView(R.id.et_anonymous_content)
    EditText etAnonymousContent;
    @BindView(R.id.ckSelect)
    CheckBox ckSelect;
    @BindView(R.id.layoutXY)
    LinearLayout layoutXY;

    @Override
    public void showProgress() {

    }

    @Override
    public void getSerType() {
        super.getSerType();
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_anonymous;
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void showProgress(String title) {
        showLoading(title);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {
        // An error only closes the loading dialog; no message is shown and the typed text stays.
        dismissLoading();
    }

    @Override
    public void onSuccess() {
        ToastBuilder.showShort("举报成功");
        // This finishes the hosting activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @OnClick({R.id.btn_common_submit,R.id.tvNoticeName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_common_submit:
                // The checkbox is only enforced while layoutXY is visible, so when the notice row
                // is hidden an unchecked box does not block submission.
                if(!ckSelect.isChecked()&&layoutXY.getVisibility()==View.VISIBLE){
                    ToastBuilder.showWarnTip(getActivity(),"请先阅读须知！");
                    return;
                }
                // TextUtils.isEmpty rejects empty text but not whitespace-only text, which is sent
                // as typed.
                if (TextUtils.isEmpty(etAnonymousContent.getText())) {
                    ToastBuilder.showShortWarning("请完善信息");
                    return;
                }
                Report report = new Report();
                report.setContent(etAnonymousContent.getText().toString());
                mPresenter.doReport(report);
                break;
            case R.id.tvNoticeName:
                // Each extra falls back on its own when warmBean is null, giving content "暂无" and
                // title "用户须知".
                startActivity(new Intent(getActivity(),ShowWebTxtActivity.class)
                        .putExtra("content_data",warmBean==null?"暂无":warmBean.getInfo())
                        .putExtra("title",warmBean==null?"用户须知":warmBean.getTitle()));
                break;
        }
    }
}
