/*
 * Base for business screens built on the photo base. On creation it loads a reminder from the
 * server and shows it at the bottom, either as a titled link or as a title with HTML text. It
 * shows a quick bind-card button only when no gas card number is set and the launch params ask for
 * binding. Card change events arriving over EventBus reload the data and update the button.
 */
package com.calderio.qjcode.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.entity.WarmPromptBean;
import com.calderio.qjcode.http.ApiService;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.json.Reminder;
import com.calderio.qjcode.ui.mine.AccountAuthActivity;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.utils.Constant;
import com.calderio.qjcode.utils.TransformUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有业务Activity基类
 */
public abstract class BaseBusinessActivity<T extends BasePresenter> extends BasePhotoActivity<T> implements TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.quick_bind_card_tv)
    TextView bindCard;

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
    LinearLayout layoutBottom;
    /**
     * Shared by all instances and reset and refilled by each getSerType call, so it holds the
     * latest reply from any screen.
     */
    public static WarmPromptBean warmBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Restores TakePhoto state before BaseActivity.onCreate runs the initView and initData
        // hooks.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the bound views exist when the reply arrives.
        getSerType();
    }

    public void getSerType() {

        warmBean = null;
        Reminder remind = new Reminder();
        remind.setStatus("1");
        remind.setType(Constant.resCode);
        // Asks for reminders with status "1" and type Constant.resCode.
        RetrofitManager.getInstance().create(ApiService.class).getReminder(remind)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<WarmPromptBean>>() {

                    @Override
                    public void onResult(BaseModel<WarmPromptBean> model) {
                        // A reply without an object leaves the bottom area as laid out.
                        if (model.getObj() == null) {
                            return;
                        }
                        WarmPromptBean obj = model.getObj();
                        warmBean = obj;
                        // showManner 1 shows the title wrapped in 《》 in the XY layout; any other
                        // value shows the title and the HTML-rendered info in the Ts layout.
                        if (obj.getShowManner() == 1) {
                            tvNoticeName.setText("《" + obj.getTitle() + "》");

                            layoutXY.setVisibility(View.VISIBLE);
                            layoutTs.setVisibility(View.GONE);
                        } else {
                            layoutXY.setVisibility(View.GONE);
                            layoutTs.setVisibility(View.VISIBLE);
                            tvTsTitle.setText(obj.getTitle());
                            tvTsContent.setText(Html.fromHtml(obj.getInfo()));
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // On failure the whole bottom area is hidden.
                        layoutBottom.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        // The params come from the "ParamsBean" extra added by
        // BaseActivity.startActivityAfterLogin; a missing extra becomes an empty ParamsBean, so
        // the check below needs no null test.
        ResourceModel.ParamsBean params = getIntent().getParcelableExtra("ParamsBean");
        if (!ObjectUtils.isNotEmpty(params)) {
            params = new ResourceModel.ParamsBean();
        }
        // The button shows only when the gas card number is blank and isBinding is "1"; for
        // example, a blank number with isBinding "0" keeps it hidden.
        if (!StringUtils.isTrimEmpty(GlobalConfig.GAS_CARD.getConsNo()) || !"1".equals(params.getIsBinding())) {
            bindCard.setVisibility(View.GONE);
        } else {
            bindCard.setVisibility(View.VISIBLE);
        }
        // Opens AccountAuthActivity with isFastBind set to true.
        bindCard.setOnClickListener(v -> ActivityUtils.startActivity(new Intent(BaseBusinessActivity.this, AccountAuthActivity.class).putExtra("isFastBind", true)));
    }

    /**
     * When the card number is now set, it reloads data, hides the button and passes the model to
     * changUi; otherwise it shows the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cardChange(CardModel cardModel) {

        if (!StringUtils.isTrimEmpty(GlobalConfig.GAS_CARD.getConsNo())) {
            initData();
            bindCard.setVisibility(View.GONE);
            changUi(cardModel);

        } else {
            bindCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hook for subclasses; empty by default.
     */
    public void changUi(CardModel cardModel){

    }
}
