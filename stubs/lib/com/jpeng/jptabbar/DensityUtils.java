// Stand-in for JPTabBar's DensityUtils (com.jpeng.jptabbar): written from this app's calls.
package com.jpeng.jptabbar;

import android.content.Context;

public class DensityUtils {
    /** dp to whole pixels, rounded. */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
