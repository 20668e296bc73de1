/*
 * Shows the full detail of one gas supply application. initView creates two adapters with empty
 * lists: one for equipment rows and one for attached images. initData reads the "reportId" extra
 * and asks the presenter for that record. The record arrives through the getReportgasDetail
 * callback and is handed to setData. setData stores it in reqVo, sets which sections are visible
 * from the business type, fills every field, and then totals the device figures. Most other
 * IPaperPackView callbacks are left empty, so progress, errors and list results do not change this
 * screen.
 */
package com.calderio.qjcode.ui.service;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.PaperEquipmentAdapter;
import com.calderio.qjcode.adapter.PaperPackDetailImageAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.custom.NestListView;
import com.calderio.qjcode.entity.PaperPackReqVo;
import com.calderio.qjcode.ui.iview.IPaperPackView;
import com.calderio.qjcode.ui.model.ReportBaseData;
import com.calderio.qjcode.ui.model.ReportBusyData;
import com.calderio.qjcode.ui.presenter.PaperPackPresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class PaperPackApplyDetailActivity extends BaseActivity<PaperPackPresenter> implements IPaperPackView {
    @BindView(R.id.stv_paper_type)
    SuperTextView stvPaperType;
    @BindView(R.id.stv_paper_clientname)
    SuperTextView stvPaperClientname;
    @BindView(R.id.stv_paper_linkname)
    SuperTextView stvPaperLinkname;
    @BindView(R.id.stv_paper_projectname)
    SuperTextView stvPaperProjectname;
    @BindView(R.id.stv_paper_phone)
    SuperTextView stvPaperPhone;
    @BindView(R.id.stv_paper_address)
    TextView stvPaperAddress;
    @BindView(R.id.stv_paper_opentime)
    SuperTextView stvPaperOpentime;
    @BindView(R.id.stv_paper_gas)
    SuperTextView stvPaperGas;
    @BindView(R.id.stv_paper_gasnum)
    SuperTextView stvPaperGasnum;
    @BindView(R.id.lv_paper_detail_device)
    NestListView lvPaperDetailDevice;
    @BindView(R.id.lv_paper_detail_image)
    ListView lvPaperDetailImage;
    @BindView(R.id.stv_paper_business)
    SuperTextView stvPaperBusiness;
    @BindView(R.id.ll_paper_type_jy)
    LinearLayout llPaperTypeJy;
    @BindView(R.id.ll_paper_type_device)
    LinearLayout llPaperTypeDevice;
    @BindView(R.id.ll_paper_type_device_detail)
    LinearLayout llPaperTypeDeviceDetail;
    @BindView(R.id.stv_paper_handtime)
    SuperTextView stvPaperHandtime;
    @BindView(R.id.stv_paper_delivery)
    SuperTextView stvPaperDelivery;
    @BindView(R.id.tv_paper_apply_numhouse)
    TextView tvPaperApplyNumhouse;
    @BindView(R.id.tv_paper_apply_highnum)
    TextView tvPaperApplyHighnum;
    @BindView(R.id.tv_paper_apply_villanum)
    TextView tvPaperApplyVillanum;
    @BindView(R.id.ll_paper_type_house)
    LinearLayout llPaperTypeHouse;
    @BindView(R.id.tv_device_num)
    TextView tvDeviceNum;
    @BindView(R.id.tv_device_gasvol)
    TextView tvDeviceGasvol;
    @BindView(R.id.tv_paper_photo_title)
    TextView tvPaperPhotoTitle;
    @BindView(R.id.stv_gover_num)
    SuperTextView et_government;
    @BindView(R.id.stv_gover_layout)
    LinearLayout ll_paper_gover;
    @BindView(R.id.stv_gover_zjlx)
    SuperTextView tv_gover_zjlx;
    @BindView(R.id.stv_gover_zjhm)
    SuperTextView et_gover_number;
    @BindView(R.id.stv_gover_qyxz)
    SuperTextView tv_gover_qyxz;

    PaperEquipmentAdapter equipmentAdapter;
    PaperPackDetailImageAdapter detailImageAdapter;
    /**
     * The most recently received record, set by setData before setDeviceNum runs, because
     * setDeviceNum reads its reserved volume. It stays null until a non-empty record arrives.
     */
    PaperPackReqVo reqVo;

    @Override
    protected PaperPackPresenter createPresenter() {
        return new PaperPackPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_paper_pack_apply_detail;
    }

    @Override
    protected String getTitleText() {
        return "查看详情";
    }

    @Override
    public void initView() {
        // The base class runs first, so the bound list views exist before adapters are attached.
        super.initView();

        // Both adapters start with empty lists so that setData can push rows into them later
        // without a null check.
        detailImageAdapter = new PaperPackDetailImageAdapter(this, new ArrayList<>());
        equipmentAdapter = new PaperEquipmentAdapter(this, R.layout.item_paper_equipment, new ArrayList<>());
        lvPaperDetailImage.setAdapter(detailImageAdapter);
        lvPaperDetailDevice.setAdapter(equipmentAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra gives -1, and that value is still sent to the presenter.
        int orderId=getIntent().getIntExtra("reportId",-1);
        mPresenter.reportgasDetail(orderId);
    }

    @Override
    public void getReportBaseData(List<ReportBaseData> data) {

    }

    @Override
    public void getReportBusyData(List<ReportBusyData> data) {

    }

    @Override
    public void getReportgasDetail(PaperPackReqVo data) {
        setData(data);
    }


    /**
     * 设置默认数据
     */
    private void setData(PaperPackReqVo data) {
        // Null or empty data shows a warning toast and leaves every view as it was, with reqVo
        // unchanged.
        if (ObjectUtils.isEmpty(data)) {
            ToastBuilder.showShortWarning("获取信息失败");
            return;
        }
        // This must be assigned before setDeviceNum at the end of the method, because that method
        // adds reqVo's reserved volume into the flow total.
        reqVo = data;
        //设置显示模式
        setShowMode(data.getBusyTypeId());
        stvPaperType.setRightString(data.getBusyTypeName());
        //申请用户名
        stvPaperClientname.setRightString(data.getClientName());
        //联系人
        stvPaperLinkname.setRightString(data.getContactName());
        //申请项目名称
        stvPaperProjectname.setRightString(data.getProjectName());
        //联系电话
        stvPaperPhone.setRightString(data.getContactPhone());
        //报装地址
        stvPaperAddress.setText(data.getProjectAreaName()+data.getProjectAddr());

        //项目编号
        et_government.setRightString(data.getBuildProjectNo());
        tv_gover_zjlx.setRightString(data.getCreditCodeTypeName());
        et_gover_number.setRightString(data.getCreditCode());
        tv_gover_qyxz.setRightString(data.getUnitTypeName());

        //用气类型
        stvPaperBusiness.setRightString(data.getBusyFormatName());
        //交付时间
        stvPaperHandtime.setRightString(TransUtils.dataStringFormat(data.getHandOverTime()));
        //交付用气联系人
        stvPaperDelivery.setRightString(data.getHandOverConName());
        // Concatenating with "" turns the numeric counts into text. A plain int passed to setText
        // would be treated as a resource id.
        tvPaperApplyNumhouse.setText("" + data.getLayerHouses());
        tvPaperApplyHighnum.setText("" + data.getHighlayerHouses());
        tvPaperApplyVillanum.setText("" + data.getVillaHouses());
        stvPaperOpentime.setRightString(data.getOpenTime());
        // An empty reserved volume is shown as "0m³". Any other value gets the unit appended, so
        // "12" becomes "12m³".
        stvPaperGasnum.setRightString(TextUtils.isEmpty(data.getReservedGasvol()) ? "0m³" : data.getReservedGasvol() + "m³");
        // The label depends only on whether the device list is empty, not on the gasDeviceAble
        // flag used on the next line.
        stvPaperGas.setRightString(data.getDeviceList().isEmpty() ? "否" : "是");
        llPaperTypeDeviceDetail.setVisibility(data.getGasDeviceAble() == 1 ? View.VISIBLE : View.GONE);
        equipmentAdapter.setDeviceListBeans(data.getDeviceList());
        // Status 4 hides the photo title and never gives the image adapter this record's list, so
        // it keeps its earlier contents. Any other status shows the title only when the list has
        // entries.
        if (data.getStatus()==4){
            tvPaperPhotoTitle.setVisibility(View.GONE);
        } else {
            tvPaperPhotoTitle.setVisibility(data.getDataDetailList().isEmpty() ? View.GONE : View.VISIBLE);
            detailImageAdapter.setData(data.getDataDetailList());
        }
        setDeviceNum(data.getDeviceList());
        // This runs last, after the image adapter may have received new rows, and passes that
        // adapter to UIUtils.setListViewHeight.
        UIUtils.setListViewHeight(lvPaperDetailImage, detailImageAdapter);
    }

    /**
     * 设置显示模式
     */
    private void setShowMode(int businessType) {
        llPaperTypeJy.setVisibility(businessType == 1 ? View.VISIBLE : View.GONE);
        ll_paper_gover.setVisibility(businessType == 1 ? View.VISIBLE : View.GONE);
        llPaperTypeDevice.setVisibility(businessType == 1 || businessType == 2 ? View.VISIBLE : View.GONE);
        //是否有小区
        llPaperTypeHouse.setVisibility(businessType == 3 ? View.VISIBLE : View.GONE);
        stvPaperProjectname.setVisibility(businessType == 2 ? View.GONE : View.VISIBLE);

        stvPaperGasnum.setVisibility(businessType != 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置设备总数，和设备流量
     */
    private void setDeviceNum(List<PaperPackReqVo.DeviceListBean> data) {
        int num = 0;
        // The flow is held in a float, so each double product is narrowed when it is added.
        float vol = 0;
        for (PaperPackReqVo.DeviceListBean device : data) {
            num += TransUtils.string2Int(device.getReservedGasvol());
            vol += TransUtils.string2double(device.getReservedGasvol()) * TransUtils.string2double(device.getHourUseup());
        }
        // The record's own volume is added only when reqVo is set and its text is non-empty. That
        // text is parsed with Float.parseFloat, which throws on text that is not a number.
        if (ObjectUtils.isNotEmpty(reqVo)&&!TextUtils.isEmpty(reqVo.getReservedGasvol())){
            vol+=Float.parseFloat(reqVo.getReservedGasvol());
        }
        tvDeviceNum.setText(num + "");
        tvDeviceGasvol.setText(TransUtils.formatDouble(vol) + "m³/h");
    }


    @Override
    public void onUpdateFileSuccess(BaseFileModel model, int position) {

    }

    @Override
    public void showProgress(String tips) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(Exception ex) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void getMyReportGas(List<PaperPackReqVo> data) {

    }
}
