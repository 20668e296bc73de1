/*
 * Lets the user rate each item of an order and attach photos to it, then posts all ratings in one
 * request. onCreate turns the order items passed in the intent into one SubmitEvaBean per item,
 * held in subs and shown by the adapter. Photos picked through takeSuccess are uploaded by
 * uploadImg and attached by onUpdateFileSuccessOK to the item at nowPos. passPos must therefore be
 * called with that item's position before the photo result arrives, or the photos land on item 0.
 * The submit button sends subs through netSave and closes the screen on success.
 */
package com.calderio.qjcode.ui.mall.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.calderio.qjcode.R
import com.calderio.qjcode.base.BaseFileModel
import com.calderio.qjcode.base.BaseModel
import com.calderio.qjcode.base.BaseSubscriber
import com.calderio.qjcode.http.ExceptionHandle
import com.calderio.qjcode.http.OnUpdateFileBackListener
import com.calderio.qjcode.http.RetorfitUtils
import com.calderio.qjcode.ui.mall.MallService
import com.calderio.qjcode.ui.mall.adapter.RelEvaAdapter
import com.calderio.qjcode.ui.mall.bean.BuyNowBean
import com.calderio.qjcode.ui.mall.bean.BuyNowItemBean
import com.calderio.qjcode.ui.mall.bean.SubmitEvaBean
import com.calderio.qjcode.ui.mall.util.RetrofitManagerNoJM
import com.calderio.qjcode.ui.mall.util.UiUtil
import com.calderio.qjcode.ui.mall.util.onThrottledClick
import com.calderio.qjcode.utils.ToastBuilder
import com.calderio.qjcode.utils.TransformUtils
import com.jph.takephoto.model.TResult
import kotlinx.android.synthetic.main.activity_release_evaluation.*

class ReleaseEvaluationActivity : BasePhotoActivityNew() {


    private var bean: BuyNowBean? = null

    private var beans: ArrayList<BuyNowItemBean>? = null

    // Holds one entry per order item, in the order of orderItems; the adapter gets the same list,
    // so ratings and images set through it are what netSave submits.
    private var subs= ArrayList<SubmitEvaBean>()

    var adapter:RelEvaAdapter = RelEvaAdapter()

    // Position of the item that the next uploaded photos belong to; it starts at 0 and changes
    // only through passPos.
    private var nowPos=0

    override fun getTitleText(): String {
        return  "发布评价"    }

    override fun provideContentViewId(): Int {
        return  R.layout.activity_release_evaluation  }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gives the adapter a reference to this activity.
        adapter.getAc(this)

        bean=  intent.getSerializableExtra("bean") as BuyNowBean
        if (bean!=null){
            beans=  bean?.orderItems as ArrayList<BuyNowItemBean>?
        }

        recycler_eva.adapter = adapter

        if (beans != null) {
            for (data in beans as ArrayList<BuyNowItemBean>) {
                val bean = SubmitEvaBean()
                bean.skuId = data.id
                bean.skuName = data.skuName
                bean.headUrl=data.imgUrl
                bean.level = 4//默认4星
                // The order id and order code come from the parent order, so every entry on one
                // screen carries the same pair.
                bean.orderId = this.bean!!.id
                bean.sku = data.sku
                bean.spuId = data.spuId
                bean.spu = data.spu
                bean.orderCode = this.bean!!.orderCode
                subs.add(bean)
            }

            adapter.setNewData(subs)
        }

        //提交
        releaseTv.onThrottledClick {
            Log.e("PBPB", subs.toString())
            netSave()
        }
    }

    override  fun takeSuccess(result: TResult?) {
        runOnUiThread {
            val stringBuilder = StringBuilder()
            for (image in result!!.images) {
                stringBuilder.append(image.compressPath)
                stringBuilder.append(",")
            }
            // Joins the compressed paths with commas. For example, a.jpg and b.jpg build
            // "a.jpg,b.jpg," and deleting the last character leaves "a.jpg,b.jpg". With no images
            // the builder stays empty and nothing is uploaded.
            if (!TextUtils.isEmpty(stringBuilder)) {
                stringBuilder.deleteCharAt(stringBuilder.length - 1)
                uploadImg(stringBuilder.toString(), 0)

            }
        }
    }

    fun uploadImg(filePaths: String?,mark:Int) {

        showLoading("图片上传中...")
        // The loading dialog is dismissed in both callbacks; a success body whose data is null or
        // empty is treated as an error and shows the server's message.
        RetorfitUtils.updateFiles(filePaths,1,
            object : OnUpdateFileBackListener {
                override fun onFailure(e: String) {
                    dismissLoading()
                    ToastBuilder.showShortError(e)
                }

                override fun onUpdateFileSuccess(body: BaseFileModel, type: Int) {

                    LogUtils.v(body.toString())
                    dismissLoading()
                    if (body.data != null && body.data.isNotEmpty()) {
                        onUpdateFileSuccessOK(body,mark)
                    } else {
                        ToastBuilder.showShortError(body.msg)
                    }
                }

            })
    }

    fun onUpdateFileSuccessOK(body: BaseFileModel,mark: Int){
        val submitEvaBean = adapter.getItem(nowPos) as SubmitEvaBean?
        if (submitEvaBean != null) {
            // New URLs are appended, so repeated uploads add up on the same item; imgUrls is
            // rebuilt from the whole list so both fields stay in step.
            val list = subs[nowPos].imgList
            list.addAll(body.getData())
            subs[nowPos].imgList = list
            subs[nowPos].imgUrls = UiUtil.listToString(list)
        }
        // Redraws every row so the added images appear.
        adapter.notifyDataSetChanged()
        Log.e("",subs[0].headUrl)
    }

    fun passPos(pos:Int){
        nowPos=pos
    }


    private fun netSave() {
        showLoading()
        val retrofitManager = RetrofitManagerNoJM.getInstance().create(MallService::class.java)
        // Posts every entry at once; on a failed result or an error the screen stays open so the
        // user can submit again.
        retrofitManager.saveComments(subs!!)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(object : BaseSubscriber<BaseModel<Any>>() {

                override fun onResult(baseModel: BaseModel<Any>) {
                    dismissLoading()
                    if (baseModel.isSuccess) {
                        ToastBuilder.showShort("发布评论成功")
                        finish()
                    } else {
                        ToastBuilder.showShortError("发布评论失败")
                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable) {
                    dismissLoading()
                    e.printStackTrace()
                    ToastBuilder.showShortError("发布评论失败")
                }

            })
    }
}
