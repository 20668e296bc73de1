package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.AccountApi.obj;
import static stubserver.CardApi.str;
import static stubserver.GasServer.ok;

/** Service applications, messages and replies, notices, reminders and the company's information pages. */
final class ServiceApi {
    private ServiceApi() { }

    static void register(GasServer s) {
        Store st = s.store;

        s.on("reminder/getReminder", r -> {
            for (JsonObject m : st.forDomain("reminders", r.domain())) if (str(m, "type").equals(r.s("type"))) return ok(m);
            return ok(null);
        });

        // ---------------------------------------------------------------- business applications
        s.on("gasBusiness/timeSlot", r -> {
            List<JsonObject> days = new ArrayList<>();
            for (int i = 1; i <= 5; i++) days.add(obj("date", LocalDate.now().plusDays(i).toString(), "timeSlots", st.data.get("timeSlots")));
            return ok(days);
        });
        s.on("gasBusiness/gasBusinessApply", r -> {
            JsonObject u = r.user();
            if (r.s("phone").isEmpty()) throw new GasServer.Fail("联系电话不能为空");
            JsonObject a = CardApi.account(st, r.s("payCode"), null);
            if (CardApi.binding(st, u, str(a, "consNo")) == null) throw new GasServer.Fail("未绑定该户号");
            JsonObject b = st.add("business", obj("mobile", str(u, "mobile"), "domainId", a.get("domainId").getAsInt(), "typeId", r.i("typeId", 0),
                    "typeName", r.s("typeName"), "name", str(a, "consName"), "payCode", str(a, "consNo"), "linkman", r.s("linkman"), "address", r.s("address"),
                    "accountPhone", r.s("phone"), "remark", r.s("remark"), "appointmentTime", r.s("appointmentTime"), "url", r.s("url"),
                    "serviceStatus", 1, "statusName", "待受理", "reviewTime", "", "declinedReason", "", "evaluate", "", "evaluateContent", ""));
            sysMsg(st, u, a.get("domainId").getAsInt(), r.s("typeName") + "业务已提交", "您的" + r.s("typeName") + "申请已提交，业务编号" + b.get("id").getAsLong() + "。");
            return ok("提交成功", null);
        });
        s.on("gasBusiness/domainGroupServiceApp", r -> {
            String mobile = str(r.user(), "mobile"), status = r.s("serviceStatus");
            return ok(groups(st, "business", b -> str(b, "mobile").equals(mobile) && (status.isEmpty() || status.equals(str(b, "serviceStatus"))), "datas"));
        });
        s.on("gasBusiness/doEvaluate", r -> {
            String mobile = str(r.user(), "mobile");
            for (JsonObject b : st.find("business", b -> str(b, "mobile").equals(mobile) && str(b, "id").equals(r.s("id")))) {
                if (b.get("serviceStatus").getAsInt() != 3) throw new GasServer.Fail("业务未完成，暂不能评价");
                if (!str(b, "evaluate").isEmpty()) throw new GasServer.Fail("已评价");
                b.addProperty("evaluate", r.s("evaluate"));
                b.addProperty("evaluateContent", r.s("evaluateContent"));
                return ok("评价成功", null);
            }
            throw new GasServer.Fail("业务不存在");
        });
        // The company's side of an application (accept / finish / decline); the app has no screen for it.
        s.on("stub/businessStatus", r -> {
            String[] names = {"", "待受理", "处理中", "已完成", "已驳回"};
            int status = r.i("serviceStatus", 0);
            if (status < 1 || status > 4) throw new GasServer.Fail("状态错误");
            for (JsonObject b : st.find("business", b -> str(b, "id").equals(r.s("id")))) {
                b.addProperty("serviceStatus", status);
                b.addProperty("statusName", names[status]);
                b.addProperty("reviewTime", Store.now());
                b.addProperty("declinedReason", r.s("declinedReason"));
                return ok(b);
            }
            throw new GasServer.Fail("业务不存在");
        });
        s.on("gasBusiness/servicePatBusiness", r -> {
            JsonObject a = CardApi.account(st, r.s("consNo"), null);
            long last = a.has("lastInspection") ? millis(str(a, "lastInspection")) : 0;
            String plan = a.has("lastInspection") ? LocalDate.parse(str(a, "lastInspection")).plusMonths(a.get("inspectionCycle").getAsInt()).toString().substring(0, 7) : "";
            return ok(obj("data", obj("scDate", last, "scPlan", obj("planYearMonth", plan))));
        });
        s.on("gasBusiness/serviceDangerDemind", r -> {
            JsonObject a = CardApi.account(st, r.s("consNo"), null);
            List<JsonObject> items = new ArrayList<>();
            long date = 0;
            for (JsonObject h : st.forDomain("hazards", a.get("domainId").getAsString()))
                if (str(h, "consNo").equals(str(a, "consNo"))) { items.add(obj("billItemName", str(h, "title"), "htLevelCode", str(h, "level"))); date = Math.max(date, millis(str(h, "date"))); }
            return ok(obj("data", obj("scDate", date, "scBillDetail", items)));
        });
        s.on("gasBusiness/getCompanyConnection", r -> ok(obj("phone", str(domain(st, r.domain()), "phone"))));

        // ---------------------------------------------------------------- messages
        s.on("otherBusiness/complaint", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"name", "phone", "content"}) if (r.s(k).isEmpty()) throw new GasServer.Fail("请完善信息");
            int type = r.i("typeId", 1);
            st.add("messages", obj("mobile", str(u, "mobile"), "domainId", Integer.parseInt(r.domain()), "group", "domainGroupLeave", "typeId", type,
                    "typeName", type == 13 ? "投诉" : type == 14 ? "建议" : "咨询", "name", r.s("name"), "phone", r.s("phone"), "address", r.s("address"),
                    "content", r.s("content"), "replyContent", "", "replyTime", ""));
            return ok("提交成功", null);
        });
        s.on("otherBusiness/doReport", r -> {
            JsonObject u = r.userOrNull();
            if (r.s("content").isEmpty()) throw new GasServer.Fail("请完善信息");
            st.add("messages", obj("mobile", u == null ? "" : str(u, "mobile"), "domainId", Integer.parseInt(r.domain()), "group", "domainGroupReport", "typeId", 2,
                    "typeName", r.s("name").isEmpty() ? "匿名举报" : "实名举报", "name", r.s("name"), "phone", r.s("linkPhone"), "address", r.s("address"),
                    "content", r.s("content"), "replyContent", "", "replyTime", ""));
            return ok("举报成功", null);
        });
        s.on("my/myLeaveMsgPage", r -> {
            String mobile = str(r.user(), "mobile");
            List<JsonObject> out = st.find("messages", m -> str(m, "mobile").equals(mobile) && str(m, "typeId").equals(r.s("typeId")));
            int size = r.i("pageSize", 10), from = Math.min(out.size(), (r.i("pageNo", r.i("currentPage", 1)) - 1) * size);
            return ok(out.subList(from, Math.min(out.size(), from + size)));
        });
        s.on("my/MyDomianGroupMsg", r -> {
            String mobile = str(r.user(), "mobile");
            return ok(groups(st, "sysmsgs", m -> str(m, "mobile").equals(mobile), "datas"));
        });
        s.on("my/myMsgPage", r -> {
            String mobile = str(r.user(), "mobile");
            return ok(GasServer.page(st.find("sysmsgs", m -> str(m, "mobile").equals(mobile)), r.i("pageNo", 1), r.i("pageSize", 10)));
        });
        // my/domainGroupLeave (typeId 1 / 13 / 14) and my/domainGroupReport
        s.on("my/*", r -> {
            String mobile = str(r.user(), "mobile"), group = r.path.substring(3);
            boolean report = "domainGroupReport".equals(group);
            return ok(groups(st, "messages", m -> str(m, "mobile").equals(mobile) && str(m, "group").equals(group)
                    && (report || str(m, "typeId").equals(r.s("typeId"))), "datas"));
        });
        // The company's reply to a message (by id, or by its content); the app has no screen for it.
        s.on("stub/reply", r -> {
            for (JsonObject m : st.find("messages", m -> r.s("id").isEmpty() ? str(m, "content").equals(r.s("content")) : str(m, "id").equals(r.s("id")))) {
                m.addProperty("replyContent", r.s("replyContent"));
                m.addProperty("replyTime", Store.now());
                return ok(m);
            }
            throw new GasServer.Fail("留言不存在");
        });
        // A system message from the company to a user (its console's "send message"); the app has no screen for it.
        s.on("stub/sysMsg", r -> {
            JsonObject u = st.users.get(r.s("mobile"));
            if (u == null) throw new GasServer.Fail("用户不存在");
            sysMsg(st, u, r.i("domainId", Integer.parseInt(r.domain())), r.s("title"), r.s("content"));
            return ok(null);
        });

        // ---------------------------------------------------------------- notices
        Route noticePage = r -> {
            List<JsonObject> list = notices(st, r.q.getOrDefault("domainId", r.domain()));
            String type = r.s("type"), area = r.s("area"), from = r.s("startDate"), to = r.s("endDate");
            list.removeIf(n -> (!type.isEmpty() && !type.equals(str(n, "type"))) || (!area.isEmpty() && !str(n, "title").contains(area) && !str(n, "info").contains(area))
                    || (!from.isEmpty() && str(n, "publicDateStr").compareTo(from) < 0) || (!to.isEmpty() && str(n, "publicDateStr").compareTo(to) > 0));
            // In the lists createTime is epoch milliseconds (SysMsgModel); the detail keeps the text.
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : list) {
                JsonObject c = n.deepCopy();
                c.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(n, "createTime")).getTime());
                rows.add(c);
            }
            return ok(GasServer.page(rows, r.i("pageNo", 1), r.i("pageSize", 10)));
        };
        s.on("notice/getGasStopNotice", noticePage::on);
        s.on("notice/getNoticeByType", noticePage::on);
        s.on("notice/getNoticeById", r -> {
            for (JsonElement e : st.arr("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (str(n, "id").equals(r.s("id"))) {
                    n.addProperty("reading", n.has("reading") ? n.get("reading").getAsInt() + 1 : 1);
                    return ok(n);
                }
            }
            throw new GasServer.Fail("公告不存在");
        });
        s.on("notice/*", noticePage::on);

        // ---------------------------------------------------------------- information
        s.on("serviceSites/site-list", r -> ok(st.forDomain("sites", r.domain())));
        s.on("main/locationDomain", r -> ok(st.forDomain("sites", r.domain())));
        s.on("main/getNowledge", r -> {
            List<JsonObject> list = st.forDomain("knowledge", r.domain());
            JsonObject p = GasServer.page(list, r.i("pageNo", 1), r.i("pageSize", 10));
            return ok(p);
        });
        s.on("main/getNowledgeImg", r -> ok(st.forDomain("knowledgeImages", r.domain())));
        s.on("otherBusiness/companyInfo", r -> {
            JsonObject d = domain(st, r.domain());
            return ok(obj("imgUrl", str(d, "imgUrl"), "contactAddres", str(d, "address"), "contactNumber", str(d, "phone"), "info", str(d, "info")));
        });
        s.on("otherBusiness/businessTypeList", r -> ok(st.arr("businessTypes")));
        s.on("otherBusiness/businessInfo", r -> {
            String type = r.s("type").isEmpty() ? r.s("code") : r.s("type");
            for (JsonElement e : st.arr("businessTypes")) {
                JsonObject t = e.getAsJsonObject();
                if (str(t, "id").equals(type) || str(t, "code").equals(type)) {
                    List<JsonObject> goods = new ArrayList<>();
                    for (JsonObject g : st.forDomain("shopGoods", r.domain())) if (str(g, "typeId").equals(str(t, "id"))) goods.add(MallApi.shopGood(st, g, r.userOrNull()));
                    return ok(obj("info", str(t, "info"), "exhList", GasServer.page(goods, r.i("currentPage", r.i("pageNo", 1)), 10)));
                }
            }
            throw new GasServer.Fail("业务类型不存在");
        });
        s.on("staff/queryStaffsInfoByNo", r -> {
            if (r.s("staffNo").isEmpty()) throw new GasServer.Fail("编号不能为空");
            for (JsonObject m : st.forDomain("staff", r.domain())) if (str(m, "jobNumber").equals(r.s("staffNo"))) return ok(m);
            throw new GasServer.Fail("无该编号员工信息");
        });
        s.on("main/recommendProduct", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.forDomain("shopGoods", r.domain()))
                if (g.has("recommend") && g.get("recommend").getAsBoolean()) out.add(obj("name", str(g, "name"), "descript", str(g, "descript"), "imgs", g.get("imgs"), "url", str(g, "typeId")));
            return ok(out);
        });
    }

    interface Route extends GasServer.Route { }

    static JsonObject domain(Store st, String id) {
        JsonObject d = st.domain(id);
        if (d == null) throw new GasServer.Fail("公司不存在");
        return d;
    }

    /** A system message to the user (shown under "消息"). */
    static void sysMsg(Store st, JsonObject u, int domainId, String title, String content) {
        st.add("sysmsgs", obj("mobile", str(u, "mobile"), "domainId", domainId, "title", title, "content", content));
    }

    /** Records of a list grouped per company as CardShowModel (domainId, domainName, `field`). */
    static List<JsonObject> groups(Store st, String list, Predicate<JsonObject> p, String field) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject m : st.find(list, p)) {
            String d = str(m, "domainId");
            JsonObject dom = st.domain(d);
            groups.computeIfAbsent(d, k -> obj("domainId", Integer.parseInt(k), "domainName", dom == null ? "" : str(dom, "companyName"), field, new JsonArray()))
                    .getAsJsonArray(field).add(m);
        }
        return new ArrayList<>(groups.values());
    }

    static long millis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** Months the account's safety inspection is overdue (its last inspection date plus the cycle); 0 while not yet due. */
    static int inspectionMonths(JsonObject a) {
        if (!a.has("lastInspection")) return 0;
        LocalDate due = LocalDate.parse(a.get("lastInspection").getAsString()).plusMonths(a.has("inspectionCycle") ? a.get("inspectionCycle").getAsInt() : 24);
        return (int) Math.max(0, java.time.temporal.ChronoUnit.MONTHS.between(due, LocalDate.now()));
    }

    /** The company's notices for the domain, newest first (StopNoticeBean / SysMsgModel). */
    static List<JsonObject> notices(Store st, String domainId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.arr("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (!n.has("domainId") || str(n, "domainId").equals(domainId)) out.add(n);
        }
        out.sort((x, y) -> str(y, "publicDateStr").compareTo(str(x, "publicDateStr")));
        return out;
    }
}
