/*
 * Final page of the transfer or rename flow, showing a completion message chosen by the infoType
 * intent extra. The confirm button, the toolbar's left action and the system back key all call
 * onViewClicked. That method closes the earlier flow screens and this page, then opens
 * MyTransferRenameActivity. The page has no presenter.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.ui.mine.MyTransferRenameActivity;

/**
 * @Describe 过户更名完成页面
 */
public class TransferRenameSuccessActivity extends BaseActivity{


    @BindView(R.id.btn_common_submit)
    Button btnCommonSubmit;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_completion)
    TextView tvCompletion;
    @BindView(R.id.tv_transfer_info)
    TextView tvTransferInfo;

    @Override
    public void initView() {
        super.initView();
        btnCommonSubmit.setText("确定");
        // When the extra is absent it defaults to 1, which shows the transfer view. Any other
        // value hides the type row and shows the rename text.
        int infoType = getIntent().getIntExtra("infoType", 1);
        rlType.setVisibility(infoType == 1 ? View.VISIBLE : View.GONE);
        tvType.setVisibility(infoType == 1 ? View.VISIBLE : View.GONE);
        tvCompletion.setText(infoType == 1 ?"完成过户":"更名完成");
        // Only the transfer case replaces the info text; in other cases the layout's text stays.
        if (infoType == 1) {
            tvTransferInfo.setText("资料提交成功，请耐心等待我公司资料确认，资料确认通过后，请及时结清欠费，完成过户流程。");
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        titleToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called. Back goes through onViewClicked, so the earlier flow screens are
        // closed rather than shown again.
        onViewClicked();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_transfer_rename_success;
    }

    @OnClick(R.id.btn_common_submit)
    public void onViewClicked() {
        // Each flow screen is finished by class, so any of them still open are closed before the
        // list page opens.
        ActivityUtils.finishActivity(TransferRenameActivity.class);
        ActivityUtils.finishActivity(TransNameAddPropertyActivity.class);
        ActivityUtils.finishActivity(TransNamePropertyListActivity.class);
        ActivityUtils.finishActivity(TransferRenameStep3Activity.class);
        ActivityUtils.finishActivity(this);
        startActivity(new Intent(TransferRenameSuccessActivity.this,MyTransferRenameActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "过户更名";
    }
}
