/*
 * Extends the photo base binding so that it also binds the seven required views of
 * BaseBusinessActivity; a layout missing any of them fails at bind time.
 */
package com.calderio.qjcode.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;

public class BaseBusinessActivity_ViewBinding extends BasePhotoActivity_ViewBinding {
  private BaseBusinessActivity target;

  @UiThread
  public BaseBusinessActivity_ViewBinding(BaseBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseBusinessActivity_ViewBinding(BaseBusinessActivity target, View source) {
    // Binds the inherited fields first.
    super(target, source);

    this.target = target;

    // Required lookups throw when the id is not found or the view has another type.
    target.bindCard = Utils.findRequiredViewAsType(source, R.id.quick_bind_card_tv, "field 'bindCard'", TextView.class);
    target.tvNoticeName = Utils.findRequiredViewAsType(source, R.id.tvNoticeName, "field 'tvNoticeName'", TextView.class);
    target.tvTsTitle = Utils.findRequiredViewAsType(source, R.id.tvTsTitle, "field 'tvTsTitle'", TextView.class);
    target.tvTsContent = Utils.findRequiredViewAsType(source, R.id.tvTsContent, "field 'tvTsContent'", TextView.class);
    target.layoutXY = Utils.findRequiredViewAsType(source, R.id.layoutXY, "field 'layoutXY'", LinearLayout.class);
    target.layoutTs = Utils.findRequiredViewAsType(source, R.id.layoutTs, "field 'layoutTs'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindCard = null;
    target.tvNoticeName = null;
    target.tvTsTitle = null;
    target.tvTsContent = null;
    target.layoutXY = null;
    target.layoutTs = null;
    target.layoutBottom = null;

    // Clears its own fields before the parent's; a repeated unbind throws before reaching this
    // point.
    super.unbind();
  }
}
