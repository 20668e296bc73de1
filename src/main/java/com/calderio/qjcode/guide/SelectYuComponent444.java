/*
 * Supplies a guide overlay saying that all the features are here, inflated from the shared
 * layer_selectyu layout with the common anchor, fit and y offset values.
 */
package com.calderio.qjcode.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.calderio.qjcode.R;

public class SelectYuComponent444 implements Component {
    //显示的布局
    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layer_selectyu, null);
        // The result is cast to TextView, so the layout must keep a TextView under this id, or
        // this line fails at runtime.
        TextView tvText = (TextView) ll.findViewById(R.id.tvText);
        tvText.setText("这里有全部的功能");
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
        return -30;
    }

    @Override
    public int getYOffset() {
        return 5;
    }
}
