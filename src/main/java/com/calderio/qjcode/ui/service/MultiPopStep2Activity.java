/*
 * Second step of the multi-person application: it collects the applicant's name, phone and
 * resident count, validates them, and passes a filled MorePopulationData to MultiPopAddActivity.
 * The card number, holder name and address come from GlobalConfig.GAS_CARD, so a card must be
 * selected before this screen opens. The phone field is prefilled from the stored "user_name"
 * preference when that value is not blank.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.ui.model.MorePopulationData;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;

public class MultiPopStep2Activity extends BaseActivity {


    @BindView(R.id.tv_common_card_num)
    TextView tvCommonCardNum;
    @BindView(R.id.tv_common_card_switch)
    TextView tvCommonCardSwitch;
    @BindView(R.id.et_multi_name)
    EditText etMultiName;
    @BindView(R.id.et_multi_phone)
    EditText etMultiPhone;
    @BindView(R.id.et_multi_population)
    EditText etMultiPopulation;
    @BindView(R.id.btn_common_submit)
    Button btnCommonSubmit;
    /**
     * A single instance is reused across clicks; each successful submit overwrites its fields
     * before sending it as the "data" extra.
     */
    MorePopulationData data = new MorePopulationData();

    @Override
    public void initView() {
        super.initView();
        btnCommonSubmit.setText("下一步");
        tvCommonCardNum.setText(GlobalConfig.GAS_CARD.getConsNo());
        // A blank or whitespace-only saved value leaves the field empty for the user to fill.
        if (!StringUtils.isTrimEmpty(PreferencesUtil.getString("user_name")))
            etMultiPhone.setText(PreferencesUtil.getString("user_name"));
    }

    @Override
    protected String getTitleText() {
        return "多人口认定";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_multi_pop_step2;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @OnClick(R.id.btn_common_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_common_submit:
                // The checks run in order: all three fields non-empty, then phone format, then
                // resident count. The first failure shows its warning and stops.
                if (TextUtils.isEmpty(etMultiName.getText())||TextUtils.isEmpty(etMultiPhone.getText())||TextUtils.isEmpty(etMultiPopulation.getText())){
                    ToastBuilder.showShortWarning("请完善信息");
                }else {
                    if (RegexUtils.isMobileSimple(etMultiPhone.getText())){
                        // Counts below 5 are rejected with a message that households of 4 or fewer
                        // residents need not apply; for example, 4 stops here and 5 proceeds.
                        if (Integer.parseInt(etMultiPopulation.getText().toString())<5){
                            ToastBuilder.showShortWarning("常住人口4人（含4人）以下无需申请");
                        }else {
                            // Both code and consNo are filled from the card's consNo.
                            data.setCode(GlobalConfig.GAS_CARD.getConsNo());
                            data.setConsNo(GlobalConfig.GAS_CARD.getConsNo());
                            data.setCodeName(GlobalConfig.GAS_CARD.getConsName());
                            data.setProposer(etMultiName.getText().toString());
                            data.setMobile(etMultiPhone.getText().toString());
                            data.setQuantity(Integer.parseInt(etMultiPopulation.getText().toString()));
                            data.setConsAddr(GlobalConfig.GAS_CARD.getConsAddr());
                            // "isFirst" is passed as true to the next screen along with the data,
                            // and this activity stays open beneath it.
                            startActivity(new Intent(this,MultiPopAddActivity.class).putExtra("data",data).putExtra("isFirst",true));

                        }
                    }else ToastBuilder.showShortWarning("请输入正确的手机号码");
                }
                break;
        }
    }
}
