// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** The mark under/behind the selected title of a CommonNavigator. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title sits, in the navigator's coordinates. */
    void onPositionDataProvide(List<PositionData> dataList);
}
