/*
 * Supplies a MagicIndicator CommonNavigator with one colour-changing title per string and a single
 * underline indicator. Tapping a title moves the ViewPager to that title's index, and the
 * navigator asks getCount how many titles to build. The pager and the title list are held as
 * given.
 */
package com.calderio.qjcode.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.calderio.qjcode.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * 描述: Tab titles of a MagicIndicator bound to a ViewPager; tapping a title shows its page.
 */
public class MagicCommonAdapter extends CommonNavigatorAdapter {

    private ViewPager viewPager;
    private List<String> titles;

    public MagicCommonAdapter(ViewPager viewPager, List<String> titles) {
        this.viewPager = viewPager;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null title list yields no tabs rather than failing.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // ColorTransitionPagerTitleView blends between the normal and selected colours as the
        // pager scrolls.
        SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.text_theme_black));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.text_theme));
        titleView.setText(titles.get(index));
        // The lambda captures this title's index, so each tab jumps to its own page.
        titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT makes the line as wide as the title text rather than the whole tab.
        // Its height is 2 dp converted to pixels.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineHeight(ConvertUtils.dp2px(2));
        indicator.setColors(ContextCompat.getColor(context, R.color.text_theme));
        return indicator;
    }
}
