/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each abstract method pairs a verb and
 * a path relative to the Retrofit base URL with a rule for how its arguments travel, and Retrofit
 * generates the implementation at runtime. Arguments go as a converted body object via @Body, as
 * query-string values via @Query, as form fields via @Field or @FieldMap under @FormUrlEncoded, or
 * as multipart parts. Most methods return an RxJava 1 Observable that emits one BaseModel envelope
 * wrapping a typed payload, and the request is sent only once a caller subscribes. payChoose's
 * Observable emits the raw ResponseBody instead, and uploadFiles returns a Retrofit Call that the
 * caller must execute or enqueue. Several paths are bound by more than one method with different
 * argument or result types, so the method picked decides both the request shape and the class the
 * reply is parsed into.
 */
package com.calderio.qjcode.http;

import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.entity.BillGetRH;
import com.calderio.qjcode.entity.HeatingApplyHistory;
import com.calderio.qjcode.entity.JsonFileName;
import com.calderio.qjcode.entity.JsonId;
import com.calderio.qjcode.entity.JsonInsuranceBuy;
import com.calderio.qjcode.entity.PaperPackReqVo;
import com.calderio.qjcode.entity.TransferRenamEntity;
import com.calderio.qjcode.entity.WarmPromptBean;
import com.calderio.qjcode.json.AreaCode;
import com.calderio.qjcode.json.AuthCode;
import com.calderio.qjcode.json.BillId;
import com.calderio.qjcode.json.BillPage;
import com.calderio.qjcode.json.BusinessApply;
import com.calderio.qjcode.json.BusinessType;
import com.calderio.qjcode.json.CardCode;
import com.calderio.qjcode.json.CisBillPage;
import com.calderio.qjcode.json.Complaint;
import com.calderio.qjcode.json.ConNoBean;
import com.calderio.qjcode.json.ConNoBean;
import com.calderio.qjcode.json.ConsNoAndPage;
import com.calderio.qjcode.json.ConsNoPage;
import com.calderio.qjcode.json.DevNo;
import com.calderio.qjcode.json.DomainIdRequest;
import com.calderio.qjcode.json.DownloadNum;
import com.calderio.qjcode.json.Estimate;
import com.calderio.qjcode.json.Evaluate;
import com.calderio.qjcode.json.Favorite;
import com.calderio.qjcode.json.HeatingCertify;
import com.calderio.qjcode.json.IdParameter;
import com.calderio.qjcode.json.JsonMall;
import com.calderio.qjcode.json.LeaveMsgPage;
import com.calderio.qjcode.json.Login;
import com.calderio.qjcode.json.MakeInvoice;
import com.calderio.qjcode.json.ModifyPhone;
import com.calderio.qjcode.json.OpenAccount;
import com.calderio.qjcode.json.PageNo;
import com.calderio.qjcode.json.PayRecord;
import com.calderio.qjcode.json.PayUrl;
import com.calderio.qjcode.json.PaymentRecordPage;
import com.calderio.qjcode.json.ProductId;
import com.calderio.qjcode.json.QueryBill;
import com.calderio.qjcode.json.QueryCard;
import com.calderio.qjcode.json.Register;
import com.calderio.qjcode.json.Reminder;
import com.calderio.qjcode.json.Report;
import com.calderio.qjcode.json.ReportId;
import com.calderio.qjcode.json.ResetPassWord;
import com.calderio.qjcode.json.ResourceDomain;
import com.calderio.qjcode.json.SelfMeter;
import com.calderio.qjcode.json.SendEmail;
import com.calderio.qjcode.json.ServiceStatus;
import com.calderio.qjcode.json.StaffNo;
import com.calderio.qjcode.json.StopGasMsgParams;
import com.calderio.qjcode.json.Type;
import com.calderio.qjcode.json.VerificationCode;
import com.calderio.qjcode.json.WarmRequestParam;
import com.calderio.qjcode.security.ReqRsaKeyBean;
import com.calderio.qjcode.ui.model.AlreadyGetModel;
import com.calderio.qjcode.ui.model.ArrearageModel;
import com.calderio.qjcode.ui.model.BillRecordModel;
import com.calderio.qjcode.ui.model.BusinessIntroduction;
import com.calderio.qjcode.ui.model.BusinessModel;
import com.calderio.qjcode.ui.model.BusinessTypeList;
import com.calderio.qjcode.ui.model.BuyResultModel;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.CardType;
import com.calderio.qjcode.ui.model.CardTypeModel;
import com.calderio.qjcode.ui.model.CardUserInfo;
import com.calderio.qjcode.ui.model.CityAndDomainBean;
import com.calderio.qjcode.ui.model.CompanyInfo;
import com.calderio.qjcode.ui.model.CustomerServiceModel;
import com.calderio.qjcode.ui.model.DomainModel;
import com.calderio.qjcode.ui.model.EstimatePrice;
import com.calderio.qjcode.ui.model.FeeDetailModel;
import com.calderio.qjcode.ui.model.FootprintModel;
import com.calderio.qjcode.ui.model.GasKnowledgeData;
import com.calderio.qjcode.ui.model.GasKnowledgeDataImg;
import com.calderio.qjcode.ui.model.GasQueryModel;
import com.calderio.qjcode.ui.model.HdNoticeModel;
import com.calderio.qjcode.ui.model.HeatingStatusModel;
import com.calderio.qjcode.ui.model.HotCityModel;
import com.calderio.qjcode.ui.model.ICCustomerModel;
import com.calderio.qjcode.ui.model.InsuranceModel;
import com.calderio.qjcode.ui.model.InsuranceUserModel;
import com.calderio.qjcode.ui.model.InvoiceData;
import com.calderio.qjcode.ui.model.InvoiceDetailModel;
import com.calderio.qjcode.ui.model.InvoiceModel;
import com.calderio.qjcode.ui.model.InvoiceOpenData;
import com.calderio.qjcode.ui.model.InvoicePhoneModel;
import com.calderio.qjcode.ui.model.LoginModel;
import com.calderio.qjcode.ui.model.MainModel;
import com.calderio.qjcode.ui.model.MallModel;
import com.calderio.qjcode.ui.model.MessageModel;
import com.calderio.qjcode.ui.model.MeterReadModel;
import com.calderio.qjcode.ui.model.MorePopulationData;
import com.calderio.qjcode.ui.model.MorePopulationRecord;
import com.calderio.qjcode.ui.model.MorePopulationUser;
import com.calderio.qjcode.ui.model.PayChannelBean;
import com.calderio.qjcode.ui.model.PayOrderModel;
import com.calderio.qjcode.ui.model.PayRecordBean;
import com.calderio.qjcode.ui.model.PaymentParmModel;
import com.calderio.qjcode.ui.model.PaymentRecordModel;
import com.calderio.qjcode.ui.model.PhoneModel;
import com.calderio.qjcode.ui.model.PswMeterModel;
import com.calderio.qjcode.ui.model.PswMeterTimeModel;
import com.calderio.qjcode.ui.model.QyxzBean;
import com.calderio.qjcode.ui.model.ReadMeterModel;
import com.calderio.qjcode.ui.model.RemenberType;
import com.calderio.qjcode.ui.model.ReminderModel;
import com.calderio.qjcode.ui.model.ReportBaseData;
import com.calderio.qjcode.ui.model.ReportBusyData;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.ui.model.RulemeterModel;
import com.calderio.qjcode.ui.model.ScanMeterBean;
import com.calderio.qjcode.ui.model.SecurityCheckOverdueModel;
import com.calderio.qjcode.ui.model.SelfMeterRecordModel;
import com.calderio.qjcode.ui.model.SelfReadModel;
import com.calderio.qjcode.ui.model.ServiceSite;
import com.calderio.qjcode.ui.model.StaffsModel;
import com.calderio.qjcode.ui.model.StepFeeDetail;
import com.calderio.qjcode.ui.model.SysMsgModel;
import com.calderio.qjcode.ui.model.SystemMsgModel;
import com.calderio.qjcode.ui.model.TakeCouponModel;
import com.calderio.qjcode.ui.model.TimeSlotModel;
import com.calderio.qjcode.ui.model.TransferRenameStatus;
import com.calderio.qjcode.ui.model.UserCardInfo;
import com.calderio.qjcode.ui.model.UserTopInfoModel;
import com.calderio.qjcode.ui.model.homeRecommond;
import com.calderio.qjcode.update.AppVersionBean;
import com.calderio.qjcode.update.AppVersonBean;
import com.calderio.qjcode.update.VersionBean2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Description: <Api接口><br>
 */
