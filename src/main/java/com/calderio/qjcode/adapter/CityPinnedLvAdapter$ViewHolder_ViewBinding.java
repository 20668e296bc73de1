/*
 * Fills the three view fields of CityPinnedLvAdapter.ViewHolder from a row view and clears them
 * again on unbind. It uses Butterknife's lookup helpers, and the holder's ButterKnife.bind call
 * reaches this binding.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;

public class CityPinnedLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityPinnedLvAdapter.ViewHolder target;

  @UiThread
  public CityPinnedLvAdapter$ViewHolder_ViewBinding(CityPinnedLvAdapter.ViewHolder target,
                                                    View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.pinnedlvTwoHeadName = Utils.findRequiredViewAsType(source, R.id.pinnedlv_two_head_name, "field 'pinnedlvTwoHeadName'", TextView.class);
    target.pinnedlvTwoHeadLl = Utils.findRequiredViewAsType(source, R.id.pinnedlv_two_head_ll, "field 'pinnedlvTwoHeadLl'", LinearLayout.class);
    target.cityAllTv = Utils.findRequiredViewAsType(source, R.id.city_all_tv, "field 'cityAllTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPinnedLvAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinnedlvTwoHeadName = null;
    target.pinnedlvTwoHeadLl = null;
    target.cityAllTv = null;
  }
}
