/*
 * Provides a bar of sort buttons that turns each click into a sort key string passed to a
 * callback. The init block adds check listeners that reset the other buttons' direction flags and
 * restore the neutral arrow on a deselected button. changeListener adds per-button blocks that
 * flip a flag, pick the key and set the arrow icon. initDrawable runs before either, so the icons
 * exist when they are assigned.
 */
package com.calderio.qjcode.ui.mall.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import com.calderio.qjcode.R
import com.calderio.qjcode.ui.mall.util.C
import com.calderio.qjcode.ui.mall.util.UiUtil

class SortBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Last key sent to the callback; it stays empty until a button's block runs.
     */
    private var sort = ""

    /**
     * Each direction flag is reset to false whenever another button becomes checked, so coming
     * back to a button starts its cycle again.
     */
    private var priceUp = false
    private var saleUp = false
    private var rateUp = false

    /**
     * Indexed by position: 0 neutral, 1 descending, 2 ascending, in the order initDrawable adds
     * them.
     */
    private val drawables = ArrayList<Drawable>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_sort_bar, this)
        initDrawable()
        findViewById<RadioButton>(R.id.newRb).setOnCheckedChangeListener { _, b ->
            if (b) {
                priceUp = false
                saleUp = false
                rateUp = false
            }
        }
        findViewById<DrawableCenterTextView>(R.id.priceRb).setOnCheckedChangeListener { _, b ->
            if (b) {
                saleUp = false
                rateUp = false
            } else {
                // A deselected button loses its direction arrow and shows the neutral icon.
                findViewById<DrawableCenterTextView>(R.id.priceRb).setCompoundDrawables(null, null, drawables[0], null)
            }
        }
        findViewById<DrawableCenterTextView>(R.id.saleRb).setOnCheckedChangeListener { _, b ->
            if (b) {
                priceUp = false
                rateUp = false
            } else {
                findViewById<DrawableCenterTextView>(R.id.saleRb).setCompoundDrawables(null, null, drawables[0], null)
            }
        }
        findViewById<DrawableCenterTextView>(R.id.rateRb).setOnCheckedChangeListener { _, b ->
            if (b) {
                priceUp = false
                saleUp = false
            } else {
                findViewById<DrawableCenterTextView>(R.id.rateRb).setCompoundDrawables(null, null, drawables[0], null)
            }
        }
    }

    fun changeListener(l: (sort: String) -> Unit) {
        C.c(findViewById<RadioButton>(R.id.newRb)) {
            sort = "zonghe"
            l(sort)
        }
        C.c(findViewById<DrawableCenterTextView>(R.id.priceRb)) {
            // The flag flips before the test, so the first click gives price_asc with the
            // ascending icon and the second gives price_desc.
            priceUp = !priceUp
            if (priceUp) {
                sort = "price_asc"
                findViewById<DrawableCenterTextView>(R.id.priceRb).setCompoundDrawables(null, null, drawables[2], null)
            } else {
                sort = "price_desc"
                findViewById<DrawableCenterTextView>(R.id.priceRb).setCompoundDrawables(null, null, drawables[1], null)
            }

            l(sort)
        }
        C.c(findViewById<DrawableCenterTextView>(R.id.saleRb)) {
            saleUp = !saleUp
            // The test is inverted here: the first click sets saleUp true and sends sale_num_desc
            // with drawables[1], and the second sends sale_num_asc.
            if (!saleUp) {
                sort = "sale_num_asc"
                findViewById<DrawableCenterTextView>(R.id.saleRb).setCompoundDrawables(null, null, drawables[2], null)
            } else {
                sort = "sale_num_desc"
                findViewById<DrawableCenterTextView>(R.id.saleRb).setCompoundDrawables(null, null, drawables[1], null)
            }
            l(sort)
        }
        C.c(findViewById<DrawableCenterTextView>(R.id.rateRb)) {
            rateUp = !rateUp
            // Same order as sale: commission_rate_desc first, then commission_rate_asc.
            if (!rateUp) {
                sort = "commission_rate_asc"
                findViewById<DrawableCenterTextView>(R.id.rateRb).setCompoundDrawables(null, null, drawables[2], null)
            } else {
                sort = "commission_rate_desc"
                findViewById<DrawableCenterTextView>(R.id.rateRb).setCompoundDrawables(null, null, drawables[1], null)
            }
            l(sort)
        }
    }

    fun hideFirst(hide: Boolean) {
        // GONE removes the button from layout instead of leaving an empty gap.
        findViewById<RadioButton>(R.id.newRb).visibility = if(hide) View.GONE else View.VISIBLE
    }

    private fun initDrawable() {
        // Bounds are set here because setCompoundDrawables draws each drawable at its own bounds
        // and does not size it.
        drawables.add(UiUtil.getDrawable(R.drawable.icon_check_none).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        })
        drawables.add(UiUtil.getDrawable(R.drawable.icon_check_descending).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        })
        drawables.add(UiUtil.getDrawable(R.drawable.icon_check_ascending).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        })
    }

}
