/*
 * Binds each product row of a release-evaluation list (title, image, star rating, note field and a
 * three-column photo grid) and writes rating and note edits straight back into the row's
 * SubmitEvaBean. Photo picking goes to the host ReleaseEvaluationActivity set through getAc. When
 * a row's add tile is tapped, that row's grid adapter is kept in gridImageAdapter and its position
 * is passed to the activity, so getAd returns the grid that asked for photos.
 */
package com.calderio.qjcode.ui.mall.adapter

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import com.calderio.qjcode.R
import com.calderio.qjcode.adapter.GridImageAdapter
import com.calderio.qjcode.custom.NestRecyclerView
import com.calderio.qjcode.custom.StarBar
import com.calderio.qjcode.http.RetorfitUtils
import com.calderio.qjcode.image.glide.GlideImgManager
import com.calderio.qjcode.ui.mall.activity.ReleaseEvaluationActivity
import com.calderio.qjcode.ui.mall.bean.SubmitEvaBean
import com.chad.library.adapter.base.BaseViewHolder

class RelEvaAdapter : RecyclerAdapter<SubmitEvaBean>(R.layout.item_release_evaluations) {

    /**
     * Null until getAc is called; before that, taps on an add tile reach no activity.
     */
    private var ac: ReleaseEvaluationActivity? = null
    /**
     * Holds the grid adapter of the row whose add tile was tapped last, and stays null until the
     * first tap.
     */
    var gridImageAdapter: GridImageAdapter? = null

    override fun convert(helper: BaseViewHolder, item: SubmitEvaBean?) {
        val lll: LinearLayout = helper.getView(R.id.ll_paper_apply_photo)
        val etAC = helper.getView<EditText>(R.id.et_anonymous_content)
        val ratingBar = helper.getView<StarBar>(R.id.ratingBar)

        item?.run {
            ratingBar.setStarMark(level)
            ratingBar.setIntegerMark(true)
            helper.setText(R.id.titleTv, skuName).addOnClickListener(R.id.ll_paper_apply_photo)
            GlideImgManager.loadImage(mContext, RetorfitUtils.getImgUrl(headUrl), helper.getView(R.id.imgIv))
            // The photo container is emptied and refilled on every bind, so a recycled row never
            // keeps the grid of the item it showed before.
            lll.removeAllViews()
            val addPhotoView = LayoutInflater.from(mContext).inflate(R.layout.item_rel_img, null)
            val nestRecyclerView = addPhotoView.findViewById<View>(R.id.rv_item_image) as NestRecyclerView
            if (item.imgList == null || item.imgList?.size == 0) {
                item.imgList = ArrayList()
            }
            val adapter = GridImageAdapter(mContext, nestRecyclerView as RecyclerView, item.imgList)
            adapter.setAddListener(object : GridImageAdapter.PhotoAddListener {
                override fun onClickAdd() {
                    gridImageAdapter = adapter
                    ac?.passPos(helper.adapterPosition)
                    // The dialog is given the number of slots left in the grid; with one photo
                    // already added it receives 3 - 1 = 2.
                    ac?.showPhotoDialog(3 - adapter.data.size)
                }

            })
            nestRecyclerView.layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
            nestRecyclerView.adapter = adapter
            lll.addView(addPhotoView)
            (etAC.getTag(R.id.et_anonymous_content) as? TextWatcher)?.let { etAC.removeTextChangedListener(it) }
            etAC.setText(item.note)
            val noteWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    item.note = s.toString().trim()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            }
            // Added only after setText, so loading the saved note does not write itself back into
            // the item.
            etAC.addTextChangedListener(noteWatcher)
            etAC.setTag(R.id.et_anonymous_content, noteWatcher)
            ratingBar.setOnStarChangeListener(object : StarBar.OnStarChangeListener {
                override fun onStarChange(mark: Float) {
                    item.level = mark.toInt()
                }

            })

        }
    }

    fun getAc(ac: ReleaseEvaluationActivity) {
        this.ac = ac
    }

    fun getAd(): GridImageAdapter? {
        return gridImageAdapter
    }
}
