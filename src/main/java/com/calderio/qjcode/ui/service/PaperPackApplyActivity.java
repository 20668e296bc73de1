/*
 * Collects a gas-use application and submits it through the presenter. On start it asks the server
 * whether a process already exists, which sends the user to the record screen if so. It also
 * checks a resource that can unlock the government-number section and requests dictionary data and
 * per-business-type document definitions. Picking a business type changes which sections show,
 * resets the device list and rebuilds the photo slots. Each slot is a GridImageAdapter paired with
 * its definition in pairs. Pickers write their selected ids into the shared reqVo as soon as a
 * choice is made, and submit fills in the remaining fields from the inputs.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
 * describe：用气申请
 */

public class PaperPackApplyActivity extends BasePhotoActivity<PaperPackPresenter> implements RadioGroup.OnCheckedChangeListener, IPaperPackView {


    @BindView(R.id.btn_common_submit)
    Button btnCommonSubmit;
    @BindView(R.id.tv_paper_apply_type)
    TextView tvPaperApplyType;
    @BindView(R.id.et_paper_apply_username)
    EditText etPaperApplyUsername;
    @BindView(R.id.et_paper_apply_linkname)
    EditText etPaperApplyLinkname;
    @BindView(R.id.et_paper_apply_linkphone)
    EditText etPaperApplyLinkphone;
    @BindView(R.id.ll_paper_type_jy)
    LinearLayout llPaperTypeJy;
    @BindView(R.id.ll_paper_gover)
    LinearLayout ll_paper_gover;
    @BindView(R.id.et_gover_number)
    EditText et_gover_number;

    @BindView(R.id.et_government)
    EditText et_government;
    @BindView(com.calderio.mixcode.R.id.tv_gover_qyxz)
    TextView tv_gover_qyxz;
    @BindView(R.id.tv_gover_zjlx)
    TextView tv_gover_zjlx;

    @BindView(R.id.ll_paper_apply_proname)
    LinearLayout llPaperApplyProname;
    @BindView(R.id.et_paper_apply_proname)
    EditText etPaperApplyProname;
    @BindView(R.id.tv_paper_apply_proaddress)
    TextView tvPaperApplyProaddress;
    @BindView(R.id.et_paper_apply_detailaddress)
    EditText etPaperApplyDetailaddress;
    @BindView(R.id.tv_paper_apply_practicetime)
    TextView tvPaperApplyPracticeTime;
    @BindView(R.id.tv_paper_apply_handtime)
    TextView tvPaperApplyHandtime;
    @BindView(R.id.tv_paper_apply_delivery)
    TextView tvPaperApplyDelivery;
    @BindView(R.id.tv_paper_apply_business)
    TextView tvPaperApplyBusiness;
    @BindView(R.id.ll_paper_apply_gas_volume)
    LinearLayout llPaperApplyGasVolume;
    @BindView(R.id.et_paper_apply_gas_volume)
    EditText etPaperApplyGasVolume;
    @BindView(R.id.ll_paper_type_house)
    LinearLayout llPaperTypeHouse;
    @BindView(R.id.et_paper_apply_numhouse)
    EditText etPaperApplyNumhouse;
    @BindView(R.id.et_paper_apply_highnum)
    EditText etPaperApplyHighnum;
    @BindView(R.id.et_paper_apply_villanum)
    EditText etPaperApplyVillanum;
    @BindView(R.id.ll_paper_apply_device)
    LinearLayout llPaperApplyDevice;
    @BindView(R.id.ll_paper_type_device)
    LinearLayout llPaperTypeDevice;
    @BindView(R.id.rbt_paper_apply_device_l)
    RadioButton rbtPaperApplyDeviceL;
    @BindView(R.id.rbt_paper_apply_device_r)
    RadioButton rbtPaperApplyDeviceR;
    @BindView(R.id.rgp_paper_apply_device)
    RadioGroup rgpPaperApplyDevice;
    @BindView(R.id.ll_paper_type_device_detail)
    LinearLayout llPaperTypeDeviceDetail;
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
    @BindView(R.id.tv_transfer_notice)
    TextView tvTransferNotice;
    @BindView(R.id.cbox_transfer_agree)
    CheckBox cboxTransferAgree;
    @BindView(R.id.ll_paper_device_statistis)
    LinearLayout llPaperDeviceStatistis;
    @BindView(R.id.tv_paper_device_num)
    TextView tvPaperDeviceNum;
    @BindView(R.id.tv_paper_device_amount)
    TextView tvPaperDeviceAmount;
    @BindView(R.id.ll_paper_apply_photo)
    LinearLayout llPaperApplyPhoto;
    @BindView(R.id.zwbhLayout)
    LinearLayout zwbhLayout;

