/*
 * Registers request handlers on the GasServer for billing, coupon, insurance and application
 * services; each handler reads and writes named lists in the shared Store and answers through
 * GasServer.ok or by throwing GasServer.Fail. Invoicing takes two calls in order:
 * bill/getMakeInvoiceData saves a draft under a serial number, and bill/makeOutRHBill turns that
 * draft into an invoice and deletes it. The apply handlers save heating, population, transfer,
 * report and policy records in their first state. Later state changes come from the stub/review
 * handler, apart from the report resubmission in supplement. Invoice and policy files are PNG
 * pictures drawn by document and kept in the Store's files map under their path.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubserver.AccountApi.obj;
import static stubserver.CardApi.mask;
import static stubserver.CardApi.str;
import static stubserver.GasServer.ok;

/** E-invoices, coupons, insurance, opening an account, heating / multi-person / transfer applications, gas-use reports, app info. */
final class BusinessApi {
    private BusinessApi() { }

    static void register(GasServer s) {
        Store st = s.store;

        // ---------------------------------------------------------------- e-invoices (bill/*)
        s.on("bill/getCisBillInfo", r -> {
            JsonObject a = mine(st, r);
            boolean issued = "1".equals(r.s("NOTESTATE"));
            String from = ym(r.s("startDate")), to = ym(r.s("endDate"));
            JsonArray rec = new JsonArray();
            for (JsonObject b : CardApi.bills(st, a)) {
                String ym = str(b, "ym").replace("-", "");
                if (invoiceOf(st, b) != null != issued || (!from.isEmpty() && ym.compareTo(from) < 0) || (!to.isEmpty() && ym.compareTo(to) > 0)) continue;
                rec.add(obj("rcvblid", str(b, "billId"), "rcvblym", ym, "rcvblamt", str(b, "payableGasFee"), "rcvblpenalty", str(b, "payableLateFee"),
                        "checkstate", "1".equals(str(b, "settleFlag")) ? "1" : "2", "select", false));
            }
            JsonObject m = obj("appno", "", "consno", str(a, "consNo"), "groupconsno", "", "servicecustno", str(a, "consNo"), "printrule", "1",
                    "gasnarure", str(a, "gasTypeCode").replaceFirst("^0+(?=.)", ""), "appointmentUser", false);
            m.add("rec", rec);
            return ok(m);
        });
        // The invoice about to be issued for the chosen bills: seller, buyer, phones for the SMS check and one line per price step.
        s.on("bill/getMakeInvoiceData", r -> {
            JsonObject a = mine(st, r);
            List<JsonObject> bills = new ArrayList<>();
            for (JsonObject b : CardApi.bills(st, a))
                if (r.s("rcvblId").isEmpty() ? str(b, "ym").replace("-", "").equals(ym(r.s("rcvblym"))) : str(b, "billId").equals(r.s("rcvblId"))) bills.add(b);
            if (bills.isEmpty()) throw new GasServer.Fail("未查询到账单");
            for (JsonObject b : bills) {
                if (!"1".equals(str(b, "settleFlag"))) throw new GasServer.Fail("资金未结算，暂不能开票");
                if (invoiceOf(st, b) != null) throw new GasServer.Fail(str(b, "ym") + "账单已开票");
            }
            JsonObject seller = seller(st, a);
            double rate = seller.get("taxRate").getAsDouble();
            JsonArray lines = new JsonArray(), ids = new JsonArray();
            double total = 0;
            for (JsonObject b : bills) {
                ids.add(b.get("billId"));
                total += b.get("payableGasFee").getAsDouble();
                for (JsonElement e : b.getAsJsonArray("steps")) {
                    JsonObject step = e.getAsJsonObject();
                    int amount = Integer.parseInt(str(step, "stepAmount"));
                    if (amount == 0) continue;
                    double gross = Double.parseDouble(str(step, "stepGasFee")), net = Math.round(gross / (1 + rate) * 100) / 100.0;
                    lines.add(obj("listGoodsName", str(seller, "goodsName"), "listStandard", str(b, "ym") + " 第" + str(step, "stepNum") + "阶梯", "listUnit", str(seller, "unit"),
                            "listNumber", String.valueOf(amount), "listPrice", String.format("%.6f", net / amount), "listAmount", String.format("%.2f", net),
                            "listTaxAmount", String.format("%.2f", gross - net), "listPriceKind", "0", "infoTaxRate", str(seller, "taxRate"), "spbm", str(seller, "spbm"),
                            "spmc", str(seller, "goodsName"), "yhzcbs", "0", "lslbs", "", "zzstsgl", ""));
                }
            }
            String serial = "FP" + System.currentTimeMillis() + st.nextId();
            JsonObject draft = st.add("invoiceDrafts", obj("fpqqlsh", serial, "consNo", str(a, "consNo"), "amount", Math.round(total * 100) / 100.0, "ym", str(bills.get(0), "ym").replace("-", "")));
            draft.add("billIds", ids);
            draft.add("lines", lines);
            JsonArray phones = new JsonArray();
            phones.add(obj("mobileno", str(a, "mobile"), "mobilename", str(a, "consName"), "phoneSecret", mask(str(a, "mobile")), "consNameSecret", mask(str(a, "consName"))));
            JsonObject d = obj("fpqqlsh", serial, "username", "", "passwd", "", "orgcode", str(seller, "orgcode"), "infoSellerName", str(seller, "name"),
                    "infoSellerTaxCode", str(seller, "taxCode"), "infoSellerAddressPhone", str(seller, "addressPhone"), "infoSellerBankAccount", str(seller, "bankAccount"),
                    "infoClientName", str(a, "consName"), "infoClientTaxCode", str(a, "taxNo"), "infoClientAddressPhone", "", "infoClientBankAccount", "",
                    "infoInvoicer", str(seller, "invoicer"), "infoCashier", str(seller, "cashier"), "infoChecker", str(seller, "checker"), "infoNotes", "户号" + str(a, "consNo"));
            d.add("phoneNum", phones);
            d.add("rec", lines);
            return ok(d);
        });
        s.on("bill/makeOutRHBill", r -> {
            JsonObject u = r.user();
            JsonObject draft = null;
            for (JsonObject x : st.find("invoiceDrafts", x -> str(x, "fpqqlsh").equals(r.s("fpqqlsh")))) draft = x;
            if (draft == null) throw new GasServer.Fail("开票数据已失效，请重新获取");
            JsonObject a = CardApi.account(st, str(draft, "consNo"), null);
            if (CardApi.binding(st, u, str(a, "consNo")) == null) throw new GasServer.Fail("未绑定该户号");
            Set<String> ids = new HashSet<>();
            for (JsonElement e : draft.getAsJsonArray("billIds")) ids.add(e.getAsString());
            for (JsonObject b : CardApi.bills(st, a))
                if (ids.contains(str(b, "billId")) && (invoiceOf(st, b) != null || !"1".equals(str(b, "settleFlag")))) throw new GasServer.Fail("账单已开票或未结清");
            String taxNo = r.s("gmfNsrsbh").trim();
            if (!taxNo.isEmpty() && (taxNo.length() < 15 || taxNo.length() > 20)) throw new GasServer.Fail("纳税人识别号长度为15到20位");
            if (!taxNo.equals(str(a, "taxNo"))) {
                Long at = st.verified.get(str(a, "mobile"));
                if (at == null || System.currentTimeMillis() - at > 10 * 60 * 1000) throw new GasServer.Fail("请先通过短信验证");
            }
            JsonObject seller = seller(st, a);
            String buyer = r.s("gmfMc").isEmpty() ? str(a, "consName") : r.s("gmfMc");
            JsonObject inv = obj("mobile", str(u, "mobile"), "code", str(a, "consNo"), "groupConsNo", "", "serviceCustNo", str(a, "consNo"), "codeName", str(a, "consName"),
                    "consAddress", str(a, "consAddr"), "billAmount", draft.get("amount").getAsDouble(), "billType", "电子发票", "state", "1", "billNo", str(draft, "fpqqlsh"),
                    "ratepayerNo", str(seller, "taxCode"), "serviceId", "", "billSource", 1, "ratepayerName", buyer, "buyerTaxNo", taxNo, "checkPhone", str(a, "mobile"),
                    "yearMonth", str(draft, "ym"), "billName", str(seller, "goodsName"), "accountId", u.get("id").getAsInt(), "kplx", "0",
                    "phoneSecret", mask(str(a, "mobile")), "addrSecret", mask(str(a, "consAddr")), "consNameSecret", mask(str(a, "consName")));
            inv.add("billIds", draft.getAsJsonArray("billIds"));
            String path = "invoice/" + str(draft, "fpqqlsh") + ".png";
            st.files.put(path, new GasServer.Download(document("电子发票 " + str(draft, "fpqqlsh"), "销售方: " + str(seller, "name") + " " + str(seller, "taxCode"),
                    "购买方: " + buyer + " " + taxNo, "户号: " + str(a, "consNo") + "  账期: " + str(draft, "ym"), "价税合计: " + String.format("%.2f", draft.get("amount").getAsDouble()) + " 元",
                    "开票日期: " + Store.today()), "image/png"));
            inv.addProperty("pdfUrl", path);
            st.add("invoices", inv);
            st.list("invoiceDrafts").remove(draft);
            ServiceApi.sysMsg(st, u, a.get("domainId").getAsInt(), "电子发票已开具", "户号" + str(a, "consNo") + "的" + str(draft, "ym") + "燃气费发票已开具。");
            return ok("提交成功", null);
        });
        s.on("bill/selectAlreadyGetBill", r -> {
            JsonObject a = mine(st, r);
            return ok(GasServer.page(st.find("invoices", i -> str(i, "code").equals(str(a, "consNo"))), r.i("pageNo", 1), r.i("pageSize", 10)));
        });
        s.on("bill/queryOutRHBill", r -> {
            JsonObject u = r.user();
            for (JsonObject i : st.find("invoices", i -> str(i, "billNo").equals(r.s("fpqqlsh")))) {
                if (CardApi.binding(st, u, str(i, "code")) == null) throw new GasServer.Fail("未绑定该户号");
                GasServer.Download d = st.files.get(str(i, "pdfUrl"));
                return ok(obj("kplx", str(i, "kplx"), "pdf_url", str(i, "pdfUrl"), "pdf_Base64", Base64.getEncoder().encodeToString(d.bytes)));
            }
            throw new GasServer.Fail("发票不存在");
        });
        // The invoice (type 1) or the policy (type 2) of the user, sent to the address (one line in the log).
        s.on("bill/sendEmail", r -> {
            JsonObject u = r.user();
            String to = r.s("emailAddr").trim(), file = r.s("pdfimg");
            if (!to.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new GasServer.Fail("请输入正确的邮箱");
            boolean own = "2".equals(r.s("type"))
                    ? !st.find("policies", p -> str(p, "mobile").equals(str(u, "mobile")) && str(p, "pdfUrl").equals(file)).isEmpty()
                    : !st.find("invoices", i -> str(i, "pdfUrl").equals(file) && CardApi.binding(st, u, str(i, "code")) != null).isEmpty();
            if (file.isEmpty() || !own || !st.files.containsKey(file)) throw new GasServer.Fail("文件不存在");
            // Only a MAIL line goes to the Store log, and the reply still reports success; no
            // message leaves this stub.
            st.log("MAIL " + to + " attachment " + file);
            return ok("发送成功", null);
        });

        // ---------------------------------------------------------------- coupons (activity/*)
        s.on("activity/centerView", r -> {
            JsonObject a = CardApi.account(st, r.s("consNo"), null);
            JsonArray list = new JsonArray();
            for (JsonObject c : st.forDomain("coupons", a.get("domainId").getAsString())) {
                c.addProperty("consNo", str(a, "consNo"));
                c.addProperty("isGetCoupon", !claims(st, str(a, "consNo"), str(c, "couponId")).isEmpty());
                c.addProperty("unclaimedCoupon", String.valueOf(left(st, c)));
                list.add(c);
            }
            JsonObject m = new JsonObject();
            m.add("list", list);
            return ok(m);
        });
        s.on("activity/getCoupon", r -> {
            JsonObject a = CardApi.account(st, r.s("consNo"), null);
            JsonObject u = r.userOrNull();
            if (u != null && CardApi.binding(st, u, str(a, "consNo")) == null) throw new GasServer.Fail("未绑定该户号");
            JsonObject c = null;
            for (JsonObject x : st.forDomain("coupons", a.get("domainId").getAsString())) if (str(x, "couponId").equals(r.s("couponId"))) c = x;
            if (c == null) throw new GasServer.Fail("优惠券不存在");
            if (!claims(st, str(a, "consNo"), str(c, "couponId")).isEmpty()) throw new GasServer.Fail("已领取");
            if (str(c, "chargeDate").compareTo(Store.now()) < 0) throw new GasServer.Fail("优惠券已过期");
            if (left(st, c) <= 0) throw new GasServer.Fail("优惠券已领完");
            st.add("couponClaims", obj("consNo", str(a, "consNo"), "couponId", str(c, "couponId"), "amount", str(c, "amount"), "couponTheme", str(c, "couponTheme"),
                    "chargeDate", str(c, "chargeDate"), "remark", str(c, "remark")));
            return ok("领取成功", null);
        });
        s.on("activity/userCoupon", r -> ok(st.find("couponClaims", c -> str(c, "consNo").equals(CardApi.account(st, r.s("consNo"), null).get("consNo").getAsString()))));

        // ---------------------------------------------------------------- insurance
        s.on("insurance/findIdType", r -> ok(st.arr("idTypes")));
        s.on("insurance/findAllInsuranceProduce", r -> ok(st.forDomain("insuranceProducts", r.domain())));
        s.on("insurance/findProduceDetail", r -> ok(product(st, r.s("id"))));
        s.on("insurance/findDescFileNames", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.arr("insuranceClauses"))
                if (str(e.getAsJsonObject(), "produceType").equals(r.s("produceType"))) out.add(obj("title", str(e.getAsJsonObject(), "title"), "type", str(e.getAsJsonObject(), "type")));
            return ok(out);
        });
        s.on("insurance/saveInsurancePolicy", r -> {
            JsonObject u = r.user();
            JsonObject p = product(st, r.s("idProduce"));
            JsonObject a = CardApi.account(st, r.s("code"), null);
            if (CardApi.binding(st, u, str(a, "consNo")) == null) throw new GasServer.Fail("未绑定该户号");
            if (r.s("userName").isEmpty() || !r.s("userTel").matches("1\\d{10}") || r.s("idType").isEmpty() || r.s("idNo").isEmpty()) throw new GasServer.Fail("请完善投保人信息");
            boolean self = !"N".equals(r.s("isSelf"));
            if (!self && (r.s("insuredName").isEmpty() || !r.s("insuredTel").matches("1\\d{10}") || r.s("insuredIdNo").isEmpty())) throw new GasServer.Fail("请完善被保险人信息");
            for (JsonObject x : st.find("policies", x -> str(x, "code").equals(str(a, "consNo")) && x.getAsJsonObject("insuranceProduce").get("id").getAsInt() == p.get("id").getAsInt()))
                if ("EFFECT".equals(str(x, "status"))) throw new GasServer.Fail("该户号已投保此险种");
            JsonObject pol = obj("mobile", str(u, "mobile"), "polId", "", "code", str(a, "consNo"), "accountType", r.s("accountType"), "gasUserAddress", str(a, "consAddr"),
                    "idType", r.s("idType"), "idNo", r.s("idNo"), "idNoSecurty", mask(r.s("idNo")), "userName", r.s("userName"), "userTel", r.s("userTel"),
                    "userTelStart", mask(r.s("userTel")), "mobileNo", r.s("mobileNo"), "insuredIdType", self ? r.s("idType") : r.s("insuredIdType"),
                    "insuredIdNo", self ? r.s("idNo") : r.s("insuredIdNo"), "insuredIdNoSecurty", mask(self ? r.s("idNo") : r.s("insuredIdNo")),
                    "insuredName", self ? r.s("userName") : r.s("insuredName"), "insuredTelStart", mask(self ? r.s("userTel") : r.s("insuredTel")),
                    "applyDate", Store.today(), "beginDate", "", "endDate", "", "pdfUrl", "", "payAmount", p.get("purAmount").getAsDouble(), "lastPolId", r.s("lastPolId"));
            pol.add("insuranceProduce", p);
            policyStatus(st, pol, "PAYING");
            st.add("policies", pol);
            return ok("保单已生成", payUrl(st, pol));
        });
        s.on("insurance/getPayRequestVoByPolicyId", r -> {
            JsonObject pol = policy(st, r);
            if (!"PAYING".equals(str(pol, "status")) && !"PAY_FAIL".equals(str(pol, "status"))) throw new GasServer.Fail("保单无需支付");
            return ok(payUrl(st, pol));
        });
        s.on("insurance/findUserPolicies", r -> ok(st.find("policies", p -> str(p, "mobile").equals(str(r.user(), "mobile")))));
        s.on("insurance/findPolicyDetail", r -> ok(policy(st, r)));

