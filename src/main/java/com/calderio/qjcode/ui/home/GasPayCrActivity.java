/*
 * Runs a gas-fee payment screen. It takes the card from the intent or from the global gas card,
 * and on every resume it asks the presenter for that card's arrears. The gas fee and the business
 * fee are shown as checkable rows. Every row click and every toggle of the leftover-balance
 * checkbox reruns sumAmount, which writes the total into two views and into payMoney. Pressing pay
 * needs at least one checked row. It then fetches the pay channels once and shows them in a bottom
 * popup; picking a channel fills payMerNo and payType, and the popup's pay button posts those
 * values with consNo and payMoney.
 */
package com.calderio.qjcode.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.PayChannelAdapter;
import com.calderio.qjcode.base.BaseBusinessActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.NestGridView;
import com.calderio.qjcode.custom.NestListView;
import com.calderio.qjcode.entity.ArrearageEntity;
import com.calderio.qjcode.http.ApiService;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.http.ServiceDataUtils;
import com.calderio.qjcode.ui.iview.IPayCrView;
import com.calderio.qjcode.ui.mine.CardSettingActivity;
import com.calderio.qjcode.ui.mine.TakeCouponActivity;
import com.calderio.qjcode.ui.model.ArrearageModel;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.CardUserInfo;
import com.calderio.qjcode.ui.model.PayChannelBean;
import com.calderio.qjcode.ui.model.PayRecordBean;
import com.calderio.qjcode.ui.presenter.GasPayCrPresenter;
import com.calderio.qjcode.utils.QRCodeUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.TransformUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * @Description 燃气缴费
 */
