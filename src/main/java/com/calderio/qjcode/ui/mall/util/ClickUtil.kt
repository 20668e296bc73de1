package com.calderio.qjcode.ui.mall.util

import android.view.View

/**
 * Throttled clicks (the first click in each 500 ms window), through C.c.
 */
object ClickUtil {
    fun throttleClick(view: View, l: () -> Unit) {
        C.c(view, l)
    }
}

fun View.onThrottledClick(l: () -> Unit) {
    C.c(this, l)
}
