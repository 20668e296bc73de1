/*
 * Binds MyMessageActivity's indicator and pager fields from the layout, and clears both on unbind
 * ahead of the base binding's own release.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyMessageActivity target;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // The activity's decor view is the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if an id is absent or the view has another type, naming the field in the message.
    target.magicMessage = Utils.findRequiredViewAsType(source, R.id.magic_message, "field 'magicMessage'", MagicIndicator.class);
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyMessageActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicMessage = null;
    target.vpMessage = null;

    super.unbind();
  }
}
