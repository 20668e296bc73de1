// Stands in for the JD-style AddressSelector's widget.BottomDialog: a bottom dialog hosting an AddressSelector.
package com.smarttop.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class BottomDialog extends Dialog {
    private final AddressSelector selector;

    public BottomDialog(Context context) {
        super(context);
        selector = new AddressSelector(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(selector.getView());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    /** Told when the selector's close button is tapped; without one the dialog just closes. */
    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        selector.setOnDialogCloseListener(listener == null ? this::dismiss : listener);
    }

    public void setSelectorAreaPositionListener(AddressSelector.onSelectorAreaPositionListener listener) {
        selector.setOnSelectorAreaPositionListener(listener);
    }

    /** Opens the selector on an earlier choice (codes with their list positions as hints). */
    public void setDisplaySelectorArea(String provinceCode, int provincePosition, String cityCode, int cityPosition,
                                       String countyCode, int countyPosition, String streetCode, int streetPosition) {
        selector.setDisplaySelectorArea(new String[]{provinceCode, cityCode, countyCode, streetCode},
                new int[]{provincePosition, cityPosition, countyPosition, streetPosition});
    }
}
