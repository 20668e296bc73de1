/*
 * Declares the Retrofit endpoints of the shop backend: categories, banners, recommendations,
 * search, item details, favourites, addresses, invoices, cart, orders and reviews. Each method
 * returns an RxJava 1 Observable wrapping BaseModel. The paths are relative, so Retrofit resolves
 * them against the base URL of the Retrofit instance that creates this interface. search and
 * searchNoType post different body types to the same search endpoint. defaultAddress is
 * overloaded: the no-argument GET reads the default address, and the POST with
 * DefaultAddressParams sets it.
 */
package com.calderio.qjcode.ui.mall;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.ui.mall.bean.AddShopCarSucBean;
import com.calderio.qjcode.ui.mall.bean.AddressBean;
import com.calderio.qjcode.ui.mall.bean.BuyNowBean;
import com.calderio.qjcode.ui.mall.bean.CommanGoodBean;
import com.calderio.qjcode.ui.mall.bean.EvaluationBean;
import com.calderio.qjcode.ui.mall.bean.GoodBean;
import com.calderio.qjcode.ui.mall.bean.GoodDetailBean;
import com.calderio.qjcode.ui.mall.bean.InvoiceBean;
import com.calderio.qjcode.ui.mall.bean.MallBannerBean;
import com.calderio.qjcode.ui.mall.bean.MyShopCarDetailsBean;
import com.calderio.qjcode.ui.mall.bean.MyStarDetailBean;
import com.calderio.qjcode.ui.mall.bean.OrderBigBean;
import com.calderio.qjcode.ui.mall.bean.SubmitEvaBean;
import com.calderio.qjcode.ui.mall.bean.TypeBean;
import com.calderio.qjcode.ui.mall.requestbean.AddShopCarParams;
import com.calderio.qjcode.ui.mall.requestbean.CancelOrderPara;
import com.calderio.qjcode.ui.mall.requestbean.DefaultAddressParams;
import com.calderio.qjcode.ui.mall.requestbean.EvaluationListParams;
import com.calderio.qjcode.ui.mall.requestbean.RemoveShopCarParams;
import com.calderio.qjcode.ui.mall.requestbean.SearchParams;
import com.calderio.qjcode.ui.mall.requestbean.SearchParamsNoType;
import com.calderio.qjcode.ui.mall.requestbean.SkuIdParams;
import com.calderio.qjcode.ui.mall.requestbean.SubmitOrderParams;
import com.calderio.qjcode.ui.model.CardShowModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Methods declared as raw BaseModel (addStar, removeStar, shopCarNumber, orderSubmit and others)
 * carry no typed payload. queryBanner and queryOrderHas send a free-form HashMap as the JSON body,
 * so the caller chooses the keys. buyNow posts a list of AddShopCarParams to createOrder and gets
 * a BuyNowBean back, while orderSubmit posts a SubmitOrderParams to a separate endpoint.
 */
public interface MallService {

    //查询分类
    @POST("mall-commodity/api/home/findCategoryList")
    Observable<BaseModel<List<TypeBean>>> goodType();

    //首页广告查询
    @POST("mall-commodity/api/commodityAd/findCommodityAd")
    Observable<BaseModel<List<MallBannerBean>>> queryBanner(@Body HashMap<String, Integer> map);

    //最新商品推荐
    @GET("mall-commodity/api/sku/recommend")
    Observable<BaseModel<List<CommanGoodBean>>> recommendGood(@Query("num") int num);

    //添加收藏
    @POST("mall-business/api/commodityFavorite/saveCommodityFavorite")
    Observable<BaseModel> addStar(@Body SkuIdParams params);

    //删除收藏
    @POST("mall-business/api/commodityFavorite/removeCommodityFavoriteBySkuIds")
    Observable<BaseModel> removeStar(@Body SkuIdParams params);


    //查询搜索列表
    @POST("mall-commodity/api/search/findByCondition")
    Observable<BaseModel<BasePageModel<List<GoodBean>>>> search(@Body SearchParams params);

    //查询搜索列表
    @POST("mall-commodity/api/search/findByCondition")
    Observable<BaseModel<BasePageModel<List<GoodBean>>>> searchNoType(@Body SearchParamsNoType params);


    //商品详情
    @GET("mall-commodity/api/sku/findCommodityDetail")
    Observable<BaseModel<GoodDetailBean>> goodDetail(@Query("skuId") int skuId);

    //获取我的收藏列表
    @GET("mall-business/api/commodityFavorite/findFavoriteByDomainId")
    Observable<BaseModel<List<CardShowModel<MyStarDetailBean>>>> starList();

    //地址列表查询
    @POST("mall-account/api/accountAddress/findAccountAddressList")
    Observable<BaseModel<List<AddressBean>>> AddressList();

    //获取发票列表
    @POST("mall-order/api/orderInfo/findBillTypeCombo")
    Observable<BaseModel<List<InvoiceBean>>> invoiceList();

    //查询默认地址
    @GET("mall-account/api/accountAddress/findAccountAddressDefaultAble")
    Observable<BaseModel<AddressBean>> defaultAddress();

    //设置默认地址
    @POST("mall-account/api/accountAddress/setDefaultAble")
    Observable<BaseModel> defaultAddress(@Body DefaultAddressParams params);

    //保存地址
    @POST("mall-account/api/accountAddress/saveAccountAddress")
    Observable<BaseModel> updateAddress(@Body AddressBean addressBean);

    //删除地址
    @POST("mall-account/api/accountAddress/removeAccountAddress")
    Observable<BaseModel> delAddress(@Body DefaultAddressParams params);

    //加入购物车
    @POST("mall-business/api/commodityCart/saveCommodityCart")
    Observable<BaseModel<AddShopCarSucBean>> addShopCar(@Body AddShopCarParams params);

    //获取购物车数量
    @GET("mall-business/api/commodityCart/findCountCarByUser")
    Observable<BaseModel> shopCarNumber();

    //获取购物车列表
    @GET("mall-business/api/commodityCart/findCartListGroupByDomainId")
    Observable<BaseModel<List<CardShowModel<MyShopCarDetailsBean>>>> carList();


    //购物车移除
    @POST("mall-business/api/commodityCart/batchDeleteCartBySkuIds")
    Observable<BaseModel> removeShopCar(@Body RemoveShopCarParams params);

    //立即购买 请求
    @POST("mall-order/api/orderInfo/createOrder")
    Observable<BaseModel<BuyNowBean>> buyNow(@Body List<AddShopCarParams> params);

    //提交订单
    @POST("mall-order/api/orderInfo/orderSubmit")
    Observable<BaseModel> orderSubmit(@Body SubmitOrderParams params);

    //查询订单
    @POST("mall-order/api/orderInfo/findOrderPage")
    Observable<BaseModel<OrderBigBean>> queryOrderHas(@Body HashMap<String, Integer> map);

    //取消订单
    @POST("mall-order/api/orderInfo/cancelOrder")
    Observable<BaseModel> cancelOrder(@Body CancelOrderPara params);

    //确认收货
    @POST("mall-order/api/orderInfo/orderReceive")
    Observable<BaseModel> sureShouHuo(@Body CancelOrderPara params);

    //查询评论列表
    @POST("mall-business/api/CommodityComment/findCommodityCommentPage")
    Observable<BaseModel<BasePageModel<List<EvaluationBean>>>> evaluationList(@Body EvaluationListParams params);

    //提交评论
    @POST("mall-business/api/CommodityComment/saveCommodityComment")
    Observable<BaseModel> saveComments(@Body List<SubmitEvaBean> bean);

}
