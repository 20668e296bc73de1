/*
 * Renders each InvoiceBean as a single label whose look follows its isSelected flag. Selected
 * entries get the stroke_org_radius12 background and org_940 text colour; others get
 * stroke_black_radius12 and text_theme.
 */
package com.calderio.qjcode.ui.mall.adapter

import android.widget.TextView
import com.calderio.qjcode.R
import com.calderio.qjcode.ui.mall.bean.InvoiceBean
import com.chad.library.adapter.base.BaseViewHolder

class InvoiceAdapter : RecyclerAdapter<InvoiceBean> {

    constructor() : super(R.layout.item_invoice)


    override fun convert(helper: BaseViewHolder, item: InvoiceBean?) {
        // Both branches set the background and the colour, so a recycled label never keeps the
        // look of the other state.
        val text: TextView = helper.getView(R.id.invoiceNameTv)

        item?.let {
            text.text = it.text
            if (it.isSelected) {
                text.setBackgroundResource(R.drawable.stroke_org_radius12)
                text.setTextColor(mContext.resources.getColor(R.color.org_940))

            } else {
                text.setBackgroundResource(R.drawable.stroke_black_radius12)
                text.setTextColor(mContext.resources.getColor(R.color.text_theme))

            }
        }
    }
}
