/*
 * Shows past search keywords as tappable chips in a flow layout under a header with a delete icon.
 * In onViewCreated the keywords are read from HistoricalUtil inside an Observable composed with
 * RxSchedulers.io2main and then passed to initView, which builds one chip per keyword. Tapping a
 * chip calls the host activity's search when that host is a SearchActivityKt. The delete icon
 * hides the header and chips and clears the stored history.
 */
package com.calderio.qjcode.ui.mall.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.calderio.qjcode.R
import com.calderio.qjcode.ui.mall.activity.SearchActivityKt
import com.calderio.qjcode.ui.mall.util.ClickUtil
import com.calderio.qjcode.ui.mall.util.HistoricalUtil
import com.calderio.qjcode.ui.mall.util.RxSchedulers
import com.calderio.qjcode.ui.mall.util.ScreenUtils
import com.calderio.qjcode.ui.mall.util.UiUtil
import com.calderio.qjcode.ui.mall.util.onThrottledClick
import com.calderio.qjcode.ui.mall.view.XFlowLayout

import io.reactivex.Observable

class HistoricalSearchFragment : BaseFragmentNew() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Observable.create<ArrayList<String>> {
            it.onNext(HistoricalUtil.getKeyWords())
        }.compose(RxSchedulers.io2main()).subscribe({ t -> initView(t) }, {
            // errors are ignored
        })
        val del = getView()!!.findViewById<ImageView>(R.id.deleteIv)
        // The header and chips are hidden before the stored history is cleared, and the chips are
        // then removed so the flow layout holds none of the old keywords.
        del.onThrottledClick {
            //删除历史
            val topView = getView()!!.findViewById<FrameLayout>(R.id.topView)
            topView.visibility = View.GONE
            val flowLayout = getView()!!.findViewById<XFlowLayout>(R.id.flowLayout)
            flowLayout.visibility = View.GONE

            HistoricalUtil.clear()
            val flowLayout1 = getView()!!.findViewById<XFlowLayout>(R.id.flowLayout)
            flowLayout1.removeAllViews()
        }
    }

    private fun initView(data: ArrayList<String>?) {
        // An empty list hides the header and chips; a null list skips both this check and the
        // loop, leaving the layout as inflated.
        if (data != null && (data.size == 0)) {
            val topView = view!!.findViewById<FrameLayout>(R.id.topView)
            topView.visibility = View.GONE
            val flowLayout = view!!.findViewById<XFlowLayout>(R.id.flowLayout)
            flowLayout.visibility = View.GONE
        }
        data?.forEach {
            val topView = view!!.findViewById<FrameLayout>(R.id.topView)
            // Visibility is set again for every keyword, so with at least one keyword the header
            // and flow layout end up shown.
            topView.visibility = View.VISIBLE
            val flowLayout = view!!.findViewById<XFlowLayout>(R.id.flowLayout)
            flowLayout.visibility = View.VISIBLE
            val tvTag = TextView(context)
            tvTag.setTextColor(UiUtil.getColor(R.color.text_gray6))
            tvTag.textSize = 12f
            // Padding is given in dp and converted to pixels (14 dp at the sides, 6 dp above and
            // below), so chips keep the same size across screen densities.
            val paddingHorizontal = ScreenUtils.dp2px(context, 14f)
            val paddingVertical = ScreenUtils.dp2px(context, 6f)
            tvTag.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            tvTag.setBackgroundResource(R.drawable.shape_gray6_radius)
            tvTag.text = it
            tvTag.includeFontPadding = false
            tvTag.maxLines = 1
            tvTag.ellipsize = TextUtils.TruncateAt.END
            val flowLayout1 = view!!.findViewById<XFlowLayout>(R.id.flowLayout)
            flowLayout1.addView(tvTag)
            ClickUtil.throttleClick(tvTag) {
                //搜索
                if(context is SearchActivityKt){
                   (context as SearchActivityKt).search(it)
                }
            }
        }
    }
    override fun getTitleText(): String {
        return ""
    }

    /**
     * Nothing is fetched here; the keywords are loaded in onViewCreated.
     */
    override fun loadData() {

    }

    override fun provideContentViewId(): Int {
        return R.layout.fragment_historical_search
    }

}
