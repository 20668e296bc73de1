/*
 * Shows a four-page introductory pager and hands over to MainActivity as soon as the user drags
 * onward from the third page. setAdapter fills the fragments list, and MyPagerAdapter reads that
 * same list for both page lookup and page count, so the list has to be filled before the adapter
 * is attached to vpInterlude. The screen has no presenter and no title.
 */
package com.calderio.qjcode.ui.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;

import java.util.ArrayList;

public class GuidanceActivity extends BaseActivity {
    @BindView(R.id.vp_interlude)
    ViewPager vpInterlude;

    private PagerAdapter adapter;

    private ArrayList<Fragment> fragments;

    @Override
    public void initView() {
        super.initView();
        setAdapter();
    }

    private void setAdapter() {
        fragments = new ArrayList<>();
        fragments.add(new Fragment01());
        fragments.add(new Fragment02());
        fragments.add(new Fragment03());
        // The fourth page is a second Fragment01 instance. A drag toward it from the third page is
        // what starts MainActivity.
        fragments.add(new Fragment01());

        FragmentManager fm = getSupportFragmentManager();
        adapter = new MyPagerAdapter(fm);
        vpInterlude.setAdapter(adapter);
        vpInterlude.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Logs the position and offset of every scroll callback at error level, so this
                // runs many times per drag.
                Log.e("PBPB", position + "<---->" + positionOffset);
                // The first scroll callback where position is 2 and offset is positive (dragging
                // from the third page toward the fourth, or back from the fourth) starts
                // MainActivity once and closes the guide.
                if (position == 2) {
                    // Once finish() has run, isFinishing() returns true, so later scroll callbacks
                    // from the same drag start no second MainActivity.
                    if (positionOffset > 0 && !isFinishing()) {
                        startActivity(new Intent(GuidanceActivity.this, MainActivity.class));
                        finish();
                    }
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * An inner class, so getItem and getCount read the activity's fragments list directly; with
     * four entries, position runs from 0 to 3.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter, so it returns null to the base class.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.guidance_activity;
    }

    @Override
    protected String getTitleText() {
        return null;
    }
}
