/*
 * Finds rvCardSetting in the activity's layout, taken from the window's decor view or from a given
 * source view, and clears it again in unbind. The base binding handles the views inherited from
 * BaseActivity.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class CardSettingSingleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CardSettingSingleActivity target;

  @UiThread
  public CardSettingSingleActivity_ViewBinding(CardSettingSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardSettingSingleActivity_ViewBinding(CardSettingSingleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if rv_card_setting is missing or is not a RecyclerView; the message names the field.
    target.rvCardSetting = Utils.findRequiredViewAsType(source, R.id.rv_card_setting, "field 'rvCardSetting'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardSettingSingleActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCardSetting = null;

    super.unbind();
  }
}
