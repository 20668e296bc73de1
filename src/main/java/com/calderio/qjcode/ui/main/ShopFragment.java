/*
 * Builds the shop tab from a list of business types. setMenuData creates one page per entry, fills
 * a ViewPager with those pages and links a MagicIndicator tab strip that carries the entry names.
 * The page list and the title list are filled in the same loop, so tab and page positions match. A
 * toolbar click opens the service-point screen.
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
import com.calderio.qjcode.ui.mall.fragment.MallFragment;
import com.calderio.qjcode.ui.model.BusinessTypeList;
import com.calderio.qjcode.ui.shop.ServiceDotActivity;
import com.calderio.qjcode.ui.shop.ShopChildFragment;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 商家主页
 */

public class ShopFragment extends BaseFragment {
    @BindView(R.id.show_barview)
    View showBarview;
    @BindView(R.id.magic_shop)
    MagicIndicator magicShop;
    @BindView(R.id.vp_shop)
    ViewPager vpShop;
    ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> titleList = new ArrayList<>();


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // ImmersionBar is given showBarview as the view that stands in for the status bar.
        ImmersionBar.with(this).statusBarView(showBarview).init();
    }
    @Override
    protected void loadData() {

    }


    public void setMenuData(List<BusinessTypeList> list) {
        // Null or empty input leaves any pages from an earlier call in place.
        if (list == null || list.isEmpty()) {

        } else {

            fragments.clear();
            titleList.clear();
            // Each entry's code and id go into the child's arguments. The bundle is built even for
            // shoppingmall entries, where it is discarded because a MallFragment is added instead.
            for (BusinessTypeList menuItemModel : list) {
                ShopChildFragment shopChildFragment = new ShopChildFragment();
                Bundle bundle = new Bundle();
                bundle.putString("code", menuItemModel.getCode());
                bundle.putInt("id", menuItemModel.getId());
                shopChildFragment.setArguments(bundle);
                fragments.add("shoppingmall".equals(menuItemModel.getCode()) ? new MallFragment() : shopChildFragment);
                titleList.add(menuItemModel.getName());
            }
            CommonVpAdapter adapter = new CommonVpAdapter(getChildFragmentManager(), fragments);
            vpShop.setAdapter(adapter);
            // Keeps every page alive: with four entries the limit is 3, so no page is destroyed
            // when switching tabs.
            vpShop.setOffscreenPageLimit(fragments.size() - 1);
            MagicCommonAdapter magicCommonAdapter = new MagicCommonAdapter(vpShop, titleList);
            magicShop.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            CommonNavigator commonNavigator = new CommonNavigator(getActivity());
            commonNavigator.setScrollPivotX(0.65f);
            commonNavigator.setAdapter(magicCommonAdapter);
            magicShop.setNavigator(commonNavigator);
            // ViewPagerHelper.bind forwards page scroll and selection from vpShop to the
            // indicator, so the highlighted tab follows swipes.
            ViewPagerHelper.bind(magicShop, vpShop);
        }
    }

    @OnClick(R.id.toolbar_main_shop_dot)
    public void onViewClicked() {
        // The extras pass from=2 and the screen title to ServiceDotActivity.
        startActivity(new Intent(getActivity(), ServiceDotActivity.class).putExtra("from", 2).putExtra("title", "服务网点"));
    }
}
