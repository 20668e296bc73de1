/*
 * Shows one product's detail page. On creation it requests the product by the id from the
 * launching intent, and changUI fills the banner, prices, address, favourite state and a two-tab
 * web section. The add-to-cart and buy buttons open a bottom popup built by initPopupWindow, where
 * the user picks a spec from versionList and a quantity. That choice is copied into the shared sp
 * object, which the add-to-cart request and the order screen then read. Favourite changes, the
 * cart badge and the picked address each come from their own request or result and are written
 * back into the page and, when open, the popup.
 */
package com.calderio.qjcode.ui.mall.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import cn.bingoogolapple.bgabanner.BGABanner

import com.calderio.qjcode.R
import com.calderio.qjcode.adapter.CommonVpAdapter
import com.calderio.qjcode.adapter.MagicCommonAdapter
import com.calderio.qjcode.base.BaseModel
import com.calderio.qjcode.base.BaseSubscriber
import com.calderio.qjcode.config.GlobalConfig
import com.calderio.qjcode.http.ExceptionHandle
import com.calderio.qjcode.http.RetorfitUtils
import com.calderio.qjcode.image.glide.GlideImgManager
import com.calderio.qjcode.ui.mall.MallService
import com.calderio.qjcode.adapter.HomeBannerAdapter
import com.calderio.qjcode.ui.mall.adapter.VersionAdapter
import com.calderio.qjcode.ui.mall.bean.AddShopCarSucBean
import com.calderio.qjcode.ui.mall.bean.AddressBean
import com.calderio.qjcode.ui.mall.bean.GoodDetailBean
import com.calderio.qjcode.ui.mall.bean.MyShopCarDetailsBean
import com.calderio.qjcode.ui.mall.fragment.WebFragment
import com.calderio.qjcode.ui.mall.requestbean.AddShopCarParams
import com.calderio.qjcode.ui.mall.requestbean.SkuIdParams
import com.calderio.qjcode.ui.mall.util.onThrottledClick
import com.calderio.qjcode.ui.mall.util.RetrofitManagerNoJM
import com.calderio.qjcode.ui.mall.util.strikethrough
import com.calderio.qjcode.ui.mall.view.MyScrollViewScroll
import com.calderio.qjcode.utils.ToastBuilder
import com.calderio.qjcode.utils.TransformUtils

import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.activity_gooddetails.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Acts as its own scroll listener, which shows the floating title and back button, and as the
 * banner's click delegate.
 */