        // ---------------------------------------------------------------- opening an account (开户)
        s.on("gascard/opening-application", r -> openAccount(st, r, false));
        s.on("gascard/confirmApply", r -> openAccount(st, r, true));

        // ---------------------------------------------------------------- heating certification (采暖认定)
        s.on("gasBusiness/heatingApplyStatus", r -> {
            List<JsonObject> l = st.find("heating", h -> str(h, "consNo").equals(mine(st, r).get("consNo").getAsString()));
            return ok(l.isEmpty() ? null : l.get(0));
        });
        s.on("gasBusiness/heatingApplyHistory", r -> ok(st.find("heating", h -> str(h, "consNo").equals(mine(st, r).get("consNo").getAsString()))));
        s.on("gasBusiness/heatingApply", r -> {
            JsonObject u = r.user();
            JsonObject a = CardApi.account(st, r.s("cardNum"), null);
            if (CardApi.binding(st, u, str(a, "consNo")) == null) throw new GasServer.Fail("未绑定该户号");
            if (r.s("linkName").isEmpty() || r.s("linkAddress").isEmpty() || !r.s("linkMobile").matches("1\\d{10}")) throw new GasServer.Fail("请完善信息!");
            if (r.s("identifyUrl1").isEmpty() || r.s("identifyUrl2").isEmpty()) throw new GasServer.Fail("请完善照片信息!");
            for (JsonObject h : st.find("heating", h -> str(h, "consNo").equals(str(a, "consNo"))))
                if (h.get("businessStatus").getAsInt() != 4) throw new GasServer.Fail("已经申请，请勿重复提交");
            st.add("heating", obj("mobile", str(u, "mobile"), "domainId", a.get("domainId").getAsInt(), "consNo", str(a, "consNo"), "linkName", r.s("linkName"),
                    "linkMobile", r.s("linkMobile"), "linkAddress", r.s("linkAddress"), "identifyUrl1", r.s("identifyUrl1"), "identifyUrl2", r.s("identifyUrl2"),
                    "failReason", "", "businessStatus", 1));
            ServiceApi.sysMsg(st, u, a.get("domainId").getAsInt(), "采暖认定已提交", "户号" + str(a, "consNo") + "的采暖认定申请已提交。");
            return ok("申请成功", null);
        });

