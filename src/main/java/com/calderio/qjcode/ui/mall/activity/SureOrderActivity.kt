/*
 * Shows an order confirmation screen for the cart items passed in the "beans" extra and submits
 * them as an order. onCreate fills the item list, asks the server for a quote through netInfo to
 * show the item count and total, and shows an address taken from GlobalConfig. The address picker
 * and invoice screen send results back through onActivityResult, which updates the shown address
 * and replaces invoicePara. netSubOrder combines the items, orderSource, a GlobalConfig address
 * id, invoicePara and the note into one SubmitOrderParams request, then opens MyOrderActivity and
 * closes this screen on success.
 */
package com.calderio.qjcode.ui.mall.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.calderio.qjcode.R
import com.calderio.qjcode.base.BaseModel
import com.calderio.qjcode.base.BaseSubscriber
import com.calderio.qjcode.config.GlobalConfig
import com.calderio.qjcode.http.ExceptionHandle
import com.calderio.qjcode.ui.mall.MallService
import com.calderio.qjcode.ui.mall.adapter.GoodsAdapterSureOrder
import com.calderio.qjcode.ui.mall.bean.AddressBean
import com.calderio.qjcode.ui.mall.bean.BuyNowBean
import com.calderio.qjcode.ui.mall.bean.InvoiceParam
import com.calderio.qjcode.ui.mall.bean.MyShopCarDetailsBean
import com.calderio.qjcode.ui.mall.requestbean.AddShopCarParams
import com.calderio.qjcode.ui.mall.requestbean.SubmitOrderParams
import com.calderio.qjcode.ui.mall.util.RetrofitManagerNoJM
import com.calderio.qjcode.ui.mall.util.UiUtil
import com.calderio.qjcode.ui.mall.util.c
import com.calderio.qjcode.utils.TransformUtils
import kotlinx.android.synthetic.main.activity_sureorder.*

class SureOrderActivity : BaseActivityNew() {

    private var beans: ArrayList<MyShopCarDetailsBean>? = null
    // Total quantity across all beans, summed in netInfo; with items of num 2 and 3 it becomes 5.
    private var goodNum = 0
    private val adapter = GoodsAdapterSureOrder()
    private var orderSource = 0


    private var areaCode = ""

    // Request codes that let onActivityResult tell an address result from an invoice result.
    private val reqCodeAddress = 1002
    private val reqCodeInvoice = 1003


    // Replaced as a whole when the invoice screen returns; netSubOrder reads id, taitou and sbh
    // from it.
    private var invoicePara = InvoiceParam()