    /**
     * Wraps the same deviceListBeans instance, so every add, remove or clear on that list must be
     * followed by notifyDataSetChanged for the grid to match. initListener registers a click
     * listener on it, so it must be created before initListener runs.
     */
    PaperPackDeviceAdapter deviceAdapter;

    /**
     * Device rows edited by the add button, by tapping a row to remove it, and by setShowMode.
     * They are sent as the device list only when the left radio button is checked at submit time.
     */
    List<PaperPackReqVo.DeviceListBean> deviceListBeans = new ArrayList<>();

    /**
     * A single request object reused across the whole screen. Ids chosen in pickers stay in it
     * until another choice overwrites them, so a value picked under an earlier business type is
     * still sent after the type changes.
     */
    PaperPackReqVo reqVo = new PaperPackReqVo();

    /**
     * Dictionary lists that getReportBaseData replaces by tag. They start empty, so each picker
     * shows the "no data" warning until its list has arrived.
     */
    List<ReportBaseData.ValListBean> busy_types = new ArrayList<>();
    List<ReportBaseData.ValListBean> busy_formats = new ArrayList<>();
    List<ReportBaseData.ValListBean> hand_over_cons = new ArrayList<>();
    List<ReportBaseData.ValListBean> project_areas = new ArrayList<>();
    List<ReportBaseData.ValListBean> gas_types = new ArrayList<>();
    List<ReportBaseData.ValListBean> gas_gover_zjlx = new ArrayList<>();
    /**
     * Filled only by reqQyxz, which runs only after getPara finds the resource, so this picker
     * stays empty otherwise.
     */
    List<QyxzBean> gas_gover_qyxz = new ArrayList<>();
    /**
     * Replaced by getReportBusyData. showTypePicker searches it when a type is chosen, so a type
     * picked before it arrives gets no photo slots.
     */
    List<ReportBusyData> reportBusyDataList = new ArrayList<>();
    ReportBusyData reportBusyData;

    /**
     * Passed as the flag argument of uploadImg for each batch of taken photos.
     */
    int mark;

    /**
     * The photo slot whose add button was tapped last. onUpdateFileSuccess appends uploaded paths
     * to this adapter, so results go to whichever slot opened the photo dialog.
     */
    GridImageAdapter gridImageAdapter;

    /**
     * One entry per photo slot, in the order of the chosen type's definition list. Submit walks it
     * to check required slots and to build the data list.
     */
    ArrayList<Pair<GridImageAdapter, ReportBusyData.TypeDataListBean>> pairs = new ArrayList<>();

