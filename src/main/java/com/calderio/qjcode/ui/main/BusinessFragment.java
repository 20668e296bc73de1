/*
 * Business-hall tab that shows a MagicIndicator title strip over a ViewPager of
 * BusinessIntroductionFragment pages, one page per BusinessTypeList entry. initView attaches
 * ImmersionBar to the status-bar spacer view. setMenuData rebuilds the page and title lists and
 * rewires the adapter, the navigator and the indicator binding. The toolbar dot opens
 * CompanyListActivity. In this class, pages are built only in setMenuData; the presenter callbacks
 * and loadData have empty bodies.
 */
package com.calderio.qjcode.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.CommonVpAdapter;
import com.calderio.qjcode.adapter.MagicCommonAdapter;
import com.calderio.qjcode.base.BaseFragment;
import com.calderio.qjcode.ui.home.CompanyListActivity;
import com.calderio.qjcode.ui.iview.IBusinessIntroductionView;
import com.calderio.qjcode.ui.model.BusinessIntroduction;
import com.calderio.qjcode.ui.model.BusinessTypeList;
import com.calderio.qjcode.ui.presenter.BusinessIntroductionPresenter;
import com.calderio.qjcode.ui.service.BusinessIntroductionFragment;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 营业厅fragment
 */

public class BusinessFragment extends BaseFragment<BusinessIntroductionPresenter> implements IBusinessIntroductionView {

    @BindView(R.id.show_barview)
    View showBarview;
    @BindView(R.id.magic_shop)
    MagicIndicator magicShop;
    @BindView(R.id.vp_shop)
    ViewPager vpShop;
    /**
     * fragments and titleList are kept in parallel: the page at index i of fragments is labelled
     * by index i of titleList.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * Holds the very list last passed to setMenuData, not a copy of it.
     */
    private List<BusinessTypeList> lists = new ArrayList<>();


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BusinessIntroductionPresenter createPresenter() {
        return new BusinessIntroductionPresenter(this);
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void initView(View view) {
        // ImmersionBar uses showBarview as the status-bar spacer, so the bound view must already
        // be set when this runs.
        super.initView(view);
        ImmersionBar.with(this)
                .statusBarView(showBarview)
                .init();

    }


    @OnClick(R.id.toolbar_main_shop_dot)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), CompanyListActivity.class));
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showProgress(String content) {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void getBusinessInfo(BusinessIntroduction businessIntroduction) {

    }

    @Override
    public void getAppreciationTypeList(List<BusinessTypeList> typeList) {

    }

    public void setMenuData(List<BusinessTypeList> typeList) {
        // A null or empty list returns early and leaves any pages from an earlier call in place.
        if (null == typeList || typeList.isEmpty()) {
            return;
        }
        // Both lists are cleared and refilled in place, so every call hands the same list
        // instances to the new adapter.
        fragments.clear();
        titleList.clear();
        lists = typeList;
        for (BusinessTypeList businessTypeList : lists) {
            BusinessIntroductionFragment introductionFragment = new BusinessIntroductionFragment();
            Bundle bundle = new Bundle();
            // Each page learns its business type only from the "type" argument, which is set
            // before the fragment is handed to the adapter.
            bundle.putInt("type", businessTypeList.getId());
            introductionFragment.setArguments(bundle);
            fragments.add(introductionFragment);
            titleList.add(businessTypeList.getName());
        }
        CommonVpAdapter commonVpAdapter = new CommonVpAdapter(getChildFragmentManager(), fragments);
        vpShop.setAdapter(commonVpAdapter);
        // Keeps every page loaded: with 3 types the limit is 2, so all three pages stay alive.
        // With 1 type the value 0 is below ViewPager's minimum, and ViewPager falls back to 1.
        vpShop.setOffscreenPageLimit(fragments.size() - 1);
        MagicCommonAdapter adapter = new MagicCommonAdapter(vpShop, titleList);
        // requireNonNull throws if the fragment is no longer attached to an activity when this
        // runs.
        magicShop.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.white));
        CommonNavigator navigator = new CommonNavigator(getActivity());
        // 0.65 is the horizontal scroll pivot of the title strip, given as a fraction of the
        // navigator's width.
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(adapter);
        magicShop.setNavigator(navigator);
        // Binding comes last so the indicator follows the scrolling and selection of the adapter
        // that was just set.
        ViewPagerHelper.bind(magicShop, vpShop);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