public interface ApiService {

    //登录验证用户
    @POST("login/doLogin")
    Observable<BaseModel<LoginModel>> doLogin(@Body Login login);

    //发送验证码
    @POST("login/getMobileCode")
    Observable<BaseModel<Object>> getMobileCode(@Body Login login);

    //----------------密码登录 start------------------------》

    /**
     * 密码登录
     */
    @POST("login/doLoginByPwd")
    Observable<BaseModel<LoginModel>> doLoginByPwd(@Body Login login);

    //----------------密码登录 end------------------------》

    //商城--获取数据
    @POST("mall/getfireplaceList")
    Observable<BaseModel<BasePageModel<List<MallModel>>>> getGoodsList(@Query("currentPage") String currentPage, @Query("type") String type);

    //获取商城详情
    @POST("mall/detail")
    Observable<BaseModel<MallModel>> detail(@Body IdParameter body);

    //商品收藏
    @POST("mall/favorites")
    Observable<BaseModel<Object>> favorites(@Body IdParameter body);

    //工单评价
    @POST("gasBusiness/doEvaluate")
    Observable<BaseModel> doEvaluate(@Body Evaluate body);

    //----------------忘记密码 start------------------------》
    //忘记密码，发送验证码
    @POST("pwdmodify/doMobileAndCode")
    Observable<BaseModel> doMobileAndCode(@Body Login login);

