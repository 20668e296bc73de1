/*
 * Shows one gas bill's usage and fee breakdown. initView reads the bill and card from the
 * launching Intent, fills the card header and balance, and asks the resource service which
 * optional sections to reveal. initData hands the same bill to the presenter for two requests.
 * getFeeDetail then fills the fee rows and settlement state, and getStepFee fills the per-step
 * list and ring chart. The pay entry opens the payment screen behind the base class's login gate.
 */
package com.calderio.qjcode.ui.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.NestListView;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.ui.iview.IFeeDetailView;
import com.calderio.qjcode.ui.model.BillRecordModel;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.FeeDetailModel;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.ui.model.StepFeeDetail;
import com.calderio.qjcode.ui.presenter.FeeDetailPresenter;
import com.calderio.qjcode.utils.PieChartManagger;
import com.calderio.qjcode.utils.TransUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:缴费明细
 */
public class PayRecordDetailActivity extends BaseActivity<FeeDetailPresenter> implements IFeeDetailView {


    @BindView(R.id.tv_common_card_num)
    TextView tvCommonCardNum;

    @BindView(R.id.piechart)
    PieChart pieChart;

    @BindView(R.id.tv_common_card_switch)
    TextView tvCommonCardSwitch;

    @BindView(R.id.st_common_card_name)
    SuperTextView stCommonCardName;

    @BindView(R.id.st_common_card_address)
    SuperTextView stCommonCardAddress;

    @BindView(R.id.st_feedetail_gasFee)
    SuperTextView stFeedetailGasFee;

    @BindView(R.id.st_feedetail_latefee)
    SuperTextView stFeedetailLatefee;

    @BindView(R.id.st_feedetail_ym)
    SuperTextView stFeedetailYm;

    @BindView(R.id.st_feedetail_gasamount)
    SuperTextView stFeedetailGasamount;

    @BindView(R.id.st_feedetail_lastrdnum)
    SuperTextView stFeedetailLastrdnum;

    @BindView(R.id.st_feedetail_thisrdnum)
    SuperTextView stFeedetailThisrdnum;

    @BindView(R.id.st_feedetail_payablegasfee)
    SuperTextView stFeedetailPayablegasfee;

    @BindView(R.id.st_feedetail_paidingasfee)
    SuperTextView stFeedetailPaidingasfee;

    @BindView(R.id.st_feedetail_payablelatefee)
    SuperTextView stFeedetailPayablelatefee;

    @BindView(R.id.st_feedetail_paidinlatefee)
    SuperTextView stFeedetailPaidinlatefee;

    @BindView(R.id.st_feedetail_latefeedate)
    SuperTextView stFeedetailLatefeedate;

    @BindView(R.id.st_feedetail_settleflag)
    SuperTextView stFeedetailSettleflag;

    @BindView(R.id.st_feedetail_arreasgasfee)
    SuperTextView stFeedetailArreasgasfee;

    @BindView(R.id.st_feedetail_arreasgasfee_to)
    TextView stFeedetailArreasgasfeeTo;

    @BindView(R.id.lv_feedetail_step)
    NestListView lvFeedetailStep;

    @BindView(R.id.st_feedetail_removelatefee)
    SuperTextView stFeedetailRemovelatefee;

    @BindView(R.id.st_feedetail_lastNoPay)
    SuperTextView stFeedetailLastNoPay;

    @BindView(R.id.st_feedetail_currentNoPay)
    SuperTextView stFeedetailCurrentNoPay;

    @BindView(R.id.st_feedetail_zhye)
    SuperTextView stFeedetailZhye;

    /**
     * Bill passed under the "bill" extra. It stays null when there is no Intent, and both
     * presenter requests in initData are built from it.
     */
    private BillRecordModel bill;

    /**
     * Card passed under the "card" extra; it supplies the header fields and the balance row.
     */
    private CardModel cardModel;


    @Override
    protected FeeDetailPresenter createPresenter() {
        return new FeeDetailPresenter(this);
    }

