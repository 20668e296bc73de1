/*
 * Reopens an existing gas report so the user can correct its fields and add missing materials,
 * then resubmits it. initData reads the report and business-type ids from the intent and asks the
 * presenter for dictionary lists and for the report detail. The detail callback stores the report
 * in reqVo, fills the form, and draws one photo section per data type; the business-data callback
 * adds any sections the report lacks. Pickers, the device list and photo uploads write back into
 * reqVo or the section adapters. On submit, the form, devices and images are copied into reqVo and
 * passed to the presenter.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.GridImageAdapter;
import com.calderio.qjcode.adapter.PaperPackDeviceAdapter;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePhotoActivity;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.custom.NestGridView;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.entity.PaperPackReqVo;
import com.calderio.qjcode.http.ApiService;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.json.ResourceDomain;
import com.calderio.qjcode.ui.iview.IPaperPackView;
import com.calderio.qjcode.ui.model.QyxzBean;
import com.calderio.qjcode.ui.model.ReportBaseData;
import com.calderio.qjcode.ui.model.ReportBusyData;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.ui.presenter.PaperPackPresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.TransformUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:  补充材料 提交
 */
public class PaperPackSupplyActivity extends BasePhotoActivity<PaperPackPresenter> implements IPaperPackView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ll_paper_type_jy)
    LinearLayout llPaperTypeJy;
    @BindView(R.id.et_paper_apply_username)
    EditText etPaperApplyUsername;
    @BindView(R.id.et_paper_apply_linkname)
    EditText etPaperApplyLinkname;
    @BindView(R.id.et_paper_apply_linkphone)
    EditText etPaperApplyLinkphone;
    @BindView(R.id.et_paper_apply_proname)
    EditText etPaperApplyProname;
    @BindView(R.id.tv_paper_apply_proaddress)
    TextView tvPaperApplyProaddress;
    @BindView(R.id.et_paper_apply_detailaddress)
    EditText etPaperApplyDetailaddress;
    @BindView(R.id.tv_paper_apply_practicetime)
    TextView tvPaperApplyPracticetime;
    @BindView(R.id.tv_paper_apply_business)
    TextView tvPaperApplyBusiness;
    @BindView(R.id.ll_paper_type_device)
    LinearLayout llPaperTypeDevice;
    @BindView(R.id.ll_paper_apply_gas_volume)
    LinearLayout llPaperApplyGasVolume;
    @BindView(R.id.et_paper_apply_gas_volume)
    EditText etPaperApplyGasVolume;
    /**
     * Which button is checked decides what submit sends: the left one sets gasDeviceAble to 1 and
     * sends the device list and reserved gas volume, the right one sets it to 2 and sends an empty
     * list and volume.
     */
    @BindView(R.id.rgp_paper_apply_device)
    RadioGroup rgpPaperApplyDevice;
    @BindView(R.id.rbt_paper_apply_device_l)
    RadioButton rbtPaperApplyDeviceL;
    @BindView(R.id.rbt_paper_apply_device_r)
    RadioButton rbtPaperApplyDeviceR;
    @BindView(R.id.ll_paper_type_device_detail)
    LinearLayout llPaperTypeDeviceDetail;
    @BindView(R.id.ll_paper_apply_device)
    LinearLayout llPaperApplyDevice;
    @BindView(R.id.et_paper_apply_devicename)
    EditText etPaperApplyDevicename;
    @BindView(R.id.et_paper_apply_devicetime)
    EditText etPaperApplyDevicetime;
    @BindView(R.id.et_paper_apply_devicenum)
    EditText etPaperApplyDevicenum;
    @BindView(R.id.btn_paper_apply_adddevice)
    Button btnPaperApplyAdddevice;
    @BindView(R.id.gv_paper_apply_device)
    NestGridView gvPaperApplyDevice;
    @BindView(R.id.ll_paper_apply_proname)
    LinearLayout llPaperApplyProname;
    @BindView(R.id.tv_paper_apply_delivery)
    TextView tvPaperApplyDelivery;
    @BindView(R.id.tv_paper_apply_handtime)
    TextView tvPaperApplyHandtime;
    @BindView(R.id.ll_paper_type_house)
    LinearLayout llPaperTypeHouse;
    @BindView(R.id.et_paper_apply_numhouse)
    EditText etPaperApplyNumhouse;
    @BindView(R.id.et_paper_apply_highnum)
    EditText etPaperApplyHighnum;
    @BindView(R.id.et_paper_apply_villanum)
    EditText etPaperApplyVillanum;
    @BindView(R.id.ll_paper_apply_photo)
    LinearLayout llPaperApplyPhoto;
    @BindView(R.id.btn_common_submit)
    Button btnCommonSubmit;
    @BindView(R.id.tv_paper_device_num)
    TextView tvPaperDeviceNum;
    @BindView(R.id.tv_paper_device_amount)
    TextView tvPaperDeviceAmount;
    @BindView(R.id.stv_paper_type)
    SuperTextView stvPaperType;
    @BindView(R.id.ll_paper_device_statistis)
    LinearLayout llPaperDeviceStatistis;
    @BindView(R.id.tv_gover_zjlx)
    TextView tv_gover_zjlx;
    @BindView(R.id.et_gover_number)
    EditText et_gover_number;
    @BindView(R.id.et_government)
    EditText et_government;
    //企业性质
    @BindView(com.calderio.mixcode.R.id.tv_gover_qyxz)
    TextView tv_gover_qyxz;

    @BindView(R.id.ll_paper_gover)
    LinearLayout ll_paper_gover;

    /**
     * Hidden until getPara's resource lookup returns at least one entry.
     */
    @BindView(R.id.zwbhLayout)
    LinearLayout zwbhLayout;

    /**
     * Dictionary lists filled by getReportBaseData; each starts empty so the matching picker shows
     * a warning instead of opening before data arrives.
     */
    List<ReportBaseData.ValListBean> busy_types = new ArrayList<>();
    List<ReportBaseData.ValListBean> busy_formats = new ArrayList<>();
    List<ReportBaseData.ValListBean> hand_over_cons = new ArrayList<>();
    List<ReportBaseData.ValListBean> project_areas = new ArrayList<>();
    List<ReportBaseData.ValListBean> gas_types = new ArrayList<>();
    List<ReportBaseData.ValListBean> gas_gover_zjlx = new ArrayList<>();
    /**
     * Replaced by reqQyxz's result, so it stays empty unless getPara has found the resource.
     */
    List<QyxzBean> gas_gover_qyxz = new ArrayList<>();

    /**
     * After the report detail loads, this points at the report's own device list, so adding or
     * removing a device here also changes reqVo's list.
     */
    List<PaperPackReqVo.DeviceListBean> deviceListBeans = new ArrayList<>();
    /**
     * Links each photo section's adapter to its data type; submit walks it to check required
     * sections and to collect image URLs.
     */
    ArrayList<Pair<GridImageAdapter, ReportBusyData.TypeDataListBean>> pairs = new ArrayList<>();
    //燃气商展示

    private boolean showZw = false;

    PaperPackDeviceAdapter deviceAdapter;
    /**
     * The section adapter whose add button was tapped last; onUpdateFileSuccess appends uploaded
     * files to this one.
     */
    GridImageAdapter gridImageAdapter;

    /**
     * Read from the intent and matched against each business type's id in getReportBusyData.
     */
    private int busyTypeId;

    ReportBusyData reportBusyData;

    /**
     * Null until getReportgasDetail succeeds; onViewClicked refuses every action while it is null.
     */
    PaperPackReqVo reqVo;

    @Override
    public void initView() {
        // The submit button text is changed only after the base setup, and the adapter is bound to
        // the shared device list.
        super.initView();
        btnCommonSubmit.setText("确认保存");
        deviceAdapter = new PaperPackDeviceAdapter(this, R.layout.item_paper_device, deviceListBeans);
        gvPaperApplyDevice.setAdapter(deviceAdapter);


    }

    @Override
    protected PaperPackPresenter createPresenter() {
        return new PaperPackPresenter(this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Joins the compressed paths of all picked images with commas, removes the trailing comma
        // and uploads them as one request with type 0; for example, two images give "a.jpg,b.jpg".
        // When no image came back the builder is empty and nothing is uploaded.
        runOnUiThread(() -> {
            StringBuilder stringBuilder = new StringBuilder();
            for (TImage image : result.getImages()) {
                stringBuilder.append(image.getCompressPath()).append(",");
            }
            if (!TextUtils.isEmpty(stringBuilder)) {
                mPresenter.uploadImg(stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString(), 0);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // -1 is the fallback when an extra is missing; the report id is passed on to the detail
        // request unchanged.
        int id = getIntent().getIntExtra("reportId", -1);
        busyTypeId = getIntent().getIntExtra("busyTypeId", -1);
        mPresenter.reportBaseData();
        mPresenter.reportgasDetail(id);
        getPara();
    }

    /**
     * Looks up a resource by a fixed code. A non-empty result turns on showZw, loads the
     * enterprise-type list and shows zwbhLayout; an error or empty result leaves all three as they
     * are.
     */
    private void getPara() {
        ResourceDomain resourceDomain = new ResourceDomain();
        resourceDomain.setResCode("FUNC_report-gas");
        resourceDomain.setHasFromDomain(false);
        RetrofitManager.getApiService().getResource(resourceDomain)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<List<ResourceModel>>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    }

                    @Override
                    public void onResult(BaseModel<List<ResourceModel>> objectBaseModel) {
                        if (objectBaseModel.getObj() != null && objectBaseModel.getObj().size() > 0) {
                            showZw = true;
                            reqQyxz();
                            zwbhLayout.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /**
     * Fetches the enterprise-type options used by the tv_gover_qyxz picker; on error the list
     * stays empty.
     */
    private void reqQyxz() {
        RetrofitManager.getInstance().create(ApiService.class).reportQYXZ()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<List<QyxzBean>>>() {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResult(BaseModel<List<QyxzBean>> listBaseModel) {
                        if (listBaseModel.getObj() != null) {
                            gas_gover_qyxz = listBaseModel.getObj();
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        super.initListener();
        rgpPaperApplyDevice.setOnCheckedChangeListener(this);

        // Tapping a device removes it by position and recomputes the totals.
        deviceAdapter.setOnItemClickListener(position -> {
            deviceListBeans.remove(position);
            deviceAdapter.notifyDataSetChanged();
            setDeviceNum();
        });

        UIUtils.setPoint(etPaperApplyDevicetime, 2);
        // Editing the gas volume field recomputes the totals, since setDeviceNum adds that field's
        // value to the device sum.
        UIUtils.setPoint(etPaperApplyGasVolume, 2, sequence -> setDeviceNum());

    }

    /**
     * 计算设备信息 总用气量
     **/
    private void setDeviceNum() {
        // total adds each device's reserved gas volume read as an int; volume adds reserved gas
        // volume times hourly use as doubles, plus the gas volume field. Example: devices ("2",
        // "1.5") and ("3", "0.5") plus a field value of 10 give 5台 and 2×1.5 + 3×0.5 + 10 = 14.5
        // m³/h.
        int total = 0;
        float volume = 0;
        for (PaperPackReqVo.DeviceListBean deviceListBean : deviceListBeans) {
            total += TransUtils.string2Int(deviceListBean.getReservedGasvol());
            volume += TransUtils.string2double(deviceListBean.getReservedGasvol()) * TransUtils.string2double(deviceListBean.getHourUseup());
        }
        // A non-empty field must hold text that Float.parseFloat accepts, otherwise it throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(etPaperApplyGasVolume.getText())) {
            volume += Float.parseFloat(etPaperApplyGasVolume.getText().toString());
        }
        tvPaperDeviceNum.setText(total + "台");
        tvPaperDeviceAmount.setText(TransUtils.formatDouble(volume) + "m³/h");
    }

    @Override
    public void getReportBaseData(List<ReportBaseData> baseDataList) {
        // Each dictionary is routed by its type tag; tags not listed here are ignored, and a
        // repeated tag keeps the last list.
        for (ReportBaseData reportBaseData : baseDataList) {
            String tag = reportBaseData.getType().getDicTypeTag();
            if (tag.equals("busy_type")) {
                busy_types = reportBaseData.getValList();
            } else if (tag.equals("busy_format")) {
                busy_formats = reportBaseData.getValList();
            } else if (tag.equals("hand_over_con")) {
                hand_over_cons = reportBaseData.getValList();
            } else if (tag.equals("project_area")) {
                project_areas = reportBaseData.getValList();
            } else if (tag.equals("gas_type")) {
                gas_types = reportBaseData.getValList();
            } else if (tag.equals("report_company_ids_type")) {
                gas_gover_zjlx = reportBaseData.getValList();
            }
        }
    }

    @Override
    public void getReportBusyData(List<ReportBusyData> busyDataList) {
        // The loop variable hides the field, so the match is stored through this.; if several
        // entries match, the last one wins, and if none match the field keeps its earlier value.
        for (ReportBusyData reportBusyData : busyDataList) {
            if (busyTypeId == reportBusyData.getVal().getId()) {
                this.reportBusyData = reportBusyData;
            }
        }
        // Needs reqVo from getReportgasDetail. Sections the report already has are kept, and every
        // business-type section whose dataId is not yet present is appended, so existing uploads
        // stay and missing material types gain empty sections.
        List<Integer> integers = new ArrayList<>();
        for (ReportBusyData.TypeDataListBean typeDataListBean : reqVo.getDataDetailList()) {
            integers.add(typeDataListBean.getDataId());
        }
        for (ReportBusyData.TypeDataListBean typeDataListBean : reportBusyData.getTypeDataList()) {
            if (!integers.contains(typeDataListBean.getDataId())) {
                reqVo.getDataDetailList().add(typeDataListBean);
            }
        }
        // Rebuilds all photo sections from the merged list.
        setPhotoView(reqVo.getDataDetailList());

    }

    @Override
    public void getMyReportGas(List<PaperPackReqVo> paperList) {
    }

    @Override
    public void getReportgasDetail(PaperPackReqVo reqVo) {
        // On an empty result reqVo stays null, which blocks every click in onViewClicked.
        if (ObjectUtils.isEmpty(reqVo)) {
            ToastBuilder.showShortWarning("获取信息失败");
            return;
        }
        this.reqVo = reqVo;
        // Copies the report's id into reportId so the resubmission refers to the same report.
        reqVo.setReportId(reqVo.getId());
        // Visibility follows the loaded report's business type, not the busyTypeId extra.
        setShowMode(reqVo.getBusyTypeId());
        //设置数据回显
        stvPaperType.setRightString(reqVo.getBusyTypeName());
        tvPaperApplyProaddress.setText(reqVo.getProjectAreaName());
        tvPaperApplyBusiness.setText(reqVo.getBusyFormatName());
        tvPaperApplyDelivery.setText(reqVo.getHandOverConName());
        et_government.setText(reqVo.getBuildProjectNo());
        tv_gover_zjlx.setText(reqVo.getCreditCodeTypeName());
        et_gover_number.setText(reqVo.getCreditCode());
        tv_gover_qyxz.setText(reqVo.getUnitTypeName());

        etPaperApplyUsername.setText(reqVo.getClientName());
        etPaperApplyLinkname.setText(reqVo.getContactName());
        etPaperApplyLinkphone.setText(reqVo.getContactPhone());
        etPaperApplyProname.setText(reqVo.getProjectName());
        etPaperApplyDetailaddress.setText(reqVo.getProjectAddr());
        tvPaperApplyPracticetime.setText(reqVo.getOpenTime());
        tvPaperApplyHandtime.setText(reqVo.getHandOverTime());
        etPaperApplyGasVolume.setText(reqVo.getReservedGasvol());
        // Concatenating with "" turns the int counts into text, so a count of 0 shows as "0".
        etPaperApplyNumhouse.setText(reqVo.getLayerHouses() + "");
        etPaperApplyHighnum.setText(reqVo.getHighlayerHouses() + "");
        etPaperApplyVillanum.setText(reqVo.getVillaHouses() + "");
        // Checking a radio button fires onCheckedChanged, which shows the device detail only for
        // gasDeviceAble 1; any other value selects the right button.
        if (reqVo.getGasDeviceAble() == 1) {
            rbtPaperApplyDeviceL.setChecked(true);
        } else {
            rbtPaperApplyDeviceR.setChecked(true);
        }
        // Takes the report's device list instead of the empty one created with the field, then
        // gives it to the adapter and recomputes the totals.
        deviceListBeans = reqVo.getDeviceList();
        deviceAdapter.setDeviceListBeans(deviceListBeans);
        setDeviceNum();
        setPhotoView(reqVo.getDataDetailList());
    }

    /**
     * 根据类型决定View显示隐藏
     **/
    private void setShowMode(int typeId) {
        // Type 1 shows the business and government blocks, types 1 and 2 show the device block,
        // type 3 shows the house counts, type 2 hides the project name and gas volume. For
        // example, type 2 shows only the device block and hides the rest of these. Any other type
        // shows just the project name and gas volume.
        llPaperTypeJy.setVisibility(typeId == 1 ? View.VISIBLE : View.GONE);
        ll_paper_gover.setVisibility(typeId == 1 ? View.VISIBLE : View.GONE);
        llPaperTypeDevice.setVisibility((typeId == 1 || typeId == 2) ? View.VISIBLE : View.GONE);
        llPaperTypeHouse.setVisibility(typeId == 3 ? View.VISIBLE : View.GONE);
        llPaperApplyProname.setVisibility(typeId == 2 ? View.GONE : View.VISIBLE);
        llPaperApplyGasVolume.setVisibility(typeId != 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * 根据数据添加控件
     **/
    private void setPhotoView(List<ReportBusyData.TypeDataListBean> typeDataListBeans) {
        // Clears old views and pairs first, so calling this again replaces the sections instead of
        // adding to them.
        llPaperApplyPhoto.removeAllViews();
        pairs.clear();
        for (ReportBusyData.TypeDataListBean typeDataListBean : typeDataListBeans) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_paper_image, null);
            NestRecyclerView recyclerView = view.findViewById(R.id.rv_item_image);
            TextView explain = view.findViewById(R.id.tv_item_explain);
            TextView tvItemTitle = view.findViewById(R.id.tv_item_title);

            ArrayList<Object> photoList = new ArrayList<>();
            // Only items with a non-empty URL become photos, so a section whose items have no URLs
            // starts empty.
            for (ReportBusyData.DataItemListBean dataItemListBean : typeDataListBean.getDataItemList()) {
                if (!TextUtils.isEmpty(dataItemListBean.getDataUrl()))
                    photoList.add(dataItemListBean.getDataUrl());
            }
            GridImageAdapter imageAdapter = new GridImageAdapter(PaperPackSupplyActivity.this, recyclerView, photoList);
            //只有在不可补充的情况下 才只能查看
            if (!typeDataListBean.getDataItemList().isEmpty() && typeDataListBean.getDataItemList().get(0).getState() == 1) {
                imageAdapter.setOnlySee(true);
            }
            tvItemTitle.setVisibility(View.VISIBLE);

            tvItemTitle.setText(typeDataListBean.getDataName());
            // Required sections (fillAble 1) get "(必填)" after their name.
            imageAdapter.setTypeName(typeDataListBean.getFillAble() == 1 ? typeDataListBean.getDataName() + "(必填)" : typeDataListBean.getDataName());
            // Records which section asked for photos, then allows only the free slots; for example
            // a maximum of 9 with 3 photos lets 6 more be picked.
            imageAdapter.setAddListener(() -> {
                gridImageAdapter = imageAdapter;
                showPhotoDialog(imageAdapter.getMaxCount() - imageAdapter.getData().size());
            });
            // Photos are laid out four per row.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(imageAdapter);
            explain.setOnClickListener(view1 -> {
                mPresenter.showExplain(this, typeDataListBean.getFillNote());
            });
            // Stored in the same order as the views, which is the order submit checks them in.
            pairs.add(new Pair<>(imageAdapter, typeDataListBean));
            llPaperApplyPhoto.addView(view);
        }

    }

    @Override
    public void onUpdateFileSuccess(BaseFileModel data, int type) {
        // Appends every returned file path to the section last chosen through its add button and
        // hands the grown list back to that adapter.
        ArrayList<Object> datas = gridImageAdapter.getData();
        for (String datum : data.getData()) {
            datas.add(datum);
        }
        gridImageAdapter.setData(datas);
    }


    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showProgress(String text) {
        showLoading(text);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {
        // Only the loading dialog is closed; no message is shown here.
        dismissLoading();
    }

    @Override
    public void onSuccess() {
        ToastBuilder.showShort("提交成功");
        // Returns RESULT_OK with an empty intent before closing, so the caller can tell the
        // resubmission succeeded.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @OnClick({R.id.tv_paper_apply_business, R.id.tv_paper_apply_delivery, R.id.btn_paper_apply_adddevice,
            R.id.tv_paper_apply_practicetime, R.id.tv_paper_apply_handtime, R.id.tv_paper_apply_proaddress,
            R.id.btn_common_submit, R.id.tv_gover_zjlx, com.calderio.mixcode.R.id.tv_gover_qyxz})
    public void onViewClicked(View view) {
        // Every click needs the loaded report, because the pickers and submit write into reqVo.
        if (reqVo == null) {
            ToastBuilder.showShortWarning("获取信息失败");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_paper_apply_practicetime:
                // Both date pickers write the date as yyyy-MM-dd text; submit copies that text
                // into reqVo unchanged.
                UIUtils.showTimePicker(this, (date, v) -> {
                    tvPaperApplyPracticetime.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                });
                break;
            case R.id.tv_paper_apply_handtime:
                UIUtils.showTimePicker(this, (date, v) -> {
                    tvPaperApplyHandtime.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                });
                break;
            case R.id.tv_paper_apply_proaddress:
                if (project_areas.isEmpty()) {
                    ToastBuilder.showShortWarning("未获取到数据");
                    return;
                }
                List<String> proAddresses = new ArrayList<>();
                for (ReportBaseData.ValListBean project_area : project_areas) {
                    proAddresses.add(project_area.getDicName());
                }
                // options1 indexes the same list the names were built from, so the chosen name and
                // id come from one entry.
                UIUtils.showOptions1Picker(this, proAddresses, (options1, option2, options3, v) -> {
                    tvPaperApplyProaddress.setText(project_areas.get(options1).getDicName());
                    reqVo.setProjectAreaId(project_areas.get(options1).getId());
                });
                break;
            case R.id.tv_paper_apply_business:
                //检查经营

                if (busy_formats.isEmpty()) {
                    ToastBuilder.showShortWarning("未获取到数据");
                    return;
                }
                List<String> business = new ArrayList<>();
                for (ReportBaseData.ValListBean busy_format : busy_formats) {
                    business.add(busy_format.getDicName());
                }
                UIUtils.showOptions1Picker(this, business, (options1, option2, options3, v) -> {
                    tvPaperApplyBusiness.setText(busy_formats.get(options1).getDicName());
                    reqVo.setBusyFormatId(busy_formats.get(options1).getId());
                });
                break;
            case R.id.tv_paper_apply_delivery:
                if (hand_over_cons.isEmpty()) {
                    ToastBuilder.showShortWarning("未获取到数据");
                    return;
                }
                List<String> handOvers = new ArrayList<>();
                for (ReportBaseData.ValListBean hand_over_con : hand_over_cons) {
                    handOvers.add(hand_over_con.getDicName());
                }
                UIUtils.showOptions1Picker(this, handOvers, (options1, option2, options3, v) -> {
                    tvPaperApplyDelivery.setText(hand_over_cons.get(options1).getDicName());
                    reqVo.setHandOverConId(hand_over_cons.get(options1).getId());
                });
                break;
            case R.id.btn_paper_apply_adddevice:
                // Name and time are required; the count may be left empty and is stored as an
                // empty string.
                if (TextUtils.isEmpty(etPaperApplyDevicename.getText()) || TextUtils.isEmpty(etPaperApplyDevicetime.getText())) {
                    ToastBuilder.showShortWarning("请填写设备资料");
                    return;
                }
                deviceListBeans.add(new PaperPackReqVo.DeviceListBean(etPaperApplyDevicename.getText().toString(), etPaperApplyDevicetime.getText().toString(), etPaperApplyDevicenum.getText().toString()));
                deviceAdapter.notifyDataSetChanged();
                setDeviceNum();
                // The inputs are cleared only after the device is added and the totals updated,
                // ready for the next entry.
                etPaperApplyDevicename.setText("");
                etPaperApplyDevicetime.setText("");
                etPaperApplyDevicenum.setText("");
                break;
            case R.id.btn_common_submit:
                //属性赋值
                reqVo.setClientName(etPaperApplyUsername.getText().toString());
                reqVo.setContactName(etPaperApplyLinkname.getText().toString());
                reqVo.setContactPhone(etPaperApplyLinkphone.getText().toString());
                reqVo.setProjectName(etPaperApplyProname.getText().toString());
                reqVo.setProjectAddr(etPaperApplyDetailaddress.getText().toString());
                reqVo.setOpenTime(tvPaperApplyPracticetime.getText().toString());
                reqVo.setHandOverTime(tvPaperApplyHandtime.getText().toString());
                // House counts go through string2Int before being stored.
                reqVo.setLayerHouses(TransUtils.string2Int(etPaperApplyNumhouse.getText().toString()));
                reqVo.setHighlayerHouses(TransUtils.string2Int(etPaperApplyHighnum.getText().toString()));
                reqVo.setVillaHouses(TransUtils.string2Int(etPaperApplyVillanum.getText().toString()));


                // Device data is decided only when the device block is visible, that is for types
                // 1 and 2; otherwise gasDeviceAble is forced to 2 and the loaded device list and
                // volume are left in reqVo.
                if (llPaperTypeDevice.getVisibility() == View.VISIBLE) {
                    reqVo.setGasDeviceAble(rbtPaperApplyDeviceL.isChecked() ? 1 : 2);
                    if (rbtPaperApplyDeviceL.isChecked()) {
                        reqVo.setDeviceList(deviceListBeans);
                        reqVo.setReservedGasvol(etPaperApplyGasVolume.getText().toString());
                    } else {
                        reqVo.setDeviceList(new ArrayList<>());
                        reqVo.setReservedGasvol("");
                    }
                } else {
                    reqVo.setGasDeviceAble(2);
                }

                List<PaperPackReqVo.DataListBean> dataListBeans = new ArrayList<>();

                // Stops at the first required section that has no images and sends nothing;
                // sections that are not required may be empty.
                for (Pair<GridImageAdapter, ReportBusyData.TypeDataListBean> pair : pairs) {
                    if (pair.second.getFillAble() == 1 && pair.first.getData().isEmpty()) {
                        ToastBuilder.showShortWarning("请完善必填项");
                        return;
                    }
                    // Each image becomes its own DataListBean. The state sent with it is taken
                    // from the section's first item, and is 0 for a section without items.
                    for (Object datum : pair.first.getData()) {
                        dataListBeans.add(new PaperPackReqVo.DataListBean(pair.second.getDataId(), (String) datum, pair.second.getReportTypeDataid(), pair.second.getFillAble(), pair.second.getDataItemList().isEmpty() ? 0 : pair.second.getDataItemList().get(0).getState()));
                    }
                }

                reqVo.setDataList(dataListBeans);
                // The presenter gets the whole report and the showZw flag from getPara.
                mPresenter.reportApply(reqVo, showZw);
                break;

            case R.id.tv_gover_zjlx:
                if (gas_gover_zjlx.isEmpty()) {
                    ToastBuilder.showShortWarning("未获取到数据");
                    return;
                }
                List<String> zjlxs = new ArrayList<>();
                for (ReportBaseData.ValListBean zjlx : gas_gover_zjlx) {
                    zjlxs.add(zjlx.getDicName());
                }
                UIUtils.showOptions1Picker(this, zjlxs, (options1, option2, options3, v) -> {
                    tv_gover_zjlx.setText(gas_gover_zjlx.get(options1).getDicName());
                    // The credit-code type id is stored as text.
                    reqVo.setCreditCodeType(gas_gover_zjlx.get(options1).getId() + "");
                });
                break;
            case com.calderio.mixcode.R.id.tv_gover_qyxz:
                if (gas_gover_qyxz.isEmpty()) {
                    ToastBuilder.showShortWarning("未获取到数据");
                    return;
                }
                List<String> qyxzs = new ArrayList<>();
                for (QyxzBean zjlx : gas_gover_qyxz) {
                    qyxzs.add(zjlx.getCustomType());
                }
                UIUtils.showOptions1Picker(this, qyxzs, (options1, option2, option3, v) -> {
                    tv_gover_qyxz.setText(gas_gover_qyxz.get(options1).getCustomType());
                    // Unlike the credit-code type, the enterprise type id is passed to setUnitType
                    // without turning it into text.
                    reqVo.setUnitType(gas_gover_qyxz.get(options1).getId());
                });
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only the left button shows the device details; the hidden inputs keep their contents.
        switch (i) {
            case R.id.rbt_paper_apply_device_l:
                llPaperTypeDeviceDetail.setVisibility(View.VISIBLE);
                break;
            case R.id.rbt_paper_apply_device_r:
                llPaperTypeDeviceDetail.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected String getTitleText() {
        return "补充资料";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_paper_pack_supply;
    }

}
