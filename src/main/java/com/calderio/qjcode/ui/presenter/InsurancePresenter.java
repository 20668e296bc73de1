/*
 * Turns each insurance screen action into one mApiService call registered through addSubscription,
 * and sends the answer back to the IInsuranceView given to the constructor. Most requests show the
 * view's progress first, then hide it on a result and hand the view the reply's obj, with a null
 * list replaced by an empty ArrayList; failures go to the view's onError. saveInsurancePolicy
 * checks the form locally before any request, and the BuyResultModel it returns is what pay opens.
 * hopRouting picks an action from a policy's status: it fetches payment data and calls pay, starts
 * InsuranceBuyActivity for a renewal, or calls downloadInvoice.
 */
package com.calderio.qjcode.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.entity.JsonFileName;
import com.calderio.qjcode.entity.JsonId;
import com.calderio.qjcode.entity.JsonInsuranceBuy;
import com.calderio.qjcode.entity.WarmPromptBean;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.Reminder;
import com.calderio.qjcode.ui.home.PayUrlActivity;
import com.calderio.qjcode.ui.iview.IInsuranceView;
import com.calderio.qjcode.ui.model.BuyResultModel;
import com.calderio.qjcode.ui.model.CardType;
import com.calderio.qjcode.ui.model.InsuranceModel;
import com.calderio.qjcode.ui.model.InsuranceUserModel;
import com.calderio.qjcode.ui.model.RemenberType;
import com.calderio.qjcode.ui.service.InsuranceBuyActivity;
import com.calderio.qjcode.ui.service.InsuranceDownLoad;
import com.calderio.qjcode.utils.ToastBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the gas insurance: products, the user's policies, buying, paying, renewing and the
 * policy download.
 */
public class InsurancePresenter extends BasePresenter<IInsuranceView> {

    /**
     * The view goes to BasePresenter, which supplies the mView field and the mApiService that
     * every method below uses.
     */
    public InsurancePresenter(IInsuranceView mView) {
        super(mView);
    }

