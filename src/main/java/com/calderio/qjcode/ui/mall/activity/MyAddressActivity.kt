/*
 * Shows the user's shipping addresses from the server and lets them pick, add, edit, delete or
 * make one the default. Every change path ends in net(), which reloads the whole list. That
 * happens after the add or edit screen returns RESULT_OK for reqCode, after a successful delete or
 * default change, and on retry, pull-to-refresh and load-more. Picking an address writes it to
 * GlobalConfig.getGoodAddress and returns it to the caller as the "ads" extra. Delete and default
 * changes first go through a confirmation popup and show a loading dialog while the request runs.
 */
package com.calderio.qjcode.ui.mall.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView

import com.calderio.qjcode.R
import com.calderio.qjcode.base.BaseModel
import com.calderio.qjcode.base.BaseSubscriber
import com.calderio.qjcode.config.GlobalConfig
import com.calderio.qjcode.custom.StateView
import com.calderio.qjcode.http.ExceptionHandle
import com.calderio.qjcode.ui.mall.MallService
import com.calderio.qjcode.ui.mall.adapter.MyAddressListAdapter
import com.calderio.qjcode.ui.mall.bean.AddressBean
import com.calderio.qjcode.ui.mall.requestbean.DefaultAddressParams
import com.calderio.qjcode.ui.mall.util.RetrofitManagerNoJM
import com.calderio.qjcode.utils.ToastBuilder
import com.calderio.qjcode.utils.TransformUtils
import com.calderio.qjcode.utils.UIUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.lxj.xpopup.interfaces.OnConfirmListener

class MyAddressActivity : BaseActivityNew(), StateView.OnRetryClickListener,
        OnRefreshListener, OnLoadMoreListener {
    var adapter = MyAddressListAdapter()
    /**
     * Request code shared by the add and edit launches; onActivityResult reloads the list only for
     * this code.
     */
    val reqCode = 1001
    override fun getTitleText(): String {
        return "我的收件地址"
    }

    override fun initView() {
        super.initView()
        // Injects the state view around the RecyclerView so it can switch between empty and
        // content states. initListener uses mStateView, so it relies on this assignment having
        // happened.
        mStateView = StateView.inject(findViewById<RecyclerView>(R.id.rv_commont))
    }

    override fun initListener() {
        super.initListener()
        mStateView.setOnRetryClickListener(this)
        // Non-null assertions: the layout must supply refreshLayout, or these lines throw.
        refreshLayout!!.setOnRefreshListener(this)
        refreshLayout!!.setOnLoadMoreListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_commont)

        recyclerView.adapter = adapter


        titleToolbar?.apply {
            setRightTitleText("添加")
            setRightTitleColor(
                    ContextCompat.getColor(this@MyAddressActivity, R.color.text_theme)
            )
            setRightTitleClickListener {
                val intent = Intent(this@MyAddressActivity, AddAddressActivity::class.java)
                startActivityForResult(intent, reqCode)


            }
        }


        // Returns the tapped address and also stores it globally, so readers of
        // GlobalConfig.getGoodAddress see the choice even without the activity result.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.getItem(position)

            GlobalConfig.getGoodAddress = bean
            setResult(Activity.RESULT_OK, Intent().putExtra("ads", bean))
            finish()

        }

        // Child views are told apart by id; clicks on any other child id do nothing.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)

            when (view.id) {
                R.id.delTv -> {
                    UIUtils.showXPopupDef(
                            this@MyAddressActivity,
                            "提示",
                            "是否确认删除?",
                            OnConfirmListener {
                                // The id is read when the user confirms, from the item captured at
                                // click time.
                                netDel(item!!.id)
                            }
                    )
                }
                R.id.layoutCk -> {
                    // Items whose defaultAble is 1 return without a prompt, so no default request
                    // is sent for them.
                    if (item!!.defaultAble == 1) return@setOnItemChildClickListener
                    UIUtils.showXPopupDef(
                            this@MyAddressActivity,
                            "提示",
                            "是否设为默认?",
                            OnConfirmListener {
                                netDefault(item)
                            }
                    )

                }
                R.id.updateTv -> {
                    val intent = Intent(this, AddAddressActivity::class.java)
                    // Opens the same screen as the toolbar's add button, but passes the tapped
                    // bean in the "bean" extra; both results come back under reqCode.
                    intent.putExtra("bean", item)

                    startActivityForResult(intent, reqCode)

                }
            }
        }
        // The first load runs only after all listeners are attached.
        net()
    }

    /**
     * Reloads the whole list rather than a page, so load-more fetches the same data again. Both
     * refresh indicators are stopped on every response and error, since either gesture may have
     * started the call.
     */
    fun net() {

        RetrofitManagerNoJM
                .getInstance()
                .create(MallService::class.java)
                .AddressList()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<List<AddressBean>>>() {
                    override fun onResult(obj: BaseModel<List<AddressBean>>) {
                        refreshLayout!!.finishRefresh()
                        refreshLayout!!.finishLoadMore()
                        // Only a null payload shows the empty state; a non-null empty list shows
                        // content with no rows.
                        if (obj.obj == null) {
                            mStateView.showEmpty()
                        } else {
                            mStateView.showContent()
                            adapter.setNewData(obj.obj)
                        }
                    }

                    // Errors leave the state view and the existing rows as they were, and are only
                    // logged.
                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        refreshLayout!!.finishRefresh()
                        refreshLayout!!.finishLoadMore()
                        e.printStackTrace()

                    }

                })

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results and results for other request codes leave the list untouched.
        if (requestCode == reqCode && resultCode == Activity.RESULT_OK)
            net()
    }


    override fun provideContentViewId(): Int {
        return R.layout.activity_myaddress
    }


    ////////////////////// 设置默认地址

    fun netDefault(item: AddressBean) {
        // On success the global default address is set to the local item before the reload, so it
        // reflects what was sent rather than what the server returns. A response with isSuccess
        // false only dismisses the loading dialog, with no message.
        showLoading()
        val params = DefaultAddressParams()
        params.id = item.id

        RetrofitManagerNoJM
                .getInstance()
                .create(MallService::class.java)
                .defaultAddress(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<Any>>() {
                    override fun onResult(obj: BaseModel<Any>) {
                        dismissLoading()
                        if (obj.isSuccess) {
                            ToastBuilder.showShort("默认地址设置成功")
                            GlobalConfig.defalutAddress = item
                            net()
                        }
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        dismissLoading()
                        e.printStackTrace()
                    }

                })

    }

    /**
     * i is the id of the address to delete. As in netDefault, a false isSuccess gives no message
     * and no reload.
     */
    fun netDel(i: Int) {
        showLoading()
        val params = DefaultAddressParams()
        params.id = i

        RetrofitManagerNoJM
                .getInstance()
                .create(MallService::class.java)
                .delAddress(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<Any>>() {
                    override fun onResult(obj: BaseModel<Any>) {
                        dismissLoading()
                        if (obj.isSuccess) {
                            ToastBuilder.showShort("删除地址成功")
                            net()
                        }
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        dismissLoading()
                        e.printStackTrace()
                    }

                })
    }


    override fun onRetryClick() {
        net()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        net()
    }

    /**
     * Load-more also calls net(), which reloads everything; no page index is kept.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        net()
    }
}
