/*
 * Sends invoice screen actions to mApiService through addSubscription and reports the results to
 * IInvoiceView. The list loaders give the view a non-null object without checking isSuccess, using
 * a new InvoiceModel or BasePageModel when obj is null. The detail and action calls pass data on
 * only when the reply succeeds, and otherwise show the server message as an error toast.
 * getMobileCode and doMobileAndCode form one flow: a code is requested for a number, and then the
 * entered code is verified together with that number.
 */
package com.calderio.qjcode.ui.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.entity.BillGetRH;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.json.CisBillPage;
import com.calderio.qjcode.json.ConsNoPage;
import com.calderio.qjcode.json.Login;
import com.calderio.qjcode.json.MakeInvoice;
import com.calderio.qjcode.json.QueryBill;
import com.calderio.qjcode.json.SendEmail;
import com.calderio.qjcode.ui.iview.IInvoiceView;
import com.calderio.qjcode.ui.model.InvoiceData;
import com.calderio.qjcode.ui.model.InvoiceDetailModel;
import com.calderio.qjcode.ui.model.InvoiceModel;
import com.calderio.qjcode.ui.model.InvoiceOpenData;
import com.calderio.qjcode.utils.ToastBuilder;

import java.util.List;

/**
 * Presenter of the electronic invoices: bills waiting for an invoice, issued invoices, issuing,
 * querying and e-mailing an invoice, and the phone check before the taxpayer number is changed.
 */
public class InvoicePresenter extends BasePresenter<IInvoiceView> {

    public InvoicePresenter(IInvoiceView mView) {
        super(mView);
    }

