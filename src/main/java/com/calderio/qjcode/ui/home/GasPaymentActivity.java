/*
 * Gas-fee payment screen for the card held in GlobalConfig.GAS_CARD. getResource decides from a
 * resource tree which fee rows and summary blocks appear. onResume asks the presenter for arrears,
 * and getArrearage fills those rows, after which sumAmount totals the checked rows into
 * tvPaymentFee, payNumber and flagStr. The pay button either opens the network pay-channel popup
 * (netPayChannel, showPop, netPayRecord) or, on the presenter path, submitPay opens a
 * CCB/Alipay/WeChat dialog whose request comes back in payRecordP. payRecordP launches the CCB SDK
 * or Alipay according to the shared payType field. Successful CCB results are reported through
 * callbackMap, which submitPay fills first and the CCB listener completes with the order id.
 */
package com.calderio.qjcode.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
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
import com.blankj.utilcode.util.StringUtils;
import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.ccb.ccbnetpay.platform.CcbPayPlatform;
import com.ccb.ccbnetpay.platform.Platform;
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
import com.calderio.qjcode.json.PayRecord;
import com.calderio.qjcode.pay.alipay.AlipayBean;
import com.calderio.qjcode.pay.alipay.AlipayEvbusBean;
import com.calderio.qjcode.pay.alipay.AlipayUtils;
import com.calderio.qjcode.ui.iview.IPaymentView;
import com.calderio.qjcode.ui.mine.CardSettingActivity;
import com.calderio.qjcode.ui.mine.HistoricalBillActivity;
import com.calderio.qjcode.ui.model.ArrearageModel;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.CardUserInfo;
import com.calderio.qjcode.ui.model.MianConfigModel;
import com.calderio.qjcode.ui.model.PayChannelBean;
import com.calderio.qjcode.ui.model.PayOrderModel;
import com.calderio.qjcode.ui.model.PayRecordBean;
import com.calderio.qjcode.ui.model.PaymentParmModel;
import com.calderio.qjcode.ui.model.PswMeterModel;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.ui.presenter.GasPaymentPresenter;
import com.calderio.qjcode.utils.DoubleUtils;
import com.calderio.qjcode.utils.DrawableUtils;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.TransformUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.zhy.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能: 燃气缴费
 */

