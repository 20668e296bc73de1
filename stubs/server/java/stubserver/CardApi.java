/*
 * Registers handlers on GasServer that keep gas accounts, user bindings, meter readings, orders
 * and payments in the shared Store, and answer from that state. Bills are not stored: bills
 * recomputes them on each call from consecutive readings priced through the domain's tiered steps
 * in stepFee, and spreads the account's summed payments over them from the oldest; fees then adds
 * the garbage fee and business fees to the unpaid part. A self reading appends to the account's
 * readings, so later bill and fee calls include it. Order matters: fastBinding only accepts an
 * account that query-cards has recorded for the same user's mobile, and payRecordCallback only
 * turns an unpaid order from payRecord or payUrl into a payment.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.AccountApi.obj;
import static stubserver.GasServer.ok;

/** Gas accounts bound to users, meter readings, bills computed from readings and prices, payments. */
final class CardApi {
    private CardApi() { }

    static void register(GasServer s) {
        Store st = s.store;

        // ---------------------------------------------------------------- binding
        s.on("micro/consNo/authCode", r -> {
            JsonObject a = account(st, r.s("consNo"), r.s("domainId"));
            String type = r.s("authType");
            if ("1".equals(type) && !a.get("consName").getAsString().equals(r.s("userName"))) throw new GasServer.Fail("户名与户号不匹配");
            if ("2".equals(type) && !a.get("mobile").getAsString().equals(r.s("userPhone"))) throw new GasServer.Fail("预留手机号与户号不匹配");
            JsonObject u = obj("consNo", str(a, "consNo"), "userName", mask(str(a, "consName")), "addrSecret", mask(str(a, "consAddr")),
                    "domainId", a.get("domainId").getAsInt(), "mobile", mask(str(a, "mobile")));
            return ok(u);
        });
        s.on("micro/consNo/bindingCode", r -> {
            JsonObject u = r.user();
            JsonObject a = account(st, r.s("consNo"), r.s("domainId"));
            String type = r.s("authType");
            if (!type.matches("[123]")) throw new GasServer.Fail("认证方式错误");
            if ("1".equals(type) && !a.get("consName").getAsString().equals(r.s("userName"))) throw new GasServer.Fail("户名与户号不匹配");
            if ("2".equals(type) && !a.get("mobile").getAsString().equals(r.s("userPhone"))) throw new GasServer.Fail("预留手机号与户号不匹配");
            if ("3".equals(type)) {
                String ym = r.s("billYear") + "-" + String.format("%02d", r.i("billMonth", 0));
                boolean found = false;
                for (JsonObject b : bills(st, a)) found |= b.get("ym").getAsString().equals(ym) && Math.abs(b.get("payableGasFee").getAsDouble() - parse(r.s("billAmount"))) < 0.005;
                if (!found) throw new GasServer.Fail("账单信息不匹配");
            }
            bind(st, u, a, r.s("nexus"), r.i("isDefaultCasCode", 2) == 1);
            return ok("绑定成功", null);
        });
        s.on("micro/consNo/fastBinding", r -> {
            JsonObject u = r.user();
            // Only an account that this user's own query (name, phone, ID number) has found.
            if (st.find("queried", q -> str(q, "mobile").equals(str(u, "mobile")) && str(q, "consNo").equals(r.s("consNo"))).isEmpty())
                throw new GasServer.Fail("请先按户主信息查询户号");
            bind(st, u, account(st, r.s("consNo"), null), "1", false);
            return ok("绑定成功", null);
        });
        s.on("gascard/query-cards", r -> {
            // QueryCard sends the name as userName and the phone as userPhone.
            String[] asked = {"userName", "userPhone", "certNum"}, held = {"consName", "mobile", "certNum"};
            int given = 0;
            for (String k : asked) if (!r.s(k).isEmpty()) given++;
            if (given < 2) throw new GasServer.Fail("请至少输入两项");
            JsonObject u = r.userOrNull();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.accounts.values()) {
                if (!a.get("domainId").getAsString().equals(r.domain()) && !"1".equals(r.domain())) continue;
                boolean match = true;
                for (int i = 0; i < 3; i++) if (!r.s(asked[i]).isEmpty() && !r.s(asked[i]).equals(str(a, held[i]))) match = false;
                if (match && u != null) st.add("queried", obj("mobile", str(u, "mobile"), "consNo", str(a, "consNo")));
                if (match) out.add(obj("consNo", str(a, "consNo"), "consName", mask(str(a, "consName")), "consAddr", mask(str(a, "consAddr")),
                        "flag", u != null && binding(st, u, str(a, "consNo")) != null));
            }
            return ok(out);
        });
        s.on("gascard/getDomainCarData", r -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject card : cards(st, r.user())) {
                String d = card.get("domainId").getAsString();
                JsonObject g = groups.computeIfAbsent(d, k -> obj("domainId", Integer.parseInt(k), "domainName", st.domain(k).get("companyName").getAsString(), "datas", new JsonArray()));
                g.getAsJsonArray("datas").add(card);
            }
            return ok(new ArrayList<>(groups.values()));
        });
        s.on("gascard/getOften", r -> ok(defaultCard(st, r.user().get("mobile").getAsString())));
        s.on("gascard/setOften", r -> {
            JsonObject u = r.user();
            if (binding(st, u, r.s("consNo")) == null) throw new GasServer.Fail("未绑定该户号");
            for (JsonObject b : st.list("bindings")) if (b.get("mobile").getAsString().equals(str(u, "mobile"))) b.addProperty("isOften", b.get("consNo").getAsString().equals(r.s("consNo")) ? 1 : 2);
            return ok("设置成功", null);
        });
        s.on("gascard/delGasCard", r -> {
            JsonObject b = binding(st, r.user(), r.s("consNo"));
            if (b == null) throw new GasServer.Fail("未绑定该户号");
            st.list("bindings").remove(b);
            return ok("删除成功", null);
        });
        s.on("gascard/modifyMsgMobile", r -> {
            JsonObject u = r.user();
            if (binding(st, u, r.s("consNo")) == null) throw new GasServer.Fail("未绑定该户号");
            if (!r.s("mobile").matches("1\\d{10}")) throw new GasServer.Fail("请输入正确的手机号码");
            if (!st.useCode(r.s("mobile"), r.s("mobileCode"))) throw new GasServer.Fail("验证码错误");
            st.accounts.get(r.s("consNo")).addProperty("mobile", r.s("mobile"));
            return ok("修改成功", null);
        });
        s.on("gascard/findCode", r -> ok(userInfo(st, account(st, r.s("consNo"), null))));
        s.on("gascard/isIcCustomer", r -> ok(userInfo(st, account(st, r.s("consNo"), null))));

        // ---------------------------------------------------------------- overview, bills
        s.on("topInfoShow/findUserTopicInfo", r -> {
            JsonObject a = account(st, r.s("consNo"), null);
            JsonObject f = fees(st, a);
            List<JsonObject> biz = st.find("business", b -> str(b, "payCode").equals(str(a, "consNo")));
            int done = 0;
            for (JsonObject b : biz) if (b.get("serviceStatus").getAsInt() == 3) done++;
            List<JsonObject> danger = st.forDomain("hazards", a.get("domainId").getAsString());
            danger.removeIf(h -> !str(h, "consNo").equals(str(a, "consNo")));
            return ok(obj("oweMoney", String.format("%.2f", f.get("zje").getAsDouble()), "businessRes", biz.size() - done, "businessTotal", biz.size(),
                    "timeLimit", ServiceApi.inspectionMonths(a), "troubleRes", danger.size(), "troubleTotal", danger.size()));
        });
        s.on("micro/bill/arrearage", r -> ok(fees(st, account(st, r.s("consNo"), null))));
        s.on("scanqr/checkQjDev", r -> ok(fees(st, byMeter(st, r.s("devNo")))));
        s.on("micro/bill/feeRecord", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : bills(st, account(st, r.s("consNo"), null))) {
                String ym = str(b, "ym");
                if (!r.s("startYm").isEmpty() && ym.compareTo(r.s("startYm")) < 0) continue;
                if (!r.s("endYm").isEmpty() && ym.compareTo(r.s("endYm")) > 0) continue;
                list.add(0, b);
            }
            return ok(GasServer.page(list, r.i("pageNo", 1), r.i("pageSize", 10)));
        });
        s.on("micro/readMeter/mrInfo", r -> {
            List<JsonObject> list = bills(st, account(st, r.s("consNo"), null));
            return ok(list.subList(Math.max(0, list.size() - 12), list.size()));
        });
        s.on("micro/bill/feeDetail", r -> ok(bill(st, r)));
        s.on("micro/bill/stepFee", r -> ok(bill(st, r).get("steps")));
        s.on("micro/bill/payMentRecord", r -> {
            String consNo = account(st, r.s("consNo"), null).get("consNo").getAsString();
            return ok(GasServer.page(payments(st, consNo), r.i("pageNo", 1), r.i("pageSize", 10)));
        });
        s.on("micro/readMeter/list", r -> {
            JsonObject a = account(st, r.s("consNo"), null);
            List<JsonObject> list = new ArrayList<>();
            JsonArray rd = a.getAsJsonArray("readings");
            for (int i = 0; i < rd.size(); i++) {
                JsonObject x = rd.get(i).getAsJsonObject();
                int last = i == 0 ? x.get("num").getAsInt() : rd.get(i - 1).getAsJsonObject().get("num").getAsInt();
                list.add(0, obj("consNo", str(a, "consNo"), "ym", str(x, "ym"), "mrDate", str(x, "date"), "lastNum", String.valueOf(last),
                        "thisNum", String.valueOf(x.get("num").getAsInt()), "gasAmount", String.valueOf(x.get("num").getAsInt() - last),
                        "mrType", x.has("self") ? "自助抄表" : "人工抄表", "meterCode", str(a, "meterCode")));
            }
            int size = r.i("pageSize", 10), from = Math.min(list.size(), (r.i("pageNo", 1) - 1) * size);
            return ok(list.subList(from, Math.min(list.size(), from + size)));
        });

        // ---------------------------------------------------------------- self reading, meters
        s.on("readMeter/lastNum", r -> {
            JsonObject a = account(st, r.s("consNo"), null);
            JsonObject last = lastReading(a);
            String num = String.valueOf(last.get("num").getAsInt());
            boolean thisMonth = str(last, "ym").equals(Store.today().substring(0, 7));
            return ok(obj("consNo", str(a, "consNo"), "lastNum", num, "thisNum", num, "lastMrNum", num, "thisYmd", str(last, "date"),
                    "lastMrDate", str(last, "date") + " 00:00:00", "status", thisMonth && last.has("self") ? 1 : 0,
                    "moreMeter", a.get("mulMeterCustomer").getAsBoolean(), "gmCode", str(a, "meterCode")));
        });
        s.on("rulemeter/getByDomainId", r -> ok(st.forDomain("meterRules", r.domain())));
        s.on("scanqr/getEstimatePrice", r -> {
            JsonObject a = account(st, r.s("consNo"), null);
            int used = (int) parse(r.s("rdNum")) - lastReading(a).get("num").getAsInt();
            if (used < 0) throw new GasServer.Fail("本次读数不能小于上次读数");
            return ok(obj("gasAmount", String.valueOf(used), "gasFee", String.format("%.2f", stepFee(st, a, used, new JsonArray()))));
        });
        Route self = r -> {
            JsonObject u = r.user();
            JsonObject a = account(st, r.s("consNo"), null);
            if (binding(st, u, str(a, "consNo")) == null) throw new GasServer.Fail("未绑定该户号");
            int num = (int) parse(r.s("meterNumber"));
            JsonObject last = lastReading(a);
            if (num < last.get("num").getAsInt()) throw new GasServer.Fail("本次读数不能小于上次读数");
            String ym = Store.today().substring(0, 7);
            if (str(last, "ym").equals(ym)) throw new GasServer.Fail("本期已抄表，请勿重复提交");
            a.getAsJsonArray("readings").add(obj("ym", ym, "num", num, "date", Store.today(), "self", true));
            List<JsonObject> bl = bills(st, a);
            JsonObject bill = bl.get(bl.size() - 1);
            st.add("selfMeters", obj("mobile", str(u, "mobile"), "payCode", str(a, "consNo"), "domainId", a.get("domainId").getAsInt(),
                    "meterNumber", String.valueOf(num), "meterPhoto1", r.s("meterPhoto1"), "businessStatus", 1, "gasAmount", str(bill, "gasAmount"), "gasFee", str(bill, "payableGasFee")));
            return ok("抄表成功，本期用气" + bill.get("gasAmount").getAsString() + "m³，燃气费" + bill.get("payableGasFee").getAsString() + "元",
                    obj("consNo", str(a, "consNo"), "ym", ym, "gasAmount", str(bill, "gasAmount"), "gasFee", str(bill, "arreasGasFee"), "lateFee", "0", "billId", bill.get("billId").getAsLong()));
        };
        s.on("readMeter/selfMeter", self::on);
        s.on("readMeter/selfMeterQj", self::on);
        s.on("scanqr/produceBill", self::on);
        s.on("readMeter/domainGroupSelfMeter", r -> {
            String mobile = str(r.user(), "mobile");
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject m : st.find("selfMeters", m -> str(m, "mobile").equals(mobile))) {
                String d = m.get("domainId").getAsString();
                groups.computeIfAbsent(d, k -> obj("domainId", Integer.parseInt(k), "domainName", st.domain(k).get("companyName").getAsString(), "datas", new JsonArray()))
                        .getAsJsonArray("datas").add(m);
            }
            return ok(new ArrayList<>(groups.values()));
        });
        s.on("scanqr/getIsPwd", r -> {
            JsonObject a = account(st, r.s("consNo"), null);
            return ok(obj("consNo", str(a, "consNo"), "ispwdMeter", a.get("pwdMeter").getAsBoolean() ? 1 : 0, "meterCode", str(a, "meterCode")));
        });
        s.on("scanqr/resetTimeCode", r -> {
            JsonObject a = account(st, r.s("consNo"), null);
            if (!a.get("pwdMeter").getAsBoolean()) throw new GasServer.Fail("该表不是密码表");
            if (fees(st, a).get("zje").getAsDouble() > 0) throw new GasServer.Fail("存在欠费，请先交费");
            String today = Store.today();
            return ok(obj("pwd", valvePassword(a), "periodStartTime", today, "periodEndTime", today.substring(0, 8) + "28"));
        });
        s.on("scanqr/getAiPwd", r -> {
            JsonObject a = byMeter(st, r.s("devNo"));
            if (fees(st, a).get("zje").getAsDouble() > 0) throw new GasServer.Fail("存在欠费，请先交费");
            return ok(valvePassword(a));
        });
        s.on("scanqr/showDevDetail", r -> {
            JsonObject a = byMeter(st, r.s("devNo"));
            return ok(obj("accountNo", str(a, "consNo"), "meterCode", str(a, "meterCode"), "meterType", str(a, "meterType"), "name", mask(str(a, "consName")),
                    "address", mask(str(a, "consAddr")), "balance", fees(st, a).get("balance").getAsString(), "lastNum", String.valueOf(lastReading(a).get("num").getAsInt())));
        });

        // ---------------------------------------------------------------- payment
        s.on("gasfee/getPayChannel", r -> ok(st.forDomain("payChannels", r.domain())));
        s.on("gasfee/payRecord", r -> {
            JsonObject a = account(st, r.s("consNo"), null);
            double amount = parse(r.s("payment"));
            if (amount <= 0) throw new GasServer.Fail("支付金额必须大于0");
            JsonObject order = st.add("orders", obj("orderId", "GF" + st.nextId() + System.currentTimeMillis() % 100000, "consNo", str(a, "consNo"),
                    "domainId", a.get("domainId").getAsInt(), "compId", a.get("domainId").getAsInt(), "feeAmount", String.format("%.2f", amount),
                    "payBussinType", r.s("payBussinType"), "payType", r.s("payType"), "merNo", r.s("merNo"), "status", "unpaid"));
            st.log("ORDER " + str(order, "orderId") + " consNo " + str(a, "consNo") + " amount " + str(order, "feeAmount") + " merNo " + r.s("merNo") + " unpaid");
            JsonObject out = order.deepCopy();
            out.remove("status");
            return ok("订单已生成", out);
        });
        s.on("gasfee/payUrl", r -> {
            JsonObject a = account(st, r.s("consNo"), null);
            JsonObject order = st.add("orders", obj("orderId", "GF" + st.nextId(), "consNo", str(a, "consNo"), "feeAmount", r.s("payment"), "status", "unpaid"));
            return ok(st.data.get("payPageUrl").getAsString() + "?orderId=" + str(order, "orderId"));
        });
        // The bank reported the order paid: the payment is recorded against the account.
        s.on("gasfee/payRecordCallback", r -> {
            JsonObject order = null;
            for (JsonObject o : st.list("orders")) if (str(o, "orderId").equals(r.s("orderId"))) order = o;
            if (order == null) throw new GasServer.Fail("订单不存在");
            if (!"unpaid".equals(str(order, "status"))) throw new GasServer.Fail("订单已处理");
            order.addProperty("status", "paid");
            st.add("payments", obj("consNo", str(order, "consNo"), "amount", order.get("feeAmount").getAsDouble(), "date", Store.now(),
                    "channel", "3", "mode", "020", "orderId", str(order, "orderId")));
            return ok("支付成功", null);
        });
    }

    interface Route extends GasServer.Route { }

    // ------------------------------------------------------------ accounts
    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    static double parse(String s) {
        try { return Double.parseDouble(s.trim()); } catch (NumberFormatException e) { throw new GasServer.Fail("数值格式错误: " + s); }
    }

    static String mask(String s) {
        if (s.length() <= 1) return s;
        if (s.length() <= 3) return s.charAt(0) + "*" + s.substring(2);
        int keep = Math.max(1, s.length() / 4);
        return s.substring(0, keep) + "****" + s.substring(s.length() - keep);
    }

    /** The company's account with that number (in the domain, when one is named), or a failure. */
    static JsonObject account(Store st, String consNo, String domainId) {
        JsonObject a = st.accounts.get(consNo);
        if (consNo.isEmpty()) throw new GasServer.Fail("未获取到户号");
        if (a == null || (domainId != null && !domainId.isEmpty() && !domainId.equals(a.get("domainId").getAsString())))
            throw new GasServer.Fail("户号不存在");
        return a;
    }

    static JsonObject byMeter(Store st, String devNo) {
        for (JsonObject a : st.accounts.values()) if (str(a, "meterCode").equals(devNo)) return a;
        throw new GasServer.Fail("未查询到表具信息");
    }

    static JsonObject binding(Store st, JsonObject user, String consNo) {
        for (JsonObject b : st.list("bindings"))
            if (str(b, "mobile").equals(str(user, "mobile")) && str(b, "consNo").equals(consNo)) return b;
        return null;
    }

    static void bind(Store st, JsonObject user, JsonObject a, String nexus, boolean asDefault) {
        if (binding(st, user, str(a, "consNo")) != null) throw new GasServer.Fail("该户号已绑定");
        String mobile = str(user, "mobile");
        boolean first = st.find("bindings", b -> str(b, "mobile").equals(mobile)).isEmpty();
        if (asDefault || first)
            for (JsonObject b : st.list("bindings")) if (str(b, "mobile").equals(mobile)) b.addProperty("isOften", 2);
        st.add("bindings", obj("mobile", mobile, "consNo", str(a, "consNo"), "nexus", nexus.isEmpty() ? "1" : nexus, "isOften", asDefault || first ? 1 : 2));
    }

    /** CardModel of a bound account. */
    static JsonObject card(Store st, JsonObject a, JsonObject b) {
        return obj("consNo", str(a, "consNo"), "consName", str(a, "consName"), "consAddr", str(a, "consAddr"), "mobile", str(a, "mobile"),
                "certNum", str(a, "certNum"), "certType", str(a, "certType"), "domainId", a.get("domainId").getAsInt(), "gasTypeCode", str(a, "gasTypeCode"),
                "isOften", b.get("isOften").getAsInt(), "presBalance", fees(st, a).get("ycye").getAsDouble(), "levGqSum", "",
                "phoneSecret", mask(str(a, "mobile")), "addrSecret", mask(str(a, "consAddr")), "consNameSecret", mask(str(a, "consName")));
    }

    static List<JsonObject> cards(Store st, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : st.find("bindings", b -> str(b, "mobile").equals(str(user, "mobile"))))
            out.add(0, card(st, st.accounts.get(str(b, "consNo")), b));
        return out;
    }

    static JsonObject defaultCard(Store st, String mobile) {
        for (JsonObject b : st.find("bindings", b -> str(b, "mobile").equals(mobile)))
            if (b.get("isOften").getAsInt() == 1) return card(st, st.accounts.get(str(b, "consNo")), b);
        return null;
    }

    /** CardUserInfo / CardTypeModel / ICCustomerModel of an account. */
    static JsonObject userInfo(Store st, JsonObject a) {
        JsonObject f = fees(st, a);
        boolean ic = a.get("icCustomer").getAsBoolean(), mul = a.get("mulMeterCustomer").getAsBoolean();
        return obj("consNo", str(a, "consNo"), "userCode", str(a, "consNo"), "userName", str(a, "consName"), "gasAddress", str(a, "consAddr"),
                "mobile", str(a, "mobile"), "presBalance", f.get("ycye").getAsDouble(), "lastBalance", f.get("lastBalance").getAsDouble(),
                "icCustomer", ic, "mulMeterCustomer", mul, "ordinaryCustomer", !ic && !mul, "id", a.get("domainId").getAsInt(),
                "compId", st.domain(a.get("domainId").getAsString()).get("compId").getAsInt(), "meterClassCode", str(a, "meterType"));
    }

    static JsonObject lastReading(JsonObject a) {
        JsonArray rd = a.getAsJsonArray("readings");
        return rd.get(rd.size() - 1).getAsJsonObject();
    }

    static String valvePassword(JsonObject a) {
        int h = Math.abs((str(a, "meterCode") + lastReading(a).get("num").getAsInt() + Store.today()).hashCode());
        return String.format("%06d", h % 1000000);
    }

    // ------------------------------------------------------------ bills
    /** The fee of `used` m³ over the company's price steps; each step used is added to `steps`. */
    static double stepFee(Store st, JsonObject a, int used, JsonArray steps) {
        JsonArray tiers = null;
        for (JsonElement p : st.arr("prices"))
            if (p.getAsJsonObject().get("domainId").getAsString().equals(a.get("domainId").getAsString())) tiers = p.getAsJsonObject().getAsJsonArray("steps");
        if (tiers == null) throw new GasServer.Fail("未配置气价");
        double fee = 0;
        int from = 0;
        for (JsonElement t : tiers) {
            JsonObject tier = t.getAsJsonObject();
            int upTo = tier.has("upTo") ? tier.get("upTo").getAsInt() : Integer.MAX_VALUE;
            int amount = Math.max(0, Math.min(used, upTo) - from);
            double price = tier.get("price").getAsDouble(), stepFee = Math.round(amount * price * 100) / 100.0;
            if (amount > 0 || from == 0)
                steps.add(obj("stepNum", str(tier, "stepNum"), "stepAmount", String.valueOf(amount), "stepPrice", String.format("%.2f", price), "stepGasFee", String.format("%.2f", stepFee)));
            fee += stepFee;
            from = upTo;
            if (used <= upTo) break;
        }
        return Math.round(fee * 100) / 100.0;
    }

    static List<JsonObject> payments(Store st, String consNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.find("payments", p -> str(p, "consNo").equals(consNo))) {
            String mode = str(p, "mode");
            out.add(obj("consNo", consNo, "paymentAmount", String.format("%.2f", p.get("amount").getAsDouble()), "gasFee", String.format("%.2f", p.get("amount").getAsDouble()),
                    "lateFee", "0.00", "paymentDate", str(p, "date"), "payChannel", "1".equals(str(p, "channel")) ? "柜台" : "第三方",
                    "settlementMode", settlement(mode), "orderId", str(p, "orderId"), "lastChg", p.has("lastChg") ? str(p, "lastChg") : null, "thisChg", p.has("thisChg") ? str(p, "thisChg") : null));
        }
        out.sort((x, y) -> str(y, "paymentDate").compareTo(str(x, "paymentDate")));
        return out;
    }

    private static String settlement(String code) {
        switch (code) {
            case "000": return "柜台";
            case "010": return "支付宝";
            case "020": return "建行聚合支付";
            default: return "第三方";
        }
    }

    /** Every bill of the account, oldest first, with what the payments (oldest bills first) have settled. */
    static List<JsonObject> bills(Store st, JsonObject a) {
        double paid = 0;
        for (JsonObject p : st.find("payments", p -> str(p, "consNo").equals(str(a, "consNo")))) paid += p.get("amount").getAsDouble();
        JsonArray rd = a.getAsJsonArray("readings");
        List<JsonObject> out = new ArrayList<>();
        long base = (new ArrayList<>(st.accounts.keySet()).indexOf(str(a, "consNo")) + 1) * 1000L;
        for (int i = 1; i < rd.size(); i++) {
            JsonObject prev = rd.get(i - 1).getAsJsonObject(), cur = rd.get(i).getAsJsonObject();
            int used = cur.get("num").getAsInt() - prev.get("num").getAsInt();
            JsonArray steps = new JsonArray();
            double fee = stepFee(st, a, used, steps);
            double settled = Math.min(fee, Math.round(paid * 100) / 100.0);
            paid -= settled;
            double owe = Math.round((fee - settled) * 100) / 100.0;
            JsonObject b = obj("billId", base + i, "consNo", str(a, "consNo"), "ym", str(cur, "ym"), "lastRdNum", String.valueOf(prev.get("num").getAsInt()),
                    "thisRdNum", String.valueOf(cur.get("num").getAsInt()), "gasAmount", String.valueOf(used), "payableGasFee", String.format("%.2f", fee),
                    "payableLateFee", "0.00", "paidInGasFee", String.format("%.2f", settled), "paidInLateFee", "0.00", "lateFeeDate", "",
                    "derateLateFee", "0.00", "lastTail", "0.00", "thisTail", "0.00", "arreasGasFee", String.format("%.2f", owe),
                    "settleFlag", owe <= 0 ? "1" : settled > 0 ? "2" : "0", "mrDate", str(cur, "date"));
            b.add("steps", steps);
            out.add(b);
        }
        return out;
    }

    static JsonObject bill(Store st, GasServer.Req r) {
        long id = r.i("billId", 0);
        for (JsonObject a : st.accounts.values())
            for (JsonObject b : bills(st, a))
                if (b.get("billId").getAsLong() == id || (str(b, "consNo").equals(r.s("consNo")) && str(b, "ym").equals(r.s("ym")))) return b;
        throw new GasServer.Fail("账单不存在");
    }

    /** ArrearageModel: what is owed and what is left over, from the bills and payments. */
    static JsonObject fees(Store st, JsonObject a) {
        List<JsonObject> bills = bills(st, a);
        double billed = 0, owe = 0, paid = 0;
        for (JsonObject b : bills) { billed += b.get("payableGasFee").getAsDouble(); owe += b.get("arreasGasFee").getAsDouble(); }
        for (JsonObject p : st.find("payments", p -> str(p, "consNo").equals(str(a, "consNo")))) paid += p.get("amount").getAsDouble();
        double spare = Math.max(0, Math.round((paid - billed) * 100) / 100.0), garbage = a.has("garbageFee") ? a.get("garbageFee").getAsDouble() : 0;
        owe = Math.round(owe * 100) / 100.0;
        double biz = 0;
        for (JsonObject b : st.find("business", b -> str(b, "payCode").equals(str(a, "consNo")) && b.has("fee") && b.get("serviceStatus").getAsInt() != 4)) biz += b.get("fee").getAsDouble();
        JsonArray periods = new JsonArray(), meters = new JsonArray();
        for (JsonObject b : bills)
            if (b.get("arreasGasFee").getAsDouble() > 0)
                periods.add(obj("qfyskId", b.get("billId").getAsString(), "ny", str(b, "ym"), "byys", b.get("arreasGasFee").getAsDouble(), "bywyj", 0));
        JsonObject last = lastReading(a), bl = bills.isEmpty() ? null : bills.get(bills.size() - 1);
        JsonObject meter = new JsonObject();
        meter.addProperty("METER_NO", str(a, "meterCode"));
        meter.addProperty("VALVE_STATUS", owe > 0 && a.get("pwdMeter").getAsBoolean() ? "1" : "0");
        meter.addProperty("THIS_READ_VALUE", String.valueOf(last.get("num").getAsInt()));
        meter.addProperty("THIS_READ_TIME", str(last, "date"));
        meter.addProperty("LAST_RRAD_VALUE", bl == null ? "" : str(bl, "lastRdNum"));
        meter.addProperty("LAST_READ_TIME", bills.size() < 2 ? "" : str(bills.get(bills.size() - 2), "mrDate"));
        meter.addProperty("THIS_CONSUM", bl == null ? "0" : str(bl, "gasAmount"));
        meter.addProperty("THIS_GASFEE", bl == null ? "0.00" : str(bl, "payableGasFee"));
        meters.add(meter);
        double zje = Math.round((owe + garbage + biz) * 100) / 100.0;
        JsonObject m = obj("yhbm", str(a, "consNo"), "yhmc", str(a, "consName"), "yhdz", str(a, "consAddr"), "lxdh", str(a, "mobile"),
                "balance", String.format("%.2f", spare - zje > 0 ? spare : spare - zje), "amt", String.format("%.2f", zje), "allFee", String.format("%.2f", zje),
                "ywFee", String.format("%.2f", biz), "zqf", owe, "zywf", (int) Math.round(biz), "zljf", (int) Math.round(garbage), "zwyj", 0.0, "zje", zje,
                "lastBalance", 0.0, "ycye", spare, "heating", a.has("heating") && a.get("heating").getAsBoolean(), "bankWart", 1,
                "gsdm", a.get("domainId").getAsString(), "resultCode", "0", "errInfo", "", "jflx", 1);
        m.add("periods", periods);
        m.add("meterList", meters);
        return m;
    }
}
