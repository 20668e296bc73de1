/*
 * Shows one order's details from the BuyNowBean passed in the launching intent under the key
 * "bean". It fills in the status, code, time, assembled address, contact, item count and total,
 * and places the note and invoice type into editable fields.
 */
package com.calderio.qjcode.ui.mall.activity

import android.annotation.SuppressLint
import android.os.Bundle

import com.calderio.qjcode.R
import com.calderio.qjcode.ui.mall.adapter.GoodsAdapterSureOrder
import com.calderio.qjcode.ui.mall.bean.BuyNowBean
import com.calderio.qjcode.ui.mall.bean.MyShopCarDetailsBean
import com.calderio.qjcode.ui.mall.util.UiUtil

import kotlinx.android.synthetic.main.activity_orderdetail.*

class OrderDetailActivity : BaseActivityNew() {

    private var beans : ArrayList<MyShopCarDetailsBean>?=null
    override fun getTitleText() = "订单详情"
    override fun provideContentViewId() = R.layout.activity_orderdetail
    private var adapter= GoodsAdapterSureOrder()
    private var bean:BuyNowBean?=null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launching intent must carry a BuyNowBean under "bean", because the non-null cast
        // throws if the extra is missing or of another type.
        bean = intent.getSerializableExtra("bean") as BuyNowBean

        bean?.apply {
            orderStatusTv.text = bean!!.orderStatusDesc
            orderNumberTv.text = bean!!.orderCode
            orderTimeTv.text = bean!!.createTime
            // The address parts are joined in this order with no separator between them.
            addressTv.text = bean!!.province + bean!!.city + bean!!.county + bean!!.street + bean!!.address
            phoneTv.text = bean!!.phone
            nameTv.text = bean!!.contact
            numberAllTv.text = "小计（共" + bean!!.skuNum + "件）"
            priceTv.text = "¥" + UiUtil.doubleToTwo(bean!!.money)
            // The same total fills both priceTv and priceMall.
            priceMall.text = "¥" + UiUtil.doubleToTwo(bean!!.money)
            editBeizhu.setText(bean!!.note)
            invoiceEt.setText(bean!!.billTypeDesc)
        }
    }
}