    override fun getTitleText(): String {
        return "确认订单"
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_sureorder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Id "1" is the default, and netSubOrder sends no buyer name or tax number for it. The id
        // must parse as an Int, because it becomes billType.
        invoicePara.id = "1"
        invoicePara.desc = "不需要开票"
        invoicePara.taitou = ""
        invoicePara.sbh = ""


        recycler.adapter = adapter
        beans = intent.getParcelableArrayListExtra("beans")
        orderSource = intent.getIntExtra("os", 0)

        adapter.setNewData(beans)


        netInfo(beans!!)


        // getGoodAddress takes priority over defalutAddress. If both are null, the name row is
        // hidden and a prompt is shown instead.
        if (GlobalConfig.getGoodAddress != null) {
            setAddress(GlobalConfig.getGoodAddress)
        } else if (GlobalConfig.defalutAddress != null) {
            setAddress(GlobalConfig.defalutAddress)
        } else {
            addressNameLayout.visibility = View.GONE
            addressTv.text = "请选择默认收货地址"
        }

        titleToolbar?.apply {
            setRightTitleDrawable(R.drawable.icon_msg)
            setRightTitleClickListener(View.OnClickListener {

            })
        }


        addressLayout.c {
            val intent = Intent(this@SureOrderActivity, MyAddressActivity::class.java)
            intent.putExtra("isOrder", true)
            startActivityForResult(intent, reqCodeAddress)
        }

        invoiceEt.c {
            val intent = Intent(this@SureOrderActivity, InvoiceActivity::class.java)
            intent.putExtra("para", invoicePara)
            startActivityForResult(intent, reqCodeInvoice)
        }


        submitOrder.c {
            netSubOrder(beans!!)
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == reqCodeAddress && data != null) {
                // The returned bean only updates the displayed address and areaCode. The submitted
                // addressId is still read from GlobalConfig.
                setAddress(data.getSerializableExtra("ads") as AddressBean)
            } else if (requestCode == reqCodeInvoice && data != null) {
                invoicePara = data.getSerializableExtra("para") as InvoiceParam
                invoiceEt.setText(invoicePara.desc)
            }

        }
    }

    private fun setAddress(bean: AddressBean) {
        addressNameLayout.visibility = View.VISIBLE
        // Parts are joined with no separators; province "A", city "B" and address "C" (other parts
        // empty) display as "ABC".
        addressTv.text = bean.province + bean.city + bean.county + bean.street + bean.address
        nameTv.text = bean.contacts
        phoneTv.text = bean.phone
        areaCode = bean.areaCode
    }


    // Converts each bean to a skuId/num pair, adds its num to goodNum and posts the list to
    // buyNow. goodNum is never reset, so a second call would add to the first total.
    private fun netInfo(beans: ArrayList<MyShopCarDetailsBean>) {
        val list = ArrayList<AddShopCarParams>()
        beans.forEach {
            val addShopCarParams = AddShopCarParams()
            addShopCarParams.skuId = it.skuId
            addShopCarParams.num = it.num
            goodNum += addShopCarParams.num
            list.add(addShopCarParams)
        }
        RetrofitManagerNoJM.getInstance().create(MallService::class.java).buyNow(list)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<BuyNowBean>>() {
                    @SuppressLint("SetTextI18n")
                    override fun onResult(obj: BaseModel<BuyNowBean>) {
                        numberAllTv.text = "小计（共${goodNum}件）"
                        bottomNumberTv.text = "共${goodNum}件"

                        // The same amount, formatted by doubleToTwo, is written to all three price
                        // views.
                        priceTv.text = "¥${UiUtil.doubleToTwo(obj.obj.money)}"
                        priceMall.text = "¥${UiUtil.doubleToTwo(obj.obj.money)}"
                        bottomPriceTv.text = "¥${UiUtil.doubleToTwo(obj.obj.money)}"
                    }

                    // Failures are only printed, so the count and price views keep their layout
                    // contents.
                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        e.printStackTrace()
                    }

                })
    }


    private fun netSubOrder(beans: ArrayList<MyShopCarDetailsBean>) {
        // Every path through the callbacks below calls dismissLoading, so the loading indicator
        // cannot stay open.
        showLoading("提交订单")
        val list = ArrayList<AddShopCarParams>()
        beans.forEach {
            val sureGoodBean = AddShopCarParams()
            sureGoodBean.skuId = it.skuId
            sureGoodBean.num = it.num
            list.add(sureGoodBean)
        }

        val para = SubmitOrderParams()
        para.orderItems = list
        para.orderSource = orderSource
        // Uses the same priority as onCreate. If both GlobalConfig addresses are null, the id
        // lookup fails.
        para.addressId = (GlobalConfig.getGoodAddress ?: GlobalConfig.defalutAddress).id
        para.billType = invoicePara.id.toInt()
        para.note = editBeizhu.text.toString().trim()

        // Buyer title and tax number are sent only when an invoice type other than the default was
        // chosen.
        if (invoicePara.id != "1") {
            para.buyerName = invoicePara.taitou
            para.buyerTaxNo = invoicePara.sbh
        }

        RetrofitManagerNoJM.getInstance().create(MallService::class.java).orderSubmit(para)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<Any>>() {
                    @SuppressLint("SetTextI18n")
                    override fun onResult(obj: BaseModel<Any>) {
                        dismissLoading()
                        val intent = Intent(this@SureOrderActivity, MyOrderActivity::class.java)
                        startActivity(intent)
                        // The activity finishes only after success, so after an error the user
                        // stays here and can submit again.
                        finish()
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        dismissLoading()
                        e.printStackTrace()
                    }

                })
    }
}