    //忘记密码发送验证码
    @POST("password/getMCode")
    Observable<BaseModel<Object>> getMCode(@Body Login login);

    //修改密码
    @POST("password/doReset")
    Observable<BaseModel> doReset(@Body ResetPassWord body);

    //修改密码
    @POST("pwdmodify/modifyPassword")
    Observable<BaseModel<Object>> modifyPass(@Body ResetPassWord body);

    //修改手机号
    @POST("gascard/modifyMsgMobile")
    Observable<BaseModel<LoginModel>> doModify(@Body ModifyPhone body);

    //----------------忘记密码 end------------------------》


    //----------------户号管理 start------------------------》

    /**
     * 根据域获取户号列表
     */
    @POST("main/getMainresource")
    Observable<BaseModel<MainModel>> getMainresource(@Body ResourceDomain body);

    /**
     * 根据城市获取域
     */
    @POST("main/getDomainList")
    Observable<BaseModel<List<DomainModel>>> getDomainList(@Body AreaCode body);


    /**
     * 获取户号资源
     */
    @POST("mobileResourceDomain/getResource")
    Observable<BaseModel<List<ResourceModel>>> getResource(@Body ResourceDomain body);

    //----------------户号管理 end------------------------》

    //校验验证码并获取户号信息
    @POST("micro/consNo/authCode")
    Observable<BaseModel<UserCardInfo>> verificationCode(@Body VerificationCode body);

    //----------------用气报装 start------------------------》

    //开户预约
    /**
     * 提交预约时间
     */
    @POST("gascard/confirmApply")
    Observable<BaseModel> openAccount(@Body OpenAccount body);

    /**
     * 获取时间段
     */
    @POST("gasBusiness/timeSlot")
    Observable<BaseModel<List<TimeSlotModel>>> getTimeSlot(@Body BusinessType body);

    /**
     * 提交业务
     */
    @POST("gasBusiness/gasBusinessApply")
    Observable<BaseModel> gasBusinessApply(@Body BusinessApply body);

    //----------------用气报装 end------------------------》

    //----------------获取业务列表------------------------》

    /**
     * 获取业务列表
     */
    @POST("gasBusiness/domainGroupServiceApp")
    Observable<BaseModel<List<CardShowModel<BusinessModel>>>> myBusinessApply(@Body ServiceStatus body);

    /**
     * 我的收藏
     */
    @POST("my/myfavorite")
    Observable<BaseModel<BasePageModel<List<MallModel>>>> myfavorite(@Body Favorite body);

    /**
     * 移除商品
     */
    @POST("my/removebathfavorites")
    Observable<BaseModel<Object>> removebathfavorites(@Body ProductId body);

    /**
     * 我的足迹
     */
    @POST("my/toMyFeet")
    Observable<BaseModel<FootprintModel>> getMyFeet();

    /**
     * 消息列表
     */
    @POST("my/myMsgPage")
    Observable<BaseModel<SystemMsgModel>> getMsgList(@Body PageNo body);

    /**
     * Declared with the raw BaseModel type, so the converter gets no payload type parameter and
     * the result carries no compile-time payload type. Because a POST needs a body and none is
     * declared, Retrofit sends an empty one.
     */
    @POST("my/getTokenInfo")
    Observable<BaseModel> getTokenInfo();

    //----------------我的 end------------------------》

    //--------申请进度查询查询
    @POST("gasBusiness/heatingApplyStatus")
    Observable<BaseModel<HeatingStatusModel>> heatingApplyStatus(@Body ConNoBean body);

    /**
     * Posts the same ConNoBean body shape as heatingApplyStatus above, so one request object built
     * for an account can serve both calls. This one binds the reply to a list of
     * HeatingApplyHistory entries instead of a single status model.
     */
    @POST("gasBusiness/heatingApplyHistory")
    Observable<BaseModel<List<HeatingApplyHistory>>> heatingApplyHistory(@Body ConNoBean body);


    // 查询燃气卡
    @POST("gascard/query-cards")
    Observable<BaseModel<List<GasQueryModel>>> queryCards(@Body QueryCard body);

    /**
     * Removes the card identified by the CardCode body. The payload is typed Object, so nothing
     * beyond the envelope is bound to a specific class.
     */
    @POST("gascard/delGasCard")
    Observable<BaseModel<Object>> delGasCard(@Body CardCode body);

    /**
     * Sends the same CardCode body shape as delGasCard to gascard/setOften. The matching read
     * path, gascard/getOften, is declared further down as getDefaultCard.
     */
    @POST("gascard/setOften")
    Observable<BaseModel<Object>> setOften(@Body CardCode body);

    //微信查询表户的接口
    @POST("scanqr/getIsPwd")
    Observable<BaseModel<PswMeterModel>> getIsPwd(@Body ConNoBean code);

    //获取微信卡表信息
    @POST("scanqr/showDevDetail")
    Observable<BaseModel<ScanMeterBean>> showDevDetail(@Body DevNo devNo);

