/*
 * Shows a grid of images with one string per cell, loaded by GlideImgManager into imgIv.
 */
package com.calderio.qjcode.ui.mall.adapter

import com.calderio.qjcode.R
import com.calderio.qjcode.image.glide.GlideImgManager
import com.chad.library.adapter.base.BaseViewHolder

class GridImgAdapter : RecyclerAdapter<String> {



    constructor() : super(R.layout.item_img_load)


    /**
     * item is used as the URL as given, with no RetorfitUtils.getImgUrl step;
     * MyEvaluationListAdapter resolves its paths before passing them in.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        GlideImgManager.loadImage(mContext, item, helper.getView(R.id.imgIv))
    }
}
