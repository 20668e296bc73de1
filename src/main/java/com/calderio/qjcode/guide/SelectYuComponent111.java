/*
 * Supplies the guide-view library with one overlay bubble reading "从这里登录/注册", built from the
 * shared layer_selectyu layout, with fixed anchor, fit and offset values.
 */
package com.calderio.qjcode.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.calderio.qjcode.R;

public class SelectYuComponent111 implements Component {
    //显示的布局
    @Override
    public View getView(LayoutInflater inflater) {
        // With a null parent the layout root is returned unattached, and the layout parameters of
        // its XML root are not applied.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layer_selectyu, null);
        TextView tvText = (TextView) ll.findViewById(R.id.tvText);
        tvText.setText("从这里登录/注册");
        return ll;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return -25;
    }

    @Override
    public int getYOffset() {
        return 5;
    }
}
