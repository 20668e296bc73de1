package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

/**
 * Binds the seven views of MyMsgDetailActivity by id. Each id must exist in the inflated layout
 * with the matching view type, or binding throws.
 */
public class MyMsgDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyMsgDetailActivity target;

  @UiThread
  public MyMsgDetailActivity_ViewBinding(MyMsgDetailActivity target) {
    // With no explicit root, views are looked up under the activity's decor view, so the content
    // view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMsgDetailActivity_ViewBinding(MyMsgDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tvDetailContent'", TextView.class);
    target.tvDetailReplyerName = Utils.findRequiredViewAsType(source, R.id.tv_detail_replyerName, "field 'tvDetailReplyerName'", TextView.class);
    target.tvDetailReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_replyContent, "field 'tvDetailReplyContent'", TextView.class);
    target.tvDetailReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_replyTime, "field 'tvDetailReplyTime'", TextView.class);
    target.replyer = Utils.findRequiredViewAsType(source, R.id.rl_detail_replyer, "field 'replyer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyMsgDetailActivity target = this.target;
    // Unbinding is one-shot, and a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailTitle = null;
    target.tvDetailTime = null;
    target.tvDetailContent = null;
    target.tvDetailReplyerName = null;
    target.tvDetailReplyContent = null;
    target.tvDetailReplyTime = null;
    target.replyer = null;

    // This class's fields are cleared before the base binding releases its own.
    super.unbind();
  }
}
