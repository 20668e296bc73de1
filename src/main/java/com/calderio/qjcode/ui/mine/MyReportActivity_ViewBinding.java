package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the tab indicator and pager of MyReportActivity. A missing id, or one of another view
 * type, throws at binding time.
 */
public class MyReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyReportActivity target;

  @UiThread
  public MyReportActivity_ViewBinding(MyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReportActivity_ViewBinding(MyReportActivity target, View source) {
    super(target, source);

    this.target = target;

    target.magicReport = Utils.findRequiredViewAsType(source, R.id.magic_report, "field 'magicReport'", MagicIndicator.class);
    target.vpReport = Utils.findRequiredViewAsType(source, R.id.vp_report, "field 'vpReport'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyReportActivity target = this.target;
    // Unbinding is one-shot, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicReport = null;
    target.vpReport = null;

    super.unbind();
  }
}
