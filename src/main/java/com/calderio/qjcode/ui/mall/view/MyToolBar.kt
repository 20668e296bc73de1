/*
 * Builds a toolbar whose title is a separate centered TextView, styled from the MyToolBar XML
 * attributes, with a back arrow that calls onBackPressed on its hosting AppCompatActivity.
 */
package com.calderio.qjcode.ui.mall.view

import android.content.Context
import android.support.v7.app.AppCompatActivity
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.Toolbar
import com.calderio.qjcode.R
import com.calderio.qjcode.ui.mall.util.UiUtil

class MyToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Toolbar(context, attrs, defStyleAttr) {
    /**
     * Public so callers can style the centered title directly; the String setTitle below writes
     * here, not to the toolbar's built-in title.
     */
    val titleView = TextView(context)

    init {
        titleView.textSize = 18f
        titleView.setTextColor(UiUtil.getColor(R.color.text_black_light2))
        addView(titleView)
        (titleView.layoutParams as LayoutParams).gravity = Gravity.CENTER

        // Keeps an icon already supplied through XML and only falls back to the back drawable when
        // none is set.
        if (navigationIcon == null)
            setNavigationIcon(R.drawable.back)
        setNavigationOnClickListener {
            // In any other context the click does nothing.
            if (context is AppCompatActivity)
                context.onBackPressed()
        }
        // Index 0 holds the title text and index 1 the title color resource; the array is recycled
        // once both are read.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.MyToolBar)
        // Only override the default title color when one is set in XML
        val colorId = typeArray.getResourceId(1, -1)
        if (colorId != -1)
            titleView.setTextColor(UiUtil.getColor(colorId))
        titleView.text = typeArray.getString(0)
        typeArray.recycle()
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun hideNavigationIcon() {
        navigationIcon = null
    }
}
