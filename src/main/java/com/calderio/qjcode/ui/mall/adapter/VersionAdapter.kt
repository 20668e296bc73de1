/*
 * Shows each SKU by its alias as a chip, with orange text on an orange shape when isSelect is set
 * and gray text on a gray shape otherwise.
 */
package com.calderio.qjcode.ui.mall.adapter

import android.support.v4.content.ContextCompat
import android.widget.TextView

import com.calderio.qjcode.R
import com.calderio.qjcode.ui.mall.bean.GoodDetailBean
import com.chad.library.adapter.base.BaseViewHolder

class VersionAdapter : RecyclerAdapter<GoodDetailBean>(R.layout.item_sc) {

    override fun convert(helper: BaseViewHolder, item: GoodDetailBean?) {
        // The id comes from com.calderio.mixcode.R, not this module's R.
        val nameView = helper.getView<TextView>(com.calderio.mixcode.R.id.nameTv)
        item?.run {
            // Both branches set the text color and the background, so a recycled view never
            // carries the other state.
            if (item.isSelect) {
                nameView.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_org))
                nameView.setBackgroundResource(R.drawable.shape_org_sold)
            } else {
                nameView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999))
                nameView.setBackgroundResource(R.drawable.shape_gray_sold)
            }
            nameView.text = skuAlias
        }
    }
}