    /**
     * 保险产品列表. The view always receives a list.
     */
    public void findAllInsuranceProduce(boolean showProgress) {
        // With showProgress false no progress is shown, yet hideProgress is still called when the
        // result arrives.
        if (showProgress) {
            mView.showProgress();
        }
        addSubscription(mApiService.findAllInsuranceProduce(), new BaseSubscriber<BaseModel<List<InsuranceModel>>>() {
            @Override
            public void onResult(BaseModel<List<InsuranceModel>> model) {
                mView.hideProgress();
                // isSuccess is not checked, so a failed reply whose obj is null reaches the view
                // as an empty list.
                mView.getInsuranceList(model.getObj() == null ? new ArrayList<>() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 产品详情; null when there is none.
     */
    public void findProduceDetail(JsonId jsonId) {
        mView.showProgress();
        addSubscription(mApiService.findProduceDetail(jsonId), new BaseSubscriber<BaseModel<InsuranceModel>>() {
            @Override
            public void onResult(BaseModel<InsuranceModel> model) {
                mView.hideProgress();
                // No isSuccess check is made, so a failed reply reaches getInsuranceDetail as null
                // and the view must accept that.
                mView.getInsuranceDetail(model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 证件类型
     */
    public void findIdType() {
        // This lookup neither shows nor hides progress, and it does not check isSuccess before
        // passing the list on.
        addSubscription(mApiService.findIdType(), new BaseSubscriber<BaseModel<List<CardType>>>() {
            @Override
            public void onResult(BaseModel<List<CardType>> model) {
                mView.getCardTypes(model.getObj() == null ? new ArrayList<>() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 保单详情. Only a reply with a policy reaches the view.
     */
    public void findPolicyDetail(JsonId jsonId) {
        mView.showProgress();
        addSubscription(mApiService.findPolicyDetail(jsonId), new BaseSubscriber<BaseModel<InsuranceUserModel>>() {
            @Override
            public void onResult(BaseModel<InsuranceUserModel> model) {
                mView.hideProgress();
                // Both the success flag and a non-null policy are needed; otherwise the server
                // message is shown as a warning and the view gets no callback.
                if (model.isSuccess() && model.getObj() != null) {
                    mView.getInsuranceUserDetail(model.getObj());
                } else {
                    ToastBuilder.showShortWarning(model.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 我的保单. The view always receives a list.
     */
    public void findUserPolicies(boolean showProgress) {
        if (showProgress) {
            mView.showProgress();
        }
        addSubscription(mApiService.findUserPolicies(), new BaseSubscriber<BaseModel<List<InsuranceUserModel>>>() {
            @Override
            public void onResult(BaseModel<List<InsuranceUserModel>> model) {
                mView.hideProgress();
                mView.getInsuranceUserList(model.getObj() == null ? new ArrayList<>() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 投保须知等文件名 of one product type. The view always receives a list.
     */
    public void findDescFileNames(JsonFileName jsonFileName) {
        // No progress handling and no success check, so a failed reply without obj shows as an
        // empty list of file names.
        addSubscription(mApiService.findDescFileNames(jsonFileName), new BaseSubscriber<BaseModel<List<RemenberType>>>() {
            @Override
            public void onResult(BaseModel<List<RemenberType>> model) {
                mView.findDescFileNames(model.getObj() == null ? new ArrayList<>() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * One insurance document, requested as a reminder of that type (as FeedBackPresenter does).
     */
    public void getReminder(int reminderId) {
        // The id is sent as a string type with a fixed status of "1"; for reminderId 5 the body
        // holds type "5" and status "1".
        Reminder reminder = new Reminder();
        reminder.setType(String.valueOf(reminderId));
        reminder.setStatus(String.valueOf(1));
        mView.showProgress();
        addSubscription(mApiService.getReminder(reminder), new BaseSubscriber<BaseModel<WarmPromptBean>>() {
            @Override
            public void onResult(BaseModel<WarmPromptBean> model) {
                mView.hideProgress();
                if (model.isSuccess() && model.getObj() != null) {
                    mView.getReminder(model.getObj());
                } else {
                    ToastBuilder.showShortWarning(model.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 投保. The applicant must be complete, and so must the insured when the applicant is not the
     * insured person.
     */
    public void saveInsurancePolicy(JsonInsuranceBuy body, Activity activity, boolean insuredIsSelf) {
        // The checks run in order and return at the first failure, so only one warning appears; an
        // empty name together with a bad phone number warns only about the name.
        if (TextUtils.isEmpty(body.getUserName())) {
            ToastBuilder.showShortWarning("请输入投保人姓名");
            return;
        }
        // RegexUtils.isMobileSimple checks only the form of the number, and a null or empty number
        // fails it too.
        if (!RegexUtils.isMobileSimple(body.getUserTel())) {
            ToastBuilder.showShortWarning("请输入正确的投保人手机号");
            return;
        }
        // The ID type and the ID number are both required, and a missing one gives the same
        // warning.
        if (TextUtils.isEmpty(body.getIdType()) || TextUtils.isEmpty(body.getIdNo())) {
            ToastBuilder.showShortWarning("请填写投保人证件信息");
            return;
        }
        // When the applicant is also the insured, none of the insured fields are checked.
        if (!insuredIsSelf) {
            if (TextUtils.isEmpty(body.getInsuredName())) {
                ToastBuilder.showShortWarning("请输入被保险人姓名");
                return;
            }
            if (!RegexUtils.isMobileSimple(body.getInsuredTel())) {
                ToastBuilder.showShortWarning("请输入正确的被保险人手机号");
                return;
            }
            if (TextUtils.isEmpty(body.getInsuredIdType()) || TextUtils.isEmpty(body.getInsuredIdNo())) {
                ToastBuilder.showShortWarning("请填写被保险人证件信息");
                return;
            }
        }
        // The keyboard is hidden only after every check has passed, so a warning leaves it open
        // for the user to correct the field.
        KeyboardUtils.hideSoftInput(activity);
        mView.showProgress("提交中...");
        addSubscription(mApiService.saveInsurancePolicy(body), new BaseSubscriber<BaseModel<BuyResultModel>>() {
            @Override
            public void onResult(BaseModel<BuyResultModel> model) {
                mView.hideProgress();
                // Only a reply that carries a BuyResultModel reaches the view; that model is what
                // pay later takes.
                if (model.isSuccess() && model.getObj() != null) {
                    mView.saveInsurancePolicy(model.getObj());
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
     * Opens the payment page of a saved policy.
     */
    public void pay(Activity activity, BuyResultModel model) {
        // A null model or an empty payUrl stops here with a warning, which also covers hopRouting
        // passing on a successful reply whose obj is null.
        if (model == null || TextUtils.isEmpty(model.getPayUrl())) {
            ToastBuilder.showShortWarning("未获取到支付信息");
            return;
        }
        // The payment address goes in the "url" extra, the same key downloadInvoice uses when it
        // starts InsuranceDownLoad.
        activity.startActivity(new Intent(activity, PayUrlActivity.class).putExtra("url", model.getPayUrl()));
    }

    /**
     * The action of a policy by its status: pay an unpaid one, buy again after a surrender or
     * renew an ended one, and get the policy of an effective one.
     */
    public void hopRouting(Activity activity, InsuranceUserModel model) {
        // Statuses that no case lists fall through to default and do nothing.
        switch (model.getStatus()) {
            // Both payment states ask the server for fresh payment data for this policy and then
            // go through pay.
            case "PAY_FAIL":
            case "PAYING":
                JsonId jsonId = new JsonId();
                // The id is turned into a string by concatenation, so an id of 42 is sent as "42".
                jsonId.setId(model.getId() + "");
                mView.showProgress("正在获取支付信息");
                addSubscription(mApiService.getPayRequestVoByPolicyId(jsonId), new BaseSubscriber<BaseModel<BuyResultModel>>() {
                    @Override
                    public void onResult(BaseModel<BuyResultModel> result) {
                        mView.hideProgress();
                        // Only isSuccess is checked here, and a missing obj is left to the null
                        // check in pay.
                        if (result.isSuccess()) {
                            pay(activity, result.getObj());
                        } else {
                            ToastBuilder.showShortError(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        mView.onError(e);
                    }
                });
                break;
            case "BACK":
            case "END":
                // The buy screen gets the product id, the old policy id and isRenewal true;
                // getInsuranceProduce() is dereferenced, so the policy must carry its product.
                activity.startActivity(new Intent(activity, InsuranceBuyActivity.class)
                        .putExtra("produceId", model.getInsuranceProduce().getId())
                        .putExtra("policyId", model.getId())
                        .putExtra("isRenewal", true));
                break;
            case "EFFECT":
                downloadInvoice(activity, model);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the policy download (sent by e-mail) with the policy file's url.
     */
    public void downloadInvoice(Activity activity, InsuranceUserModel model) {
        // A null or empty pdfUrl shows a warning and opens nothing.
        if (TextUtils.isEmpty(model.getPdfUrl())) {
            ToastBuilder.showShortWarning("暂无电子保单");
            return;
        }
        activity.startActivity(new Intent(activity, InsuranceDownLoad.class).putExtra("url", model.getPdfUrl()));
    }
}
