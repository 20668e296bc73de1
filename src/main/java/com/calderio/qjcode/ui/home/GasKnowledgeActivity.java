/*
 * Shows gas-safety knowledge. A presenter loads the text articles and the banner images, and each
 * result comes back through a view callback. getNowledge renders the first article's HTML in the
 * web view and passes every article to setData, which fills the expandable list. getNowledgeImg
 * fills the banner or hides it. A StateView attached to the web view shows the loading, content,
 * empty and retry states, and its retry button requests the articles again but not the images.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.HomeBannerAdapter;
import com.calderio.qjcode.adapter.KnowledgeExpandAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.entity.GasKnowledgeChild;
import com.calderio.qjcode.entity.GasKnowledgeParent;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.ui.iview.IGasKnowledgeView;
import com.calderio.qjcode.ui.model.GasKnowledgeData;
import com.calderio.qjcode.ui.model.GasKnowledgeDataImg;
import com.calderio.qjcode.ui.presenter.GasKnowledgePresenter;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 燃气知识
 */

public class GasKnowledgeActivity extends BaseActivity<GasKnowledgePresenter> implements BGABanner.Adapter<ImageView, String>, IGasKnowledgeView, StateView.OnRetryClickListener {
    @BindView(R.id.expand_knowledge)
    ExpandableListView expandKnowledge;
    @BindView(R.id.banner_gasknow)
    BGABanner bannerGasknow;
    @BindView(R.id.webview_gasknow)
    WebView webviewGasknow;

    /**
     * Group data shared with KnowledgeExpandAdapter; setData rebuilds it in place after each
     * successful article load.
     */
    List<GasKnowledgeParent> parentList = new ArrayList<>();
    String[] title = new String[]{"燃气器具使用安全小贴士"};

    @Override
    protected GasKnowledgePresenter createPresenter() {
        return new GasKnowledgePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();

        // The state view is attached to the web view, so showLoading, showEmpty, showRetry and
        // showContent all act on that area.
        mStateView = StateView.inject(webviewGasknow);

        bannerGasknow.setAdapter(new HomeBannerAdapter(this));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gas_knowledge;
    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(),"燃气知识");
    }

    @Override
    public void initData() {
        super.initData();

        // Both requests start together, and their results arrive separately in getNowledge and
        // getNowledgeImg.
        mPresenter.getNowledge();
        mPresenter.getNowledgeImg();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Makes this activity the banner adapter, so fillBannerItem draws every banner page.
        bannerGasknow.setAdapter(this);

        mStateView.setOnRetryClickListener(this);
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        // model is the URL already converted by TransUtils in getNowledgeImg, and 5 is the corner
        // radius given to the image loader.
        GlideImgManager.loadRoundCornerImage(itemView.getContext(), model, itemView, 5);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void getNowledge(BaseModel<GasKnowledgeData> model) {
        // A missing payload or an empty result list shows the empty state and leaves the list and
        // the web view untouched.
        if(model.getObj() == null){
            mStateView.showEmpty();
            return;
        }
        if(model.getObj() == null){
            mStateView.showEmpty();
            return;
        }

        if(model.getObj().getResult().isEmpty()){
            mStateView.showEmpty();
            return;
        }

        // Only the first result's content goes to the web view.
        webviewGasknow.loadDataWithBaseURL(null, model.getObj().getResult().get(0).getContent(), "text/html", "UTF-8", null);

        // Reached only with a non-empty result list, which setData relies on when it expands group
        // 0.
        if(ObjectUtils.isNotEmpty(model.getObj()) && ObjectUtils.isNotEmpty(model.getObj().getResult()) && model.getObj().getResult().size() > 0){
            setData(model.getObj().getResult());
        }
    }

    /**
     * Each result becomes one group holding exactly one child, whose body is that result's content
     * and whose title is empty. Groups replace the contents of parentList.
     */
    private void setData(List<GasKnowledgeData.ResultBean> list) {
        // Clearing first keeps a retry or reload from appending duplicate groups.
        parentList.clear();

        for(int i=0;i<list.size();i++){
            GasKnowledgeParent parent = new GasKnowledgeParent();

            parent.setTitle(list.get(i).getTitle());

            List<GasKnowledgeChild> childList = new ArrayList<>() ;
            GasKnowledgeChild child = new GasKnowledgeChild();
            child.setTitle("");
            child.setBody(list.get(i).getContent());

            childList.add(child);

            parent.setChildList(childList);
            parentList.add(parent);
        }


        // Removes the default expand arrow, and a new adapter is created on every load.
        expandKnowledge.setGroupIndicator(null);
        expandKnowledge.setAdapter(new KnowledgeExpandAdapter(this, parentList));

        // Opens the first group: with three results, group 0 is expanded and groups 1 and 2 stay
        // collapsed.
        expandKnowledge.expandGroup(0);

        expandKnowledge.clearFocus();
        // Keeps the list from taking focus once it has been filled.
        expandKnowledge.setFocusable(false);
    }

    @Override
    public void getNowledgeImg(BaseModel<List<GasKnowledgeDataImg>> model) {
        // Images are shown only for a successful, non-empty response; otherwise the whole banner
        // is removed from the layout.
        if(model.isSuccess() && model.getObj().size() > 0){
            List<String>titles = new ArrayList<>();
            List<String> urls = new ArrayList<>();

            for(GasKnowledgeDataImg img:model.getObj()){
                // urls and titles stay index-aligned, one entry per image, so banner page i shows
                // image i with its content as the caption.
                urls.add(TransUtils.transUrlByShow(img.getPicUrl()));
                titles.add(img.getContent());
            }

            bannerGasknow.setData(urls, titles);
        }else{
            bannerGasknow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void showProgress() {
        // Loading and hiding both go through the state view, so the content reappears when the
        // presenter finishes.
        mStateView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStateView.showContent();
    }

    @Override
    public void onError(Exception e) {
        // Any request error replaces the content with the retry view.
        mStateView.showRetry();
    }

    @Override
    public void onRetryClick() {
        // Only the article request is repeated, so the banner keeps whatever state it already had.
        mPresenter.getNowledge();
    }

}
