/*
 * Single-method callback that receives the changed text as an Android Editable.
 */
package com.calderio.qjcode.interfaces;

import android.text.Editable;

public interface TextChangedListener {
    void textChanged(Editable s);
}
