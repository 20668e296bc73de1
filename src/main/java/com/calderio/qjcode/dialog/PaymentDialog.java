/*
 * Builds a bottom-anchored payment sheet that shows a total and two payment-method checkboxes kept
 * opposite to each other. It reports the choice through IPaymentListener. The constructor inflates
 * and wires the view at once, so setPaymentListener and show may be called afterwards in either
 * order. setPaymentListener returns this for chaining. The confirm button passes a type code and
 * the amount given at construction. The title's right text closes the sheet.
 */
package com.calderio.qjcode.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.interfaces.IPaymentListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class PaymentDialog {

    Context mContext;
    private DialogPlus dialog;
    /**
     * May stay null; confirm then does nothing.
     */
    IPaymentListener paymentListener;
    //这里可以根据需求添加你想要的参数
    double paymentAmount ;
    public PaymentDialog(Context context,double paymentAmount){
        this.mContext = context;
        this.paymentAmount = paymentAmount;
        initView();
    }

    private void initView() {
        //自定义Dialog样式,自己去修改
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.layout_dlg_payment,null);
        SuperTextView dlgPaymentTitle = view.findViewById(R.id.dlg_payment_title);
        SuperTextView dlgPaymentWechat = view.findViewById(R.id.dlg_payment_wechat);
        SuperTextView dlgPaymentAlipay = view.findViewById(R.id.dlg_payment_alipay);
        SuperTextView dlgPaymentTotal = view.findViewById(R.id.dlg_payment_total);
        Button dlgPaymentConfirm = view.findViewById(R.id.dlg_payment_confirm);

        // Uses Java's default double text, so 88.5 shows as 88.5 and 100 as 100.0.
        dlgPaymentTotal.setCenterString("总额："+paymentAmount+"元");
        // Starts with dlgPaymentWechat checked, so a confirm with no other touch reports type 1.
        dlgPaymentWechat.setCbChecked(true);
        dlgPaymentTitle.setRightTvClickListener(()->{
            // Reads the dialog field at click time, after create() below has assigned it.
            dialog.dismiss();
        });

        // Each box sets the other to its opposite state, so checking one clears the other.
        dlgPaymentWechat.setCheckBoxCheckedChangeListener((buttonView, isChecked) -> dlgPaymentAlipay.setCbChecked(!isChecked));
        dlgPaymentAlipay.setCheckBoxCheckedChangeListener((buttonView, isChecked) -> dlgPaymentWechat.setCbChecked(!isChecked));

        //Dialog定义
        dialog = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.BOTTOM)//放置的位置
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                        // Only dlg_payment_confirm is handled here; clicks on other views do
                        // nothing in this listener.
                        switch (v.getId()){
                            case R.id.dlg_payment_confirm:
                                if(paymentListener!=null){
                                    // Type 1 when dlgPaymentWechat is checked, otherwise 2. The
                                    // sheet stays open after reporting.
                                    int paymentType = dlgPaymentWechat.getCbisChecked()?1:2;
                                    paymentListener.onPaymentClick(paymentType,paymentAmount);
                                }
                                break;
                        }
                    }
                })
                .create();
    }

    public PaymentDialog setPaymentListener(IPaymentListener paymentListener){
        this.paymentListener = paymentListener;
        return this;
    }

    public void show(){
        dialog.show();
    }
}
