/*
 * Drives the gas report screens for IPaperPackView: each public method starts one request, or
 * shows one dialog, and hands the outcome to a matching view callback. Server requests go through
 * addSubscription with a BaseSubscriber. Its onResult passes the reply on, and its onError
 * forwards the error to the view. Photo upload goes through RetorfitUtils.updateFiles and its own
 * listener instead. reportApply is the one method that validates input before sending. It picks a
 * new application or a supplement from the report's id.
 */
package com.calderio.qjcode.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.entity.PaperPackReqVo;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.OnUpdateFileBackListener;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.json.ReportId;
import com.calderio.qjcode.ui.iview.IPaperPackView;
import com.calderio.qjcode.ui.model.ReportBaseData;
import com.calderio.qjcode.ui.model.ReportBusyData;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the gas report (报装) screens: the option lists, the user's reports, one report's
 * details, photo upload, the application and its supplement.
 */
public class PaperPackPresenter extends BasePresenter<IPaperPackView> {

    public PaperPackPresenter(IPaperPackView mView) {
        super(mView);
    }

    /**
     * @param imgPaths local photo paths joined by commas; mark comes back with the result
     */
    public void uploadImg(String imgPaths, int mark) {
        mView.showProgress("图片上传中...");
        // The listener's own make value is ignored; the mark captured from this call is what the
        // view receives, so the screen can tell which photo a reply belongs to.
        RetorfitUtils.updateFiles(imgPaths, 1, new OnUpdateFileBackListener() {
            @Override
            public void onFailure(String msg) {
                mView.hideProgress();
                // onError gets null because the upload listener yields only a message, not a
                // ResponeThrowable; that message is toasted instead.
                mView.onError(null);
                ToastBuilder.showShortError(msg);
            }

            @Override
            public void onUpdateFileSuccess(BaseFileModel baseFileModel, int make) {
                mView.hideProgress();
                // An upload counts as done only when data holds at least one entry; with null or
                // empty data only the server message is toasted, and onUpdateFileSuccess is not
                // called.
                if (baseFileModel.getData() != null && !baseFileModel.getData().isEmpty()) {
                    mView.onUpdateFileSuccess(baseFileModel, mark);
                } else {
                    ToastBuilder.showShortError(baseFileModel.getMsg());
                }
            }
        });
    }

    /**
     * 基础字典 (business types, certificate types ...). The view always receives a list.
     */
    public void reportBaseData() {
        // No progress is shown for the option lists, so they can load alongside other requests; a
        // failure still reaches the view through onError.
        addSubscription(mApiService.reportBaseData(), new BaseSubscriber<BaseModel<List<ReportBaseData>>>() {
            @Override
            public void onResult(BaseModel<List<ReportBaseData>> model) {
                mView.getReportBaseData(model.getObj() == null ? new ArrayList<>() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 业务类型 with the documents each needs. The view always receives a list.
     */
    public void reportBusyData() {
        addSubscription(mApiService.reportBusyData(), new BaseSubscriber<BaseModel<List<ReportBusyData>>>() {
            @Override
            public void onResult(BaseModel<List<ReportBusyData>> model) {
                mView.getReportBusyData(model.getObj() == null ? new ArrayList<>() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * One report; null when it could not be loaded.
     */
    public void reportgasDetail(int reportId) {
        // The progress shown here is hidden in both callbacks, so a failed load does not leave it
        // on screen.
        mView.showProgress();
        ReportId id = new ReportId();
        id.setReportId(reportId);
        addSubscription(mApiService.reportgasDetail(id), new BaseSubscriber<BaseModel<PaperPackReqVo>>() {
            @Override
            public void onResult(BaseModel<PaperPackReqVo> model) {
                mView.hideProgress();
                mView.getReportgasDetail(model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }

    /**
     * 我的报装 list.
     */
    public void myReportGas(boolean showProgress) {
        // With showProgress false no progress is shown, yet both callbacks still call
        // hideProgress, so the view must accept hiding a progress that is not visible.
        if (showProgress) {
            mView.showProgress();
        }
        addSubscription(mApiService.myReportGas(), new BaseSubscriber<BaseModel<List<PaperPackReqVo>>>() {
            @Override
            public void onResult(BaseModel<List<PaperPackReqVo>> model) {
                mView.hideProgress();
                mView.getMyReportGas(model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }

    /**
     * 报装申请. A report that already has a reportId (the supplement screen) is sent as a
     * supplement of that report. showZw: the government project fields apply and are required.
     */
    public void reportApply(PaperPackReqVo reqVo, boolean showZw) {
        // Fields are checked in screen order and the first missing one stops the submit with a
        // warning; all of this happens before showProgress, so none of these early returns has a
        // progress to hide.
        if (TextUtils.isEmpty(reqVo.getClientName())) {
            ToastBuilder.showShortWarning("请输入用户名称");
            return;
        }
        if (TextUtils.isEmpty(reqVo.getContactName())) {
            ToastBuilder.showShortWarning("请输入联系人");
            return;
        }
        // A phone that does not match the library's simple mobile pattern stops the submit here,
        // and an empty one fails the same check.
        if (!RegexUtils.isMobileSimple(reqVo.getContactPhone())) {
            ToastBuilder.showShortWarning("请输入正确的联系电话");
            return;
        }
        if (TextUtils.isEmpty(reqVo.getProjectName())) {
            ToastBuilder.showShortWarning("请输入项目名称");
            return;
        }
        if (TextUtils.isEmpty(reqVo.getProjectAddr())) {
            ToastBuilder.showShortWarning("请输入详细地址");
            return;
        }
        // The three government project fields are checked only when showZw is true; otherwise they
        // are sent as they stand, possibly empty.
        if (showZw) {
            if (TextUtils.isEmpty(reqVo.getBuildProjectNo())) {
                ToastBuilder.showShortWarning("请输入建设项目编号");
                return;
            }
            if (TextUtils.isEmpty(reqVo.getCreditCodeType())) {
                ToastBuilder.showShortWarning("请选择证件类型");
                return;
            }
            if (TextUtils.isEmpty(reqVo.getCreditCode())) {
                ToastBuilder.showShortWarning("请输入证件号码");
                return;
            }
        }
        mView.showProgress("正在提交");
        // A positive reportId selects supplemendata: a report loaded with id 15 is sent as a
        // supplement of report 15, while a new form with id 0 goes to reportApply. Both replies
        // are handled by the same subscriber.
        addSubscription(reqVo.getReportId() > 0 ? mApiService.supplemendata(reqVo) : mApiService.reportApply(reqVo), new BaseSubscriber<BaseModel>() {
            @Override
            public void onResult(BaseModel model) {
                mView.hideProgress();
                // Only isSuccess decides; on a business failure the server message is toasted and
                // onSuccess is not called.
                if (model.isSuccess()) {
                    mView.onSuccess();
                } else {
                    ToastBuilder.showShortError(model.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }

    /**
     * Shows how to fill one document category.
     */
    public void showExplain(Activity activity, String fillNote) {
        // A null or empty note shows the fixed 暂无说明 text, so the dialog never opens blank; no
        // listener is passed for its button.
        UIUtils.showSimpleNoCanleDialog(activity, "填写说明", TextUtils.isEmpty(fillNote) ? "暂无说明" : fillNote, null);
    }
}
