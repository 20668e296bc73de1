package com.calderio.qjcode.config;

import com.calderio.qjcode.ui.mall.bean.AddressBean;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.CardTypeModel;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.utils.Constant;
import com.calderio.qjcode.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state. The token, company and default card start from the saved settings; the
 * server key and secret live only in memory and are set by the key exchange at launch.
 */
public class GlobalConfig {
    public static String TOKEN = PreferencesUtil.getString(Constant.TOKEN);
    /**
     * The chosen company (domain); never null.
     */
    public static String DOMAINID = PreferencesUtil.getString(Constant.DOMAIN_ID).isEmpty()
            ? Constant.DEFAULT_DOMAIN_ID : PreferencesUtil.getString(Constant.DOMAIN_ID);
    /**
     * The default gas card; never null (empty when none is bound).
     */
    public static CardModel GAS_CARD = PreferencesUtil.getCard();
    public static String SERVER_PUBLIC_KEY = "";
    public static String SERVER_SECRET = "";
    /**
     * Resource code of the gas payment screen (see TransUtils.transCodeByClass).
     */
    public static final String GASPAY_URL = "pay-cost";
    public static String City = "";
    public static String CityCode = "";
    public static CardTypeModel cardTypeModel;
    public static List<ResourceModel> resourceModels = new ArrayList<>();
    public static double latitude;
    public static double longitude;
    public static AddressBean defalutAddress;
    public static AddressBean getGoodAddress;
    public static double shopCarTotal;
}
