/*
 * Connects MultiPopDetailActivity's nine views to its fields and sets them back to null in unbind.
 * The one-argument constructor searches the activity's decor view, so the content view must
 * already be set. Each lookup throws if its id is missing or the view has another class, and the
 * error names the field. unbind checks target, clears it, clears every field and then calls the
 * parent's unbind, so a second call throws.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class MultiPopDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MultiPopDetailActivity target;

    @UiThread
    public MultiPopDetailActivity_ViewBinding(MultiPopDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultiPopDetailActivity_ViewBinding(MultiPopDetailActivity target, View source) {
        // The parent binding is set up before this class's fields.
        super(target, source);

        this.target = target;

        target.lvMultiList = Utils.findRequiredViewAsType(source, R.id.lv_multi_list, "field 'lvMultiList'", ListView.class);
        target.linkName = Utils.findRequiredViewAsType(source, R.id.link_name, "field 'linkName'", SuperTextView.class);
        target.linkPhone = Utils.findRequiredViewAsType(source, R.id.link_phone, "field 'linkPhone'", SuperTextView.class);
        target.linkNumber = Utils.findRequiredViewAsType(source, R.id.link_number, "field 'linkNumber'", SuperTextView.class);
        target.stvDetailCard = Utils.findRequiredViewAsType(source, R.id.stv_detail_card, "field 'stvDetailCard'", SuperTextView.class);
        target.stvDetailType = Utils.findRequiredViewAsType(source, R.id.stv_detail_type, "field 'stvDetailType'", SuperTextView.class);
        target.stvDetailName = Utils.findRequiredViewAsType(source, R.id.stv_detail_name, "field 'stvDetailName'", SuperTextView.class);
        target.stvDetailAddress = Utils.findRequiredViewAsType(source, R.id.stv_detail_address, "field 'stvDetailAddress'", SuperTextView.class);
        // This root layout is the view the activity passes to StateView.inject.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MultiPopDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.lvMultiList = null;
        target.linkName = null;
        target.linkPhone = null;
        target.linkNumber = null;
        target.stvDetailCard = null;
        target.stvDetailType = null;
        target.stvDetailName = null;
        target.stvDetailAddress = null;
        target.llRoot = null;

        // The parent's fields are released after this class's.
        super.unbind();
    }
}
