/*
 * Shows a paged list of the user's orders, filtered by a status passed in through the fragment
 * arguments, inside a pull-to-refresh layout. get() stores the status, and onViewCreated reads it,
 * wires the refresh, load-more and click listeners, then calls net() for the first page. net()
 * shares pageNum with the refresh callbacks: it replaces the adapter data on page 1, appends on
 * later pages, and advances pageNum only when a page comes back non-empty. Button clicks open
 * other screens, or confirm receipt through netSureShouHuo, which then reloads from page 1.
 */
package com.calderio.qjcode.ui.mall.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.calderio.qjcode.R
import com.calderio.qjcode.base.BaseModel
import com.calderio.qjcode.base.BaseSubscriber
import com.calderio.qjcode.custom.StateView
import com.calderio.qjcode.http.ExceptionHandle
import com.calderio.qjcode.ui.mall.MallService
import com.calderio.qjcode.ui.mall.activity.CancelOrderActivity
import com.calderio.qjcode.ui.mall.activity.OrderDetailActivity
import com.calderio.qjcode.ui.mall.activity.ReleaseEvaluationActivity
import com.calderio.qjcode.ui.mall.adapter.MyOrderListAdapter
import com.calderio.qjcode.ui.mall.bean.BuyNowBean
import com.calderio.qjcode.ui.mall.bean.OrderBigBean
import com.calderio.qjcode.ui.mall.requestbean.CancelOrderPara
import com.calderio.qjcode.ui.mall.util.RetrofitManagerNoJM
import com.calderio.qjcode.utils.ToastBuilder
import com.calderio.qjcode.utils.TransformUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.io.Serializable