    //获取密码接口
    @POST("scanqr/getAiPwd")
    Observable<BaseModel<String>> getAiPwd(@Body DevNo devNo);

    //微信表重置密码
    @POST("scanqr/resetTimeCode")
    Observable<BaseModel<PswMeterTimeModel>> resetTimeCode(@Body ConNoBean consNo);

    //获取气价ok
    @POST("scanqr/getEstimatePrice")
    Observable<BaseModel<EstimatePrice>> getEstimatePrice(@Body Estimate body);

    //获取自助推送
    @POST("readMeter/selfMeter")
    Observable<BaseModel<MeterReadModel>> selfMeter(@Body SelfMeter requestBody);

    //获取自助推送
    @POST("readMeter/selfMeterQj")
    Observable<BaseModel<MeterReadModel>> selfMeterQj(@Body SelfMeter requestBody);


    /**
     * Takes the same SelfMeter body and expects the same MeterReadModel payload as selfMeter and
     * selfMeterQj, but under the scanqr prefix. One request object and one response handler can
     * therefore be reused across all three calls.
     */
    @POST("scanqr/produceBill")
    Observable<BaseModel<MeterReadModel>> produceBill(@Body SelfMeter requestBody);

    //获取自助列表
    @POST("readMeter/domainGroupSelfMeter")
    Observable<BaseModel<List<CardShowModel<SelfMeterRecordModel>>>> selfReadList(@Body ConsNoPage requestBody);

    //new相应部分
    @POST("my/{path}")
    public Observable<BaseModel<List<CardShowModel<MessageModel>>>> myLeaveMsgPage(@Path("path") String path, @Body LeaveMsgPage body);

    /**
     * Fixed-path form of myLeaveMsgPage. It issues exactly what myLeaveMsgPage issues when given
     * the path "myLeaveMsgPage", with the same LeaveMsgPage body and the same
     * list-of-CardShowModel result.
     */
    @POST("my/myLeaveMsgPage")
    public Observable<BaseModel<List<CardShowModel<MessageModel>>>> mySingleLeaveMsgPage(@Body LeaveMsgPage body);

    @POST("notice/{path}")
    public Observable<BaseModel<BasePageModel<List<LoginModel.StopNoticeBean>>>> getNotice(@Path("path") String path, @Body PageNo body);

    /**
     * 公告详情
     */
    @POST("notice/getNoticeById")
    public Observable<BaseModel<LoginModel.StopNoticeBean>> getNoticeById(@Body IdParameter body);

    /**
     * 按类型获取公告
     */
    @POST("notice/getNoticeByType")
    public Observable<BaseModel<BasePageModel<List<LoginModel.StopNoticeBean>>>> getNoticeByType(@Body StopGasMsgParams body);

    /**
     * 释义信息
     */
    @POST("main/getNowledge")
    public Observable<BaseModel<GasKnowledgeData>> getNowledge(@Body ConsNoPage body);

    /**
     * 释义图片流程解释
     */
    @POST("main/getNowledgeImg")
    public Observable<BaseModel<List<GasKnowledgeDataImg>>> getNowledgeImg();

    /**
     * 获取提醒接口------历史记录
     */
    @POST("reminder/getReminder")
    public Observable<BaseModel<WarmPromptBean>> getReminder(@Body Reminder body);

    /**
     * 按类型获取提醒
     */
    @POST("reminder/getReminder")
    public Observable<BaseModel<ReminderModel>> getReminder(@Body Type body);

    /**
     * 获取提醒服务类型
     */
    @POST("reminder/getSerType")
    public Observable<BaseModel<List<WarmPromptBean>>> getSerType(@Body WarmRequestParam body);

    /**
     * 微大气信息
     */
    @POST("notice/getGasStopNotice")
    public Observable<BaseModel<BasePageModel<List<LoginModel.StopNoticeBean>>>> getGasStopNotice(@Query("domainId") String domainId, @Query("pageNo") String pageNo);

    /**
     * 停气通知
     */
    @POST("notice/getGasStopNotice")
    public Observable<BaseModel<BasePageModel<List<SysMsgModel>>>> getGasStopNotice(@Body PageNo body);

    //新消息和反馈接口合并
    @POST("my/MyDomianGroupMsg")
    public Observable<BaseModel<List<CardShowModel<SystemMsgModel.ResultBean>>>> getNewSysMsg(@Body PageNo body);

    //保险

    // 证件类型
    @POST("insurance/findIdType")
    Observable<BaseModel<List<CardType>>> findIdType();

    /**
     * Empty-body POST that returns insurance products as a list. findProduceDetail, just below,
     * fetches a single product using a JsonId body.
     */
    @POST("insurance/findAllInsuranceProduce")
    Observable<BaseModel<List<InsuranceModel>>> findAllInsuranceProduce();

    /**
     * Single-product counterpart of findAllInsuranceProduce, returning one InsuranceModel for the
     * id in the JsonId body. The same JsonId type also keys getPayRequestVoByPolicyId and
     * findPolicyDetail, so the caller must put the right kind of id in it for each of those calls.
     */
    @POST("insurance/findProduceDetail")
    Observable<BaseModel<InsuranceModel>> findProduceDetail(@Body JsonId body);

