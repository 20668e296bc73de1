/*
 * Adapts a list of strings for a Spinner and reuses recycled rows. Only getView is overridden, so
 * BaseAdapter's default drop-down view goes through it too, and both show the same item_spinner
 * row.
 */
package com.calderio.qjcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calderio.qjcode.R;

import java.util.List;

/**
 * 描述: Spinner over plain strings; the closed spinner and the drop-down show the same text row.
 */
public class SpinnerAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;

    public SpinnerAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the spinner never asks for an item.
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a row's first use inflates. A recycled row just has its text replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_spinner_text)).setText(items.get(position));
        return convertView;
    }
}
