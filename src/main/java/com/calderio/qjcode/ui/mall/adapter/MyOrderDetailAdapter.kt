/*
 * Binds the BuyNowItemBean lines of an order to item_order_detail rows showing the picture, SKU
 * name, price, struck-through old price, quantity and a status label. The status text and its
 * colour code come from adapter-wide state set by setStatusText, so every row shows the same
 * status. Call setStatusText before the rows bind, or refresh them afterwards, because only
 * convert reads that state.
 */
package com.calderio.qjcode.ui.mall.adapter

import android.graphics.Color
import android.widget.TextView
import com.calderio.qjcode.R
import com.calderio.qjcode.http.RetorfitUtils
import com.calderio.qjcode.image.glide.GlideImgManager
import com.calderio.qjcode.ui.mall.bean.BuyNowItemBean
import com.calderio.qjcode.ui.mall.util.strikethrough
import com.chad.library.adapter.base.BaseViewHolder

class MyOrderDetailAdapter : RecyclerAdapter<BuyNowItemBean> {
    private var status = 0
    private var sta = ""


    constructor() : super(R.layout.item_order_detail)


    override fun convert(helper: BaseViewHolder, item: BuyNowItemBean?) {
        item?.let {
            GlideImgManager.loadImage(mContext, RetorfitUtils.getImgUrl(item.imgUrl), helper.getView(R.id.picSv))

            val statusTv: TextView= helper.getView(R.id.statusTv)
            helper.setText(R.id.titleTv, item.skuName)
                .setText(R.id.finalPriceTv, item.price.toString())
                .setText(R.id.originalPriceTv, item.oldPrice.toString())
                .strikethrough(R.id.originalPriceTv)
                .setText(R.id.statusTv,sta)
                .setText(R.id.numberTv, "X ${item.num}")

            // Only status 1 and 2 change the colour; any other value leaves the colour the
            // recycled TextView already had.
            when(status){
                1->{
                    statusTv.setTextColor(Color.parseColor("#F3882B"))
                }
                2->{
                    statusTv.setTextColor(Color.parseColor("#E1373F"))
                }
            }

        }
    }



    fun setStatusText(staText: String,status: Int) {
        this.sta = staText
        this.status = status
    }
}
