/*
 * Builds the mall home screen: once the view exists it wires the search, cart and all-categories
 * taps and attaches two grid adapters and a banner, then starts four independent requests for
 * banners, the default address, recommended goods and categories. Each response fills its own
 * widget or shared setting when it arrives, in whatever order they come back. The cart badge is
 * fetched separately on every onStart. A pull-down refresh re-runs the same four requests, and
 * only the category request's callbacks stop the refresh spinner. Banner taps are resolved through
 * the list kept from the last banner response.
 */
package com.calderio.qjcode.ui.mall.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.bingoogolapple.bgabanner.BGABanner

import com.calderio.qjcode.R
import com.calderio.qjcode.base.BaseModel
import com.calderio.qjcode.base.BaseSubscriber
import com.calderio.qjcode.config.GlobalConfig
import com.calderio.qjcode.custom.NestRecyclerView
import com.calderio.qjcode.http.ExceptionHandle
import com.calderio.qjcode.http.RetorfitUtils
import com.calderio.qjcode.ui.mall.MallService
import com.calderio.qjcode.ui.mall.activity.AllGoodActivity
import com.calderio.qjcode.ui.mall.activity.GooddetailAc
import com.calderio.qjcode.ui.mall.activity.MyShopCartActivity
import com.calderio.qjcode.ui.mall.activity.SearchActivityKt
import com.calderio.qjcode.ui.mall.activity.TypeGoodActivity
import com.calderio.qjcode.ui.mall.adapter.HomeTypeAdapter
import com.calderio.qjcode.adapter.HomeBannerAdapter
import com.calderio.qjcode.ui.mall.adapter.RecommendGoodAdapter
import com.calderio.qjcode.ui.mall.bean.AddressBean
import com.calderio.qjcode.ui.mall.bean.CommanGoodBean
import com.calderio.qjcode.ui.mall.bean.MallBannerBean
import com.calderio.qjcode.ui.mall.bean.TypeBean
import com.calderio.qjcode.ui.mall.util.onThrottledClick
import com.calderio.qjcode.ui.mall.util.RetrofitManagerNoJM
import com.calderio.qjcode.ui.shop.ShowWebActivity
import com.calderio.qjcode.utils.TransformUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlin.math.roundToInt

/**
 * Acts as its own banner delegate, receiving banner taps, and as the refresh listener for
 * pull-down refresh.
 */
class MallFragment : BaseFragmentNew(), BGABanner.Delegate<View, String>, OnRefreshListener {
    /**
     * Holds the last non-empty banner response, in the same order as the image URLs given to the
     * banner, so a click position indexes it directly; while it is null, banner taps do nothing.
     */
    private var bannerList: List<MallBannerBean>? = null
    override fun provideContentViewId(): Int {
        return R.layout.fragment_mall
    }

    override fun loadData() {
    }

    override fun getTitleText(): String {
        return ""
    }

    /**
     * Runs each time the fragment becomes visible again, so the badge is re-read after returning
     * from the cart or another screen.
     */
    override fun onStart() {
        super.onStart()
        netShopCarTotal()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.searchLayout).onThrottledClick {
            val intent = Intent(activity, SearchActivityKt::class.java)
            startActivity(intent)
        }
        requireView().findViewById<RelativeLayout>(R.id.floatShopCarLayout).onThrottledClick {
            val intent = Intent(activity, MyShopCartActivity::class.java)
            startActivity(intent)
        }
        requireView().findViewById<ImageView>(R.id.msgIv).onThrottledClick {
        }
        requireView().findViewById<TextView>(R.id.allGoodTv).onThrottledClick {
            val intent = Intent(activity, AllGoodActivity::class.java)
            // Passes the categories currently held by the type grid under the "beans" key, which
            // is whatever the last successful category response set.
            val tacs : ArrayList<TypeBean> = tpAdapter.data as ArrayList<TypeBean>
            intent.putParcelableArrayListExtra("beans", tacs)
            startActivity(intent)
        }

