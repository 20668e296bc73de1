/*
 * Share screen that shows a download link both as text and as a QR code, with the launcher
 * foreground icon passed as the logo. initView renders the QR code from the initial url. When the
 * presenter later delivers version data through getAppVersion, url is replaced by the reported
 * address, and the bitmap and text are rebuilt the same way. Taps copy the current url or open the
 * QR bitmap in an image viewer.
 */
package com.calderio.qjcode.ui.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.ui.iview.IShareView;
import com.calderio.qjcode.ui.presenter.SharePresenter;
import com.calderio.qjcode.update.AppVersonBean;
import com.calderio.qjcode.utils.QRCodeUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;

public class ShareActivity extends BaseActivity<SharePresenter> implements IShareView {


    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.tv_link)
    TextView tvLink;

    /**
     * This holds the last rendered QR code. It is null until initView runs and is checked before
     * the image viewer opens.
     */
    private Bitmap qrImage;

    /**
     * This is the link shown at start; getAppVersion overwrites it with the address the presenter
     * delivers.
     */
    private String url = "http://m.gasservice.example/page/index.html#/service/download";

    @Override
    protected String getTitleText() {
        return "分享";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_share;
    }

    @Override
    public void initView() {
        super.initView();

        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_foreground);
        // The QR image is 500 by 500, with the launcher foreground image handed to QRCodeUtil as
        // the logo.
        qrImage = QRCodeUtil.createQRImage(url, 500, 500, logo);
        imgQr.setImageBitmap(qrImage);
        tvLink.setText(url);
    }

    @Override
    protected SharePresenter createPresenter() {
        return new SharePresenter(this);
    }

    @OnClick({R.id.sbt_link, R.id.img_qr})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.sbt_link:
                if (!TextUtils.isEmpty(url)) {
                    // The current url is copied, which after getAppVersion is the reported address
                    // rather than the initial value.
                    UIUtils.copyFromEditText(this, url);
                } else {
                    ToastBuilder.showWarnTip(this, "无效地址！");
                }
                break;
            case R.id.img_qr:
                if (!ObjectUtils.isEmpty(qrImage)) {
                    UIUtils.showSingleImage(this, imgQr, qrImage);
                }
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess() {

    }


    @Override
    public void getAppVersion(AppVersonBean amount) {

        // The reported url passes through TransUtils.transUrlByShow before it is displayed or
        // encoded.
        url = TransUtils.transUrlByShow(amount.getUrl());
        // These are the same rendering steps as in initView, repeated so that the QR image and the
        // visible text both follow the new url.
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_foreground);
        qrImage = QRCodeUtil.createQRImage(url, 500, 500, logo);
        imgQr.setImageBitmap(qrImage);
        tvLink.setText(url);
    }
}
