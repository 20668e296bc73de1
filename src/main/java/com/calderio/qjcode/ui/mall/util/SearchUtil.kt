/*
 * Sets an EditText's keyboard action to search and passes its trimmed text to a callback, whether
 * the editor action arrives alone or with a hardware key event.
 */
package com.calderio.qjcode.ui.mall.util

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText

object SearchUtil {
    fun search(editText: EditText, l: (String) -> Unit) {
        editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        editText.setOnEditorActionListener { v, actionId, event ->
            if (event == null) {
                // With no key event, the search action calls l once; other actions are left to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    l.invoke(editText.text.toString().trim())
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            } else {
                // A key press arrives as down then up, so acting only on ACTION_UP calls l once
                // per press, while returning true consumes both.
                if (event.action == KeyEvent.ACTION_UP) {
                    //处理事件
                    l.invoke(editText.text.toString().trim())
                }
                return@setOnEditorActionListener true
            }
        }
    }
}
