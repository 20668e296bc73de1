/*
 * Binds AboutWeActivity's five view fields by id from a root view and clears them on unbind, with
 * the base binding class handling its own shared views first and last.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class AboutWeActivity_ViewBinding extends BaseActivity_ViewBinding{
    private AboutWeActivity target;

    @UiThread
    public AboutWeActivity_ViewBinding(AboutWeActivity target) {
        // This form binds against the window's decor view, so lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutWeActivity_ViewBinding(AboutWeActivity target, View source) {
        super(target,source);
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted string names the field in that error.
        target.wvAboutWe = Utils.findRequiredViewAsType(source, R.id.wv_about_we, "field 'wvAboutWe'", WebView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.wv_about_img, "field 'img'", ImageView.class);
        target.tvAboutAddress = Utils.findRequiredViewAsType(source, R.id.tv_about_address, "field 'tvAboutAddress'", TextView.class);
        target.tvAboutPhone = Utils.findRequiredViewAsType(source, R.id.tv_about_phone, "field 'tvAboutPhone'", TextView.class);
        target.svAboutRoot = Utils.findRequiredViewAsType(source, R.id.sv_about_root, "field 'svAboutRoot'", ScrollView.class);
    }

    @Override
    public void unbind() {
        AboutWeActivity target = this.target;
        // target is nulled at once, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvAboutWe = null;
        target.img = null;
        target.tvAboutAddress = null;
        target.tvAboutPhone = null;
        target.svAboutRoot = null;

        // The base bindings are cleared after this class's own fields.
        super.unbind();
    }
}
