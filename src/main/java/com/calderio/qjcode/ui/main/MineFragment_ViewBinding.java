/*
 * Connects MineFragment to its inflated layout and releases it again. The constructor lets the
 * base binding run, then looks up each required view by id and stores it in the fragment's fields.
 * It gives twelve views debouncing click listeners, and every one of them forwards to the single
 * target.onViewClicked(View). The clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners. unbind must run at most once, after the constructor; it
 * clears the fragment's fields, detaches the listeners and then hands off to the base class.
 */
package com.calderio.qjcode.ui.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragment_ViewBinding;
import com.calderio.qjcode.custom.NestListView;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.custom.TranslucentScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的
 */
public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Non-null from construction until the first unbind call; unbind uses a null value here to
     * detect that the bindings were already released.
     */
    private MineFragment target;

    /**
     * References to the clickable views, kept so unbind can remove their listeners. Several of
     * them (switch, see-bill, login, register, logout) have no field on the fragment, so this is
     * the only place they are held.
     */
    private View tvMineUsernameView;
    private View imgMineCallView;
    private View imgMineSysmegView;
    private View imgMineScanView;
    private View tvMineSwitchView;
    private View tvMineSeebillView;
    private View tvLoginView;
    private View tvResView;
    private View tvLogoutView;


    /**
     * Clickable layout rows that are bound only for clicks and never stored on the fragment; they
     * are held here for the same listener cleanup in unbind.
     */
    private View orderLayoutView;
    private View starLayoutView;
    private View addressLayoutView;



    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        // The base binding goes first, so the fields it owns are set before this subclass fills in
        // the fragment's own fields.
        super(target, source);
        this.target = target;

        target.refreshMine = Utils.findRequiredViewAsType(source, R.id.refresh_mine, "field 'refreshMine'", SmartRefreshLayout.class);
        // A view that needs both a field and a click handler is found once with findRequiredView
        // and then cast with castView, so a single lookup serves both purposes. The description
        // names both bindings, so an error message points to either use.
        View view = Utils.findRequiredView(source, R.id.tv_mine_username, "field 'tvMineUsername' and method 'onViewClicked'");
        target.tvMineUsername = Utils.castView(view, R.id.tv_mine_username, "field 'tvMineUsername'", TextView.class);
        tvMineUsernameView = view;
        // The Butter Knife debouncing listener drops further clicks until the main thread has run
        // again after a click. A quick double tap therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All handlers pass along the clicked view, so onViewClicked has to branch on
                // p0.getId() to tell the twelve sources apart.
                target.onViewClicked(p0);
            }
        });
        target.tvMineCardnum = Utils.findRequiredViewAsType(source, R.id.tv_mine_cardnum, "field 'tvMineCardnum'", TextView.class);
        target.tvMineBalance = Utils.findRequiredViewAsType(source, R.id.tv_mine_balance, "field 'tvMineBalance'", TextView.class);
        target.tsvMine = Utils.findRequiredViewAsType(source, R.id.tsv_mine, "field 'tsvMine'", TranslucentScrollView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rootBalance = Utils.findRequiredViewAsType(source, R.id.root_balance, "field 'rootBalance'", RelativeLayout.class);
        target.rootTable = Utils.findRequiredViewAsType(source, R.id.root_table, "field 'rootTable'", LinearLayout.class);
        target.imgMode = Utils.findRequiredViewAsType(source, R.id.img_mode, "field 'imgMode'",ImageView.class);
        target.lvTable = Utils.findRequiredViewAsType(source, R.id.lv_table, "field 'lvTable'", NestRecyclerView.class);
        target.tvMineHeat = Utils.findRequiredViewAsType(source, R.id.tv_mine_heat, "field 'tvMineHeat'", TextView.class);
        target.tvMineType = Utils.findRequiredViewAsType(source, R.id.tv_mine_type, "field 'tvMineType'", TextView.class);
        target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tvUserInfo, "field 'tvUserInfo'", TextView.class);
        target.lvMine = Utils.findRequiredViewAsType(source, R.id.lv_mine, "field 'lvMine'", NestListView.class);
        target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.cardLogin, "field 'layoutLogin'", LinearLayout.class);
        target.layoutLogout = Utils.findRequiredViewAsType(source, R.id.cardUnLogin, "field 'layoutLogout'", RelativeLayout.class);
        target.recyclerFour = Utils.findRequiredViewAsType(source, R.id.recyclerFour, "field 'recyclerFour'", NestRecyclerView.class);
        target.imgMineAvatar = Utils.findRequiredViewAsType(source, R.id.img_mine_avatar, "field 'imgMineAvatar'", CircleImageView.class);
        // The local variable view is reused for each clickable lookup; the value that must outlive
        // the constructor is copied into the matching field on the next line.
        view = Utils.findRequiredView(source, R.id.img_mine_call, "field 'imgMineCall' and method 'onViewClicked'");
        target.imgMineCall = Utils.castView(view, R.id.img_mine_call, "field 'imgMineCall'", ImageView.class);
        imgMineCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_mine_sysmeg, "field 'imgMineSysmeg' and method 'onViewClicked'");
        target.imgMineSysmeg = Utils.castView(view, R.id.img_mine_sysmeg, "field 'imgMineSysmeg'", ImageView.class);
        imgMineSysmegView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_mine_scan, "field 'imgMineScan' and method 'onViewClicked'");
        target.imgMineScan = Utils.castView(view, R.id.img_mine_scan, "field 'imgMineScan'", ImageView.class);
        imgMineScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is only a click source with no fragment field, so it is not cast. It is stored
        // only in tvMineSwitchView for later cleanup.
        view = Utils.findRequiredView(source, R.id.tv_mine_switch, "method 'onViewClicked'");
        tvMineSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_seebill, "method 'onViewClicked'");
        tvMineSeebillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onViewClicked'");
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRes, "method 'onViewClicked'");
        tvResView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onViewClicked'");
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderLayout, "method 'onViewClicked'");
        orderLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.starLayout, "method 'onViewClicked'");
        starLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // This id is resolved from com.calderio.mixcode.R instead of the imported R class, so the
        // view must be present under that resource class for the required lookup to succeed.
        view = Utils.findRequiredView(source, com.calderio.mixcode.R.id.addressLayout, "method 'onViewClicked'");
        addressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before any other work means the guard above fires on any later call,
        // even if the rest of this method were to fail.
        this.target = null;

        // After this point the fragment holds no references to the views that were bound here.
        target.refreshMine = null;
        target.tvMineUsername = null;
        target.tvMineCardnum = null;
        target.tvMineBalance = null;
        target.tsvMine = null;
        target.toolbar = null;
        target.rootBalance = null;
        target.rootTable = null;
        target.imgMode = null;
        target.lvTable = null;
        target.tvMineHeat = null;
        target.tvMineType = null;
        target.tvUserInfo = null;
        target.lvMine = null;
        target.layoutLogin = null;
        target.layoutLogout = null;
        target.recyclerFour = null;
        target.imgMineAvatar = null;
        target.imgMineCall = null;
        target.imgMineSysmeg = null;
        target.imgMineScan = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // captures the fragment. The field is then cleared as well.
        tvMineUsernameView.setOnClickListener(null);
        tvMineUsernameView = null;
        imgMineCallView.setOnClickListener(null);
        imgMineCallView = null;
        imgMineSysmegView.setOnClickListener(null);
        imgMineSysmegView = null;
        imgMineScanView.setOnClickListener(null);
        imgMineScanView = null;
        tvMineSwitchView.setOnClickListener(null);
        tvMineSwitchView = null;
        tvMineSeebillView.setOnClickListener(null);
        tvMineSeebillView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvResView.setOnClickListener(null);
        tvResView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;


        orderLayoutView.setOnClickListener(null);
        orderLayoutView = null;
        starLayoutView.setOnClickListener(null);
        starLayoutView = null;
        addressLayoutView.setOnClickListener(null);
        addressLayoutView = null;

        // The base class is released last, which mirrors the constructor where it was bound first.
        super.unbind();
    }
}
