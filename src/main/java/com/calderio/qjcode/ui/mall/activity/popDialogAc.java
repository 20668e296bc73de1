/*
 * Activity whose pay button fetches the available pay channels from the server. It shows them in a
 * bottom popup two fifths of the screen tall and dims the activity behind it. The popup's own pay
 * button posts a pay-record request built from the shared post map plus fixed fields. Closing the
 * popup, by its close icon or a tap outside it, restores full window opacity. The popup is built
 * on the first successful channel fetch and reused by every later one.
 */
package com.calderio.qjcode.ui.mall.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.PayChannelAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ApiService;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.http.ServiceDataUtils;
import com.calderio.qjcode.ui.model.PayChannelBean;
import com.calderio.qjcode.ui.model.PayRecordBean;
import com.calderio.qjcode.utils.TransformUtils;

import java.util.List;
import java.util.Map;

public class popDialogAc extends BaseActivity {


    @BindView(R.id.payTv)
    TextView payTv;

    @Override
    public void initView() {
        super.initView();

        // Each tap fetches the channel list again, but only the first result is used to fill the
        // popup.
        payTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                netPayChannel();
            }
        });
    }
    /**
     * Created together in initPop and kept for reuse; both stay null until the first channel fetch
     * succeeds.
     */
    private View popView;
    private PopupWindow popWindow;
    private void initPop(List<PayChannelBean> list){

        popView = LayoutInflater.from(this).inflate(R.layout.popwindow_pay, null, false);
        RecyclerView recyclerView = popView.findViewById(com.calderio.mixcode.R.id.recycler);
        ImageView closeIv = popView.findViewById(com.calderio.mixcode.R.id.closeIv);
        // Looked up inside the popup view, so this is a different view from the activity's bound
        // payTv with the same id.
        TextView payTextView = popView.findViewById(R.id.payTv);

        PayChannelAdapter adapter = new PayChannelAdapter(list);
        recyclerView.setAdapter(adapter);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // For example, a display 2000 pixels tall gives an 800-pixel popup; multiplying before
        // dividing keeps integer rounding to the last step.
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
        popWindow.setFocusable(true);
        // Outside taps dismiss the popup only because a background drawable is set next; colour 0
        // is fully transparent, so the dimming comes from window alpha alone.
        popWindow.setOutsideTouchable(true);
        // 设置点击屏幕其它地方弹出框消失
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Restores full opacity however the popup closes, undoing the 0.5 dim applied in showPop.
        popWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        });

        closeIv.setOnClickListener(v -> dismissPop());

        // Sends the pay-record request and leaves the popup open.
        payTextView.setOnClickListener(v -> netPayRecord());


    }

    /**
     * Both branches dim the activity to half opacity and anchor the popup to the bottom with a
     * vertical offset of -10. The list is read only while popWindow is still null, so later
     * channel lists never reach the existing adapter.
     */
    private void showPop(List<PayChannelBean> list){
        if(popWindow!=null){
            WindowManager.LayoutParams lp = getWindow().getAttributes();

            lp.alpha = 0.5f;

            getWindow().setAttributes(lp);
            popWindow.setBackgroundDrawable(new ColorDrawable(0));

            popWindow.showAtLocation(popView, Gravity.BOTTOM, 0, -10);

        }else {
            initPop(list);
            WindowManager.LayoutParams lp = getWindow().getAttributes();

            lp.alpha = 0.5f;

            getWindow().setAttributes(lp);
            popWindow.setBackgroundDrawable(new ColorDrawable(0));

            popWindow.showAtLocation(popView, Gravity.BOTTOM, 0, -10);
        }
    }

    private void dismissPop(){
        // Reached only from the close icon, which exists only after initPop has set popWindow.
        popWindow.dismiss();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * On success, the response's obj list opens the popup; on failure, the error is only printed.
     */
    private void netPayChannel(){
        RetrofitManager.getInstance().create(ApiService.class)
                .NowGetPayChannel()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<List<PayChannelBean>>>() {
                    @Override
                    public void onResult(BaseModel<List<PayChannelBean>> model) {
                        showPop(model.getObj());

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
    private void netPayRecord(){
        // Starts from the shared post map and adds the record's fixed fields; a successful
        // response is ignored and errors are printed.
        Map<String,String> postMap = ServiceDataUtils.getPostMap();
        postMap.put("consNo", "10000001");
        postMap.put("payment", "46.75");
        postMap.put("merNo", "MERCHANT_NO_PLACEHOLDER");
        postMap.put("payType", "QR_URL");
        RetrofitManager.getInstance().create(ApiService.class)
                .NowPayRecord(postMap)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<PayRecordBean>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onResult(BaseModel<PayRecordBean> model) {

                    }
                });

    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ac_popdialog;
    }
}
