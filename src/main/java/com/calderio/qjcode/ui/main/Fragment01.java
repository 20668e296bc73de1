package com.calderio.qjcode.ui.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calderio.qjcode.R;

/**
 * Page 1 of the first-run guide in GuidanceActivity: one full-screen picture. The other pages
 * differ only in their picture.
 */
public class Fragment01 extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView page = new ImageView(getContext());
        page.setScaleType(ImageView.ScaleType.FIT_XY);
        page.setImageResource(picture());
        return page;
    }

    protected int picture() {
        return R.drawable.guide_page_1;
    }
}
