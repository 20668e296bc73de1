/*
 * Lets the user pick a domain grouped by city. initData asks the presenter for the list, and
 * getHotCity flattens each city into a header entry followed by its domain entries for a
 * two-column grid adapter. Tapping a domain either returns it to the caller as an activity result
 * (isAuth), or, after a confirm dialog, calls the switch API, stores the returned token, posts the
 * chosen bean on EventBus and opens the main screen unless a className extra asks for a redirect.
 * funToActivity then reopens that target page if its resource needs a domain, and closes this
 * screen. A left/right linked-list mode keeps a sticky title in step with the right list's first
 * visible item.
 */
package com.calderio.qjcode.ui.home;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.CityAndDoMainAdapter;
import com.calderio.qjcode.adapter.ScrollLeftAdapter;
import com.calderio.qjcode.adapter.ScrollRightAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.entity.ScrollBean;
import com.calderio.qjcode.http.ApiService;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.json.DomainIdRequest;
import com.calderio.qjcode.ui.iview.ICityAndDomainView;
import com.calderio.qjcode.ui.main.MainActivity;
import com.calderio.qjcode.ui.model.CityAndDomainBean;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.ui.presenter.CityAndDomainPresenter;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.TransformUtils;
import com.calderio.qjcode.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityAndDoMainActivity extends BaseActivity<CityAndDomainPresenter> implements ICityAndDomainView {

    @BindView(R.id.classify_rv)
    RecyclerView classifyRv;
    /**
     * Right-hand grid driven by initRight; classifyRvTitle floats above it as the sticky section
     * title.
     */
    RecyclerView classifyRvTo;

    TextView classifyRvTitle;

    private ScrollLeftAdapter leftAdapter;
    private ScrollRightAdapter rightAdapter;
    private CityAndDoMainAdapter adapter;

    /**
     * Section names in display order; their text must equal the header strings in right so the
     * scroll listener can match them.
     */
    private List<String> left = new ArrayList<>();
    /**
     * Flattened header and item ScrollBeans for the right grid.
     */
    private List<ScrollBean> right = new ArrayList<>();
    /**
     * Index in right of each header, filled by setData, so entry i gives the right-list position
     * of left section i; for right [hA, a1, a2, hB, b1] it is [0, 3].
     */
    private List<Integer> tPosition = new ArrayList<>();

    private int first = 0;// 右侧recyclerView第一个Item的Position

    private GridLayoutManager rightManager;
    private int tHeight; // 指定顶部View的高度

    /**
     * When true, a tap returns the domain as a result instead of switching, and getHotCity skips
     * the domains of the reserved city.
     */
    private boolean isAuth = false;
    private boolean isIndex = false;

    @Override
    protected CityAndDomainPresenter createPresenter() {
        return new CityAndDomainPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_city_and_domain;
    }

    @Override
    protected String getTitleText() {
        return "选择公司";
    }


    @Override
    public void initView() {
        titleToolbar.setLeftTitleDrawable(-1);
        titleToolbar.setRightTitleDrawable(R.mipmap.city_close);
        // The close icon finishes without setting a result.
        titleToolbar.setRightTitleClickListener(v -> finish());

        isAuth = getIntent().getBooleanExtra("isAuth", false);
        isIndex = getIntent().getBooleanExtra("isIndex", false);

        // Starts empty with an item layout and a header layout; getHotCity fills it.
        adapter = new CityAndDoMainAdapter(R.layout.scroll_right, R.layout.city_item_title, new ArrayList<>());
        classifyRv.setLayoutManager(new GridLayoutManager(this, 2));

        adapter.openLoadAnimation(4);

        // Replays the load animation each time a row appears, not only on its first appearance.
        adapter.isFirstOnly(false);
        adapter.bindToRecyclerView(classifyRv);
    }


    @Override
    public void initData() {
        // The reply arrives in getHotCity.
        mPresenter.getHotCity();
    }

    @Override
    public void initListener() {
        // Header rows are ignored; only domain rows react.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // this.adapter names the field, since the lambda parameter of the same name shadows
            // it.
            CityAndDomainBean cityAndDomainBean = (CityAndDomainBean) this.adapter.getData().get(position);
            if (!cityAndDomainBean.isHeader) {
                if (isAuth) {
                    Intent intent = new Intent();
                    intent.putExtra("name", cityAndDomainBean.t.getName());
                    intent.putExtra("id", String.valueOf(cityAndDomainBean.t.getId()));
                    intent.putExtra("bean", cityAndDomainBean);
                    this.setResult(RESULT_OK, intent);
                    finish();
                } else {
                    UIUtils.showXPopupDef(this, "提示", "是否切换公司?", () -> {
                        // The request is built and sent from the dialog callback, so nothing is
                        // sent until the dialog invokes it.
                        DomainIdRequest request = new DomainIdRequest(String.valueOf(cityAndDomainBean.t.getId()));
                        RetrofitManager.getInstance().create(ApiService.class).qieYu(request)
                                .compose(TransformUtils.defaultSchedulers())
                                .subscribe(new BaseSubscriber<BaseModel>() {
                                    @Override
                                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                        throwable.printStackTrace();
                                        CityAndDoMainActivity.this.baseOnFailure(throwable);
                                    }

                                    @Override
                                    public void onResult(BaseModel baseModel) {
                                        // The response obj, as a string, becomes the token, saved
                                        // both in preferences and in GlobalConfig.TOKEN.
                                        PreferencesUtil.putString("token", baseModel.getObj().toString());
                                        GlobalConfig.TOKEN = baseModel.getObj().toString();
                                        // Subscribers to CityAndDomainBean learn which domain is
                                        // now active.
                                        EventBus.getDefault().post(cityAndDomainBean);
                                        // Calls the no-argument method below, not the Android
                                        // startActivity.
                                        CityAndDoMainActivity.this.startActivity();
                                    }
                                });
                    });
                }
            }
        });
    }

    private void search(String name) {

    }

    /**
     * 开启主页
     */
    public void startActivity() {
        // Opens the main screen only when no className redirect was requested; otherwise this
        // screen stays open until funToActivity finishes it.
        if (getIntent().getExtras() == null || getIntent().getExtras().getString("className") == null) {
            startActivity(new Intent(CityAndDoMainActivity.this, MainActivity.class));
            finish();
        }
    }

    /**
     * 切换公司后跳转到原目标页面（仅限需要域的页面），然后关闭当前页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void funToActivity(List<ResourceModel> resources) {
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("className") != null) {
            String className = getIntent().getExtras().getString("className");
            ResourceModel resourceModel = getIntent().getExtras().getParcelable("resourceModel");
            // Removing className keeps it out of the intent reused for the redirect, and makes
            // later startActivity() calls fall through to the main screen.
            getIntent().removeExtra("className");
            // Skips the redirect when the target is this activity itself.
            if (className != null && !className.equals(getClass().getName())) {
                try {
                    if (ObjectUtils.isNotEmpty(resourceModel)) {
                        ResourceModel resourceListByCode = TransUtils.getResListByCode(resourceModel.getResCode());
                        // The target opens only if the resource looked up by its code has params
                        // whose isDomain is "1"; otherwise the screen just closes.
                        if (ObjectUtils.isNotEmpty(resourceListByCode) && ObjectUtils.isNotEmpty(resourceListByCode.getParams()) && "1".equals(resourceListByCode.getParams().getIsDomain())) {
                            ComponentName componentName = new ComponentName(CityAndDoMainActivity.this, Class.forName(className));
                            startActivity(getIntent().setComponent(componentName));
                        }
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs on every path, including a missing className or an unknown class.
        finish();
    }

    /**
     * 给右侧recyclerView添加数据
     */
    private void setData() {
        // Appends to tPosition without clearing it, so it must be called once per data load.
        for (int i = 0; i < right.size(); i++) {
            if (right.get(i).isHeader) {
                tPosition.add(i);
            }
        }
        leftAdapter.setNewData(left);
        rightAdapter.setNewData(right);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showProgress(String msg) {
        showLoading(msg);
    }


    @Override
    public void hideProgress() {
        dismissLoading();
    }


    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception ex) {
        // ex must be a ResponeThrowable; the cast fails otherwise.
        baseOnFailure((ExceptionHandle.ResponeThrowable) ex);
    }

    /**
     * 右侧recycler 配置
     */
    private void initRight() {
        rightManager = new GridLayoutManager(this, 3);
        // The adapter, layout and spacing decoration are set up once; later calls only refresh
        // data.
        if (rightAdapter == null) {
            rightAdapter = new ScrollRightAdapter(R.layout.scroll_right, R.layout.layout_right_title, null);

            classifyRvTo.setLayoutManager(rightManager);
            classifyRvTo.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // 3dp gap on the left, right and bottom of every cell.
                    outRect.set(ConvertUtils.dp2px(3), 0, ConvertUtils.dp2px(3), ConvertUtils.dp2px(3));
                }
            });
            classifyRvTo.setAdapter(rightAdapter);
        } else {
            rightAdapter.notifyDataSetChanged();
        }

        rightAdapter.setNewData(right);
        // first indexes into right, so the title is set only when the list is non-empty and that
        // entry is a header.
        if (right.size() != 0)
            if (right.get(first).isHeader) {
                classifyRvTitle.setText(right.get(first).header);
            }
        // 监听RecyclerView滑动
        classifyRvTo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //滑动的时候调用
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Title height is cached here and used by onScrolled to compute the push-up
                // offset.
                tHeight = classifyRvTitle.getHeight();    //获取顶部标题的高
            }

            //滑动中会调用数次
            @Override
            public void onScrolled(RecyclerView recycler, int dx, int dy) {
                super.onScrolled(recycler, dx, dy);
                int curPosition;
                // While a header sits at the top, the next header's top pushes the sticky title up
                // by the amount it overlaps.
                if (right.get(first).isHeader) {
                    View view = rightManager.findViewByPosition(first);    //当前置顶的view
                    if (view != null) {
                        if (view.getTop() >= tHeight) {    //当前置顶view的top大于当前置顶的高度，就相当于推着它往上移动
                            int offset = view.getTop() - tHeight;    //移动的偏移量就是当前view的top减去当前置顶的view的高度
                            classifyRvTitle.setY(offset);
                        } else {
                            classifyRvTitle.setY(0);
                        }
                    }
                }
                // 获取当前标题所显示滚动列表中的第一个Item的Position
                curPosition = rightManager.findFirstVisibleItemPosition();
                // When the first visible row changes, the title resets and takes that row's header
                // or item type; for example, scrolling from position 0 to the header at 3 shows
                // header 3's text.
                if (first != curPosition && curPosition >= 0) {
                    first = curPosition;
                    classifyRvTitle.setY(0);
                    if (right.get(first).isHeader) {
                        classifyRvTitle.setText(right.get(first).header);
                    } else {
                        classifyRvTitle.setText(right.get(first).t.getType());
                    }
                }
                //判断当前显示的是哪个，实现左侧联动
                for (int i = 0; i < left.size(); i++) {   //遍历左侧
                    // Selects every left entry whose text matches the current title.
                    if (left.get(i).equals(classifyRvTitle.getText().toString())) {
                        leftAdapter.selectItem(i);
                    }
                }
                // 如果到达底部，左边选中最后一项
                if (rightManager.findLastCompletelyVisibleItemPosition() == right.size() - 1) {
                    leftAdapter.selectItem(left.size() - 1);
                }
            }
        });
    }

    /**
     * 左侧 recycler
     */
    private void initLeft() {
        if (leftAdapter == null) {
            leftAdapter = new ScrollLeftAdapter(R.layout.scroll_left, null);
            // Vertical list with a 1dp gap under each row.
            classifyRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            classifyRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.set(0, 0, 0, ConvertUtils.dp2px(1));
                }
            });
            classifyRv.setAdapter(leftAdapter);
        } else {
            leftAdapter.notifyDataSetChanged();
        }
        leftAdapter.setNewData(left);

        // Tapping a row selects it and scrolls the right grid so that section's header sits at the
        // top; this needs tPosition from setData and rightManager from initRight.
        leftAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item) {
                leftAdapter.selectItem(position);
                // 显示title在position的右侧item
                rightManager.scrollToPositionWithOffset(tPosition.get(position), 0);
            }
        });
    }


    @Override
    public void getHotCity(BaseModel<List<CityAndDomainBean>> data) {
        // Flat list of header beans and domain beans for the grid adapter.
        List<CityAndDomainBean> beans = new ArrayList<>();
        if (data.isSuccess()) {
            // An empty list only shows a warning toast and leaves the grid empty.
            if (data.getObj().size() > 0) {
                for (CityAndDomainBean bean : data.getObj()) {
                    // The reserved city gets no header or left entry. Its domains are still listed
                    // unless isAuth is set. For city X with two domains and the reserved city with
                    // one, the result is [hX, x1, x2, r1], or [hX, x1, x2] with isAuth.
                    if (!bean.getCityName().equals("千家码")) {
                        left.add(bean.getCityName());
                        right.add(new ScrollBean(true, bean.getCityName()));
                        beans.add(new CityAndDomainBean(true,bean.getCityName()));
                    }
                    for (CityAndDomainBean.DomainListBean domainListBean : bean.getDomainList()) {
                        if (isAuth && bean.getCityName().equals("千家码")) {
                            continue;
                        }
                        right.add(new ScrollBean(new ScrollBean.ScrollItemBean(domainListBean.getName(), bean.getCityName(), domainListBean.getId(), bean.getAreaCode(),domainListBean.getCompId())));
                        // The city name and area code are copied onto each domain so the selected
                        // bean carries them.
                        domainListBean.setCityName(bean.getCityName());
                        domainListBean.setAreaCode(bean.getAreaCode());
                        beans.add(new CityAndDomainBean(domainListBean));
                    }
                }
                adapter.setNewData(beans);
            } else {
                ToastBuilder.showShortWarning("暂无域可供选择");
            }
        } else {
            // On failure the server's message is shown and nothing is added.
            ToastBuilder.showShortWarning(data.getMsg());
        }
    }
}
