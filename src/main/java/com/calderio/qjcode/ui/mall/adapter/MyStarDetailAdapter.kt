/*
 * Binds favourite-item rows, each showing an image, name, price, struck-through old price and a
 * selection checkbox. Each bean's isSelect sets whether the box is ticked, and its isVisble flag
 * sets whether the box is shown. The helpers read the adapter's data to report whether every bean
 * is selected and to split the beans into selected and unselected lists.
 */
package com.calderio.qjcode.ui.mall.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import com.calderio.qjcode.R
import com.calderio.qjcode.http.RetorfitUtils
import com.calderio.qjcode.image.glide.GlideImgManager
import com.calderio.qjcode.ui.mall.bean.MyStarDetailBean
import com.calderio.qjcode.ui.mall.util.strikethrough
import com.chad.library.adapter.base.BaseViewHolder

class MyStarDetailAdapter : RecyclerAdapter<MyStarDetailBean>(R.layout.item_good_star) {

    override fun convert(helper: BaseViewHolder, item: MyStarDetailBean?) {
        val ckSelect = helper.getView<CheckBox>(R.id.ckSelect)
        item?.let {
            GlideImgManager.loadImage(mContext, RetorfitUtils.getImgUrl(it.imgUrl),
                    helper.getView<ImageView>(R.id.picSv))
            helper.setText(R.id.titleTv, it.skuName)
                    .setText(com.calderio.mixcode.R.id.finalPriceTv, it.price.toString())
                    .setText(com.calderio.mixcode.R.id.originalPriceTv,it.oldPrice.toString())
                    .strikethrough(com.calderio.mixcode.R.id.originalPriceTv)
            // Both tick and visibility are set on every bind, so a recycled row never keeps
            // another bean's checkbox state.
            ckSelect.isChecked = it.isSelect
            if (it.isVisble){
                ckSelect.visibility=View.VISIBLE
            }else{
                ckSelect.visibility=View.GONE
            }
        }

    }

    /**
     * 是否全选
     */
    fun isCheckAll():Boolean{
        // This returns true for an empty list, since no bean fails the check.
        for (bean in data){
            if(!bean.isSelect){
                return false
            }
        }
        return true
    }

    /**
     * 得到选择的item
     */
    fun getSelectItem():List<MyStarDetailBean>{
        // The list keeps data order and shares the bean objects with the adapter.
        var selectList= ArrayList<MyStarDetailBean>()
        for (bean in data){
            if (bean.isSelect){
                selectList.add(bean)
            }
        }
        return selectList
    }

    /**
     * 得到未选择的item
     */
    fun getUnSelectItem():List<MyStarDetailBean>{
        // This mirrors getSelectItem, so each bean appears in exactly one of the two results; four
        // beans with two selected give two in each.
        var selectList= ArrayList<MyStarDetailBean>()
        for (bean in data){
            if (!bean.isSelect){
                selectList.add(bean)
            }
        }
        return selectList
    }



}
