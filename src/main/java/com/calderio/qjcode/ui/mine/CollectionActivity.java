/*
 * Shows the user's favourite goods in a paged, pull-to-refresh list, opens the goods detail screen
 * on tap, and offers an edit mode for removing many items at once. CollectionPresenter.myfavorite
 * loads one page using the inherited page counter. getMyfavorite replaces the data on page 1,
 * appends it otherwise, and moves page forward only while more pages remain. The toolbar's right
 * title switches edit mode and the bottom bar. The selection flags live on each MallModel, and the
 * remove button sends the selected ids. After a removal succeeds, the screen leaves edit mode and
 * refreshes from page 1.
 */
package com.calderio.qjcode.ui.mine;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.CollectionAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.ui.iview.ICollectionView;
import com.calderio.qjcode.ui.model.MallModel;
import com.calderio.qjcode.ui.presenter.CollectionPresenter;
import com.calderio.qjcode.ui.shop.GoodsDetailActivity;
import com.calderio.qjcode.utils.ToastBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity<CollectionPresenter> implements ICollectionView, CompoundButton.OnCheckedChangeListener, OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener, StateView.OnRetryClickListener {

    /**
     * This ID comes from com.calderio.mixcode.R, unlike the others. The binding class must resolve it
     * from the same R.
     */
    @BindView(com.calderio.mixcode.R.id.rv_commont)
    RecyclerView rvCommonList;

    @BindView(R.id.ll_collect_bottom)
    LinearLayout llCollectBottom;
    private CollectionAdapter collectionAdapter;
    @BindView(com.calderio.qjcode.R.id.cbox_collect_allelection)
    CheckBox cboxCollectAllelection;

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_collection;
    }

    @Override
    protected String getTitleText() {
        return "我的收藏";
    }

    @Override
    public void initView() {
        super.initView();
        // The StateView swaps the list for loading, empty and retry views; the retry listener is
        // attached in initListener.
        mStateView = StateView.inject(rvCommonList);
        titleToolbar.setRightTitleText("编辑");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this, R.color.text_theme_orange));
        collectionAdapter = new CollectionAdapter(new ArrayList<>());
        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        rvCommonList.setAdapter(collectionAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        // Only the first load and a retry pass true; pull-to-refresh and load-more pass false.
        mPresenter.myfavorite(page, true);
    }

    @Override
    public void initListener() {

        super.initListener();
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        titleToolbar.setRightTitleClickListener((v) -> {

            editToggle();

        });
        // Child clicks come from each row's checkbox; its state is copied into the model so the
        // selection survives rebinding and is seen by onViewClicked.
        collectionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CheckBox box = (CheckBox) view;
            collectionAdapter.getData().get(position).setSelect(box.isChecked());
        });
        collectionAdapter.setOnItemClickListener(this);
        cboxCollectAllelection.setOnCheckedChangeListener(this);
        mStateView.setOnRetryClickListener(this);
    }

    private void editToggle() {
        // The adapter's edit flag and the bar's visibility are flipped separately; the title
        // follows the bar's new visibility.
        collectionAdapter.setEdit(!collectionAdapter.isEdit());
        llCollectBottom.setVisibility(llCollectBottom.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        titleToolbar.setRightTitleText(llCollectBottom.getVisibility() == View.GONE ? "编辑" : "完成");
    }


    @OnClick(R.id.tv_collect_canle)
    public void onViewClicked() {
        // Joins the selected ids with a trailing comma, e.g. ids 3 and 7 give "3,7,"; with nothing
        // selected an empty string is sent.
        StringBuilder stringBuilder = new StringBuilder();
        for (MallModel model : collectionAdapter.getData()) {
            if (model.isSelect()) {
                stringBuilder.append(model.getId()).append(",");
            }
        }
        mPresenter.removebathfavorites(stringBuilder.toString());
    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void showProgress(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideProgress() {
        // Clears both the dialog shown by showProgress(msg) and the StateView loading view.
        dismissLoading();
        mStateView.showContent();
    }

    @Override
    public void onError(Exception e) {

        dismissLoading();
        // Ends both indicators whichever request failed, then shows the retry view.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        mStateView.showRetry();

    }

    @Override
    public void onSuccess() {
        mStateView.showContent();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Select-all overwrites every item's flag, so unchecking it also clears items picked one
        // at a time.
        for (MallModel model : collectionAdapter.getData()) {
            model.setSelect(isChecked);
        }
        collectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMyfavorite(BasePageModel<List<MallModel>> result) {
        // Empty first page: the code shows the empty view and closes refresh and load-more, then
        // clears the no-more-data flag so a later refresh can page again.
        if ((result.getResult() == null || result.getResult().isEmpty()) && page == 1) {
            mStateView.showEmpty();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(false);
        } else {
            if (page == 1) {
                refreshLayout.finishRefresh();
                collectionAdapter.setNewData(result.getResult());

            } else {
                collectionAdapter.addData(result.getResult());

            }
            // page moves on only while pages remain. With pageCount 3, page goes 1→2 and then 2→3;
            // the load of page 3 ends load-more with no more data and page stays 3.
            if (page >= result.getPageCount()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                page++;
                refreshLayout.finishLoadMore(true);
            }

        }
    }



    @Override
    public void canleCollectSuccess() {
        ToastBuilder.showSuccessTip(this, "取消成功");
        // Leaves edit mode; autoRefresh then starts onRefresh, which reloads from page 1.
        editToggle();
        refreshLayout.autoRefresh();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.myfavorite(page, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets the counter and the no-more-data flag before asking for the first page.
        page = 1;
        refreshLayout.setNoMoreData(false);
        mPresenter.myfavorite(page, false);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item's id is passed to GoodsDetailActivity as productId.
        startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("productId", collectionAdapter.getData().get(position).getId()));
    }

    @Override
    public void onRetryClick() {
        // A retry starts over at page 1 and uses the StateView's loading view like the first load.
        page = 1;
        refreshLayout.setNoMoreData(false);
        mPresenter.myfavorite(page, true);
    }
}