        // ---------------------------------------------------------------- multi-person household (多人口认定)
        s.on("gasBusiness/morePopulationAffirmApplyStatus", r -> {
            String consNo = str(mine(st, r), "consNo");
            return ok(!st.find("population", p -> str(p, "consNo").equals(consNo) && !"3".equals(str(p, "state"))).isEmpty());
        });
        s.on("gasBusiness/morePopulationAffirmApply", r -> {
            JsonObject u = r.user();
            JsonObject a = CardApi.account(st, r.s("consNo").isEmpty() ? r.s("code") : r.s("consNo"), null);
            if (CardApi.binding(st, u, str(a, "consNo")) == null) throw new GasServer.Fail("未绑定该户号");
            if (!st.find("population", p -> str(p, "consNo").equals(str(a, "consNo")) && !"3".equals(str(p, "state"))).isEmpty()) throw new GasServer.Fail("已经申请过了");
            int n = r.i("quantity", 0);
            if (n <= 4) throw new GasServer.Fail("常住人口4人（含4人）以下无需申请");
            if (!r.s("mobile").matches("1\\d{10}")) throw new GasServer.Fail("请输入正确的手机号码");
            JsonArray members = r.b.has("membersData") ? r.b.getAsJsonArray("membersData") : new JsonArray();
            if (members.size() < n) throw new GasServer.Fail("需上传" + n + "个家庭成员资料");
            Set<String> ids = new HashSet<>();
            for (JsonElement m : members) {
                String id = str(m.getAsJsonObject(), "cardNo");
                if (id.isEmpty() || str(m.getAsJsonObject(), "memberName").isEmpty()) throw new GasServer.Fail("请完善家庭成员资料");
                if (!ids.add(id)) throw new GasServer.Fail("身份证号不能重复");
            }
            JsonObject p = st.add("population", obj("mobile", str(u, "mobile"), "consNo", str(a, "consNo"), "codeName", str(a, "consName"), "addrSecret", mask(str(a, "consAddr")),
                    "proposer", r.s("proposer").isEmpty() ? r.s("codeName") : r.s("proposer"), "phoneSecret", mask(r.s("mobile")), "quantity", String.valueOf(n), "state", "1", "comment", ""));
            for (JsonElement m : members) m.getAsJsonObject().addProperty("morePopulationId", str(p, "id"));
            for (JsonElement m : members) st.add("populationMembers", m.getAsJsonObject());
            return ok("申请成功", null);
        });
        s.on("gasBusiness/morePopulationAffirmHistory", r -> {
            String consNo = str(mine(st, r), "consNo");
            return ok(GasServer.page(st.find("population", p -> str(p, "consNo").equals(consNo)), r.i("pageNo", 1), r.i("pageSize", 10)));
        });
        s.on("gasBusiness/getMemberList", r -> {
            String m = str(r.user(), "mobile");
            if (st.find("population", p -> str(p, "id").equals(r.s("id")) && str(p, "mobile").equals(m)).isEmpty()) throw new GasServer.Fail("申请不存在");
            return ok(st.find("populationMembers", x -> str(x, "morePopulationId").equals(r.s("id"))));
        });

