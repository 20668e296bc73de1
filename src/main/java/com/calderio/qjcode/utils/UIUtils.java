/*
 * Static helpers that Android screens call to show XPopup dialogs (confirm, input, loading, image
 * viewer), date and option pickers, and dial or call prompts. They also open Amap or Baidu
 * navigation, copy and paste through the clipboard, fix a ListView's height to its rows, and route
 * a home-screen resource entry to its screen. Two pieces of static state are shared: the single
 * tracked loading popup, and a clipboard manager cached on first use. The phone helpers read
 * numbers cached in preferences under "phone_str" and "er_phone_str", and hand off to
 * RetorfitUtils when the cache is blank.
 */
package com.calderio.qjcode.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.http.ApiService;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.image.glide.XPopImageLoader;
import com.calderio.qjcode.interfaces.OnInputListener;
import com.calderio.qjcode.interfaces.OnSimpleConfirmListener;
import com.calderio.qjcode.interfaces.PermissionListener;
import com.calderio.qjcode.interfaces.TextChangedListener;
import com.calderio.qjcode.ui.main.MainActivity;
import com.calderio.qjcode.ui.mine.AccountAuthActivity;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.ui.model.ServiceSite;
import com.calderio.qjcode.ui.shop.ServiceDotActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * UI的工具类
 */

public class UIUtils {

    /**
     * The popup shown last. Each call dismisses it and shows a new one for its own context and
     * message.
     */
    private static LoadingPopupView loadingPopupView;

    /**
     * 跳转前判断是否绑卡
     *
     * @param cardModel 卡号对象
     * @return true or false
     */
    public static boolean hasCard(final Context context, CardModel cardModel) {
        // A card counts as bound only when the model is non-null and its consumer number is
        // non-empty.
        if (cardModel != null && !TextUtils.isEmpty(cardModel.getConsNo())) {
            return true;
        } else {
            // The prompt only appears when the stored user info has a mobile number; otherwise the
            // method returns false with no dialog.
            if (!TextUtils.isEmpty(PreferencesUtil.getUserInfo().getMobile())) {
                showSimpleDialog(context, "温馨提示", "还未绑定卡号是否前往?", new OnSimpleConfirmListener() {
                    @Override
                    public void onSimpleConfirm() {
                        context.startActivity(new Intent(context, AccountAuthActivity.class));
                    }
                });
            }
            // False is returned even while the dialog is showing; AccountAuthActivity opens only
            // later, if the user confirms.
            return false;
        }
    }

