/*
 * Collects options through chained setters, then builds the whole view in show: a rounded white
 * card with a title, a ListView backed by DialogAdapter over the same list, and, in multi mode,
 * cancel and confirm buttons. In single mode, tapping a row dismisses the dialog and reports that
 * row. In multi mode, a tap flips the row's selectStatus on the shared bean, refreshes the adapter
 * and reports the tap; confirm passes the selected beans on in list order. The setters must be
 * called before show, which reads the fields when it builds the view.
 */
package com.calderio.qjcode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.entity.GridSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list to choose from. In single mode a tap picks the row and closes the dialog; otherwise
 * taps toggle rows and the confirm button hands back the selected ones.
 */
public class ConfirmListDialog extends Dialog {
    /**
     * Holds the caller's beans themselves: multi-mode taps change their selectStatus in place, so
     * the caller sees those changes even after cancel.
     */
    private List<GridSelectBean> list = new ArrayList<>();
    /**
     * Applied to the dialog window in show.
     */
    private int gravity = Gravity.CENTER;
    private int flag;
    private String titleStr;
    private boolean single = true;
    private ConfirmListDialogListener listener;

    public ConfirmListDialog(Context context) {
        super(context);
        // Must run before setContentView, which show calls later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public ConfirmListDialog setList(List<GridSelectBean> list) {
        this.list = list;
        return this;
    }

    public ConfirmListDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Passed on to DialogAdapter, where it decides how each row's mark is shown. */
    public ConfirmListDialog setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public ConfirmListDialog setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    public ConfirmListDialog setSingle(boolean single) {
        this.single = single;
        return this;
    }

    /**
     * Runs on every way the dialog closes: a single-mode row tap, cancel, confirm or the back key.
     */
    public ConfirmListDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    public ConfirmListDialog setConfirmListDialogListener(ConfirmListDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        Context context = getContext();
        // 14dp in pixels, e.g. 28px at density 2; the corner radius is half of that.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(pad / 2f);
        root.setBackground(background);

        TextView title = new TextView(context);
        title.setText(titleStr);
        title.setTextSize(17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);

        // The adapter shares this list, so notifyDataSetChanged shows toggled beans.
        DialogAdapter adapter = new DialogAdapter(context, R.layout.dialog_confirm_list_item, list, single, flag);
        ListView listView = new ListView(context);
        listView.setDivider(null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            GridSelectBean bean = list.get(position);
            if (single) {
                dismiss();
                if (listener != null) {
                    // In single mode both callbacks get the same bean and position, onCheckSingle
                    // first.
                    listener.onCheckSingle(bean, position);
                    listener.onItemClickListener(bean, position);
                }
            } else {
                bean.setSelectStatus(!bean.isSelectStatus());
                adapter.notifyDataSetChanged();
                if (listener != null) listener.onItemClickListener(bean, position);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Single mode has no buttons; tapping a row is the only way to choose.
        if (!single) {
            LinearLayout buttons = new LinearLayout(context);
            TextView cancel = button(context, "取消", pad);
            cancel.setOnClickListener(v -> dismiss());
            TextView confirm = button(context, "确定", pad);
            confirm.setTextColor(Color.parseColor("#FF7F00"));
            confirm.setOnClickListener(v -> {
                dismiss();
                // Collected in list order; the result is empty if nothing is selected, and
                // includes beans that were already selected when the dialog opened.
                List<GridSelectBean> selected = new ArrayList<>();
                for (GridSelectBean bean : list) {
                    if (bean.isSelectStatus()) selected.add(bean);
                }
                if (listener != null) listener.onCheckSelect(selected);
            });
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(buttons);
        }

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the card's rounded corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            // 80% of the screen width, e.g. 864px on a 1080px screen.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.show();
    }

    private static TextView button(Context context, String text, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }
}
