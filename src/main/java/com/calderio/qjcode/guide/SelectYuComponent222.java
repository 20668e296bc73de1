/*
 * Supplies a guide overlay from the shared layer_selectyu layout that, unlike its sibling
 * components, sets the jiantou_left image and leaves the layout's own text untouched.
 */
package com.calderio.qjcode.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.calderio.qjcode.R;

public class SelectYuComponent222 implements Component {
    //显示的布局
    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layer_selectyu, null);
        ImageView imgIv = (ImageView) ll.findViewById(R.id.imgIv);
        imgIv.setImageResource(R.mipmap.jiantou_left);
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
     * This positive x offset of 40 differs from the negative offsets of -25 and -30 used by the
     * text-setting sibling components.
     */
    @Override
    public int getXOffset() {
        return 40;
    }

    @Override
    public int getYOffset() {
        return 5;
    }
}