    /**
     * 待开票账单. A reply without data is passed on as an empty InvoiceModel.
     */
    public void getCisBillInfo(CisBillPage page, boolean showProgress) {
        // With showProgress false no progress is shown, yet hideProgress is still called on a
        // result.
        if (showProgress) {
            mView.showProgress();
        }
        addSubscription(mApiService.getCisBillInfo(page), new BaseSubscriber<BaseModel<InvoiceModel>>() {
            @Override
            public void onResult(BaseModel<InvoiceModel> model) {
                mView.hideProgress();
                // Failed replies also land here, because isSuccess is not read; a null obj reaches
                // the view as a new InvoiceModel.
                mView.getCisBillInfo(model.getObj() == null ? new InvoiceModel() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 已开票记录, one page. A reply without a page is passed on as an empty page.
     */
    public void selectAlreadyGetBill(ConsNoPage page, boolean showProgress) {
        if (showProgress) {
            mView.showProgress();
        }
        addSubscription(mApiService.selectAlreadyGetBill(page), new BaseSubscriber<BaseModel<BasePageModel<List<InvoiceOpenData>>>>() {
            @Override
            public void onResult(BaseModel<BasePageModel<List<InvoiceOpenData>>> model) {
                mView.hideProgress();
                // The diamond takes its type from the view method, so a reply without obj gives a
                // new, empty BasePageModel of InvoiceOpenData lists.
                mView.selectAlreadyGetBill(model.getObj() == null ? new BasePageModel<>() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 开票信息 (buyer, seller and amounts) of the chosen bills.
     */
    public void getMakeInvoiceData(MakeInvoice makeInvoice) {
        mView.showProgress();
        addSubscription(mApiService.getMakeInvoiceData(makeInvoice), new BaseSubscriber<BaseModel<InvoiceData>>() {
            @Override
            public void onResult(BaseModel<InvoiceData> model) {
                mView.hideProgress();
                // The view receives the invoice data only when the reply succeeds and holds an
                // obj; otherwise the server message is shown as an error.
                if (model.isSuccess() && model.getObj() != null) {
                    mView.getMakeInvoiceData(model.getObj());
                } else {
                    ToastBuilder.showShortError(model.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 开具发票. Success is reported through onSuccess.
     */
    public void makeOutRHBill(BillGetRH billGetRH) {
        mView.showProgress("正在开票");
        // A raw BaseModel is enough here, because only isSuccess and getMsg are read.
        addSubscription(mApiService.makeOutRHBill(billGetRH), new BaseSubscriber<BaseModel>() {
            @Override
            public void onResult(BaseModel model) {
                mView.hideProgress();
                // No data comes back with the reply; the view gets onSuccess, and the server
                // message is shown only on failure.
                if (model.isSuccess()) {
                    mView.onSuccess();
                } else {
                    ToastBuilder.showShortError(model.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 发票详情 of an issued invoice.
     */
    public void queryOutRHBill(QueryBill queryBill) {
        mView.showProgress();
        addSubscription(mApiService.queryOutRHBill(queryBill), new BaseSubscriber<BaseModel<InvoiceDetailModel>>() {
            @Override
            public void onResult(BaseModel<InvoiceDetailModel> model) {
                mView.hideProgress();
                // A success reply without obj is treated like a failure and shows its message.
                if (model.isSuccess() && model.getObj() != null) {
                    mView.queryOutRHBill(model.getObj());
                } else {
                    ToastBuilder.showShortError(model.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 发送到邮箱. Success is reported through onSuccess.
     */
    public void sendEmail(SendEmail sendEmail) {
        mView.showProgress("正在发送");
        addSubscription(mApiService.sendEmail(sendEmail), new BaseSubscriber<BaseModel>() {
            @Override
            public void onResult(BaseModel model) {
                mView.hideProgress();
                // As with makeOutRHBill, success is reported through onSuccess alone, and any
                // message on success is not shown.
                if (model.isSuccess()) {
                    mView.onSuccess();
                } else {
                    ToastBuilder.showShortError(model.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 获取手机验证码, as LoginPresenter.getMobileCode; a failure re-enables the button.
     */
    public void getMobileCode(String mobile, int type) {
        // A bad number still calls getMobileCodeFail, with null as the message, so the view resets
        // its button just as it does for a server failure.
        if (!RegexUtils.isMobileSimple(mobile)) {
            ToastBuilder.showShortWarning("请输入正确的手机号码");
            mView.getMobileCodeFail(null);
            return;
        }
        // Login serves as the request body and carries only the mobile number and the code type.
        Login login = new Login();
        login.setMobile(mobile);
        login.setType(type);
        addSubscription(mApiService.getMobileCode(login), new BaseSubscriber<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> model) {
                if (model.isSuccess()) {
                    mView.getMobileCodeSuccess(model.getMsg());
                } else {
                    mView.getMobileCodeFail(model.getMsg());
                }
                // getBusyToken runs after every reply, whether or not it succeeded, and onError
                // calls it as well, so each code request ends with exactly one such call.
                RetorfitUtils.getBusyToken();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // The error message goes to the view instead of onError; no progress was shown for
                // this request, so none needs hiding.
                mView.getMobileCodeFail(e.message);
                RetorfitUtils.getBusyToken();
            }
        });
    }

    /**
     * 校验手机验证码
     */
    public void doMobileAndCode(String mobile, String code) {
        // Only the code is checked for emptiness; the mobile is not validated again, so it should
        // be the number the code was sent to.
        if (TextUtils.isEmpty(code)) {
            ToastBuilder.showShortWarning("验证码不能为空");
            return;
        }
        mView.showProgress("正在验证");
        Login login = new Login();
        login.setMobile(mobile);
        login.setMobileCode(code);
        addSubscription(mApiService.doMobileAndCode(login), new BaseSubscriber<BaseModel>() {
            @Override
            public void onResult(BaseModel model) {
                mView.hideProgress();
                if (model.isSuccess()) {
                    // The server message is passed along with the success callback.
                    mView.verifyMobileCodeSuccess(model.getMsg());
                } else {
                    ToastBuilder.showShortError(model.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }
}
