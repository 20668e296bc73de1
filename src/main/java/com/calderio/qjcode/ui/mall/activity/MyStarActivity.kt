/*
 * Lists the user's favorites. starList is fetched once in onCreate, and the grouped result goes
 * into MyStarListAdapter, which backs rv_commont. The toolbar's right title toggles edit mode,
 * passes it to the adapter, clears every selection and redraws.
 */
package com.calderio.qjcode.ui.mall.activity

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import com.calderio.qjcode.R
import com.calderio.qjcode.base.BaseModel
import com.calderio.qjcode.base.BaseSubscriber
import com.calderio.qjcode.http.ExceptionHandle
import com.calderio.qjcode.ui.mall.MallService
import com.calderio.qjcode.ui.mall.adapter.MyStarListAdapter
import com.calderio.qjcode.ui.mall.bean.MyStarDetailBean
import com.calderio.qjcode.ui.mall.util.RetrofitManagerNoJM
import com.calderio.qjcode.ui.model.CardShowModel
import com.calderio.qjcode.utils.TransformUtils

import kotlinx.android.synthetic.main.activity_mystar.*

class MyStarActivity : BaseActivityNew() {
    private var  edit=false
    // The adapter is created with the activity, so the edit handler and the network callback
    // always have an adapter, even before any data arrives.
    private var  adapter= MyStarListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        titleToolbar?.apply {
            setRightTitleText("编辑")
            setRightTitleColor(ContextCompat.getColor(this@MyStarActivity, R.color.text_theme))
            setRightTitleClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    edit = !edit
                    if (edit) {
                        titleToolbar!!.setRightTitleText("完成")
                    } else {
                        titleToolbar!!.setRightTitleText("编辑")
                    }
                    changeListEdit()
                    // Walks every group's favorites and resets isSelect, so each switch into or
                    // out of edit mode starts with nothing selected. With two groups of 3 and 2
                    // favorites, all 5 flags end up false.
                    for (i in adapter!!.data.indices) {
                        for (j in adapter!!.data[i].favorites.indices) {
                            adapter!!.data[i].favorites[j].isSelect=false
                        }
                    }
                    adapter!!.notifyDataSetChanged()
                }
            })

        }
        rv_commont.adapter=adapter
        // Unlike the cart screen, loading happens only here, once per creation, so the list is not
        // refreshed when the activity comes back to the foreground.
        net()
    }

    private fun changeListEdit() {
        adapter!!.setEdit(edit)
    }

    override fun getTitleText() = "我的收藏"
    override fun provideContentViewId() = R.layout.activity_mystar

    fun net() {
        RetrofitManagerNoJM.getInstance().create(MallService::class.java).starList()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<List<CardShowModel<MyStarDetailBean>>>>() {
                    override fun onResult(obj: BaseModel<List<CardShowModel<MyStarDetailBean>>>) {
                        dismissLoading()
                        // A null payload keeps whatever the adapter already shows.
                        if (obj.obj != null) {
                            adapter.setNewData(obj.obj)
                        }
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        dismissLoading()
                        e.printStackTrace()
                    }
                })
    }
}
