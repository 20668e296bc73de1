/*
 * Shows the shopping cart. carList is fetched through MallService each time the activity starts,
 * the groups go into MyShopCarListAdapter, and an empty layout appears when there is nothing to
 * list. The toolbar's right title toggles the edit flag, which is passed to the adapter before it
 * redraws. The adapter reports changes in its item count through onDataSizeChange, and the block
 * given to goShopTv.c opens AllGoodActivity.
 */
package com.calderio.qjcode.ui.mall.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import com.calderio.qjcode.R
import com.calderio.qjcode.base.BaseModel
import com.calderio.qjcode.base.BaseSubscriber
import com.calderio.qjcode.http.ExceptionHandle
import com.calderio.qjcode.ui.mall.MallService
import com.calderio.qjcode.ui.mall.adapter.MyShopCarListAdapter
import com.calderio.qjcode.ui.mall.bean.MyShopCarDetailsBean
import com.calderio.qjcode.ui.mall.util.c
import com.calderio.qjcode.ui.mall.util.RetrofitManagerNoJM
import com.calderio.qjcode.ui.model.CardShowModel
import com.calderio.qjcode.utils.TransformUtils

import kotlinx.android.synthetic.main.activity_mystar.*

class MyShopCartActivity : BaseActivityNew(), MyShopCarListAdapter.OnDataSizeChangeListener {

    override fun getTitleText() = "购物车"
    private var adapter = MyShopCarListAdapter()


    // Loading here rather than in onCreate fetches the cart again whenever the screen becomes
    // visible, for example after returning from AllGoodActivity.
    override fun onStart() {
        super.onStart()
        net()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        titleToolbar?.apply {
            setRightTitleText("编辑")
            setRightTitleColor(ContextCompat.getColor(this@MyShopCartActivity, R.color.text_theme))
            setRightTitleClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // Flips edit mode, switches the right title between its two labels, then uses
                    // setEdit and notifyDataSetChanged so the rows redraw in the new mode.
                    edit = !edit
                    if (edit) {
                        titleToolbar!!.setRightTitleText("完成")
                    } else {
                        titleToolbar!!.setRightTitleText("编辑")
                    }
                    changeListEdit()
                    adapter!!.notifyDataSetChanged()
                }
            })

        }
        goShopTv.c {
            val intent = Intent(this@MyShopCartActivity, AllGoodActivity::class.java)
            startActivity(intent)
        }
        // Registers this activity so the adapter's size reports reach onDataSizeChange.
        adapter.setOnDataSizeChangeListener(this)
        rv_commont.adapter = adapter
    }

    private var edit = false
    private fun changeListEdit() {
        adapter!!.setEdit(edit)
    }

    override fun provideContentViewId() = R.layout.activity_mystar

    fun net() {
        RetrofitManagerNoJM.getInstance().create(MallService::class.java).carList()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<List<CardShowModel<MyShopCarDetailsBean>>>>() {
                    override fun onResult(obj: BaseModel<List<CardShowModel<MyShopCarDetailsBean>>>) {
                        dismissLoading()
                        // A null payload leaves both the list and the empty layout as they were.
                        if (obj.obj != null) {
                            adapter.setNewData(obj.obj)
                            // An empty list, or the first group's cars, decide whether the empty
                            // layout is shown.
                            if (obj.obj.isEmpty()||obj.obj[0].cars==null||obj.obj[0].cars.size==0){
                                // Only index 0 is checked, so a first group with no cars followed
                                // by a group with three cars still shows the empty layout.
                                emptyLayout.visibility=View.VISIBLE
                            } else {
                                emptyLayout.visibility=View.GONE
                            }
                        }
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        dismissLoading()
                        e.printStackTrace()
                    }
                })
    }

    // A report of zero items shows the empty layout, and any other size leaves its visibility
    // unchanged.
    override fun onDataSizeChange(size: Int) {
        if(size==0){
            emptyLayout.visibility=View.VISIBLE
        }
    }

}
