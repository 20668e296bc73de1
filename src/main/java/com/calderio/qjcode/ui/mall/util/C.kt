/*
 * Runs a callback on a view's clicks, ignoring further clicks for 500 ms after each one it passes
 * on.
 */
package com.calderio.qjcode.ui.mall.util

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

object C {
    fun c(view: View, l: () -> Unit) {
        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { l.invoke() }
    }
}
