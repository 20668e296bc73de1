// Stands in for Android-PickerView 4.1.x view.OptionsPickerView: one or two linked option wheels; confirm reports
// the chosen indexes to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<T> options1;
    private List<List<T>> options2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel2.setVisibility(View.GONE);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> showSecond(0));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /** options2Items.get(i) are the second-column choices under optionsItems.get(i). */
    public void setPicker(List<T> optionsItems, List<List<T>> options2Items) {
        options1 = optionsItems;
        options2 = options2Items;
        show(wheel1, options1, 0);
        showSecond(0);
    }

    private void showSecond(int value) {
        List<T> items = options2 == null || options1 == null || wheel1.getValue() >= options2.size()
                ? null : options2.get(wheel1.getValue());
        show(wheel2, items, value);
    }

    private void show(NumberPicker wheel, List<T> items, int value) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(wheel == wheel1 ? View.INVISIBLE : View.GONE);
            fill(wheel, 0, 0, null, 0);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setVisibility(View.VISIBLE);
        fill(wheel, 0, labels.length - 1, labels, value);
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null && options1 != null && !options1.isEmpty()) {
            // This stub has only two columns, so the third index is always 0; the library's
            // OptionsPickerView can also show a linked third column and report its index.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0, 0, v);
        }
    }
}
