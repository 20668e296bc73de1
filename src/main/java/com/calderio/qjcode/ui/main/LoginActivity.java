/*
 * Hosts a two-page login/register screen whose ViewPager and TabLayout share one fragments array,
 * with the login page at index 0 and the register page at index 1. initView can open the register
 * page from a launch extra. After a successful login, LoginFragment calls startActivity(), which
 * moves on to the activity named by the "className" extra or to MainActivity, then closes this
 * screen.
 */
package com.calderio.qjcode.ui.main;

import android.content.ComponentName;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.ui.model.ResourceModel;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tablayout_login)
    TabLayout tablayoutLogin;
    @BindView(R.id.vp_login)
    ViewPager vpLogin;

    /**
     * Both fragments are created once per activity instance, and the adapter hands out these same
     * instances rather than building new ones per position.
     */
    Fragment[] fragments = {new LoginFragment(), new RegisterFragment()};

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return "千家码";
    }

    @Override
    public void initView() {
        super.initView();

        // A launch extra "type" equal to "res" selects the register page; a missing extra leaves
        // the pager on the login page.
        String type = getIntent().getStringExtra("type");

        vpLogin.setAdapter(new LoginViewpagerAdapter(getSupportFragmentManager()));
        // Tab titles come from the adapter's getPageTitle, so the adapter must be set before the
        // tabs are linked.
        tablayoutLogin.setupWithViewPager(vpLogin);

        if ((type != null && type.equals("res")) && fragments.length >= 2) {
            vpLogin.setCurrentItem(1);
        }
    }

    public void startActivity() {
        // If there are extras but no "className", the else branch opens MainActivity. If the class
        // name equals this activity's own name, nothing is started and the screen just finishes.
        if (getIntent().getExtras()!=null&&getIntent().getExtras().getString("className")!=null){
            String className=getIntent().getExtras().getString("className");
            ResourceModel.ParamsBean bean = getIntent().getParcelableExtra("ParamsBean");
            // The launching intent is reused for the next screen, so the marker is removed first
            // and the target never sees it.
            getIntent().removeExtra("className");
            if (className!=null&&!className.equals(getClass().getName())){
                try {
                    // When GlobalConfig.DOMAINID is "1", a ParamsBean is present and its isDomain
                    // is not "1", the launch goes through startActivityAfterLogin with the bean.
                    // Otherwise the intent is sent straight to the named class.
                    if (GlobalConfig.DOMAINID.equals("1")&& bean!=null&&!"1".equals(bean.getIsDomain())){
                        getIntent().setClass(this, Class.forName(className));
                        startActivityAfterLogin(getIntent(),bean);
                        finish();
                    }else {
                        ComponentName componentName = new ComponentName(this, Class.forName(className));
                        startActivity(getIntent().setComponent(componentName));
                    }
                } catch (ClassNotFoundException e) {
                    // On an unknown class name nothing is started, but finish() below still closes
                    // this screen.
                    e.printStackTrace();
                }
            }
        }else{
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }


    class LoginViewpagerAdapter extends FragmentStatePagerAdapter {

        public LoginViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Every position other than 0 gets the register title.
            return position == 0 ? "登录" : "注册";
        }
    }
}
