package com.calderio.qjcode.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.CommonVpAdapter;
import com.calderio.qjcode.adapter.MagicCommonAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 我的业务
 */
public class MyBusinessActivity extends BaseActivity {

    /**
     * Tab strip shown above the pager, one tab for each entry in titleList.
     */
    @BindView(R.id.magic_my_business)
    MagicIndicator magicMyBusiness;
    @BindView(R.id.vp_my_business)
    ViewPager vpMyBusiness;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles match the fragments added below by index: 全部 (all), 已提交 (submitted) and 已完成
     * (completed). The two lists must stay in the same order.
     */
    List<String> titleList = Arrays.asList("全部", "已提交", "已完成");

    @Override
    public void initView() {
        super.initView();

        BusinessFragment businessFragmentAll = new BusinessFragment();
        Bundle bundleAll = new Bundle();
        // An empty Bundle carries no "status" argument, which makes this the unfiltered "all"
        // page.
        businessFragmentAll.setArguments(bundleAll);

        BusinessFragment businessFragment = new BusinessFragment();
        Bundle bundle = new Bundle();
        // Status "1" goes with the 已提交 tab and status "3" with the 已完成 tab.
        bundle.putString("status", "1");
        businessFragment.setArguments(bundle);

        BusinessFragment businessFragment1 = new BusinessFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("status", "3");
        businessFragment1.setArguments(bundle1);

        fragments.add(businessFragmentAll);
        fragments.add(businessFragment);
        fragments.add(businessFragment1);
        // The off-screen limit equals the page count, 3, so once all three pages are created none
        // of them is destroyed when the user moves between tabs.
        vpMyBusiness.setOffscreenPageLimit(fragments.size());
        vpMyBusiness.setAdapter(new CommonVpAdapter(getSupportFragmentManager(), fragments));
        MagicCommonAdapter commonAdapter = new MagicCommonAdapter(vpMyBusiness, titleList);

        magicMyBusiness.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three tabs across the full width instead of sizing each one to
        // its text.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(commonAdapter);
        magicMyBusiness.setNavigator(commonNavigator);
        // ViewPagerHelper.bind passes the pager's scroll and selection events to the indicator, so
        // the highlighted tab follows the page.
        ViewPagerHelper.bind(magicMyBusiness, vpMyBusiness);
    }

    @Override
    protected String getTitleText() {
        // 我的业务 is passed to UIUtils.getTitle along with the launching intent.
        return UIUtils.getTitle(getIntent(), "我的业务");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_business;
    }
}
