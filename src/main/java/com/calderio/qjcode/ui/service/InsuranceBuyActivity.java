/*
 * Builds and submits a gas insurance purchase form. initData takes the product id, a policy id and
 * a renewal flag from the Intent and asks InsurancePresenter for the product detail, the ID-type
 * list and, for a renewal, the previous policy. The presenter answers through the IInsuranceView
 * callbacks, which fill the screen and write into the shared request object body. The buy button
 * copies the form into body, and saving the policy leads on to payment. Three tabs are kept in
 * step with three anchors in the scroll view, and a card can be switched through
 * CardSettingActivity.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.ObservableScrollView;
import com.calderio.qjcode.custom.ScrollViewTheAnchor;
import com.calderio.qjcode.entity.JsonFileName;
import com.calderio.qjcode.entity.JsonId;
import com.calderio.qjcode.entity.JsonInsuranceBuy;
import com.calderio.qjcode.entity.WarmPromptBean;
import com.calderio.qjcode.enums.IdType;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.ui.iview.IInsuranceView;
import com.calderio.qjcode.ui.mine.CardSettingActivity;
import com.calderio.qjcode.ui.model.BuyResultModel;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.CardType;
import com.calderio.qjcode.ui.model.InsuranceModel;
import com.calderio.qjcode.ui.model.InsuranceUserModel;
import com.calderio.qjcode.ui.model.RemenberType;
import com.calderio.qjcode.ui.presenter.InsurancePresenter;
import com.calderio.qjcode.ui.shop.ShowWebActivity;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class InsuranceBuyActivity extends BaseBusinessActivity<InsurancePresenter> implements IInsuranceView, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_buy_title)
    TextView tvBuyTitle;
    @BindView(R.id.tv_buy_name)
    TextView tvBuyName;
    @BindView(R.id.stv_insurance)
    SuperTextView stvInsurance;
    @BindView(R.id.stv_insurance_time)
    SuperTextView stvInsuranceTime;
    @BindView(R.id.webview_2)
    WebView webview2;
    @BindView(R.id.webview_3)
    WebView webview3;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.et_referees_phone)
    EditText etRefereesPhone;
    @BindView(R.id.cbox_policy)
    CheckBox cboxPolicy;
    @BindView(R.id.cbox_statement)
    CheckBox cboxStatement;
    @BindView(R.id.buy_expandtv)
    ExpandableTextView buyExpandtv;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_buy_useraddress)
    TextView tvBuyUseraddress;
    @BindView(R.id.tv_buy_cardnum)
    TextView tvBuyCardnum;
    @BindView(R.id.tv_buy_username)
    TextView tvBuyUsername;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tablayout_holder)
    TabLayout holderTabLayout;
    @BindView(R.id.tablayout_real)
    TabLayout realTabLayout;
    @BindView(R.id.anchor_1)
    TextView anchor_1;
    @BindView(R.id.anchor_2)
    TextView anchor_2;
    @BindView(R.id.anchor_3)
    TextView anchor_3;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.sv_root)
    ObservableScrollView svRoot;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.ll_insured)
    LinearLayout llInsured;
    @BindView(R.id.et_insured_name)
    EditText etInsuredName;
    @BindView(R.id.et_insured_card)
    EditText etInsuredCard;
    @BindView(R.id.et_insured_phone)
    EditText etInsuredPhone;
    @BindView(R.id.tv_insured_card_type)
    TextView tvInsuredCardType;
    @BindView(R.id.et_effectTime)
    TextView etEffectTime;
    /**
     * Tab titles, matched by index to the three anchors added in initView; both lists must keep
     * the same length and order.
     */
    private String[] tabTxt = {"填写保单", "产品详情", "产品案例"};
    private ArrayList<View> anchorList = new ArrayList<>();
    /**
     * Request object filled in stages: account type in setCardData, product id and price in
     * getInsuranceDetail, ID types and the previous policy id in the renewal and picker callbacks,
     * then the form fields on buy.
     */
    JsonInsuranceBuy body = new JsonInsuranceBuy();
    /**
     * ID types loaded by findIdType; the pickers show nothing until this holds a non-empty list.
     */
    List<CardType> cardTypes;
    /**
     * Insured person's ID type from the picker; it stays null if none was picked and is copied
     * into body on buy.
     */
    private String insuredIdType;
    private boolean isRenewal;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_insurance_buy;
    }

    @Override
    protected String getTitleText() {
        return "燃气保险";
    }

    @Override
    protected InsurancePresenter createPresenter() {
        return new InsurancePresenter(this);
    }

    @Override
    public void getSerType() {
        // Hides the bottom bar whenever the base class calls this hook.
        layoutBottom.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        super.initView();
        for (int i = 0; i < tabTxt.length; i++) {
            holderTabLayout.addTab(holderTabLayout.newTab().setText(tabTxt[i]));
            realTabLayout.addTab(realTabLayout.newTab().setText(tabTxt[i]));
        }
        anchorList.add(anchor_1);
        anchorList.add(anchor_2);
        anchorList.add(anchor_3);
        // Links the two tab layouts, the scroll view and the anchors in tab order; 50f is passed
        // through unchanged.
        new ScrollViewTheAnchor(holderTabLayout, realTabLayout, svRoot, anchorList, this, 50f);
        setCardData(GlobalConfig.GAS_CARD);
    }

    /**
     * Updates only the card labels and the account type in body; the buy step still reads code,
     * user id and address from GlobalConfig.GAS_CARD.
     */
    private void setCardData(CardModel card) {
        tvBuyCardnum.setText("卡号：" + card.getConsNo());
        tvBuyUsername.setText("用户姓名：" + card.getConsName());
        tvBuyUseraddress.setText("用气地址：" + card.getAddrSecret());
        body.setAccountType(card.getGasTypeCode());

    }

    @Override
    public void initData() {
        super.initData();
        // Missing extras default to 0 and false, so without them the request is sent with id "0"
        // and no renewal lookup happens.
        int produceId = getIntent().getIntExtra("produceId", 0);
        int policyId = getIntent().getIntExtra("policyId", 0);
        isRenewal = getIntent().getBooleanExtra("isRenewal", false);
        JsonId jsonId = new JsonId();
        jsonId.setId(produceId + "");
        mPresenter.findProduceDetail(jsonId);
        mPresenter.findIdType();
        if (isRenewal) {
            JsonId jsonId1 = new JsonId();
            jsonId1.setId(policyId + "");
            // A renewal also loads the earlier policy, whose answer arrives in
            // getInsuranceUserDetail and prefills the form.
            mPresenter.findPolicyDetail(jsonId1);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        buyExpandtv.setLinkClickListener((type, text, reminderId) -> {
            // Link ids come from findDescFileNames: "0" is the fixed trailing link and opens a web
            // page, and any other id is a document type passed to getReminder, so it must be an
            // integer or parseInt throws.
            if (reminderId.equals("0")) {
                startActivity(new Intent(this, ShowWebActivity.class).putExtra("url", "http://www.ehuatai.com/")
                        .putExtra("title", "华泰保险集团"));
            } else {
                mPresenter.getReminder(Integer.parseInt(reminderId));
            }
        });
        cboxPolicy.setOnCheckedChangeListener(this);
        cboxStatement.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only a successful result carrying a "card" extra changes
        // the card shown.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data != null) {
            CardModel parcelableExtra = data.getParcelableExtra("card");
            if (parcelableExtra != null) {
                setCardData(parcelableExtra);
            }
        }
    }

    @OnClick({R.id.tv_card_type, R.id.tv_insured_card_type, R.id.sbt_buy, R.id.sbt_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbt_switch:
                // Request code 1 is sent here, but onActivityResult does not check it.
                startActivityForResult(new Intent(this, CardSettingActivity.class).putExtra("isSwitch", true), 1);
                break;
            case R.id.sbt_buy:
                // Buying is blocked until the statement box is ticked; the policy box only
                // controls the insured section.
                if (!cboxStatement.isChecked()) {
                    ToastBuilder.showShortWarning("请阅读协议");
                    return;
                }
                body.setUserName(etName.getText().toString());
                body.setUserTel(etPhone.getText().toString());
                body.setIdNo(etCard.getText().toString());
                body.setMobileNo(etRefereesPhone.getText().toString());
                // A ticked policy box means the holder is also the insured, so isSelf is "Y" and
                // the insured fields are blanked below.
                body.setIsSelf(cboxPolicy.isChecked() ? "Y" : "N");
                body.setIsValid("Y");
                body.setSource(2);
                body.setCode(GlobalConfig.GAS_CARD.getConsNo());
                body.setGasUserId(GlobalConfig.GAS_CARD.getConsNo());
                body.setStatus("SAVE");
                body.setGasUserAddress(GlobalConfig.GAS_CARD.getConsAddr());
                if (!cboxPolicy.isChecked()) {
                    body.setInsuredName(etInsuredName.getText().toString());
                    body.setInsuredIdNo(etInsuredCard.getText().toString());
                    body.setInsuredTel(etInsuredPhone.getText().toString());
                    // Uses the value kept from the insured ID-type picker, so re-ticking and
                    // un-ticking the box does not lose it.
                    body.setInsuredIdType(insuredIdType);
                } else {
                    body.setInsuredName("");
                    body.setInsuredIdNo("");
                    body.setInsuredTel("");
                    body.setInsuredIdType("");
                }
                // The holder-is-insured flag also goes to the presenter; a successful save arrives
                // in saveInsurancePolicy, which starts payment.
                mPresenter.saveInsurancePolicy(body, this, cboxPolicy.isChecked());
                break;
            case R.id.tv_card_type:
                // The picker is skipped until findIdType has returned a non-empty list.
                if (ObjectUtils.isNotEmpty(cardTypes)) {
                    List<String> cardName = new ArrayList<>();
                    for (CardType cardType : cardTypes) {
                        cardName.add(cardType.getText());
                    }
                    UIUtils.showOptions1Picker(this, cardName, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            tvCardType.setText(cardName.get(options1));
                            // options1 indexes both cardName and cardTypes, which have the same
                            // order because cardName was built from cardTypes.
                            body.setIdType(cardTypes.get(options1).getValue());
                        }
                    });
                }
                break;
            case R.id.tv_insured_card_type:
                if (ObjectUtils.isNotEmpty(cardTypes)) {
                    List<String> cardName = new ArrayList<>();
                    for (CardType cardType : cardTypes) {
                        cardName.add(cardType.getText());
                    }
                    UIUtils.showOptions1Picker(this, cardName, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            tvInsuredCardType.setText(cardName.get(options1));
                            insuredIdType = cardTypes.get(options1).getValue();
                            // Stored both in the field and in body, since buy copies the field
                            // again when the insured section is in use.
                            body.setInsuredIdType(insuredIdType);
                        }
                    });
                }
                break;
            default:
                break;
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
    public void showProgress(String s) {
        showLoading(s);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {
        hideProgress();
        // Error handling only closes the loading dialog and calls this helper; nothing is shown to
        // the user.
        RetorfitUtils.getBusyToken();
    }

    @Override
    public void getInsuranceList(List<InsuranceModel> data) {

    }

    @Override
    public void getInsuranceDetail(InsuranceModel detail) {
        // An empty detail leaves body without a product id or price, and the form stays unfilled.
        if (ObjectUtils.isEmpty(detail)) {
            ToastBuilder.showShortWarning("获取数据异常");
            return;
        }
        JsonFileName jsonFileName = new JsonFileName();
        jsonFileName.setProduceType(detail.getProduceType());
        // Requests the document list for this product type; its answer builds the statement text
        // in findDescFileNames.
        mPresenter.findDescFileNames(jsonFileName);
        body.setIdProduce(detail.getId());
        body.setInsureMoney(detail.getPurAmount());
        tvBuyTitle.setText(detail.getInsrncName());
        tvBuyName.setText(detail.getInsureCompany());
        stvInsurance.setLeftString(detail.getInsureAmountTitle());
        // The amount is shown in units of ten thousand, for example 200000 / 10000.0 gives "20.0"
        // before the suffix.
        stvInsurance.setRightString(detail.getInsureAmount() / 10000.0 + "万");
        String unit;
        // A unit code of 1 selects months and any other value selects years; the same unit is used
        // for the term and the price, so a limit of 12 with code 1 shows as 12 months.
        if (detail.getInsureLimitUnit() == 1) {
            unit = "月";
        } else {
            unit = "年";
        }
        stvInsuranceTime.setLeftString(detail.getInsureLimitTitle());
        stvInsuranceTime.setRightString(detail.getInsureLimit() + unit);
        tvCost.setText(detail.getPurAmount() + "元/" + unit);
        etEffectTime.setText(detail.getDefaultEffectTime());
        //显示html的数据
        webview2.getSettings().setUseWideViewPort(false);
        webview2.getSettings().setLoadWithOverviewMode(false);
        // A null base URL loads the product HTML directly from the string, with no origin for
        // relative links.
        webview2.loadDataWithBaseURL(null, detail.getInfo(), "text/html", "UTF-8", null);

        webview3.getSettings().setUseWideViewPort(false);
        webview3.getSettings().setLoadWithOverviewMode(false);
        webview3.loadDataWithBaseURL(null, detail.getProduceCase(), "text/html", "UTF-8", null);
    }

    @Override
    public void getInsuranceUserList(List<InsuranceUserModel> data) {

    }

    @Override
    public void getInsuranceUserDetail(InsuranceUserModel detail) {
        if (ObjectUtils.isEmpty(detail)) {
            ToastBuilder.showShortWarning("获取数据异常");
            return;
        }
        // The renewal restores the earlier ID type in body; tvCardType below shows its label
        // through IdType.getValue.
        body.setIdType(detail.getIdType());
        // The renewal links to the previous policy through its id.
        body.setLastPolId(detail.getId());
        etName.setText(detail.getUserName());
        etPhone.setText(detail.getUserTel());
        etCard.setText(detail.getIdNo());
        etRefereesPhone.setText(detail.getMobileNo());
        tvCardType.setText(IdType.getValue(detail.getIdType()));
    }

    @Override
    public void getCardTypes(List<CardType> cardTypes) {
        // The list is kept as received; both pickers read it, and a null or empty list disables
        // them.
        this.cardTypes = cardTypes;
    }

    @Override
    public void findDescFileNames(List<RemenberType> types) {
        // Builds link markup for the ExpandableTextView: each document is a bracketed title
        // followed by its type in parentheses, which initListener's link listener receives as the
        // id.
        StringBuilder descText = new StringBuilder("\t\t本投保人兹申明上述各项内容填写属实，已征得被保险人统同意，并认可保险金额，已认真阅读并正确理解");
        for (RemenberType type : types) {
            descText.append("[《")
                    .append(type.getTitle())
                    .append("》]")
                    .append("(")
                    .append(type.getType())
                    .append(")");
        }
        descText.append("的各项内容，尤其是有关免除保险人责任的条款，本投保人同意投保并接受条款全部内容。")
                .append("\n\n您可登录。")
                .append("[《华泰官网》](0)查询本公司最近季度的偿付能力及风险综合评级结果。");
        buyExpandtv.setContent(descText.toString());
    }

    @Override
    public void saveInsurancePolicy(BuyResultModel model) {
        // Payment starts only after the save callback returns its result model.
        mPresenter.pay(this, model);
    }

    @Override
    public void getReminder(WarmPromptBean warmPromptBean) {
        // Opens the reminder text screen with the title and content returned for the tapped
        // document link.
        startActivity(new Intent(this, ShowWebTxtActivity.class)
                .putExtra("title", warmPromptBean.getTitle())
                .putExtra("content_data", warmPromptBean.getInfo()));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Ticking the policy box hides the insured section; the statement box falls through to
            // default and is read only when buy is pressed.
            case R.id.cbox_policy:
                llInsured.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