    //查询风险等级提示
    @POST("insurance/findDescFileNames")
    Observable<BaseModel<List<RemenberType>>> findDescFileNames(@Body JsonFileName body);

    //保存保险信息
    @POST("insurance/saveInsurancePolicy")
    Observable<BaseModel<BuyResultModel>> saveInsurancePolicy(@Body JsonInsuranceBuy body);

    //查找保险支付地址
    @POST("insurance/getPayRequestVoByPolicyId")
    Observable<BaseModel<BuyResultModel>> getPayRequestVoByPolicyId(@Body JsonId body);

    //查过个人保险
    @POST("insurance/findUserPolicies")
    Observable<BaseModel<List<InsuranceUserModel>>> findUserPolicies();

    //根据保单号查找保单详情
    @POST("insurance/findPolicyDetail")
    Observable<BaseModel<InsuranceUserModel>> findPolicyDetail(@Body JsonId body);


    /**
     * 查询户号信息
     */
    @POST("gascard/findCode")
    public Observable<BaseModel<CardUserInfo>> findCode(@Body ConNoBean consNo);

    /**
     * 查询户号置顶信息
     */
    @POST("topInfoShow/findUserTopicInfo")
    public Observable<BaseModel<UserTopInfoModel>> findUserTopicInfo(@Body ConNoBean consNo);
    //----------------城市定位&推荐产品 start------------------------》
    /**
     * 获取推荐产品
     */
    @POST("main/recommendProduct")
    public Observable<BaseModel<List<homeRecommond>>> getSerList(@Body HashMap<String, Integer> body);

    //网点查询
    @POST("serviceSites/site-list")
    Observable<BaseModel<List<ServiceSite>>> serviceSites();


    //获取域列表

    @POST("main/getHotCity")
    Observable<BaseModel<List<HotCityModel>>> getHotCity();

    /**
     * Hits the same main/getHotCity endpoint as getHotCity but binds the list elements to
     * CityAndDomainBean instead of HotCityModel. Which method is called therefore decides the
     * class each city entry is parsed into.
     */
    @POST("main/getHotCity")
    Observable<BaseModel<List<CityAndDomainBean>>> getHotCityTo();

    /**
     * Empty-body POST whose list result reuses ServiceSite, the same element type as serviceSites
     * above. Both replies can go through one list handler.
     */
    @POST("main/locationDomain")
    Observable<BaseModel<List<ServiceSite>>> locationDomain();

    //获取公司客服电话
    @POST("companyInfo/curentInfo")
    Observable<BaseModel<CustomerServiceModel>> getCustomerServicePhone(@Query("part") String part, @Query("domainId") String domainId);


    /**
     * Sent as GET, unlike the POST calls around it, so it carries no body. URL paths are
     * case-sensitive, so the exact spelling logOUt must match what the server exposes.
     */
    @GET("my/logOUt")
    Observable<BaseModel<LoginModel>> logOUt();
    @POST("my/updateUser")
    @FormUrlEncoded
    Observable<BaseModel> updateUser(@FieldMap HashMap<String, String> map);
    /**
     * 新用气报装 start
     */
    // 是否为IC卡客户  既是否需要拍摄照片  (新版)
    @POST("gascard/isIcCustomer")
    Observable<BaseModel<CardTypeModel>> getCarType(@Body ConNoBean consNo);

    //  是否为IC卡客户 （老版）
    @FormUrlEncoded
    @POST("gascard/isIcCustomer")
    Observable<BaseModel<ICCustomerModel>> isIcCustomer(@Field("consNo") String consNo);

    // 老系统用的
    @POST("gascard/getDomainCarData")
    Observable<BaseModel<List<CardShowModel<CardModel>>>> getCarData();

    /**
     * Form-encoded with a single field: the string is sent as code=<value> in the request body. If
     * the value is null, Retrofit leaves the field out of the form instead of sending it.
     */
    @FormUrlEncoded
    @POST("gascard/addCode")
    Observable<BaseModel> addCode(@Field("code") String code);

    /**
     * Reads gascard/getOften, the read side of the path that setOften writes to. It sends an empty
     * POST body and expects a single CardModel back.
     */
    @POST("gascard/getOften")
    Observable<BaseModel<CardModel>> getDefaultCard();

    /**
     * 查询欠费
     */
    @POST("micro/bill/arrearage")
    Observable<BaseModel<ArrearageModel>> arrearage(@Body ConNoBean consNo);


    /**
     * Looks up by device number through a DevNo body rather than by account number. It still
     * returns the same ArrearageModel shape as arrearage, so the two results can share one
     * handler.
     */
    @POST("scanqr/checkQjDev")
    Observable<BaseModel<ArrearageModel>> checkQjDev(@Body DevNo devNo);

