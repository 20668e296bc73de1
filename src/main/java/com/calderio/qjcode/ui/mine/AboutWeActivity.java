/*
 * Shows a company information screen. initData asks the presenter for company info. The view
 * callbacks switch a StateView, wrapped around the scroll root, between loading, content, retry
 * and empty states. getCompanyInfo fills an optional image, the address and phone text, and
 * renders the HTML body in a WebView. A retry tap reruns initData.
 */
package com.calderio.qjcode.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.ui.iview.IAboutWeView;
import com.calderio.qjcode.ui.model.CompanyInfo;
import com.calderio.qjcode.ui.presenter.AboutWePresenter;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;

public class AboutWeActivity extends BaseActivity<AboutWePresenter> implements IAboutWeView, StateView.OnRetryClickListener {

    @BindView(R.id.wv_about_we)
    WebView wvAboutWe;
    @BindView(R.id.wv_about_img)
    ImageView img;
    @BindView(R.id.tv_about_address)
    TextView tvAboutAddress;
    @BindView(R.id.tv_about_phone)
    TextView tvAboutPhone;
    @BindView(R.id.sv_about_root)
    ScrollView svAboutRoot;

    @Override
    protected AboutWePresenter createPresenter() {
        return new AboutWePresenter(this);
    }


    @Override
    public void initView() {
        super.initView();
        // mStateView is assigned here and is then used by initListener, showProgress, onError,
        // hideProgress and getCompanyInfo, so it must be set before any of them run; wrapping
        // svAboutRoot lets the state views take the place of the scrolling content.
        mStateView = StateView.inject(svAboutRoot);

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about_we;
    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "关于我们");
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.companyInfo();
    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void initListener() {
        super.initListener();
        mStateView.setOnRetryClickListener(this);
    }

    @Override
    public void onSuccess() {

    }


    @Override
    public void onError(Exception e) {
        mStateView.showRetry();
    }

    @Override
    public void showProgress(String title) {

    }

    @Override
    public void hideProgress() {
        mStateView.showContent();
    }

    @Override
    public void getCompanyInfo(CompanyInfo entity) {
        // A null entity shows the empty state and skips every view update below.
        if (entity == null) {
            mStateView.showEmpty();
            return;
        }
        // isTrimEmpty treats null, empty and whitespace-only URLs alike, and for those the image
        // view is set to GONE so it takes up no space; a real URL first goes through
        // TransUtils.transUrlByShow before Glide loads it.
        if (!StringUtils.isTrimEmpty(entity.getImgUrl())) {
            GlideImgManager.loadImage(this, TransUtils.transUrlByShow(entity.getImgUrl()), img);
        } else img.setVisibility(View.GONE);
        tvAboutAddress.setText(entity.getContactAddres());
        tvAboutPhone.setText(entity.getContactNumber());
        // The charset comes from the encoding argument.
        wvAboutWe.loadDataWithBaseURL(null, entity.getInfo(), "text/html", "UTF-8", null);
    }

    @Override
    public void onRetryClick() {
        // Retry repeats the same request path as the first load.
        initData();
    }
}