class GooddetailAc : BaseActivityNew(), MyScrollViewScroll.MyScrollViewListener, BGABanner.Delegate<View, String> {
    override fun getTitleText(): String = ""
    override fun provideContentViewId(): Int = R.layout.activity_gooddetails
    /**
     * Product id from the "id" extra, default 0; sent as skuId by the favourite requests and the
     * review list, and used for the detail request.
     */
    private var goodId = 0
    var isCollection = false
    /**
     * Filled by changUI; stays 0 until the detail arrives, so an early review tap sends spuId 0.
     */
    private var spuId = 0
    /**
     * Spec variants taken from the detail's others; while it is empty the popup refuses to open.
     */
    private var versionList = arrayListOf<GoodDetailBean>()
    /**
     * Kept across popup openings, so its data and each item's isSelect flag remember the last
     * chosen spec.
     */
    var adapter = VersionAdapter()
    /**
     * Request code that onActivityResult matches for the address picker.
     */
    private val reqCodeAddress = 1001
    /**
     * Single cart line reused for the chosen spec; a skuId of 0 or below means nothing is chosen,
     * and both popup actions refuse it.
     */
    private var sp = MyShopCarDetailsBean()
    /**
     * Quantity shared by every popup opening and kept between 1 and 99 by the up and down buttons.
     */
    var number = 1
    override fun initView() {
        super.initView()
        goodId = intent.getIntExtra("id", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts with no spec chosen, so the popup actions are refused until a spec is copied in.
        sp.skuId = 0
        // Requests the detail with the goodId that initView read from the intent.
        netDetail(goodId)
        banner.setAdapter(HomeBannerAdapter(this))
        banner.setDelegate(this)

        // The review list gets the product id as "skuId" together with spuId.
        evaluationLayout.onThrottledClick {
            var intent = Intent(this, EvaluationListActivity::class.java)
            intent.putExtra("skuId", goodId)
            intent.putExtra("spuId", spuId)
            startActivity(intent)
        }

        // The checked state mirrors the favourite state, so a checked button removes and an
        // unchecked one adds; the button only changes after the server reports success.
        collectTv.onThrottledClick {
            if (collectTv.isChecked) {
                //移除收藏
                netRemoveStar(goodId)
            } else {
                //加入收藏
                netAddStar(goodId)
            }
        }

        backTv.onThrottledClick { finish() }

        leftTv.onThrottledClick { finish() }

        floatShopCarLayout.onThrottledClick {
            var intent = Intent(this, MyShopCartActivity::class.java)
            startActivity(intent)
        }
        //加入购物车
        addShopCarTv.onThrottledClick {
            // Both buttons open the same popup; the action is chosen inside it.
            initPopupWindow()
        }
        //购买
        buyTv.onThrottledClick {
            initPopupWindow()
        }

        // The picked address comes back through onActivityResult under reqCodeAddress.
        addressTv.onThrottledClick {
            val intent = Intent(this, MyAddressActivity::class.java)
            startActivityForResult(intent, reqCodeAddress)
        }
    }

    private fun initPopupWindow() {
        // Without spec data there is nothing to show, so a toast is shown and no popup is built.
        if (versionList.size == 0) {
            ToastBuilder.showShortError("未获取到规格信息")
            return
        }
        val popView = LayoutInflater.from(this).inflate(R.layout.popwindow_detail, null, false)

        val recycler = popView.findViewById<RecyclerView>(R.id.versionRecycler)
        val imgIv = popView.findViewById<ImageView>(R.id.imgIv)
        val priceTv = popView.findViewById<TextView>(com.calderio.mixcode.R.id.priceTv)
        val versionTv = popView.findViewById<TextView>(R.id.versionTv)
        val collectTvPop = popView.findViewById<CheckedTextView>(com.calderio.mixcode.R.id.collectTvPop)
        collectTvPop.isChecked = isCollection
        val upTv = popView.findViewById<TextView>(R.id.upTv)
        val numberTv = popView.findViewById<TextView>(com.calderio.mixcode.R.id.numberTv)
        val downTv = popView.findViewById<TextView>(R.id.downTv)
        recycler.layoutManager = GridLayoutManager(this, 2)
        recycler.adapter = adapter
        var bean: GoodDetailBean? = null
        // On the first opening the adapter has no data yet, so the first spec is preselected.
        // Later openings use the spec flagged isSelect; the loop does not stop early, so the last
        // flagged one wins. If none is flagged, bean stays null and the header and sp keep their
        // earlier values.
        if (adapter.data.size == 0) {
            bean = versionList.get(0)
        } else {
            for (b in versionList) {
                if (b.isSelect) {
                    bean = b
                }
            }
        }
        // The list is handed to the adapter after the choice above, because the empty-data test
        // needs the adapter's earlier state.
        adapter.setNewData(versionList)
        if (bean != null) {
            GlideImgManager.loadImage(this, RetorfitUtils.getImgUrl(bean.imageUrl), imgIv)
            priceTv.text = "价格：¥${bean.price}"
            versionTv.text = "已选：${bean.skuAlias}"
            numberTv.text = number.toString()
            // Copying the preselected spec into sp lets add or buy work without a tap on any spec.
            sp.skuId = bean.id
            sp.skuAlias = bean.skuAlias
            sp.skuName = bean.skuName
            sp.price = bean.price
            sp.oldPrice = bean.oldPrice
            sp.imgUrl = bean.imageUrl
            bean.isSelect = true
        }
        // A tap rewrites the header and sp, clears every isSelect and flags only the tapped item,
        // so exactly one spec is marked for the next opening.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                GlideImgManager.loadImage(this, RetorfitUtils.getImgUrl(item.imageUrl), imgIv)
                priceTv.text = "价格：¥${item.price}"
                versionTv.text = "已选：${item.skuAlias}"
                sp.skuId = item.id
                sp.skuAlias = item.skuAlias
                sp.skuName = item.skuName
                sp.price = item.price
                sp.oldPrice = item.oldPrice
                sp.imgUrl = item.imageUrl
                for (bf in adapter.data) {
                    bf.isSelect = false
                }
                item.isSelect = true
            }
            adapter.notifyDataSetChanged()
        }