    /**
     * 返回支付渠道
     */
    @GET("gasfee/getPayChannel")
    Observable<BaseModel<List<String>>> getPayChannel();


    /**
     * Same GET gasfee/getPayChannel as getPayChannel, but each list element is bound to a
     * PayChannelBean object instead of a plain String. Choose the method whose element type
     * matches the reply's list elements.
     */
    @GET("gasfee/getPayChannel")
    Observable<BaseModel<List<PayChannelBean>>> NowGetPayChannel();


    /**
     * One of three bindings of gasfee/payRecord. Here the Map is passed to the body converter as
     * the whole request body and the reply binds to PayRecordBean. payRecord(PayRecord) sends a
     * typed body object, and payRecord(Map) further down sends its map as form fields.
     */
    @POST("gasfee/payRecord")
    Observable<BaseModel<PayRecordBean>> NowPayRecord(@Body Map<String, String> body);

    /**
     * 生成支付订单
     */
    @POST("gasfee/payRecord")
    Observable<BaseModel<PayOrderModel>> payRecord(@Body PayRecord body);

    /**
     * 获取支付地址
     */
    @POST("gasfee/payUrl")
    Observable<BaseModel<String>> payUrl(@Body PayUrl body);

    /**
     * 添加用户到已绑定列表
     */
    @POST("micro/consNo/fastBinding")
    Observable<BaseModel> bindCard(@Body ConNoBean consNo);

    /**
     * The method is named authCode, but its path is micro/consNo/bindingCode. The
     * micro/consNo/authCode path is the one behind verificationCode. The raw BaseModel return
     * leaves any payload untyped.
     */
    @POST("micro/consNo/bindingCode")
    Observable<BaseModel> authCode(@Body AuthCode consNo);

    /**
     * 报警数据 (事故检查,黄色提示)
     */
    @POST("reportgas/baseData")
    Observable<BaseModel<List<ReportBaseData>>> reportBaseData();

    /**
     * GET with no parameters under the app prefix. The raw BaseModel result leaves any payload
     * without a compile-time type.
     */
    @GET("app/busyToken")
    Observable<BaseModel> getBusyToken();

    /**
     * 报警数据 (是否有投诉,是否有隐患举报,人口变更)
     */
    @POST("reportgas/busyData")
    Observable<BaseModel<List<ReportBusyData>>> reportBusyData();

    /**
     * 燃气信息
     */
    @POST("reportgas/myReportGas")
    Observable<BaseModel<List<PaperPackReqVo>>> myReportGas();

    /**
     * 政府数据
     */
    @POST("reportgas/queryCityCreditCustomtype")
    Observable<BaseModel<List<ReportBusyData>>> GovernmentData();

    /**
     * 企业信息
     */
    @POST("reportgas/queryCityCreditCustomtype")
    Observable<BaseModel<List<QyxzBean>>> reportQYXZ();

    /**
     * 提交信息
     */
    @POST("reportgas/apply")
    Observable<BaseModel> reportApply(@Body PaperPackReqVo aa);

    /**
     * 提交预检查信息
     */
    @POST("reportgas/supplemendata")
    Observable<BaseModel> supplemendata(@Body PaperPackReqVo aa);

    /**
     * ic顾客档案补登记
     */
    @POST("gascard/opening-application")
    Observable<BaseModel> openAccountStatus(@Body OpenAccount body);

    /***
     * ic顾客档案
     */
    @POST("reportgas/detail")
    Observable<BaseModel<PaperPackReqVo>> reportgasDetail(@Body ReportId bodya);

    /**
     * GET with no parameters under the reportgas prefix. The raw BaseModel result carries no typed
     * payload, so any answer has to be read from the envelope itself.
     */
    @GET("reportgas/hasProcessing")
    Observable<BaseModel> repHasProcess();

    /**
     * 获取当前版本信息
     */
    @POST("gas/domain/app/getCurrentAppVersionInfo")
    Observable<BaseModel<VersionBean2>> getAppVersion(@Body HashMap<String, String> body);

    /**
     * Overloads getAppVersion(HashMap) with a different verb and endpoint. This one issues GET
     * my/getAppVersion?typeId=<value> and binds AppVersonBean, while the other POSTs a map body
     * and binds VersionBean2. Java picks the overload from the argument type, so passing a String
     * rather than a HashMap selects this endpoint. A null typeId drops the query parameter
     * entirely.
     */
    @GET("my/getAppVersion")
    Observable<BaseModel<AppVersonBean>> getAppVersion(@Query("typeId") String typeId);

    /**
     * A third version lookup, at app/getAppInfo with an empty POST body. It binds AppVersionBean,
     * a different class from the similarly spelled AppVersonBean used by the GET overload above.
     */
    @POST("app/getAppInfo")
    Observable<BaseModel<AppVersionBean>> getAppInfo();


    /**
     * ----------------广告流程   添加用户表户号关系  调用前先调用注册接口---------------------
     */

    // 注册接口
    @POST("login/register")
    Observable<BaseModel> register(@Body Register body);

