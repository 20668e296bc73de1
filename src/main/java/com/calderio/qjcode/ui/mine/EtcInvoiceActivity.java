/*
 * Shows the buyer details for an electronic invoice, lets the user replace the buyer taxpayer
 * number after an SMS code check, and submits the invoice request. initData reads the "invoice"
 * extra into invoiceModel and asks the presenter for invoice data. The getMakeInvoiceData callback
 * stores the result in invoiceData, which the submit handler and onSuccess later read. Submitting
 * builds a BillGetRH from invoiceData's line items and passes it to makeOutRHBill; onSuccess then
 * opens EtcInvoiceDetailActivity with invoiceData. The change-number link opens a dialog whose
 * code request and confirmation results come back through getMobileCodeSuccess, getMobileCodeFail
 * and verifyMobileCodeSuccess.
 */
package com.calderio.qjcode.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.SpinnerAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.entity.BillGetRH;
import com.calderio.qjcode.entity.BillGetRHList;
import com.calderio.qjcode.interfaces.OnSimpleConfirmListener;
import com.calderio.qjcode.json.MakeInvoice;
import com.calderio.qjcode.ui.iview.IInvoiceView;
import com.calderio.qjcode.ui.model.InvoiceData;
import com.calderio.qjcode.ui.model.InvoiceDetailModel;
import com.calderio.qjcode.ui.model.InvoiceModel;
import com.calderio.qjcode.ui.model.InvoiceOpenData;
import com.calderio.qjcode.ui.model.InvoicePhoneModel;
import com.calderio.qjcode.ui.presenter.InvoicePresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Several IInvoiceView callbacks have empty bodies here, so results delivered to them are ignored
 * by this screen.
 */
public class EtcInvoiceActivity extends BaseActivity<InvoicePresenter> implements IInvoiceView {
    @BindView(R.id.tv_invoice_taxpayernum)
    TextView tvInvoiceTaxpayernum;

    @BindView(R.id.tv_invoice_usernum)
    TextView tvInvoiceUsernum;

    @BindView(R.id.tv_invoice_address)
    TextView tvInvoiceAddress;

    @BindView(R.id.tv_invoice_rise)
    TextView tvInvoiceRise;

    @BindView(R.id.tv_invoice_changenum)
    TextView tvInvoiceChangeNum;

    @BindView(R.id.tv_invoice_amount)
    TextView tvInvoiceAmount;
    @BindView(R.id.ll_invoice_tax)
    LinearLayout llInvoiceTax;
    @BindView(R.id.ll_invoice_address)
    LinearLayout llInvoiceAddress;

    /**
     * Built by changeNSR on its first call and reused afterwards; it stays null until then, and so
     * do digNum and tvDigCode.
     */
    DialogPlus dialog;


    /**
     * Taxpayer number typed in the dialog; its length is checked on every dialog click, and after
     * verification its text becomes the shown number.
     */
    private EditText digNum;
    private List<InvoicePhoneModel> phoneNum;
    /**
     * Non-blank mobile numbers from phoneNum, in their original order; they fill the dialog
     * spinner and decide whether the change link is visible.
     */
    private List<String> phoneStr;
    private TextView tvDigCode;

    private InvoiceModel invoiceModel;
    /**
     * Billing year-month of the last rec seen in initData, sent both in the initial request and in
     * the submitted bill; stays "" when there are no recs.
     */
    private String ymBuilder="";
    InvoiceData invoiceData;

    @Override
    protected InvoicePresenter createPresenter() {
        return new InvoicePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_etc_invoice;
    }

