// Stands in for Android-PickerView 4.1.x configure.PickerOptions: the settings a builder hands to its picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    /** year, month, day, hours, minutes, seconds columns. */
    public boolean[] type = {true, true, true, false, false, false};
    public int layoutRes;
    public CustomListener customListener;
    public String textContentTitle = "";
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCenter = Color.BLACK;
    public View.OnClickListener cancelListener;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
