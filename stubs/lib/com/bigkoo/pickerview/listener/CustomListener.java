// Stands in for Android-PickerView 4.1.x listener.CustomListener: given the inflated custom header layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
