/*
 * Binds each EvaluationBean to a row showing the formatted creation time, the note, the user name
 * and a nested three-column grid of its images. The comma-separated urls string is split, each
 * piece is resolved through RetorfitUtils.getImgUrl, and the results go to a fresh GridImgAdapter.
 * Tapping a cell opens UIUtils.showMultipleImage over all of that grid's URLs, starting at the
 * tapped position.
 */
package com.calderio.qjcode.ui.mall.adapter

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.RelativeLayout
import com.calderio.qjcode.R
import com.calderio.qjcode.http.RetorfitUtils
import com.calderio.qjcode.ui.mall.bean.EvaluationBean
import com.calderio.qjcode.utils.TransUtils
import com.calderio.qjcode.utils.UIUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

class MyEvaluationListAdapter() : RecyclerAdapter<EvaluationBean>(R.layout.item_evaluation_list) {


    override fun convert(helper: BaseViewHolder, item: EvaluationBean) {

        val recycler: RecyclerView = helper.getView(R.id.recyclerImg)
        helper.setText(R.id.evaTimeTv, TransUtils.dataStringFormat(item.createTime))
              .setText(R.id.evaContentTv, item.note)
              .setText(R.id.evaPhoneTv, item.userName)
        val img =item.urls
        // For example, "a.jpg,b.jpg" gives two grid cells; every piece between commas becomes a
        // cell.
        val imgs = img.split(",")
        val imgRecord= mutableListOf<String>()
        for (s in imgs) {
            imgRecord.add(RetorfitUtils.getImgUrl(s))
        }
        // A new adapter and GridLayoutManager are attached on every bind, replacing whatever a
        // recycled row held before.
        val adapter= GridImgAdapter()
        recycler.layoutManager = GridLayoutManager(mContext,3)
        recycler.adapter=adapter
        adapter.setNewData(imgRecord)
        adapter.setOnItemClickListener { _, _, position ->
            helper.getView<ImageView>(R.id.imgIv).let {imageView->
                UIUtils.showMultipleImage(mContext, imageView,  position,adapter.data, OnSrcViewUpdateListener { popupView, _ ->
                    // Point the viewer back at the thumbnail of the current position, if it is on screen
                    if (recycler.getChildAt(position)==null) return@OnSrcViewUpdateListener
                    // This assumes each grid cell's root is a RelativeLayout whose first child is
                    // the ImageView the viewer should follow.
                    val oneViewHolder = recycler.getChildAt(position) as RelativeLayout
                    popupView.updateSrcView(oneViewHolder.getChildAt(0) as ImageView)
                })

            }


        }


    }

}
