/*
 * Shows two invoice pages in a ViewPager with a tab indicator above it. This screen has no
 * presenter of its own, so createPresenter returns null. The tab titles in titleList must stay in
 * the same order as the fragments added in initView, because the indicator adapter and the pager
 * adapter are built from the two lists separately.
 */
package com.calderio.qjcode.ui.mine;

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

public class MyInvoiceActivity extends BaseActivity {
    @BindView(R.id.magic_common)
    MagicIndicator magicCommon;
    @BindView(R.id.vp_common)
    ViewPager vpCommon;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> titleList = Arrays.asList("待开发票", "已开发票");

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        fragments.add(new InvoiceStayFragment());
        fragments.add(new InvoiceOpenFragment());
        // The limit equals the page count, which is 2, so both fragments stay alive when switching
        // tabs.
        vpCommon.setOffscreenPageLimit(fragments.size());
        vpCommon.setAdapter(new CommonVpAdapter(getSupportFragmentManager(), fragments));
        MagicCommonAdapter mAdapter = new MagicCommonAdapter(vpCommon, titleList);
        magicCommon.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(mAdapter);

        magicCommon.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-selection events to the indicator.
        ViewPagerHelper.bind(magicCommon, vpCommon);

    }

    @Override
    protected String getTitleText() {
        // The title comes from UIUtils.getTitle, which is passed the launching intent and this
        // literal.
        return UIUtils.getTitle(getIntent(), "我的发票");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_invoice;
    }
}
