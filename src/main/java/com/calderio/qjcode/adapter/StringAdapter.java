/*
 * Adapts a list of cities for a grid of item_city_grid chips. setIndexselect stores the position
 * to highlight and redraws. getView marks that chip selected in the theme colour and gives every
 * other chip the dark text colour.
 */
package com.calderio.qjcode.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.HotCityModel;

import java.util.List;

/**
 * 描述: City chips of the located / hot city grids; the chip at indexselect is highlighted (500:
 * none).
 */
public class StringAdapter extends BaseAdapter {

    private Context context;
    private List<HotCityModel> cities;
    /**
     * 500 matches no position while the grid holds 500 cities or fewer, so by default nothing is
     * highlighted.
     */
    private int indexselect = 500;

    public StringAdapter(Context context, List<HotCityModel> cities) {
        this.context = context;
        this.cities = cities;
    }

    public void setIndexselect(int indexselect) {
        this.indexselect = indexselect;
        // Redraws every chip, which clears the old highlight and shows the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public HotCityModel getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_grid, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_city_grid_name);
        name.setText(cities.get(position).getCityName());
        // Selected state and colour are both set on every call, so a recycled chip never keeps an
        // old highlight. For example, after setIndexselect(2) only position 2 passes this test.
        boolean selected = position == indexselect;
        name.setSelected(selected);
        name.setTextColor(ContextCompat.getColor(context, selected ? R.color.text_theme : R.color.text_theme_black));
        return convertView;
    }
}
