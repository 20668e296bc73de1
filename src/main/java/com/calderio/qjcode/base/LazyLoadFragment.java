package com.calderio.qjcode.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Calls onFragmentFirstVisible once, the first time the fragment is visible with its view
 * created: at view creation for a fragment shown directly, or on the first
 * setUserVisibleHint(true) for a page of a ViewPager.
 */
public abstract class LazyLoadFragment extends Fragment {
    private boolean isFirstVisible = true;
    private boolean isViewCreated = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        if (getUserVisibleHint()) {
            dispatchFirstVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated) {
            dispatchFirstVisible();
        }
    }

    private void dispatchFirstVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isFirstVisible = true;
        isViewCreated = false;
    }

    /**
     * The fragment is visible for the first time.
     */
    protected void onFragmentFirstVisible() {
    }
}
