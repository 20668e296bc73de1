// Stands in for the JD-style AddressSelector's widget.AddressSelector: four levels (province, city, county,
// street) picked one after another from a list, with tabs to step back. The regions come from the app asset
// "smarttop/address.csv", one region a line: code,parentCode,name (provinces have parentCode 0).
package com.smarttop.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.bean.JieBean;
import com.smarttop.library.bean.QuBean;
import com.smarttop.library.bean.ShengBean;
import com.smarttop.library.bean.ShiBean;
import com.smarttop.library.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressSelector {
    public interface OnDialogCloseListener {
        void dialogclose();
    }

    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition);
    }

    static final String ASSET = "smarttop/address.csv";
    private static Map<String, List<String[]>> regions;
    private static final int SELECTED_COLOR = 0xFFE4393C;

    private final Context context;
    private final LinearLayout root;
    private final TextView[] tabs = new TextView[4];
    private final ListView list;
    /** The {code, name} chosen at each level, and its position in that level's list. */
    private final String[][] chosen = new String[4][];
    private final int[] positions = {-1, -1, -1, -1};
    private int level;
    private List<String[]> items = new ArrayList<>();
    private OnAddressSelectedListener addressSelectedListener;
    private OnDialogCloseListener closeListener;
    private onSelectorAreaPositionListener positionListener;

    public AddressSelector(Context context) {
        this.context = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText("×");
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.dialogclose();
            }
        });
        header.addView(close);
        root.addView(header);
        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < 4; i++) {
            final int tabLevel = i;
            tabs[i] = new TextView(context);
            tabs[i].setPadding(pad, pad / 2, pad, pad / 2);
            tabs[i].setOnClickListener(v -> showLevel(tabLevel));
            tabRow.addView(tabs[i]);
        }
        root.addView(tabRow);
        list = new ListView(context);
        list.setOnItemClickListener((parent, view, position, id) -> choose(position));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        showLevel(0);
    }

    public View getView() {
        return root;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        addressSelectedListener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        closeListener = listener;
    }

    public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener listener) {
        positionListener = listener;
    }

    /** Re-selects codes level by level (position is tried first, then the code is searched). */
    void setDisplaySelectorArea(String[] codes, int[] hints) {
        String parent = "0";
        int shown = 0;
        for (int i = 0; i < 4; i++) {
            chosen[i] = null;
            positions[i] = -1;
        }
        for (int i = 0; i < 4 && codes[i] != null && !codes[i].isEmpty(); i++) {
            List<String[]> level = children(parent);
            int found = hints[i] >= 0 && hints[i] < level.size() && level.get(hints[i])[0].equals(codes[i]) ? hints[i] : -1;
            for (int j = 0; found < 0 && j < level.size(); j++) {
                if (level.get(j)[0].equals(codes[i])) {
                    found = j;
                }
            }
            if (found < 0) {
                break;
            }
            chosen[i] = level.get(found);
            positions[i] = found;
            parent = codes[i];
            shown = children(parent).isEmpty() ? i : Math.min(i + 1, 3);
        }
        showLevel(shown);
    }

    private List<String[]> children(String parentCode) {
        if (regions == null) {
            regions = load(context);
        }
        List<String[]> found = regions.get(parentCode);
        return found == null ? new ArrayList<>() : found;
    }

    private static Map<String, List<String[]>> load(Context context) {
        Map<String, List<String[]>> byParent = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(ASSET), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.split(",", 3);
                if (parts.length == 3) {
                    List<String[]> siblings = byParent.get(parts[1].trim());
                    if (siblings == null) {
                        siblings = new ArrayList<>();
                        byParent.put(parts[1].trim(), siblings);
                    }
                    siblings.add(new String[]{parts[0].trim(), parts[2].trim()});
                }
            }
        } catch (IOException e) {
            LogUtil.d("AddressSelector", "no region data: " + e);
        }
        return byParent;
    }

    /** Lists the regions of level under the choice one level up. */
    private void showLevel(int level) {
        this.level = level;
        items = children(level == 0 ? "0" : chosen[level - 1][0]);
        List<String> names = new ArrayList<>();
        for (String[] item : items) {
            names.add(item[1]);
        }
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        if (positions[level] >= 0) {
            list.setSelection(positions[level]);
        }
        for (int i = 0; i < 4; i++) {
            tabs[i].setVisibility(i <= level || chosen[i] != null ? View.VISIBLE : View.GONE);
            tabs[i].setText(chosen[i] != null ? chosen[i][1] : "请选择");
            tabs[i].setTextColor(i == level ? SELECTED_COLOR : Color.DKGRAY);
        }
    }

    private void choose(int position) {
        chosen[level] = items.get(position);
        positions[level] = position;
        for (int i = level + 1; i < 4; i++) {
            chosen[i] = null;
            positions[i] = -1;
        }
        if (level < 3 && !children(chosen[level][0]).isEmpty()) {
            showLevel(level + 1);
            return;
        }
        showLevel(level);
        if (positionListener != null) {
            positionListener.selectorAreaPosition(positions[0], positions[1], positions[2], positions[3]);
        }
        if (addressSelectedListener != null) {
            addressSelectedListener.onAddressSelected(
                    chosen[0] == null ? null : new ShengBean(chosen[0][0], chosen[0][1]),
                    chosen[1] == null ? null : new ShiBean(chosen[1][0], chosen[1][1]),
                    chosen[2] == null ? null : new QuBean(chosen[2][0], chosen[2][1]),
                    chosen[3] == null ? null : new JieBean(chosen[3][0], chosen[3][1]));
        }
    }
}
