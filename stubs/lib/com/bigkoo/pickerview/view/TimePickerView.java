// Stands in for Android-PickerView 4.1.x view.TimePickerView: wheels for the year/month/day/hour/minute/second
// columns switched on by setType; confirm reports the Date to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final NumberPicker[] columns = new NumberPicker[6];
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) {
            if (i < options.type.length && options.type[i]) {
                // Each column here is an Android NumberPicker with its unit written into every
                // entry, where the real library draws its own WheelView.
                columns[i] = addWheel();
                columns[i].setFormatter(unitFormatter(i));
                final int field = i;
                columns[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    int day = selected.get(Calendar.DAY_OF_MONTH);
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(FIELDS[field], field == 1 ? newVal - 1 : newVal);
                    if (field != 2) {
                        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    refresh();
                });
            }
        }
        selected.set(Calendar.MILLISECOND, 0);
        refresh();
    }

    private static NumberPicker.Formatter unitFormatter(int column) {
        return value -> (column == 0 ? String.valueOf(value) : String.format("%02d", value)) + UNITS[column];
    }

    /** Sets the wheel ranges (the day wheel follows the month's length) and values from selected. */
    private void refresh() {
        // The years stay 1900 to 2100 here, the real default, which the real TimePickerBuilder's
        // setRangDate can change.
        int[] min = {1900, 1, 1, 0, 0, 0};
        int[] max = {2100, 12, selected.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            int value = selected.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            if (columns[i] != null) {
                fill(columns[i], min[i], max[i], null, value);
            }
        }
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), v);
        }
    }
}
