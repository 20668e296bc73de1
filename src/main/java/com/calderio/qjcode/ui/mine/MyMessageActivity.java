/*
 * Hosts one MyMessageFragment in a ViewPager and picks the screen title from the int extra flag,
 * which is also handed to the fragment. The tab indicator is still wired to the pager with three
 * titles, but it is hidden, so only the fragment's list is visible.
 */
package com.calderio.qjcode.ui.mine;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.CommonVpAdapter;
import com.calderio.qjcode.adapter.MagicCommonAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MyMessageActivity extends BaseActivity {
    @BindView(R.id.magic_message)
    MagicIndicator magicMessage;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> titleList = Arrays.asList("全部", "待处理", "已处理");
    private int flag;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra defaults to 1.
        flag = getIntent().getIntExtra("flag", 1);
        // The indicator is set up below but stays GONE, so it takes no space.
        magicMessage.setVisibility(View.GONE);
        MyMessageFragment myMessageFragment = new MyMessageFragment(flag);
        fragments.add(myMessageFragment);
        // With a single page, the off-screen limit is 1.
        vpMessage.setOffscreenPageLimit(fragments.size());
        vpMessage.setAdapter(new CommonVpAdapter(getSupportFragmentManager(), fragments));
        MagicCommonAdapter mAdapter = new MagicCommonAdapter(vpMessage, titleList);
        magicMessage.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(mAdapter);

        magicMessage.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicMessage, vpMessage);

    }

    @Override
    protected String getTitleText() {
        // flag is 0 until initView sets it. A value of 1 picks the first title, and any other
        // value, 0 included, picks the second.
        return flag == 1 ? "我的留言" : "我的建议";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_message;
    }
}
