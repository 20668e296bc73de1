package com.calderio.qjcode.ui.mine;

import android.content.Intent;
import android.os.Bundle;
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
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Two tabs, real-name and anonymous reports, each backed by its own fragment. A toolbar link opens
 * the user's report history.
 */
public class MyReportActivity extends BaseActivity {

    @BindView(R.id.magic_report)
    MagicIndicator magicReport;
    @BindView(R.id.vp_report)
    ViewPager vpReport;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles match fragments by position, so both lists must keep the same length and order.
     */
    List<String> titleList = Arrays.asList("实名举报", "匿名举报");

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_report;
    }

    @Override
    public void initView() {
        super.initView();

        RetorfitUtils.getBusyToken();

        fragments.add(new NameReportFragment());
        fragments.add(new AnonymousReportFragment());
        vpReport.setAdapter(new CommonVpAdapter(getSupportFragmentManager(), fragments));
        MagicCommonAdapter magicCommonAdapter = new MagicCommonAdapter(vpReport, titleList);
        magicReport.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the indicator width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(magicCommonAdapter);
        magicReport.setNavigator(commonNavigator);
        // This keeps the indicator and the pager on the same page whichever one the user changes.
        ViewPagerHelper.bind(magicReport, vpReport);
        titleToolbar.setRightTitleText("我的举报记录");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this, R.color.text_theme_orange));
        titleToolbar.setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceModel model = new ResourceModel();
                Bundle bundle = new Bundle();
                // "report-list" makes MySuggestActivity request message type 3.
                model.setUrl("report-list");
                model.setName("我的举报");
                bundle.putParcelable("resourceModel", model);
                bundle.putString("title", model.getName());
                if ("1".equals("1")) {
                    startActivityAfterLogin(new Intent(MyReportActivity.this, MySuggestActivity.class).putExtras(bundle));
                } else {
                    startActivityAfterLogin(new Intent(MyReportActivity.this, MyMessageActivity.class).putExtras(bundle));
                }
            }
        });
    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "举报");
    }
}
