/*
 * Hosts three authentication pages (real name, phone number and bill) in a ViewPager, with a tab
 * indicator that takes its titles from titleList. It reads a meter code and two flags from the
 * launching Intent. setMeterCode and getStatus expose those values to other code.
 */
package com.calderio.qjcode.ui.mine;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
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

public class AccountAuthActivity extends BaseActivity {
    @BindView(R.id.magic_account_auth)
    MagicIndicator magicAccountAuth;
    @BindView(R.id.vp_account_auth)
    ViewPager vpAccountAuth;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Titles match fragments by position, so this order must stay the same as the add calls in
     * initView.
     */
    List<String> titleList = Arrays.asList("实名认证", "电话号码认证", "账单认证");

    private String meterCode;
    private boolean isSwitch = false;
    private boolean isFastBind=false;


    @Override
    public void initView() {
        super.initView();
        // Extras are read before the pages are built; missing boolean extras default to false and
        // a missing meterCode stays null.
        meterCode = getIntent().getStringExtra("meterCode");
        isSwitch = getIntent().getBooleanExtra("isSwitch", false);
        isFastBind = getIntent().getBooleanExtra("isFastBind", false);

        fragments.add(new RealAuthFragment());
        fragments.add(new PhoneAuthFragment());
        fragments.add(new BillAuthFragment());

        vpAccountAuth.setAdapter(new CommonVpAdapter(getSupportFragmentManager(), fragments));
        MagicCommonAdapter mAdapter = new MagicCommonAdapter(vpAccountAuth, titleList);
        magicAccountAuth.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three tabs over the indicator's full width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(mAdapter);
        magicAccountAuth.setNavigator(commonNavigator);
        // Links the indicator to the pager so that swipes move the selected tab and tab taps
        // change the page.
        ViewPagerHelper.bind(magicAccountAuth, vpAccountAuth);

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this activity makes no presenter calls of its own.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_account_auth;
    }

    @Override
    protected String getTitleText() {
        return "账户信息认证";
    }


    /**
     * Leaves the EditText untouched when meterCode is null, empty or only whitespace.
     */
    public void setMeterCode(EditText editText) {
        if (!StringUtils.isTrimEmpty(meterCode)) {
            editText.setText(meterCode);
        }
    }

    /**
     * 获取状态
     */
    public boolean getStatus() {
        // True when either the isFastBind or the isSwitch extra was passed as true.
        return isFastBind || isSwitch;
    }
}
