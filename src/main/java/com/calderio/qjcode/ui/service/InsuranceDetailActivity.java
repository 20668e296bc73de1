/*
 * Shows one insurance policy. initData sends the policy id from the intent to the presenter, and
 * the detail that comes back through getInsuranceUserDetail is stored in model and written into
 * the views. When the detail carries an account type, the presenter is also asked for the related
 * document names, which findDescFileNames turns into clickable links. Clicking a link requests
 * that document's reminder text, and getReminder opens it in ShowWebTxtActivity. The submit and
 * download buttons act on the stored model and only warn until it has arrived. Progress is shown
 * either through the StateView over llState or through a loading dialog.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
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
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.entity.JsonFileName;
import com.calderio.qjcode.entity.JsonId;
import com.calderio.qjcode.entity.WarmPromptBean;
import com.calderio.qjcode.enums.IdType;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.ui.iview.IInsuranceView;
import com.calderio.qjcode.ui.model.BuyResultModel;
import com.calderio.qjcode.ui.model.CardType;
import com.calderio.qjcode.ui.model.InsuranceModel;
import com.calderio.qjcode.ui.model.InsuranceUserModel;
import com.calderio.qjcode.ui.model.RemenberType;
import com.calderio.qjcode.ui.presenter.InsurancePresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

import java.util.List;

public class InsuranceDetailActivity extends BaseActivity<InsurancePresenter> implements IInsuranceView {

    @BindView(R.id.detail_logo)
    ImageView detailLogo;
    @BindView(R.id.detail_name)
    TextView detailName;
    @BindView(R.id.detail_name_detail)
    TextView detailNameDetail;
    @BindView(R.id.detail_img_status)
    ImageView detailImgStatus;
    @BindView(R.id.detail_id)
    TextView detailId;
    @BindView(R.id.detail_card)
    TextView detailCard;
    @BindView(R.id.detail_card_address)
    TextView detailCardAddress;
    @BindView(R.id.detail_idtype)
    SuperTextView detailIdtype;
    @BindView(R.id.detail_idnum)
    SuperTextView detailIdnum;
    @BindView(R.id.detail_userName)
    SuperTextView detailUserName;
    @BindView(R.id.detail_userTel)
    SuperTextView detailUserTel;
    @BindView(R.id.detail_insuredIdType)
    SuperTextView detailInsuredIdType;
    @BindView(R.id.detail_insuredIdNo)
    SuperTextView detailInsuredIdNo;
    @BindView(R.id.detail_insuredName)
    SuperTextView detailInsuredName;
    @BindView(R.id.detail_insuredTel)
    SuperTextView detailInsuredTel;
    @BindView(R.id.detail_start)
    SuperTextView detailStart;
    @BindView(R.id.detail_end)
    SuperTextView detailEnd;
    @BindView(R.id.detail_amount)
    SuperTextView detailAmount;
    @BindView(R.id.detail_money)
    SuperTextView detailMoney;
    @BindView(R.id.detail_phone)
    SuperTextView detailPhone;
    @BindView(R.id.detail_expandtv)
    ExpandableTextView detailExpandtv;
    @BindView(R.id.btn_common_submit)
    Button btnCommonSubmit;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    /**
     * Stays null until getInsuranceUserDetail runs; onViewClicked checks it before passing it to
     * the presenter.
     */
    InsuranceUserModel model;
    List<RemenberType> remenberTypes;

    @Override
    public void initView() {
        super.initView();
        // Must run before any progress callback, because showProgress, hideProgress and onError
        // all use mStateView.
        mStateView = StateView.inject(llState);
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this, R.color.text_theme_black));
        titleToolbar.setRightTitleClickListener(view -> finish());
        // The third argument is the part inside the parentheses of a link built in
        // findDescFileNames, which is a document type. It must be a decimal integer, or parseInt
        // throws.
        detailExpandtv.setLinkClickListener((type, name, content) -> mPresenter.getReminder(Integer.parseInt(content)));
    }


    @Override
    public void initData() {
        super.initData();
        // A missing extra gives 0, which is still sent. The id travels as a string, so 42 becomes
        // "42".
        int policyId = getIntent().getIntExtra("policyId", 0);
        JsonId jsonId = new JsonId();
        jsonId.setId(policyId + "");
        mPresenter.findPolicyDetail(jsonId);
    }


    @OnClick({R.id.btn_common_submit, R.id.tv_download})
    public void onViewClicked(View view) {
        // ObjectUtils.isEmpty is true for a null model, so both buttons only show the warning
        // until the detail has loaded.
        if (ObjectUtils.isEmpty(model)) {
            ToastBuilder.showShortWarning("未获取到详情信息");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_download:
                //下载
                mPresenter.downloadInvoice(this, model);
                break;
            case R.id.btn_common_submit:
                mPresenter.hopRouting(this, model);
                break;
        }
    }

    @Override
    protected InsurancePresenter createPresenter() {
        return new InsurancePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_insurance_detail;
    }

    @Override
    protected String getTitleText() {
        return "保单详情";
    }


    @Override
    public void getCardTypes(List<CardType> types) {

    }

    /**
     * Runs with the detail requested in initData. It keeps the model for the buttons, sets the
     * status image and the submit button, then fills the remaining rows. getStatus() must not be
     * null, because equals is called on it.
     */
    @Override
    public void getInsuranceUserDetail(InsuranceUserModel insuranceUserModel) {
        //详情
        this.model = insuranceUserModel;
        //状态
        if (insuranceUserModel.getStatus().equals("EFFECT") || insuranceUserModel.getStatus().equals("END")) {
            detailImgStatus.setVisibility(View.VISIBLE);
        } else if (insuranceUserModel.getStatus().equals("PAY_OVERTIME")) {
            detailImgStatus.setVisibility(View.VISIBLE);
            detailImgStatus.setImageResource(R.mipmap.toubaoshibai);
        }
        // This chain is separate from the image chain above it. EFFECT shows the image with its
        // layout picture, the invoice button and the download link. END shows the image with the
        // renewal button. PAY_OVERTIME swaps in the failure picture and, matching nothing here,
        // hides the button. PAY_FAIL or PAYING leave the image as it was and show the pay button.
        if (insuranceUserModel.getStatus().equals("PAY_FAIL") || insuranceUserModel.getStatus().equals("PAYING")) {
            btnCommonSubmit.setText("支付");
            btnCommonSubmit.setVisibility(View.VISIBLE);
        } else if (insuranceUserModel.getStatus().equals("BACK")) {
            //重新购买
            btnCommonSubmit.setText("重新购买");
            btnCommonSubmit.setVisibility(View.VISIBLE);
        } else if (insuranceUserModel.getStatus().equals("EFFECT")) {
            //开具发票
            btnCommonSubmit.setText("开具发票");
            btnCommonSubmit.setVisibility(View.VISIBLE);
            tvDownload.setVisibility(View.VISIBLE);
        } else if (insuranceUserModel.getStatus().equals("END")) {
            btnCommonSubmit.setText("续保");
            btnCommonSubmit.setVisibility(View.VISIBLE);
        } else {
            btnCommonSubmit.setVisibility(View.GONE);
        }
        //商用民用
        if (!TextUtils.isEmpty(insuranceUserModel.getAccountType())) {
            // "T" maps to 商用 and any other non-empty value maps to 民用. With an empty type, the
            // name rows stay as laid out and no document names are requested, so the link text is
            // never built.
            detailName.setText(insuranceUserModel.getAccountType().equals("T") ? "商用" : "民用");
            detailNameDetail.setText(insuranceUserModel.getInsuranceProduce().getInsrncName());
            JsonFileName jsonFileName = new JsonFileName();
            jsonFileName.setProduceType(insuranceUserModel.getAccountType());
            // The reply comes back through findDescFileNames.
            mPresenter.findDescFileNames(jsonFileName);
        }
        //服务公司
        GlideImgManager.loadImage(this, TransUtils.transUrlByShow(insuranceUserModel.getInsuranceProduce().getInsuranceCompany()), detailLogo);
        detailId.setText("保单号：" + insuranceUserModel.getPolId());
        detailCard.setText("卡号：" + insuranceUserModel.getCode());
        detailCardAddress.setText("用气地址：" + TransUtils.userNameReplaceWithStar(insuranceUserModel.getGasUserAddress()));
        detailIdtype.setRightString(IdType.getValue(insuranceUserModel.getIdType()));
        detailIdnum.setRightString(insuranceUserModel.getIdNoSecurty());
        detailUserName.setRightString(insuranceUserModel.getUserName());
        detailUserTel.setRightString(insuranceUserModel.getUserTelStart());

        detailInsuredIdType.setRightString(IdType.getValue(insuranceUserModel.getInsuredIdType()));
        detailInsuredIdNo.setRightString(insuranceUserModel.getInsuredIdNoSecurty());
        detailInsuredName.setRightString(insuranceUserModel.getInsuredName());
        detailInsuredTel.setRightString(insuranceUserModel.getInsuredTelStart());

        detailStart.setRightString(insuranceUserModel.getBeginDate());
        detailEnd.setRightString(insuranceUserModel.getEndDate());
        // Dividing by 10000.0 gives a double, so 500000 shows as "50.0万" rather than "50万".
        detailAmount.setRightString(insuranceUserModel.getInsuranceProduce().getInsureAmount()/10000.0+"万");
        detailMoney.setRightString(insuranceUserModel.getInsuranceProduce().getPurAmount()+"元");
        detailPhone.setRightString(insuranceUserModel.getInsuranceProduce().getServerTelNo());
    }


    @Override
    public void getInsuranceList(List<InsuranceModel> insuranceModels) {

    }

    @Override
    public void getInsuranceUserList(List<InsuranceUserModel> insuranceUserModels) {

    }


    @Override
    public void findDescFileNames(List<RemenberType> remenberTypes) {
        // Each entry becomes a [《title》](type) link whose parenthesised part reaches the listener
        // set in initView. Titles A and B with types 3 and 5 give 查看[《A》](3)[《B》](5) followed by
        // the closing sentence. An empty list leaves only the two fixed parts.
        this.remenberTypes = remenberTypes;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("查看");
        for (RemenberType reType : this.remenberTypes) {
            stringBuilder.append("[《");
            stringBuilder.append(reType.getTitle());
            stringBuilder.append("》]");
            stringBuilder.append("(");
            stringBuilder.append(reType.getType());
            stringBuilder.append(")");
        }
        stringBuilder.append("的全部内容更多信息，咨询保险公司。");
        detailExpandtv.setContent(stringBuilder.toString());
    }


    @Override
    public void getInsuranceDetail(InsuranceModel insuranceModel) {

    }


    @Override
    public void saveInsurancePolicy(BuyResultModel buyResultModel) {
        // An order saved from this screen goes straight to payment through the presenter.
        mPresenter.pay(this, buyResultModel);
    }

    @Override
    public void getReminder(WarmPromptBean warmPromptBean) {
        // Passes the reminder's title and body under the extra keys title and content_data.
        startActivity(new Intent(this, ShowWebTxtActivity.class)
                .putExtra("title", warmPromptBean.getTitle())
                .putExtra("content_data", warmPromptBean.getInfo()));
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showProgress() {
        // The no-argument form uses the StateView over llState, while the form with a message uses
        // the loading dialog.
        mStateView.showLoading();
    }

    @Override
    public void showProgress(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideProgress() {
        // Both the StateView and the dialog are reset, because either kind of progress may be
        // showing.
        mStateView.showContent();
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {
        // Errors show no message here; the screen just leaves its loading state the same way
        // hideProgress does.
        mStateView.showContent();
        dismissLoading();
    }

}