        val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // The popup height is derived from the display height.
        val height = wm.defaultDisplay.height
        // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容
        // 参数2：width 指定PopupWindow的width
        // 参数3：height 指定PopupWindow的height
        val popWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popWindow.isTouchable = true
        // The popup takes three fifths of the display height; for example, 1920 px gives 1152 px.
        popWindow.height = height * 3 / 5

        // Returning false consumes no touch, so every event goes on to the popup's normal
        // handling.
        popWindow.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return false
            }
        })

        popWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
        val params = window.attributes
        // Dims the whole activity window while the popup shows. The dismiss listener sets alpha
        // back to 1, so any way of closing the popup restores the page.
        params.alpha = 0.5f //当PopupWindow显示的时，后面的activity的背景变暗

        window.attributes = params

        popWindow.setBackgroundDrawable(ColorDrawable(0x00000000)) // 设置PopupWindow的背景是纯色

        //此方法显示在布局的最下方
        popWindow.showAtLocation(popView, Gravity.BOTTOM, 0, -10)
        popWindow.isClippingEnabled = false

        popWindow.isFocusable = true
        popWindow.isOutsideTouchable = true

        popWindow.setOnDismissListener {
            val params = window.attributes
            params.alpha = 1f
            window.attributes = params
        }
        // At 99 a tap leaves the quantity at 99 and shows a toast; the down button does the same
        // at 1.
        upTv.onThrottledClick {
            if (number < 99) {
                ++number
                numberTv.text = number.toString()
            } else {
                ToastBuilder.showShort("数量最大为99")
            }
        }

        downTv.onThrottledClick {
            if (number > 1) {
                --number
                numberTv.text = number.toString()
            } else {
                ToastBuilder.showShort("数量最低为1")
            }
        }

        val closeIv = popView.findViewById<ImageView>(R.id.closeIv)
        closeIv.onThrottledClick {
            popWindow.dismiss()
        }

        val collectPopTv = popView.findViewById<CheckedTextView>(R.id.collectTvPop)
        // The branch tests the page's collectTv, not the popup checkbox. The popView overloads
        // then update both checkboxes, which keeps them in step.
        collectPopTv.onThrottledClick {

            if (this.collectTv.isChecked) {
                //移除收藏
                netRemoveStar(goodId, popView)
            } else {
                //加入收藏
                netAddStar(goodId, popView)
            }
        }

        val addShopCarTvPop = popView.findViewById<TextView>(R.id.addShopCarTvPop)
        addShopCarTvPop.onThrottledClick {

            // Guards against sp never having received a spec.
            if (sp.skuId <= 0) {
                ToastBuilder.showShort("请选择规格")
                return@onThrottledClick
            }
            sp.num = number
            // The popup stays open until the request succeeds.
            netAddShopCar(sp.skuId, number, popWindow)
        }

        val buyTvPop = popView.findViewById<TextView>(R.id.buyTvPop)
        buyTvPop.onThrottledClick {
            if (sp.skuId <= 0) {
                ToastBuilder.showShort("请选择规格")
                return@onThrottledClick
            }
            sp.num = number
            // beanLs holds just this one line, the same sp object. It goes to the order screen
            // under "beans" with "os" set to 2.
            beanLs.clear()
            beanLs.add(sp)
            var intent = Intent(this, SureOrderActivity::class.java)
            intent.putParcelableArrayListExtra("beans", beanLs)
            intent.putExtra("os", 2)
            startActivityAfterLogin(intent)
            // The popup is closed once the order intent has been handed to
            // startActivityAfterLogin.
            popWindow.dismiss()
        }

    }

    private fun netDetail(id: Int) {
        // The loading indicator is hidden on both the result and the error path.
        showLoading()
        RetrofitManagerNoJM.getInstance().create(MallService::class.java)
            .goodDetail(id).compose(TransformUtils.defaultSchedulers())
            .subscribe(object : BaseSubscriber<BaseModel<GoodDetailBean>>() {
                override fun onResult(obj: BaseModel<GoodDetailBean>) {
                    dismissLoading()
                    if (obj.isSuccess) {
                        // Only a successful result builds the page. A failed result or an error
                        // leaves versionList empty, so the popup cannot open.
                        changUI(obj.obj!!)
                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable) {
                    dismissLoading()
                    e.printStackTrace()
                }

            })
    }

    private fun netAddShopCar(id: Int, num: Int, popWindow: PopupWindow) {
        showLoading()
        val params = AddShopCarParams()
        params.num = num
        params.skuId = id
        RetrofitManagerNoJM.getInstance().create(MallService::class.java)
            .addShopCar(params).compose(TransformUtils.defaultSchedulers())
            .subscribe(object : BaseSubscriber<BaseModel<AddShopCarSucBean>>() {
                override fun onResult(obj: BaseModel<AddShopCarSucBean>) {
                    dismissLoading()
                    if (obj.isSuccess) {
                        ToastBuilder.showShort("加入购物车成功")
                        // On success the cart badge is refreshed and the popup closes. Otherwise
                        // the popup stays open with the current choice.
                        netShopCarTotal()
                        popWindow.dismiss()
                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable) {
                    dismissLoading()
                    e.printStackTrace()
                }

            })
    }

    /**
     * 加入收藏
     */
    private fun netAddStar(id: Int, popView: View) {
        // Same request as the one-argument overload, but it also checks the checkbox inside the
        // given popup view.
        showLoading()
        val params = SkuIdParams()
        params.skuId = id
        RetrofitManagerNoJM.getInstance().create(MallService::class.java)
            .addStar(params).compose(TransformUtils.defaultSchedulers())
            .subscribe(object : BaseSubscriber<BaseModel<Any>>() {
                override fun onResult(obj: BaseModel<Any>) {
                    dismissLoading()
                    if (obj.isSuccess) {
                        ToastBuilder.showShort("加入收藏夹成功")
                        isCollection = true
                        // The checkbox is looked up in the passed view, so the popup that is open
                        // reflects the new state.
                        val popCollect = popView.findViewById<CheckedTextView>(R.id.collectTvPop)
                        popCollect.isChecked = isCollection
                        collectTv.isChecked = isCollection
                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable) {
                    dismissLoading()
                    e.printStackTrace()
                }

            })
    }

    /**
     * 加入收藏
     */
    private fun netAddStar(id: Int) {
        // Used by the page's own favourite button; it updates only collectTv and isCollection.
        showLoading()
        val params = SkuIdParams()
        params.skuId = id
        RetrofitManagerNoJM.getInstance().create(MallService::class.java)
            .addStar(params).compose(TransformUtils.defaultSchedulers())
            .subscribe(object : BaseSubscriber<BaseModel<Any>>() {
                override fun onResult(obj: BaseModel<Any>) {
                    dismissLoading()
                    if (obj.isSuccess) {
                        ToastBuilder.showShort("加入收藏夹成功")
                        isCollection = true
                        collectTv.isChecked = isCollection
                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable) {
                    dismissLoading()
                    e.printStackTrace()
                }

            })
    }

    /**
     * 从收藏中移除
     */
    private fun netRemoveStar(id: Int, popView: View) {
        showLoading()
        // Removal sends a list of ids as strings, here only this product; id 42 becomes ["42"].
        val list = listOf(id.toString())
        val params = SkuIdParams()
        params.skuIds = list
        RetrofitManagerNoJM.getInstance().create(MallService::class.java)
            .removeStar(params).compose(TransformUtils.defaultSchedulers())
            .subscribe(object : BaseSubscriber<BaseModel<Any>>() {
                override fun onResult(obj: BaseModel<Any>) {
                    dismissLoading()
                    if (obj.isSuccess) {
                        ToastBuilder.showShort("已从收藏夹移除")
                        isCollection = false
                        collectTv.isChecked = isCollection
                        val popCollect = popView.findViewById<CheckedTextView>(R.id.collectTvPop)
                        popCollect.isChecked = isCollection
                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable) {
                    dismissLoading()
                    e.printStackTrace()
                }

            })
    }

    /**
     * 从收藏中移除
     */
    private fun netRemoveStar(id: Int) {
        // Page-only version of removal; an open popup is left as it is.
        showLoading()
        val list = listOf(id.toString())
        val params = SkuIdParams()
        params.skuIds = list
        RetrofitManagerNoJM.getInstance().create(MallService::class.java)
            .removeStar(params).compose(TransformUtils.defaultSchedulers())
            .subscribe(object : BaseSubscriber<BaseModel<Any>>() {
                override fun onResult(obj: BaseModel<Any>) {
                    dismissLoading()
                    if (obj.isSuccess) {
                        ToastBuilder.showShort("已从收藏夹移除")
                        isCollection = false
                        collectTv.isChecked = isCollection
                    }
                }

                override fun onError(e: ExceptionHandle.ResponeThrowable) {
                    dismissLoading()
                    e.printStackTrace()
                }

            })
    }

    /**
     * Fragments for the detail tabs, in the same order as titleList.
     */
    private val fragments = ArrayList<Fragment>()

    var titleList = listOf("商品详情", "商品参数")

    /**
     * Line list handed to the order screen; it is cleared and refilled on each buy.
     */
    private var beanLs = ArrayList<MyShopCarDetailsBean>()

    @SuppressLint("SetTextI18n")
    private fun changUI(bean: GoodDetailBean) {

        // Any status other than 1 shows the sold-out marker and hides the bottom bar. Nothing
        // shows the bar again.
        if (bean.status != 1) {
            goodSoldOut.visibility = View.VISIBLE
            bottomTv.visibility = View.GONE
        }

        spuId = bean.spuId
        sp.spuName = bean.spuName

        yunfeiTv.text = "销量${bean.saleNum}笔，评价${bean.saleNum}次"
        nameTv.text = bean.spuName
        finalPriceTv.text = bean.price.toString()
        originalPriceTv.strikethrough()
        originalPriceTv.text = "¥${bean.oldPrice}"
        numberTv.text = bean.stockNum.toString()
        serverTv.text = bean.serverProvide

        // The address text prefers getGoodAddress over defalutAddress and joins the parts with no
        // separators. If both are null, addressTv keeps its layout text.
        if (GlobalConfig.getGoodAddress != null) {
            val bean = GlobalConfig.getGoodAddress
            addressTv.text = "${bean.province}${bean.city}${bean.county}${bean.street}${bean.address}"
        } else if (GlobalConfig.defalutAddress != null) {
            val bean = GlobalConfig.defalutAddress
            addressTv.text = "${bean.province}${bean.city}${bean.county}${bean.street}${bean.address}"
        }
        // The favourite state from the server seeds isCollection, which the popup checkbox reads
        // when it is built.
        isCollection = bean.isFavorite
        collectTv.isChecked = isCollection

        val list = ArrayList<String>()
        // imageUrls is comma-separated, and each piece becomes a full URL through getImgUrl;
        // "a.jpg,b.jpg" gives two banner pages and the counter "1/2".
        val listStr = bean.imageUrls.split(",").toMutableList()
        if (listStr.isNotEmpty()) {
            for (i in 0 until listStr.size) {
                listStr[i] = RetorfitUtils.getImgUrl(listStr[i])
            }
        }
        if (listStr.size > 0) {
            // The second list passed to the banner is empty.
            banner.setData(listStr, list)

            scoreTv.text = "1/${listStr.size}"

        }

        banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The counter is 1-based; the third of five pages shows "3/5".
                scoreTv.text = "${position + 1}/${listStr.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // The cast expects others to be an ArrayList; the result becomes the spec source for the
        // popup.
        versionList = bean.others as ArrayList<GoodDetailBean>

        // note fills the first tab and param the second, matching titleList.
        fragments.add(WebFragment.get(bean.note))
        fragments.add(WebFragment.get(bean.param))

        vp_detail.adapter = CommonVpAdapter(supportFragmentManager, fragments)
        vp_detail.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The pager's height is reset for each selected tab.
                vp_detail.resetHeight(position)
            }

        })

        // ViewPagerHelper.bind at the end keeps the tab indicator and vp_detail in step in both
        // directions.
        val magicAdapter = MagicCommonAdapter(vp_detail, titleList)
        magic_detail.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        val toutiaoChannelNavigator = CommonNavigator(this)
        toutiaoChannelNavigator.isAdjustMode = true
        toutiaoChannelNavigator.setScrollPivotX(0.65f)
        toutiaoChannelNavigator.adapter = magicAdapter
        magic_detail.navigator = toutiaoChannelNavigator
        ViewPagerHelper.bind(magic_detail, vp_detail)

        // Scroll tracking starts only once the detail has been shown.
        scroll_view.setOnMyScrollListener(this)
    }

    override fun onMyScrollView(y: Int, oldy: Int, isUp: Boolean) {

        // Above 800 the title and back button appear; at 800 or below they are hidden.
        if (y > 800) {
            ttTv.visibility = View.VISIBLE
            backTv.visibility = View.VISIBLE
        } else {
            ttTv.visibility = View.GONE
            backTv.visibility = View.GONE
        }
    }

    /**
     * Banner taps do nothing.
     */
    override fun onBannerItemClick(banner: BGABanner?, itemView: View?, model: String?, position: Int) {

    }

    override fun onStart() {
        super.onStart()
        // The cart count is refreshed every time the page becomes visible, including on return
        // from the cart screen.
        netShopCarTotal()
    }

    /**
     * 购物车数量
     */
    private fun netShopCarTotal() {
        RetrofitManagerNoJM.getInstance().create(MallService::class.java).shopCarNumber()
            .compose(TransformUtils.defaultSchedulers()).subscribe(object : BaseSubscriber<BaseModel<*>>() {
                override fun onError(e: ExceptionHandle.ResponeThrowable) {
                    e.printStackTrace()
                }

                @SuppressLint("SetTextI18n")
                override fun onResult(t: BaseModel<*>?) {
                    if (t != null && t.obj != null && t.isSuccess) {
                        // The count arrives as a Double, is kept in GlobalConfig and is rounded
                        // for the badge; 2.0 shows "2".
                        GlobalConfig.shopCarTotal = t.obj as Double
                        floatShopCarNumber.text = GlobalConfig.shopCarTotal.roundToInt().toString()
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for reqCodeAddress with data is used; "ads" is expected to hold an
        // AddressBean.
        if (resultCode == Activity.RESULT_OK && requestCode == reqCodeAddress) {
            if (data != null) {

                // Only the shown text changes here; GlobalConfig is left untouched.
                val bean = data.getSerializableExtra("ads") as AddressBean
                addressTv.text = "${bean.province}${bean.city}${bean.county}${bean.street}${bean.address}"
            }
        }
    }
}
