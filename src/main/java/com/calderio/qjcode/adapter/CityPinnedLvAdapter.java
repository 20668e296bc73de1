/*
 * Backs a pinned-header list in which rows 0 and 1 show grids of HotCityModel from cityList
 * (location, then hot cities) and later rows show a DomainModel's company name. cars sets the row
 * count and supplies every row's head string, including rows 0 and 1. A row shows its section
 * header when it is the first row whose head equals its own. onScroll passes the first visible
 * position to PinnedHeaderListView, which uses getPinnedHeaderState and configurePinnedHeader to
 * draw the floating header. Grid taps are reported through HotCityListenter.
 */
package com.calderio.qjcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderio.qjcode.R;
import com.calderio.qjcode.custom.PinnedHeaderListView;
import com.calderio.qjcode.ui.home.CityActivity;
import com.calderio.qjcode.ui.model.DomainModel;
import com.calderio.qjcode.ui.model.HotCityModel;

import java.util.ArrayList;
import java.util.List;

public class CityPinnedLvAdapter extends BaseAdapter implements SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {

    Context context;
    CityActivity activity;
    /**
     * Index 0 always holds the location list and index 1 the hot city list; the two setters
     * replace an entry by index and refresh the list.
     */
    List<List<HotCityModel>> cityList = new ArrayList<>(2);
    private ArrayList<DomainModel> cars;
    private LayoutInflater layoutInflater;
    private int mLocationPosition = -1;

    public CityPinnedLvAdapter(Context context, ArrayList<DomainModel> cars) {
        this.cars = cars;
        this.context = context;
        // The context must be a CityActivity, otherwise the cast throws ClassCastException.
        this.activity = (CityActivity) context;
        this.layoutInflater = LayoutInflater.from(context);

        List<HotCityModel> locationList = new ArrayList<>();
        List<HotCityModel> hotCityList = new ArrayList<>();

        // Until setLocationList is called, the location grid shows this single placeholder entry.
        HotCityModel hotCityModel = new HotCityModel();
        hotCityModel.setAreaName("定位中");
        locationList.add(hotCityModel);

        cityList.add(0, locationList);
        cityList.add(1, hotCityList);
    }

    @Override
    public Object[] getSections() {
        // The SectionIndexer methods return fixed values; section lookup uses the String overload
        // of getPositionForSection instead.
        return new Object[0];
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives type 0, position 1 gives type 1, and every later position gives type 2,
        // which matches the three types counted above.
        return position >= 2 ? SIMPLE_TYPE : position;
    }

    private int SIMPLE_TYPE = 2;

    public void setHotCityList(List<HotCityModel> hotCityList) {
        cityList.set(1, hotCityList);
        notifyDataSetChanged();
    }

    public void setLocationList(List<HotCityModel> locationList) {
        cityList.set(0, locationList);
        notifyDataSetChanged();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    /**
     * 0: header hidden, 1: header visible, 2: header pushed up by the next section.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        // A negative position means no row is visible, so the header is hidden.
        if (position < 0 || mLocationPosition != -1 && mLocationPosition == position) {
            return 0;
        }

        mLocationPosition = -1;
        // With heads A, A, B at positions 0 to 2: for position 1, the next row's head B first
        // appears at 2, and 2 minus 1 equals 1, so the state is 2 (pushed). For position 0, head A
        // first appears at 0, so the state is 1. Position plus 1 is read from cars, so a row must
        // exist after position.
        int realPosition = getPositionForSection(getStionForPosition(position + 1));

        if (realPosition != -1 && position == realPosition - 1) {
            return 2;
        }

        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // The floating header shows the head string of the given row.
        String name = cars.get(position).getHead();
        ((TextView) header.findViewById(R.id.pinnedlv_two_head_name)).setText(name);
    }

    @Override
    public int getCount() {
        return cars.size();
    }

    @Override
    public Object getItem(int position) {
        return cars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getStionForPosition(int position) {
        return cars.get(position).getHead();
    }

    /**
     * Linear scan returning the first index whose head equals the argument, or -1 when no row
     * matches.
     */
    public int getPositionForSection(String head) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = cars.get(i).getHead();
            if(sortStr.equals(head))return i;
        }
        return -1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
            case 1:
                // Grid rows ignore convertView and build a new view and grid adapter on each call.
                convertView = layoutInflater.inflate(R.layout.city_grid_layout, parent, false);
                final GridView gridView = convertView.findViewById(R.id.city_grid);
                final TextView pinnedlvTwoHeadName = convertView.findViewById(R.id.pinnedlv_two_head_name);
                LinearLayout pinnedlvTwoHeadLl = convertView.findViewById(R.id.pinnedlv_two_head_ll);
                StringAdapter gridAdapter = new StringAdapter(context, cityList.get(position));
                gridAdapter.setIndexselect(500);
                DomainModel car = cars.get(position);
                // The header strip is visible only on the first row of its head group and gone on
                // the rest.
                int nextSectionPosition = getPositionForSection(getStionForPosition(position));
                if (nextSectionPosition == position) {
                    pinnedlvTwoHeadLl.setVisibility(View.VISIBLE);
                    pinnedlvTwoHeadName.setText(car.getHead());
                } else {
                    pinnedlvTwoHeadLl.setVisibility(View.GONE);
                }
                gridView.setAdapter(gridAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int gridSelectPosition, long id) {
                        if (hotCityListenter != null) {
                            // The captured position picks list 0 or 1 in cityList, and the grid
                            // index picks the tapped entry.
                            hotCityListenter.hotCityItemClick(cityList.get(position).get(gridSelectPosition));
                        }
                    }
                });
                break;

            case 2:
                ViewHolder holder = null;
                // Only type-2 rows reuse convertView, with the holder stored as the view's tag.
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.item_city, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                DomainModel domainModel = cars.get(position);
                int sectionPosition = getPositionForSection(getStionForPosition(position));
                if (sectionPosition == position) {
                    holder.pinnedlvTwoHeadLl.setVisibility(View.VISIBLE);
                    holder.pinnedlvTwoHeadName.setText(domainModel.getHead());
                } else {
                    holder.pinnedlvTwoHeadLl.setVisibility(View.GONE);
                }

                holder.cityAllTv.setText(domainModel.getCompName());
                break;
        }
        return convertView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Other AbsListView types get no header update.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    static class ViewHolder {
        @BindView(R.id.pinnedlv_two_head_name)
        TextView pinnedlvTwoHeadName;
        @BindView(R.id.pinnedlv_two_head_ll)
        LinearLayout pinnedlvTwoHeadLl;

        @BindView(R.id.city_all_tv)
        TextView cityAllTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    HotCityListenter hotCityListenter;

    public interface HotCityListenter {
        void hotCityItemClick(HotCityModel hotCityModel);
    }

    public void setHotCityListenter(HotCityListenter hotCityListenter) {
        this.hotCityListenter = hotCityListenter;
    }

}