    /**
     * Sets the toolbar's right title that opens the records screen, then binds the device grid to
     * deviceListBeans.
     */
    @Override
    public void initView() {
        super.initView();
        titleToolbar.setRightTitleText("申请记录");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this, R.color.text_theme_orange));

        deviceAdapter = new PaperPackDeviceAdapter(this, R.layout.item_paper_device, deviceListBeans);
        gvPaperApplyDevice.setAdapter(deviceAdapter);
    }

    @Override
    protected PaperPackPresenter createPresenter() {
        return new PaperPackPresenter(this);
    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "用气申请");
    }

    /**
     * Joins the compressed paths of all taken images with commas and sends them in one upload
     * call. For two images "a.jpg" and "b.jpg", the builder holds "a.jpg,b.jpg," and deleting the
     * last character gives "a.jpg,b.jpg". With no images the builder stays empty, so no upload is
     * made.
     */
    @Override
    public void takeSuccess(TResult result) {
        runOnUiThread(() -> {
            StringBuilder sb = new StringBuilder();
            for (TImage image : result.getImages()) {
                sb.append(image.getCompressPath()).append(",");
            }
            if (!TextUtils.isEmpty(sb))
                mPresenter.uploadImg(sb.deleteCharAt(sb.length() - 1).toString(), mark);
        });
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_paper_pack_apply;
    }

    /**
     * Starts four independent requests whose replies can arrive in any order. The type picker
     * opens only when the busy_type dictionary arrives, and it reads whatever busy data and showZw
     * value are present at that moment.
     */
    @Override
    public void initData() {
        super.initData();
        hasProcess();
        getPara();
        mPresenter.reportBaseData();
        mPresenter.reportBusyData();
    }

    /**
     * When the server returns true, this screen is replaced by the records screen and the form is
     * never shown. The cast expects the payload to be a Boolean. Errors are only printed, and the
     * form stays open.
     */
    private void hasProcess() {
        RetrofitManager.getInstance().create(ApiService.class)
                .repHasProcess()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel>() {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResult(BaseModel o) {
                        // A null payload is treated like false, so the user stays on the form.
                        if (o.getObj() != null && (boolean) o.getObj()) {
                            startActivity(new Intent(PaperPackApplyActivity.this, PaperPackApplyRecordActivity.class));
                            finish();
                        }
                    }
                });
    }

    /**
     * Loads the choices for the government section's type picker. The list is replaced only when
     * the payload is non-null, so a null payload leaves the earlier empty list in place.
     */
    private void reqQyxz() {
        RetrofitManager.getInstance().create(ApiService.class)
                .reportQYXZ()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<List<QyxzBean>>>() {


                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResult(BaseModel<List<QyxzBean>> o) {
                        if (o.getObj() != null) {
                            gas_gover_qyxz = o.getObj();
                        }
                    }
                });
    }

    /**
     * Becomes true once the resource lookup returns at least one entry. setShowMode reads it only
     * when a type is picked, and submit passes it to reportApply.
     */
    private boolean showZw = false;

    /**
     * Asks for the "FUNC_report-gas" resource. A non-empty reply enables the government section,
     * loads its picker data and shows the zwbhLayout row. Errors are ignored, which leaves the
     * section off.
     */
    private void getPara() {
        ResourceDomain domain = new ResourceDomain();
        domain.setResCode("FUNC_report-gas");
        domain.setHasFromDomain(false);

        RetrofitManager.getApiService().getResource(domain)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseModel<List<ResourceModel>>>() {
                    @Override
                    public void onResult(BaseModel<List<ResourceModel>> models) {
                        if (models.getObj() != null && models.getObj().size() > 0) {
                            showZw = true;
                            reqQyxz();
                            zwbhLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    /**
     * Tapping a device row removes it at once and recalculates the totals. The gas-volume field
     * triggers the same recalculation on text change, so the shown total always includes it.
     */
    @Override
    public void initListener() {
        super.initListener();
        titleToolbar.setRightTitleClickListener(view -> startActivity(new Intent(PaperPackApplyActivity.this, PaperPackApplyRecordActivity.class)));

        rgpPaperApplyDevice.setOnCheckedChangeListener(this);

        deviceAdapter.setOnItemClickListener(position -> {
            deviceListBeans.remove(position);
            deviceAdapter.notifyDataSetChanged();
            setDeviceNum();
        });

        UIUtils.setPoint(etPaperApplyDevicetime, 2);
        UIUtils.setPoint(etPaperApplyGasVolume, 2, text -> setDeviceNum());
    }

    /**
     * The count sums getReservedGasvol as integers. The total sums getReservedGasvol times
     * getHourUseup for each row, then adds the gas-volume field. Example: rows (2, 1.5) and (1, 1)
     * with a field value of 3 give a count of 3 and a total of 3 + 1 + 3 = 7.
     */
    private void setDeviceNum() {
        int s = 0;
        float total = 0;
        for (PaperPackReqVo.DeviceListBean bean : deviceListBeans) {
            s += TransUtils.string2Int(bean.getReservedGasvol());
            total += TransUtils.string2double(bean.getReservedGasvol()) * TransUtils.string2double(bean.getHourUseup());
        }
        // An empty field adds nothing. Otherwise its text is parsed as a float and added to the
        // total.
        if (!TextUtils.isEmpty(etPaperApplyGasVolume.getText())) {
            total += Float.parseFloat(etPaperApplyGasVolume.getText().toString());
        }
        tvPaperDeviceNum.setText(s + "台");
        tvPaperDeviceAmount.setText(TransUtils.formatDouble(total) + "m³/h");
    }

    /**
     * The left button shows the device-detail entry area and the right one hides it. Submit reads
     * the left button's checked state again to decide what to send.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {

            case R.id.rbt_paper_apply_device_l:
                llPaperTypeDeviceDetail.setVisibility(View.VISIBLE);
                break;
            case R.id.rbt_paper_apply_device_r:
                llPaperTypeDeviceDetail.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }


    /**
     * Dispatches every tap target on the form. Each list picker builds its labels in the same
     * order as its source list, so options1 indexes directly back into that list to fetch the
     * matching id.
     */
    @OnClick({R.id.btn_common_submit, R.id.tv_paper_apply_type, R.id.tv_paper_apply_proaddress, R.id.tv_paper_apply_practicetime,
            R.id.tv_paper_apply_handtime, R.id.tv_paper_apply_delivery, R.id.tv_paper_apply_business, R.id.btn_paper_apply_adddevice,
            com.calderio.mixcode.R.id.tv_gover_qyxz, R.id.tv_gover_zjlx, 2131363337})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_paper_apply_type:
                showTypePicker(false);
                break;
            case R.id.tv_paper_apply_proaddress:
                // An empty list means the dictionary has not arrived, so a warning is shown
                // instead of an empty picker.
                if (project_areas.isEmpty()) {
                    ToastBuilder.showShortWarning("未获取到数据");
                } else {
                    List<String> list = new ArrayList<>();
                    for (ReportBaseData.ValListBean bean : project_areas) {
                        list.add(bean.getDicName());
                    }
                    UIUtils.showOptions1Picker(this, list, (options1, option2, options3, v) -> {
                        tvPaperApplyProaddress.setText(project_areas.get(options1).getDicName());
                        reqVo.setProjectAreaId(project_areas.get(options1).getId());
                    });
                }

                break;

            case R.id.tv_paper_apply_practicetime:
                // Both date fields store the picked day as yyyy-MM-dd text, and submit copies that
                // text unchanged.
                UIUtils.showTimePicker(this, (date, v) -> tvPaperApplyPracticeTime.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"))));
                break;
            case R.id.tv_paper_apply_handtime:
                UIUtils.showTimePicker(this, (date, v) -> tvPaperApplyHandtime.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"))));
                break;
            case R.id.tv_paper_apply_delivery:
                if (hand_over_cons.isEmpty()) {
                    ToastBuilder.showShortWarning("未获取到数据");
                } else {
                    List<String> list = new ArrayList<>();
                    for (ReportBaseData.ValListBean bean : hand_over_cons) {
                        list.add(bean.getDicName());
                    }
                    UIUtils.showOptions1Picker(this, list, (options1, option2, options3, v) -> {
                        tvPaperApplyDelivery.setText(hand_over_cons.get(options1).getDicName());
                        reqVo.setHandOverConId(hand_over_cons.get(options1).getId());
                    });
                }

                break;
            case R.id.tv_paper_apply_business:
                if (busy_formats.isEmpty()) {
                    ToastBuilder.showShortWarning("未获取到数据");
                } else {
                    List<String> list = new ArrayList<>();
                    for (ReportBaseData.ValListBean bean : busy_formats) {
                        list.add(bean.getDicName());
                    }
                    UIUtils.showOptions1Picker(this, list, (options1, option2, options3, v) -> {
                        tvPaperApplyBusiness.setText(busy_formats.get(options1).getDicName());
                        reqVo.setBusyFormatId(busy_formats.get(options1).getId());
                    });
                }

                break;

            case com.calderio.mixcode.R.id.tv_gover_qyxz:
                if (gas_gover_qyxz.isEmpty()) {
                    ToastBuilder.showShortWarning("未获取到数据");
                } else {
                    List<String> list = new ArrayList<>();
                    for (QyxzBean bean : gas_gover_qyxz) {
                        list.add(bean.getCustomType());
                    }
                    UIUtils.showOptions1Picker(this, list, (options1, option2, options3, v) -> {
                        tv_gover_qyxz.setText(gas_gover_qyxz.get(options1).getCustomType());
                        reqVo.setUnitType(gas_gover_qyxz.get(options1).getId());
                    });
                }

                break;
            case R.id.tv_gover_zjlx:
                if (gas_gover_zjlx.isEmpty()) {
                    ToastBuilder.showShortWarning("未获取到数据");
                } else {
                    List<String> list = new ArrayList<>();
                    for (ReportBaseData.ValListBean bean : gas_gover_zjlx) {
                        list.add(bean.getDicName());
                    }
                    UIUtils.showOptions1Picker(this, list, (options1, option2, options3, v) -> {
                        tv_gover_zjlx.setText(gas_gover_zjlx.get(options1).getDicName());
                        // The credit code type id is sent as a string, made by concatenating it
                        // with "".
                        reqVo.setCreditCodeType(gas_gover_zjlx.get(options1).getId() + "");
                    });
                }

                break;
            // A device needs its name, time and number filled in. After it is added, the three
            // inputs are cleared for the next entry and the totals are recalculated.
            case R.id.btn_paper_apply_adddevice:
                if (TextUtils.isEmpty(etPaperApplyDevicename.getText())
                        || TextUtils.isEmpty(etPaperApplyDevicetime.getText())
                        || TextUtils.isEmpty(etPaperApplyDevicenum.getText())) {
                    ToastBuilder.showShortWarning("请补全设备资料");
                } else {
                    deviceListBeans.add(new PaperPackReqVo.DeviceListBean(etPaperApplyDevicename.getText().toString(), etPaperApplyDevicetime.getText().toString(), etPaperApplyDevicenum.getText().toString()));
                    deviceAdapter.notifyDataSetChanged();
                    setDeviceNum();
                    etPaperApplyDevicename.setText("");
                    etPaperApplyDevicetime.setText("");
                    etPaperApplyDevicenum.setText("");
                }
                break;
            case R.id.btn_common_submit:
                // Nothing is written to reqVo until the agreement box is checked.
                if (!cboxTransferAgree.isChecked()) {
                    ToastBuilder.showWarnTip(this, "请阅读协议");
                } else {
                    reqVo.setClientName(etPaperApplyUsername.getText().toString());
                    reqVo.setContactName(etPaperApplyLinkname.getText().toString());
                    reqVo.setContactPhone(etPaperApplyLinkphone.getText().toString());
                    reqVo.setProjectName(etPaperApplyProname.getText().toString());
                    reqVo.setProjectAddr(etPaperApplyDetailaddress.getText().toString());
                    reqVo.setOpenTime(tvPaperApplyPracticeTime.getText().toString());
                    reqVo.setHandOverTime(tvPaperApplyHandtime.getText().toString());
                    reqVo.setBuildProjectNo(et_government.getText().toString().trim());
                    reqVo.setCreditCode(et_gover_number.getText().toString().trim());

                    // The three house counts are converted with string2Int, the same conversion
                    // used for device counts.
                    reqVo.setLayerHouses(TransUtils.string2Int(etPaperApplyNumhouse.getText().toString()));

                    reqVo.setHighlayerHouses(TransUtils.string2Int(etPaperApplyHighnum.getText().toString()));

                    reqVo.setVillaHouses(TransUtils.string2Int(etPaperApplyVillanum.getText().toString()));

                    // If the device section is visible, the flag is 1 when the left button is
                    // checked and 2 otherwise. With the left button the device rows and gas volume
                    // are sent; with the right button an empty list and an empty string are sent.
                    // When the section is hidden, only the flag 2 is set, and the device list and
                    // gas volume keep whatever reqVo already held.
                    if (llPaperTypeDevice.getVisibility() == View.VISIBLE) {
                        reqVo.setGasDeviceAble(rbtPaperApplyDeviceL.isChecked() ? 1L : 2L);
                        if (rbtPaperApplyDeviceL.isChecked()) {
                            reqVo.setDeviceList(deviceListBeans);
                            reqVo.setReservedGasvol(etPaperApplyGasVolume.getText().toString());
                        } else {
                            reqVo.setDeviceList(new ArrayList<>());
                            reqVo.setReservedGasvol("");
                        }
                    } else {
                        reqVo.setGasDeviceAble(2L);
                    }

                    // A required slot with no images stops submission with a warning naming it. By
                    // then the text fields have already been copied into reqVo. Each image in a
                    // slot becomes one entry carrying the slot's data id, id and fillAble value.
                    // The cast expects every slot item to be a URL string, which holds for items
                    // seeded from getDataUrl and for uploaded paths.
                    List<PaperPackReqVo.DataListBean> dataListBeans = new ArrayList<>();
                    for (Pair<GridImageAdapter, ReportBusyData.TypeDataListBean> pair : pairs) {
                        if (pair.second.getFillAble() == 1 && pair.first.getData().isEmpty()) {
                            ToastBuilder.showShortWarning("请上传" + pair.second.getDataChnName());
                            return;
                        }
                        for (Object o : pair.first.getData()) {
                            dataListBeans.add(new PaperPackReqVo.DataListBean(pair.second.getDataId(), (String) o, pair.second.getId(), pair.second.getFillAble()));
                        }
                    }
                    reqVo.setDataList(dataListBeans);

                    mPresenter.reportApply(reqVo, showZw);
                }
                break;
            default:
                break;
        }
    }

    /**
     * isEvent makes cancelling the picker close the screen. Both calls here pass false, so
     * cancelling only dismisses it.
     */
    private void showTypePicker(boolean isEvent) {

        if (busy_types.isEmpty()) {
            ToastBuilder.showShortWarning("未获取到数据");
        } else {
            List<String> list = new ArrayList<>();
            for (ReportBaseData.ValListBean bean : busy_types) {
                list.add(bean.getDicName());
            }
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                tvPaperApplyType.setText(busy_types.get(options1).getDicName());
                reqVo.setBusyTypeId(busy_types.get(options1).getId());
                reqVo.setBusyTypeName(busy_types.get(options1).getDicName());
                // The visible sections are set before the photo slots are rebuilt. That order
                // matters because setShowMode also resets the device list.
                setShowMode(busy_types.get(options1).getId(), busy_types.get(options1).getDicName());
                // Picks the busy-data entry whose val id matches the chosen type; if several
                // match, the last one wins. Photo slots are cleared when no entry matches.
                reportBusyData = null;
                for (ReportBusyData data : reportBusyDataList) {
                    if (busy_types.get(options1).getId() == (data.getVal().getId())) {
                        reportBusyData = data;
                    }
                }
                if (ObjectUtils.isNotEmpty(reportBusyData))
                    setPhotoView(reportBusyData.getTypeDataList());
                else
                    setPhotoView(new ArrayList<>());
            })
                    .setCancelColor(ContextCompat.getColor(this, R.color.text_theme_orange))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.text_theme_orange))
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.text_theme_orange))
                    .setTitleText("业务类型")
                    .setOnCancelClickListener(view -> {
                        if (isEvent) {
                            finish();
                        }
                    })
                    .build();
            pvOptions.setPicker(list);
            pvOptions.show();
        }


    }

    /**
     * Chooses sections by the type name's prefix. "非居" shows the operation section and the device
     * section, and the government section too only when showZw is true. "零星" shows the device
     * section and hides the project-name and gas-volume rows. "集体" shows the house-count inputs.
     */
    private void setShowMode(int id, String dicName) {
        llPaperTypeJy.setVisibility(dicName.startsWith("非居") ? View.VISIBLE : View.GONE);
        ll_paper_gover.setVisibility(dicName.startsWith("非居") && showZw ? View.VISIBLE : View.GONE);
        llPaperTypeDevice.setVisibility(dicName.startsWith("非居") || dicName.startsWith("零星") ? View.VISIBLE : View.GONE);
        llPaperTypeHouse.setVisibility(dicName.startsWith("集体") ? View.VISIBLE : View.GONE);
        llPaperApplyProname.setVisibility(dicName.startsWith("零星") ? View.GONE : View.VISIBLE);
        llPaperApplyGasVolume.setVisibility(dicName.startsWith("零星") ? View.GONE : View.VISIBLE);
        // Every type change clears the devices. A "零星" type is then given two default rows, and
        // its gas-volume field is emptied so the totals count only those rows.
        deviceListBeans.clear();
        if (dicName.startsWith("零星")) {
            deviceListBeans.add(new PaperPackReqVo.DeviceListBean("家用灶", "1", "1"));
            deviceListBeans.add(new PaperPackReqVo.DeviceListBean("热水器", "1.5", "1"));
            etPaperApplyGasVolume.setText("");
        }
        deviceAdapter.notifyDataSetChanged();
        setDeviceNum();
    }

    /**
     * Removes the previous slots and pairs first, so a type change never leaves stale slots behind
     * that submit would check. Each slot starts with the URLs already listed in its definition.
     */
    private void setPhotoView(List<ReportBusyData.TypeDataListBean> typeDataList) {
        llPaperApplyPhoto.removeAllViews();
        pairs.clear();
        for (ReportBusyData.TypeDataListBean bean : typeDataList) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_paper_image, null);
            NestRecyclerView rv_item_image = view.findViewById(R.id.rv_item_image);
            TextView tv_item_explain = view.findViewById(R.id.tv_item_explain);

            ArrayList<Object> list = new ArrayList<>();
            for (ReportBusyData.DataItemListBean itemListBean : bean.getDataItemList()) {
                list.add(itemListBean.getDataUrl());
            }
            GridImageAdapter adapter = new GridImageAdapter(this, rv_item_image, list);
            // Required slots, where fillAble is 1, get "(必填)" added to their label. The same rule
            // is what submit enforces.
            adapter.setTypeName(bean.getFillAble() == 1 ? bean.getDataChnName() + "(必填)" : bean.getDataChnName());
            adapter.setAddListener(() -> {
                gridImageAdapter = adapter;
                // The dialog is limited to the slot's remaining capacity. For example, a maximum
                // of 9 with 3 images held allows 6 more.
                showPhotoDialog(adapter.getMaxCount() - adapter.getData().size());
            });

            // Images are laid out four per row in a vertical grid.
            rv_item_image.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
            rv_item_image.setAdapter(adapter);

            tv_item_explain.setOnClickListener(v -> {
                mPresenter.showExplain(this, bean.getFillNote());
            });
            pairs.add(new Pair<>(adapter, bean));
            llPaperApplyPhoto.addView(view);
        }
    }

    /**
     * Appends the returned paths to the slot recorded by the last add tap. The flag argument is
     * not read.
     */
    @Override
    public void onUpdateFileSuccess(BaseFileModel fileModel, int flag) {
        ArrayList<Object> data = gridImageAdapter.getData();
        for (String s : fileModel.getData()) {
            data.add(s);
        }
        gridImageAdapter.setData(data);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showProgress(String str) {
        showLoading(str);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    /**
     * A successful submit shows a toast, opens the records screen and closes the form.
     */
    @Override
    public void onSuccess() {
        ToastBuilder.showShort("申请成功");
        startActivity(new Intent(this, PaperPackApplyRecordActivity.class));
        finish();
    }

    @Override
    public void onError(Exception e) {

    }

    /**
     * Routes each dictionary to its list by tag. An entry with a null type or tag ends processing,
     * so later dictionaries in the same reply are not stored. The busy_type dictionary opens the
     * type picker at once.
     */
    @Override
    public void getReportBaseData(List<ReportBaseData> baseData) {
        for (ReportBaseData data : baseData) {
            if (data != null && data.getType() != null && data.getType().getDicTypeTag() != null) {
                String dicTypeTag = data.getType().getDicTypeTag();
                if (dicTypeTag.equals("busy_type")) {
                    busy_types = data.getValList();
                    showTypePicker(false);
                } else if (dicTypeTag.equals("busy_format")) {
                    busy_formats = data.getValList();
                } else if (dicTypeTag.equals("hand_over_con")) {
                    hand_over_cons = data.getValList();
                } else if (dicTypeTag.equals("project_area")) {
                    project_areas = data.getValList();
                } else if (dicTypeTag.equals("gas_type")) {
                    gas_types = data.getValList();
                } else if (dicTypeTag.equals("report_company_ids_type")) {
                    gas_gover_zjlx = data.getValList();
                }
            } else {
                return;
            }
        }
    }

    /**
     * Stored for showTypePicker to search on the next type choice. Slots already built are not
     * rebuilt when this arrives.
     */
    @Override
    public void getReportBusyData(List<ReportBusyData> model) {
        reportBusyDataList = model;
    }

    /**
     * A non-empty list opens the records screen, but this screen stays open behind it.
     */
    @Override
    public void getMyReportGas(List<PaperPackReqVo> model) {
        if (model != null && !model.isEmpty()) {
            startActivity(new Intent(this, PaperPackApplyRecordActivity.class));
        }
    }

    @Override
    public void getReportgasDetail(PaperPackReqVo result) {

    }
}
