/*
 * Binds each GoodBean in the full goods list to an item_goods_all row. The picture is loaded by
 * GlideImgManager from a URL built by RetorfitUtils.getImgUrl, and the title, current price,
 * struck-through old price and sales count are set in one chained run of BaseViewHolder setters.
 * Rows animate with a scale-in effect as they appear.
 */
package com.calderio.qjcode.ui.mall.adapter

import com.calderio.qjcode.R
import com.calderio.qjcode.http.RetorfitUtils
import com.calderio.qjcode.image.glide.GlideImgManager
import com.calderio.qjcode.ui.mall.bean.GoodBean
import com.calderio.qjcode.ui.mall.util.strikethrough
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GoodsAdapterALL : RecyclerAdapter<GoodBean> {
    private var isHideStoreName = false

    constructor() : super(R.layout.item_goods_all){
        openLoadAnimation(BaseQuickAdapter.SCALEIN)

    }


    override fun convert(helper: BaseViewHolder, item: GoodBean?) {
        // A null item leaves the recycled row's previous content in place.
        item?.let {
            GlideImgManager.loadImage(mContext, RetorfitUtils.getImgUrl(item.imageUrl), helper.getView(R.id.picSv))

            // Old price gets a "¥" prefix and a strike line, e.g. oldPrice 99 shows "¥99"; the
            // count label is filled from saleNum.
            helper.setText(R.id.titleTv, item.spuName)
                .setText(R.id.finalPriceTv, item.price)
                .setText(R.id.originalPriceTv, "¥${item.oldPrice}")
                .strikethrough(R.id.originalPriceTv)
                .setText(R.id.numberTv, "${item.saleNum}人付款")

        }
    }


}
