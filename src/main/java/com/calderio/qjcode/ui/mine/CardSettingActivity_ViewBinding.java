/*
 * Connects CardSettingActivity's rvCardSetting field to the rv_card_setting view and nulls it on
 * unbind, on top of the base activity bindings.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class CardSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CardSettingActivity target;

  @UiThread
  public CardSettingActivity_ViewBinding(CardSettingActivity target) {
    // Uses the window's decor view as the search root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardSettingActivity_ViewBinding(CardSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvCardSetting = Utils.findRequiredViewAsType(source, R.id.rv_card_setting, "field 'rvCardSetting'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardSettingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCardSetting = null;

    super.unbind();
  }
}
