/*
 * Shows one product's details and lets the user favorite it. On start it reads productId from the
 * launching intent and asks the presenter to load it, and the presenter answers through the view
 * callbacks in this class. getGoodsDetail fills the text fields, the parameter list and the image
 * banner, and stores the model, which the favorite toggle later reads and flips. Loading and
 * failure are shown by a StateView wrapped around the root layout, and retry repeats the load with
 * the same id. Tapping a banner image asks for storage permissions before opening a full-screen
 * viewer over the same URL list.
 */
package com.calderio.qjcode.ui.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.GoodsDetailAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.custom.NestListView;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.interfaces.PermissionListener;
import com.calderio.qjcode.ui.iview.IGoodsDetailView;
import com.calderio.qjcode.ui.model.MallModel;
import com.calderio.qjcode.ui.presenter.GoodsDetailPresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements IGoodsDetailView, BGABanner.Adapter<ImageView, String>, StateView.OnRetryClickListener, BGABanner.Delegate<ImageView, String> {
    @BindView(R.id.banner_goods_detail)
    BGABanner bannerGoodsDetail;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.img_detail_collect)
    ImageView imgDetailCollect;
    @BindView(R.id.tv_detail_price)
    TextView tvDetailPrice;
    @BindView(R.id.tv_detail_phone)
    TextView tvDetailPhone;
    @BindView(R.id.tv_detail_introduction)
    TextView tvDetailIntroduction;
    @BindView(R.id.lv_goods_detail)
    NestListView lvGoodsDetail;
    @BindView(R.id.ll_detail_root)
    LinearLayout llDetailRoot;
    @BindView(R.id.phoneLayout)
    LinearLayout phoneLayout;
    @BindView(R.id.priceLayout)
    LinearLayout priceLayout;
    /**
     * Rows come from the filtered parameter list that getGoodsDetail passes to setNewData.
     */
    GoodsDetailAdapter detailAdapter;
    /**
     * Stays null until the first successful load, so the favorite click handler checks it before
     * use.
     */
    MallModel detailModel;
    /**
     * Kept so the retry view can reload the same product.
     */
    private int productId;
    /**
     * Holds the converted display URLs of the current images and is shared by the banner and the
     * full-screen viewer. It is cleared on each load so a retry does not append duplicates.
     */
    ArrayList<Object> bannerUrl = new ArrayList<>();
    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The StateView is created here, and the progress, error and retry code relies on it, so
        // it must exist before those run.
        mStateView = StateView.inject(llDetailRoot);
        lvGoodsDetail.clearFocus();
        // The nested list does not take focus, which keeps it from grabbing focus away from the
        // content above it.
        lvGoodsDetail.setFocusable(false);
        detailAdapter = new GoodsDetailAdapter(this);
        lvGoodsDetail.setAdapter(detailAdapter);

        bannerGoodsDetail.setAdapter(this);

    }


    @Override
    public void initData() {
        super.initData();
        // A missing extra falls back to 0, and that id is still sent to the presenter.
        productId = getIntent().getIntExtra("productId", 0);
        mPresenter.detail(productId);
    }

    @Override
    public void initListener() {
        super.initListener();
        mStateView.setOnRetryClickListener(this);
        bannerGoodsDetail.setDelegate(this);
        // The toolbar's back control and the system back button both return RESULT_OK with an
        // empty intent, so the caller gets the same result either way.
        titleToolbar.setLeftTitleClickListener(v -> {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        });
    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void showProgress(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideProgress() {
        // Both the dialog loader started by showProgress(String) and the StateView loading view
        // are cleared here.
        dismissLoading();
        mStateView.showContent();
    }

    @Override
    public void onError(Exception e) {
        dismissLoading();
        // The retry view replaces the content, and its click leads to onRetryClick.
        mStateView.showRetry();
    }

    @Override
    public void onSuccess() {
        // A favorited item uses mall_uncollection, the same mapping getGoodsDetail applies, so the
        // flag and the icon stay in step.
        detailModel.setFavorites(true);
        ToastBuilder.showSuccessTip(this, "收藏成功");
        imgDetailCollect.setImageResource(R.mipmap.mall_uncollection);
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK, new Intent());
        super.onBackPressed();
    }

    @Override
    public void getGoodsDetail(MallModel model) {
        detailModel = model;
        imgDetailCollect.setImageResource(model.isFavorites() ? R.mipmap.mall_uncollection : R.mipmap.mall_collection);
        tvDetailName.setText(model.getName());
        // A null or empty phone hides the whole phone row instead of showing a blank value. The
        // price row works the same way.
        if (model.getPhone() != null && !model.getPhone().isEmpty()) {
            tvDetailPhone.setText(model.getPhone());
        } else {
            phoneLayout.setVisibility(View.GONE);
        }
        if (model.getPriceNum() != null && !model.getPriceNum().isEmpty()) {
            tvDetailPrice.setText(model.getPriceNum());
        } else {
            priceLayout.setVisibility(View.GONE);
        }
        tvDetailIntroduction.setText(model.getDescript());
        List<MallModel.ParameterBean> list = new ArrayList<>();
        for (MallModel.ParameterBean item : model.getList()) {
            // Entries named after record metadata (serial id, product id, create and modify time)
            // are left out, so only the other parameters reach the list.
            if (!item.getName().equals("serialVersionUID") && !item.getName().equals("productId") && !item.getName().equals("createTime") && !item.getName().equals("modifyTime")) {
                list.add(item);
            }
        }
        detailAdapter.setNewData(list);

        bannerUrl.clear();
        ArrayList<String> tips = new ArrayList<>();
        for (MallModel.ImgsBean item : model.getImgs()) {
            bannerUrl.add(TransUtils.transUrlByShow(item.getUrl()));
            // One empty caption is added per image, so the tip list is always as long as the URL
            // list. For 3 images this gives 3 URLs and 3 empty tips.
            tips.add("");
        }

        bannerGoodsDetail.setData(bannerUrl, tips);
    }

    @Override
    public void collectionFail(String message) {
        ToastBuilder.showErrorTip(this, "收藏失败");
    }


    /**
     * 取消收藏成功
     */
    @Override
    public void canleCollectSuccess() {
        detailModel.setFavorites(false);
        ToastBuilder.showSuccessTip(this, "取消成功");
        imgDetailCollect.setImageResource(R.mipmap.mall_collection);
    }

    @OnClick({R.id.img_detail_collect, R.id.tv_detail_phone, R.id.fl_detail_callphone, R.id.fl_detail_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_detail_collect:
                // Taps before the detail has loaded are ignored.
                if (detailModel != null) {
                    if (detailModel.isFavorites()) {
                        // Removal takes the id as a string, while adding takes it as is. The
                        // presenter then calls back canleCollectSuccess or onSuccess to update the
                        // flag and icon.
                        mPresenter.removebathfavorites(String.valueOf(detailModel.getId()));
                    } else {
                        mPresenter.favorites(detailModel.getId());
                    }
                }

                break;
            case R.id.tv_detail_phone:
                // Dials whatever text the phone field shows. When no phone exists, its row is
                // already hidden.
                UIUtils.callPhone(this,tvDetailPhone.getText().toString());
                break;
            case R.id.fl_detail_callphone:

                break;
            case R.id.fl_detail_navigation:
                break;
        }
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        GlideImgManager.loadImage(this, model, itemView);
    }

    @Override
    public void onRetryClick() {
        mPresenter.detail(productId);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        // The viewer is only opened after read and write storage permissions are granted. If they
        // are denied, a warning says image saving cannot be used.
        requestRuntimePermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // The viewer gets the full bannerUrl list and starts at the tapped
                        // position.
                        UIUtils.showMultipleImage(GoodsDetailActivity.this, itemView, position, bannerUrl, new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                // Keeps the banner on the same page as the viewer, so closing the
                                // viewer returns to the image last shown.
                                bannerGoodsDetail.setCurrentItem(position);
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        ToastBuilder.showShortWarning("权限申请失败，则无法使用保存图片的功能！");
                    }
                });
    }

    @Override
    protected String getTitleText() {
        return "详情";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_goods_detail;
    }
}
