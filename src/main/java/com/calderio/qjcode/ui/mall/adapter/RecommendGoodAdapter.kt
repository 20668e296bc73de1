/*
 * Binds one recommended-goods card: title, current price, old price with a strikethrough, and the
 * sales count followed by 人付款. The picture is loaded with GlideImgManager from a URL built by
 * RetorfitUtils.getImgUrl.
 */
package com.calderio.qjcode.ui.mall.adapter

import android.widget.ImageView

import com.calderio.qjcode.R
import com.calderio.qjcode.http.RetorfitUtils
import com.calderio.qjcode.image.glide.GlideImgManager
import com.calderio.qjcode.ui.mall.bean.CommanGoodBean
import com.calderio.qjcode.ui.mall.util.strikethrough
import com.chad.library.adapter.base.BaseViewHolder

class RecommendGoodAdapter : RecyclerAdapter<CommanGoodBean>(R.layout.item_good_recommend) {
    override fun convert(helper: BaseViewHolder, item: CommanGoodBean?) {
        // A null item skips all binding, so the holder keeps whatever its views already show.
        if (item != null) {
            // Prices are shown with their own toString; no currency sign or rounding is added
            // here.
            helper.setText(R.id.titleTv, item!!.spuName)
                    .setText(com.calderio.mixcode.R.id.finalPriceTv, item!!.price.toString())
                    .setText(com.calderio.mixcode.R.id.originalPriceTv, item!!.oldPrice.toString())
                    .strikethrough(com.calderio.mixcode.R.id.originalPriceTv)
                    .setText(com.calderio.mixcode.R.id.numberTv, "${item!!.saleNum}人付款")
            GlideImgManager.loadImage(
                    mContext,
                    RetorfitUtils.getImgUrl(item!!.imgUrl),
                    helper.getView<ImageView>(R.id.imgIv)
            )
        }
    }
}
