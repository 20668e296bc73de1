/*
 * Read-only detail page for a transfer or rename record passed in the launching Intent as the
 * Parcelable extra "data". initData reads the record and, only when it is present, fills the text
 * rows, the owner list adapter and two Glide image loads. It shows the meter section only when
 * infoType is "1". Image taps reopen the same converted urls in a single-image viewer and do
 * nothing when no record arrived. createPresenter returns null, so no presenter is used.
 */
package com.calderio.qjcode.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.PropertyDetailAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.custom.NestListView;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.ui.model.TransferRenameStatus;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;

public class TransferRenameDetailActivity extends BaseActivity {


    @BindView(R.id.img_detail_meter)
    ImageView imgDetailMeter;
    @BindView(R.id.img_detail_certificate)
    ImageView imgDetailCertificate;
    @BindView(R.id.lv_detail_proprety)
    NestListView lvDetailProprety;
    @BindView(R.id.stv_detail_gascard)
    SuperTextView stvDetailGascard;
    @BindView(R.id.stv_detail_type)
    SuperTextView stvDetailType;
    @BindView(R.id.stv_detail_name)
    SuperTextView stvDetailName;
    @BindView(R.id.stv_detail_address)
    SuperTextView stvDetailAddress;
    @BindView(R.id.stv_detail_thisread)
    SuperTextView stvDetailThisread;
    @BindView(R.id.ll_detail_meter)
    LinearLayout llDetailMeter;

    PropertyDetailAdapter detailAdapter;
    /**
     * Set once in initData; the click handler checks it because it stays null when the extra is
     * missing.
     */
    private TransferRenameStatus data;


    @Override
    protected String getTitleText() {
        return "历史记录";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_transfer_rename_detail;
    }


    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initData() {
        super.initData();
        data = getIntent().getParcelableExtra("data");

        if (ObjectUtils.isNotEmpty(data)) {
            // An infoType of "1" shows the meter block and is labelled as a transfer; any other
            // value hides the block and is labelled as a rename.
            setDisplayType(data.getInfoType().equals("1") ? true : false);
            setData(data);
        }
    }

    private void setDisplayType(boolean isMet) {
        llDetailMeter.setVisibility(isMet ? View.VISIBLE : View.GONE);
    }

    private void setData(TransferRenameStatus data) {
        // The record's owner list goes straight to the adapter, with one item_property_detail row
        // per owner.
        detailAdapter = new PropertyDetailAdapter(this, R.layout.item_property_detail, data.getUserInfoOwners());
        lvDetailProprety.setAdapter(detailAdapter);
        stvDetailGascard.setRightString(data.getCode());
        stvDetailType.setRightString(data.getInfoType().equals("1") ? "过户" : "更名");
        stvDetailName.setRightString(data.getHouseholderName());
        stvDetailAddress.setRightString(data.getAddrSecret());
        stvDetailThisread.setRightString(data.getMeterReading());
        // Both image urls pass through TransUtils.transUrlByShow, and onViewClicked applies the
        // same conversion so the viewer opens the same address.
        GlideImgManager.loadImage(this, TransUtils.transUrlByShow(data.getHousePropertyUrl()), imgDetailCertificate);
        GlideImgManager.loadImage(this, TransUtils.transUrlByShow(data.getMeterReadingUrl()), imgDetailMeter);

    }

    @OnClick({R.id.img_detail_certificate, R.id.img_detail_meter})
    public void onViewClicked(View view) {
        // Without a record there are no urls to show, so taps are ignored.
        if (ObjectUtils.isEmpty(data)){
            return;
        }
        switch (view.getId()) {
            case R.id.img_detail_certificate:
                UIUtils.showSingleImage(this, imgDetailCertificate, TransUtils.transUrlByShow(data.getHousePropertyUrl()));
                break;
            case R.id.img_detail_meter:
                UIUtils.showSingleImage(this, imgDetailMeter,TransUtils.transUrlByShow(data.getMeterReadingUrl()));
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {

        return null;
    }
}
