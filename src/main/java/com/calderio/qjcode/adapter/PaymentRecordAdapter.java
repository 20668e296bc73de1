/*
 * Binds each PaymentRecordModel to an item_payment_record row with its amounts, payment time,
 * meter readings, pay channel and settlement mode.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.PaymentRecordModel;
import com.calderio.qjcode.utils.TransUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PaymentRecordAdapter extends BaseQuickAdapter<PaymentRecordModel,BaseViewHolder> {
    public PaymentRecordAdapter(@Nullable List<PaymentRecordModel> data) {
        super(R.layout.item_payment_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentRecordModel item) {
        helper.setText(R.id.tv_pay_record_paymentamount,item.getPaymentAmount());//实缴金额
        // The payment date is formatted by TransUtils.dataStringFormat before the 交费时间 label is
        // put in front of it.
        helper.setText(R.id.tv_pay_record_time,"交费时间："+ TransUtils.dataStringFormat(item.getPaymentDate()));//交费时间
        // Appending "" turns gasFee into text, so setText receives a CharSequence.
        helper.setText(R.id.tv_pay_record_gasfee,item.getGasFee()+"");//交费金额
        helper.setText(R.id.tv_pay_record_latefee,item.getLateFee());//滞纳金
        // A null reading is shown as "--" instead of leaving the field blank.
        helper.setText(R.id.tv_unpay_last,item.getLastChg()==null?"--":item.getLastChg());//上期抄表示数
        helper.setText(R.id.tv_unpay_this,item.getThisChg()==null?"--":item.getThisChg());//本期抄表示数
        helper.setText(R.id.tv_pay_record_paychannel,item.getPayChannel());//支付渠道
        helper.setText(R.id.tv_pay_record_settlementmode,item.getSettlementMode());//结算方式
    }
}
