/*
 * Wires OnlineMessageActivity's form views and two clickable views to the activity when the
 * binding is built, and clears them again in unbind. The base binding runs first, then ten fields
 * are set on the activity by id lookup. Two click listeners forward to the same onViewClicked
 * method. The target field doubles as the "still bound" flag that unbind checks and then clears.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseBusinessActivity_ViewBinding;
import com.calderio.qjcode.custom.MaxLengEdiText;
import com.calderio.qjcode.custom.SuperEditText;

public class OnlineMessageActivity_ViewBinding extends BaseBusinessActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, so a non-null value means the bindings are still
   * live.
   */
  private OnlineMessageActivity target;

  /**
   * The activity has no field for the submit button or the notice view, so this view and
   * tvNoticeNameView2 are kept here only so unbind can detach their listeners.
   */
  private View btnCommonSubmitView;

  private View tvNoticeNameView2;

  @UiThread
  public OnlineMessageActivity_ViewBinding(OnlineMessageActivity target) {
    // Uses the window's decor view as the search root, so any id in the whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineMessageActivity_ViewBinding(final OnlineMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the description string, if the id
    // is absent or the view has another type, so the layout must contain every one of these ids.
    target.stMessageName = Utils.findRequiredViewAsType(source, R.id.st_message_name, "field 'stMessageName'", SuperEditText.class);
    target.stMessagePhone = Utils.findRequiredViewAsType(source, R.id.st_message_phone, "field 'stMessagePhone'", SuperEditText.class);
    target.stMessageAddress = Utils.findRequiredViewAsType(source, R.id.st_message_address, "field 'stMessageAddress'", SuperEditText.class);
    target.stMessageEmail = Utils.findRequiredViewAsType(source, R.id.st_message_email, "field 'stMessageEmail'", SuperEditText.class);
    target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tv_message_type, "field 'tvMessageType'", TextView.class);
    target.etMessageContent = Utils.findRequiredViewAsType(source, R.id.et_message_content, "field 'etMessageContent'", MaxLengEdiText.class);
    target.tvOnlineReminder = Utils.findRequiredViewAsType(source, R.id.tv_online_reminder, "field 'tvOnlineReminder'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_online_reminder_title, "field 'title'", TextView.class);
    target.ckSelect = Utils.findRequiredViewAsType(source, R.id.ckSelect, "field 'ckSelect'", CheckBox.class);
    target.layoutXY = Utils.findRequiredViewAsType(source, R.id.layoutXY, "field 'layoutXY'",
            LinearLayout.class);
    // The submit button and the notice view both call onViewClicked, so that method must tell them
    // apart by view id. The debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.btn_common_submit, "method 'onViewClicked'");
    btnCommonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNoticeName, "method 'onViewClicked'");
    tvNoticeNameView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineMessageActivity target = this.target;
    // Calling unbind a second time fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stMessageName = null;
    target.stMessagePhone = null;
    target.stMessageAddress = null;
    target.stMessageEmail = null;
    target.tvMessageType = null;
    target.etMessageContent = null;
    target.tvOnlineReminder = null;
    target.title = null;
    target.ckSelect = null;
    target.layoutXY=null;
    // Removing the listeners stops the views from keeping the anonymous listeners, which capture
    // the activity.
    btnCommonSubmitView.setOnClickListener(null);
    btnCommonSubmitView = null;
    tvNoticeNameView2.setOnClickListener(null);
    tvNoticeNameView2 = null;

    super.unbind();
  }
}
