/*
 * Screen for picking a company, grouped by city. initView seeds the list with two placeholder
 * entries for the located-city and hot-city sections. initData asks the presenter for hot cities
 * and for the company list of areaCode. The presenter answers through getHotCity and
 * getDomainList, which fill the adapter, and a one-shot location lookup fills the located-city
 * section. Tapping a hot city reloads the list for that city's area code. Tapping a list entry
 * shows a confirm popup whose callback stores the chosen company globally, in preferences and as
 * an EventBus event, then closes the screen.
 */
package com.calderio.qjcode.ui.home;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.CityPinnedLvAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.PinnedHeaderListView;
import com.calderio.qjcode.custom.SideBar;
import com.calderio.qjcode.ui.iview.ICityView;
import com.calderio.qjcode.ui.model.DomainModel;
import com.calderio.qjcode.ui.model.HotCityModel;
import com.calderio.qjcode.ui.presenter.CityPresenter;
import com.calderio.qjcode.utils.LocationUtil;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityActivity extends BaseActivity<CityPresenter> implements ICityView, AdapterView.OnItemClickListener, CityPinnedLvAdapter.HotCityListenter {

    @BindView(R.id.simple_title_back)
    TextView simpleTitleBack;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.title_toolbar_city)
    Toolbar titleToolbar;
    @BindView(R.id.pinnedlv_city)
    PinnedHeaderListView pinnedlvCity;
    @BindView(R.id.sidebar_city)
    SideBar sidebarCity;
    @BindView(R.id.tv_city_centerview)
    TextView tvCityCenterview;
    private LocationUtil locationUtil;
    /**
     * Starts empty, so the first company request in initData is made with an empty area code;
     * hotCityItemClick later replaces it.
     */
    String areaCode = "";
    /**
     * Backing list handed to the adapter. Indices 0 and 1 always hold the two section
     * placeholders, and the companies follow.
     */
    private ArrayList<DomainModel> cities = new ArrayList<>();

    CityPinnedLvAdapter cityAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_city;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleBar(titleToolbar);
        cities.add(new DomainModel("定位城市"));
        cities.add(new DomainModel("热门城市"));

        cityAdapter = new CityPinnedLvAdapter(this, cities);
        pinnedlvCity.setAdapter(cityAdapter);

        pinnedlvCity.setOnScrollListener(cityAdapter);

        // The inflated section layout becomes the header that PinnedHeaderListView keeps pinned at
        // the top while scrolling.
        View sectionView = getLayoutInflater().inflate(R.layout.pinnedlv_two_head, pinnedlvCity, false);

        pinnedlvCity.setPinnedHeaderView(sectionView);

        sidebarCity.setListView(pinnedlvCity);
        sidebarCity.setTextView(tvCityCenterview);
    }

    @Override
    public void initData() {
        super.initData();

        mPresenter.getHotCity();
        mPresenter.getDomainList(areaCode);


    }

    @Override
    public void initListener() {
        super.initListener();
        simpleTitleBack.setOnClickListener(view -> finish());
        pinnedlvCity.setOnItemClickListener(this);
        // cityAdapter is created in initView, so initView must run before initListener or this
        // line throws.
        cityAdapter.setHotCityListenter(this);
        // locationUtil is only assigned here, so onResume and onDestroy depend on initListener
        // having run first.
        locationUtil = new LocationUtil(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                HotCityModel hotCityModel = new HotCityModel();
                List<HotCityModel> list = new ArrayList<>();
                // With no fix or no city name, a single entry with a failure label and no area
                // code is shown, so the located-city section is never left empty.
                if (location != null && location.getCity() != null) {
                    hotCityModel.setAreaCode(location.getCityCode());
                    hotCityModel.setCityName(location.getCity());
                    list.add(hotCityModel);
                } else {
                    hotCityModel.setCityName("定位失败");
                    list.add(hotCityModel);
                }
                cityAdapter.setLocationList(list);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts a new single location request on every resume, so the located city refreshes each
        // time the screen returns to the foreground.
        locationUtil.startSingleLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationUtil.stopSingleLocation();
    }

    @Override
    protected CityPresenter createPresenter() {
        return new CityPresenter(this);
    }


    @Override
    protected String getTitleText() {
        return "城市选择";
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showProgress(String str) {
        showLoading(str);
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {
        dismissLoading();
    }

    @Override
    public void onSuccess() {
        dismissLoading();
    }

    @Override
    public void getHotCity(List<HotCityModel> list) {
        cityAdapter.setHotCityList(list);
    }

    @Override
    public void getDomainList(List<DomainModel> list) {
        // Rebuilds the list in place. The two placeholders are re-added after the clear, because
        // the clear removes them too.
        cities.clear();
        for (DomainModel domainModel : list) {
            // Each company name must be non-empty, or substring(0, 1) throws. The head is the
            // spelling of the first character and drives the sort order.
            domainModel.setHead(TransUtils.getSpells(domainModel.getCompName().substring(0, 1)));
            domainModel.setSpells(TransUtils.getSpells(domainModel.getCompName()));
        }
//对key排序
        Collections.sort(list, new PinSort());
        cities.add(new DomainModel("定位城市"));
        cities.add(new DomainModel("热门城市"));
        cities.addAll(list);
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Orders companies by head with String.compareTo, so heads "B" and "S" put the B entry first.
     * Collections.sort is stable, so companies sharing a head keep the presenter's order.
     */
    class PinSort implements Comparator<DomainModel> {

        @Override
        public int compare(DomainModel first, DomainModel second) {
            //排序
            return first.getHead().compareTo(second.getHead());
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into cities, which holds the two placeholders
        // first.
        UIUtils.showXPopupDef(CityActivity.this, "是否切换公司?", "提示:切换不同公司需要重新登录帐号", () -> {
            // DOMAINID is updated in memory and in preferences, so code reading either one sees
            // the new company.
            GlobalConfig.DOMAINID = String.valueOf(cities.get(position).getDomainId());
            PreferencesUtil.putString("domainId", GlobalConfig.DOMAINID);
            PreferencesUtil.putString("city", cities.get(position).getAreaName());
            PreferencesUtil.putString("city_code", cities.get(position).getAreaCode());
            PreferencesUtil.putString("company", cities.get(position).getCompName());
            PreferencesUtil.putInt("company_id", cities.get(position).getCompId());
            // Posts the chosen DomainModel itself, so EventBus subscribers receive every field of
            // the selection.
            EventBus.getDefault().post(cities.get(position));
            finish();
        });
    }

    @Override
    public void hotCityItemClick(HotCityModel hotCityModel) {
        // Remembers the area code and refetches; the answer arrives in getDomainList, which
        // replaces the company list.
        areaCode = hotCityModel.getAreaCode();
        mPresenter.getDomainList(areaCode);
    }

}
