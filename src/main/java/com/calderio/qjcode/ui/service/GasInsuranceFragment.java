/*
 * Fragment wired the same way as the gas alarm list: a recycler view backed by a CollectionAdapter
 * over collectModels. With no presenter, no title and an empty loadData, this class never fills
 * the list, so it shows only what collectModels holds, which starts empty.
 */
package com.calderio.qjcode.ui.service;

import android.view.View;

import butterknife.BindView;

import com.calderio.mixcode.R;
import com.calderio.qjcode.adapter.CollectionAdapter;
import com.calderio.qjcode.base.BaseFragment;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.ui.model.MallModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 燃气保险
 */

public class GasInsuranceFragment extends BaseFragment {

    @BindView(R.id.rv_commont)
    NestRecyclerView rvCommont;

    CollectionAdapter adapter;

    List<MallModel> collectModels = new ArrayList<>();


    @Override
    protected int provideContentViewId() {
        return com.calderio.qjcode.R.layout.commont_refresh_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Built on every initView call, so rebuilding the fragment's view attaches a fresh adapter
        // over the same collectModels list.
        adapter=new CollectionAdapter(collectModels);
        rvCommont.setAdapter(adapter);
    }
}
