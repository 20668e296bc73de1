/*
 * Adds extension helpers for strike-through text and throttled clicks; the view-holder versions
 * return the holder so calls can be chained, and all clicks go through C.c.
 */
@file:JvmName("ExpandKt")

package com.calderio.qjcode.ui.mall.util

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder

fun TextView.strikethrough() {
    // OR adds the flag while keeping any flags already set.
    paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中划线
}

fun BaseViewHolder.strikethrough(resTv: Int): BaseViewHolder {
    (getView<TextView>(resTv) as TextView).strikethrough()
    return this
}

fun BaseViewHolder.setClickListener(resId: Int, l: () -> Unit): BaseViewHolder {
    val view = getView<View>(resId)
    view.c { l.invoke() }
    return this
}

fun View.c(l: () -> Unit) {
    C.c(this) { l.invoke() }
}
