/*
 * Binds ShopChildFragment's goods list, its scroll container, the introduction web view and the
 * outer scroll view by id within the fragment's root view, assigning each to the fragment's
 * matching field. The list's id comes from the imported com.calderio.mixcode.R and the other three
 * from com.calderio.qjcode.R. unbind nulls all four fields, and a second call throws because the
 * target has already been cleared.
 */
package com.calderio.qjcode.ui.shop;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseFragment_ViewBinding;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.custom.ProgressWebView;

public class ShopChildFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ShopChildFragment target;

  @UiThread
  public ShopChildFragment_ViewBinding(ShopChildFragment target, View source) {
    super(target, source);

    this.target = target;

    // rv_commont resolves through the imported com.calderio.mixcode.R, the rest through
    // com.calderio.qjcode.R. Keep this in step with the fragment's @BindView.
    target.rvShopCommont = Utils.findRequiredViewAsType(source, R.id.rv_commont, "field 'rvShopCommont'", NestRecyclerView.class);
    target.svCommont = Utils.findRequiredViewAsType(source, com.calderio.qjcode.R.id.sv_commont, "field 'svCommont'", NestedScrollView.class);
    target.wvBusinessIntroduct = Utils.findRequiredViewAsType(source, com.calderio.qjcode.R.id.wv_business_introduct, "field 'wvBusinessIntroduct'", ProgressWebView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, com.calderio.qjcode.R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ShopChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShopCommont = null;
    target.svCommont = null;
    target.wvBusinessIntroduct = null;
    target.nestedScrollView = null;

    super.unbind();
  }
}