    @Override
    public void initData() {
        super.initData();
        // The extra and its rec list must be present, because the loop below dereferences both.
        invoiceModel = getIntent().getParcelableExtra("invoice");

        StringBuilder builder = new StringBuilder("");

        // Joins every rec id with "|" and overwrites the year-month on each pass, so ids 11 and 12
        // give "11|12|" and the last rec's month is kept.
        for (InvoiceModel.RecBean recBean : invoiceModel.getRec()) {
            //获取年月
            String rcvblym = recBean.getRcvblym();
            this.ymBuilder = rcvblym;
            builder.append(recBean.getRcvblid()).append("|");
        }

        // Drops the trailing separator, giving "11|12"; the length check keeps an empty builder
        // from being indexed at -1.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }

        MakeInvoice makeInvoice = new MakeInvoice();
        // Only a single rec sends its id, and with several recs rcvblId stays unset; a null id is
        // appended by StringBuilder as the text "null", which this check excludes.
        if (invoiceModel.getRec().size()==1&&!"null".equals(builder.toString())&&!TextUtils.isEmpty(builder)){
            makeInvoice.setRcvblId(builder.toString());
        }

        makeInvoice.setRcvblym(ymBuilder);

        // Null or empty values become "", so these four fields never go out as null.
        makeInvoice.setAppNo(TextUtils.isEmpty(invoiceModel.getAppno())? "" : invoiceModel.getAppno());
        makeInvoice.setConsNo(TextUtils.isEmpty(invoiceModel.getConsno()) ? "" : invoiceModel.getConsno());
        makeInvoice.setGroupconsNo(TextUtils.isEmpty(invoiceModel.getGroupconsno()) ? "" : invoiceModel.getGroupconsno());
        makeInvoice.setServicecustNo(TextUtils.isEmpty(invoiceModel.getServicecustno()) ? "" : invoiceModel.getServicecustno());
        makeInvoice.setPRINTRULE(invoiceModel.getPrintrule());
        mPresenter.getMakeInvoiceData(makeInvoice);


    }


    @Override
    protected String getTitleText() {
        return "开具电子发票";
    }



