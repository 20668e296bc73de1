/*
 * Shows a paged, sortable list of goods that match a keyword, and optionally a category, both
 * passed in through the fragment arguments. The companion factory stores both values, and net
 * reads them back on every request. It uses the category-aware search when the type id is non-zero
 * and the plain search otherwise. Refresh, sort changes and search reset the shared pageNum to 1
 * before calling net, while load-more reuses the current value, and each accepted page advances
 * it. onStart separately fetches the cart count into GlobalConfig and the floating badge.
 */
package com.calderio.qjcode.ui.mall.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.calderio.qjcode.R
import com.calderio.qjcode.base.BaseModel
import com.calderio.qjcode.base.BasePageModel
import com.calderio.qjcode.base.BaseSubscriber
import com.calderio.qjcode.config.GlobalConfig
import com.calderio.qjcode.custom.StateView
import com.calderio.qjcode.http.ExceptionHandle
import com.calderio.qjcode.ui.mall.MallService
import com.calderio.qjcode.ui.mall.activity.GooddetailAc
import com.calderio.qjcode.ui.mall.activity.MyShopCartActivity
import com.calderio.qjcode.ui.mall.adapter.GoodsAdapterSearch
import com.calderio.qjcode.ui.mall.bean.GoodBean
import com.calderio.qjcode.ui.mall.requestbean.SearchParams
import com.calderio.qjcode.ui.mall.requestbean.SearchParamsNoType
import com.calderio.qjcode.ui.mall.util.c
import com.calderio.qjcode.ui.mall.util.RetrofitManagerNoJM
import com.calderio.qjcode.utils.TransformUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_goods_search.*
import kotlin.math.roundToInt

class SearchFragment: BaseFragmentNew(), OnRefreshListener, OnLoadMoreListener {

    /**
     * One adapter instance lives for the whole fragment; page 1 replaces its data and later pages
     * append to it.
     */
    private val adapter = GoodsAdapterSearch()
    /**
     * Field name sent as sortField, set together with sort by the sort bar; empty means no
     * explicit sort.
     */
    private var sortDescrip = ""
    /**
     * Direction sent as order, either "ASC" or "DESC", or empty alongside an empty sortDescrip.
     */
    private var sort = ""

    override fun getTitleText(): String {
        return ""
    }



    override fun loadData() {

    }

    override fun provideContentViewId(): Int {
        return R.layout.fragment_goods_search
    }

