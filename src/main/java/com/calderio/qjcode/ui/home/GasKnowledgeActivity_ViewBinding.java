/*
 * Connects GasKnowledgeActivity's three view fields to the views with matching ids, after the base
 * binding has bound its own views. The one-argument constructor searches the window's decor view.
 * unbind nulls the fields and can run only once.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class GasKnowledgeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GasKnowledgeActivity target;

  @UiThread
  public GasKnowledgeActivity_ViewBinding(GasKnowledgeActivity target) {
    // The content layout must already be set, because each lookup below is required and fails when
    // its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GasKnowledgeActivity_ViewBinding(GasKnowledgeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.expandKnowledge = Utils.findRequiredViewAsType(source, R.id.expand_knowledge, "field 'expandKnowledge'", ExpandableListView.class);
    target.bannerGasknow = Utils.findRequiredViewAsType(source, R.id.banner_gasknow, "field 'bannerGasknow'", BGABanner.class);
    target.webviewGasknow = Utils.findRequiredViewAsType(source, R.id.webview_gasknow, "field 'webviewGasknow'", WebView.class);
  }

  @Override
  public void unbind() {
    GasKnowledgeActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandKnowledge = null;
    target.bannerGasknow = null;
    target.webviewGasknow = null;

    // This class's fields are cleared before the base binding releases its own.
    super.unbind();
  }
}
