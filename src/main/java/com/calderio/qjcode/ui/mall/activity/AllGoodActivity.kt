/*
 * Shows a mall screen with a category menu in recyclerMenu and a paged goods list in rv_commont
 * for the selected category, plus a cart-count badge. Categories come from the "beans" intent
 * extra or from the goodType request, and initType checks the first one and stores its id in
 * defaultTypeId, which netGoodForType needs before it sends anything. Sort changes, category taps
 * and pull-to-refresh set pageNum to 1 and reload, while load-more reuses pageNum, which the
 * result handler advances after each accepted page. netShopCarTotal runs in onCreate and on every
 * onStart to refresh GlobalConfig.shopCarTotal and the badge.
 */
package com.calderio.qjcode.ui.mall.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.calderio.qjcode.R
import com.calderio.qjcode.base.BaseModel
import com.calderio.qjcode.base.BasePageModel
import com.calderio.qjcode.base.BaseSubscriber
import com.calderio.qjcode.config.GlobalConfig
import com.calderio.qjcode.custom.StateView
import com.calderio.qjcode.http.ExceptionHandle
import com.calderio.qjcode.ui.mall.MallService
import com.calderio.qjcode.ui.mall.adapter.GoodsAdapterALL
import com.calderio.qjcode.ui.mall.adapter.TypeAdapter
import com.calderio.qjcode.ui.mall.bean.GoodBean
import com.calderio.qjcode.ui.mall.bean.TypeBean
import com.calderio.qjcode.ui.mall.requestbean.SearchParams
import com.calderio.qjcode.ui.mall.util.RetrofitManagerNoJM
import com.calderio.qjcode.ui.mall.util.onThrottledClick
import com.calderio.qjcode.utils.TransformUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_all_good.*
import kotlin.math.roundToInt

class AllGoodActivity : BaseActivityNew(), OnRefreshListener, OnLoadMoreListener {
    override fun initListener() {
        super.initListener()
        refreshLayout!!.setOnRefreshListener(this)
        refreshLayout!!.setOnLoadMoreListener(this)
        refreshLayout!!.setEnableOverScrollDrag(true)
    }

    /**
     * Stays null when the screen was opened without a "beans" extra, which makes onCreate fetch
     * the categories over the network.
     */
    private var beans: ArrayList<TypeBean>? = null
    /**
     * Zero means no category is selected yet, and netGoodForType sends no request while it stays
     * zero.
     */
    private var defaultTypeId: Int = 0
    private var defaultTypeName: String = ""
    /**
     * Sent as the sort field and sort order of each search; both are empty for the "zonghe" key.
     */
    private var sortDescrip = ""
    private var sort = ""

    private val adapter = TypeAdapter()
    private val allAdapter = GoodsAdapterALL()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBar(toolbar_main_title)
        mStateView = StateView.inject(rv_commont)
        recyclerMenu.adapter = adapter
        rv_commont.adapter = allAdapter
        allAdapter.setOnItemClickListener { _, _, i ->
            val item = allAdapter.getItem(i)
            val intent = Intent(this, GooddetailAc::class.java)
            intent.putExtra("id", item!!.id)
            startActivity(intent)
        }

        beans = intent.getParcelableArrayListExtra("beans")
        // With the extra present, initType runs right away and, since allAdapter is still empty,
        // requests the first page itself; otherwise netType does this later when its response
        // arrives.
        if (beans == null) netType() else initType(beans as ArrayList<TypeBean>)

        // Each known key sets a field and order pair, and an unknown key keeps the previous pair;
        // in every case the list restarts from page 1.
        sortBar.changeListener {
            when (it) {
                "zonghe" -> {
                    sortDescrip = ""
                    sort = ""
                }
                "price_desc" -> {
                    sortDescrip = "price"
                    sort = "DESC"
                }
                "price_asc" -> {
                    sortDescrip = "price"
                    sort = "ASC"
                }
                "sale_num_desc" -> {
                    sortDescrip = "saleNum"
                    sort = "DESC"
                }
                "sale_num_asc" -> {
                    sortDescrip = "saleNum"
                    sort = "ASC"
                }
                "commission_rate_desc" -> {
                    sortDescrip = "timeStamp"
                    sort = "DESC"
                }
                "commission_rate_asc" -> {
                    sortDescrip = "timeStamp"
                    sort = "ASC"
                }
            }
            pageNum = 1
            netGoodForType()
        }
        cancelTv.onThrottledClick {
            finish()
        }
        // the message button has no action
        msgTv.onThrottledClick {
        }
        floatShopCarLayout.onThrottledClick {
            val intent = Intent(this, MyShopCartActivity::class.java)
            startActivity(intent)
        }

        searchEdit.onThrottledClick {
            val intent = Intent(this, SearchActivityKt::class.java)
            startActivity(intent)
        }

