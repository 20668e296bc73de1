/*
 * Builds a tabbed screen of business introductions. initData asks the presenter for the type list.
 * getAppreciationTypeList turns each returned type into a BusinessIntroductionFragment keyed by
 * the type id, with the type name as its tab title. The ViewPager and MagicIndicator are then
 * bound so that swiping and tapping stay in step. The progress, error and getBusinessInfo
 * callbacks are left empty here, because each fragment loads and shows its own content.
 */
package com.calderio.qjcode.ui.service;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.CommonVpAdapter;
import com.calderio.qjcode.adapter.MagicCommonAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.ui.iview.IBusinessIntroductionView;
import com.calderio.qjcode.ui.model.BusinessIntroduction;
import com.calderio.qjcode.ui.model.BusinessTypeList;
import com.calderio.qjcode.ui.presenter.BusinessIntroductionPresenter;
import com.calderio.qjcode.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * <pre>
 *     task  :业务介绍
 * </pre>
 */
public class BusinessIntroductionActivity extends BaseActivity<BusinessIntroductionPresenter> implements IBusinessIntroductionView {

    @BindView(R.id.magic_business_intro)
    MagicIndicator magicBusinessIntro;
    @BindView(R.id.vp_business_intro)
    ViewPager vpBusinessIntro;
    /**
     * titleList and fragments are parallel lists: index i of each describes the same tab, so
     * entries must be appended to both together.
     */
    List<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected BusinessIntroductionPresenter createPresenter() {
        return new BusinessIntroductionPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_business_introduction;
    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "业务介绍");
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initData() {
        super.initData();
        // No tabs exist until this request calls back into getAppreciationTypeList.
        mPresenter.getBusinessTypeList();

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void getBusinessInfo(BusinessIntroduction obj) {

    }

    /**
     * Neither list is cleared first, so a second call would append a second set of tabs after the
     * first. An empty list yields a pager with no pages.
     */
    @Override
    public void getAppreciationTypeList(List<BusinessTypeList> list) {
        for (BusinessTypeList model : list) {
            BusinessIntroductionFragment businessIntroductionFragment = new BusinessIntroductionFragment();
            Bundle bundle = new Bundle();
            // The fragment reads this "type" key in its initView, so the key string must match on
            // both sides.
            bundle.putInt("type", model.getId());
            businessIntroductionFragment.setArguments(bundle);
            fragments.add(businessIntroductionFragment);
            titleList.add(model.getName());

        }

        // The adapter receives the same fragments list that was just filled.
        vpBusinessIntro.setAdapter(new CommonVpAdapter(getSupportFragmentManager(), fragments));
        // Keeps every page alive. With 4 types the limit is 3, so no fragment is destroyed and
        // reloaded when the user switches tabs.
        vpBusinessIntro.setOffscreenPageLimit(fragments.size() - 1);

        MagicCommonAdapter magicCommonAdapter = new MagicCommonAdapter(vpBusinessIntro, titleList);
        magicBusinessIntro.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // MagicIndicator scrolls the selected tab toward 65% of the navigator's width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(magicCommonAdapter);
        magicBusinessIntro.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlighted tab follows the visible page.
        ViewPagerHelper.bind(magicBusinessIntro, vpBusinessIntro);
    }
}
