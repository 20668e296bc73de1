/*
 * Shows the detail of one invoice. On start it reads an invoice or opened-bill record from the
 * intent extras and builds a query from its serial number and seller tax code. It then asks the
 * presenter to fetch the detail. The presenter answers through queryOutRHBill, which stores the
 * detail model, decodes its base64 preview into a bitmap and shows that bitmap in the image view.
 * The stored model and bitmap gate the toolbar copy action and the enlarge, email and save clicks,
 * while most other view callbacks are left empty.
 */
package com.calderio.qjcode.ui.mine;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.event.InvoiceEvent;
import com.calderio.qjcode.json.QueryBill;
import com.calderio.qjcode.json.SendEmail;
import com.calderio.qjcode.ui.iview.IInvoiceView;
import com.calderio.qjcode.ui.model.InvoiceData;
import com.calderio.qjcode.ui.model.InvoiceDetailModel;
import com.calderio.qjcode.ui.model.InvoiceModel;
import com.calderio.qjcode.ui.model.InvoiceOpenData;
import com.calderio.qjcode.ui.presenter.InvoicePresenter;
import com.calderio.qjcode.utils.ImgUtils;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EtcInvoiceDetailActivity extends BaseActivity<InvoicePresenter> implements IInvoiceView{

    @BindView(R.id.img_detail_invoice)
    ImageView imgDetailInvoice;
    @BindView(R.id.et_detail_mail)
    EditText etDetailMail;
    /**
     * Stays null until queryOutRHBill runs, so the copy action and every click check it before
     * use.
     */
    InvoiceDetailModel invoiceModel;
    /**
     * Filled once in initData; if neither intent extra is present, it is sent with its fields
     * unset.
     */
    QueryBill queryBill=new QueryBill();

    /**
     * Decoded from the detail's base64 preview, and may be empty if decoding yields nothing, so
     * the view and download clicks check it.
     */
    private Bitmap bitmap;
    private String fileUri;

    @Override
    public void initView() {
        super.initView();
        titleToolbar.setRightTitleText("复制链接");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this, R.color.text_theme_orange));
        // Does nothing until the detail has loaded, and then copies the PDF URL, not the displayed
        // image.
        titleToolbar.setRightTitleClickListener(view -> {
            if (ObjectUtils.isNotEmpty(invoiceModel)){
                UIUtils.copyFromEditText(EtcInvoiceDetailActivity.this,invoiceModel.getPdf_url());
            }
        });
    }

    @Override
    protected InvoicePresenter createPresenter() {
        return new InvoicePresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        InvoiceData invoice = getIntent().getParcelableExtra("invoice");
        InvoiceOpenData opendata=getIntent().getParcelableExtra("opendata");
        Map<String,String> map=new HashMap<>();

        // The invoice extra takes precedence, and the opened-bill record is read only when the
        // invoice extra is missing or empty.
        if (ObjectUtils.isNotEmpty(invoice)){
            queryBill.setFpqqlsh(invoice.getFpqqlsh());
            queryBill.setXsfNsrsbh(invoice.getInfoSellerTaxCode());
        }else if (ObjectUtils.isNotEmpty(opendata)){
            queryBill.setFpqqlsh(opendata.getBillNo());
            queryBill.setXsfNsrsbh(opendata.getRatepayerNo());
        }
        // The query is sent whether or not either branch filled it.
        mPresenter.queryOutRHBill(queryBill);

    }

    @Override
    public void getCisBillInfo(InvoiceModel model) {

    }

    @Override
    public void queryOutRHBill(InvoiceDetailModel invoiceModel) {
        this.invoiceModel=invoiceModel;

        // Any kplx other than "0" brings up a confirm dialog. Confirming closes the screen and
        // cancelling leaves it open; either way the steps below still run and the preview is still
        // shown.
        if (!invoiceModel.getKplx().equals("0")){
            new XPopup.Builder(this).asConfirm("提示","此票已作废，请重新开具！",
                    "取消","确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    },null,true).show();

        }

        // The bitmap field is overwritten on every callback, so a later query replaces the earlier
        // preview.
        bitmap = TransUtils.stringToBitmap(invoiceModel.getPdf_Base64());

        imgDetailInvoice.setImageBitmap(bitmap);
    }

    @Override
    public void selectAlreadyGetBill(BasePageModel<List<InvoiceOpenData>> model) {

    }

    @Override
    public void getMobileCodeSuccess(String data) {

    }

    @Override
    public void verifyMobileCodeSuccess(String data) {

    }

    @Override
    public void getMobileCodeFail(String msg) {

    }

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


    @Override
    public void onError(Exception e) {
        // Posts an InvoiceEvent to EventBus subscribers before hiding the loading indicator.
        EventBus.getDefault().post(new InvoiceEvent());
        dismissLoading();
    }

    @Override
    public void onSuccess() {
        ToastBuilder.showSuccessTip(this, "发送成功");
    }


    @OnClick({R.id.img_detail_invoice, R.id.tv_detail_send, R.id.tv_detail_down})
    public void onViewClicked(View view) {
        // All three clickable views need the loaded detail, so none of them acts before the query
        // has returned.
        if (ObjectUtils.isEmpty(invoiceModel)){
            ToastBuilder.showShortWarning("未获取到发票信息");
            return;
        }
        switch (view.getId()) {
            case R.id.img_detail_invoice:
                if (ObjectUtils.isEmpty(bitmap)){
                    ToastBuilder.showShortWarning("未获取到发票文件");
                    return;
                }
                UIUtils.showSingleImage(this,imgDetailInvoice,bitmap);
                break;
            case R.id.tv_detail_send:
                // An empty address or one that fails the pattern stops here, and no request is
                // sent.
                if (!RegexUtils.isEmail(etDetailMail.getText())){
                    ToastBuilder.showShortWarning("请输入正确的邮箱");
                    return;
                }
                SendEmail email=new SendEmail();
                email.setEmailAddr(etDetailMail.getText().toString());
                // The email carries the PDF URL from the detail, not the decoded bitmap.
                email.setPdfimg(invoiceModel.getPdf_url());
                email.setType("1");
                mPresenter.sendEmail(email);

                break;
            case R.id.tv_detail_down:
                if (ObjectUtils.isEmpty(bitmap)){
                    ToastBuilder.showShortWarning("未获取到发票文件");
                    return;
                }
               // saveImageToGallery returns whether the save worked, and the toast reports that
               // outcome.
               if (ImgUtils.saveImageToGallery(this,bitmap)){
                   ToastBuilder.showShort("下载成功");
               }else ToastBuilder.showShort("下载失败");
                break;
        }
    }

    @Override
    public void getMakeInvoiceData(InvoiceData data) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_etc_invoice_detail;
    }

    @Override
    protected String getTitleText() {
        return "发票详情";
    }
}
