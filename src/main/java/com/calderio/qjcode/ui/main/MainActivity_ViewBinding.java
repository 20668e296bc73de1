/*
 * Binds MainActivity's annotated view fields to views found by id under a root view, which is the
 * window's decor view by default, and clears them on unbind. Each lookup is a required one checked
 * against the expected class, with the field name passed in for the error text. unbind works once
 * only, because it nulls the target first and a second call throws IllegalStateException.
 */
package com.calderio.qjcode.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;
import com.calderio.qjcode.custom.IndexViewPager;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // Base-class bindings are made before this class's own fields.
    super(target, source);

    this.target = target;

    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", IndexViewPager.class);
    target.rgpMain = Utils.findRequiredViewAsType(source, R.id.rgp_main, "field 'rgpMain'", RadioGroup.class);
    target.rdbMainHome = Utils.findRequiredViewAsType(source, R.id.rdb_main_home, "field 'rdbMainHome'", RadioButton.class);
    target.rdbMainService = Utils.findRequiredViewAsType(source, R.id.rdb_main_service, "field 'rdbMainService'", RadioButton.class);
    target.rdbMainFind = Utils.findRequiredViewAsType(source, R.id.rdb_main_find, "field 'rdbMainFind'", RadioButton.class);
    target.rdbMainShop = Utils.findRequiredViewAsType(source, R.id.rdb_main_shop, "field 'rdbMainShop'", RadioButton.class);
    target.rdbMainMine = Utils.findRequiredViewAsType(source, R.id.rdb_main_mine, "field 'rdbMainMine'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.rgpMain = null;
    target.rdbMainHome = null;
    target.rdbMainService = null;
    target.rdbMainFind = null;
    target.rdbMainShop = null;
    target.rdbMainMine = null;

    // The base unbind runs last, after this class's fields have been nulled.
    super.unbind();
  }
}
