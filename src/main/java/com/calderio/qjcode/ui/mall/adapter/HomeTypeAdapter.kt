/*
 * Binds each TypeBean category to an item_home_type row. It writes categoryName into nameTv and
 * loads the category picture, resolved by RetorfitUtils.getImgUrl, into imgIv; a null item is
 * skipped.
 */
package com.calderio.qjcode.ui.mall.adapter

import com.calderio.qjcode.R
import com.calderio.qjcode.http.RetorfitUtils
import com.calderio.qjcode.image.glide.GlideImgManager
import com.calderio.qjcode.ui.mall.bean.TypeBean
import com.chad.library.adapter.base.BaseViewHolder

class HomeTypeAdapter : RecyclerAdapter<TypeBean> {



    constructor() : super(R.layout.item_home_type)


    override fun convert(helper: BaseViewHolder, item: TypeBean?) {
        item?.let {
            helper.setText(R.id.nameTv,it.categoryName)
            GlideImgManager.loadImage(mContext,RetorfitUtils.getImgUrl(it.imgUrl),helper.getView(R.id.imgIv))

        }
    }
}
