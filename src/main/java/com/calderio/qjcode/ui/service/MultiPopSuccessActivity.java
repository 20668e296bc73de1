/*
 * Confirmation screen shown after a multi-person application; its button, the toolbar's left title
 * and the back key all run the same exit path. That path finishes step 1, step 2, the list screen
 * and this activity, then opens MyMultiPopActivity. As a result, the user lands on their
 * applications instead of returning into the form.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.ui.mine.MyMultiPopActivity;

public class MultiPopSuccessActivity extends BaseActivity {

    @BindView(R.id.btn_common_submit)
    Button btnCommonSubmit;

    @Override
    public void initView() {
        super.initView();
        btnCommonSubmit.setText("确定");
    }

    @Override
    public void initListener() {
        super.initListener();
        // Overrides the toolbar's left action so it behaves like the button rather than a plain
        // back.
        titleToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    @Override
    public void onBackPressed() {
        onViewClicked();
    }

    @Override
    protected String getTitleText() {
        return "多人口认定";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_multi_pop_success;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.btn_common_submit)
    public void onViewClicked() {
        ActivityUtils.finishActivity(MultiPopStep1Activity.class);
        ActivityUtils.finishActivity(MultiPopStep2Activity.class);
        ActivityUtils.finishActivity(MultiPopListActivity.class);
        ActivityUtils.finishActivity(this);
        // Starting the next screen after finishActivity(this) still works because finishing only
        // schedules the activity's removal.
        startActivity(new Intent(this, MyMultiPopActivity.class));
    }
}