        // ---------------------------------------------------------------- transfer / rename (过户/更名)
        s.on("gasBusiness/userInfoApplyStatus", r -> {
            String consNo = str(mine(st, r), "consNo");
            return ok(!st.find("transfers", t -> str(t, "code").equals(consNo) && t.get("status").getAsInt() < 5 && str(t, "comment").isEmpty()).isEmpty());
        });
        s.on("gasBusiness/userInfoApply", r -> {
            JsonObject u = r.user();
            JsonObject a = CardApi.account(st, r.s("code"), null);
            if (CardApi.binding(st, u, str(a, "consNo")) == null) throw new GasServer.Fail("未绑定该户号");
            if (!st.find("transfers", t -> str(t, "code").equals(str(a, "consNo")) && t.get("status").getAsInt() < 5 && str(t, "comment").isEmpty()).isEmpty())
                throw new GasServer.Fail("已经申请过了");
            if (r.s("housePropertyUrl").isEmpty()) throw new GasServer.Fail("请上传不动产权证书");
            JsonArray owners = r.b.has("userInfoOwners") ? r.b.getAsJsonArray("userInfoOwners") : new JsonArray();
            if (owners.size() == 0) throw new GasServer.Fail("请添加产权人信息");
            for (JsonElement o : owners) {
                JsonObject x = o.getAsJsonObject();
                if (str(x, "ownerName").isEmpty() || str(x, "ownerId").isEmpty() || !str(x, "ownerPhone").matches("1\\d{10}")) throw new GasServer.Fail("请完善产权人信息");
                x.addProperty("phoneSecret", mask(str(x, "ownerPhone")));
                x.addProperty("consNameSecret", mask(str(x, "ownerName")));
            }
            boolean transfer = "1".equals(r.s("infoType"));
            if (transfer) {
                if (!r.s("meterReading").matches("\\d{1,5}")) throw new GasServer.Fail("读数不能超过五位");
                if (Integer.parseInt(r.s("meterReading")) < CardApi.lastReading(a).get("num").getAsInt()) throw new GasServer.Fail("本次读数不能小于上次读数");
            }
            String holder = r.s("householderName").isEmpty() ? str(owners.get(0).getAsJsonObject(), "ownerName") : r.s("householderName");
            JsonObject t = obj("mobile", str(u, "mobile"), "code", str(a, "consNo"), "householderName", holder, "consAddr", str(a, "consAddr"), "addrSecret", mask(str(a, "consAddr")),
                    "infoType", transfer ? "1" : "0", "status", 1, "qfAmt", CardApi.fees(st, a).get("amt").getAsString(), "comment", "", "meterReading", r.s("meterReading"),
                    "meterReadingUrl", r.s("meterReadingUrl"), "housePropertyUrl", r.s("housePropertyUrl"), "createTime", System.currentTimeMillis());
            t.add("userInfoOwners", owners);
            st.add("transfers", t);
            ServiceApi.sysMsg(st, u, a.get("domainId").getAsInt(), (transfer ? "过户" : "更名") + "申请已提交", "户号" + str(a, "consNo") + "的" + (transfer ? "过户" : "更名") + "申请已提交。");
            return ok("申请成功", null);
        });
        s.on("gasBusiness/userInfoHistory", r -> {
            String consNo = str(mine(st, r), "consNo");
            return ok(GasServer.page(st.find("transfers", t -> str(t, "code").equals(consNo)), r.i("pageNo", 1), r.i("pageSize", 10)));
        });

