/*
 * Binds cart entries (MyShopCarDetailsBean) to item_good_ordersure rows on an order confirmation
 * list. Each row shows the picture, name, SKU alias, price, struck-through old price and quantity.
 * Unlike the goods list adapters, it sets no load animation.
 */
package com.calderio.qjcode.ui.mall.adapter

import com.calderio.qjcode.R
import com.calderio.qjcode.http.RetorfitUtils
import com.calderio.qjcode.image.glide.GlideImgManager
import com.calderio.qjcode.ui.mall.bean.MyShopCarDetailsBean
import com.calderio.qjcode.ui.mall.util.strikethrough
import com.chad.library.adapter.base.BaseViewHolder

class GoodsAdapterSureOrder : RecyclerAdapter<MyShopCarDetailsBean> {

    constructor() : super(R.layout.item_good_ordersure)


    override fun convert(helper: BaseViewHolder, item: MyShopCarDetailsBean?) {
        item?.let {
            GlideImgManager.loadImage(mContext, RetorfitUtils.getImgUrl(item.imgUrl), helper.getView(R.id.picSv))

            // price is converted with toString and the quantity gets an "X " prefix, so num 3
            // shows "X 3"; a null item leaves the row untouched.
            helper.setText(R.id.titleTv, item.spuName)
                .setText(R.id.describeTv, item.skuAlias)
                .setText(R.id.finalPriceTv, item.price.toString())
                .setText(R.id.originalPriceTv, "¥${item.oldPrice}")
                .strikethrough(R.id.originalPriceTv)
                .setText(R.id.numberTv, "X ${item.num}")

        }
    }


}
