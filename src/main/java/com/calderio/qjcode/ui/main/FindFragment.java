/*
 * Discovery tab. initView sets up the status-bar spacer and builds four FindCommonFragment pages
 * with "type" values 1 to 4. It then attaches them to a ViewPager under a MagicIndicator title
 * strip whose labels come from titleList. No presenter is created. The toolbar message button
 * opens SystemMessageActivity.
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
import com.calderio.qjcode.base.BasePresenter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 发现
 */

public class FindFragment extends BaseFragment {

    @BindView(R.id.magic_find)
    MagicIndicator magicFind;
    @BindView(R.id.vp_find)
    ViewPager vpFind;
    @BindView(R.id.find_barview)
    View findBarview;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Fixed-size list of four titles, where position i labels the page whose "type" is i + 1.
     * Adding a page means adding its title at the same index.
     */
    List<String> titleList = Arrays.asList("公告信息","增值服务","推广","活动");
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ImmersionBar.with(this)
                .statusBarView(findBarview)
                .init();
        // Each page gets its own Bundle; the four blocks differ only in the type value, which is
        // 1, 2, 3 or 4.
        Bundle bundle = new Bundle();
        bundle.putInt("type",1);
        FindCommonFragment findCommonFragment = new FindCommonFragment();
        findCommonFragment.setArguments(bundle);
        fragments.add(findCommonFragment);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type",2);
        FindCommonFragment findCommonFragment2 = new FindCommonFragment();
        findCommonFragment2.setArguments(bundle2);
        fragments.add(findCommonFragment2);
        Bundle bundle3= new Bundle();
        bundle3.putInt("type",3);
        FindCommonFragment findCommonFragment3 = new FindCommonFragment();
        findCommonFragment3.setArguments(bundle3);
        fragments.add(findCommonFragment3);
        Bundle bundle4= new Bundle();
        bundle4.putInt("type",4);
        FindCommonFragment findCommonFragment4 = new FindCommonFragment();
        findCommonFragment4.setArguments(bundle4);
        fragments.add(findCommonFragment4);
        // The adapter receives the fragments list just filled, in the same order as the titles.
        CommonVpAdapter commonVpAdapter = new CommonVpAdapter(getChildFragmentManager(), fragments);
        // No offscreen limit is set, so ViewPager keeps its default of one page on each side of
        // the current page.
        vpFind.setAdapter(commonVpAdapter);
        MagicCommonAdapter adapter = new MagicCommonAdapter(vpFind, titleList);
        magicFind.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        CommonNavigator navigator = new CommonNavigator(getActivity());
        // Uses the same 0.65 scroll pivot as BusinessFragment, so the title strip scrolls the same
        // way in both tabs.
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(adapter);
        magicFind.setNavigator(navigator);
        // Binding after both adapters are set lets the indicator follow page scrolling and
        // selection.
        ViewPagerHelper.bind(magicFind, vpFind);
    }

    @OnClick(R.id.toolbar_main_find_message)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), SystemMessageActivity.class));
    }
}
