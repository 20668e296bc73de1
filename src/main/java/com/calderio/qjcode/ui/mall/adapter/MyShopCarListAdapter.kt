/*
 * Binds shopping-cart cards, one per shop, each holding a nested list of cart items driven by its
 * own MyShopCarDetailAdapter built on every bind. Taps on an item open its product page, long
 * presses reveal a delete strip, and child buttons change quantity, toggle selection or delete,
 * each change refreshing the shop checkbox and total line. The bottom button either removes the
 * selected items or sends them to the order-confirm screen, depending on the edit flag. Quantity
 * changes and removals go to MallService; removal touches the local list only after the server
 * reports success, then reports the shrunk size to the listener.
 */
package com.calderio.qjcode.ui.mall.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Parcelable
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calderio.qjcode.R
import com.calderio.qjcode.base.BaseModel
import com.calderio.qjcode.base.BaseSubscriber
import com.calderio.qjcode.http.ExceptionHandle
import com.calderio.qjcode.ui.mall.MallService
import com.calderio.qjcode.ui.mall.activity.GooddetailAc
import com.calderio.qjcode.ui.mall.activity.SureOrderActivity
import com.calderio.qjcode.ui.mall.bean.AddShopCarSucBean
import com.calderio.qjcode.ui.mall.bean.MyShopCarDetailsBean
import com.calderio.qjcode.ui.mall.requestbean.AddShopCarParams
import com.calderio.qjcode.ui.mall.requestbean.RemoveShopCarParams
import com.calderio.qjcode.ui.mall.util.onThrottledClick
import com.calderio.qjcode.ui.mall.util.RetrofitManagerNoJM
import com.calderio.qjcode.ui.model.CardShowModel
import com.calderio.qjcode.utils.ToastBuilder
import com.calderio.qjcode.utils.TransformUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.ArrayList

class MyShopCarListAdapter : RecyclerAdapter<CardShowModel<MyShopCarDetailsBean>>(R.layout.item_card_shopcart) {

    /**
     * Read only inside convert and the bottom button's click handler, so a change through setEdit
     * does not relabel a card until that card is bound again.
     */
    private var edit: Boolean = false
    /**
     * Replaced by a fresh inner adapter on every convert call, so it points at the card bound most
     * recently, not at any particular shop; the listeners below use the captured it instead.
     */
    var madapter: MyShopCarDetailAdapter?=null

    /**
     * Must be set before a removal succeeds, since netRemoveShopCar calls it with !!.
     */
    private var listener: OnDataSizeChangeListener?=null

    /**
     * Receives the size of the item list a removal shrank, that is one shop's item count, not the
     * number of shops.
     */
    interface OnDataSizeChangeListener {
        fun onDataSizeChange(size: Int)
    }

    fun setOnDataSizeChangeListener(listener: OnDataSizeChangeListener?) {
        this.listener = listener
    }

    /**
     * Does not refresh anything itself; the caller has to trigger a rebind for the new label to
     * show.
     */
    fun setEdit(edit: Boolean) {
        this.edit = edit
    }

