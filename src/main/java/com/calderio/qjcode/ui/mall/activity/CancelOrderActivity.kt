/*
 * Lets the user cancel one mall order. onCreate reads the order id and code from the launching
 * intent, shows the code, and wires two throttled clicks: a picker that writes the chosen reason
 * into a text view, and a confirm button that calls net(). net() builds the request from the id
 * field and the current text of the reason and note views. It sends the request through
 * MallService on the default schedulers. On success it toasts and finishes the screen; on failure
 * it toasts and stays.
 */
package com.calderio.qjcode.ui.mall.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView

import com.calderio.qjcode.R
import com.calderio.qjcode.base.BaseModel
import com.calderio.qjcode.base.BaseSubscriber
import com.calderio.qjcode.http.ExceptionHandle
import com.calderio.qjcode.ui.mall.MallService
import com.calderio.qjcode.ui.mall.requestbean.CancelOrderPara
import com.calderio.qjcode.ui.mall.util.onThrottledClick
import com.calderio.qjcode.ui.mall.util.RetrofitManagerNoJM
import com.calderio.qjcode.utils.ToastBuilder
import com.calderio.qjcode.utils.TransformUtils
import com.calderio.qjcode.utils.UIUtils

class CancelOrderActivity : BaseActivityNew() {

    var id: Int = 0
    /**
     * Picker options; the picked index i1 indexes this list, and the chosen string becomes the
     * cancelType later sent.
     */
    val titleList: List<String> = listOf("我不想买了","信息填写错误重新拍","卖家缺货","其他原因")

    override fun getTitleText(): String {
        return "取消订单"
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_cancel_order
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 is the default when the extra is absent, and net() treats 0 as a missing order and
        // sends nothing.
        id = intent.getIntExtra("orderId", 0)
        val orderCode = intent.getStringExtra("orderCode")
        findViewById<TextView>(R.id.orderNumberTv).text = orderCode

        findViewById<TextView>(R.id.tv_gover_qyxz).onThrottledClick {
            UIUtils.showOptions1Picker(this,titleList) { i1, _, _, _ ->
                findViewById<TextView>(R.id.tv_gover_qyxz).text = titleList[i1]
            }
        }
        findViewById<TextView>(R.id.sureTv).onThrottledClick{
            net()
        }
    }

    private fun net() {
        val params = CancelOrderPara()
        params.id = id
        // The reason is read from the view's displayed text, not a stored index, so whatever that
        // view shows at tap time is sent.
        params.cancelType = findViewById<TextView>(R.id.tv_gover_qyxz).text.toString().trim()
        params.cancelNote = findViewById<EditText>(R.id.et_bz).text.toString().trim()
        if (params.id == 0) {
            ToastBuilder.showShort("获取订单ID异常")
            return
        }
        // Both callbacks below call dismissLoading, so the indicator closes on success and on
        // error.
        showLoading()
        RetrofitManagerNoJM.getInstance().create(MallService::class.java)
                .cancelOrder(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<Any>>() {
                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        dismissLoading()
                        e.printStackTrace()
                        ToastBuilder.showShort("订单取消失败")
                    }

                    // Any result delivered here counts as success, whatever the body holds, and
                    // the screen closes.
                    override fun onResult(t: BaseModel<Any>?) {
                        dismissLoading()
                        ToastBuilder.showShort("订单取消成功")
                        finish()
                    }

                })
    }
}
