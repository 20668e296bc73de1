/*
 * Shows a bill's gas meter number, gas fee and penalty rows, with a quick-pay button and a way to
 * switch meters. It uses no presenter. getSerType hides the bottom layout, and initView labels the
 * pay button and bolds the fee labels. onViewClicked either opens the payment dialog or opens
 * CardSettingActivity in switch mode.
 */
package com.calderio.qjcode.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.dialog.PaymentDialog;
import com.calderio.qjcode.interfaces.IPaymentListener;
import com.calderio.qjcode.utils.ToastBuilder;

public class BillDetailsActivity extends BaseBusinessActivity {

    /**
     * 气表编号
     */
    @BindView(R.id.tv_common_card_num)
    TextView tvCommonCardNum;
    /**
     * 燃气费
     */
    @BindView(R.id.super_bill_gasfee)
    SuperTextView superBillGasfee;
    /**
     * 罚款
     */
    @BindView(R.id.super_bill_penalty)
    SuperTextView superBillPenalty;

    @BindView(R.id.btn_common_submit_jf)
    Button btnCommonSubmit;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return "账单详情";
    }


    @Override
    public void getSerType() {
        // Hides the whole bottom layout, including the pay button inside it.
        layoutBottom.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        super.initView();
        btnCommonSubmit.setText("快速交费");
        superBillGasfee.setLeftTextIsBold(true);
        superBillPenalty.setLeftTextIsBold(true);
    }


    @OnClick({R.id.tv_common_card_switch, R.id.btn_common_submit_jf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_common_submit_jf://快速交费
                // Opens the payment dialog for a fixed 250.00; the listener only shows a toast,
                // e.g. type 1 and amount 250.0 produce "1支付成功250.0".
                new PaymentDialog(BillDetailsActivity.this, 250.00)
                        .setPaymentListener(new IPaymentListener() {
                            @Override
                            public void onPaymentClick(int type, double amount) {
                                ToastBuilder.showShort(type + "支付成功" + amount);
                            }
                        }).show();
                break;

            case R.id.tv_common_card_switch://切换气表
                // Passes isSwitch true so CardSettingActivity opens for choosing another meter.
                startActivity(new Intent(BillDetailsActivity.this, CardSettingActivity.class).putExtra("isSwitch", true));
                break;
        }
    }
}
