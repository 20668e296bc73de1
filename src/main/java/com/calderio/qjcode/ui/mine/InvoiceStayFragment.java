/*
 * Lists the bills that InvoicePresenter.getCisBillInfo returns for the current account, lets the
 * user select some and filter by a year-month range, and passes the selection on to
 * EtcInvoiceActivity. Every request uses the shared cisBillPage, whether it comes from resume,
 * refresh, retry, the query button, an InvoiceEvent or a successful verification. The result is
 * stored in invoiceModel. When its printrule is "1" and isVerify is still false, the user must
 * first type a matching service or group number, which sets isVerify and reloads under that
 * number. Selection lives on each RecBean: row clicks and the select-all box write it, and the
 * next button reads it.
 */
package com.calderio.qjcode.ui.mine;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.StayInvoiceAdapter;
import com.calderio.qjcode.base.BaseFragment;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.event.InvoiceEvent;
import com.calderio.qjcode.interfaces.OnInputListener;
import com.calderio.qjcode.json.CisBillPage;
import com.calderio.qjcode.ui.iview.IInvoiceView;
import com.calderio.qjcode.ui.model.InvoiceData;
import com.calderio.qjcode.ui.model.InvoiceDetailModel;
import com.calderio.qjcode.ui.model.InvoiceModel;
import com.calderio.qjcode.ui.model.InvoiceOpenData;
import com.calderio.qjcode.ui.presenter.InvoicePresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceStayFragment extends BaseFragment<InvoicePresenter> implements IInvoiceView, StateView.OnRetryClickListener, BaseQuickAdapter.OnItemChildClickListener, CompoundButton.OnCheckedChangeListener, OnRefreshListener {
    @BindView(com.calderio.mixcode.R.id.rv_commont)
    NestRecyclerView rvCommont;
    @BindView(R.id.sv_commont)
    NestedScrollView svCommont;
    @BindView(R.id.cbox_stay_all)
    CheckBox cboxStayAll;
    @BindView(R.id.btn_stay_next)
    Button btnStayNext;
    @BindView(R.id.tv_stime)
    TextView tvStime;
    @BindView(R.id.tv_etime)
    TextView tvEtime;
    @BindView(R.id.cbox_stay_this)
    CheckBox cboxStayThis;

    StayInvoiceAdapter stayInvoiceAdapter;
    /**
     * Set once an entered number matches; while it is true, later results skip the verification
     * dialog.
     */
    boolean isVerify = false;

    /**
     * Holds the latest non-empty result, or null after an empty one; the next button and row
     * clicks read it.
     */
    InvoiceModel invoiceModel;
    /**
     * Year-month of the month that the last cross-month click kept; it starts at "qj", so the
     * first click compares its bill's rcvblym against that value.
     */
    String ym = "qj";
    /**
     * Account number used in requests. loadData takes it from the gas card, and a successful
     * verification replaces it with the entered number.
     */
    private String gasCode = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_stay_invoice;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @OnClick(R.id.btn_stay_next)
    public void onClick(View view) {
        // The model is null until a non-empty result arrives, and again after an empty one.
        if (ObjectUtils.isEmpty(invoiceModel)) {
            ToastBuilder.showShortWarning("未获取到发票信息");
            return;
        }
        List<InvoiceModel.RecBean> recBeanList = new ArrayList<>();
        for (InvoiceModel.RecBean recBean : stayInvoiceAdapter.getData()) {
            if (recBean.isSelect()) {
                recBeanList.add(recBean);
            }
        }
        if (recBeanList.isEmpty()) {
            ToastBuilder.showShortWarning("请选择一张发票");
            return;
        }

        // Narrows the model's bill list, in place, to the selected bills, so the activity receives
        // only those until the next result replaces invoiceModel.
        invoiceModel.setRec(recBeanList);

        // For users who are not appointment users, any selected bill with checkstate "2" blocks
        // the whole step with a warning; appointment users skip this check.
        if (!invoiceModel.isAppointmentUser()) {

            for (InvoiceModel.RecBean recBean : recBeanList) {
                if (recBean.getCheckstate().equals("2")) {
                    ToastBuilder.showShortWarning("资金未结算，暂不能开票");
                    return;
                }
            }
        }

        // This putExtra overload requires InvoiceModel to be Serializable or Parcelable.
        startActivity(new Intent(getActivity(), EtcInvoiceActivity.class).putExtra("invoice", invoiceModel));
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void getMobileCodeSuccess(String msg) {

    }

    @Override
    public void verifyMobileCodeSuccess(String msg) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStateView.showContent();
        // Load-more is disabled in initListener, so only the refresh needs finishing.
        refreshCommont.finishRefresh();
    }

    @Override
    public void onError(Exception e) {
        mStateView.showRetry();
        refreshCommont.finishRefresh();
    }

    @Override
    public void getMobileCodeFail(String msg) {

    }

    @Override
    public void queryOutRHBill(InvoiceDetailModel invoiceDetailModel) {

    }

    @Override
    public void selectAlreadyGetBill(BasePageModel<List<InvoiceOpenData>> data) {

    }

    @Override
    public void onRetryClick() {
        // Retries with the same cisBillPage, keeping any date range and verified account already
        // set on it.
        mPresenter.getCisBillInfo(cisBillPage, true);
    }

    @Override
    public void getCisBillInfo(InvoiceModel invoiceModel) {
        // A null or empty rec list shows the empty state and clears the previous invoiceModel and
        // bills.
        if (ObjectUtils.isEmpty(invoiceModel.getRec()) || invoiceModel.getRec().isEmpty()) {
            this.invoiceModel = null;
            stayInvoiceAdapter.setNewData(new ArrayList<>());
            mStateView.showEmpty();
            return;
        }


        this.invoiceModel = invoiceModel;
        // Bills are shown at once when the user is already verified or printrule is not "1";
        // getPrintrule must not return null, since equals is called on it.
        if (isVerify || !invoiceModel.getPrintrule().equals("1")) {
            stayInvoiceAdapter.setNewData(invoiceModel.getRec());
            return;
        }

        // A service number is checked before a group number; when neither is set, the bills are
        // shown without asking.
        if (!TextUtils.isEmpty(invoiceModel.getServicecustno())) {
            UIUtils.showInputDialog(getActivity(), "验证服务号", "", "请输入服务主号", new OnInputListener() {
                @Override
                public void onConfirm(String gascode) {
                    // The entered text must equal the model's number exactly. On a match the
                    // request is sent again under that number, and its result takes the isVerify
                    // branch above.
                    if (gascode.equals(invoiceModel.getServicecustno())) {
                        isVerify = true;
                        gasCode = gascode;
                        cisBillPage.setConsNo(gasCode);
                        mPresenter.getCisBillInfo(cisBillPage, true);

                    } else {
                        ToastBuilder.showShortWarning("验证未通过");
                    }
                }
            });


        } else if (!TextUtils.isEmpty(invoiceModel.getGroupconsno())) {
            UIUtils.showInputDialog(getActivity(), "验证团缴号", "", "请输入团缴号", new OnInputListener() {
                @Override
                public void onConfirm(String code) {
                    if (code.equals(invoiceModel.getGroupconsno())) {
                        isVerify = true;
                        gasCode = code;
                        cisBillPage.setConsNo(gasCode);
                        mPresenter.getCisBillInfo(cisBillPage, true);
                    } else {
                        ToastBuilder.showShortWarning("验证未通过");
                    }

                }
            });
        } else {
            stayInvoiceAdapter.setNewData(invoiceModel.getRec());
        }
    }

    @Override
    public void getMakeInvoiceData(InvoiceData invoiceData) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The clicked bill; its rcvblym decides which other bills keep their selection.
        InvoiceModel.RecBean bean = stayInvoiceAdapter.getData().get(position);
        // Appointment users get every bill of the clicked bill's month selected and all others
        // cleared, so the click always selects and never toggles.
        if (invoiceModel.isAppointmentUser()) {

            for (InvoiceModel.RecBean item : stayInvoiceAdapter.getData()) {
                item.setSelect(bean.getRcvblym().equals(item.getRcvblym()));
            }

        } else {
            ((InvoiceModel.RecBean) stayInvoiceAdapter.getData().get(position)).setSelect(!bean.isSelect());

            // A click on a month other than ym clears the bills of every other month and moves ym
            // to this month. Example: with 202301 bills selected, clicking an unselected 202302
            // bill selects it, clears the 202301 ones and sets ym to 202302.
            if (!bean.getRcvblym().equals(ym)) {

                for (InvoiceModel.RecBean item : stayInvoiceAdapter.getData()) {
                    if (!item.getRcvblym().equals(bean.getRcvblym())) {
                        item.setSelect(false);
                    }
                }
                ym = bean.getRcvblym();
            }

        }

        // Every row is redrawn because the loops above may change bills other than the clicked
        // one.
        stayInvoiceAdapter.notifyDataSetChanged();

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The select-all box sets every bill to its state, without the per-month grouping that row
        // clicks apply.
        for (InvoiceModel.RecBean bean : stayInvoiceAdapter.getData()) {
            bean.setSelect(isChecked);
        }
        stayInvoiceAdapter.notifyDataSetChanged();
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        mStateView = StateView.inject(svCommont);
        stayInvoiceAdapter = new StayInvoiceAdapter(new ArrayList<>());
        rvCommont.setAdapter(stayInvoiceAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Only pull-down refresh is used in this list.
        refreshCommont.setEnableLoadMore(false);
        refreshCommont.setOnRefreshListener(this);
        cboxStayAll.setOnCheckedChangeListener(this);
        mStateView.setOnRetryClickListener(this);
        stayInvoiceAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected InvoicePresenter createPresenter() {
        return new InvoicePresenter(this);
    }


    /**
     * Shared by every getCisBillInfo call. loadData fills in the account and NOTESTATE, the query
     * button adds the date range, and verification swaps the account.
     */
    CisBillPage cisBillPage = new CisBillPage();

    @Override
    protected void loadData() {
        // Only prepares cisBillPage and sends no request; onResume and the other triggers send it.
        gasCode = GlobalConfig.GAS_CARD.getConsNo();
        cisBillPage.setNOTESTATE("0");
        cisBillPage.setConsNo(gasCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataChange(InvoiceEvent invoiceEvent) {
        // Reloads with the current filter and account whenever an InvoiceEvent arrives on the main
        // thread.
        mPresenter.getCisBillInfo(cisBillPage, true);
    }


    private TimePickerView pvTimeS, pvTimeE;

    @OnClick({R.id.tv_stime, R.id.tv_query, R.id.tv_etime})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_stime:

                // The picker is built once and then reused; it shows only year and month, and
                // writes the chosen date to tvStime as yyyyMM.
                if (pvTimeS == null) {
                    pvTimeS = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            tvStime.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyyMM")));

                        }
                    }).setType(new boolean[]{true, true, false, false, false, false})
                            .setCancelColor(ContextCompat.getColor(getActivity(), R.color.text_theme_orange))
                            .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.text_theme_orange))
                            .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.text_theme_orange))
                            .build();
                }
                pvTimeS.show();

                break;

            case R.id.tv_etime:

                // Built on first use like the start picker, and writes its yyyyMM result to
                // tvEtime.
                if (pvTimeE == null) {
                    pvTimeE = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            tvEtime.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyyMM")));

                        }
                    }).setType(new boolean[]{true, true, false, false, false, false})
                            .setCancelColor(ContextCompat.getColor(getActivity(), R.color.text_theme_orange))
                            .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.text_theme_orange))
                            .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.text_theme_orange))
                            .build();
                }
                pvTimeE.show();


                break;
            case R.id.tv_query:
                // Both dates are read from the text views as they stand, so a field the user never
                // picked sends its current text unchanged.
                cisBillPage.setStartDate(tvStime.getText().toString());
                cisBillPage.setEndDate(tvEtime.getText().toString());

                mPresenter.getCisBillInfo(cisBillPage, true);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Passes false, while every other trigger here passes true.
        mPresenter.getCisBillInfo(cisBillPage, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, so the list reloads each time the fragment returns to the
        // foreground, for example after EtcInvoiceActivity closes.
        mPresenter.getCisBillInfo(cisBillPage, true);
    }


}
