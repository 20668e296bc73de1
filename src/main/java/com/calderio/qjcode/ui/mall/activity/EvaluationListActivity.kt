/*
 * Shows a paged list of evaluations for one spuId, with pull-to-refresh and load-more. pageNum and
 * pageSize come from the base class. onRefresh resets pageNum to 1, load-more keeps it, and net()
 * requests that page. Only a non-empty page increments pageNum, so the next load-more asks for the
 * following page. Page 1 replaces the adapter's data and later pages append to it. An empty or
 * null page ends the gesture with no-more-data and shows the empty state only when it was page 1.
 */
package com.calderio.qjcode.ui.mall.activity

import android.os.Bundle
import android.support.v7.widget.RecyclerView

import com.calderio.qjcode.R
import com.calderio.qjcode.base.BaseModel
import com.calderio.qjcode.base.BasePageModel
import com.calderio.qjcode.base.BaseSubscriber
import com.calderio.qjcode.custom.StateView
import com.calderio.qjcode.http.ExceptionHandle
import com.calderio.qjcode.ui.mall.MallService
import com.calderio.qjcode.ui.mall.adapter.MyEvaluationListAdapter
import com.calderio.qjcode.ui.mall.bean.EvaluationBean
import com.calderio.qjcode.ui.mall.requestbean.EvaluationListParams
import com.calderio.qjcode.ui.mall.util.RetrofitManagerNoJM
import com.calderio.qjcode.utils.TransformUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class EvaluationListActivity : BaseActivityNew(), OnRefreshListener, OnLoadMoreListener {

    private var adapter = MyEvaluationListAdapter()
    var spuId = 0

    override fun initListener() {
        super.initListener()

        // refreshLayout comes from the base class; these registrations route the pull and drag
        // gestures to onRefresh and onLoadMore.
        refreshLayout!!.setOnRefreshListener(this)
        refreshLayout!!.setOnLoadMoreListener(this)
        refreshLayout!!.setEnableOverScrollDrag(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes onResult replace the list instead of appending to it.
        pageNum = 1
        net(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Uses the current pageNum, which the last non-empty load already advanced.
        net(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The StateView swaps the RecyclerView for empty or content views; it must exist before
        // net(true), because onResult calls it.
        mStateView = StateView.inject(findViewById<RecyclerView>(R.id.rv_commont))
        spuId = intent.getIntExtra("spuId", 0)
        findViewById<RecyclerView>(R.id.rv_commont).adapter = adapter
        // Only the first load shows the blocking indicator; refresh and load-more pass false and
        // rely on the layout's own progress display.
        net(true)
    }


    private fun net(isShowLoading: Boolean) {
        val params = EvaluationListParams()
        params.pageNo = pageNum
        params.pageSize = pageSize
        params.spuId = spuId

        if (isShowLoading) {
            showLoading()
        }

        RetrofitManagerNoJM.getInstance().create(MallService::class.java)
                .evaluationList(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<BasePageModel<List<EvaluationBean>>>>() {
                    // Both finish calls end whichever gesture was active; pageNum is unchanged, so
                    // a retry asks for the same page.
                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        dismissLoading()
                        refreshLayout!!.finishLoadMore()
                        refreshLayout!!.finishRefresh()
                        e.printStackTrace()
                    }

                    override fun onResult(t: BaseModel<BasePageModel<List<EvaluationBean>>>) {
                        dismissLoading()
                        val data = t.obj
                        // For example, after pages 1 and 2 load, pageNum is 3; an empty page 3
                        // marks no more data and leaves the list as it is.
                        if (data == null || data.content.isEmpty()) {
                            refreshLayout!!.finishLoadMoreWithNoMoreData()
                            refreshLayout!!.finishRefresh()
                            refreshLayout!!.setNoMoreData(false)
                            if (pageNum == 1)
                                mStateView.showEmpty()
                        } else {
                            if (pageNum == 1) {
                                adapter.setNewData(data.content)
                                refreshLayout!!.finishRefresh()
                            } else {
                                adapter.addData(data.content)

                            }

                            mStateView.showContent()

                            // Worked example: a refresh sets pageNum to 1, a successful load
                            // raises it to 2, and the next load-more requests page 2.
                            pageNum++
                            refreshLayout!!.finishLoadMore(true)
                        }
                    }

                })
    }

    override fun getTitleText(): String {
        return "评价详情"
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_evaluation_list

    }
}