    // 用户已领取的优惠券
    @GET("activity/userCoupon")
    Observable<BaseModel<List<AlreadyGetModel>>> userCoupon(@Query("consNo") String consNo);

    // 领券中心
    @POST("activity/centerView")
    Observable<BaseModel<TakeCouponModel>> centerView(@Body JsonMall body);

    /**
     * Posts a DownloadNum body and types the payload as Object, so nothing beyond the envelope is
     * bound to a specific class.
     */
    @POST("app/updateDownloadNum")
    Observable<BaseModel<Object>> updateDownloadNum(@Body DownloadNum bean);

    //会点选择时间段
    @POST("gasBusiness/heatingApply")
    Observable<BaseModel> heatingApply(@Body HeatingCertify bean);

    //获取公司联系方式
    @POST("gasBusiness/getCompanyConnection")
    public Observable<BaseModel<PhoneModel>> getCompanyConnection();

    //隐患提醒
    @POST("gasBusiness/serviceDangerDemind")
    public Observable<BaseModel<HdNoticeModel>> getHdNoticeList(@Body ConNoBean consNo);

    //安检逾期信息
    @POST("gasBusiness/servicePatBusiness")
    public Observable<BaseModel<SecurityCheckOverdueModel>> getSecurityInfo(@Body ConNoBean consNo);

    //企业选择
    @POST("otherBusiness/companyInfo")
    public Observable<BaseModel<CompanyInfo>> companyInfo();

    //获取业务分类列表
    @POST("otherBusiness/appreciationTypeList")
    public Observable<BaseModel<List<BusinessTypeList>>> getAppreciationTypeList();

    /**
     * Returns the same List<BusinessTypeList> shape as getAppreciationTypeList but from
     * otherBusiness/businessTypeList, so one list handler can display either result.
     */
    @POST("otherBusiness/businessTypeList")
    public Observable<BaseModel<List<BusinessTypeList>>> businessTypeList();

    //获取业务分类信息
    @GET("otherBusiness/businessInfo")
    public Observable<BaseModel<BusinessIntroduction>> businessInfo(@Query("type") String type);

    /**
     * POST overload of the GET businessInfo(String) above, on the same path. The String version
     * sends type as a query parameter, while this one sends a JsonMall body. Both bind
     * BusinessIntroduction, and the argument type alone decides which request is issued.
     */
    @POST("otherBusiness/businessInfo")
    Observable<BaseModel<BusinessIntroduction>> businessInfo(@Body JsonMall body);

    //关约
    @POST("otherBusiness/doReport")
    Observable<BaseModel> doReport(@Body Report bean);

    //燃气事故排查
    /**
     * 举报燃气不规范行为
     */
    @POST("otherBusiness/complaint")
    Observable<BaseModel> complaint(@Body Complaint bean);


    /**
     * The path names a domain id, but the method takes no argument, so this declaration puts no
     * domain into the URL or body. The empty-body POST returns a list of RulemeterModel.
     */
    @POST("rulemeter/getByDomainId")
    public Observable<BaseModel<List<RulemeterModel>>> rulemeter();

    //微信域用户自行添加
    @POST("my/changeDomain")
    public Observable<BaseModel> qieYu(@Body DomainIdRequest bean);

    //提交密钥
    @POST("sec/serverKey")
    public Observable<BaseModel<ReqRsaKeyBean>> submitServerKey(@Body ReqRsaKeyBean bean);

    //上传图片
    @Multipart
    @POST("upload/hallsite/image")
    public Call<BaseFileModel> uploadFiles(@Query("fcode") String fcode, @Part List<MultipartBody.Part> parts);

    ///////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////
    /////////////支付接口
    ///////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////
    /**
     * 拉取支付
     */
    @FormUrlEncoded
    @POST("gasfee/payRecord")
    public Observable<BaseModel<PaymentParmModel>> payRecord(@FieldMap Map<String, String> code);

    /**
     * Empty-body POST to my/ccb. Like payUrl, its payload is bound as a plain String rather than a
     * model object.
     */
    @POST("my/ccb")
    public Observable<BaseModel<String>> getCcbPostUrl();

    /**
     * 拉取支付
     */
    @POST("WPP_Interface_Test/payChoose")
    @FormUrlEncoded
    public Observable<ResponseBody> payChoose(@FieldMap HashMap<String, String> code);

    /**
     * 支付回调
     */
    @POST("gasfee/payRecordCallback")
    @FormUrlEncoded
    public Observable<BaseModel> payRecordCallback(@FieldMap Map<String, String> code);


    ////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////个人发票补登记
    ////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 查询表户下电子发票抬头
     */
    @POST("bill/selectListPhoneNm")
    public Observable<BaseModel<List<InvoicePhoneModel>>> selectListPhoneNm(@Query("gasCode") String gasCode);

    /**
     * Posts a SendEmail body under the bill prefix, alongside the invoice lookups. The raw
     * BaseModel return leaves any payload untyped.
     */
    @POST("bill/sendEmail")
    public Observable<BaseModel> sendEmail(@Body SendEmail b);

