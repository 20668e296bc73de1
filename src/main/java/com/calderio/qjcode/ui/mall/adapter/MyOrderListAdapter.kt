/*
 * Binds one order row: it shows the order number and amount and picks the bottom buttons from the
 * order status. It also fills a nested MyOrderDetailAdapter with the order's items inside the
 * row's recycler. Pay, cancel and recycler taps are registered as child clicks for the host to
 * handle. Tapping a nested item opens OrderDetailActivity with the whole order passed under the
 * "bean" extra.
 */
package com.calderio.qjcode.ui.mall.adapter

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.calderio.qjcode.R
import com.calderio.qjcode.ui.mall.activity.OrderDetailActivity
import com.calderio.qjcode.ui.mall.bean.BuyNowBean
import com.calderio.qjcode.ui.mall.util.UiUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MyOrderListAdapter : RecyclerAdapter<BuyNowBean>(R.layout.item_order_list) {
  /**
   * This is reassigned on every bind, so after scrolling it holds the nested adapter of whichever
   * row was bound last, not any particular order.
   */
  var madapter:MyOrderDetailAdapter?=null
    override fun convert(helper: BaseViewHolder, item: BuyNowBean) {
            val recycler = helper.getView<RecyclerView>( com.calderio.mixcode.R.id.recycler)
        val btnPay = helper.getView<TextView>(R.id.btnPay)
        val btnCancel = helper.getView<TextView>(R.id.btnCancel)
        val moneyTv = helper.getView<TextView>(R.id.moneyTv)
        val bottomLayout = helper.getView<LinearLayout>(R.id.bottomLayout)
        helper.setText(com.calderio.mixcode.R.id.orderNumberTv, "订单编号："+ item.orderCode)
                .addOnClickListener(R.id.btnPay)
                .addOnClickListener(R.id.btnCancel)
                .addOnClickListener(com.calderio.mixcode.R.id.recycler)
                // This is the default label; only status 3 replaces it with the paid wording.
                moneyTv.text="应付：¥"+UiUtil.doubleToTwo(item.money)
        // Rows are recycled, so every bind resets these visibilities before the status branch;
        // otherwise a bar or amount hidden for an earlier order would stay hidden here.
        bottomLayout.visibility=View.VISIBLE
        moneyTv.visibility=View.VISIBLE
        btnCancel.visibility=View.GONE
        // Status 1 shows "付款" and the cancel button. Status 3 keeps cancel hidden and relabels the
        // amount as paid. Status 4 hides the amount. Any other value, such as 2, hides the whole
        // bottom bar.
        when(item.status){
            1->{
                btnPay.text="付款"
                moneyTv.visibility=View.VISIBLE
                btnCancel.visibility=View.VISIBLE
            }
            3->{
                btnPay.text="确认收货"
                moneyTv.text="已付：¥"+UiUtil.doubleToTwo(item.money)
            }
            4 ->{
                btnPay.text="评价"
                moneyTv.visibility=View.GONE
            }
            else ->bottomLayout.visibility=View.GONE
        }
        // Each bind builds a fresh nested adapter, and the status text is given to it before the
        // item list.
        madapter=MyOrderDetailAdapter()
        var orderStatusDesc = item.orderStatusDesc
        madapter!!.setStatusText(orderStatusDesc, item.status)
        madapter!!.setNewData(item.orderItems)
        recycler.adapter=madapter

        madapter!!.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The listener captures this row's item, so every nested row opens the same
                // order's detail whatever position was tapped.
                val intent=Intent(mContext,OrderDetailActivity::class.java)
                intent.putExtra("bean",item)
                mContext.startActivity(intent)
            }
        })

    }

}