    /**
     * 选择时间弹窗
     *
     * @param context  上下文
     * @param listener 监听器
     */
    public static void showTimePicker(Context context, OnTimeSelectListener listener) {

        // KeyboardUtils needs an Activity, so with any other Context the keyboard is left as it
        // is.
        if (context instanceof Activity) {
            KeyboardUtils.hideSoftInput((Activity) context);
        }

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, listener);
        // The flags follow the picker's year, month, day, hour, minute, second order, so only a
        // date is picked.
        boolean[] types = {true, true, true, false, false, false};
        timePickerBuilder.setType(types)
                .setCancelColor(ContextCompat.getColor(context, R.color.text_theme_orange))
                .setSubmitColor(ContextCompat.getColor(context, R.color.text_theme_orange))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.text_theme_orange))
                .build().show();
    }

    /**
     * 一级选择弹窗
     *
     * @param context  上下文
     * @param list     数据
     * @param listener 监听器
     */
    public static void showOptions1Picker(Context context, List<String> list, OnOptionsSelectListener listener) {
        if (context instanceof Activity) {
            KeyboardUtils.hideSoftInput((Activity) context);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, listener)
                .setCancelColor(ContextCompat.getColor(context, R.color.text_theme_orange))
                .setSubmitColor(ContextCompat.getColor(context, R.color.text_theme_orange))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.text_theme_orange))
                .build();
        // A single-level list; the listener receives the chosen position as the first option
        // index.
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Shorthand using the default "取消"/"确认" labels, no cancel listener and a visible cancel
     * button.
     */
    public static void showXPopupDef(Context context, String title, String content, OnConfirmListener confirmListener) {
        showXPopupDef(context, title, content, "取消", "确认", confirmListener, null, false);
    }

    /**
     * Passing isHideCancel as true shows only the confirm button.
     */
    public static void showXPopupDef(Context context, String title, String content, String cancelText, String confirmText,
                                     OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
        new XPopup.Builder(context).asConfirm(title, content, cancelText, confirmText, confirmListener, cancelListener, isHideCancel)
                .show();
    }

    /**
     * Same defaults as the first overload, but with a cancel listener.
     */
    public static void showXPopupDef(Context context, String title, String content, OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        showXPopupDef(context, title, content, "取消", "确认", confirmListener, cancelListener, false);
    }

    /**
     * The confirm callback is empty and the cancel button is hidden, so this is a one-button
     * notice that confirm just closes.
     */
    public static void showXPopupNoCancel(Context context, String title, String content) {
        new XPopup.Builder(context).asConfirm(title, content, "取消", "确定", () -> {
        }, null, true).show();
    }

    /**
     * Same one-button notice, but confirm runs the caller's listener.
     */
    public static void showXPopupNoCancel(Context context, String title, String content, OnConfirmListener confirmListener) {
        new XPopup.Builder(context).asConfirm(title, content, "取消", "确定", confirmListener, null, true).show();
    }

    /**
     * 联系客服
     */
    public static void call(final Context context, boolean isShowFanZuan) {
        // A blank or whitespace-only cached number hands the work to
        // RetorfitUtils.getCustomerServicePhone with the same flag; no dialog is shown here in
        // that case.
        if (StringUtils.isTrimEmpty(PreferencesUtil.getString("phone_str"))) {
            RetorfitUtils.getCustomerServicePhone(context, isShowFanZuan);
        } else {
            showSimpleDialog(context, "是否拨打电话", PreferencesUtil.getString("phone_str"),
                    new OnSimpleConfirmListener() {
                        @Override
                        public void onSimpleConfirm() {
                            // Dashes are stripped, so "400-123-4567" becomes "tel:4001234567".
                            // ACTION_DIAL only fills in the dialer and places no call.
                            context.startActivity(new Intent(Intent.ACTION_DIAL).
                                    setData(Uri.parse("tel:" + PreferencesUtil.getString("phone_str").replaceAll("-", ""))));

                        }
                    });
        }
    }

    /**
     * Same flow as call, but for the number cached under "er_phone_str", fetched through
     * getCompanyConnection when blank.
     */
    public static void callPhone(final Context context, boolean isShowFanZuan) {
        if (StringUtils.isTrimEmpty(PreferencesUtil.getString("er_phone_str"))) {
            RetorfitUtils.getCompanyConnection(context, isShowFanZuan);
        } else {
            showSimpleDialog(context, "是否拨打电话", PreferencesUtil.getString("er_phone_str"),
                    new OnSimpleConfirmListener() {
                        @Override
                        public void onSimpleConfirm() {
                            context.startActivity(new Intent(Intent.ACTION_DIAL).
                                    setData(Uri.parse("tel:" + PreferencesUtil.getString("er_phone_str").replaceAll("-", ""))));

                        }
                    });
        }
    }


    /**
     * 显示简单提示弹窗（有取消）
     *
     * @param context 上下文
     * @param title   标题
     * @param message 提示信息
     */
    public static void showSimpleDialog(Context context, String title, String message, final OnSimpleConfirmListener onSimpleConfirmListener) {
        // Uses XPopup's default button labels; a null listener is allowed and confirm then only
        // closes the dialog.
        new XPopup.Builder(context)
                .asConfirm(title, message, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (onSimpleConfirmListener != null) {
                            onSimpleConfirmListener.onSimpleConfirm();
                        }
                    }
                }).show();
    }

    /**
     * 显示简单提示弹窗（无取消）
     *
     * @param context 上下文
     * @param title   标题
     * @param message 提示信息
     */
    public static void showSimpleNoCanleDialog(Context context, String title, String message, final OnSimpleConfirmListener onSimpleConfirmListener) {
        // The cancel button is hidden and tapping outside does not close the dialog, so the user
        // has to answer it.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)//点击外部不关闭
                .asConfirm(title, message, "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (onSimpleConfirmListener != null) {
                            onSimpleConfirmListener.onSimpleConfirm();
                        }
                    }
                }, null, true)
                .show();
    }

    /**
     * The confirm callback is null and the caller's listener is wired to the cancel button, so
     * onSimpleConfirm runs when "取消" is tapped, not "确定".
     */
    public static void showLinkManDialog(Context context, String title, String message, final OnSimpleConfirmListener onSimpleConfirmListener) {

        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)//点击外部不关闭
                .asConfirm(title, message, "取消", "确定", null, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        if (onSimpleConfirmListener != null) {
                            onSimpleConfirmListener.onSimpleConfirm();
                        }
                    }
                }, false)
                .show();
    }

    /**
     * 用户填充弹窗
     *
     * @param context
     * @param title
     * @param message
     * @param hint
     * @param onInputListener
     */
    public static void showInputDialog(Context context, final String title, final String message, final String hint, final OnInputListener onInputListener) {
        // The typed text goes to onConfirm only when the user confirms; a null listener just
        // closes the dialog.
        new XPopup.Builder(context).asInputConfirm(title, message, hint,
                text -> {
                    if (onInputListener != null) {
                        onInputListener.onConfirm(text);
                    }
                })
                .show();
    }

    /**
     * 设置输入小数位数
     *
     * @param edit
     * @param decimalNum 小数位数
     */
    public static void setPoint(final EditText edit, final int decimalNum) {
        // Overload with no change listener.
        setPoint(edit, decimalNum, null);
    }

    /**
     * 设置输入小数位数
     *
     * @param edit
     * @param decimalNum 小数位数
     */
    public static void setPoint(final EditText edit, final int decimalNum, final TextChangedListener listener) {
        // Each call adds another watcher, so calling this twice on one EditText stacks two sets of
        // rules.
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Extra decimals are cut. With decimalNum 2, "1.234" has its dot at 1 and length
                // 5, so 5-1-1=3>2 and it is trimmed to substring(0,4)="1.23". The cursor then
                // moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > decimalNum) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + decimalNum + 1);
                        // setText runs this same watcher again on the corrected text; that pass
                        // changes nothing, so the recursion stops there.
                        edit.setText(s);
                        edit.setSelection(s.length());
                    }
                }
                // A second dot is dropped by removing the newly typed dot, or else the later dot.
                // "1.2." becomes "1.2".
                // This reads the live text, not s, because the previous step may already have
                // rewritten it.
                if (edit.getText().toString().indexOf(".") >= 0) {
                    int second = edit.getText().toString().indexOf(".", edit.getText()
                            .toString().indexOf(".") + 1);
                    if (second > 0) {
                        String text = edit.getText().toString();
                        // start is where the edit began. Typing a dot at index 1 of "12.5" gives
                        // "1.2.5"; charAt(1) is '.', so cut is 1 and the text returns to "12.5",
                        // with the cursor at 1.
                        int cut = (start < text.length() && text.charAt(start) == '.') ? start : second;
                        edit.setText(text.substring(0, cut) + text.substring(cut + 1));
                        edit.setSelection(cut);
                    }
                }
                // A lone "." becomes "0.", and the cursor goes after the dot at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    edit.setText(s);
                    edit.setSelection(2);
                }

                // A leading zero may only be followed by a dot. "05" is cut back to "0" with the
                // cursor at 1, and the early return skips any later checks.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edit.setText(s.subSequence(0, 1));
                        edit.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because each correction calls setText, which reruns this watcher, the listener
                // can fire more than once for a single keystroke, seeing both the raw and the
                // corrected text.
                if (listener != null) {
                    listener.textChanged(s);
                }
            }
        });
    }

    /**
     * Only one loading popup is tracked, so the previous one is dismissed before a new one is
     * built for the new context and message.
     */
    public static void showLoadingDialog(Context context, String message) {
        //IOS风格加载框
        if (loadingPopupView != null) {
            loadingPopupView.dismiss();
        }
        loadingPopupView = new XPopup.Builder(context).asLoading(message);
        loadingPopupView.show();
    }

    public static void dismissLoading() {
        // The reference is kept after dismissal; the next showLoadingDialog dismisses it again
        // before replacing it.
        if (loadingPopupView != null) {
            loadingPopupView.dismiss();
        }
    }

    /**
     * 获取当前时间往后30天的日期
     *
     * @return
     */
    public static List getPeroidTime() {
        // The raw list holds 30 date strings formatted with Constant.YMD, starting with today.
        List periodList = new ArrayList();
        SimpleDateFormat sdf = Constant.YMD;
        Calendar now = Calendar.getInstance();
        //当前
        int current_year = now.get(Calendar.YEAR);
        int current_month = now.get(Calendar.MONTH) + 1;
        int current_day = now.get(Calendar.DAY_OF_MONTH);
        int current_maxday = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        //未来30天
        String date;
        for (int i = 0; i < 30; i++) {
            // True while today plus i still falls in the current month. In a 30-day month on day
            // 28, i=2 gives 30 and stays here, while i=3 gives 31 and takes the else branch.
            if ((current_maxday - (current_day + i)) >= 0) {
                // This branch only runs before any overflow, because i only grows, so `now` is
                // still in the original month when DATE is set.
                now.set(Calendar.DATE, (current_day + i));
                date = sdf.format(now.getTime());
            } else {
                // 超出本月天数时由Calendar自动进位到下个月
                now.set(Calendar.YEAR, current_year);
                // Year and month are reset on every pass because the previous overflow moved `now`
                // into the next month. From day 28 of a 30-day month, i=5 sets DATE 33 in the
                // original month, giving the 3rd of next month. Without the reset, DATE 34 would
                // be applied to next month and land two months ahead.
                now.set(Calendar.MONTH, (current_month - 1));
                now.set(Calendar.DATE, (current_day + i));
                date = sdf.format(now.getTime());
            }
            periodList.add(date);
        }


        return periodList;
    }

    /**
     * Both permissions are requested through BaseActivity. ACTION_CALL places the call at once,
     * unlike the ACTION_DIAL prompts above. Any denial sends the user to this app's settings page
     * instead.
     */
    public static void callPhone(final BaseActivity activity, final String phone) {
        activity.requestRuntimePermission(new String[]{
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE,
        }, new PermissionListener() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + phone));
                activity.startActivity(intent);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                startAppSettings(activity);    //跳转到应用详情设置界面
            }
        });
    }

    /**
     * Opens a viewer for one image anchored on the tapped ImageView, loading it through
     * XPopImageLoader.
     */
    public static void showSingleImage(Context context, ImageView imageView, Object mSrcUrl) {
        new XPopup.Builder(context)
                .asImageViewer(imageView, mSrcUrl, true, -1, -1, 0, false, new XPopImageLoader())
                .show();
    }

    public static void showMultipleImage(Context context, ImageView imageView, int currentPostion,
                                         List<?> urls, OnSrcViewUpdateListener onSrcViewUpdateListener) {
        // The URLs are copied into an ArrayList<Object> because that is the list type this viewer
        // call takes; the starting position and source-view listener are passed straight through.
        new XPopup.Builder(context)
                .asImageViewer(imageView, currentPostion, new ArrayList<Object>(urls), true,
                        -1, -1, 0, false, onSrcViewUpdateListener, new XPopImageLoader()).show();
    }

    /**
     * Shows the photos from the given one on; the viewer offers no delete, so the callback stays
     * with the caller.
     */
    public static void showMultipleImage(Context context, ImageView imageView, int currentPostion,
                                         List<String> urls, MultipleImgDelCallBack delCallBack) {
        // The cast selects the OnSrcViewUpdateListener overload. A bare null would match both
        // overloads, and casting to MultipleImgDelCallBack would make this method call itself.
        showMultipleImage(context, imageView, currentPostion, urls, (OnSrcViewUpdateListener) null);
    }

    public interface MultipleImgDelCallBack {
        /**
         * Receives the index of the photo to delete.
         */
        void onDelete(int position);
    }

    private static void startAppSettings(BaseActivity activity) {
        // The "package:" URI opens this app's own details page, where the user can grant the
        // denied permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /**
     * 高德地图导航
     */
    public static void amapNavigation(Activity activity, String stationLat, String stationLng) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // The start point is the global GCJ coordinates and the destination is the station's;
        // unlike the Baidu route, nothing is converted.
        Uri uri = Uri.parse("amapuri://route/plan/?sid=BGVIS1&slat=" + GlobalConfig.latitude + "&slon="
                + GlobalConfig.longitude + "&sname=我的位置&did=BGVIS2&dlat=" + stationLat + "&dlon=" + stationLng
                + "&dname=网点&dev=0&t=0");
        intent.setData(uri);
        // Three fallbacks in order: a visible app data directory, then any activity that resolves
        // the amapuri scheme, then the market page for the app.
        if (isInstallByread("com.autonavi.minimap")) {
            activity.startActivity(intent);
            Log.i("GasStation", "高德地图客户端已经安装");
        } else if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            NavUtil.gotoMarket("com.autonavi.minimap", activity);///跳转到market安装高德地图
        }
    }

    /**
     * 检测设备上是否已安装相关地图软件
     *
     * @param packagename 包名
     * @return true为有安装，否则反之
     */
    private static boolean isInstallByread(String packagename) {
        // Installed means the directory /data/data/<package> exists for this process to see; where
        // it is hidden, the callers ask the package manager whether the map app takes the intent.
        return new File("/data/data/" + packagename).exists();
    }


    /**
     * 百度地图
     *
     * @param activity
     * @param stationLat
     * @param stationLng
     */
    public static void baiduNavigation(Activity activity, String stationLat, String stationLng) {
        Intent intent = new Intent();
        // Baidu's URI is built from BD-09 values, so both points are converted from GCJ-02. The
        // converter takes longitude first and the URI writes element 1 before element 0, in the
        // same order for both points.
        double[] naviArray = CoordinateUtils.gcj02ToBd09(GlobalConfig.longitude, GlobalConfig.latitude);
        // parseDouble throws if a station coordinate string is null or not numeric, before any
        // intent is started.
        double[] stationLatLng = CoordinateUtils.gcj02ToBd09(Double.parseDouble(stationLng),
                Double.parseDouble(stationLat));
        intent.setData(Uri.parse("baidumap://map/direction?" + "region=我的位置" + "&origin="
                + naviArray[1] + "," + naviArray[0] + "&" + "destination=" + stationLatLng[1] + "," +
                stationLatLng[0] + "&" + "mode=driving"));
        // Same fallback order as the Amap route: data directory, then a resolving activity, then
        // the market.
        if (isInstallByread("com.baidu.BaiduMap")) {
            activity.startActivity(intent);
            Log.e("GasStation", "百度地图客户端已经安装");
        } else if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            NavUtil.gotoMarket("com.baidu.BaiduMap", activity);///跳转到market安装百度地图
        }
    }

    /**
     * Fetched from whichever Activity first needs it and shared by the copy and paste helpers.
     */
    static ClipboardManager mClipboard;

    public static void copyFromEditText(Activity activity, String web) {
        // The success toast is shown before the clip is written; "网站链接" is only the clip's label,
        // and the copied text is `web`.
        ToastBuilder.showShort("复制成功");
        if (mClipboard == null) {
            mClipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        ClipData clip = ClipData.newPlainText("网站链接", web);
        mClipboard.setPrimaryClip(clip);
    }

    /**
     * Unlike the rest of this class, this is an instance method, so it needs a UIUtils object to
     * call.
     */
    public void pasteToResult(Activity activity, EditText editText) {
        ClipData clip;
        String temp = "";
        if (mClipboard == null) {
            mClipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        if (!mClipboard.hasPrimaryClip()) {
            ToastBuilder.showShortWarning("空内容");
        } else {
            clip = mClipboard.getPrimaryClip();
            // Each clip item is coerced to text and appended in order, so a clip with several
            // items pastes as one string.
            int count = clip.getItemCount();
            for (int i = 0; i < count; i++) {
                ClipData.Item item = clip.getItemAt(i);
                CharSequence str = item.coerceToText(activity);
                Log.i("clipboard", item + ":  " + i + ":" + str);
                temp += str;
            }
        }
        // When the clipboard is empty, temp stays "" after the warning, so the EditText is
        // cleared.
        editText.setText(temp);
    }

    /**
     * 固定ListView高度
     *
     * @param listView
     */
    public static void setListViewHeight(ListView listView, BaseAdapter listAdapter) {

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Passing a null convertView makes the adapter build a fresh view for every row.
            View listItem = listAdapter.getView(i, null, listView); //获取子项View
            // measure(0,0) measures both width and height as UNSPECIFIED, so each row reports its
            // natural height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // One divider is counted per row. For 3 rows of 48px with a 1px divider the height is
        // 144+3=147; list padding is not added.
        int dividersHeight = listView.getDividerHeight() * (listAdapter.getCount());
        params.height = totalHeight + dividersHeight; // listView.getDividerHeight()获取子项间分隔符的高度

        listView.setLayoutParams(params);
    }

    //跳转服务
    public static void globalJump(final BaseActivity activity, final ResourceModel resourceModel) {
        // Constant.resCode is written before the empty-url check, so even a rejected entry
        // overwrites it.
        Constant.resCode = resourceModel.getUrl();
        String title = resourceModel.getName();
        String tag = resourceModel.getUrl();

        if (TextUtils.isEmpty(tag)) {
            ToastBuilder.showShortWarning("未配置url");
            return;
        }

        //网点
        if (tag.equals("service-network-station")) {
            // The site list is fetched first and then passed to ServiceDotActivity as a parcelable
            // extra. The cast assumes getObj() returns an ArrayList whose items are Parcelable.
            activity.showLoading("请求网点");
            RetrofitManager.getInstance().create(ApiService.class)
                    .serviceSites()
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new BaseSubscriber<BaseModel<List<ServiceSite>>>() {
                        @Override
                        public void onResult(BaseModel<List<ServiceSite>> response) {
                            activity.dismissLoading();
                            activity.startActivity(new Intent(activity, ServiceDotActivity.class)
                                    .putParcelableArrayListExtra("dot",
                                            (ArrayList<? extends Parcelable>) response.getObj()));
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // A failed request only hides the loading dialog and prints the trace;
                            // the user sees no message.
                            activity.dismissLoading();
                            responeThrowable.printStackTrace();
                        }
                    });
            return;
        }

        //联系客服
        if (tag.equals("contact-customer")) {
            // Opens the Unicorn customer-service screen with an empty consult source.
            Unicorn.openServiceActivity(activity, "示例公司客服", new ConsultSource(null, null, null));

            return;
        }
        //个人中心
        if (tag.equals("personal-center")) {
            ((MainActivity) activity).vpMain.setCurrentItem(3, false);
            // Both pager branches cast the caller to MainActivity, so from any other BaseActivity
            // they throw ClassCastException. Page 3 is the personal center and page 2 the mall,
            // both switched without smooth scrolling.
            return;
        }

        //燃气商城
        if (tag.equals("shoppingmall")) {
            ((MainActivity) activity).vpMain.setCurrentItem(2, false);
            return;
        }

        // 一户多表不支持 -->icon跳转问题
        if (tag.equals("self-service-meter-reading-hy") && GlobalConfig.cardTypeModel != null && GlobalConfig.cardTypeModel.isMulMeterCustomer()) {
            // Checked before the IC rule, so a multi-meter card that is also IC gets this message
            // for meter reading.
            ToastBuilder.showShortWarning("一户多表卡不支持该功能");
            return;
        }

        if (tag.equals("self-service-meter-reading-hy") || tag.equals("bill-query") || tag.equals("pay-cost")) {
            // IC card users are blocked from meter reading, bill query and payment; a null
            // cardTypeModel lets every tag through.
            if (GlobalConfig.cardTypeModel != null && GlobalConfig.cardTypeModel.isIcCustomer()) {
                ToastBuilder.showShortWarning("IC卡用户不支持该功能");
                return;
            }
        }

        // An empty lookup result means the target screen is not available, and only a warning is
        // shown.
        Class clazz = TransUtils.transCodeByClass(resourceModel.getUrl());

        if (ObjectUtils.isEmpty(clazz)) {
            ToastBuilder.showShortWarning("暂未开放");
        } else {
            if (tag.equals("card-list")) {
                // The card list always gets this fixed title instead of the entry's name.
                title = "燃气卡号管理";
            }
            // The target screen reads the whole model plus typeId, title and type from these keys;
            // "title" is the one getTitle reads back.
            Bundle bundle = new Bundle();
            bundle.putParcelable("resourceModel", resourceModel);
            bundle.putInt("typeId", TransUtils.transCodeByTypeId(resourceModel.getUrl()));
            bundle.putString("title", title);
            bundle.putString("type", TransUtils.transInTypeByUrl(resourceModel.getUrl()));

            Intent intent = new Intent(activity, clazz);
            intent.putExtras(bundle);
            // 用于区分tag 是否获取认证通道
            activity.startActivityAfterLogin(intent, TransUtils.transCodeByIsVerifyCard(resourceModel));
        }
    }

    // 获取标题
    public static String getTitle(Intent intent, String title) {
        // Returns the intent's "title" extra when the intent is non-null and the extra is
        // non-empty; otherwise it returns the fallback title.
        return (ObjectUtils.isNotEmpty(intent)
                && !TextUtils.isEmpty(intent.getStringExtra("title"))) ? intent.getStringExtra("title") : title;
    }
}
