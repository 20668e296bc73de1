package com.calderio.qjcode.dialog;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calderio.qjcode.ui.model.TimeSlotModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker with two linked columns, like AppointmentTimeDialog but filled from the server's
 * time slots: the first column holds the days, the second the periods of the chosen day.
 */
public class PeroidTimeDialog {
    public interface OnSelectListener {
        void onSelect(String day, String period);
    }

    private final List<String> days = new ArrayList<>();
    private final List<List<String>> periods = new ArrayList<>();
    private final OptionsPickerView<String> picker;
    private OnSelectListener listener;

    public PeroidTimeDialog(Context context, List<TimeSlotModel> timeSlots) {
        for (TimeSlotModel slot : timeSlots) {
            days.add(slot.getDate());
            periods.add(slot.getTimeSlots() == null ? new ArrayList<>() : slot.getTimeSlots());
        }
        picker = new OptionsPickerBuilder(context, (op1, op2, op3, v) -> {
            // A day without periods gives an empty period.
            if (listener != null) {
                List<String> dayPeriods = periods.get(op1);
                listener.onSelect(days.get(op1), op2 < dayPeriods.size() ? dayPeriods.get(op2) : "");
            }
        }).setTitleText("选择预约时间").build();
        picker.setPicker(days, periods);
    }

    public PeroidTimeDialog setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        picker.show();
    }
}
