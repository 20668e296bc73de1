/*
 * Collects a star rating and a text review for a business item and sends them as an Evaluate
 * through EvaluationPresenter. initData reads the item from a parcelable extra and only warns if
 * it is missing. Submit checks again and stops if the item is missing. On success the star mark
 * and text go back to the caller through setResult, and the screen closes.
 */
package com.calderio.qjcode.ui.mine;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BasePhotoActivity;
import com.calderio.qjcode.custom.StarBar;
import com.calderio.qjcode.json.Evaluate;
import com.calderio.qjcode.ui.iview.IEvaluationView;
import com.calderio.qjcode.ui.model.BusinessModel;
import com.calderio.qjcode.ui.presenter.EvaluationPresenter;
import com.calderio.qjcode.utils.ToastBuilder;

/**
 * @类名: ServiceEvaluationActivity
 * @describe: 服务评价
 */
public class ServiceEvaluationActivity extends BasePhotoActivity<EvaluationPresenter> implements IEvaluationView {


    @BindView(R.id.starbar_evaluation)
    StarBar starbarEvaluation;
    @BindView(R.id.et_evaluation)
    EditText etEvaluation;


    private BusinessModel business;


    @Override
    protected EvaluationPresenter createPresenter() {
        return new EvaluationPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Whole-star marks only, starting at the full five stars.
        starbarEvaluation.setIntegerMark(true);
        starbarEvaluation.setStarMark(5);
    }

    @Override
    public void initData() {
        super.initData();
        business = getIntent().getParcelableExtra("business");

        // Only warns; the screen stays open and submit refuses later.
        if (ObjectUtils.isEmpty(business)) {
            ToastBuilder.showErrorTip(this, "未获取到业务信息");
        }

    }

    @Override
    protected String getTitleText() {
        return "服务评价";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_service_evaluation;
    }


    @OnClick(R.id.btn_common_submit)
    public void onViewClicked() {
        if (ObjectUtils.isEmpty(business)) {
            ToastBuilder.showErrorTip(this, "未获取到业务信息");
            return;
        }

        // A mark below 1 means no stars were given, so the request is not sent.
        if (starbarEvaluation.getStarMark() < 1) {
            ToastBuilder.showWarnTip(this, "请为服务打星");
            return;
        }

        Evaluate evaluate = new Evaluate();
        evaluate.setId(business.getId());
        evaluate.setTypeId(business.getTypeId());
        // The mark is truncated to an int before becoming a string; for example 4.0 becomes "4".
        evaluate.setEvaluate(String.valueOf(Float.valueOf(starbarEvaluation.getStarMark()).intValue()));
        evaluate.setEvaluateContent(etEvaluation.getText().toString());

        mPresenter.doEvaluate(evaluate);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void onError(Exception e) {
        // The loading view is hidden before the error toast so the two don't overlap.
        dismissLoading();

        ToastBuilder.showErrorTip(this, "评价失败");
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent();
        // The caller receives the raw star mark under "evaluation" and the text under
        // "evaluateContent".
        intent.putExtra("evaluation", starbarEvaluation.getStarMark());
        intent.putExtra("evaluateContent", etEvaluation.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