        // Clears every check first so only the tapped category stays checked, then reloads page 1
        // for its id.
        adapter.setOnItemClickListener { _, _, i ->
            adapter.setAllUncheck()
            val item = adapter.getItem(i)
            item?.let {
                it.isCheck = true
                defaultTypeId = it.id
            }
            adapter.notifyDataSetChanged()
            pageNum = 1
            netGoodForType()
        }

        if (beans == null) netGoodForType()
        netShopCarTotal()
    }

    /**
     * onStart also runs when the user comes back from another screen, so the badge is re-read
     * then; on first launch this and onCreate both request the count.
     */
    override fun onStart() {
        super.onStart()
        netShopCarTotal()
    }

    private fun initType(ls: ArrayList<TypeBean>) {
        // Only index 0 is changed, so an empty list leaves defaultTypeId at 0 and no goods are
        // requested.
        for (i in 0 until ls.size) {
            if (i == 0) {
                ls[i].isCheck = true
                defaultTypeId = ls[i].id
            }
        }
        adapter.setNewData(ls)
        // Requests goods only when the list holds no goods yet, so calling initType again does not
        // replace what is already shown.
        if (allAdapter.data.size == 0) {
            netGoodForType()
        }
    }

    private fun netGoodForType() {
        if (defaultTypeId == 0) return

        RetrofitManagerNoJM.getInstance()
            .create(MallService::class.java)
            .search(SearchParams().apply {
                this.setPageNo(pageNum)
                this.setRows(pageSize)
                this.setSortField(sortDescrip)
                this.setOrder(sort)
                this.setCategoryId(defaultTypeId)
            })
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(object :
                BaseSubscriber<BaseModel<BasePageModel<List<GoodBean>>>>() {
                override fun onResult(obj: BaseModel<BasePageModel<List<GoodBean>>>) {
                    dismissLoading()
                    if (obj.obj != null) {
                        val page = obj.obj
                        val ls = page.results
                        // A page is used only if it has items and pageNum has not passed
                        // totalPage; for example pageNum 3 with totalPage 2 falls through to the
                        // no-more branch below.
                        if (!ls.isEmpty() && pageNum <= page.totalPage) {
                            // Page 1 replaces the list and ends the refresh, and later pages are
                            // appended.
                            if (pageNum == 1) {
                                allAdapter.setNewData(ls)
                                refreshLayout!!.finishRefresh()
                            } else {
                                allAdapter.addData(ls)
                            }
                            mStateView.showContent()
                            // Moves to the next page so the following load-more requests it.
                            pageNum += 1

                            refreshLayout!!.finishLoadMore(true)
                            return
                        }
                    }
                    // Reached on a null body, an empty page or a page past totalPage;
                    // setNoMoreData(false) right after clears the no-more flag so load-more can
                    // fire again later, and the empty view shows only when nothing was loaded for
                    // page 1.
                    refreshLayout!!.finishLoadMoreWithNoMoreData()
                    refreshLayout!!.finishRefresh()
                    refreshLayout!!.setNoMoreData(false)
                    if (pageNum == 1) mStateView.showEmpty()
                }

                // pageNum is not changed here, so the next refresh or load-more retries the same
                // page.
                override fun onError(e: ExceptionHandle.ResponeThrowable) {
                    dismissLoading()
                    refreshLayout!!.finishLoadMore()
                    refreshLayout!!.finishRefresh()
                    e.printStackTrace()
                }
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        netGoodForType()
    }

    /**
     * Uses the current pageNum, which the last accepted page already advanced.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        netGoodForType()
    }

    private fun netShopCarTotal() {
        RetrofitManagerNoJM.getInstance()
            .create(MallService::class.java)
            .shopCarNumber()
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(object : BaseSubscriber<BaseModel<*>>() {
                @SuppressLint("SetTextI18n")
                override fun onResult(t: BaseModel<*>?) {
                    t?.let {
                        if (it.obj != null && it.isSuccess) {
                            // The count arrives as a Double and is rounded for display, so 2.6
                            // shows as "3"; on failure or a null body the badge keeps its old
                            // text.
                            GlobalConfig.shopCarTotal = it.obj as Double
                            floatShopCarNumber.text =
                                    GlobalConfig.shopCarTotal.roundToInt().toString()
                        }
                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable) {
                    e.printStackTrace()
                }
            })
    }

    private fun netType() {
        RetrofitManagerNoJM.getInstance()
            .create(MallService::class.java)
            .goodType()
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(object :
                BaseSubscriber<BaseModel<List<TypeBean>>>() {
                override fun onResult(obj: BaseModel<List<TypeBean>>) {
                    dismissLoading()
                    if (obj.isSuccess && obj.obj != null) {
                        // The list is cast to ArrayList because initType takes that type.
                        initType(obj.obj as ArrayList<TypeBean>)
                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable) {
                    dismissLoading()
                    e.printStackTrace()
                }
            })
    }

    override fun provideContentViewId(): Int = R.layout.activity_all_good
    override fun getTitleText(): String = ""
}
