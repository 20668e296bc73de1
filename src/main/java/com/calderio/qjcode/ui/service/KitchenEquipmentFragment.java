/*
 * Fragment holding a single list backed by CollectionAdapter, with no presenter, no title and no
 * data loading of its own. The adapter wraps collectModels, which starts empty, so rows appear
 * only once items are placed in that list.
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

public class KitchenEquipmentFragment extends BaseFragment  {

    @BindView(R.id.rv_commont)
    NestRecyclerView rvCommont;

    CollectionAdapter adapter;
    List<MallModel> collectModels=new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The adapter is given this list instance itself.
        adapter=new CollectionAdapter(collectModels);
        rvCommont.setAdapter(adapter);

    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.commont_refresh_list;
    }

    @Override
    protected String getTitleText() {
        return null;
    }
}
