package com.calderio.qjcode.ui.mine;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.ui.model.MessageModel;
import com.calderio.qjcode.utils.ToastBuilder;

/**
 * Shows one MessageModel passed in the "data" extra. All content comes from the intent, so the
 * screen makes no requests.
 */
public class MyMsgDetailActivity extends BaseActivity{


    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R.id.tv_detail_content)
    TextView tvDetailContent;
    @BindView(R.id.tv_detail_replyerName)
    TextView tvDetailReplyerName;
    @BindView(R.id.tv_detail_replyContent)
    TextView tvDetailReplyContent;
    @BindView(R.id.tv_detail_replyTime)
    TextView tvDetailReplyTime;
    @BindView(R.id.rl_detail_replyer)
    RelativeLayout replyer;


    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        MessageModel model = getIntent().getParcelableExtra("data");
        if (ObjectUtils.isNotEmpty(model)) {
            // A null or empty type name falls back to the fixed report title. Otherwise the type
            // name gets the "内容" suffix.
            if (TextUtils.isEmpty(model.getTypeName())) {
                tvDetailTitle.setText("举报内容");
            } else {
                tvDetailTitle.setText(model.getTypeName() + "内容");
            }
            tvDetailTime.setText(model.getCreateTime());
            tvDetailContent.setText(model.getContent());

            // The reply block is hidden when there is no reply content, but its fields below are
            // still filled.
            replyer.setVisibility(TextUtils.isEmpty(model.getReplyContent()) ? View.GONE : View.VISIBLE);
            tvDetailReplyerName.setText("工作人员");
            tvDetailReplyTime.setText(model.getReplyTime());
            tvDetailReplyContent.setText(model.getReplyContent());
        } else {
            // A missing or empty extra leaves every view at its layout default and only shows a
            // warning.
            ToastBuilder.showShortWarning("获取信息详情失败");
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, because nothing here is loaded from the server.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_msg_detail;
    }

    @Override
    protected String getTitleText() {
        return "详情";
    }
}