        // ---------------------------------------------------------------- gas-use applications (用气申请)
        s.on("reportgas/baseData", r -> ok(st.arr("reportDicts")));
        s.on("reportgas/busyData", r -> ok(st.arr("reportBusy")));
        s.on("reportgas/queryCityCreditCustomtype", r -> ok(st.arr("reportCustomTypes")));
        s.on("reportgas/hasProcessing", r -> {
            JsonObject u = r.userOrNull();
            return ok(u != null && !st.find("reports", x -> str(x, "mobile").equals(str(u, "mobile")) && x.get("status").getAsInt() < 4 && x.get("passed").getAsInt() != 4).isEmpty());
        });
        s.on("reportgas/myReportGas", r -> ok(st.find("reports", x -> str(x, "mobile").equals(str(r.user(), "mobile")))));
        s.on("reportgas/detail", r -> ok(report(st, r, r.s("reportId"))));
        s.on("reportgas/apply", r -> r.i("reportId", 0) > 0 ? supplement(st, r) : reportApply(st, r));
        s.on("reportgas/supplemendata", r -> supplement(st, r));

        // ---------------------------------------------------------------- app
        s.on("app/getAppInfo", r -> ok(st.data.get("appVersion")));
        s.on("app/updateDownloadNum", r -> {
            if (r.s("afterVersion").isEmpty()) throw new GasServer.Fail("版本号不能为空");
            st.add("downloads", obj("imei", r.s("imei"), "appOs", r.s("appOs"), "afterVersion", r.s("afterVersion"), "beforeVersion", r.s("beforeVersion"), "networkType", r.s("networkType")));
            return ok(st.find("downloads", d -> str(d, "afterVersion").equals(r.s("afterVersion"))).size());
        });