    //消失/显示上划
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: CardShowModel<MyShopCarDetailsBean>) {
        val ckSelectShop = helper.getView<CheckBox>(R.id.ckSelectShop)
        val delTv = helper.getView<TextView>(R.id.delTv)
        val moneyTv = helper.getView<TextView>(R.id.moneyTv)
        val delLayout = helper.getView<LinearLayout>(R.id.delLayout)
        helper.setText(com.calderio.mixcode.R.id.nameTv, item.domainName)
        val cardRecycler = helper.getView<RecyclerView>(R.id.cardRecycler)
        val recyclerShow = helper.getView<ImageView>(R.id.recyclerShow)
        // Each bind starts expanded with the up arrow, whatever the recycled view showed before.
        cardRecycler.visibility = View.VISIBLE
        recyclerShow.setImageResource(R.mipmap.drop_up)
        // Because the inner adapter is rebuilt per bind, selection and delete state live on the
        // MyShopCarDetailsBean objects, which is why they survive rebinding.
        madapter = MyShopCarDetailAdapter()
        // With null cars the inner adapter keeps its default data; otherwise the list must really
        // be an ArrayList or the cast throws.
        if (item.cars != null) {
            madapter!!.setNewData(item.cars as ArrayList<MyShopCarDetailsBean>)
        }
        cardRecycler.adapter = madapter
        madapter!!.bindToRecyclerView(cardRecycler)
        // The shop checkbox is derived from the items on every bind rather than stored on the
        // card.
        ckSelectShop.isChecked = madapter!!.isCheckAll()
        recyclerShow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Collapsing also hides the delete strip, and expanding shows it again whether or
                // not any item is in delete mode.
                if (cardRecycler.visibility == View.VISIBLE) {
                    cardRecycler.visibility = View.GONE
                    delLayout.visibility = View.GONE
                    recyclerShow.setImageResource(R.mipmap.drop_down)
                } else {
                    cardRecycler.visibility = View.VISIBLE
                    delLayout.visibility = View.VISIBLE
                    recyclerShow.setImageResource(R.mipmap.drop_up)
                }
            }
        })
        //求和
        moneyTv.text = "合计：¥" + madapter!!.changeMoney()
        madapter?.let {
            it.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    //展开删除布局 可删除
                    if (it.isShowDel()) {
                        // A tap while a delete strip is open only closes it and does not open the
                        // product.
                        it.hideDelLayout()
                        it.notifyDataSetChanged()
                    } else {
                        val item = it.getItem(position)
                        val intent = Intent(mContext, GooddetailAc::class.java)
                        // The detail screen gets the skuId under the id key, not the cart entry
                        // id.
                        intent.putExtra("id", item!!.skuId)
                        mContext.startActivity(intent)
                    }
                }
            }
            it.onItemLongClickListener = object : BaseQuickAdapter.OnItemLongClickListener {
                override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
                    // Any open strip is closed before the pressed item is marked, so at most one
                    // item is left in delete mode.
                    if (it.isShowDel()) {
                        it.hideDelLayout()
                        it.notifyDataSetChanged()
                    }
                    val item = it.getItem(position)
                    delLayout.visibility = View.VISIBLE
                    item!!.isShowDel = true
                    it.notifyItemChanged(position)
                    // Returning true consumes the long press, so no click follows on release.
                    return true
                }
            }
            it.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val item = it.getItem(position)
                    when (view.id) {
                        R.id.delTv -> {
                            // The delete button selects this item first, then every
                            // item in this shop that ends up selected is sent for removal.
                            item!!.isSelect = true //选中
                            netRemoveShopCar(it.data)
                        }
                        else -> {
                            //市场状态。 0下架  1上架
                            if ("1" != item!!.status) {
                                ToastBuilder.showShortError("该商品已下架")
                                // Returning here skips the refresh at the end, so an off-shelf
                                // item's quantity, selection and the total stay as they were.
                                return
                            }

                            when (view.id) {
                                //加
                                R.id.upTv -> {
                                    // Keeps the count within 1..99: at 99 a toast is shown and
                                    // nothing is sent; at 5 the bean becomes 6 first and 6 is sent
                                    // with the cart entry id.
                                    if (item.num < 99) {
                                        item.num++
                                        val cartId = item.id
                                        netAddShopCar(cartId, item.skuId, item.num)
                                    } else {
                                        ToastBuilder.showShortError("数量最大为99")
                                    }
                                }
                                //减
                                R.id.downTv -> {
                                    // At 1 the decrement is refused, so an item leaves the cart
                                    // only through a delete.
                                    if (item.num > 1) {
                                        item.num--
                                        val cartId = item.id
                                        netAddShopCar(cartId, item.skuId, item.num)
                                    } else {
                                        ToastBuilder.showShortError("数量最低为1")
                                    }
                                }
                                //选择框
                                R.id.ckLayout -> {
                                    item.isSelect = !item.isSelect
                                    it.notifyItemChanged(position)
                                    //反馈给全选 选择框
                                    ckSelectShop.isChecked = it.isCheckAll()

                                }
                                else -> {
                                }
                            }

                            // Every child-button change except delete also closes open delete
                            // strips, then redraws the whole inner list and the total.
                            it.hideDelLayout()//隐藏
                            it.notifyDataSetChanged()//刷新
                            moneyTv.text = "合计：¥" + it.changeMoney()
                        }
                    }
                }
            }
            //3.全选
            ckSelectShop.onThrottledClick {
                //1.item全选 2 合计
                for (item in it.data) {
                    //赋值为view的选择值
                    item.isSelect = ckSelectShop.isChecked
                }
                // The outer refresh rebinds the card, which rebuilds its inner adapter from the
                // updated beans.
                it.notifyDataSetChanged()
                notifyDataSetChanged()
                //根据选择值设置合计
                moneyTv.text = "合计：¥" + it.changeMoney()
            }
            //4.结算
            if (edit) {
                // The label is set from edit at bind time while the click handler reads edit when
                // tapped, so the two agree only after a rebind following setEdit.
                delTv.text = "删除"
                it.notifyDataSetChanged()
            } else {
                delTv.text = "结算"
                it.notifyDataSetChanged()
            }
            delTv.onThrottledClick {
                // An empty selection only shows a toast; nothing is sent and no screen opens.
                val selectItem = it.getSelectItem()
                if (selectItem.isEmpty()) {
                    ToastBuilder.showShortError("请先勾选商品")
                } else {
                    if (edit) {
                        // The whole list is passed, and netRemoveShopCar filters it by isSelect
                        // itself.
                        netRemoveShopCar(it.data)
                    } else {
                        val intent = Intent(mContext, SureOrderActivity::class.java)
                        // The cast requires the selected list to be an ArrayList of Parcelable
                        // beans for the intent extra.
                        intent.putParcelableArrayListExtra("beans", selectItem as ArrayList<out Parcelable>)
                        intent.putExtra("os", 1)//1 --》购物车走
                        mContext.startActivity(intent)
                    }
                }
            }
        }
    }

    //加减 修改购物车数量
    private fun netAddShopCar(id: String, skuId: Int, num: Int) {
        // Sends the new absolute count, not a delta, for the cart entry id plus skuId.
        val m = AddShopCarParams()
        m.num = num
        m.skuId = skuId
        m.id = id
        val service = RetrofitManagerNoJM.getInstance().create(MallService::class.java)
        service.addShopCar(m)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<AddShopCarSucBean>>() {
                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        e.printStackTrace()
                    }

                    // The reply is not read; the bean already holds the new count before the
                    // request goes out, and onError only prints the stack trace.
                    override fun onResult(obj: BaseModel<AddShopCarSucBean>) {

                    }
                })
    }

    //01 集合转Request
    private fun netRemoveShopCar(beans: List<MyShopCarDetailsBean>) {
        // The request carries skuIds of the selected beans, not cart entry ids; selected items
        // with skuIds 7 and 9 give [7, 9].
        val strings: MutableList<Int> = ArrayList()
        //筛选要删除的
        for (bean in beans) {
            if (bean.isSelect) {
                strings.add(bean.skuId)
            }
        }

        val m = RemoveShopCarParams()
        m.skuIds = strings
        val service = RetrofitManagerNoJM.getInstance().create(MallService::class.java)
        service.removeShopCar(m)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<Any>>() {
                    override fun onResult(obj: BaseModel<Any>) {
                        // The local list changes only when the server reports success; a reply
                        // with isSuccess false leaves the list as is and shows no toast.
                        if (obj.isSuccess) {
                            //02 开始删除
                            //缺点：每删除一个 都刷新  【优化解决】
                            (beans as MutableList<MyShopCarDetailsBean>).let {
                                // Walking from the end keeps the indices still to be visited valid
                                // as entries are removed; the cast needs beans to be mutable.
                                // Example: [A selected, B, C selected] removes index 2, then index
                                // 0, leaving [B], and the listener hears 2, then 1.
                                for (index in beans.size - 1 downTo 0) {
                                    if (beans[index].isSelect) {
                                        it.removeAt(index)
                                        // Each removal refreshes the outer adapter, which rebinds
                                        // the cards from the shrunk data.
                                        notifyDataSetChanged()
                                        listener!!.onDataSizeChange(beans.size)
                                    }
                                }
                            }

                            ToastBuilder.showShort("已从购物车移除")
                        }
                    }

                    // On a request error nothing is removed locally and the user sees a failure
                    // toast.
                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        e.printStackTrace()
                        ToastBuilder.showShortError("移除失败")
                    }
                })
    }
}