    @Override
    public void selectAlreadyGetBill(BasePageModel<List<InvoiceOpenData>> listBasePageModel) {

    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showProgress(String info) {
        showLoading(info);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {
        dismissLoading();
    }

    @Override
    public void getCisBillInfo(InvoiceModel invoiceModel) {

    }

    @Override
    public void onSuccess() {
        // invoiceData is the object received in getMakeInvoiceData, including any tax code written
        // by verifyMobileCodeSuccess; finish removes this screen from the back stack.
        ToastBuilder.showShort("提交成功");
        startActivity(new Intent(this, EtcInvoiceDetailActivity.class).putExtra("invoice", invoiceData));
        finish();
    }



    @SuppressLint("CheckResult")
    @Override
    public void getMakeInvoiceData(InvoiceData invoiceData) {
        this.invoiceData = invoiceData;

        // The address row is hidden when the buyer address/phone is null or empty.
        llInvoiceAddress.setVisibility(TextUtils.isEmpty(invoiceData.getInfoClientAddressPhone())?View.GONE:View.VISIBLE);

        tvInvoiceTaxpayernum.setText(invoiceData.getInfoClientTaxCode());
        tvInvoiceAddress.setText(invoiceData.getInfoClientAddressPhone());
        tvInvoiceUsernum.setText(invoiceModel.getConsno());
        tvInvoiceRise.setText(invoiceData.getInfoClientName());
        // Total is amount plus tax over all recs, e.g. (100.00, 13.00) and (50.00, 6.50) give
        // 169.5; with no recs the amount view keeps its previous text, and a non-numeric string
        // makes parseFloat throw.
        float h=0;
        if (ObjectUtils.isNotEmpty(invoiceData.getRec())&&!invoiceData.getRec().isEmpty()){
            for (InvoiceData.RecBean rec : invoiceData.getRec()) {
                h+=(Float.parseFloat(rec.getListAmount())+Float.parseFloat(rec.getListTaxAmount()));
            }
            tvInvoiceAmount.setText(h+"");
        }

        phoneNum = invoiceData.getPhoneNum();
        phoneStr = new ArrayList<>();
        // Blank numbers are skipped, so phoneStr can be shorter than phoneNum.
        for (InvoicePhoneModel invoicePhoneModel : phoneNum) {
            if (!TextUtils.isEmpty(invoicePhoneModel.getMobileno())) {
                phoneStr.add(invoicePhoneModel.getMobileno());
            }
        }
        // For gasnarure "1", the tax row shows when there is a taxpayer number or at least one
        // phone; otherwise it shows only with a taxpayer number.
        if (invoiceModel.getGasnarure().equals("1")) {
            if (TextUtils.isEmpty(tvInvoiceTaxpayernum.getText()) && phoneStr.isEmpty()) {
                llInvoiceTax.setVisibility(View.GONE);
            } else {
                llInvoiceTax.setVisibility(View.VISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(tvInvoiceTaxpayernum.getText())) {
                llInvoiceTax.setVisibility(View.VISIBLE);
            } else {
                llInvoiceTax.setVisibility(View.GONE);
            }
        }
        // Showing the link only with a non-empty phoneStr means the dialog spinner always has at
        // least one entry to select.
        tvInvoiceChangeNum.setVisibility(invoiceModel.getGasnarure().equals("1") && !phoneStr.isEmpty() ? View.VISIBLE : View.GONE);

    }


    @SuppressLint("CheckResult")
    @Override
    public void getMobileCodeSuccess(String msg) {
        ToastBuilder.showSuccessTip(this, msg);
        // intervalRange emits 1 through 60, starting at once and one per second, so the label
        // counts down from 59 to 0; on completion the link is enabled and its text restored.
        addDisposable(Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                doOnNext(aLong -> RxTextView.text(tvDigCode).accept("重新获取(" + (60 - aLong) + ")")).
                doOnComplete(() -> {
                    RxView.enabled(tvDigCode).accept(true);
                    RxTextView.text(tvDigCode).accept("获取验证码");
                }).
                subscribe());
    }

    @Override
    public void getMobileCodeFail(String msg) {
        if (!TextUtils.isEmpty(msg))
            ToastBuilder.showErrorTip(this, msg);
        // Any exception from enabling the code link is printed rather than thrown.
        try {
            RxView.enabled(tvDigCode).accept(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void verifyMobileCodeSuccess(String msg) {
        // Uses dialog and digNum, so changeNSR must have run first; the entered number replaces
        // both the seller tax code in invoiceData and the shown taxpayer number.
        ToastBuilder.showLong("请及时到我公司所属服务中心更新纳税人识别号信息。");
        dialog.dismiss();
        invoiceData.setInfoSellerTaxCode(digNum.getText().toString());
        tvInvoiceTaxpayernum.setText(digNum.getText().toString());
    }

    @Override
    public void queryOutRHBill(InvoiceDetailModel data) {

    }

    @OnClick({R.id.btn_common_submit, R.id.tv_invoice_changenum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_common_submit:
                // Stops a submit before getMakeInvoiceData has delivered data, since the confirm
                // handler reads invoiceData throughout.
                if (ObjectUtils.isEmpty(invoiceData)) {
                    ToastBuilder.showShortWarning("未获取到基本信息");
                    return;
                }
                UIUtils.showSimpleDialog(this, "提示", "确定开据发票?", new OnSimpleConfirmListener() {
                    @Override
                    public void onSimpleConfirm() {
                        BillGetRH billGetRH = new BillGetRH();
                        // taxAmountS sums taxes, gsTAmountS sums pre-tax amounts, and price sums
                        // both; items (100, 13) and (50, 6.5) give 19.5, 150 and 169.5.
                        float taxAmountS, gsTAmountS, price ;
                        taxAmountS = gsTAmountS =price= 0;
                        List<BillGetRHList> list = new ArrayList<>();
                        for (InvoiceData.RecBean recBean : invoiceData.getRec()) {
                            BillGetRHList billGetRHList = new BillGetRHList();
                            billGetRHList.setFphxz("0");
                            billGetRHList.setDw(recBean.getListUnit());

                            if (recBean.getListGoodsName().equals("*天然气*燃气费")) {
                                billGetRH.setHsbz(recBean.getListPriceKind());
                            }


                            taxAmountS += Float.parseFloat(recBean.getListTaxAmount());

                            gsTAmountS += Float.parseFloat(recBean.getListAmount());

                            price += (Float.parseFloat(recBean.getListAmount()) + Float.parseFloat(recBean.getListTaxAmount()));


                            // Amounts are re-serialised through float, so "100.00" is sent as
                            // "100.0".
                            billGetRHList.setSe(Float.parseFloat(recBean.getListTaxAmount())+"");
                            billGetRHList.setXmje(Float.parseFloat(recBean.getListAmount())+"");
                            billGetRHList.setSl(recBean.getInfoTaxRate());
                            billGetRHList.setSpbm(recBean.getSpbm());
                            billGetRHList.setYhzcbs(recBean.getYhzcbs());
                            billGetRHList.setXmmc(recBean.getSpmc());
                            billGetRHList.setXmsl(recBean.getListNumber());
                            billGetRHList.setXmdj(recBean.getListPrice());

                            billGetRHList.setLslbs(recBean.getLslbs());
                            billGetRHList.setYhzcbs(recBean.getYhzcbs());
                            billGetRHList.setZzstsgl(recBean.getZzstsgl());
                            billGetRHList.setGgxh(recBean.getListStandard());


                            list.add(billGetRHList);
                        }

                        billGetRH.setRec(list);
                        billGetRH.setUsername(invoiceData.getUsername());
                        billGetRH.setPasswd(invoiceData.getPasswd());
                        billGetRH.setFpqqlsh(invoiceData.getFpqqlsh());
                        billGetRH.setKplx("0");
                        billGetRH.setXsfBm(invoiceData.getInfoSellerTaxCode());
                        billGetRH.setXsfNsrsbh(invoiceData.getInfoSellerTaxCode());
                        billGetRH.setXsfMc(invoiceData.getInfoSellerName());
                        billGetRH.setXsfDzdh(invoiceData.getInfoSellerAddressPhone());
                        billGetRH.setXsfYhzh(invoiceData.getInfoSellerBankAccount());
                        billGetRH.setGmfMc(invoiceData.getInfoClientName());
                        billGetRH.setGmfDzdh(invoiceData.getInfoClientAddressPhone());
                        // The buyer number is read from the shown text, so a number verified in
                        // the dialog is sent instead of the one loaded.
                        billGetRH.setGmfNsrsbh(tvInvoiceTaxpayernum.getText().toString());
                        billGetRH.setGmfYhzh(invoiceData.getInfoClientBankAccount());
                        billGetRH.setKpr(invoiceData.getInfoInvoicer());
                        billGetRH.setSkr(invoiceData.getInfoCashier());
                        billGetRH.setFhr(invoiceData.getInfoChecker());
                        billGetRH.setBz(invoiceData.getInfoNotes());

                        billGetRH.setKhmc(invoiceData.getInfoClientName());
                        billGetRH.setOrgcode(invoiceData.getOrgcode());
                        billGetRH.setJshj(price + "");
                        billGetRH.setHjje(gsTAmountS + "");
                        billGetRH.setHjse(taxAmountS + "");
                        // Needs at least one rec, because get(0) throws on an empty list.
                        billGetRH.setHsbz(invoiceData.getRec().get(0).getListPriceKind());
                        billGetRH.setZsfs("0");
                        billGetRH.setJgDm("");
                        billGetRH.setYhbh(invoiceModel.getConsno());
                        // code comes from the global GAS_CARD, not from this screen's data.
                        billGetRH.setCode(GlobalConfig.GAS_CARD.getConsNo());
                        billGetRH.setGroupConsNo(invoiceModel.getGroupconsno());
                        billGetRH.setServiceCustNo(invoiceModel.getServicecustno());
                        billGetRH.setYearMonth(ymBuilder);

                        mPresenter.makeOutRHBill(billGetRH);
                    }
                });
                break;
            case R.id.tv_invoice_changenum:
                // Passes the phones collected in getMakeInvoiceData.
                changeNSR(phoneStr);
                break;
        }
    }

    /**
     * The dialog is built on the first call only, so the spinner and the click handler keep the
     * phone list given then; later calls just show it again.
     */
    public void changeNSR(List<String> phone) {
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_invoice, null);

            digNum = view.findViewById(R.id.et_invoice_num);

            Spinner spPhone = view.findViewById(R.id.sp_invoice_phone);
            EditText etCode = view.findViewById(R.id.et_invoice_code);
            tvDigCode = view.findViewById(R.id.tv_invoice_code);

            ((Button) view.findViewById(R.id.btn_common_submit)).setText("确定");
            spPhone.setAdapter(new SpinnerAdapter(this, phone));

            dialog = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setMargin(100, 0, 100, 0)
                    .setContentHolder(new ViewHolder(view))
                    .setOnClickListener((dialog, v) -> {
                        // Checked before the switch, so both requesting a code and confirming need
                        // a number of 15 to 20 characters.
                        if (!(digNum.getText().length() >= 15 && digNum.getText().length() <= 20)) {
                            ToastBuilder.showShortWarning("纳税人识别号长度为15到20位");
                            return;
                        }
                        switch (v.getId()) {
                            case R.id.tv_invoice_code:
                                // The phone is the spinner's current position indexed into the
                                // same list the adapter shows.
                                mPresenter.getMobileCode(phone.get(spPhone.getSelectedItemPosition()), 4);
                                break;
                            case R.id.btn_common_submit:
                                // Only the code and phone are sent here; the number itself is
                                // applied later in verifyMobileCodeSuccess.
                                mPresenter.doMobileAndCode(phone.get(spPhone.getSelectedItemPosition()), etCode.getText().toString());
                                break;
                        }
                    })
                    .setContentBackgroundResource(R.drawable.sold_white_5r)
                    .create();
        }
        dialog.show();
    }

}
