/*
 * Binds the activity's view fields and click handlers. The constructor finds each required view by
 * id under the source view, casts it to the field's type and assigns it. Four views get a
 * debouncing click listener, and each one forwards to onViewClicked, which branches on the view
 * id. unbind reverses all of this once: it clears the fields and listeners, then lets the base
 * class unbind.
 */
package com.calderio.qjcode.ui.shop;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;
import com.calderio.qjcode.custom.NestListView;

public class GoodsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Stays non-null only while bound, and unbind uses it to detect a second call.
   */
  private GoodsDetailActivity target;

  /**
   * These are kept only so unbind can detach their click listeners.
   */
  private View imgDetailCollectView;
  private View tvDetailPhoneView;
  private View flDetailCallphoneView;
  private View flDetailNavigationView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The window's decor view is used as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws with a message naming the field when the id is absent or the view
    // has the wrong type, so layout mismatches fail at bind time.
    target.bannerGoodsDetail = Utils.findRequiredViewAsType(source, R.id.banner_goods_detail, "field 'bannerGoodsDetail'", BGABanner.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding, and the view is then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.img_detail_collect, "field 'imgDetailCollect' and method 'onViewClicked'");
    target.imgDetailCollect = Utils.castView(view, R.id.img_detail_collect, "field 'imgDetailCollect'", ImageView.class);
    imgDetailCollectView = view;
    // The debouncing listener suppresses rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'tvDetailPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_phone, "field 'tvDetailPhone' and method 'onViewClicked'");
    target.tvDetailPhone = Utils.castView(view, R.id.tv_detail_phone, "field 'tvDetailPhone'", TextView.class);
    tvDetailPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_detail_introduction, "field 'tvDetailIntroduction'", TextView.class);
    target.lvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.lv_goods_detail, "field 'lvGoodsDetail'", NestListView.class);
    target.llDetailRoot = Utils.findRequiredViewAsType(source, R.id.ll_detail_root, "field 'llDetailRoot'", LinearLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    // These two views have no field on the activity, so only their click listeners and references
    // are kept.
    view = Utils.findRequiredView(source, R.id.fl_detail_callphone, "method 'onViewClicked'");
    flDetailCallphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_detail_navigation, "method 'onViewClicked'");
    flDetailNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerGoodsDetail = null;
    target.tvDetailName = null;
    target.imgDetailCollect = null;
    target.tvDetailPrice = null;
    target.tvDetailPhone = null;
    target.tvDetailIntroduction = null;
    target.lvGoodsDetail = null;
    target.llDetailRoot = null;
    target.phoneLayout = null;
    target.priceLayout = null;

    // Detaching the listeners drops the views' hold on the anonymous listeners, which reference
    // the activity.
    imgDetailCollectView.setOnClickListener(null);
    imgDetailCollectView = null;
    tvDetailPhoneView.setOnClickListener(null);
    tvDetailPhoneView = null;
    flDetailCallphoneView.setOnClickListener(null);
    flDetailCallphoneView = null;
    flDetailNavigationView.setOnClickListener(null);
    flDetailNavigationView = null;

    // The base bindings are released last, after this class's own bindings.
    super.unbind();
  }
}