    companion object {
        /**
         * These argument keys are shared by get and net; a missing keyword reads back as an empty
         * string and a missing type id as 0.
         */
        private const val KEYWORD = "keyword"
        private const val TYPE_ID = "type_id"

        /**
         * A type_id of 0 makes net use the search call without a category.
         */
        fun get(keyword: String?,type_id:Int): SearchFragment {

            val bundle=Bundle()
            bundle.putString(KEYWORD,keyword)
            bundle.putInt(TYPE_ID,type_id)
            val fragment = SearchFragment()
            fragment.arguments=bundle
            return fragment
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets paging so the response replaces the list instead of appending to it.
        pageNum = 1
        net()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum already points at the next page because each accepted load incremented it.
        net()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        refreshLayout.setEnableOverScrollDrag(true)

        mStateView = StateView.inject(rv_commont)
        rv_commont.adapter = adapter
        // Each sort key maps to a field and a direction, then paging restarts from page 1; for
        // example "price_desc" sends sortField "price" and order "DESC". An unknown key keeps the
        // previous sort but still reloads page 1.
        sortBar.changeListener {
            when (it) {
                "price_asc" ->{
                    sortDescrip = "price"
                    sort = "ASC"
                }
                "price_desc"->{
                    sortDescrip = "price"
                    sort = "DESC"
                }

                "sale_num_asc"-> {
                    sortDescrip = "saleNum"
                    sort = "ASC"
                }

                "sale_num_desc"-> {
                    sortDescrip = "saleNum"
                    sort = "DESC"
                }
                "zonghe" -> {
                    sortDescrip = ""
                    sort = ""
                }

                "commission_rate_desc"-> {
                    sortDescrip = "timeStamp"
                    sort = "DESC"
                }

                "commission_rate_asc"-> {
                    sortDescrip = "timeStamp"
                    sort = "ASC"
                }



                else -> {
                }
            }
            pageNum = 1
            net()
        }


        // Opens the detail screen with the tapped goods' id under the extra "id".
        adapter.setOnItemClickListener { _, _, i ->

            val data = adapter.getItem(i)
            val intent= Intent(activity, GooddetailAc::class.java)
            intent.putExtra("id",data!!.id)
            startActivity(intent)

        }

        floatShopCarLayout.c {
            val intent= Intent(activity,MyShopCartActivity::class.java)
            startActivity(intent)
        }

        // Initial load of the first page, once the views and listeners are in place.
        net()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start so the badge picks up cart changes made on other screens.
        netShopCarTotal()
    }
    fun search(){

        // The loading indicator is dismissed in both the result and error callbacks of net.
        showLoading()

        pageNum = 1
        net()
    }

    private fun net(){

        // Arguments must have been set, as get does; a fragment created any other way throws here.
        val k:String = arguments!!.getString(KEYWORD,"")
        val tid:Int = arguments!!.getInt(TYPE_ID,0)


        val params= SearchParams()
        val typeP= SearchParamsNoType()
        // Only one of the two request objects is filled and sent; a non-zero id adds categoryId.
        if(tid != 0){
            params.pageNo = pageNum
            params.rows = pageSize
            params.keyWords = k
            params.sortField  = sortDescrip
            params.order  = sort
            params.categoryId = tid

            RetrofitManagerNoJM.getInstance().create(MallService::class.java).search(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<BasePageModel<List<GoodBean>>>>() {
                    override fun onResult(obj: BaseModel<BasePageModel<List<GoodBean>>>) {
                        dismissLoading()
                        // A page is shown only when it is non-empty and pageNum does not exceed
                        // totalPage; for example, with totalPage 3, pages 1 to 3 load and pageNum
                        // ends at 4, so the next load-more falls to the else branch.
                        if (obj.obj != null && obj.obj.results.isNotEmpty() && pageNum <= obj.obj.totalPage) {
                            if (pageNum == 1) {
                                adapter.setNewData(obj.obj.results)
                                refreshLayout.finishRefresh()

                            } else
                                adapter.addData(obj.obj.results)

                            mStateView.showContent()
                            // Advanced only after a page is accepted, so an error or empty
                            // response leaves pageNum on the same page.
                            pageNum++
                            refreshLayout.finishLoadMore(true)

                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                            refreshLayout.finishRefresh()
                            refreshLayout.setNoMoreData(false)
                            // An empty first page shows the empty state; an empty later page keeps
                            // the items already listed.
                            if (pageNum == 1)
                                mStateView.showEmpty()
                        }
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        dismissLoading()
                        // Both finish calls end whichever gesture started the request; paging
                        // state is unchanged, so a retry requests the same page.
                        refreshLayout.finishLoadMore()
                        refreshLayout.finishRefresh()

                        e.printStackTrace()
                    }

                })
        }else{
            // Same flow as the categorised branch, but without categoryId.
            typeP.pageNo = pageNum
            typeP.rows = pageSize
            typeP.keyWords = k
            typeP.sortField  = sortDescrip
            typeP.order  = sort

            RetrofitManagerNoJM.getInstance().create(MallService::class.java).searchNoType(typeP)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<BasePageModel<List<GoodBean>>>>() {
                    override fun onResult(obj: BaseModel<BasePageModel<List<GoodBean>>>) {
                        dismissLoading()
                        // Same acceptance rule and paging as in the categorised branch.
                        if (obj.obj != null && obj.obj.results.isNotEmpty() && pageNum <= obj.obj.totalPage) {
                            if (pageNum == 1) {
                                adapter.setNewData(obj.obj.results)
                                refreshLayout.finishRefresh()

                            } else
                                adapter.addData(obj.obj.results)

                            mStateView.showContent()
                            pageNum++
                            refreshLayout.finishLoadMore(true)

                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                            refreshLayout.finishRefresh()
                            refreshLayout.setNoMoreData(false)
                            if (pageNum == 1)
                                mStateView.showEmpty()
                        }
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        dismissLoading()
                        refreshLayout.finishLoadMore()
                        refreshLayout.finishRefresh()

                        e.printStackTrace()
                    }

                })
        }



    }
    //获取购物车数量
    private fun netShopCarTotal() {
        // Fetches the cart count, which is stored globally and shown on the floating badge.
        RetrofitManagerNoJM.getInstance().create(MallService::class.java).shopCarNumber()
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(object : BaseSubscriber<BaseModel<*>>() {
                override fun onError(e: ExceptionHandle.ResponeThrowable) {
                    e.printStackTrace()
                }

                @SuppressLint("SetTextI18n")
                override fun onResult(t: BaseModel<*>?) {
                    // Requires a non-null obj and a success flag; otherwise the badge keeps its
                    // previous text.
                    if (t?.obj != null && t.isSuccess) {
                        GlobalConfig.shopCarTotal = t.obj as Double
                        // Rounded to an integer for display, so 2.0 shows as "2".
                        floatShopCarNumber.text = GlobalConfig.shopCarTotal.roundToInt().toString()

                    }
                }
            })
    }


}
