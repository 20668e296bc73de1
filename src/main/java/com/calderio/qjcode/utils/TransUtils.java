/*
 * Converts backend codes and raw values into display text, screen classes and configuration
 * entries through static methods that keep no state of their own. transCodeByClass and
 * transCodeByTypeId work as a pair: the first picks the Activity for a resource code, the second
 * the mode int for screens that several codes share. The resource lookups read the shared
 * GlobalConfig.resourceModels tree to a fixed depth and return fresh empty objects or lists
 * instead of null on a miss. Pinyin initials come from a character's GBK bytes matched against a
 * range table, and the other helpers mask names, parse values, join lists and handle images.
 */
package com.calderio.qjcode.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calderio.qjcode.ccb.companybank.CCBMainActivity;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.ui.home.CompanyListActivity;
import com.calderio.qjcode.ui.home.GasKnowledgeActivity;
import com.calderio.qjcode.ui.home.GasPayCrActivity;
import com.calderio.qjcode.ui.home.GasPaymentActivity;
import com.calderio.qjcode.ui.home.NoticeListActivity;
import com.calderio.qjcode.ui.home.NoticeNewActivity;
import com.calderio.qjcode.ui.home.OnlineMessageActivity;
import com.calderio.qjcode.ui.home.SelfMeterRecordActivity;
import com.calderio.qjcode.ui.home.SelfReadCrActivity;
import com.calderio.qjcode.ui.home.SelfReadHyActivity;
import com.calderio.qjcode.ui.home.TransBusinessActivity;
import com.calderio.qjcode.ui.home.ZZCBRecordListActivity;
import com.calderio.qjcode.ui.mine.AboutWeActivity;
import com.calderio.qjcode.ui.mine.CardSettingActivity;
import com.calderio.qjcode.ui.mine.CardSettingSingleActivity;
import com.calderio.qjcode.ui.mine.HistoricalBillActivity;
import com.calderio.qjcode.ui.mine.MineBusinessActivity;
import com.calderio.qjcode.ui.mine.MyBusinessActivity;
import com.calderio.qjcode.ui.mine.MyCouponActivity;
import com.calderio.qjcode.ui.mine.MyInvoiceActivity;
import com.calderio.qjcode.ui.mine.MyMessageActivity;
import com.calderio.qjcode.ui.mine.MyReportActivity;
import com.calderio.qjcode.ui.mine.MySuggestActivity;
import com.calderio.qjcode.ui.mine.SettingActivity;
import com.calderio.qjcode.ui.mine.ShareActivity;
import com.calderio.qjcode.ui.mine.TakeCouponActivity;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.ui.service.BusinessIntroductionActivity;
import com.calderio.qjcode.ui.service.EmployeeIdentifyActivity;
import com.calderio.qjcode.ui.service.GasQueryActivity;
import com.calderio.qjcode.ui.service.HeatingCertificationActivity;
import com.calderio.qjcode.ui.service.InsuranceListActivity;
import com.calderio.qjcode.ui.service.MeterRecordActivity;
import com.calderio.qjcode.ui.service.MultiPopStep1Activity;
import com.calderio.qjcode.ui.service.OpenAccountActivity;
import com.calderio.qjcode.ui.service.PaperPackApplyActivity;
import com.calderio.qjcode.ui.service.PaymentRecordActivity;
import com.calderio.qjcode.ui.service.TransferRenameActivity;
import com.calderio.qjcode.ui.service.ValueAddServiceActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TransUtils {

    //拼接图片下载地址
    public static String transUrlByShow(String url){
        // The stored prefix is joined to download/ and the path with no separator of its own, so
        // the prefix must end with its own slash; e.g. a prefix P and url a.jpg give P +
        // download/a.jpg.
        String imageUrl = PreferencesUtil.getString("image_service_address") + "download/" + url;

        return imageUrl;
    }

    //转换结算方式
    public static String transSettlementModeByCode(String paymentCode){
        String payment = "";
        // Switching on a String throws NullPointerException for a null code; any code not listed,
        // including an empty one, keeps the empty-string default, so callers get "" rather than
        // null. Codes are matched as exact three-character strings, so "1" does not match "001".
        switch (paymentCode){
            case "000":
                payment = "柜台";
                break;
            case "001":
                payment = "建设银行";
                break;
            case "002":
                payment = "红旗连锁";
                break;
            case "005":
                payment = "交通银行";
                break;
            case "010":
                payment = "支付宝";
                break;
            case "011":
                payment = "微信公众号";
                break;
            case "012":
                payment = "趣购";
                break;
            case "014":
                payment = "安利代收";
                break;
            case "009":
                payment = "一卡通";
                break;
            case "007":
                payment = "光大银行";
                break;
            case "008":
                payment = "招商银行";
                break;
            case "017":
                payment = "海力ATM";
                break;
            case "006":
                payment = "工商银行";
                break;
            case "020":
                payment = "建行聚合支付";
                break;
            case "013":
                payment = "翼支付";
                break;
            case "028":
                payment = "微网厅";
                break;
        }
        return payment;
    }

    //转换支付渠道名称
    public static String transPayChannelByCode(String payChannelCode){
        String payChannel = "";
        // Only codes 1 and 3 are recognised; any other code, such as 2, returns "", and a null
        // code throws from the switch.
        switch (payChannelCode){
            case "1":
                payChannel = "柜台";
                break;
            case "3":
                payChannel = "第三方";
                break;
        }
        return payChannel;
    }

    /**
     * Maps a resource code from the configuration tree to the Activity class that opens it. null
     * comes back both for unknown codes and for codes with no screen here, such as gas-service, so
     * callers must check for null before starting an Activity. Several codes share one class and
     * need transCodeByTypeId to choose the mode, and a null resCode throws NullPointerException
     * from the switch.
     */
    public static Class transCodeByClass(String resCode) {
        switch (resCode) {
            case "bill-query":
                return HistoricalBillActivity.class;
            case "card-list":
                // The condition compares two equal literals, so it is always true and
                // CardSettingActivity is returned; every other "1".equals("1") branch below
                // likewise returns its first class.
                return "1".equals("1") ? CardSettingActivity.class : CardSettingSingleActivity.class;
            case "sys_setting":
            case "system":
                return SettingActivity.class;
            case "self-service-meter-reading":
                return SelfReadHyActivity.class;
            case "self-service-meter-reading-hy":
                return SelfReadHyActivity.class;
            case "self-service-meter-reading-cr":
                return SelfReadCrActivity.class;
            //读卡充值
            case "card-query":
                return GasQueryActivity.class;
            case "pay-cost":
                return GasPaymentActivity.class;
            case "pay-cost-qj":
                return GasPaymentActivity.class;
            case "pay-cost-cdgas":
                return GasPayCrActivity.class;
            case "payCost-cr":
                return GasPayCrActivity.class;
            case "pay-cost-records":
                return PaymentRecordActivity.class;
            case "keep-in-reform":
                // These four codes open the same screen and differ only by the mode that
                // transCodeByTypeId gives, e.g. keep-in-repair gives
                // TransBusinessActivity.MAINTAIN.
                return TransBusinessActivity.class;
            case "keep-in-repair":
                return TransBusinessActivity.class;
            case "ventilation-ignition":
                return TransBusinessActivity.class;
            case "security-check-appointment":
                return TransBusinessActivity.class;
            case "transfer-and-rename":
                return TransferRenameActivity.class;
            case "invoice":
                return MyInvoiceActivity.class;
            case "open-account":
                return OpenAccountActivity.class;
            case "many-man":
                return MultiPopStep1Activity.class;
            case "self-service-meter-records":
                return "1".equals("1") ? ZZCBRecordListActivity.class : SelfMeterRecordActivity.class;
            case "meter-reading-records":
                return MeterRecordActivity.class;
            case "insurance":
                return InsuranceListActivity.class;
            case "share-app":
                return ShareActivity.class;
            case "gas-service":
                return null;
            //附加服务
            case "gasAlarm":
                // The three value-added codes share ValueAddServiceActivity and are told apart by
                // the 1, 2 and 3 that transCodeByTypeId returns for them.
                return ValueAddServiceActivity.class;
            case "kitchenElectricEquipment":
                return ValueAddServiceActivity.class;
            case "watchAndPipeline":
                return ValueAddServiceActivity.class;
            case "report-gas":
                return PaperPackApplyActivity.class;
            case "business-introduction":
                return BusinessIntroductionActivity.class;
            //非燃气服务详情
            case "brightRandService":
                return null;
            case "gasPriceInformation":
                return null;
            case "report-list":
                return "1".equals("1") ? MySuggestActivity.class : MyMessageActivity.class;
            case "advisory-list":
                return "1".equals("1") ? MySuggestActivity.class : MyMessageActivity.class;
            case "complaint-list":
                return "1".equals("1") ? MySuggestActivity.class : MyMessageActivity.class;
            case "advice-list":
                return "1".equals("1") ? MySuggestActivity.class : MyMessageActivity.class;
            case "heating-certification":
                return HeatingCertificationActivity.class;
            case "enterprise-introduction":
                return AboutWeActivity.class;
            case "safety-knowledge":
                return GasKnowledgeActivity.class;
            //我的服务
            case "online-message":
                // online-message, written-message, complaint and advice all open
                // OnlineMessageActivity; the kind of message comes from transCodeByTypeId.
                return OnlineMessageActivity.class;
            case "written-message":
                return OnlineMessageActivity.class;
            case "complaint":
                return OnlineMessageActivity.class;
            case "advice":
                return OnlineMessageActivity.class;

            //建行
            case "JSYH":
                return CCBMainActivity.class;
            //重要公告
            case "importantAnnouncements":
                return NoticeListActivity.class;
            case "stoppingAirInformation":
                return NoticeNewActivity.class;
            case "employee-identification":
                return EmployeeIdentifyActivity.class;
            case "business-mine":
                return "1".equals("1") ? MineBusinessActivity.class : MyBusinessActivity.class;
            case "report":
                return MyReportActivity.class;
            case "service-outlet":
                return CompanyListActivity.class;
            case "service-branch":
                return CompanyListActivity.class;
            case "passwordMeter":
                return AboutWeActivity.class;
            //优惠券
            case "coupon-center":
                return TakeCouponActivity.class;
            case "my-coupon":
                return MyCouponActivity.class;

            default:
                // Unknown codes fall here and give null, the same as the listed codes that have no
                // screen.
                return null;
        }
    }

     /**
      * Gives the mode int that goes with transCodeByClass for codes whose screen is shared. Every
      * unlisted code returns 1, as card-list does, so a result of 1 alone does not show that the
      * code was recognised. written-message and online-message both give CONSULTATION.
      */
     public static int transCodeByTypeId(String resCode) {
        switch (resCode) {
            case "keep-in-reform":
                return TransBusinessActivity.TRANS;
            case "keep-in-repair":
                return TransBusinessActivity.MAINTAIN;
            case "ventilation-ignition":
                return TransBusinessActivity.VENTILATION;
            case "security-check-appointment":
                return TransBusinessActivity.SECURITY;
            case "complaint":
                return OnlineMessageActivity.COMPLAINT;
            case "advice":
                return OnlineMessageActivity.FEEDBACK;
            case "written-message":
                return OnlineMessageActivity.CONSULTATION;
            case "online-message":
                return OnlineMessageActivity.CONSULTATION;
            case "gasInsurance":
                // gasInsurance gets 0 here, though transCodeByClass has no case for it.
                return 0;
            case "gasAlarm":
                return 1;
            case "kitchenElectricEquipment":
                return 2;
            case "watchAndPipeline":
                return 3;
            case "card-list":
                return 1;
            default:
                return 1;
        }
    }

    //解析in_type
    public static String transInTypeByUrl(String resUrl) {
        // Only stoppingAirInformation yields "1"; every other value yields "", never null, and a
        // null resUrl throws from the switch.
        switch (resUrl) {
            case "stoppingAirInformation":
                return "1";
            default:
                return "";
        }
    }

    public static String transNameByParameter(String name){
        String result = "";
        // Maps a product attribute key to its display label. Matching is exact and case-sensitive,
        // so key forms such as productNubmer and productNumber, or productVerdion and
        // productVersion, each have their own case with the same label, and "crossWeight " with a
        // trailing space is a separate case from crossWeight. Keys not listed get the fallback
        // label at the default branch.
        switch (name){
            case "thermalEfficiency":
                result = "热效率";
                break;
            case "gasType":
                result = "燃气类型";
                break;
            case "gasInterface":
                result = "燃气接口";
                break;
            case "gasConsumption":
                result = "燃气消耗量";
                break;
            case "waterPressure":
                result = "适用水压";
                break;
            case "ignitionType":
                result = "点火方式";
                break;
            case "switchType":
                result = "开关类型";
                break;
            case "size":
                result = "外形尺寸";
                break;
            case "netWeight":
                result = " 净重";
                break;
            case "crossWeight":
                result = "毛重";
                break;
            case "holeSize":
                result = "开孔尺寸";
                break;
            case "productNubmer":
                result = "产品编号";
                break;
            case "productVerdion":
                result = "产品型号";
                break;
            case "productivity":
                result = "热水产率";
                break;
            case "setType":
                result = "温控方式";
                break;
            case "thermalLoad":
                result = "热负荷";
                break;
            case "gasPiping":
                result = "燃气配管";
                break;
            case "waterPiping":
                result = "冷水配管";
                break;
            case "panelMaterial":
                result = "面板材质";
                break;
            case "stoveNumber":
                result = "灶眼数";
                break;
            case "gasPressure":
                result = "额定天然气压力";
                break;
            case "electricPower":
                result = "加热电功率";
                break;
            case "flueSetting":
                result = "烟道设置";
                break;
            case "facePlate":
                result = "面板";
                break;
            case "motorPower":
                result = "马达功率(W)";
                break;
            case "noise":
                result = "噪音dB(A)";
                break;
            case "totalpressureEfficiency":
                result = "全压效率";
                break;
            case "lampblacResolution":
                result = "油烟分离度";
                break;
            case "powerLevel":
                result = "能效等级";
                break;
            case "windCapacity":
                result = "风量(m³/min)";
                break;
            case "maxwindPressure":
                result = "最大风压(Pa)";
                break;
            case "windPressure":
                result = "标称风压(Pa)";
                break;
            case "outwindSpecifications":
                result = "出风管材质";
                break;
            case "lightPower":
                result = "照明功率";
                break;
            case "oilNet":
                result = "油网";
                break;
            case "capacity":
                result = "容积";
                break;
            case "crossWeight ":
                result = "毛重 ";
                break;
            case "productVersion":
                result = "产品型号";
                break;
            case "productNumber":
                result = "产品编号";
                break;
            //消毒灭菌
            case "generatorPower":
                result = "臭氧发生器功率";
                break;
            case "disinfectionTime":
                result = "消毒时间";
                break;
            case "xiaoduye":
                result = "消毒液";
                break;
            case "hierarchy":
                result = "消毒星级";
                break;
            case "methods":
                result = "消毒方式";
                break;
            case "ordorReduction":
                result = "气味降低度";
                break;
            case "ratedPower":
                result = "额定功率";
                break;
            default:
                result = "未知属性";
                break;
        }
        return result;
    }

    //用星号隐藏用户名的部分字符
    public static String userNameReplaceWithStar(String userName) {
        String result = "";

        // Null and empty names return "" before any length check.
        if (TextUtils.isEmpty(userName)) {
            return "";
        }
        // How much is hidden depends on length: 1 char gives "*"; 2 chars hide the first, e.g. AB
        // gives *B; 3 to 6 chars hide the first two, e.g. ABCD gives **CD; 7 or more keep the
        // first three and the last three, e.g. ABCDEFG gives ABC*EFG.
        if (userName.length() == 1) {
            result = "*";
        } else if (userName.length() == 2) {
            result = getStarString(userName, 0, 1);
        } else if (userName.length() >= 3 && userName.length() <= 6) {
            result = getStarString(userName, 0, 2);
        } else {
            result = getStarString2(userName, 3, 3);
        }

        return result;
    }

    /**
     * 根据开始位置和结束位置，用星号替换中间的字符串
     *
     * @param str
     * @param startLength
     * @param endLength
     * @return
     */
    private static String getStarString(String str, int startLength, int endLength) {
        //截取位数不小于字符串的长度，或者截取位数小于0的，返回原来的字符串
        if (startLength >= str.length() || startLength < 0) {
            // Each guard returns str unchanged, so out-of-range or empty-span arguments never
            // throw; because endLength must also be below the length, the last character always
            // stays visible.
            return str;
        }
        if (endLength >= str.length() || endLength < 0) {
            return str;
        }
        //如果开始截取位数和结束截取位数是一样的或者开始截取位数大于结束截取位数，返回原字符串
        if (startLength >= endLength) {
            return str;
        }
        // One star per replaced character keeps the length: positions from startLength up to but
        // not including endLength are replaced, e.g. ABCDE with 1 and 3 gives A**DE.
        StringBuilder star = new StringBuilder();
        for (int i = startLength; i < endLength; i++) {
            star.append("*");
        }
        String result = str.substring(0, startLength) + star + str.substring(endLength, str.length());
        return result;
    }

    /**
     * 显示前startLength位和后endLength位，中间用星号替换
     *
     * @param str
     * @param startLength
     * @param endLength
     * @return
     */
    private static String getStarString2(String str, int startLength, int endLength) {
        //截取位数不小于字符串的长度，或者截取位数小于0的，返回原来的字符串
        if (startLength >= str.length() || startLength < 0) {
            return str;
        }
        if (endLength >= str.length() || endLength < 0) {
            return str;
        }
        //前后保留位数之和不小于字符串长度时，返回原字符串
        if (startLength + endLength >= str.length()) {
            return str;
        }
        String star = "";
        String real = str.substring(0, startLength);
        // One star per hidden character: a 10-char string with 3 and 3 gets 4 stars, e.g.
        // 0123456789 gives 012****789.
        for (int i = 0; i < str.length() - startLength - endLength; i++) {
            star += "*";
        }
        real += star;
        real = real + str.substring(str.length() - endLength, str.length());
        return real;
    }


    /**
     * 取汉字的拼音首字母(大写)
     *
     * @param chinese
     * @return
     */
    public static String getSpells(String chinese) {
        StringBuilder uft8Str = new StringBuilder();
        // ASCII characters are dropped, not copied, so a mix of Han characters and digits yields
        // only the Han initials.
        for (int j = 0; j < chinese.length(); j++) {
            char ch = chinese.charAt(j);
            //只处理非ASCII字符
            if ((ch >> 7) != 0) {
                Character first = getFirstLetter(ch);
                // A null from getFirstLetter is skipped, but a character outside every table range
                // comes back as '-', which toUpperCase leaves as '-', so it is appended.
                if (first == null) continue;
                String hexStr = String.valueOf(first.charValue());
                uft8Str.append(hexStr.toUpperCase());
            }
        }
        return uft8Str.toString();
    }

    /**
     * 取出汉字的拼音首字母
     *
     * @param ch
     * @return
     */
    public static Character getFirstLetter(char ch) {
        byte[] uniCode = null;
        try {
            // A Han character encodes to two GBK bytes, both negative when read as signed Java
            // bytes; convert reads both of them.
            uniCode = String.valueOf(ch).getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        // A Java byte is always below 128, so this test holds only for a first byte from 1 to 127,
        // i.e. a single-byte ASCII encoding; any other first byte goes to convert.
        if (uniCode[0] < 128 && uniCode[0] > 0) {
            //非汉字
            return null;
        } else {
            return convert(uniCode);
        }
    }

    /**
     * 汉字转换的字典
     */
    private static final int GB_SP_DIFF = 160;
    /**
     * Ascending range bounds: entry i and entry i+1 enclose the values that map to firstLetter[i];
     * 24 bounds make 23 ranges, one per letter.
     */
    private static final int[] secPosValueList = {1601, 1637, 1833, 2078, 2274,
            2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635, 3722, 3730, 3858,
            4027, 4086, 4390, 4558, 4684, 4925, 5249, 5600};
    /**
     * Letters are indexed by range position; i, u and v are absent, so convert can never return
     * them.
     */
    private static final char[] firstLetter = {'a', 'b', 'c', 'd', 'e', 'f', 'g',
            'h', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's',
            't', 'w', 'x', 'y', 'z',};

    /**
     * Gets a lowercase initial by subtracting GB_SP_DIFF from each byte, combining the first two
     * as first*100 + second and finding the secPosValueList range that holds the sum. The reduced
     * values are written back into the array passed in, so the caller's bytes change; the array
     * needs at least two bytes.
     */
    static char convert(byte[] bytes) {
        char result = '-';
        int secPosValue = 0;
        int i;
        for (i = 0; i < bytes.length; i++) {
            // The compound assignment narrows back to byte and wraps: a lead byte 0xB0, stored as
            // -80, becomes -240 and wraps to 16, the same as 176 - 160 on the unsigned value.
            bytes[i] -= GB_SP_DIFF;
        }
        // E.g. reduced bytes 16 and 1 give 1601, which lies in the first range and yields 'a'.
        secPosValue = bytes[0] * 100 + bytes[1];
        // Stopping at 22 keeps i + 1 within the 24 bounds; a sum below the first bound or at or
        // above the last matches no range, and the '-' default is returned.
        for (i = 0; i < 23; i++) {
            if (secPosValue >= secPosValueList[i] && secPosValue < secPosValueList[i + 1]) {
                result = firstLetter[i];
                break;
            }
        }
        return result;
    }

    /**
     * 首字符是否为汉字
     *
     * @param str
     * @return
     */
    public static boolean isChinese(String str) {
        char[] chars = str.toCharArray();
        // Only the first character is tested, with the same code-128-or-more rule as getSpells, so
        // any non-ASCII first character counts; an empty string throws
        // ArrayIndexOutOfBoundsException.
        return (chars[0] >> 7) != 0;
    }

    /**
     * 压缩图片
     *
     * @param bitmap
     * @return
     */
    public static File getFile(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The image is compressed to JPEG at quality 50 entirely in memory before anything is
        // written to disk.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        // Every call writes the same temp.jpg at the external storage root, so a later call
        // overwrites the file that an earlier caller still holds.
        File f = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
        try {
            // createNewFile only creates the file when it is missing; the FileOutputStream below
            // truncates an existing file either way.
            f.createNewFile();
            FileOutputStream fos = new FileOutputStream(f);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            int len = 0;
            // Copies the in-memory bytes in 100 KB chunks; read returns -1 once the array is used
            // up.
            byte[] buffer = new byte[100 * 1024];
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
        } catch (Exception e) {
            // Failures are only printed and the File is returned anyway, so the return value alone
            // does not show that the write succeeded.
            e.printStackTrace();
        }
        return f;
    }

    /**
     * 将list转换为字符串
     *
     * @param list
     * @return
     */
    public static String transObjListByStr(List<Object> list) {
        StringBuilder result = new StringBuilder();
        // A comma is appended after every element and the last one is deleted, e.g. [1, 2] gives
        // 1,2; a null element is appended as the text null.
        for (Object str : list) {
            result.append(str);
            result.append(",");
        }

        // An empty list leaves the builder empty, so the delete is skipped and "" is returned.
        if (result.length() > 0)
            result.deleteCharAt(result.length() - 1);

        return result.toString();
    }

    /**
     * 将list转换为字符串
     *
     * @param list
     * @return
     */
    public static String transStrListByStr(List<String> list) {
        // Joins the same way as transObjListByStr; it is a separate method because a List<String>
        // is not a List<Object> in Java generics.
        StringBuilder result = new StringBuilder();
        for (String str : list) {
            result.append(str);
            result.append(",");
        }

        if (result.length() > 0)
            result.deleteCharAt(result.length() - 1);

        return result.toString();
    }

    public static String getErrorInfoFromException(Exception e) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            // Prints the stack trace into an in-memory writer so it can be returned as text
            // wrapped in CRLF line breaks.
            e.printStackTrace(pw);
            // StringWriter.close declares IOException, which the catch below covers by returning a
            // fixed marker string instead of throwing.
            sw.close();
            pw.close();
            return "\r\n" + sw.toString() + "\r\n";
        } catch (Exception e2) {
            return "ErrorInfoFromException";

        }
    }

    //字符串转int
    public static int string2Int(String str) {
        int result = 0;
        // Null and empty give 0; any other text goes straight to Integer.parseInt, so 1.5, a
        // space-padded number or a value outside int range throws NumberFormatException.
        if (!TextUtils.isEmpty(str)) {
            result = Integer.parseInt(str);
        }
        return result;
    }

    //字符串转double
    public static double string2double(String str) {
        double result = 0.00;
        // Null and empty give 0.0; other text is parsed by Double.parseDouble, which throws
        // NumberFormatException when the text is not a number.
        if (!TextUtils.isEmpty(str)) {
            result = Double.parseDouble(str);
        }
        return result;
    }

    //保留2位小数点
    public static String formatDouble(double result) {
        // Uses the default locale, so the decimal separator follows the device; e.g. 3.14159 gives
        // 3.14 and 0.5 gives 0.50.
        return String.format("%.2f", result);
    }

    //时间戳转时间
    public static String string2Time(String time) {
        String result = "";
        // The pattern has no time-of-day part, so the millisecond value is reduced to its calendar
        // day; a new formatter is made for each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        result = string2Time(time, format);
        return result;
    }

    /**
     * 日期格式化 --查询条件使用
     *
     * @param strDate
     * @return eg:yyyy-MM-dd
     */
    public static String dataStringFormat(String strDate) {
        // Null, empty and whitespace-only input give ""; longer input is cut to its first 10
        // characters, the length of a yyyy-MM-dd value, and shorter input is returned as is.
        if (StringUtils.isTrimEmpty(strDate)) return "";

        String result = strDate;
        if (result.length() > 10) result = result.substring(0, 10);

        return result;
    }

    public static String string2Time(String time, SimpleDateFormat format) {
        String result = "";
        if (!TextUtils.isEmpty(time)) {
            // time must be epoch milliseconds written as decimal digits; Long.parseLong throws
            // NumberFormatException on anything else, while null or empty returns "".
            result = TimeUtils.millis2String(Long.parseLong(time), format);
        }
        return result;
    }

    /**
     * 是否包含hallsite/M00/M01
     *
     * @param str
     * @return true：包含 false：不包含
     */
    public static boolean isContains(String str) {
        // True only for a non-empty string that contains hallsite, M00 or M01 anywhere; the match
        // is case-sensitive.
        if (!TextUtils.isEmpty(str)
                && (str.contains("hallsite") || str.contains("M00") || str.contains("M01"))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * base64转化为图片
     *
     * @param base64
     * @return
     */
    public static Bitmap stringToBitmap(String base64) {
        Bitmap bitmap = null;
        try {
            // Any exception while decoding is printed and null is returned; null also comes back
            // when BitmapFactory cannot decode the bytes as an image.
            byte[] bitmapArray = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 在集合中(递归查找)当前code对应的配置
     *
     * @param list   数据源
     * @param target 名称
     * @return 找到的配置，未找到返回空对象
     */
    private static ResourceModel getResAllChildren(List<ResourceModel> list, String target) {
        // Entries are checked in list order; at the first entry that has children the search
        // descends into them and returns whatever that descent finds. An empty list or an
        // unmatched path gives a new empty ResourceModel, never null.
        if (ObjectUtils.isNotEmpty(list)) {
            for (ResourceModel model : list) {
                if (target.equals(model.getResCode())) return model;
                if (ObjectUtils.isNotEmpty(model.getResChildren()) && !model.getResChildren().isEmpty()) {
                    return getResAllChildren(model.getResChildren(), target);
                }
            }
        }
        //在所有目录中未找到代表此功能未分配，或者配置code不存在
        return new ResourceModel();
    }

    /**
     * 根据选中的功能code获取对应功能的配置
     *
     * @param resCode
     * @return 对应功能的配置，未找到返回空对象
     */
    public static ResourceModel getResListByCode(String resCode) {
        //resCode为空时返回空配置
        if (StringUtils.isTrimEmpty(resCode)) return new ResourceModel();

        // Walks GlobalConfig.resourceModels depth first, testing each node before its children,
        // and returns the first node whose code matches. At the top three levels any node can
        // match, while at the fourth a node matches only if it has children of its own; deeper
        // levels are not visited.
        if (ObjectUtils.isNotEmpty(GlobalConfig.resourceModels)) {
            for (ResourceModel model : GlobalConfig.resourceModels) {
                if (resCode.equals(model.getResCode())) return model;
                if (ObjectUtils.isNotEmpty(model.getResChildren()) && !model.getResChildren().isEmpty()) {
                    List<ResourceModel> firstList = model.getResChildren();
                    for (ResourceModel resourceModel : firstList) {
                        if (resCode.equals(resourceModel.getResCode())) return resourceModel;
                        if (ObjectUtils.isNotEmpty(resourceModel.getResChildren()) && !resourceModel.getResChildren().isEmpty()) {
                            List<ResourceModel> secondList = resourceModel.getResChildren();
                            for (ResourceModel secondModel : secondList) {
                                if (resCode.equals(secondModel.getResCode()))
                                    return secondModel;
                                if (ObjectUtils.isNotEmpty(secondModel.getResChildren()) && !secondModel.getResChildren().isEmpty()) {
                                    List<ResourceModel> thirdList = secondModel.getResChildren();
                                    for (ResourceModel thirdModel : thirdList) {
                                        if (ObjectUtils.isNotEmpty(thirdModel.getResChildren()) && !thirdModel.getResChildren().isEmpty()) {
                                            if (resCode.equals(thirdModel.getResCode()))
                                                return thirdModel;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        //没有查询到当前功能所对应的信息，返回空配置
        ResourceModel model = new ResourceModel();

        // A miss gives a fresh empty model rather than null, so a null check cannot tell a miss
        // from a match.
        return model;
    }

    /***
     * @param resCode
     * @return 根据code获取对应的流程步骤
     */
    public static List<ResourceModel> getResAllChildren(String resCode) {
        // Matches resCode only at the fourth level, and only on nodes reached through ancestors
        // with non-empty children, returning the matched node's children; a code at any other
        // level gives an empty list. resourceModels is iterated directly, so it must be non-null
        // here.
        for (ResourceModel model : GlobalConfig.resourceModels) {
            if (ObjectUtils.isNotEmpty(model.getResChildren()) && !model.getResChildren().isEmpty()) {
                List<ResourceModel> firstList = model.getResChildren();
                for (ResourceModel resourceModel : firstList) {
                    if (ObjectUtils.isNotEmpty(resourceModel.getResChildren()) && !resourceModel.getResChildren().isEmpty()) {
                        List<ResourceModel> secondList = resourceModel.getResChildren();
                        for (ResourceModel secondModel : secondList) {
                            if (ObjectUtils.isNotEmpty(secondModel.getResChildren()) && !secondModel.getResChildren().isEmpty()) {
                                List<ResourceModel> thirdList = secondModel.getResChildren();
                                for (ResourceModel thirdModel : thirdList) {
                                    if (ObjectUtils.isNotEmpty(thirdModel.getResChildren()) && !thirdModel.getResChildren().isEmpty()) {
                                        if (resCode.equals(thirdModel.getResCode()))
                                            return thirdModel.getResChildren();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        //在所有目录中未找到代表此功能未分配，或者配置code不存在
        return new ArrayList<>();
    }

    /***
     * @param resCode
     * @return 根据code获取对应的流程步骤
     */
    public static List<ResourceModel> getResAllChildrenNew(String resCode) {
        // Tests each level, from the top down to the fourth, before descending and returns the
        // children of the first node with that code. Nodes without children are neither matched
        // nor entered, so a code held only by a leaf gives an empty list; e.g. a matching
        // second-level node returns its children even if a deeper node has the same code.
        for (ResourceModel model : GlobalConfig.resourceModels) {
            if (ObjectUtils.isNotEmpty(model.getResChildren()) && !model.getResChildren().isEmpty()) {
                if (resCode.equals(model.getResCode())) return model.getResChildren();
                List<ResourceModel> firstList = model.getResChildren();
                for (ResourceModel firstModel : firstList) {
                    if (ObjectUtils.isNotEmpty(firstModel.getResChildren()) && !firstModel.getResChildren().isEmpty()) {
                        if (resCode.equals(firstModel.getResCode()))
                            return firstModel.getResChildren();
                        List<ResourceModel> secondList = firstModel.getResChildren();
                        for (ResourceModel secondModel : secondList) {
                            if (ObjectUtils.isNotEmpty(secondModel.getResChildren()) && !secondModel.getResChildren().isEmpty()) {
                                if (resCode.equals(secondModel.getResCode()))
                                    return secondModel.getResChildren();
                                List<ResourceModel> thirdList = secondModel.getResChildren();
                                for (ResourceModel thirdModel : thirdList) {
                                    if (ObjectUtils.isNotEmpty(thirdModel.getResChildren()) && !thirdModel.getResChildren().isEmpty()) {
                                        if (resCode.equals(thirdModel.getResCode()))
                                            return thirdModel.getResChildren();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        //在所有目录中未找到代表此功能未分配，或者配置code不存在
        return new ArrayList<>();
    }

    /***
     * @param resCode
     * @return 根据code获取对应的流程步骤
     */
    public static List<ResourceModel> newResChild(String resCode) {
        // Reaches five levels; a node is skipped only when getResChildren() is null, so a matching
        // node with an empty children list returns that empty list. getResCode().equals is called
        // on each node with non-null children, so such nodes need a non-null code.
        for (ResourceModel f1 : GlobalConfig.resourceModels) {
            if (f1.getResChildren() == null) continue;
            if (f1.getResCode().equals(resCode)) return f1.getResChildren();
            List<ResourceModel> f1List = f1.getResChildren();
            for (ResourceModel f2 : f1List) {
                if (f2.getResChildren() == null) continue;
                if (f2.getResCode().equals(resCode)) return f2.getResChildren();
                List<ResourceModel> f2List = f2.getResChildren();
                for (ResourceModel f3 : f2List) {
                    if (f3.getResChildren() == null) continue;
                    if (f3.getResCode().equals(resCode)) return f3.getResChildren();
                    List<ResourceModel> f3List = f3.getResChildren();
                    for (ResourceModel f4 : f3List) {
                        if (f4.getResChildren() == null) continue;
                        if (f4.getResCode().equals(resCode)) return f4.getResChildren();
                        List<ResourceModel> f4List = f4.getResChildren();
                        for (ResourceModel f5 : f4List) {
                            if (f5.getResChildren() == null) continue;
                            if (f5.getResCode().equals(resCode))
                                return f5.getResChildren();
                        }
                    }
                }
            }
        }
        //在所有目录中未找到代表此功能未分配，或者配置code不存在
        return new ArrayList<>();
    }

    /**
     * @param url
     * @return 根据url获取params配置参数
     */
    public static ResourceModel.ParamsBean getResParamsByResUrl(String url) {
        // Compares url with each top-level model's url in order; at the first top-level model with
        // children, the overload's result for those children is returned, whether or not it
        // matched. url must be non-null, and a miss gives a new empty ParamsBean.
        for (ResourceModel model : GlobalConfig.resourceModels) {
            if (url.equals(model.getUrl())) return model.getParams();
            if (ObjectUtils.isNotEmpty(model.getResChildren()) && !model.getResChildren().isEmpty()) {
                return getResParamsByResUrl(url, model.getResChildren());
            }
        }
        //在所有目录中未找到代表此功能未分配，或者配置code不存在
        return new ResourceModel.ParamsBean();
    }

    /**
     * Returns the params of the first entry in list whose url equals url, or a new empty
     * ParamsBean otherwise.
     */
    public static ResourceModel.ParamsBean getResParamsByResUrl(String url, List<ResourceModel> list) {
        //未查询到时返回
        ResourceModel.ParamsBean model = new ResourceModel.ParamsBean();

        for (ResourceModel f1 : list) {
            if (url.equals(f1.getUrl())) return f1.getParams();
            if (ObjectUtils.isNotEmpty(f1.getResChildren()) && !f1.getResChildren().isEmpty()) {
                getResParamsByResUrl(url, f1.getResChildren());
            }
        }

        return model;
    }

    /**
     * Builds params from a numeric level: 1 sets isLogin, 2 sets isDomain, 3 sets both and 4 sets
     * both plus isBinding, each to "1"; any other tag, including 0, returns a bean with none of
     * these set.
     */
    public static ResourceModel.ParamsBean getResParamsByTag(int tag) {
        ResourceModel.ParamsBean model = new ResourceModel.ParamsBean();
        if (tag == 1) {
            model.setIsLogin("1");
        } else if (tag == 2) {
            model.setIsDomain("1");
        } else if (tag == 3) {
            model.setIsLogin("1");
            model.setIsDomain("1");
        } else if (tag == 4) {
            model.setIsLogin("1");
            model.setIsDomain("1");
            model.setIsBinding("1");
        }
        return model;
    }

    /**
     * 获取功能的params配置
     *
     * @param model
     * @return
     */
    public static ResourceModel.ParamsBean transCodeByIsVerifyCard(ResourceModel model) {
        // Returns the params held on model as they are; model must be non-null.
        return model.getParams();
    }
}