public class GasPayCrActivity extends BaseBusinessActivity<GasPayCrPresenter> implements AdapterView.OnItemClickListener, IPayCrView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.gv_home_payment)
    NestGridView gvHomePayment;
    @BindView(R.id.tv_common_card_num)
    TextView tvCommonCardNum;
    @BindView(R.id.st_common_card_name)
    SuperTextView stCommonCardName;
    @BindView(R.id.st_common_card_address)
    SuperTextView stCommonCardAddress;
    @BindView(R.id.st_payment_balance)
    SuperTextView stPaymentBalance;
    @BindView(R.id.lv_payment_fee)
    NestListView lvPaymentFee;
    @BindView(R.id.st_payment_latefee)
    SuperTextView stPaymentLatefee;
    @BindView(R.id.st_payment_feeamount)
    SuperTextView stPaymentFeeamount;
    @BindView(R.id.et_payment_quick)
    EditText etPaymentQuick;
    @BindView(R.id.tv_payment_fee)
    TextView tvPaymentFee;
    @BindView(R.id.tv_payment_lastbalance)
    TextView tvPaymentLastbalance;
    @BindView(R.id.cbox_payment_lastbalance)
    CheckBox cboxPaymentLastbalance;
    /**
     * Grid adapter for the preset top-up amounts; it only tracks which preset is highlighted.
     */
    private PaymentAdapter paymentAdapter;
    private ArrearageModel arrearageModel;
    /**
     * Card whose number, name and address are shown; onActivityResult replaces it with the card
     * picked in CardSettingActivity.
     */
    CardModel cardModel;
    /**
     * Fee rows shared by the list adapter, sumAmount and the pay-button check; getArrearage clears
     * and refills this same list instance.
     */
    List<ArrearageEntity> arrearageEntities = new ArrayList<>();
    /**
     * Stays null until findCodeUserInfo arrives, and sumAmount skips the leftover balance until
     * then.
     */
    private CardUserInfo cardUserInfo;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;

    @Override
    public void getSerType() {
        // Hides the bottom layout whenever this callback is invoked.
        layoutBottom.setVisibility(View.GONE);
    }

    @Override
    protected String getTitleText() {
        return "我要交费";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gas_pay_cr;
    }

    @Override
    protected GasPayCrPresenter createPresenter() {
        return new GasPayCrPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // An absent or empty "card" extra falls back to GlobalConfig.GAS_CARD.
        CardModel card = getIntent().getParcelableExtra("card");
        if (ObjectUtils.isNotEmpty(card))
            cardModel = card;
        else
            cardModel = GlobalConfig.GAS_CARD;

        setCardNum(tvCommonCardNum, stCommonCardName, stCommonCardAddress, cardModel);
        // currentPosition starts at 0, so the first preset shows as checked before any tap.
        paymentAdapter = new PaymentAdapter(this, R.layout.layout_home_payment, Arrays.asList("30.00元", "50.00元 ", "100.00元", "200.00元", "500.00元", "1000.00元"));
        gvHomePayment.setAdapter(paymentAdapter);
        gvHomePayment.setOnItemClickListener(this);
        gvHomePayment.clearFocus();
        gvHomePayment.setFocusable(false);

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is queried while the global gas card has a blank account number, even if
        // cardModel itself has one.
        if (StringUtils.isTrimEmpty(GlobalConfig.GAS_CARD.getConsNo())) {
            return;
        }
        // 当前卡无户号时改用全局燃气卡查询欠费
        if (StringUtils.isTrimEmpty(cardModel.getConsNo())) {
            mPresenter.arrearage(GlobalConfig.GAS_CARD.getConsNo());
            // Only the displayed card switches to the global card; cardModel keeps its blank
            // account number.
            setCardNum(tvCommonCardNum, stCommonCardName, stCommonCardAddress, GlobalConfig.GAS_CARD);
        } else {
            mPresenter.arrearage(cardModel.getConsNo());
            setCardNum(tvCommonCardNum, stCommonCardName, stCommonCardAddress, cardModel);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        cboxPaymentLastbalance.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result with data replaces the card, whatever the request code. Arrears are
        // re-queried by onResume, which runs after this callback.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (data != null) {
            cardModel = data.getParcelableExtra("card");
            setCardNum(tvCommonCardNum, stCommonCardName, stCommonCardAddress, cardModel);
            initData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        paymentAdapter.setCurrentPosition(i);
    }

    @OnClick({R.id.tv_common_card_switch, R.id.tv_payment_immediate, R.id.st_payment_takecoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_common_card_switch:
                startActivityForResult(new Intent(this, CardSettingActivity.class).putExtra("isSwitch", true), 1);
                break;
            case R.id.st_payment_takecoupon:
                startActivity(new Intent(this, TakeCouponActivity.class));
                break;
            case R.id.tv_payment_immediate:
                // Sums getType(), not money: the gas row has type 1 and the business row type 2,
                // so both checked gives 3, and 0 means nothing is checked.
                int amt = 0;
                for (ArrearageEntity arrearageEntity : arrearageEntities) {
                    if (arrearageEntity.isCheck())
                        amt += arrearageEntity.getType();
                }
                if (amt == 0) {
                    ToastBuilder.showShortWarning("请至少选择一项费用");
                    return;
                }
                // The first press fetches channels from the server; later presses reuse the cached
                // payTypeList.
                if (isNetPayChannel) {
                    showPop(payTypeList);
                } else {
                    netPayChannel();
                }
                break;
        }
    }

    @Override
    public void showProgress(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {
        dismissLoading();
        RetorfitUtils.getBusyToken();
    }

    @Override
    public void findCodeUserInfo(BaseModel<CardUserInfo> baseArrayModel) {
        // Once this is set, sumAmount can add the leftover balance when its checkbox is ticked.
        cardUserInfo = baseArrayModel.getObj();
        // getArrearage writes the same balance view, so whichever response arrives last decides
        // what is shown.
        stPaymentBalance.setRightString(cardUserInfo.getPresBalance() + "元");
        tvPaymentLastbalance.setText("燃气结余" + cardUserInfo.getLastBalance() + "元");
        sumAmount();
    }

    @Override
    public void getArrearage(BaseModel<ArrearageModel> baseArrayModel) {
        arrearageModel = baseArrayModel.getObj();
        stPaymentBalance.setRightString(arrearageModel.getBalance() + "元");
        arrearageEntities.clear();
        // Amounts go through Double.parseDouble, so a null or non-numeric amt or ywFee throws here
        // before the list is rebuilt.
        arrearageEntities.add(new ArrearageEntity("燃气费", Double.parseDouble(arrearageModel.getAmt()), 1));
        arrearageEntities.add(new ArrearageEntity("业务费", Double.parseDouble(arrearageModel.getYwFee()), 2));
        // A new adapter is set on each response; row check states start from what each new
        // ArrearageEntity holds.
        lvPaymentFee.setAdapter(new CommonAdapter<ArrearageEntity>(GasPayCrActivity.this, R.layout.item_payment_arrearage, arrearageEntities) {
            @Override
            protected void convert(ViewHolder holder, ArrearageEntity arrearageModel, int position) {
                CheckBox checkBox = holder.getView(R.id.item_arrearage_cbox);
                holder.setText(R.id.item_arrearage_name, arrearageModel.getArrearageName() + arrearageModel.getArrearageFee() + "元");
                holder.setOnClickListener(R.id.item_arrearage_detail, v -> {
                });
                checkBox.setChecked(arrearageModel.isCheck());
                // CheckBox toggles itself before its click listener runs, so isChecked() here is
                // already the new state that gets copied into the entity.
                holder.setOnClickListener(R.id.item_arrearage_cbox, v -> {
                    arrearageModel.setCheck(checkBox.isChecked());
                    sumAmount();
                });
            }
        });
        sumAmount();
    }

    CcbPayResultListener listener = new CcbPayResultListener() {
        @Override
        public void onSuccess(Map<String, String> map) {
            // SUCCESS is read with Boolean.parseBoolean, so a missing or non-"true" value is
            // treated as a failure and ERRORMSG is shown.
            LogUtils.v(map.toString());
            //返回信息为MAP格式，字段SUCCESS为true为交易成功，为false为交易失败。
            if (Boolean.parseBoolean(map.get("SUCCESS")))
                ToastBuilder.showSuccessTip(GasPayCrActivity.this, "支付成功");
            else {
                ToastBuilder.showShortError( map.get("ERRORMSG"));
            }

        }

        @Override
        public void onFailed(String errorInfo) {
            ToastBuilder.showErrorTip(GasPayCrActivity.this, errorInfo);
        }
    };

    /**
     * payMerNo and payType are filled from the popup and kept across later popup shows. payMoney
     * holds the last total from sumAmount, "0.00" before the first run.
     */
    private String payMerNo = "";
    private String payType = "";
    private String payMoney = "0.00";

    @Override
    public void getPayUrl(String url) {
        // Phones open the pay URL in PayUrlActivity; other devices show it as a QR code.
        if (PhoneUtils.isPhone()) {
            startActivity(new Intent(this, PayUrlActivity.class).putExtra("url", url));
        } else {
            QRCodeUtil.showQr(this, url);
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Example: gas fee 12.5 checked, business fee 3 unchecked, balance box ticked with lastBalance
     * 1.2 gives 13.7. That value goes through TransUtils.formatDouble into both total views and
     * into payMoney.
     */
    final void sumAmount() {
        double amount = 0.00d;
        for (ArrearageEntity arrearageEntity : arrearageEntities) {
            if (arrearageEntity.isCheck())
                amount += arrearageEntity.getArrearageFee();
        }
        // The leftover balance counts only when the box is ticked and the user info has loaded.
        if (cboxPaymentLastbalance.isChecked() && cardUserInfo != null)
            amount += cardUserInfo.getLastBalance();
        stPaymentFeeamount.setRightString(TransUtils.formatDouble(amount) + "元");
        tvPaymentFee.setText(TransUtils.formatDouble(amount) + "元");
        payMoney = TransUtils.formatDouble(amount);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        sumAmount();
    }

    /**
     * Single-choice highlight: setCurrentPosition redraws the grid so only the row at
     * currentPosition is checked.
     */
    class PaymentAdapter extends CommonAdapter<String> {
        int currentPosition;

        public PaymentAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        public void setCurrentPosition(int position) {
            this.currentPosition = position;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(ViewHolder holder, String s, int position) {
            CheckBox cBox = holder.getView(R.id.item_super_payment);
            cBox.setText(s);
            cBox.setChecked(currentPosition == position);
        }
    }

    private View popView;
    private PopupWindow popWindow;
    private List<PayChannelBean> payTypeList = new ArrayList<>();
    private boolean isNetPayChannel = false;

    /**
     * Builds a fresh popup on every show. The channel list objects are reused, so their selection
     * flags carry over between shows.
     */
    private void initPop(List<PayChannelBean> list) {
        //用于PopupWindow的View
        popView = LayoutInflater.from(this).inflate(R.layout.popwindow_pay, null, false);
        RecyclerView recyclerview = popView.findViewById(com.calderio.mixcode.R.id.recycler);
        ImageView closeIv = popView.findViewById(com.calderio.mixcode.R.id.closeIv);
        TextView payTv = popView.findViewById(R.id.payTv);
        TextView moneyTv = popView.findViewById(R.id.moneyTv);
        // The total is copied in when the popup is built; it does not follow later changes to
        // payMoney.
        moneyTv.setText("总额：" + payMoney + "元");
        PayChannelAdapter mAdapter = new PayChannelAdapter(list);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayChannelBean bean = mAdapter.getItem(position);
                payMerNo = bean.getMerNo();
                payType = bean.getPayType();
                // All flags are cleared before the tapped one is set, so exactly one channel shows
                // as selected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                mAdapter.setNewData(list);
            }
        });
        //设置popView的高宽
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The popup takes two fifths of the display height; for example, 1920 px gives 768 px.
        int height = wm.getDefaultDisplay().getHeight();
        popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, height * 2 / 5, true);
        popWindow.setTouchable(true);
        popWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss

            }
        });

        popWindow.setClippingEnabled(false);
        //获得焦点
        popWindow.setFocusable(true);
        //点击外部关闭
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        //弹出窗口的消失事件监听
        popWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = GasPayCrActivity.this.getWindow().getAttributes();
            lp.alpha = 1f;
            GasPayCrActivity.this.getWindow().setAttributes(lp);
        });
        closeIv.setOnClickListener(v -> dismissPop());

        payTv.setOnClickListener(v -> {
            // Warns only when both values are empty; choosing any channel sets both.
            if (StringUtils.isEmpty(payMerNo) && StringUtils.isEmpty(payType)) {
                ToastBuilder.showShortWarning("请选择支付方式");
                return;
            }
            netPayRecord();
        });


    }

    /**
     * initPop must run first, because it creates popWindow and popView, which are used below.
     */
    private void showPop(List<PayChannelBean> list) {
        initPop(list);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 0.5f; //0.0-1.0
        this.getWindow().setAttributes(lp);
        ColorDrawable dw = new ColorDrawable(0);
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(popView, Gravity.BOTTOM, 0, -10);
    }

    /**
     * 关闭popWindow
     */
    private void dismissPop() {
        // Requires popWindow to exist, which holds only after showPop has run at least once.
        popWindow.dismiss();
    }

    private void netPayChannel() {
        RetrofitManager.getInstance()
                .create(ApiService.class)
                .NowGetPayChannel()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<List<PayChannelBean>>>() {
                    @Override
                    public void onResult(BaseModel<List<PayChannelBean>> response) {
                        // The flag is set only on success, so after a failed fetch the next pay
                        // press tries again.
                        showPop(response.getObj());
                        payTypeList = response.getObj();
                        isNetPayChannel = true;
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        e.printStackTrace();
                    }
                });

    }

    private void netPayRecord() {
        Map<String, String> map = ServiceDataUtils.getPostMap();
        // The account number is read from the displayed card text. merNo and payType come from
        // the channel chosen in the popup.
        map.put("consNo", tvCommonCardNum.getText().toString());
        // Sends the total computed by the last sumAmount, not a preset from the amount grid.
        map.put("payment", payMoney);
        map.put("merNo", payMerNo);
        map.put("payType", payType);
        RetrofitManager.getInstance()
                .create(ApiService.class)
                .NowPayRecord(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<PayRecordBean>>() {
                    @Override
                    public void onResult(BaseModel<PayRecordBean> response) {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        e.printStackTrace();
                        // On failure the user is warned and the popup is closed, which also
                        // restores the window alpha.
                        ToastBuilder.showShortWarning("支付异常，请稍后重试");
                        dismissPop();
                    }
                });

    }

}