public class GasPaymentActivity extends BaseBusinessActivity<GasPaymentPresenter> implements AdapterView.OnItemClickListener,
        IPaymentView, CompoundButton.OnCheckedChangeListener {

    /**
     * Card address row. It is refreshed together with the card number and name whenever the active
     * card changes or the screen resumes.
     */
    @BindView(R.id.st_common_card_address)
    SuperTextView stCommonCardAddress;
    @BindView(R.id.tv_common_card_num)
    TextView tvCommonCardNum;
    @BindView(R.id.st_common_card_name)
    SuperTextView stCommonCardName;
    @BindView(R.id.tv_common_card_switch)
    TextView tvCommonCardSwitch;
    @BindView(R.id.st_payment_balance)
    SuperTextView stPaymentBalance;
    @BindView(R.id.st_payment_latefee)
    SuperTextView stPaymentLatefee;
    /**
     * Quick-amount grid fed from price. Only amounts at least as large as the amount due can be
     * selected.
     */
    @BindView(R.id.gv_home_payment)
    NestGridView gvHomePayment;
    /**
     * Free-amount field. Each edit writes the text straight into tvPaymentFee, which submitPay
     * later parses as the amount to pay.
     */
    @BindView(R.id.et_payment_quick)
    EditText etPaymentQuick;
    @BindView(R.id.tv_payment_immediate)
    TextView tvPaymentImmediate;
    /**
     * Fee-item list. Each row is a checkbox bound to an entry of arrearageEntities.
     */
    @BindView(R.id.lv_payment_fee)
    NestListView lvPaymentFee;
    /**
     * Shown total such as "76.5元". It is written by sumAmount, the grid, the quick field and
     * onItemClick, and read back by submitPay and showPop after stripping the unit.
     */
    @BindView(R.id.tv_payment_fee)
    TextView tvPaymentFee;
    @BindView(R.id.tv_payment_lastbalance)
    TextView tvPaymentLastbalance;
    @BindView(R.id.cbox_payment_lastbalance)
    CheckBox cboxPaymentLastbalance;
    @BindView(R.id.payment_scws)
    TextView paymentScws;
    @BindView(R.id.payment_scws_title)
    TextView paymentScwsTitle;
    @BindView(R.id.payment_scws_ll)
    ConstraintLayout paymentScwsLl;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.payment_wyje)
    TextView paymentWyje;
    @BindView(R.id.payment_wyje_title)
    TextView paymentWyjeTitle;
    @BindView(R.id.payment_wyje_ll)
    ConstraintLayout paymentWyjeLl;
    @BindView(R.id.payment_yjze)
    TextView paymentYjze;
    @BindView(R.id.payment_yjze_title)
    TextView paymentYjzeTitle;
    @BindView(R.id.payment_yjze_ll)
    ConstraintLayout paymentYjzeLl;
    /**
     * Quick-pay block. It is hidden unless the resource tree contains PAY_MODULE_PAYCHECK1.
     */
    @BindView(R.id.ll_payment_quick)
    LinearLayout quick;

    /**
     * 1 ccb  2 为alipay
     */
    private int payType = 0;

    /**
     * Request parameters copied in submitPay. The CCB listener adds "orderId" to them before
     * handing them to payRecordCallback, so submitPay must have run before a CCB result arrives.
     */
    private HashMap<String, String> callbackMap = new HashMap<>();
    /**
     * Fee rows rebuilt by getResource. The gas-fee row is always first, so it is the only row that
     * shows the history link in the list adapter.
     */
    private List<ArrearageEntity> arrearageEntities = new ArrayList<>();
    /**
     * Card used for consNo in payment requests. It starts as the global gas card and is replaced
     * by the card returned from CardSettingActivity.
     */
    private CardModel cardModel = new CardModel();
    private CommonAdapter adapter;

    /**
     * CCB SDK callback. SUCCESS "Y", or SUCCESS "true" with ERRCODE "000000", counts as paid. Any
     * other SUCCESS value shows ERRORMSG, or a generic failure text when ERRORMSG is empty.
     */
    private CcbPayResultListener listener = new CcbPayResultListener() {
        @Override
        public void onSuccess(Map<String, String> map) {
            LogUtils.v("CcbPayResultListener", map.toString());
            //支付成功,进行相关操作
            if ("Y".equals(map.get("SUCCESS"))
                    || ("true".equals(map.get("SUCCESS")) && "000000".equals(map.get("ERRCODE")))) {
                ToastBuilder.showSuccessTip(GasPaymentActivity.this, "支付成功");
            } else {//支付失败,获取失败信息
                ToastBuilder.showShortError(map.get("ERRORMSG"));
            }

            // The second check decides the server follow-up. When SUCCESS is "true" with another
            // ERRCODE, the ERRORMSG toast above still shows, and the ERRMSG popup below shows as
            // well.
            if ("Y".equals(map.get("SUCCESS"))) {//支付成功
                // The order id from the bank result is the one extra key the record callback needs
                // beyond the submitPay parameters.
                callbackMap.put("orderId", map.get("ORDERID"));
                mPresenter.payRecordCallback(callbackMap);
            } else if ("true".equals(map.get("SUCCESS"))) {//支付成功
                if ("000000".equals(map.get("ERRCODE"))) {
                    callbackMap.put("orderId", map.get("ORDERID"));
                    mPresenter.payRecordCallback(callbackMap);
                } else {
                    UIUtils.showXPopupNoCancel(GasPaymentActivity.this, "提示", map.get("ERRMSG"));
                }
            } else {//支付失败
                if (ObjectUtils.isNotEmpty(map.get("ERRORMSG"))) {
                    ToastBuilder.showErrorTip(GasPaymentActivity.this, map.get("ERRORMSG"));
                } else {
                    ToastBuilder.showErrorTip(GasPaymentActivity.this, "支付失败");
                }
            }
        }

        // Failures reported by the SDK itself only show their message. No record callback is sent.
        @Override
        public void onFailed(String msg) {
            ToastBuilder.showErrorTip(GasPaymentActivity.this, msg);
        }
    };


    /**
     * Preset amounts in yuan. With a base price of 80, the 30 and 50 cells render grey and
     * onItemClick ignores them, while 100 and above can be picked.
     */
    private Double[] price = {30d, 50d, 100d, 200d, 500d, 1000d};
    private PaymentAdapter paymentAdapter;

    /**
     * Filled by findCodeUserInfo. Only sumAmount runs after it, and the total does not read this
     * field.
     */
    private CardUserInfo cardUserInfo = new CardUserInfo();

    /**
     * Last arrears result. It starts as an empty model so sumAmount and the amount checks can run
     * before the first response, and getArrearage replaces it.
     */
    private ArrearageModel arrearageModel = new ArrearageModel();

    /**
     * Hides the bottom layout for this screen.
     */
    @Override
    public void getSerType() {
        layoutBottom.setVisibility(View.GONE);
    }

    @Override
    protected GasPaymentPresenter createPresenter() {
        return new GasPaymentPresenter(this);
    }

    /**
     * Wires both lists. isNotChange hides the card-switch link, so the user cannot swap cards from
     * here.
     */
    @Override
    public void initView() {
        super.initView();

        boolean isNotChange = getIntent().getBooleanExtra("isNotChange", false);
        tvCommonCardSwitch.setVisibility(isNotChange ? View.GONE : View.VISIBLE);
        cardModel = GlobalConfig.GAS_CARD;
        paymentAdapter = new PaymentAdapter(this, R.layout.layout_home_payment, Arrays.asList(price));
        gvHomePayment.setAdapter(paymentAdapter);
        gvHomePayment.setOnItemClickListener(this);
        gvHomePayment.clearFocus();
        gvHomePayment.setFocusable(false);

        // Binds a fee row as name + fee + "元". Row 0 gets a details link to the bill history,
        // opened behind the login check with the resource parameters for tag 4.
        adapter = new CommonAdapter<ArrearageEntity>(this, R.layout.item_payment_arrearage, arrearageEntities) {
            @Override
            protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, ArrearageEntity item, int position) {
                TextView detail = holder.getView(R.id.item_arrearage_detail);
                detail.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                CheckBox cbox = holder.getView(R.id.item_arrearage_cbox);
                holder.setText(R.id.item_arrearage_name, item.getArrearageName() + item.getArrearageFee() + "元");
                holder.setOnClickListener(R.id.item_arrearage_detail, v -> {
                    if (position == 0) {
                        startActivityAfterLogin(new Intent(GasPaymentActivity.this, HistoricalBillActivity.class),
                                TransUtils.getResParamsByTag(4));
                    }
                });
                cbox.setChecked(item.isCheck());
                // The click has already toggled the box. For a row that may not be unchecked,
                // setChecked(true) undoes the toggle; otherwise the new state is stored and the
                // total recomputed.
                holder.setOnClickListener(R.id.item_arrearage_cbox, v -> {
                    if (!item.isCanle()) {
                        ToastBuilder.showShortWarning("不可取消");
                        cbox.setChecked(true);
                    } else {
                        item.setCheck(cbox.isChecked());
                        sumAmount();
                    }
                });
            }
        };
        lvPaymentFee.setAdapter(adapter);
    }

    @Override
    protected String getTitleText() {
        // Uses the title passed in the intent, with "用户交费" as the fallback.
        return UIUtils.getTitle(getIntent(), "用户交费");
    }

    /**
     * Runs getResource again. The card-switch path in onActivityResult also calls it, so the fee
     * rows are rebuilt for the new card.
     */
    @Override
    public void initData() {
        super.initData();
        getResource();
    }

    @Override
    public void initListener() {
        super.initListener();
        cboxPaymentLastbalance.setOnCheckedChangeListener(this);
        // Only afterTextChanged acts. The typed text replaces the shown total without touching
        // payNumber or flagStr, so the checked fee items still decide payBussinType.
        etPaymentQuick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                tvPaymentFee.setText(s.toString() + "元");
            }
        });

    }

    /**
     * Any non-null result data is read as a chosen card, whatever the request code. The arrears
     * request re-runs initData, and the type check closes this screen when the new card is an
     * IC-card customer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            cardModel = data.getParcelableExtra("card");
            setCardNum(tvCommonCardNum, stCommonCardName, stCommonCardAddress, cardModel);
            RetorfitUtils.getArrearage(this, cardModel.getConsNo(), r -> initData(), true);
            RetorfitUtils.getType(this, cardModel.getConsNo(), r -> {
                if (r.isIcCustomer()) {
                    finish();
                }
            }, true, 1);//鉴定是不是ic卡用户
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Compares against the adapter's base price, which getArrearage sets to the total due
        // (getZje). A too-small amount leaves both the selection and the shown total unchanged.
        if (price[position] >= paymentAdapter.getBasePrice()) {
            paymentAdapter.setCurrentPosition(position);
            tvPaymentFee.setText(price[position] + "元");
        }
    }

    /**
     * The card switch opens the card list with request code 1. The pay button first requires at
     * least one checked fee row.
     */
    @OnClick({R.id.tv_common_card_switch, R.id.tv_payment_immediate})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_common_card_switch:
                startActivityForResult(new Intent(this, CardSettingActivity.class).putExtra("isSwitch", true), 1);
                break;
            case R.id.tv_payment_immediate:
                int checkNum = 0;
                for (ArrearageEntity entity : arrearageEntities) {
                    if (entity.isCheck()) {
                        checkNum++;
                    }
                }
                if (checkNum == 0) {
                    ToastBuilder.showShortWarning("请至少选择一项费用");
                    return;
                }
                // On the first press the channel list is not loaded yet, so netPayChannel fetches
                // it and opens the popup. Later presses reuse the cached payTypeList.
                if (isNetPayChannel) {
                    showPop(payTypeList);
                } else {
                    netPayChannel();
                }
                break;
        }
    }

    /**
     * Loading overlay hooks for the presenter, mapped onto the base activity's dialog.
     */
    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showProgress(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    /**
     * Casts the error to ExceptionHandle.ResponeThrowable for the shared failure handling, then
     * asks for a new busy token.
     */
    @Override
    public void onError(Exception e) {
        baseOnFailure((ExceptionHandle.ResponeThrowable) e);
        RetorfitUtils.getBusyToken();
    }

    /**
     * Stores the card user info and recomputes the total.
     */
    @Override
    public void findCodeUserInfo(BaseModel<CardUserInfo> data) {
        cardUserInfo = data.getObj();
        sumAmount();
    }

    /**
     * When getIsBankWart is anything but 1, only a dialog is shown and no fields change. Otherwise
     * the password-meter check runs, the summary texts are filled, and the grid's base price
     * becomes the total due.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getArrearage(BaseModel<ArrearageModel> data) {
        if (data.getObj().getIsBankWart() != 1) {
            RetorfitUtils.showDialog(this, true);
        } else {
            // The answer lands in getIsPwd and sets isAi, which later decides whether the screen
            // closes after payment.
            mPresenter.getIsPwd(GlobalConfig.GAS_CARD.getConsNo());
            arrearageModel = data.getObj();
            // Card details come from GlobalConfig.GAS_CARD, not from cardModel, so the global card
            // must already point at the card being paid.
            tvCommonCardNum.setText(GlobalConfig.GAS_CARD.getConsNo());
            stCommonCardName.setRightString(GlobalConfig.GAS_CARD.getConsName());
            stCommonCardAddress.setRightString(GlobalConfig.GAS_CARD.getConsAddr());
            stPaymentBalance.setRightString(data.getObj().getBalance() + "元");
            paymentScws.setText(data.getObj().getLastBalance() + "元");
            paymentWyje.setText(data.getObj().getZwyj() + "元");
            paymentYjze.setText(data.getObj().getZje() + "元");
            paymentAdapter.setBasePrice(data.getObj().getZje());
            // Fees are matched by the display names used in getResource. A renamed row would keep
            // its 0.0 fee.
            for (ArrearageEntity item : arrearageEntities) {
                if ("业务费".equals(item.getArrearageName())) {
                    item.setArrearageFee(data.getObj().getZywf());
                }
                if ("垃圾费".equals(item.getArrearageName())) {
                    item.setArrearageFee(data.getObj().getZljf());
                }
                if ("燃气费".equals(item.getArrearageName())) {
                    item.setArrearageFee(data.getObj().getZqf());
                }
            }
            // Redraws the rows with the new fees before the total is recomputed from them.
            adapter.notifyDataSetChanged();
            sumAmount();
        }
    }

    /**
     * Resets every optional block to hidden and the fee list to the gas-fee row alone. It then
     * walks APP_1002 → PAY_PAGE1 → module → attribute and re-enables only the parts whose codes
     * are present.
     */
    private void getResource() {
        stPaymentBalance.setVisibility(View.GONE);
        quick.setVisibility(View.GONE);
        paymentScwsLl.setVisibility(View.GONE);
        paymentWyjeLl.setVisibility(View.GONE);
        paymentYjzeLl.setVisibility(View.GONE);
        arrearageEntities.clear();
        // The gas-fee row is added before the tree walk, so it exists even when the tree has no
        // fee module.
        arrearageEntities.add(new ArrearageEntity("燃气费", 0.0, false, 1));

        // Codes are matched case-sensitively with equals, so an unknown or differently spelled
        // code leaves its block hidden.
        List<ResourceModel> list = TransUtils.getResAllChildrenNew("APP_1002");
        for (ResourceModel rm : list) {
            if ("PAY_PAGE1".equals(rm.getResCode())) {//交费界面
                List<ResourceModel> list2 = rm.getResChildren();
                for (ResourceModel rml2 : list2) {
                    if ("PAY_MODULE_USER1".equals(rml2.getResCode())) {//用户信息
                        List<ResourceModel> list3 = rml2.getResChildren();
                        for (ResourceModel rml3 : list3) {
                            // The balance row appears only when the user-info module lists
                            // ATTRI_BALANCE1.
                            if ("ATTRI_BALANCE1".equals(rml3.getResCode())) {
                                stPaymentBalance.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if ("PAY_MODULE_PAYCHECK1".equals(rml2.getResCode())) {//快速交费
                        quick.setVisibility(View.VISIBLE);
                    } else if ("PAY_MODULE_TYPE1".equals(rml2.getResCode())) {//交费列表
                        List<ResourceModel> list4 = rml2.getResChildren();
                        for (ResourceModel rml4 : list4) {
                            if ("ATTRI_BUS_FEE1".equals(rml4.getResCode())) {//业务费
                                // Business fee row, flag 2. It is appended after the gas-fee row,
                                // and its fee is filled later in getArrearage.
                                arrearageEntities.add(new ArrearageEntity("业务费", 0.0, true, 2));
                                adapter.notifyDataSetChanged();
                            }
                            if ("APP_ATTRI_GARBAGE_FEE".equals(rml4.getResCode())) {//垃圾费
                                // Garbage fee row, flag 3. Flags are what sumAmount joins into
                                // payBussinType.
                                arrearageEntities.add(new ArrearageEntity("垃圾费", 0.0, false, 3));
                                adapter.notifyDataSetChanged();
                            }
                            if ("APP_ATTRI_UNCOLLECTED".equals(rml4.getResCode())) {//实查未收
                                boolean isWy = false;
                                boolean isye = false;
                                // Scans the children of the fee module, the same level as rml4 and
                                // not rml4's own children, for the two companion codes.
                                List<ResourceModel> list5 = rml2.getResChildren();
                                for (ResourceModel rml5 : list5) {
                                    if ("ANDROID_ATTRI_BREACH_FEE".equals(rml5.getResCode())) {
                                        isWy = true;
                                    }
                                    if ("ANDROID_ATTRI_TOTAL_FEE".equals(rml5.getResCode())) {
                                        isye = true;
                                    }
                                }
                                // With both companion codes present, the title shrinks to
                                // wrap_content and aligns to the start. Otherwise the layout from
                                // XML stays.
                                if (isWy && isye) {//当两个都为显示状态时调整title布局
                                    paymentScwsTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                                    paymentScwsTitle.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                                }
                                paymentScwsLl.setVisibility(View.VISIBLE);//实查未收
                            }

                            // Same pattern as the uncollected block, with its own pair of
                            // companion codes, for the accumulated penalty block.
                            if ("APP_ATTRI_BREACH_FEE".equals(rml4.getResCode())) {//累计未缴违约
                                boolean isWy = false;
                                boolean isye = false;
                                List<ResourceModel> list5 = rml2.getResChildren();
                                for (ResourceModel rml5 : list5) {
                                    if ("ANDROID_ATTRI_UNCOLLECTED".equals(rml5.getResCode())) {
                                        isWy = true;
                                    }
                                    if ("ANDROID_BREACH_TOTAL_FEE".equals(rml5.getResCode())) {
                                        isye = true;
                                    }
                                }
                                if (isWy && isye) {//当两个都为显示状态时调整title布局
                                    paymentWyjeTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                                    paymentWyjeTitle.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                                }
                                paymentWyjeLl.setVisibility(View.VISIBLE);
                            }

                            // Same pattern again for the total-due block, using ANDROID_TOTAL_FEE
                            // and ANDROID_BREACH_FEE as the pair.
                            if ("APP_ATTRI_TOTAL_FEE".equals(rml4.getResCode())) {//累计未缴计收
                                boolean isWy = false;
                                boolean isye = false;
                                List<ResourceModel> list5 = rml2.getResChildren();
                                for (ResourceModel rml5 : list5) {
                                    if ("ANDROID_TOTAL_FEE".equals(rml5.getResCode())) {
                                        isWy = true;
                                    }
                                    if ("ANDROID_BREACH_FEE".equals(rml5.getResCode())) {
                                        isye = true;
                                    }

                                }
                                if (isWy && isye) {//当两个都为显示状态时调整title布局
                                    paymentYjzeTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                                    paymentYjzeTitle.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                                }
                                paymentYjzeLl.setVisibility(View.VISIBLE);//累计未缴计收
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Refreshes arrears on every resume, including after CardSettingActivity returns. Nothing is
     * requested while the global card number is blank.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!StringUtils.isTrimEmpty(GlobalConfig.GAS_CARD.getConsNo())) {
            mPresenter.arrearage(GlobalConfig.GAS_CARD.getConsNo());
            setCardNum(tvCommonCardNum, stCommonCardName, stCommonCardAddress, GlobalConfig.GAS_CARD);
        }
    }

    /**
     * A failed order response only shows its message.
     */
    @Override
    public void payRecord(BaseModel<PayOrderModel> data) {
        if (!data.isSuccess()) {
            ToastBuilder.showShortWarning(data.getMsg());
            return;
        }
        PayOrderModel model = data.getObj();
        payNumber = 0.01;
        if (!TextUtils.isEmpty("ALIPAY_APP_ID_PLACEHOLDER")
                && (!TextUtils.isEmpty("ALIPAY_RSA_PRIVATE_KEY_PLACEHOLDER") || !TextUtils.isEmpty(""))) {
            new AlipayBean("商品名称", AlipayUtils.getOutTradeNo(), "0.01");
            model.getPub().substring(model.getPub().length() - 30, model.getPub().length());
            return;
        }
        UIUtils.showXPopupNoCancel(this, "提示", "支付参数配置不完整", () -> {
        });
    }

    private double payNumber = 0.01;
    private StringBuilder flagStr;

    /**
     * Sums the checked fees, then always adds last balance and penalty. Example: gas 50 (flag 1)
     * and business 20 (flag 2) checked, lastBalance 5, zwyj 1.5 gives flagStr "1,2," and a total
     * of 76.5.
     */
    @SuppressLint("SetTextI18n")
    final void sumAmount() {
        // Rebuilt on every call so flagStr always matches the current check states. A trailing
        // comma is left for the consumers to strip.
        flagStr = new StringBuilder();
        double size = 0;
        for (ArrearageEntity arrearageEntity : arrearageEntities) {
            if (arrearageEntity.isCheck()) {
                // DoubleUtils.sum is used here rather than +, for each addition below as well.
                size = DoubleUtils.sum(size, arrearageEntity.getArrearageFee());
                flagStr.append(arrearageEntity.getFlag());
                flagStr.append(",");
            }
        }
        if (arrearageModel != null) {
            double lastBalance = DoubleUtils.sum(size, arrearageModel.getLastBalance());
            double zwyj = DoubleUtils.sum(lastBalance, arrearageModel.getZwyj());
            size = zwyj;
        }
        // payNumber mirrors the shown total until quick-amount input or submitPay replaces it.
        payNumber = size;
        tvPaymentFee.setText(size + "元");
    }

    /**
     * Recomputes the total whenever the last-balance checkbox changes.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        sumAmount();
    }

    /**
     * Proceeds only when getIsOpenPayment is 1, and refuses payNumber below the total due
     * (getZje). Any other value shows the not-open dialog, and a failed response shows its
     * message.
     */
    @Override
    public void domainPublicConfig(BaseModel<MianConfigModel> data) {
        if (data.isSuccess()) {
            if (data.getObj().getIsOpenPayment() == 1) {
                if (payNumber < arrearageModel.getZje()) {
                    ToastBuilder.showShortWarning("支付金额必须大于应交金额");
                    return;
                }
                PayRecord payRecord = new PayRecord();
                payRecord.setConsNo(cardModel.getConsNo());
                payRecord.setPayment(String.valueOf(0.01));
                // Drops the trailing comma, so "1,2," becomes "1,2". flagStr must be non-empty
                // here, which holds once sumAmount has seen a checked row.
                payRecord.setPayBussinType(flagStr.toString().substring(0, flagStr.toString().length() - 1));
                payRecord.setArrearsPay(String.valueOf(0.01));
                mPresenter.payRecord(payRecord);
            } else {
                UIUtils.showSimpleNoCanleDialog(this, "提示", "此功能暂未开放",
                        () -> {
                        });
            }
        } else {
            ToastBuilder.showShortWarning(data.getMsg());
        }
    }

    /**
     * True when the card has a password meter (getIspwdMeter == 1). After payment such a card
     * re-queries instead of closing the screen.
     */
    private boolean isAi;

    /**
     * A failed check counts as no password meter.
     */
    @Override
    public void getIsPwd(BaseModel<PswMeterModel> data) {
        if (data.isSuccess()) {
            isAi = data.getObj().getIspwdMeter() == 1;
        } else {
            isAi = false;
        }
    }

    /**
     * Alipay result event delivered on the main thread. Only flag 1 is logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alipayResult(AlipayEvbusBean alipayEvbusBean) {
        if (alipayEvbusBean.getFlag() == 1) {
            LogUtils.d(alipayEvbusBean.toString());
        }
    }

    /**
     * On success the gas card is posted on the EventBus for other screens. Closing the popup
     * either re-queries the password meter or finishes the activity.
     */
    @Override
    public void payRecordCallBack(BaseModel data) {
        if (data.isSuccess()) {
            EventBus.getDefault().post(GlobalConfig.GAS_CARD);
            UIUtils.showXPopupNoCancel(this, "提示", data.getMsg(), () -> {
                if (isAi) {//若包含AI燃气表
                    mPresenter.getIsPwd(GlobalConfig.GAS_CARD.getConsNo());
                } else {
                    finish();
                }
            });
        } else {
            onPayRecordCallbackError(data.getMsg());
        }
    }

    /**
     * Reached when the record callback fails after the bank reported payment. The user is told
     * payment succeeded but posting is pending, and the card is still posted on the EventBus.
     */
    @Override
    public void onPayRecordCallbackError(String msg) {
        UIUtils.showXPopupNoCancel(this, "提示", "支付已成功,账单正在下账，若金额未改变请手动刷新主界面，请退出此界面！\n" + msg, () -> {
            if (isAi) {//若包含AI燃气表
                mPresenter.getIsPwd(GlobalConfig.GAS_CARD.getConsNo());
            } else {
                finish();
            }
        });
        EventBus.getDefault().post(GlobalConfig.GAS_CARD);
    }

    /**
     * The server's url is handed to whichever channel payType names: 1 opens the CCB SDK with
     * listener, and 2 opens Alipay. 3 and any other value show the not-open dialog.
     */
    @Override
    public void payRecordP(BaseModel<PaymentParmModel> data) {
        if (data.isSuccess()) {
            String url = data.getObj().getUrl();
            if (payType == 1) {// ccb
                CcbPayPlatform.Builder builder = new CcbPayPlatform.Builder();
                CcbPayPlatform mPayPlatform = builder
                        //传入Activity
                        .setActivity(this)
                        //传入支付回调
                        .setListener(listener)
                        //传入支付参数
                        .setParams(url)
                        //传入支付样式
                        .setPayStyle(Platform.PayStyle.APP_OR_H5_PAY)
                        .build();
                // The CCB result comes back asynchronously through listener.onSuccess or onFailed.
                mPayPlatform.pay();
                // 支付宝
            } else if (payType == 2) {
                // Alipay reports a resultStatus string. A blank status falls through to the
                // generic retry warning.
                AlipayUtils.alipay(this, url, alipayBean -> {
                    if (!StringUtils.isTrimEmpty(alipayBean.getResultStatus())) {
                        // For 9000, a local success model is built and fed to payRecordCallBack,
                        // so this branch never calls payRecordCallback with callbackMap.
                        if ("9000".equals(alipayBean.getResultStatus())) {
                            //支付成功
                            BaseModel model = new BaseModel();
                            model.setSuccess(true);
                            model.setMsg("支付成功");
                            payRecordCallBack(model);
                        } else {
                            // The remaining statuses only inform the user: 8000 still processing,
                            // 4000 failed with memo, 5000 repeat request, 6001 cancelled by the
                            // user, 6002 network error, and anything else the generic warning.
                            if ("8000".equals(alipayBean.getResultStatus())) {
                                UIUtils.showXPopupNoCancel(this, "提示", "正在处理中,请勿重复提交!");
                            } else {
                                if ("4000".equals(alipayBean.getResultStatus())) {
                                    UIUtils.showXPopupNoCancel(this, "提示", "订单支付失败: " + alipayBean.getMemo());
                                } else if ("5000".equals(alipayBean.getResultStatus())) {
                                    UIUtils.showXPopupNoCancel(this, "提示", "重复请求");
                                } else if ("6001".equals(alipayBean.getResultStatus())) {
                                    UIUtils.showXPopupNoCancel(this, "提示", "用户中途取消");
                                } else if ("6002".equals(alipayBean.getResultStatus())) {
                                    UIUtils.showXPopupNoCancel(this, "提示", "网络连接出错");
                                } else {
                                    ToastBuilder.showShortWarning("支付异常，请稍后重试");
                                }
                            }
                        }
                    } else ToastBuilder.showShortWarning("支付异常，请稍后重试");
                });
                // 微信
            } else if (payType == 3) {
                UIUtils.showSimpleNoCanleDialog(this, "提示", "此功能暂未开放",
                        () -> {
                        });
            } else UIUtils.showSimpleNoCanleDialog(this, "提示", "此功能暂未开放",
                    () -> {
                    });
        } else {
            ToastBuilder.showShortWarning(data.getMsg());
        }
    }


    /**
     * Turns the channel list into a submitPay code. Two entries give 1 (CCB and Alipay shown), a
     * single "ccb" gives 2, and a single "alipay" gives 3. Any other single entry also gives 1.
     */
    @Override
    public void getPayChannel(BaseModel<List<String>> data) {
        if (data.isSuccess()) {
            if (data.getObj().size() == 2) submitPay(1);
            else if ("ccb".equals(data.getObj().get(0))) submitPay(2);
            else if ("alipay".equals(data.getObj().get(0))) submitPay(3);
            else submitPay(1);
        } else {
            ToastBuilder.showShortWarning(data.getMsg());
        }
    }

    /**
     * The CCB row's left-text click in the pay dialog (GasPaymentSubmitPayListener): CCB is chosen,
     * so the request carries no payType.
     */
    static void handleSubmitPayLeftClick(GasPaymentActivity activity, Map map, SuperTextView ccb, SuperTextView alipay, SuperTextView wechat) {
        map.remove("payType");
        // Sets the activity's payType field, the value payRecordP reads to start the CCB SDK.
        activity.payType = 1;
        ccb.setRightTvDrawableRight(DrawableUtils.getDrawable(activity, R.mipmap.common_selected));
        alipay.setRightTvDrawableRight(DrawableUtils.getDrawable(activity, R.mipmap.common_unselected));
        wechat.setRightTvDrawableRight(DrawableUtils.getDrawable(activity, R.mipmap.common_unselected));
    }

    /**
     * The parameter is the channel-set code from getPayChannel, not a final payType. It only picks
     * the preselected row and which rows become visible.
     */
    private void submitPay(int payType) {
        // Reads the amount back from the shown text, so a typed quick amount wins over the
        // computed one. For "76.5元" this is 76.5.
        payNumber = Double.valueOf(tvPaymentFee.getText().toString().replaceAll("元", ""));
        Map<String, String> map = ServiceDataUtils.getPostMap();
        map.put("token", PreferencesUtil.getString("token"));
        map.put("consNo", cardModel.getConsNo());
        map.put("payment", String.valueOf(payNumber));
        // Takes the flags from the last sumAmount with the trailing comma removed.
        map.put("payBussinType", flagStr.toString().substring(0, flagStr.toString().length() - 1));
        map.put("arrearsPay", String.valueOf(arrearageModel.getZje()));
        // Copied before any payType key is added. Later edits to map by the dialog buttons do not
        // reach callbackMap.
        callbackMap.putAll(map);

        // Checked after callbackMap is filled, so a refused amount still leaves its parameters
        // there for the next attempt.
        if (payNumber < arrearageModel.getZje()) {
            ToastBuilder.showShortWarning("支付金额必须大于应交金额");
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dlg_payment_two, null);
        ((SuperTextView) view.findViewById(R.id.dlg_payment_ccb)).setCbChecked(true);
        SuperTextView st = view.findViewById(R.id.dlg_payment_total);
        SuperTextView title = view.findViewById(R.id.dlg_payment_title);
        SuperTextView ccb = view.findViewById(R.id.dlg_payment_ccb);
        SuperTextView alipay = view.findViewById(R.id.dlg_payment_alipay);
        SuperTextView wechat = view.findViewById(R.id.dlg_payment_wechat);
        // Left and right text taps on every row repeat the same selection logic as the row click
        // cases below. CCB and WeChat remove "payType" from the request, and Alipay sets it to
        // "alipay".
        ccb.setLeftTvClickListener(() -> {
            map.remove("payType");
            GasPaymentActivity.this.payType = 1;
            ccb.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_selected));
            alipay.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_unselected));
            wechat.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_unselected));
        });
        ccb.setRightTvClickListener(() -> {
            map.remove("payType");
            GasPaymentActivity.this.payType = 1;
            ccb.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_selected));
            alipay.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_unselected));
            wechat.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_unselected));
        });
        alipay.setLeftTvClickListener(() -> {
            map.put("payType", "alipay");
            GasPaymentActivity.this.payType = 2;
            ccb.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_unselected));
            alipay.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_selected));
            wechat.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_unselected));
        });
        alipay.setRightTvClickListener(() -> {
            map.put("payType", "alipay");
            GasPaymentActivity.this.payType = 2;
            ccb.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_unselected));
            alipay.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_selected));
            wechat.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_unselected));
        });
        wechat.setLeftTvClickListener(() -> {
            map.remove("payType");
            GasPaymentActivity.this.payType = 3;
            ccb.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_unselected));
            alipay.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_unselected));
            wechat.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_selected));
        });
        wechat.setRightTvClickListener(() -> {
            map.remove("payType");
            GasPaymentActivity.this.payType = 3;
            ccb.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_unselected));
            alipay.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_unselected));
            wechat.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_selected));
        });
        // Code 2 preselects CCB, and code 3 preselects Alipay and adds its payType key. Any other
        // code shows both and preselects CCB. Rows not made visible here keep their XML
        // visibility.
        if (payType == 2) {
            this.payType = 1;
            ccb.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_selected));
            ccb.setVisibility(View.VISIBLE);
        } else if (payType == 3) {
            this.payType = 2;
            map.put("payType", "alipay");
            alipay.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_selected));
            alipay.setVisibility(View.VISIBLE);
        } else {
            this.payType = 1;
            ccb.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_selected));
            ccb.setVisibility(View.VISIBLE);
            alipay.setVisibility(View.VISIBLE);
        }
        // Shows the parsed amount, which is the same value sent as "payment".
        st.setCenterString("总额：" + payNumber + "元");
        DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setGravity(Gravity.BOTTOM)
                .setContentHolder(new ViewHolder(view))
                .setOnClickListener((dialog, v) -> {
                    switch (v.getId()) {
                        case R.id.dlg_payment_title:
                            dialog.dismiss();
                            break;
                        // Confirm closes the dialog and sends map through the presenter. The reply
                        // reaches payRecordP, which reads the payType chosen here.
                        case R.id.dlg_payment_confirm:
                            dialog.dismiss();
                            if (GasPaymentActivity.this.payType == 0) {
                                UIUtils.showXPopupNoCancel(this, "提示", "请选择支付方式");
                            } else {
                                mPresenter.payRecord(map);
                            }
                            break;
                        case R.id.dlg_payment_ccb:
                            map.remove("payType");
                            GasPaymentActivity.this.payType = 1;
                            ccb.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_selected));
                            alipay.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_unselected));
                            wechat.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_unselected));
                            break;
                        case R.id.dlg_payment_alipay:
                            map.put("payType", "alipay");
                            GasPaymentActivity.this.payType = 2;
                            ccb.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_unselected));
                            alipay.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_selected));
                            wechat.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_unselected));
                            break;
                        case R.id.dlg_payment_wechat:
                            map.remove("payType");
                            GasPaymentActivity.this.payType = 3;
                            ccb.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_unselected));
                            alipay.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_unselected));
                            wechat.setRightTvDrawableRight(DrawableUtils.getDrawable(this, R.mipmap.common_selected));
                            break;
                    }
                })
                .create();
        dialogPlus.show();
        // The title's right text is a second close control for the already shown dialog.
        title.setRightTvClickListener(() -> {
            if (ObjectUtils.isNotEmpty(dialogPlus)) {
                if (dialogPlus.isShowing()) {
                    dialogPlus.dismiss();
                }
            }
        });
    }

    @Override
    public void onSuccess() {
    }

    /**
     * Quick-amount grid adapter. currentPosition -1 means no preset is highlighted, and basePrice
     * is the amount due below which presets render grey.
     */
    class PaymentAdapter extends CommonAdapter<Double> {

        int currentPosition = -1;
        double basePrice;
        ColorStateList defaultTextColors;

        double getBasePrice() {
            return basePrice;
        }

        /**
         * Redraws every cell so the grey state follows the new base price.
         */
        void setBasePrice(double basePrice) {
            this.basePrice = basePrice;
            notifyDataSetChanged();
        }

        void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
            notifyDataSetChanged();
        }

        PaymentAdapter(Context context, int layoutId, List<Double> datas) {
            super(context, layoutId, datas);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, Double item, int position) {
            CheckBox checkBox = holder.getView(R.id.item_super_payment);
            // The first bound view's colours are cached so recycled cells can return from grey to
            // the normal colour.
            if (defaultTextColors == null) defaultTextColors = checkBox.getTextColors();
            if (item < basePrice) checkBox.setTextColor(ContextCompat.getColor(GasPaymentActivity.this, R.color.text_theme_gray));
            else checkBox.setTextColor(defaultTextColors);
            checkBox.setText(item + "元");
            // Only the cell at currentPosition is checked, which gives single selection across the
            // grid.
            checkBox.setChecked(currentPosition == position);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gas_payment;
    }

    /** 网联支付渠道*/
    private PopupWindow popWindow;
    /**
     * State for the network pay popup. An empty payMerNo means no channel has been picked, and
     * payMoney is the amount text captured in showPop.
     */
    private View popView;
    private List<PayChannelBean> payTypeList = new ArrayList<>();
    private boolean isNetPayChannel = false;
    private String payMerNo = "";
    private String payType1 = "";
    private String payMoney = "0.00";

    /**
     * Builds a new popup and adapter on every show. Picking a row stores its merchant number and
     * pay type, and marks only that row selected.
     */
    private void initPop(List<PayChannelBean> payTypeList) {
        popView = LayoutInflater.from(GasPaymentActivity.this).inflate(R.layout.popwindow_pay, null, false);
        RecyclerView mRecyclerView = (RecyclerView) popView.findViewById(com.calderio.mixcode.R.id.recycler);
        ImageView closeIv = popView.findViewById(com.calderio.mixcode.R.id.closeIv);
        TextView payTv = (TextView) popView.findViewById(R.id.payTv);
        TextView moneyTv = (TextView) popView.findViewById(R.id.moneyTv);
        moneyTv.setText("总额：" + payMoney + "元");
        final PayChannelAdapter mAdapter = new PayChannelAdapter(payTypeList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every row's selection before marking the tapped one, then reloads the
                // adapter with the same list.
                PayChannelBean mPayChannelBean = (PayChannelBean) mAdapter.getItem(position);

                payMerNo = mPayChannelBean.getMerNo();
                payType1 = mPayChannelBean.getPayType();

                for (int i = 0; i < payTypeList.size(); i++) {
                    payTypeList.get(i).setSelect(false);
                }
                payTypeList.get(position).setSelect(true);
                mAdapter.setNewData(payTypeList);
            }
        });
        //获取屏幕的高
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The popup is two fifths of the screen height. On a 1920 px screen that is 768 px.
        int screenHeight = display.getHeight();

        //初始化一个popUpwindow
        this.popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * 2 / 5, true);
        //设置popWindow可以点击
        popWindow.setTouchable(true);
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });

        popWindow.setClippingEnabled(false);

        //设置popWindow外部可以被点击
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));  //要为popWindow设置一个背景才有效

        //设置popWindow消失时屏幕变亮
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window brightness, undoing the 0.5 alpha set in showPop. This runs
                // on every dismissal, including outside taps.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });


        closeIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });
        payTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // payMerNo is a field and is not cleared when the popup is rebuilt, so a channel
                // picked in an earlier popup still passes this check.
                if (payMerNo.equals("")) {
                    ToastBuilder.showShortWarning("请选择支付类型");
                } else {
                    netPayRecord();
                }
            }
        });
    }

    /**
     * payMoney is captured before initPop because initPop writes it into the popup's total label.
     */
    private void showPop(List<PayChannelBean> payChannelBeanList) {
        payMoney = tvPaymentFee.getText().toString().replaceAll("元", "");
        initPop(payChannelBeanList);
        //设置屏幕变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        //popWindow设置透明背景
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Shown at the bottom of the window, offset 10 px downward by the negative y.
        popWindow.showAtLocation(popView, Gravity.BOTTOM, 0, -10); //显示popWindow
    }

    //关闭popWindow
    private void dismissPop() {
        popWindow.dismiss();
    }

    /** 网联支付渠道*/
    private void netPayChannel() {
        // On success the popup opens first. The list is then cached and isNetPayChannel set, so
        // later presses of the pay button call showPop directly.
        RetrofitManager.getInstance().create(ApiService.class)
                .NowGetPayChannel()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<List<PayChannelBean>>>() {
                    @Override
                    public void onResult(BaseModel<List<PayChannelBean>> response) {
                        showPop(response.getObj());
                        payTypeList = response.getObj();
                        isNetPayChannel = true;
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Any request error shows the not-open warning, and the flag stays false,
                        // so the next press retries the request.
                        ToastBuilder.showShortWarning("该功能暂未开放");
                        e.printStackTrace();
                    }
                });
    }

    /** 网联 支付*/
    private void netPayRecord() {
        // Takes consNo from the shown card number text rather than cardModel, together with the
        // amount, merchant number and pay type picked in the popup.
        Map<String, String> map = ServiceDataUtils.getPostMap();
        map.put("consNo", tvCommonCardNum.getText().toString());
        map.put("payment", payMoney);
        map.put("merNo", payMerNo);
        map.put("payType", payType1);

        RetrofitManager.getInstance().create(ApiService.class)
                .NowPayRecord(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<PayRecordBean>>() {

                    // On failure a retry warning is shown and the popup closes.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        e.printStackTrace();
                        ToastBuilder.showShortWarning("支付异常，请稍后重试");
                        dismissPop();
                    }

                    @Override
                    public void onResult(BaseModel<PayRecordBean> response) {
                    }
                });
    }
}
