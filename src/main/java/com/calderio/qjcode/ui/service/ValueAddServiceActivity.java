/*
 * Shows value-added service categories as swipeable pages with a tab indicator above them.
 * initData asks the presenter for the category list. getAppreciationTypeList then builds one
 * BusinessIntroductionFragment per category, passing its id under "type", and fills the ViewPager
 * and MagicIndicator. It then opens the page whose category id equals the typeId extra. The other
 * view callbacks do nothing here.
 */
package com.calderio.qjcode.ui.service;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.CommonVpAdapter;
import com.calderio.qjcode.adapter.MagicCommonAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.ui.iview.IBusinessIntroductionView;
import com.calderio.qjcode.ui.model.BusinessIntroduction;
import com.calderio.qjcode.ui.model.BusinessTypeList;
import com.calderio.qjcode.ui.presenter.BusinessIntroductionPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ValueAddServiceActivity extends BaseActivity<BusinessIntroductionPresenter> implements IBusinessIntroductionView {

    @BindView(R.id.magic_value_add)
    MagicIndicator magicValueAdd;
    @BindView(R.id.vp_value_add)
    ViewPager vpValueAdd;

    /**
     * fragments and titleList are filled in the same loop, so position i in each refers to the
     * same category.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> titleList = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        // The pager has no pages yet; getAppreciationTypeList selects the page of this type id.
        int typeId = getIntent().getIntExtra("typeId", 0);
        vpValueAdd.setCurrentItem(typeId);

    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getAppreciationTypeList();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_value_add_service;
    }

    @Override
    protected String getTitleText() {
        return "增值服务";
    }

    @Override
    protected BusinessIntroductionPresenter createPresenter() {
        return new BusinessIntroductionPresenter(this);
    }

    @Override
    public void getBusinessInfo(BusinessIntroduction result) {
    }

    @Override
    public void getAppreciationTypeList(List<BusinessTypeList> list) {
        // Items are appended to the lists already held, not put in their place, so each call adds
        // to the existing pages and titles.
        for (BusinessTypeList typeList : list) {
            BusinessIntroductionFragment fragment=new BusinessIntroductionFragment();
            Bundle bundle=new Bundle();
            bundle.putInt("type",typeList.getId());
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titleList.add(typeList.getName());
        }
        // The adapter is set after the loop, so the pager starts with every page already in place.
        vpValueAdd.setAdapter(new CommonVpAdapter(getSupportFragmentManager(), fragments));


        MagicCommonAdapter commonAdapter=new MagicCommonAdapter(vpValueAdd,titleList);
        magicValueAdd.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Sets where the selected tab settles as the strip scrolls, as a fraction of the strip's
        // width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(commonAdapter);
        magicValueAdd.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(magicValueAdd, vpValueAdd);
        int typeId = getIntent().getIntExtra("typeId", 0);
        // Matches by category id, not by position. With ids [3, 7, 9] and typeId 7, page 1 opens;
        // if no id matches, the pager stays on its first page.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == typeId) {
                vpValueAdd.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onSuccess() {

    }
}
