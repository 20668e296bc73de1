/*
 * Bundles requests issued by several screens, each built on RetrofitManager's API service. The
 * Rx-based methods compose TransformUtils.defaultSchedulers and subscribe with a BaseSubscriber.
 * Those that take showLoading open WaitDialog before the request and dismiss it first thing in
 * both onResult and onError. They differ in when the listener fires: getResource always, getType
 * on any successful reply with data, isIcCard and getArrearage only on success with data.
 * updateFiles uses a plain Retrofit Call instead and posts its results through the shared MAIN
 * handler. State written here is limited to Constant.BUSY_TOKEN and the two phone numbers stored
 * through PreferencesUtil.
 */
package com.calderio.qjcode.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.dialog.tipdialog.WaitDialog;
import com.calderio.qjcode.json.ConNoBean;
import com.calderio.qjcode.json.DownloadNum;
import com.calderio.qjcode.json.ResourceDomain;
import com.calderio.qjcode.ui.model.ArrearageModel;
import com.calderio.qjcode.ui.model.CustomerServiceModel;
import com.calderio.qjcode.ui.model.ICCustomerModel;
import com.calderio.qjcode.ui.model.PhoneModel;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.utils.Constant;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransformUtils;
import com.calderio.qjcode.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests shared by several screens.
 */
public class RetorfitUtils {
    /**
     * Log tag for the requests whose failures are only logged rather than shown to the user.
     */
    private static final String TAG = "RetorfitUtils";
    /**
     * fcode of the image uploads.
     */
    private static final String UPLOAD_FCODE = "app";
    private static final String LOADING = "正在加载...";
    /**
     * Handler on the main looper, created once at class load; updateFiles posts its listener calls
     * here so they run on the UI thread whatever thread Retrofit calls back on.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Single-result callback; getResource calls it for failures too, while the other methods call
     * it only after a successful reply.
     */
    public interface OnResultListener<T> {
        void onResult(T t);
    }

    /**
     * Fetches a fresh busyToken (sent as a header with every request) into Constant.BUSY_TOKEN.
     */
    public static void getBusyToken() {
        RetrofitManager.getApiService().getBusyToken()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel>() {
                    @Override
                    public void onResult(BaseModel model) {
                        // A failed or empty reply leaves the previous token in place; errors are
                        // only logged and nothing retries.
                        if (model.isSuccess() && model.getObj() != null) {
                            // String.valueOf stores the text form of obj, whatever type the parsed
                            // reply gave it.
                            Constant.BUSY_TOKEN = String.valueOf(model.getObj());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        Log.w(TAG, "busyToken: " + e.message + ":" + e.code);
                    }
                });
    }