        // ---------------------------------------------------------------- the company's side (no screen in the app)
        // kind = heating | population | transfer | report | insurance; status is that record's next state;
        // a report's rejection (passed 2) may name the sections to redo by dataId (redo: [101]).
        s.on("stub/review", r -> review(st, r));
    }

    // ------------------------------------------------------------ helpers
    /** The request's account (consNo / code), which the logged-in user must have bound. */
    static JsonObject mine(Store st, GasServer.Req r) {
        JsonObject u = r.user();
        JsonObject a = CardApi.account(st, r.s("consNo").isEmpty() ? r.s("code") : r.s("consNo"), null);
        if (CardApi.binding(st, u, str(a, "consNo")) == null) throw new GasServer.Fail("未绑定该户号");
        return a;
    }

    static String ym(String date) {
        String d = date.replaceAll("\\D", "");
        return d.length() >= 6 ? d.substring(0, 6) : "";
    }

    static JsonObject invoiceOf(Store st, JsonObject bill) {
        for (JsonObject i : st.find("invoices", i -> str(i, "code").equals(str(bill, "consNo"))))
            for (JsonElement id : i.getAsJsonArray("billIds")) if (id.getAsString().equals(str(bill, "billId"))) return i;
        return null;
    }

    static JsonObject seller(Store st, JsonObject a) {
        for (JsonObject x : st.forDomain("invoiceSellers", a.get("domainId").getAsString())) return x;
        throw new GasServer.Fail("该公司暂未开通电子发票");
    }

    /** A picture of a document: one text line per argument on white (the invoice / policy file). */
    static byte[] document(String... lines) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(600, 60 + 30 * lines.length, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new java.awt.Color(0x8B1A1A));
        g.drawRect(10, 10, img.getWidth() - 20, img.getHeight() - 20);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 16));
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], 30, 45 + 30 * i);
        g.dispose();
        java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", o);
        } catch (java.io.IOException e) {
            throw new GasServer.Fail(e.toString());
        }
        return o.toByteArray();
    }

    static List<JsonObject> claims(Store st, String consNo, String couponId) {
        return st.find("couponClaims", c -> str(c, "consNo").equals(consNo) && str(c, "couponId").equals(couponId));
    }

    static int left(Store st, JsonObject coupon) {
        return coupon.get("total").getAsInt() - st.find("couponClaims", c -> str(c, "couponId").equals(str(coupon, "couponId"))).size();
    }

    static JsonObject product(Store st, String id) {
        for (JsonElement e : st.arr("insuranceProducts")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject().deepCopy();
        throw new GasServer.Fail("保险产品不存在");
    }

    static JsonObject policy(Store st, GasServer.Req r) {
        String m = str(r.user(), "mobile");
        for (JsonObject p : st.find("policies", p -> str(p, "id").equals(r.s("id")) && str(p, "mobile").equals(m))) return p;
        throw new GasServer.Fail("保单不存在");
    }

    static void policyStatus(Store st, JsonObject p, String status) {
        p.addProperty("status", status);
        for (JsonElement e : st.arr("policyStates")) if (str(e.getAsJsonObject(), "status").equals(status)) p.addProperty("statusName", str(e.getAsJsonObject(), "name"));
    }

    /** BuyResultModel: the insurer's payment page for the policy (the stand-in leaves it unpaid). */
    static JsonObject payUrl(Store st, JsonObject pol) {
        return obj("payUrl", st.data.get("payPageUrl").getAsString() + "?policyId=" + str(pol, "id") + "&amount=" + String.format("%.2f", pol.get("payAmount").getAsDouble()));
    }

    /** 开户: code 1 done, 2 refused (message), 3 asks to confirm (the ID already holds accounts); confirm = the applicant confirmed. */
    static Object openAccount(Store st, GasServer.Req r, boolean confirmed) {
        JsonObject u = r.userOrNull();
        if (r.s("name").trim().isEmpty() || r.s("address").trim().isEmpty()) throw new GasServer.Fail("请完善信息");
        if (!r.s("tel").matches("1\\d{10}")) throw new GasServer.Fail("请输入正确的手机号码");
        if (!r.s("idCard").matches("\\d{17}[\\dXx]")) throw new GasServer.Fail("请输入正确身份证号");
        if (r.s("idCardFrontUrl").isEmpty() || r.s("idCardBackUrl").isEmpty() || r.s("certificateUrl").isEmpty()) throw new GasServer.Fail("请完善身份照片信息!");
        String id = r.s("idCard").toUpperCase();
        for (JsonObject o : st.find("openings", o -> str(o, "idCard").equals(id) && str(o, "address").equals(r.s("address").trim())))
            return GasServer.env(true, "2", "该地址已提交开户申请（" + str(o, "createTime") + "），请勿重复提交", null);
        int held = 0;
        for (JsonObject a : st.accounts.values()) if (str(a, "certNum").equalsIgnoreCase(id)) held++;
        if (held > 0 && !confirmed) return GasServer.env(true, "3", "该身份证已开户" + held + "户，是否继续申请？", null);
        st.add("openings", obj("mobile", u == null ? "" : str(u, "mobile"), "domainId", Integer.parseInt(r.domain()), "name", r.s("name").trim(), "tel", r.s("tel"), "idCard", id,
                "address", r.s("address").trim(), "idCardFrontUrl", r.s("idCardFrontUrl"), "idCardBackUrl", r.s("idCardBackUrl"), "certificateUrl", r.s("certificateUrl"), "status", 1));
        // The text message is only written to the Store log; this stub sends no SMS to the
        // applicant.
        st.log("SMS " + r.s("tel") + " 您的开户申请已受理，工作人员将与您联系。");
        return GasServer.env(true, "1", "开户申请已提交", null);
    }

    static JsonObject named(Store st, String tag, int id) {
        for (JsonElement d : st.arr("reportDicts")) {
            JsonObject dict = d.getAsJsonObject();
            if (str(dict.getAsJsonObject("type"), "dicTypeTag").equals(tag))
                for (JsonElement v : dict.getAsJsonArray("valList")) if (v.getAsJsonObject().get("id").getAsInt() == id) return v.getAsJsonObject();
        }
        return null;
    }

    static JsonObject busy(Store st, int id) {
        for (JsonElement b : st.arr("reportBusy")) if (b.getAsJsonObject().getAsJsonObject("val").get("id").getAsInt() == id) return b.getAsJsonObject();
        throw new GasServer.Fail("业务类型不存在");
    }

    /** Checks that every required document of the business type is among dataList. */
    static void documents(JsonObject busy, JsonArray data) {
        Set<Integer> given = new HashSet<>();
        for (JsonElement d : data) if (!str(d.getAsJsonObject(), "dataUrl").isEmpty()) given.add(d.getAsJsonObject().get("dataId").getAsInt());
        for (JsonElement t : busy.getAsJsonArray("typeDataList")) {
            JsonObject td = t.getAsJsonObject();
            if (td.get("fillAble").getAsInt() == 1 && !given.contains(td.get("dataId").getAsInt())) throw new GasServer.Fail("请上传" + str(td, "dataChnName"));
        }
    }

    static Object reportApply(Store st, GasServer.Req r) {
        JsonObject u = r.user();
        JsonObject busy = busy(st, r.i("busyTypeId", 0));
        for (String k : new String[]{"projectName", "projectAddr", "contactName"}) if (r.s(k).trim().isEmpty()) throw new GasServer.Fail("请完善必填项");
        if (!r.s("contactPhone").matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) throw new GasServer.Fail("请输入正确的联系电话");
        JsonArray data = r.b.has("dataList") ? r.b.getAsJsonArray("dataList") : new JsonArray();
        JsonArray devices = r.b.has("deviceList") ? r.b.getAsJsonArray("deviceList") : new JsonArray();
        for (JsonElement d : devices) if (str(d.getAsJsonObject(), "devName").isEmpty() || str(d.getAsJsonObject(), "hourUseup").isEmpty()) throw new GasServer.Fail("请补全设备资料");
        documents(busy, data);
        JsonObject x = r.b.deepCopy();
        x.remove("id");
        x.addProperty("mobile", str(u, "mobile"));
        x.addProperty("busyTypeName", str(busy.getAsJsonObject("val"), "dicName"));
        String[][] names = {{"busyFormatId", "busyFormatName", "busy_format"}, {"handOverConId", "handOverConName", "hand_over_con"},
                {"projectAreaId", "projectAreaName", "project_area"}, {"gasTypeId", "gasTypeName", "gas_type"}};
        for (String[] n : names) {
            JsonObject v = named(st, n[2], r.i(n[0], 0));
            x.addProperty(n[1], v == null ? "" : str(v, "dicName"));
        }
        for (JsonElement c : st.arr("reportCustomTypes"))
            if (str(c.getAsJsonObject(), "id").equals(r.s("unitType"))) x.addProperty("unitTypeName", str(c.getAsJsonObject(), "customType"));
        x.addProperty("projectNo", "YQ" + Store.today().replace("-", "") + st.nextId());
        x.addProperty("appTime", Store.now());
        x.addProperty("status", 1);
        x.addProperty("statusName", "已申请");
        x.addProperty("passed", 1);
        x.addProperty("passedName", "待审核");
        x.addProperty("rejectNote", "");
        st.add("reports", x);
        x.addProperty("reportId", x.get("id").getAsInt());
        return ok("申请成功", null);
    }

    /** 补充资料 of a rejected application: the documents are replaced and it goes back to review. */
    static Object supplement(Store st, GasServer.Req r) {
        JsonObject x = report(st, r, r.s("reportId"));
        if (x.get("passed").getAsInt() != 2) throw new GasServer.Fail("该申请无需补充资料");
        // Only the open sections (state 0: named by the rejection, or without a document) take what was sent.
        Set<Integer> open = new HashSet<>();
        for (JsonElement t : x.getAsJsonArray("dataDetailList"))
            if (t.getAsJsonObject().getAsJsonArray("dataItemList").get(0).getAsJsonObject().get("state").getAsInt() == 0)
                open.add(t.getAsJsonObject().get("dataId").getAsInt());
        JsonArray data = new JsonArray();
        if (x.has("dataList"))
            for (JsonElement d : x.getAsJsonArray("dataList")) if (!open.contains(d.getAsJsonObject().get("dataId").getAsInt())) data.add(d);
        if (r.b.has("dataList"))
            for (JsonElement d : r.b.getAsJsonArray("dataList")) if (open.contains(d.getAsJsonObject().get("dataId").getAsInt())) data.add(d);
        documents(busy(st, x.get("busyTypeId").getAsInt()), data);
        x.add("dataList", data);
        x.remove("redo");
        x.addProperty("passed", 1);
        x.addProperty("passedName", "待审核");
        x.addProperty("rejectNote", "");
        return ok("提交成功", null);
    }

    /**
     * The user's application with its documents laid out per required document (dataDetailList), each section at
     * least one item (an empty dataUrl where none was sent). Once rejected, the sections the company named (redo)
     * and those without a document are open (state 0), the others view-only (state 1).
     */
    static JsonObject report(Store st, GasServer.Req r, String id) {
        String m = str(r.user(), "mobile");
        for (JsonObject x : st.find("reports", x -> str(x, "id").equals(id) && str(x, "mobile").equals(m))) {
            boolean rejected = x.get("passed").getAsInt() == 2;
            JsonArray redo = x.has("redo") ? x.getAsJsonArray("redo") : new JsonArray();
            JsonArray detail = new JsonArray();
            for (JsonElement t : busy(st, x.get("busyTypeId").getAsInt()).getAsJsonArray("typeDataList")) {
                JsonObject td = t.getAsJsonObject().deepCopy();
                JsonArray items = new JsonArray();
                if (x.has("dataList"))
                    for (JsonElement d : x.getAsJsonArray("dataList"))
                        if (d.getAsJsonObject().get("dataId").getAsInt() == td.get("dataId").getAsInt())
                            items.add(obj("dataUrl", str(d.getAsJsonObject(), "dataUrl"), "submitTime", str(x, "appTime"), "checkTime", null,
                                    "state", rejected && !redo.contains(td.get("dataId")) ? 1 : 0));
                if (items.size() == 0) items.add(obj("dataUrl", "", "submitTime", "", "checkTime", null, "state", 0));
                td.add("dataItemList", items);
                detail.add(td);
            }
            x.add("dataDetailList", detail);
            return x;
        }
        throw new GasServer.Fail("申请不存在");
    }

    static Object review(Store st, GasServer.Req r) {
        String kind = r.s("kind"), id = r.s("id"), comment = r.s("comment");
        JsonObject x = null;
        String list = "heating".equals(kind) ? "heating" : "population".equals(kind) ? "population" : "transfer".equals(kind) ? "transfers"
                : "report".equals(kind) ? "reports" : "insurance".equals(kind) ? "policies" : null;
        if (list == null) throw new GasServer.Fail("类型错误");
        for (JsonObject o : st.find(list, o -> str(o, "id").equals(id))) x = o;
        if (x == null) throw new GasServer.Fail("记录不存在");
        switch (kind) {
            case "heating": {
                int to = r.i("status", 0);
                if (to < 2 || to > 5) throw new GasServer.Fail("状态错误");
                x.addProperty("businessStatus", to);
                x.addProperty("failReason", to == 4 ? comment : "");
                if (to == 3) st.accounts.get(str(x, "consNo")).addProperty("heating", true);
                break;
            }
            case "population":
                if (!"2".equals(r.s("status")) && !"3".equals(r.s("status"))) throw new GasServer.Fail("状态错误");
                x.addProperty("state", r.s("status"));
                x.addProperty("comment", "3".equals(r.s("status")) ? comment : "");
                break;
            case "transfer": {
                int to = r.i("status", 0);
                if (to < 2 || to > 5) throw new GasServer.Fail("状态错误");
                x.addProperty("status", to);
                x.addProperty("comment", comment);
                if (to == 5 && comment.isEmpty()) {
                    JsonObject a = st.accounts.get(str(x, "code"));
                    a.addProperty("consName", str(x, "householderName"));
                    if ("1".equals(str(x, "infoType"))) a.addProperty("mobile", str(x.getAsJsonArray("userInfoOwners").get(0).getAsJsonObject(), "ownerPhone"));
                }
                break;
            }
            case "report": {
                int passed = r.i("passed", x.get("passed").getAsInt()), status = r.i("status", x.get("status").getAsInt());
                String[] passedNames = {"", "待审核", "驳回", "审核通过", "不通过"}, statusNames = {"", "已申请", "已勘察", "施工中", "已通气"};
                if (passed < 1 || passed > 4 || status < 1 || status > 4) throw new GasServer.Fail("状态错误");
                x.addProperty("passed", passed);
                x.addProperty("passedName", passedNames[passed]);
                x.addProperty("status", status);
                x.addProperty("statusName", statusNames[status]);
                x.addProperty("rejectNote", passed == 2 || passed == 4 ? comment : "");
                // A rejection names the sections (dataId) to redo.
                if (passed == 2 && r.b.has("redo")) x.add("redo", r.b.getAsJsonArray("redo"));
                else x.remove("redo");
                break;
            }
            default: {
                String to = r.s("status");
                if ("EFFECT".equals(to)) {
                    if (!"PAYING".equals(str(x, "status"))) throw new GasServer.Fail("保单未在支付中");
                    JsonObject p = x.getAsJsonObject("insuranceProduce");
                    LocalDate begin = LocalDate.now().plusDays(1);
                    LocalDate end = p.get("insureLimitUnit").getAsInt() == 1 ? begin.plusYears(p.get("insureLimit").getAsInt()) : begin.plusMonths(p.get("insureLimit").getAsInt());
                    x.addProperty("polId", "PL" + st.nextId() + System.currentTimeMillis() % 100000);
                    x.addProperty("beginDate", begin.toString());
                    x.addProperty("endDate", end.minusDays(1).toString());
                    String path = "policy/" + str(x, "polId") + ".png";
                    st.files.put(path, new GasServer.Download(document("电子保单 " + str(x, "polId"), "险种: " + str(p, "insrncName"), "投保人: " + str(x, "userName"),
                            "被保险人: " + str(x, "insuredName"), "地址: " + str(x, "gasUserAddress"), "保险期间: " + str(x, "beginDate") + " 至 " + str(x, "endDate")), "image/png"));
                    x.addProperty("pdfUrl", path);
                } else if (!"PAY_FAIL".equals(to) && !"END".equals(to) && !"BACK".equals(to)) throw new GasServer.Fail("状态错误");
                policyStatus(st, x, to);
            }
        }
        return ok(x);
    }
}
