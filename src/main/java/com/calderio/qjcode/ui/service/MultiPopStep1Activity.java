/*
 * First step of the multi-person population application for the current gas card. On start it
 * fills the card views from GlobalConfig.GAS_CARD and asks the presenter whether this card has
 * already applied. The presenter's callback either sends the user straight to the history screen
 * or records the answer in a flag that the next-step button checks. Switching cards returns
 * through onActivityResult, which refreshes the card views and runs the status query again. The
 * notice link opens the notice text supplied by the base activity.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.ui.iview.IMultiPopView;
import com.calderio.qjcode.ui.mine.CardSettingActivity;
import com.calderio.qjcode.ui.mine.MyMultiPopActivity;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.presenter.MultiPopPresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;

public class MultiPopStep1Activity extends BaseBusinessActivity<MultiPopPresenter> implements IMultiPopView {
    @BindView(R.id.tv_common_card_num)
    TextView tvCommonCardNum;
    @BindView(R.id.stv_multi_name)
    SuperTextView stvMultiName;
    @BindView(R.id.stv_multi_address)
    SuperTextView stvMultiAddress;
    @BindView(R.id.stv_multi_card)
    SuperTextView stvMultiCard;
    @BindView(R.id.ckSelect)
    CheckBox ckSelect;
    @BindView(R.id.layoutXY)
    LinearLayout layoutXY;
    @BindView(R.id.btn_common_submit)
    Button btnCommonSubmit;
    /**
     * True when the status query reports an existing application. It starts false, so the
     * next-step button works until the presenter answers.
     */
    private boolean flag;
    private int status = 0;

    @Override
    protected MultiPopPresenter createPresenter() {
        return new MultiPopPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        btnCommonSubmit.setText("下一步");
        titleToolbar.setRightTitleText("历史记录");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(MultiPopStep1Activity.this, R.color.text_theme_orange));
        // setCardNum comes from the base activity and fills the card number, name and address
        // views from the given card.
        setCardNum(tvCommonCardNum, stvMultiName, stvMultiAddress, GlobalConfig.GAS_CARD);
        stvMultiCard.setRightString(GlobalConfig.GAS_CARD.getConsNo());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_multi_pop_step1;
    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "多人口认定");
    }

    @Override
    public void initData() {
        super.initData();
        // The status query always uses the global card's consumer number, so the card must be set
        // before this screen opens.
        mPresenter.morePopulationAffirmApplyStatus(GlobalConfig.GAS_CARD.getConsNo());
    }

    @Override
    public void changUi(CardModel cardModel) {
        super.changUi(cardModel);
        // After a card change the application status is asked for again, because the flag belongs
        // to the previous card.
        mPresenter.morePopulationAffirmApplyStatus(GlobalConfig.GAS_CARD.getConsNo());
        setCardNum(tvCommonCardNum, stvMultiName, stvMultiAddress, GlobalConfig.GAS_CARD);
    }

    @Override
    public void initListener() {
        super.initListener();
        titleToolbar.setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MultiPopStep1Activity.this, MyMultiPopActivity.class));
            }
        });
    }

    @Override
    public void onMorePopulationAffirmApplyStatus(Boolean status) {
        flag = status;
        // When the card has already applied, this screen is skipped: the history screen opens and
        // this one closes.
        if (status) {
            startActivity(new Intent(this, MyMultiPopActivity.class));
            finish();
        }
    }

    @Override
    public void onError(Exception e) {
        // On a failed query the flag keeps its last value, and only RetorfitUtils.getBusyToken is
        // called.
        RetorfitUtils.getBusyToken();
    }

    @Override
    public void onUpdateFileSuccess(BaseFileModel data, int position) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showProgress(String position) {

    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void getSerType() {
        super.getSerType();
    }

    @OnClick({R.id.tv_common_card_switch, R.id.btn_common_submit, R.id.tvNoticeName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_common_card_switch:
                startActivityForResult(new Intent(this, CardSettingActivity.class)
                        .putExtra("isSwitch", true), 1);
                break;
            case R.id.btn_common_submit:
                // The notice checkbox is required only when its layout is visible. Otherwise the
                // click goes straight to the flag check.
                if (!ckSelect.isChecked() && layoutXY.getVisibility() == View.VISIBLE) {
                    ToastBuilder.showWarnTip(MultiPopStep1Activity.this, "请先阅读须知！");
                } else {
                    if (!flag) {
                        startActivity(new Intent(this, MultiPopStep2Activity.class));
                    } else {
                        ToastBuilder.showWarnTip(MultiPopStep1Activity.this, "已经申请过了");
                    }
                }
                break;
            case R.id.tvNoticeName:
                startActivity(new Intent(this, ShowWebTxtActivity.class)
                        .putExtra("content_data", warmBean == null ? "暂无" : warmBean.getInfo())
                        .putExtra("title", warmBean == null ? "用户须知" : warmBean.getTitle()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the card-switch request (code 1) carrying a "card"
        // parcelable changes anything here.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1:
                if (data != null) {
                    CardModel model = data.getParcelableExtra("card");
                    if (model != null) {
                        setCardNum(tvCommonCardNum, stvMultiName, stvMultiAddress, model);
                        stvMultiCard.setRightString(model.getConsNo());
                        // initData queries status with GlobalConfig.GAS_CARD, not with the model
                        // just returned, so the global card has to reflect the switch for the new
                        // flag to match.
                        initData();
                    }
                }
                break;
        }
    }
}