    /**
     * Mall image address: absolute URLs as they are, stored paths under the mall image service.
     */
    public static String getImgUrl(String path) {
        // A null or blank path gives an empty string rather than a URL.
        if (StringUtils.isTrimEmpty(path)) return "";
        // Any path starting with http, https included, is taken as absolute and returned
        // unchanged.
        if (path.startsWith("http")) return path;
        // Exactly one leading slash is dropped before joining: /goods/1.png becomes
        // REQUEST_IMG_MALL + goods/1.png, while //a.png keeps one slash.
        return Constant.REQUEST_IMG_MALL + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * Uploads the files of filePaths (one path, or several joined with ",") in one multipart
     * request. The listener is called on the main thread: with the reply and mark, or with a
     * message when nothing came back.
     */
    public static void updateFiles(String filePaths, final int mark, final OnUpdateFileBackListener listener) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // A null filePaths skips the loop and fails at the empty check below with 请选择图片.
        if (filePaths != null) {
            // Blank segments are skipped, so a,,b yields two parts; each segment is trimmed only
            // for the File, and the failure text shows it untrimmed.
            for (String path : filePaths.split(",")) {
                if (StringUtils.isTrimEmpty(path)) continue;
                File file = new File(path.trim());
                // The first missing or non-regular file aborts the whole upload before any request
                // is made; these early failures call the listener directly on the caller's thread,
                // not through MAIN.
                if (!file.isFile()) {
                    listener.onFailure("图片不存在：" + path);
                    return;
                }
                parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file)));
            }
        }
        if (parts.isEmpty()) {
            listener.onFailure("请选择图片");
            return;
        }
        // enqueue runs the request asynchronously through a plain Call, so BaseSubscriber and
        // TransformUtils play no part here.
        RetrofitManager.getApiService().uploadFiles(UPLOAD_FCODE, parts).enqueue(new Callback<BaseFileModel>() {
            @Override
            public void onResponse(Call<BaseFileModel> call, Response<BaseFileModel> response) {
                // body() is null when the status is not 2xx, so the status code goes into the
                // failure text instead, for example 500 gives 上传失败：500. A non-null body is passed
                // on as is, and the listener must still check the model's own result.
                final BaseFileModel body = response.body();
                MAIN.post(() -> {
                    if (body != null) {
                        listener.onUpdateFileSuccess(body, mark);
                    } else {
                        listener.onFailure("上传失败：" + response.code());
                    }
                });
            }

            @Override
            public void onFailure(Call<BaseFileModel> call, Throwable t) {
                // The message is mapped before posting; for example, a SocketTimeoutException
                // becomes 连接超时.
                final String msg = ExceptionHandle.handleException(t).message;
                MAIN.post(() -> listener.onFailure(msg));
            }
        });
    }

    /**
     * Loads the menu/resource tree of resCode for the current company. The callback gets every
     * reply, failed ones too (obj is then an empty list, never null).
     */
    public static void getResource(Activity ctx, boolean showLoading, String resCode,
                                   OnResultListener<BaseModel<List<ResourceModel>>> listener) {
        ResourceDomain body = new ResourceDomain();
        body.setResCode(resCode);
        // The dialog is shown on ctx before subscribing and dismissed first in both branches, so
        // the listener is free to open its own UI.
        if (showLoading) WaitDialog.show(ctx, LOADING);
        RetrofitManager.getApiService().getResource(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<List<ResourceModel>>>() {
                    @Override
                    public void onResult(BaseModel<List<ResourceModel>> model) {
                        if (showLoading) WaitDialog.dismiss();
                        // A successful reply with no obj still gets an empty list, so listeners
                        // can iterate without a null check.
                        if (model.getObj() == null) model.setObj(new ArrayList<>());
                        listener.onResult(model);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (showLoading) WaitDialog.dismiss();
                        // Network or parse errors become a synthetic failed model (success false,
                        // msg from ExceptionHandle, obj empty), so callers handle one shape for
                        // every outcome.
                        BaseModel<List<ResourceModel>> model = new BaseModel<>();
                        model.setSuccess(false);
                        model.setMsg(e.message);
                        model.setObj(new ArrayList<>());
                        listener.onResult(model);
                    }
                });
    }

    /**
     * Asks whether consNo is an IC-card account; IC accounts are told that the screen (from: 1
     * payment/bills, 3 self meter reading) is not for them. The listener gets the account.
     */
    public static void getType(Activity ctx, String consNo, OnResultListener<ICCustomerModel> listener,
                               boolean showLoading, int from) {
        if (showLoading) WaitDialog.show(ctx, LOADING);
        RetrofitManager.getApiService().isIcCustomer(consNo)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<ICCustomerModel>>() {
                    @Override
                    public void onResult(BaseModel<ICCustomerModel> model) {
                        if (showLoading) WaitDialog.dismiss();
                        // A failed reply, or one without obj, shows the server message and the
                        // listener is not called.
                        if (!model.isSuccess() || model.getObj() == null) {
                            ToastBuilder.showShortWarning(model.getMsg());
                            return;
                        }
                        // IC accounts get the warning, but the listener still receives the
                        // account, so callers must check isIcCustomer themselves before going on.
                        if (model.getObj().isIcCustomer()) {
                            // Any from other than 3, not just 1, gets the second text.
                            ToastBuilder.showShortWarning(from == 3 ? "IC卡用户暂不支持自助抄表" : "IC卡用户暂不支持线上缴费");
                        }
                        listener.onResult(model.getObj());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // On a transport or parse error only a toast appears; the listener is
                        // never called.
                        if (showLoading) WaitDialog.dismiss();
                        ToastBuilder.showShortError(e.message);
                    }
                });
    }

    /**
     * getType without any UI.
     */
    public static void isIcCard(String consNo, OnResultListener<ICCustomerModel> listener) {
        RetrofitManager.getApiService().isIcCustomer(consNo)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<ICCustomerModel>>() {
                    @Override
                    public void onResult(BaseModel<ICCustomerModel> model) {
                        // Failures of any kind leave the listener uncalled, so a caller waiting on
                        // it gets no signal.
                        if (model.isSuccess() && model.getObj() != null) {
                            listener.onResult(model.getObj());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        Log.w(TAG, "isIcCustomer: " + e.message + ":" + e.code);
                    }
                });
    }

    /**
     * Loads the arrears of consNo; the listener gets them on success.
     */
    public static void getArrearage(Activity ctx, String consNo, OnResultListener<ArrearageModel> listener,
                                    boolean showLoading) {
        ConNoBean body = new ConNoBean();
        body.setConsNo(consNo);
        if (showLoading) WaitDialog.show(ctx, LOADING);
        RetrofitManager.getApiService().arrearage(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<ArrearageModel>>() {
                    @Override
                    public void onResult(BaseModel<ArrearageModel> model) {
                        if (showLoading) WaitDialog.dismiss();
                        // The listener gets only a successful reply with obj; other replies show
                        // the server message as a warning, and errors show a toast, with no
                        // callback either way.
                        if (model.isSuccess() && model.getObj() != null) {
                            listener.onResult(model.getObj());
                        } else {
                            ToastBuilder.showShortWarning(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (showLoading) WaitDialog.dismiss();
                        ToastBuilder.showShortError(e.message);
                    }
                });
    }

    /**
     * The account pays by bank withholding, so online payment is refused; finish closes ctx
     * after the notice.
     */
    public static void showDialog(Activity ctx, boolean finish) {
        // ctx.finish runs inside the callback handed to the dialog, not right away; with finish
        // false the callback does nothing.
        UIUtils.showSimpleNoCanleDialog(ctx, "温馨提示", "该户号已签约银行代扣，暂不支持在线缴费", () -> {
            if (finish) ctx.finish();
        });
    }

    /**
     * Loads the company's service phone into "phone_str" and then offers to dial it
     * (UIUtils.call).
     */
    public static void getCustomerServicePhone(Context ctx, boolean isShowFanZuan) {
        RetrofitManager.getApiService().getCustomerServicePhone("APP", GlobalConfig.DOMAINID)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<CustomerServiceModel>>() {
                    @Override
                    public void onResult(BaseModel<CustomerServiceModel> model) {
                        // The number must be non-blank; a success with a blank or missing number
                        // shows 暂无客服电话, and a failed reply shows its server message.
                        if (model.isSuccess() && model.getObj() != null
                                && !StringUtils.isTrimEmpty(model.getObj().getContactNumber())) {
                            // Stored before UIUtils.call runs, so any later read of PHONE_STR
                            // already sees this number; a failed lookup leaves the earlier stored
                            // value.
                            PreferencesUtil.putString(Constant.PHONE_STR, model.getObj().getContactNumber());
                            UIUtils.call(ctx, isShowFanZuan);
                        } else {
                            ToastBuilder.showShortWarning(model.isSuccess() ? "暂无客服电话" : model.getMsg());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        ToastBuilder.showShortError(e.message);
                    }
                });
    }

    /**
     * Loads the company's contact phone into "er_phone_str" and then offers to dial it
     * (UIUtils.callPhone).
     */
    public static void getCompanyConnection(Context ctx, boolean isShowFanZuan) {
        RetrofitManager.getApiService().getCompanyConnection()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<PhoneModel>>() {
                    @Override
                    public void onResult(BaseModel<PhoneModel> model) {
                        // Same rules as getCustomerServicePhone: a blank number on success shows
                        // 暂无联系电话, a failure shows the server message, and only a usable number is
                        // stored under ER_PHONE_STR before UIUtils.callPhone.
                        if (model.isSuccess() && model.getObj() != null
                                && !StringUtils.isTrimEmpty(model.getObj().getPhone())) {
                            PreferencesUtil.putString(Constant.ER_PHONE_STR, model.getObj().getPhone());
                            UIUtils.callPhone(ctx, isShowFanZuan);
                        } else {
                            ToastBuilder.showShortWarning(model.isSuccess() ? "暂无联系电话" : model.getMsg());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        ToastBuilder.showShortError(e.message);
                    }
                });
    }

    /**
     * Counts a launch of the app (app/updateDownloadNum) with the device, version and network.
     */
    public static void addClick(Activity ctx, boolean isLaunch) {
        DownloadNum body = new DownloadNum();
        // The Android ID is what goes into the imei field.
        body.setImei(com.blankj.utilcode.util.DeviceUtils.getAndroidID());
        body.setAppOs("Android");
        // beforeVersion comes from the APP_VERSION preference and afterVersion from the installed
        // app, so the two differ only when that preference holds another version.
        body.setBeforeVersion(PreferencesUtil.getString(Constant.APP_VERSION));
        body.setAfterVersion(AppUtils.getAppVersionName());
        // name() sends the NetworkType enum constant's name, such as NETWORK_WIFI.
        body.setNetworkType(NetworkUtils.getNetworkType().name());
        RetrofitManager.getApiService().updateDownloadNum(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<Object>>() {
                    @Override
                    public void onResult(BaseModel<Object> model) {
                        // The result only reaches the log; nothing retries or reports it to the
                        // user.
                        Log.i(TAG, "updateDownloadNum: " + model.isSuccess() + " " + model.getMsg());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        Log.w(TAG, "updateDownloadNum: " + e.message + ":" + e.code);
                    }
                });
    }
}
