/*
 * Shows one message received as the Parcelable extra "detail", rendering its HTML content into a
 * TextView. textHtmlClick then swaps every link span for one that opens ShowWebActivity with the
 * link's URL and the title "说明", instead of the default link handling. textHtmlClick is static, so
 * it works on any TextView and Context.
 */
package com.calderio.qjcode.ui.main;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.ui.model.SystemMsgModel;
import com.calderio.qjcode.ui.shop.ShowWebActivity;
import com.calderio.qjcode.utils.ToastBuilder;

public class SysMsgDetailActivity extends BaseActivity {
    @BindView(R.id.tv_msg_detail)
    TextView tvMsgDetail;

    private SystemMsgModel.ResultBean msgModel;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sys_msg_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return "消息详情";
    }

    @Override
    public void initView() {
        msgModel = getIntent().getParcelableExtra("detail");
        if (msgModel != null) {
            // Html.fromHtml turns anchor tags into URLSpan objects, which textHtmlClick later
            // looks up.
            tvMsgDetail.setText(Html.fromHtml(msgModel.getContent()));
        }else {
            ToastBuilder.showShortWarning("当前消息获取失败，请退出重试");
        }
        // Runs even when no message arrived; in that case it only rewrites whatever text the view
        // already holds.
        textHtmlClick(this,tvMsgDetail);
     }

    public static void textHtmlClick(Context context, TextView textView) {
        //关键就是这一步
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // A TextView with a movement method stores its text as Spannable, so setting the movement
        // method first is what lets the instanceof check below pass.
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // Clearing removes every span, including bold or colour from the HTML; only the links
            // are added back below.
            style.clearSpans();//should clear old spans
            for (URLSpan url : urls) {
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL(),context);
                // Each new span covers exactly the characters the original link covered.
                // EXCLUSIVE_INCLUSIVE lets text inserted at its end join the span.
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            textView.setText(style);
        }
    }

    /**
     * Clickable span that keeps the link's URL and the Context used to start ShowWebActivity when
     * the link is tapped.
     */
    private static class MyURLSpan extends ClickableSpan {
        private String mUrl;
        private Context mContext;
        MyURLSpan(String url,Context context) {
            mContext = context;
            mUrl = url;
         }

        @Override
        public void onClick(View widget) {
            mContext.startActivity(new Intent(mContext, ShowWebActivity.class).putExtra("url", mUrl).putExtra("title","说明"));

        }
    }
}
