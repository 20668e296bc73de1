/*
 * Binds one favorites group per row: the group name, a nested list of its favorited items, a
 * select-all checkbox, a delete bar and a collapse arrow. The edit flag set by setEdit is read
 * when a row is bound and when an item is tapped, so a caller must refresh the list after changing
 * it. Deleting gathers the selected items' skuIds, sends removeStar, and only after the server
 * reports success removes those rows from the nested adapter.
 */
package com.calderio.qjcode.ui.mall.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.calderio.qjcode.R
import com.calderio.qjcode.base.BaseModel
import com.calderio.qjcode.base.BaseSubscriber
import com.calderio.qjcode.http.ExceptionHandle
import com.calderio.qjcode.ui.mall.MallService
import com.calderio.qjcode.ui.mall.bean.MyStarDetailBean
import com.calderio.qjcode.ui.mall.requestbean.SkuIdParams
import com.calderio.qjcode.ui.mall.util.RetrofitManagerNoJM
import com.calderio.qjcode.ui.mall.util.onThrottledClick
import com.calderio.qjcode.ui.model.CardShowModel
import com.calderio.qjcode.utils.ToastBuilder
import com.calderio.qjcode.utils.TransformUtils
import com.chad.library.adapter.base.BaseViewHolder

class MyStarListAdapter : RecyclerAdapter<CardShowModel<MyStarDetailBean>>(R.layout.item_card_star) {
    /**
     * setEdit triggers no redraw, so a change shows only once rows are bound again.
     */
    private var edit: Boolean = false
    var madapter: MyStarDetailAdapter? = null
    override fun convert(helper: BaseViewHolder, item: CardShowModel<MyStarDetailBean>) {
        var ckSelect = helper.getView<CheckBox>(R.id.ckSelect)
        var delTv = helper.getView<TextView>(R.id.delTv)
        var delLayout = helper.getView<LinearLayout>(R.id.delLayout)

        helper.setText(com.calderio.mixcode.R.id.nameTv, item.domainName)
        val cardRecycler = helper.getView<RecyclerView>(R.id.cardRecycler)
        var recyclerShow = helper.getView<ImageView>(R.id.recyclerShow)
        // Rows are recycled, so every bind starts expanded with the up arrow and does not inherit
        // another group's collapsed state.
        cardRecycler.visibility = View.VISIBLE
        recyclerShow.setImageResource(R.mipmap.drop_up)
        // A new inner adapter is built on every bind, so madapter points at the one from the
        // most recent bind or delete tap.
        madapter = MyStarDetailAdapter()
        if (item.favorites != null) {
            madapter!!.setNewData(item.favorites as ArrayList<MyStarDetailBean>)
        }
        cardRecycler.adapter = madapter
        madapter?.apply {
            // Taps only toggle selection in edit mode; the master checkbox is then reset from
            // isCheckAll, so unticking one item clears it.
            setOnItemClickListener { _, _, i ->
                var bean = getItem(i)
                if (edit) {
                    bean!!.isSelect = !bean!!.isSelect
                    notifyItemChanged(i)
                    ckSelect.isChecked = isCheckAll()
                }
            }
            // The checkbox has already toggled when this runs, so its new state is copied to every
            // item; the outer refresh rebinds all groups and rebuilds their inner adapters.
            ckSelect.onThrottledClick {
                for (bean in data)
                    bean.isSelect = ckSelect.isChecked
                notifyDataSetChanged()
                this@MyStarListAdapter.notifyDataSetChanged()
            }
            delTv.onThrottledClick {
                // Points madapter back at this row's adapter, so delete2 removes rows from the
                // group whose delete button was tapped.
                madapter = this@apply
                delete2(data as ArrayList<MyStarDetailBean>)
            }
            // The list and the delete bar are hidden and shown together, and the arrow icon
            // follows their state.
            recyclerShow.setOnClickListener {
                if (cardRecycler.visibility == View.VISIBLE) {
                    cardRecycler.visibility = View.GONE
                    delLayout.visibility = View.GONE
                    recyclerShow.setImageResource(R.mipmap.drop_down)
                } else {
                    cardRecycler.visibility = View.VISIBLE
                    delLayout.visibility = View.VISIBLE
                    recyclerShow.setImageResource(R.mipmap.drop_up)
                }
            }


            // Entering edit mode shows the delete bar and passes true to each item's setVisble
            // before the inner list is redrawn.
            if (edit) {
                delLayout.visibility = View.VISIBLE
                for (bean in data) {
                    bean.setVisble(true)
                }
                notifyDataSetChanged()
            } else {
                // Leaving edit mode unticks the master checkbox but leaves each item's isSelect as
                // it was.
                ckSelect.isChecked = false
                delLayout.visibility = View.GONE
                for (bean in data) {
                    bean.setVisble(false)
                }
                notifyDataSetChanged()
            }
        }
    }

    fun setEdit(edit: Boolean) {
        this.edit = edit
    }

    /**
     * With nothing selected, a toast is shown and no request is sent.
     */
    private fun delete2(beans: ArrayList<MyStarDetailBean>) {
        val ids = ArrayList<String>()
        beans.forEach { bean ->
            if (bean.isSelect) {
                ids.add(bean.skuId.toString())
            }
        }
        if (ids.isEmpty()) {
            ToastBuilder.showShort("请先选择需要删除的商品")
            return
        }
        // Captured before the request, so a later bind reassigning madapter cannot change which
        // list the rows are removed from.
        val adapter = madapter
        var parRequest = SkuIdParams()
        parRequest!!.skuIds = ids
        RetrofitManagerNoJM.getInstance().create(MallService::class.java)
                .removeStar(parRequest)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<Any>>() {
                    override fun onResult(obj: BaseModel<Any>) {
                        if (obj.isSuccess) {
                            if (adapter != null) {
                                // With items at indexes 0 to 2 and indexes 0 and 2 selected, index
                                // 2 is removed first and then index 0.
                                for (i in beans.size - 1 downTo 0) {//倒着删，防止数组角标越界
                                    val o = beans[i]
                                    if (o.isSelect) {
                                        adapter.remove(i)
                                    }
                                }
                            }
                            ToastBuilder.showShort("已从收藏夹移除")
                        }
                    }

                    // On failure the error is only printed; the items and their selection stay as
                    // they were.
                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        e.printStackTrace()
                    }

                })

    }
}
