/*
 * Search screen with its own toolbar and a slow fade enter transition. Its back and search views
 * are routed through one click handler, which tells them apart by view id. Back closes the screen,
 * running the exit transition where the platform supports it. The search action currently has no
 * body.
 */
package com.calderio.qjcode.ui.home;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;

/**
 * des 搜索界面
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search_input)
    EditText etSearchInput;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getTitleText() {
        // A null title, because initView installs a separate toolbar from the layout.
        return null;
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {
        super.initView();
        setTitleBar(findViewById(R.id.toolbar_main_title));

        // Inflates the fade_slow transition and sets it as the window's enter transition. Window
        // transitions need API 21, hence the annotation on this method.
        Transition transition = TransitionInflater.from(this)
                .inflateTransition(R.transition.fade_slow);
        getWindow().setEnterTransition(transition);
    }

    @OnClick({R.id.tv_search_back, R.id.tv_search_handle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_back://返回

                // On API 21 and above, finishAfterTransition lets the window transition play out
                // before closing. Older versions just finish.
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
                break;
            case R.id.tv_search_handle://点击搜索
                // The search action does nothing yet, so a tap on it is consumed with no effect.
                break;
            default:
                break;
        }
    }
}
