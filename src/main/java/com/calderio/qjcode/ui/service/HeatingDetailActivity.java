/*
 * Shows one heating application record read-only, from the HeatingApplyHistory Parcelable passed
 * as the "detail" extra. initView copies the contact name, phone and address into rows and loads
 * either ID photo through Glide only if its URL is non-empty. Tapping a photo opens a larger view
 * of the same transformed URL. There is no presenter and no network call of its own.
 */
package com.calderio.qjcode.ui.service;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.entity.HeatingApplyHistory;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;

public class HeatingDetailActivity extends BaseActivity {

    @BindView(R.id.stv_detail_name)
    SuperTextView stvDetailName;
    @BindView(R.id.stv_detail_phone)
    SuperTextView stvDetailPhone;
    @BindView(R.id.stv_detail_address)
    SuperTextView stvDetailAddress;
    @BindView(R.id.img_detail_identityp)
    ImageView imgDetailIdentityp;
    @BindView(R.id.img_detail_identityr)
    ImageView imgDetailIdentityr;

    /**
     * Assigned in initView and read again on photo taps, so the record must outlive the view
     * setup.
     */
    HeatingApplyHistory history;
    @Override
    public void initView() {
        super.initView();
         // Precondition: the caller must supply "detail", because the next lines dereference it
         // without a null check.
         history = getIntent().getParcelableExtra("detail");
        stvDetailName.setRightString(history.getLinkName());//姓名
        stvDetailPhone.setRightString(history.getLinkMobile());//手机号
        stvDetailAddress.setRightString(history.getLinkAddress());//联系地址


        //身份证正面
        if (!TextUtils.isEmpty(history.getIdentifyUrl1()))
            GlideImgManager.loadImage(HeatingDetailActivity.this, TransUtils.transUrlByShow(history.getIdentifyUrl1()), imgDetailIdentityp);

        //身份证背面
        if (!TextUtils.isEmpty(history.getIdentifyUrl2()))
            GlideImgManager.loadImage(HeatingDetailActivity.this, TransUtils.transUrlByShow(history.getIdentifyUrl2()), imgDetailIdentityr);

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen only displays the passed record.
        return null;
    }

    @Override
    protected String getTitleText() {
        return "申请记录详细信息";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_heating_detail;
    }

    @OnClick({R.id.img_detail_identityp, R.id.img_detail_identityr})
    public void onViewClicked(View view) {
        // The larger view receives the same transUrlByShow result as the thumbnail; a tap is still
        // handled when the photo URL was empty and nothing was loaded.
        switch (view.getId()) {
            case R.id.img_detail_identityp:
                //看一下大图
                UIUtils.showSingleImage(this, imgDetailIdentityp, TransUtils.transUrlByShow(history.getIdentifyUrl1()));
                break;
            case R.id.img_detail_identityr:
                UIUtils.showSingleImage(this, imgDetailIdentityr, TransUtils.transUrlByShow(history.getIdentifyUrl2()));
                break;
        }
    }
}
