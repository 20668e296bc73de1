// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): written from this app's calls.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

/** Ties a MagicIndicator to a ViewPager. */
public class ViewPagerHelper {
    /** The pager's scroll, selection and scroll-state changes go to the indicator; it starts on the pager's current page. */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
