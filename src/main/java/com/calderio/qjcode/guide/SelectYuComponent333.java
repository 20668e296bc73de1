/*
 * Supplies a guide overlay asking the user to bind a gas card number here, using the shared
 * layer_selectyu layout and the same anchor and fit values as its siblings.
 */
package com.calderio.qjcode.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.calderio.qjcode.R;

public class SelectYuComponent333 implements Component {
    //显示的布局
    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layer_selectyu, null);
        TextView tvText = (TextView) ll.findViewById(R.id.tvText);
        tvText.setText("请在这里绑定燃气卡号");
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

    /**
     * The text and this x offset of -30 are what set it apart from the first guide component,
     * which uses -25.
     */
    @Override
    public int getXOffset() {
        return -30;
    }

    @Override
    public int getYOffset() {
        return 5;
    }
}
