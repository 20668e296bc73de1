/*
 * Shows a list screen with a fixed title and no presenter. The list's adapter starts with an empty
 * list, and nothing here loads data. The StateView laid over the list opens in its retry state.
 * The toolbar's right-hand button switches it to the content view.
 */
package com.calderio.qjcode.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.HomeRecommentAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.custom.StateView;

import java.util.ArrayList;

/**
 * des 推荐更多
 */
public class RecommendMoreActivity extends BaseActivity {

    @BindView(R.id.rv_recom_more)
    RecyclerView rvRecomMore;

    @Override
    protected String getTitleText() {
        return "推荐更多";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recommend_more;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, so mPresenter is null for this screen.
        return null;
    }


    @Override
    public void initView() {
        super.initView();
        // StateView is injected over the RecyclerView and starts in the retry state. Only the
        // toolbar action below switches it to the content view.
        mStateView = StateView.inject(rvRecomMore);
        mStateView.showRetry();

        titleToolbar.setRightTitleDrawable(R.mipmap.servicenetwork);
        titleToolbar.setRightTitleClickListener(str -> mStateView.showContent());

        // The adapter starts on an empty list, so the content view shows no rows until data is
        // added to the adapter.
        HomeRecommentAdapter recAda = new HomeRecommentAdapter(R.layout.layout_home_comment,new ArrayList<>());
        rvRecomMore.setLayoutManager(new LinearLayoutManager(this));
        rvRecomMore.setAdapter(recAda);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The retry listener has an empty body, so tapping retry leaves the state unchanged.
        mStateView.setOnRetryClickListener(() -> {
        });
    }
}
