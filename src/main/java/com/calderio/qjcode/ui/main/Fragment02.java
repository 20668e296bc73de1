package com.calderio.qjcode.ui.main;

import com.calderio.qjcode.R;

/**
 * Page 2 of the first-run guide in GuidanceActivity.
 */
public class Fragment02 extends Fragment01 {
    @Override
    protected int picture() {
        return R.drawable.guide_page_2;
    }
}
