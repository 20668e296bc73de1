/*
 * Binds shopping-cart rows, each showing an image, name, price, struck-through old price,
 * quantity, a selection checkbox and a delete panel. Selection and delete-panel state live in each
 * bean's isSelect and isShowDel flags rather than in the views. The host flips those flags and
 * refreshes the list, while the helper methods scan the adapter's data to total the selected
 * items, test full selection, collect the selected beans and check whether any delete panel is
 * open. Up, down, select-area and delete taps are child clicks handled by the host.
 */
package com.calderio.qjcode.ui.mall.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout

import com.calderio.qjcode.R
import com.calderio.qjcode.http.RetorfitUtils
import com.calderio.qjcode.image.glide.GlideImgManager
import com.calderio.qjcode.ui.mall.bean.MyShopCarDetailsBean
import com.calderio.qjcode.ui.mall.util.strikethrough
import com.calderio.qjcode.ui.mall.util.UiUtil
import com.chad.library.adapter.base.BaseViewHolder

class MyShopCarDetailAdapter : RecyclerAdapter<MyShopCarDetailsBean>(R.layout.item_good_shopcar) {

    override fun convert(helper: BaseViewHolder, item: MyShopCarDetailsBean?) {
        val ckSelect = helper.getView<CheckBox>(R.id.ckSelect)
        val  delLayout = helper.getView<RelativeLayout>(R.id.delLayout)

        // A null item sets nothing, so the recycled row keeps whatever an earlier bind left in it.
        item?.let {
            GlideImgManager.loadImage(mContext, RetorfitUtils.getImgUrl(it.imgUrl),
                    helper.getView<ImageView>(R.id.picSv))
            helper.setText(R.id.titleTv, it.skuName)
                    .setText(com.calderio.mixcode.R.id.finalPriceTv, it.price.toString())
                    .setText(com.calderio.mixcode.R.id.originalPriceTv,it.oldPrice.toString())
                    .strikethrough(com.calderio.mixcode.R.id.originalPriceTv)
                    .setText(com.calderio.mixcode.R.id.numberTv,it.num.toString())
                    .addOnClickListener(R.id.upTv)
                    .addOnClickListener(R.id.downTv)
                    .addOnClickListener(R.id.ckLayout)
                    .addOnClickListener(R.id.delTv)
            // The checkbox mirrors the bean, so a tick lasts across rebinds only if the host also
            // updates isSelect.
            ckSelect.isChecked = it.isSelect
            if (it.isShowDel){
                delLayout.visibility=View.VISIBLE
            }else{
                delLayout.visibility=View.GONE
            }
        }

    }

    /**
     * 计算总价格
     */
    fun changeMoney():String{
        // The total sums price times num over the selected beans. For example, selected rows of
        // 12.5×2 and 3.0×1 give 28.0 before formatting, and a selection with nothing in it gives
        // 0.0.
        var money:Double=0.0
        for (bean in  data){
            if (bean.isSelect){
                money+=bean.price*bean.num
            }
        }

        return UiUtil.doubleToTwo(money)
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
    fun getSelectItem():List<MyShopCarDetailsBean>{
        // The result is a new list holding the same bean objects, so editing a returned bean
        // changes the adapter's data.
        var selectList= ArrayList<MyShopCarDetailsBean>()
        for (bean in data){
            if (bean.isSelect){
                selectList.add(bean)
            }
        }
        return selectList
    }

    //隐藏删除按钮
    fun hideDelLayout(){
        // This only clears the flags; rows keep showing their panels until the host refreshes the
        // adapter.
        for (bean in data){
            bean.isShowDel=false
        }
    }

    //得到删除布局是否打开
    fun isShowDel():Boolean{
        // The check stops at the first open panel and returns false for an empty list.
        for (bean  in data){
            if (bean.isShowDel){
                return true
            }
        }
        return false
    }

}
