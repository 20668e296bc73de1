/*
 * Draws the category list: the selected category shows its marker view, a highlight text color and
 * a white background, and every other category is unmarked on a light background.
 */
package com.calderio.qjcode.ui.mall.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.calderio.qjcode.R
import com.calderio.qjcode.ui.mall.bean.TypeBean
import com.chad.library.adapter.base.BaseViewHolder

class TypeAdapter : RecyclerAdapter<TypeBean>(R.layout.item_typename) {

    override fun convert(helper: BaseViewHolder, item: TypeBean?) {
        item?.run {
            val itemview = helper.getView<LinearLayout>(R.id.itemView)
            val showView = helper.getView<View>(R.id.showView)
            val type = helper.getView<TextView>(R.id.typeName)
            type.text = categoryName
            // Visibility and colors are set in both branches, so a recycled row never keeps the
            // look of a previously bound item.
            showView.visibility = if (item.isCheck) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (item.isCheck) {
                type.setTextColor(ContextCompat.getColor(mContext, R.color.type_name_color))
                itemview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            } else {
                type.setTextColor(ContextCompat.getColor(mContext, R.color.text_theme))
                itemview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_fa))
            }
        }
    }

    /**
     * Only clears the flags; no notify call follows here, so rows keep showing the old selection
     * until the list is refreshed.
     */
    fun setAllUncheck() {
        for (x in data) {
            x.isCheck = false
        }
    }

}
