/*
 * Binds NoticeMessageActivity's RecyclerView field from the layout and clears it again on unbind.
 * unbind fails if it is called twice.
 */
package com.calderio.qjcode.ui.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class NoticeMessageActivity_ViewBinding extends BaseActivity_ViewBinding {

    private NoticeMessageActivity target;

    @UiThread
    public NoticeMessageActivity_ViewBinding(NoticeMessageActivity target) {
        // Looks the view up in the window's decor view, so the id can sit anywhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeMessageActivity_ViewBinding(NoticeMessageActivity target, View source) {
        super(target, source);

        this.target = target;

        // This is a required lookup; without rv_notice_message in the layout, construction throws.
        target.rvNoticeMessage = Utils.findRequiredViewAsType(source, R.id.rv_notice_message, "field 'rvNoticeMessage'", RecyclerView.class);
    }

    @Override
    public void unbind() {

        NoticeMessageActivity target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rvNoticeMessage = null;

        super.unbind();
    }
}