    /**
     * 查询电子发票可开户号
     */
    @POST("bill/selectAlreadyGetBill")
    public Observable<BaseModel<BasePageModel<List<InvoiceOpenData>>>> selectAlreadyGetBill(@Body ConsNoPage b);

    /**
     * 根据userid、consNo、gascode查询电子发票详情接口
     */
    @POST("bill/queryOutRHBill")
    public Observable<BaseModel<InvoiceDetailModel>> queryOutRHBill(@Body QueryBill b);

    /**
     * 点击开票二次确认后调用后端开票方法
     */
    @POST("bill/makeOutRHBill")
    public Observable<BaseModel> makeOutRHBill(@Body BillGetRH b);

    /**
     * 查询cis账单
     */
    @POST("bill/getCisBillInfo")
    public Observable<BaseModel<InvoiceModel>> getCisBillInfo(@Body CisBillPage b);

    /**
     * 获取开票数据
     */
    @POST("bill/getMakeInvoiceData")
    public Observable<BaseModel<InvoiceData>> getMakeInvoiceData(@Body MakeInvoice b);
    /********************************补交气费start**********************************/
    /**
     * 缴费记录
     */
    @POST("micro/bill/feeRecord")
    public Observable<BaseModel<BasePageModel<List<BillRecordModel>>>> feeRecord(@Body BillPage bean);

    /**
     * 支付记录
     */
    @POST("micro/bill/payMentRecord")
    public Observable<BaseModel<BasePageModel<List<PaymentRecordModel>>>> payMentRecord(@Body PaymentRecordPage bean);

    /**
     * 未缴账单详情
     */
    @POST("micro/bill/feeDetail")
    public Observable<BaseModel<FeeDetailModel>> feeDetail(@Body BillId billId);

    /**
     * 获取气量定价
     */
    @POST("micro/bill/stepFee")
    public Observable<BaseModel<List<StepFeeDetail>>> stepFee(@Body BillId billId);

    /**
     * 获取抄表记录
     */
    @POST("micro/readMeter/mrInfo")
    public Observable<BaseModel<List<BillRecordModel>>> mrInfo(@Body BillPage billPage);

    /********************************补交气费end**********************************/
    /**
     * 根据工号查询员工信息
     */
    @POST("staff/queryStaffsInfoByNo")
    public Observable<BaseModel<StaffsModel>> queryStaffsInfoByNo(@Body StaffNo staffNo);

    ///////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////
    ////////////////////获取上传自抄数
    ///////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////

    @POST("readMeter/lastNum")
    public Observable<BaseModel<SelfReadModel>> lastNum(@Body ConNoBean consNo);

    /**
     * Paged meter-reading list under the micro prefix. It takes ConsNoAndPage, a different body
     * type from the ConsNoPage and BillPage used by the other paged lists. It returns a plain List
     * rather than a BasePageModel, so the result carries no page wrapper.
     */
    @POST("micro/readMeter/list")
    public Observable<BaseModel<List<ReadMeterModel>>> readMeterList(@Body ConsNoAndPage consNoPage);

    /**
     * Sends each HashMap entry as one form field in the map's unspecified iteration order. A null
     * map, key or value makes Retrofit throw IllegalArgumentException when the request is built,
     * and the raw BaseModel return leaves any payload untyped.
     */
    @FormUrlEncoded
    @POST("activity/getCoupon")
    public Observable<BaseModel> getCoupon(@FieldMap HashMap<String, String> map);

    /**********************更多人口确认start**********************/
    @POST("gasBusiness/morePopulationAffirmApplyStatus")
    public Observable<BaseModel<Boolean>> morePopulationAffirmApplyStatus(@Body ConNoBean consNo);

    // 申请
    @POST("gasBusiness/morePopulationAffirmApply")
    public Observable<BaseModel> morePopulationAffirmApply(@Body MorePopulationData morePopulationData);

    // 申请记录
    @POST("gasBusiness/morePopulationAffirmHistory")
    public Observable<BaseModel<BasePageModel<List<MorePopulationRecord>>>> morePopulationAffirmApply(@Body ConsNoPage consNoPage);

    // 成员
    @POST("gasBusiness/getMemberList")
    public Observable<BaseModel<List<MorePopulationUser>>> getMemberList(@Body IdParameter idparam);
    /**********************更多人口确认end**********************/

    /**********************用户信息变更start**********************/
    // 状态
    @POST("gasBusiness/userInfoApplyStatus")
    public Observable<BaseModel<Boolean>> userInfoApplyStatus(@Body ConNoBean consNo);

    // 申请
    @POST("gasBusiness/userInfoApply")
    public Observable<BaseModel> userInfoApply(@Body TransferRenamEntity applyParam);

    // 申请记录
    @POST("gasBusiness/userInfoHistory")
    public Observable<BaseModel<BasePageModel<List<TransferRenameStatus>>>> userInfoHistory(@Body ConsNoPage consNoPage);
    /**********************用户信息变更end**********************/
}