    @Override
    protected String getTitleText() {
        return "用气详情";
    }

    @Override
    public void initView() {
        super.initView();
        pieChart.setNoDataText("无数据");
        // The switch control is hidden, so the header shows only the card passed in, with no way
        // to change it here.
        tvCommonCardSwitch.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            bill = intent.getParcelableExtra("bill");
            cardModel = intent.getParcelableExtra("card");
            setCardNum(tvCommonCardNum, stCommonCardName, stCommonCardAddress, cardModel);
            // The balance row shows the card's present balance with the currency suffix. This line
            // reads cardModel directly, so a "card" extra has to accompany any Intent.
            stFeedetailZhye.setRightString(cardModel.getPresBalance()+"元");
        }

        // Reveals optional sections from the "gas_use_page" resources. A failed call or a null or
        // empty list leaves them as the layout set them. The ladder module code shows both the
        // chart and the step list, and the detail module's reduced-breach-fee child shows the
        // derate late fee row. Nothing here hides a view, so this callback can only reveal
        // sections.
        RetorfitUtils.getResource(this, true, "gas_use_page", baseModel -> {
            if (!baseModel.isSuccess()) return;

            if (ObjectUtils.isEmpty(baseModel.getObj())) return;

            if (baseModel.getObj().isEmpty()) return;

            for (ResourceModel resourceModel : baseModel.getObj()) {

                if ("GAS_USE_MODULE_LADDER".equals(resourceModel.getResCode())) {

                    pieChart.setVisibility(View.VISIBLE);
                    lvFeedetailStep.setVisibility(View.VISIBLE);
                }

                if ("GAS_USE_MODULE_DETAIL".equals(resourceModel.getResCode())) {

                    for (ResourceModel child : resourceModel.getResChildren()) {

                        if ("APP_ATTRI_REDUC_BREACH_FEE".equals(child.getResCode())) {
                            stFeedetailRemovelatefee.setVisibility(View.VISIBLE);
                        }

                    }

                }

            }
        });

    }

    @Override
    public void initData() {
        super.initData();

        // Both requests are built from the bill read in initView, and each answer fills only its
        // own views, so neither depends on the other.
        mPresenter.feeDetail(bill);
        mPresenter.stepFee(bill);

    }


    @OnClick(R.id.st_feedetail_ljjf)
    public void addClick() {
        // Maps the configured pay URL to an Activity class through TransUtils and starts it
        // through the base login gate, with the resource parameters for tag 4.
        startActivityAfterLogin(new Intent(this, TransUtils.transCodeByClass(GlobalConfig.GASPAY_URL)), TransUtils.getResParamsByTag(4));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_record_detail;
    }


    /**
     * Fills every fee row from the detail model. Amounts get the currency suffix, and meter
     * readings and gas amount get the cubic-metre suffix. The gas fee and late fee rows repeat the
     * payable values shown in the payable rows below them.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getFeeDetail(FeeDetailModel feeDetail) {
        //气费
        stFeedetailGasFee.setRightString(feeDetail.getPayableGasFee() + "元");
        //滞纳金
        stFeedetailLatefee.setRightString(feeDetail.getPayableLateFee() + "元");
        //账期
        stFeedetailYm.setRightString(feeDetail.getYm());
        //用气量
        stFeedetailGasamount.setRightString(feeDetail.getGasAmount() + "m\u00B3");
        //上次表读数
        stFeedetailLastrdnum.setRightString(feeDetail.getLastRdNum() + "m\u00B3");
        //本次表读数
        stFeedetailThisrdnum.setRightString(feeDetail.getThisRdNum() + "m\u00B3");
        //应缴气费
        stFeedetailPayablegasfee.setRightString(feeDetail.getPayableGasFee() + "元");
        //已缴气费
        stFeedetailPaidingasfee.setRightString(feeDetail.getPaidInGasFee() + "元");
        //应缴滞纳金
        stFeedetailPayablelatefee.setRightString(feeDetail.getPayableLateFee() + "元");
        //已缴滞纳金
        stFeedetailPaidinlatefee.setRightString(feeDetail.getPaidInLateFee() + "元");
        //滞纳金起算日期
        stFeedetailLatefeedate.setRightString(feeDetail.getLateFeeDate());
        //减免滞纳金
        stFeedetailRemovelatefee.setRightString(feeDetail.getDerateLateFee() + "元");
        //尾欠
        stFeedetailLastNoPay.setRightString(feeDetail.getLastTail() + "元");
        stFeedetailCurrentNoPay.setRightString(feeDetail.getThisTail() + "元");

        //结清标志
        String settCn = feeDetail.getSettleFlag().equals("0") ? "未结清" : (feeDetail.getSettleFlag().equals("1") ? "已结清" : "部分结清");
        // The settle flag maps "0" to unsettled, "1" to settled and any other value to partly
        // settled, so "2" shows partly settled.
        stFeedetailSettleflag.setRightString(settCn);

        // The previous and current tail rows appear only for flag "1". For "0" or "2" both are
        // hidden, even though their text was set above.
        if (feeDetail.getSettleFlag().equals("1")) {
            stFeedetailLastNoPay.setVisibility(View.VISIBLE);
            stFeedetailCurrentNoPay.setVisibility(View.VISIBLE);
        } else {
            stFeedetailLastNoPay.setVisibility(View.GONE);
            stFeedetailCurrentNoPay.setVisibility(View.GONE);
        }

        stFeedetailArreasgasfee.setRightString(feeDetail.getArreasGasFee() + "元");
        stFeedetailArreasgasfeeTo.setText(feeDetail.getArreasGasFee() + "元");

    }

    @Override
    public void getStepFee(BaseModel<List<StepFeeDetail>> stepFeeDetailModel) {

        // Each step row shows the step number, amount in cubic metres, unit price and fee. The
        // adapter is given the response list directly.
        lvFeedetailStep.setAdapter(new CommonAdapter<StepFeeDetail>(this, R.layout.item_feedetail_step, stepFeeDetailModel.getObj()) {
            @Override
            protected void convert(ViewHolder holder, StepFeeDetail stepFeeDetail, int position) {
                holder.setText(R.id.tv_feedetail_stepname, stepFeeDetail.getStepNum() + "阶梯");
                holder.setText(R.id.tv_feedetail_stepamount, stepFeeDetail.getStepAmount() + "m\u00B3");
                holder.setText(R.id.tv_feedetail_stepprice, stepFeeDetail.getStepPrice() + "元/m\u00B3");
                holder.setText(R.id.tv_feedetail_stepgasfee, stepFeeDetail.getStepGasFee() + "元");

            }
        });

        // Despite its name, colors holds the pie entries: one per step, sized by the step amount
        // parsed as a float and labelled with the step number. Amounts "12.5" and "30" give slices
        // 12.5 and 30, about 29% and 71% of the ring. Each amount has to be a numeric string for
        // parseFloat.
        ArrayList<PieEntry> colors = new ArrayList<>();
        ArrayList<Integer> colorlist = new ArrayList<>();
        for (StepFeeDetail stepFeeDetail : stepFeeDetailModel.getObj()) {
            colors.add(new PieEntry(Float.parseFloat(stepFeeDetail.getStepAmount()), stepFeeDetail.getStepNum() + "阶梯"));

            // Every slice gets the same colour, so slices are told apart only by their labels.
            colorlist.add(Color.parseColor("#6785f2"));
        }


        PieChartManagger pieChartManagger = new PieChartManagger(pieChart);

        pieChartManagger.showRingPieChart(colors, colorlist);

    }

    /**
     * The progress, error and success callbacks do nothing on this screen, so a failed request
     * leaves the rows unchanged.
     */
    @Override
    public void hideProgress() {
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showProgress(String s) {
    }
}
