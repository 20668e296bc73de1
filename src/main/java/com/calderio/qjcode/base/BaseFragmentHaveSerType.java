/*
 * A base fragment that fetches a server reminder once and shows it in one of two bound layouts. A
 * reminder with status "1" and type Constant.resCode is sent through Retrofit, and the callback
 * runs on the scheduler set by TransformUtils.defaultSchedulers(). The returned bean goes into a
 * static field that any class can read. showManner 1 fills layoutXY. Any other value fills
 * layoutTs instead. A failed request hides layoutBottom.
 */
package com.calderio.qjcode.base;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.entity.WarmPromptBean;
import com.calderio.qjcode.http.ApiService;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.json.Reminder;
import com.calderio.qjcode.utils.Constant;
import com.calderio.qjcode.utils.TransformUtils;

/**
 * @Description: Fragment基类
 */
public abstract class BaseFragmentHaveSerType<T extends BasePresenter> extends BaseFragment<T> {

    @BindView(R.id.tvNoticeName)
    TextView tvNoticeName;
    @BindView(R.id.tvTsTitle)
    TextView tvTsTitle;
    @BindView(R.id.tvTsContent)
    TextView tvTsContent;
    @BindView(R.id.layoutXY)
    LinearLayout layoutXY;
    @BindView(R.id.layoutTs)
    LinearLayout layoutTs;
    @BindView(R.id.layoutBottom)
    LinearLayout  layoutBottom;

    /**
     * Static, so all instances of every subclass share one value. It is null while a request is in
     * flight, and it stays null if the server sends no object or the request fails.
     */
    public static WarmPromptBean warmBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On first creation getSerType comes after the base's setup, because its callback writes to
        // bound views.
        boolean first = getStateViewRoot() == null;
        View root = super.onCreateView(inflater, container, savedInstanceState);
        if (first) {
            getSerType();
        }
        return root;
    }

    /**
     * 获取服务器提醒
     */
    public void getSerType() {
        // Cleared first so that a failed or empty response cannot leave an earlier reminder
        // visible to readers of warmBean.
        warmBean = null;
        Reminder reminder = new Reminder();
        reminder.setStatus("1");
        reminder.setType(Constant.resCode);
        RetrofitManager.getInstance().create(ApiService.class)
                .getReminder(reminder)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<WarmPromptBean>>() {
                    @Override
                    public void onResult(BaseModel<WarmPromptBean> model) {
                        // With no object, the layouts keep their visibility from the XML and
                        // warmBean stays null.
                        if (model.getObj() == null) {
                            return;
                        }
                        WarmPromptBean warmPromptBean = model.getObj();
                        warmBean = warmPromptBean;
                        // For example, showManner 1 with title "X" shows 《X》 in layoutXY and hides
                        // layoutTs. Any other value shows layoutTs with the plain title and the
                        // info text.
                        if (warmPromptBean.getShowManner() == 1) {
                            tvNoticeName.setText("《" + warmPromptBean.getTitle() + "》");
                            layoutXY.setVisibility(View.VISIBLE);
                            layoutTs.setVisibility(View.GONE);
                        } else {
                            layoutXY.setVisibility(View.GONE);
                            layoutTs.setVisibility(View.VISIBLE);
                            tvTsTitle.setText(warmPromptBean.getTitle());
                            // The info text is parsed as HTML, so its markup is rendered rather
                            // than shown as tags.
                            tvTsContent.setText(Html.fromHtml(warmPromptBean.getInfo()));
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // Only the error path touches layoutBottom, and the whole bottom area is
                        // hidden. A successful reply never makes it visible again.
                        layoutBottom.setVisibility(View.GONE);
                    }
                });
    }
}
