/*
 * Collects a name, a certificate number and a phone number for a gas card lookup. Once at least
 * two are filled and valid, it opens GasQueryListActivity with them as the extras consName, mobile
 * and certNum. There is no presenter, because the query itself runs in the result screen. The
 * title comes from the launching intent, with a fixed fallback text.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;

/**
 * 燃气卡号查询
 */

public class GasQueryActivity extends BaseActivity {

    @BindView(R.id.et_gasquery_name)
    EditText etGasqueryName;
    @BindView(R.id.et_gasquery_card)
    EditText etGasqueryCard;
    @BindView(R.id.et_gasquery_phone)
    EditText etGasqueryPhone;
    @BindView(R.id.btn_common_submit)
    Button btnCommonSubmit;


    @Override
    public void initView() {
        super.initView();
        // The shared submit button layout gets a screen-specific label here.
        btnCommonSubmit.setText("查询");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gas_query;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(),"燃气卡号查询");
    }


    @OnClick(R.id.btn_common_submit)
    public void onViewClicked() {
        // Counts filled fields, and at least two of the three are required. Example: name and
        // phone filled, card empty gives count 2, which passes on to the format checks.
        int count=0;
        if (!TextUtils.isEmpty(etGasqueryName.getText())){
            ++count;
        }
        if (!TextUtils.isEmpty(etGasqueryPhone.getText())){
            ++count;
        }
        if (!TextUtils.isEmpty(etGasqueryCard.getText())){
            ++count;
        }
        if (count<2){
            ToastBuilder.showShortWarning("请至少输入两项");
        }else if (!TextUtils.isEmpty(etGasqueryCard.getText())&&!RegexUtils.isIDCard18(etGasqueryCard.getText().toString())){
            ToastBuilder.showShortWarning("请输入正确的身份证号");
        }else if (!TextUtils.isEmpty(etGasqueryPhone.getText())&&(etGasqueryPhone.getText().length()<7||etGasqueryPhone.getText().length()>11)){
            ToastBuilder.showShortWarning("请输入正确的手机号");
        }else {
            // Empty fields are still sent, as empty strings, so the result screen always receives
            // all three extras.
            startActivity(new Intent(this,GasQueryListActivity.class)
                    .putExtra("consName",etGasqueryName.getText().toString())
                    .putExtra("mobile",etGasqueryPhone.getText().toString())
                    .putExtra("certNum",etGasqueryCard.getText().toString()));
        }
    }
}