//订单全部界面
class OrderFragment : BaseFragmentNew(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Shared by the click listeners and by the callbacks in net(), which fill it.
     */
    private var adapter = MyOrderListAdapter()

    companion object {

        // Bundle key that get() writes the status under and onViewCreated reads back.
        private const val KEYWORD = "status"

        fun get(status: Int): OrderFragment {

            val bundle = Bundle()
            bundle.putInt(KEYWORD, status)
            val fragment = OrderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun loadData() {

    }

    override fun getTitleText(): String {
        return ""
    }


    /**
     * This layout must contain refreshLayout and rv_commont, because both are looked up by id.
     */
    override fun provideContentViewId(): Int = R.layout.common_refresh_activity_list


    //0是所有
    private var status = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

//2.绑定监听
        getView()!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(this)
        getView()!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener(this)
        //设置是否启用越界回弹
        getView()!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setEnableOverScrollDrag(true)


        // net() switches this between content and empty.
        mStateView = StateView.inject(getView()!!.findViewById<RecyclerView>(R.id.rv_commont))
        // Read before net() runs so that the first request already uses the filter. The !! throws
        // if the fragment was built without arguments, which get() always supplies.
        status = arguments!!.getInt(KEYWORD, 0)


        val recyclerView = getView()!!.findViewById<RecyclerView>(R.id.rv_commont)

        recyclerView.adapter = adapter


        net()
        // Opens the detail screen with the clicked BuyNowBean as the Serializable "bean" extra.
        adapter.setOnItemClickListener { adapter, view, position ->
            var item = this@OrderFragment.adapter.getItem(position) as BuyNowBean?

            startActivity(Intent(activity, OrderDetailActivity::class.java)
                .putExtra("bean",item as Serializable?))
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            var item = this@OrderFragment.adapter.getItem(position) as BuyNowBean?
            when{
                view.id == R.id.btnPay ->{
                    // Only statuses 3 and 4 start an action: 3 confirms receipt on the server, and
                    // 4 opens the evaluation screen with the whole bean.
                    when(item?.status){

                        1 ->{

                        }

                        3 ->{
                            netSureShouHuo(item!!.id)
                        }

                        4 ->{
                            startActivity(Intent(activity,ReleaseEvaluationActivity::class.java)
                                .putExtra("bean",item as Serializable))
                        }
                    }
                }


                // Passes only the id and order code on. The list is not reloaded from here.
                view.id == R.id.btnCancel ->{

                    startActivity(Intent(activity,CancelOrderActivity::class.java)
                        .putExtra("orderId",item!!.id)
                        .putExtra("orderCode",item.orderCode))
                }
            }
        }

    }

    /**
     * Requests page pageNum of pageSize orders and lets the callback update the adapter, the state
     * view and the refresh indicators.
     */
    fun net() {
        val hashMap = HashMap<String, Int>()
        hashMap["status"] = status
        hashMap["pageNo"] = this.pageNum
        hashMap["pageSize"] = this.pageSize
        // Status 0 means all orders, so the key is dropped and the query is unfiltered. For
        // example, status 2 on page 1 sends status=2 and pageNo=1, while status 0 sends only
        // pageNo and pageSize.
        if (status == 0){
            hashMap.remove("status")
        }
        RetrofitManagerNoJM.getInstance().create(MallService::class.java)
            .queryOrderHas(hashMap)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(object : BaseSubscriber<BaseModel<OrderBigBean>>() {
                override fun onResult(obj: BaseModel<OrderBigBean>) {

                    // Only a non-null result with a non-empty content list counts as a loaded
                    // page.
                    if (obj.obj != null&&obj.obj.content.isNotEmpty()){

                        // Page 1 replaces whatever is shown, as after a pull-to-refresh, and later
                        // pages append.
                        if (this@OrderFragment.pageNum == 1) {

                            adapter.setNewData(obj.obj.content)

                            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                ?.finishRefresh()
                        } else {
                            adapter.addData(obj.obj.content)
                        }


                        mStateView.showContent()

                        // Advancing here means the next load-more asks for the following page.
                        // After page 1 loads, pageNum becomes 2.
                        pageNum++
                        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            ?.finishLoadMore(true)
                    }else{
                        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            ?.finishLoadMoreWithNoMoreData()

                        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            ?.finishRefresh()
                        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            ?.setNoMoreData(false)
                        // The empty view appears only when the first page has nothing. On later
                        // pages the rows already loaded stay visible.
                        if (pageNum == 1){
                            mStateView.showEmpty()
                        }
                    }



                }

                // pageNum is left unchanged, so the next refresh or load-more asks for the same
                // page again.
                override fun onError(e: ExceptionHandle.ResponeThrowable) {

                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        ?.finishLoadMore()
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        ?.finishRefresh()
                    e.printStackTrace()

                }


            })
    }

    /**
     * Takes the order id and sends it wrapped in a CancelOrderPara.
     */
    private fun netSureShouHuo(int: Int) {
        val cancelOrderPara = CancelOrderPara()
        cancelOrderPara.id = int

        showLoading()
        RetrofitManagerNoJM.getInstance().create(MallService::class.java)
            .sureShouHuo(cancelOrderPara)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(object : BaseSubscriber<BaseModel<Any>>() {
                override fun onResult(obj: BaseModel<Any>?) {


                    dismissLoading()

                    // Shows the success text or the server's message. The !! throws if the result
                    // is null.
                    ToastBuilder.showShort(if (obj!!.isSuccess) "确认收货成功" else obj.msg)
                    // Reloads the list from page 1 so the confirmed order shows its new status.
                    pageNum = 1
                    net()

                }

                // On failure the loading dialog is closed and the list is not reloaded.
                override fun onError(e: ExceptionHandle.ResponeThrowable) {


                    dismissLoading()
                    e.printStackTrace()

                }


            })
    }

    /// 刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        //下拉刷新
        pageNum = 1
        // Because pageNum is 1, net() replaces the adapter data rather than appending to it.
        net()
    }

    /// 加载更多
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Leaves pageNum alone, so this relies on net() having already advanced it after the last
        // page that loaded.
        net()
    }

}