        initAdapter()
        netData()
    }

    /**
     * The four calls are not chained, so their callbacks can run in any order; called from
     * onViewCreated and again from onRefresh.
     */
    private fun netData() {
        netBanner()
        netAddress()
        netCommendGood()
        netType()
    }

    /**
     * Created with the fragment; initAdapter attaches them to the views, and the network callbacks
     * replace their data.
     */
    private var tpAdapter = HomeTypeAdapter()
    private var cmAdapter = RecommendGoodAdapter()

    private fun initAdapter() {
        // Category grid with four columns per row.
        requireView().findViewById<RecyclerView>(R.id.recycler_type).layoutManager = GridLayoutManager(mActivity, 4)
        requireView().findViewById<RecyclerView>(R.id.recycler_type).adapter = tpAdapter
        tpAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bean = tpAdapter.getItem(position)!!
                val intent = Intent(activity, TypeGoodActivity::class.java)
                // The tapped category's id travels as the "id" extra.
                intent.putExtra("id", bean.id)
                startActivity(intent)
            }
        })

        // Recommended goods grid with two columns per row.
        requireView().findViewById<NestRecyclerView>(R.id.recycler_recommend).layoutManager = GridLayoutManager(mActivity, 2)
        requireView().findViewById<NestRecyclerView>(R.id.recycler_recommend).adapter = cmAdapter

        cmAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val bean = cmAdapter.getItem(position)!!
                val intent = Intent(activity, GooddetailAc::class.java)
                // The tapped good's id travels as the "id" extra to the detail screen.
                intent.putExtra("id", bean.id)
                startActivity(intent)
            }
        })

        requireView().findViewById<BGABanner>(R.id.bannerVs).setAdapter(HomeBannerAdapter(activity))
        requireView().findViewById<BGABanner>(R.id.bannerVs).setDelegate(this)

        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_home).setOnRefreshListener(this)
        // Only pull-down refresh is enabled, so onRefresh is the sole entry point from this
        // layout.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_home).setEnableLoadMore(false)

    }

    /**
     * This is the only request whose callbacks finish the refresh; if other requests are still
     * pending, the spinner stops before they return.
     */
    private fun netType() {
        RetrofitManagerNoJM.getInstance().create(MallService::class.java)
                .goodType()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<MutableList<TypeBean>>>() {
                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        // The response may arrive after the view is gone, in which case the safe
                        // call skips the spinner update.
                        view?.findViewById<SmartRefreshLayout>(R.id.refresh_home)?.finishRefresh()
                        dismissLoading()
                        e.printStackTrace()
                    }

                    override fun onResult(t: BaseModel<MutableList<TypeBean>>) {
                        dismissLoading()
                        view?.findViewById<SmartRefreshLayout>(R.id.refresh_home)?.finishRefresh()
                        // On a non-success result the grid keeps its previous data.
                        if (t.isSuccess) {
                            tpAdapter?.setNewData(t.obj)
                        }
                    }
                })
    }

    private fun netCommendGood() {
        RetrofitManagerNoJM.getInstance().create(MallService::class.java)
                .recommendGood(10)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<MutableList<CommanGoodBean>>>() {
                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        dismissLoading()
                        e.printStackTrace()
                    }

                    override fun onResult(t: BaseModel<MutableList<CommanGoodBean>>?) {
                        dismissLoading()
                        if (t!!.isSuccess) {
                            cmAdapter?.setNewData(t?.obj)
                        }
                    }
                })
    }

    /**
     * The default address is stored in GlobalConfig, not shown here, so other code reads it from
     * there.
     */
    private fun netAddress() {
        RetrofitManagerNoJM.getInstance().create(MallService::class.java)
                .defaultAddress()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<AddressBean>>() {
                    override fun onResult(obj: BaseModel<AddressBean>?) {
                        GlobalConfig.defalutAddress = obj!!.obj
                    }

                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        e.printStackTrace()
                    }
                })
    }

    private fun netShopCarTotal(){
        RetrofitManagerNoJM.getInstance().create(MallService::class.java)
                .shopCarNumber()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<*>>() {
                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        e.printStackTrace()
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onResult(t: BaseModel<*>?) {
                        if (t?.obj != null) {
                            if (t.isSuccess) {
                                // The count is kept as a Double in GlobalConfig and rounded for
                                // display; for example obj 3.0 shows "3".
                                GlobalConfig.shopCarTotal = t.obj as Double
                                view?.findViewById<TextView>(R.id.floatShopCarNumber)?.text = GlobalConfig.shopCarTotal.roundToInt().toString()
                            }
                        }
                    }
                })
    }

    private fun netBanner() {
        // The request parameters go as a map with "num" set to 5.
        val map = HashMap<String, Int>()
        map["num"] = 5
        RetrofitManagerNoJM.getInstance().create(MallService::class.java)
                .queryBanner(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : BaseSubscriber<BaseModel<MutableList<MallBannerBean>>>() {
                    override fun onError(e: ExceptionHandle.ResponeThrowable) {
                        e.printStackTrace()
                    }

                    override fun onResult(t: BaseModel<MutableList<MallBannerBean>>) {
                        // A null or empty banner list leaves the current banner and bannerList
                        // unchanged.
                        if (t.obj != null && t.obj.isNotEmpty()) {
                            val picList = ArrayList<String>()
                            val tipList = ArrayList<String>()
                            for (bean in t.obj) {
                                // Each relative image path is turned into a full URL by
                                // RetorfitUtils, keeping the response order.
                                picList.add(RetorfitUtils.getImgUrl(bean.imgUrl))
                            }
                            // tipList stays empty, so the banner gets images with no tip texts.
                            view?.findViewById<BGABanner>(R.id.bannerVs)?.setData(picList, tipList)
                            // Assigned together with setData so that positions in the banner and
                            // in bannerList refer to the same entries.
                            bannerList = t.obj
                        }
                    }
                })
    }

    /**
     * Position picks the matching entry of bannerList; for example tapping the second slide
     * (position 1) opens bannerList[1].fromUrl, and a null or empty URL opens nothing.
     */
    override fun onBannerItemClick(banner: BGABanner?, itemView: View?, model: String?, position: Int) {
        if (bannerList != null) {
            val fromUrl = bannerList!![position].fromUrl
            if (fromUrl != null && fromUrl.isNotEmpty()) {
                val intent = Intent(activity, ShowWebActivity::class.java)
                intent.putExtra("url", fromUrl)
                // The web screen receives the URL under "url" and a fixed title string under
                // "title".
                intent.putExtra("title", "打开网页")
                startActivity(intent)
            }
        }
    }

    /**
     * Reloads banners, address, recommended goods and categories; the cart badge is not re-fetched
     * here, only in onStart.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        netData()
    }
}
