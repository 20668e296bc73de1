package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.AccountApi.obj;
import static stubserver.CardApi.str;
import static stubserver.GasServer.ok;

/** The mall (ui/mall/MallService: goods, favourites, cart, addresses, orders, reviews) and the life-hall shop (mall/*). */
final class MallApi {
    private MallApi() { }

    static final int PLACED = 1, PAID = 2, SHIPPED = 3, RECEIVED = 4, REVIEWED = 5, CANCELLED = 6;

    static void register(GasServer s) {
        Store st = s.store;

        // ---------------------------------------------------------------- catalogue
        s.on("mall-commodity/api/home/findCategoryList", r -> ok(st.arr("mallCategories")));
        s.on("mall-commodity/api/commodityAd/findCommodityAd", r -> {
            JsonArray ads = st.arr("mallAds"), out = new JsonArray();
            for (int i = 0; i < ads.size() && i < r.i("num", ads.size()); i++) out.add(ads.get(i));
            return ok(out);
        });
        s.on("mall-commodity/api/sku/recommend", r -> {
            List<JsonObject> spus = onShelf(st);
            spus.sort(Comparator.comparing((JsonObject p) -> str(p, "onShelf")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : spus.subList(0, Math.min(spus.size(), r.i("num", 10)))) {
                JsonObject k = firstSku(p);
                out.add(obj("id", k.get("id").getAsInt(), "spuName", str(p, "spuName"), "imgUrl", str(k, "imageUrl"),
                        "price", k.get("price").getAsDouble(), "oldPrice", k.get("oldPrice").getAsDouble(), "saleNum", saleNum(p)));
            }
            return ok(out);
        });
        s.on("mall-commodity/api/search/findByCondition", r -> {
            String kw = r.s("keyWords").trim(), field = r.s("sortField");
            int cat = r.i("categoryId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : onShelf(st)) {
                if (cat != 0 && p.get("categoryId").getAsInt() != cat) continue;
                if (!kw.isEmpty() && !matches(st, p, kw)) continue;
                JsonObject k = firstSku(p);
                JsonObject g = obj("id", k.get("id").getAsInt(), "spuName", str(p, "spuName"), "imageUrl", str(k, "imageUrl"),
                        "price", String.format("%.2f", k.get("price").getAsDouble()), "oldPrice", String.format("%.2f", k.get("oldPrice").getAsDouble()),
                        "stockNum", stock(p), "saleNum", saleNum(p));
                g.addProperty("timeStamp", str(p, "onShelf"));
                out.add(g);
            }
            Comparator<JsonObject> c = null;
            if ("price".equals(field)) c = Comparator.comparingDouble(g -> g.get("price").getAsDouble());
            else if ("saleNum".equals(field)) c = Comparator.comparingInt(g -> g.get("saleNum").getAsInt());
            else if ("timeStamp".equals(field)) c = Comparator.comparing(g -> str(g, "timeStamp"));
            if (c != null) out.sort("DESC".equalsIgnoreCase(r.s("order")) ? c.reversed() : c);
            for (JsonObject g : out) g.remove("timeStamp");
            return ok(GasServer.page(out, r.i("pageNo", 1), r.i("rows", 10)));
        });
        s.on("mall-commodity/api/sku/findCommodityDetail", r -> {
            JsonObject[] ps = sku(st, r.i("skuId", 0));
            JsonObject u = r.userOrNull();
            JsonObject d = detail(ps[0], ps[1]);
            d.addProperty("isFavorite", u != null && !favs(st, u, ps[1].get("id").getAsInt()).isEmpty());
            JsonArray others = new JsonArray();
            for (JsonElement k : ps[0].getAsJsonArray("skus")) others.add(detail(ps[0], k.getAsJsonObject()));
            d.add("others", others);
            return ok(d);
        });
        s.on("mall-business/api/CommodityComment/findCommodityCommentPage", r -> {
            int spu = r.i("spuId", 0);
            List<JsonObject> out = st.find("mallReviews", v -> v.get("spuId").getAsInt() == spu);
            for (JsonElement e : st.arr("mallReviews"))
                if (e.getAsJsonObject().get("spuId").getAsInt() == spu) out.add(e.getAsJsonObject());
            return ok(GasServer.page(out, r.i("pageNo", 1), r.i("pageSize", 10)));
        });

        // ---------------------------------------------------------------- favourites
        s.on("mall-business/api/commodityFavorite/saveCommodityFavorite", r -> {
            JsonObject u = r.user();
            int id = sku(st, r.i("skuId", 0))[1].get("id").getAsInt();
            if (favs(st, u, id).isEmpty()) st.add("mallFavorites", obj("mobile", str(u, "mobile"), "skuId", id));
            return ok("收藏成功", null);
        });
        s.on("mall-business/api/commodityFavorite/removeCommodityFavoriteBySkuIds", r -> {
            JsonObject u = r.user();
            Set<Integer> ids = ints(r.b.get("skuIds"));
            if (ids.isEmpty()) throw new GasServer.Fail("请先选择需要删除的商品");
            st.list("mallFavorites").removeIf(f -> str(f, "mobile").equals(str(u, "mobile")) && ids.contains(f.get("skuId").getAsInt()));
            return ok("已从收藏夹移除", null);
        });
        s.on("mall-business/api/commodityFavorite/findFavoriteByDomainId", r -> {
            JsonObject u = r.user();
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject f : st.find("mallFavorites", f -> str(f, "mobile").equals(str(u, "mobile")))) {
                JsonObject[] ps = sku(st, f.get("skuId").getAsInt());
                group(st, groups, ps[0], "favorites").add(obj("skuId", ps[1].get("id").getAsInt(), "skuName", str(ps[0], "spuName") + " " + str(ps[1], "skuName"),
                        "imgUrl", str(ps[1], "imageUrl"), "price", ps[1].get("price").getAsDouble(), "oldPrice", ps[1].get("oldPrice").getAsDouble()));
            }
            return ok(new ArrayList<>(groups.values()));
        });

        // ---------------------------------------------------------------- cart
        s.on("mall-business/api/commodityCart/saveCommodityCart", r -> {
            JsonObject u = r.user();
            JsonObject[] ps = sku(st, r.i("skuId", 0));
            int num = r.i("num", 1), id = ps[1].get("id").getAsInt();
            if (num < 1) throw new GasServer.Fail("数量错误");
            if (ps[1].get("status").getAsInt() != 1) throw new GasServer.Fail("该商品已下架");
            JsonObject row = null;
            for (JsonObject c : cart(st, u)) if (c.get("skuId").getAsInt() == id) row = c;
            // With the cart row's id the quantity is set (the cart's +/-), without it the goods are added.
            int total = num + (row == null || !r.s("id").isEmpty() ? 0 : row.get("num").getAsInt());
            if (total > 99) throw new GasServer.Fail("数量最大为99");
            if (total > ps[1].get("stockNum").getAsInt()) throw new GasServer.Fail("库存不足");
            if (row == null) row = st.add("mallCart", obj("mobile", str(u, "mobile"), "skuId", id, "num", total));
            else row.addProperty("num", total);
            return ok("加入购物车成功", obj("id", str(row, "id")));
        });
        s.on("mall-business/api/commodityCart/findCountCarByUser", r -> {
            int n = 0;
            for (JsonObject c : cart(st, r.user())) n += c.get("num").getAsInt();
            return ok(n);
        });
        s.on("mall-business/api/commodityCart/findCartListGroupByDomainId", r -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject c : cart(st, r.user())) {
                JsonObject[] ps = sku(st, c.get("skuId").getAsInt());
                group(st, groups, ps[0], "cars").add(obj("id", str(c, "id"), "skuId", ps[1].get("id").getAsInt(), "spuName", str(ps[0], "spuName"),
                        "skuName", str(ps[0], "spuName") + " " + str(ps[1], "skuName"), "skuAlias", str(ps[1], "skuAlias"), "imgUrl", str(ps[1], "imageUrl"),
                        "price", ps[1].get("price").getAsDouble(), "oldPrice", ps[1].get("oldPrice").getAsDouble(), "num", c.get("num").getAsInt(),
                        "status", str(ps[1], "status")));
            }
            return ok(new ArrayList<>(groups.values()));
        });
        s.on("mall-business/api/commodityCart/batchDeleteCartBySkuIds", r -> {
            JsonObject u = r.user();
            Set<Integer> ids = ints(r.b.get("skuIds"));
            if (ids.isEmpty()) throw new GasServer.Fail("请先勾选商品");
            st.list("mallCart").removeIf(c -> str(c, "mobile").equals(str(u, "mobile")) && ids.contains(c.get("skuId").getAsInt()));
            return ok("已从购物车移除", null);
        });

        // ---------------------------------------------------------------- addresses
        s.on("mall-account/api/accountAddress/findAccountAddressList", r -> ok(addresses(st, r.user())));
        s.on("mall-account/api/accountAddress/findAccountAddressDefaultAble", r -> {
            for (JsonObject a : addresses(st, r.user())) if (a.get("defaultAble").getAsInt() == 1) return ok(a);
            return ok(null);
        });
        s.on("mall-account/api/accountAddress/saveAccountAddress", r -> {
            JsonObject u = r.user();
            if (r.s("contacts").trim().isEmpty() || r.s("address").trim().isEmpty() || r.s("province").isEmpty()) throw new GasServer.Fail("请完善收货信息");
            if (!r.s("phone").matches("1\\d{10}")) throw new GasServer.Fail("手机号格式错误");
            JsonObject a = r.i("id", 0) == 0 ? null : address(st, u, r.i("id", 0));
            if (a == null) a = st.add("mallAddresses", obj("mobile", str(u, "mobile")));
            for (String k : new String[]{"contacts", "phone", "areaCode", "province", "city", "county", "street", "address"}) a.addProperty(k, r.s(k));
            for (String k : new String[]{"codes", "pos"}) a.add(k, r.b.has(k) ? r.b.get(k) : new JsonArray());
            a.addProperty("defaultAble", 0);
            if (r.i("defaultAble", 0) == 1 || addresses(st, u).size() == 1) setDefault(st, u, a.get("id").getAsInt());
            return ok("保存成功", null);
        });
        s.on("mall-account/api/accountAddress/setDefaultAble", r -> {
            JsonObject u = r.user();
            if (address(st, u, r.i("id", 0)) == null) throw new GasServer.Fail("地址不存在");
            setDefault(st, u, r.i("id", 0));
            return ok("默认地址设置成功", null);
        });
        s.on("mall-account/api/accountAddress/removeAccountAddress", r -> {
            JsonObject u = r.user();
            JsonObject a = address(st, u, r.i("id", 0));
            if (a == null) throw new GasServer.Fail("地址不存在");
            st.list("mallAddresses").remove(a);
            List<JsonObject> left = addresses(st, u);
            if (a.get("defaultAble").getAsInt() == 1 && !left.isEmpty()) setDefault(st, u, left.get(0).get("id").getAsInt());
            return ok("删除地址成功", null);
        });

        // ---------------------------------------------------------------- orders
        s.on("mall-order/api/orderInfo/findBillTypeCombo", r -> ok(st.arr("mallBillTypes")));
        // The order as it would be placed (items, prices, the default address); nothing is kept.
        s.on("mall-order/api/orderInfo/createOrder", r -> {
            JsonObject u = r.user();
            JsonObject o = order(st, r.b.has("list") ? r.b.getAsJsonArray("list") : new JsonArray());
            for (JsonObject a : addresses(st, u)) if (a.get("defaultAble").getAsInt() == 1) putAddress(o, a);
            return ok(o);
        });
        s.on("mall-order/api/orderInfo/orderSubmit", r -> {
            JsonObject u = r.user();
            JsonObject a = address(st, u, r.i("addressId", 0));
            if (a == null) throw new GasServer.Fail("请选择收货地址");
            String billType = r.s("billType").isEmpty() ? "1" : r.s("billType"), billDesc = null;
            for (JsonElement t : st.arr("mallBillTypes")) if (str(t.getAsJsonObject(), "value").equals(billType)) billDesc = str(t.getAsJsonObject(), "text");
            if (billDesc == null) throw new GasServer.Fail("发票类型错误");
            if (!"1".equals(billType)) {
                if (r.s("buyerName").trim().isEmpty() || r.s("buyerTaxNo").trim().isEmpty()) throw new GasServer.Fail("请填写发票抬头和纳税人识别号");
                billDesc += " " + r.s("buyerName");
            }
            JsonArray items = r.b.has("orderItems") ? r.b.getAsJsonArray("orderItems") : new JsonArray();
            JsonObject o = order(st, items);
            for (JsonElement e : o.getAsJsonArray("orderItems")) {
                JsonObject k = sku(st, e.getAsJsonObject().get("id").getAsInt())[1];
                k.addProperty("stockNum", k.get("stockNum").getAsInt() - e.getAsJsonObject().get("num").getAsInt());
                k.addProperty("saleNum", (k.has("saleNum") ? k.get("saleNum").getAsInt() : 0) + e.getAsJsonObject().get("num").getAsInt());
            }
            if (r.i("orderSource", 0) == 1) {
                Set<Integer> ids = new HashSet<>();
                for (JsonElement e : items) ids.add(e.getAsJsonObject().get("skuId").getAsInt());
                st.list("mallCart").removeIf(c -> str(c, "mobile").equals(str(u, "mobile")) && ids.contains(c.get("skuId").getAsInt()));
            }
            putAddress(o, a);
            o.addProperty("mobile", str(u, "mobile"));
            o.addProperty("note", r.s("note"));
            o.addProperty("billType", billType);
            o.addProperty("billTypeDesc", billDesc);
            o.addProperty("buyerName", r.s("buyerName"));
            o.addProperty("buyerTaxNo", r.s("buyerTaxNo"));
            o.addProperty("orderSource", r.i("orderSource", 0));
            o.addProperty("orderCode", "MO" + System.currentTimeMillis());
            o.addProperty("createTime", Store.now());
            status(st, o, PLACED);
            st.add("mallOrders", o);
            return ok("提交订单成功", o);
        });
        s.on("mall-order/api/orderInfo/findOrderPage", r -> {
            JsonObject u = r.user();
            int status = r.i("status", 0);
            List<JsonObject> out = st.find("mallOrders", o -> str(o, "mobile").equals(str(u, "mobile")) && (status == 0 || o.get("status").getAsInt() == status));
            return ok(GasServer.page(out, r.i("pageNo", 1), r.i("pageSize", 10)));
        });
        s.on("mall-order/api/orderInfo/cancelOrder", r -> {
            JsonObject o = myOrder(st, r);
            int status = o.get("status").getAsInt();
            if (status != PLACED && status != PAID) throw new GasServer.Fail("订单当前状态不能取消");
            for (JsonElement e : o.getAsJsonArray("orderItems")) {
                JsonObject k = sku(st, e.getAsJsonObject().get("id").getAsInt())[1];
                k.addProperty("stockNum", k.get("stockNum").getAsInt() + e.getAsJsonObject().get("num").getAsInt());
                k.addProperty("saleNum", k.get("saleNum").getAsInt() - e.getAsJsonObject().get("num").getAsInt());
            }
            o.addProperty("cancelType", r.s("cancelType"));
            o.addProperty("cancelNote", r.s("cancelNote"));
            status(st, o, CANCELLED);
            return ok("订单取消成功", null);
        });
        s.on("mall-order/api/orderInfo/orderReceive", r -> {
            JsonObject o = myOrder(st, r);
            if (o.get("status").getAsInt() != SHIPPED) throw new GasServer.Fail("订单未发货");
            status(st, o, RECEIVED);
            return ok("确认收货成功", null);
        });
        s.on("mall-business/api/CommodityComment/saveCommodityComment", r -> {
            JsonObject u = r.user();
            JsonArray list = r.b.has("list") ? r.b.getAsJsonArray("list") : new JsonArray();
            if (list.size() == 0) throw new GasServer.Fail("请填写评价");
            String orderId = str(list.get(0).getAsJsonObject(), "orderId");
            JsonObject o = null;
            for (JsonObject x : st.find("mallOrders", x -> str(x, "id").equals(orderId) && str(x, "mobile").equals(str(u, "mobile")))) o = x;
            if (o == null) throw new GasServer.Fail("订单不存在");
            if (o.get("status").getAsInt() != RECEIVED) throw new GasServer.Fail("订单当前状态不能评价");
            for (JsonElement e : list) {
                JsonObject v = e.getAsJsonObject();
                int level = v.has("level") ? v.get("level").getAsInt() : 5;
                if (level < 1 || level > 5) throw new GasServer.Fail("评分错误");
                JsonObject[] ps = sku(st, v.get("skuId").getAsInt());
                st.add("mallReviews", obj("spuId", ps[0].get("spuId").getAsInt(), "skuId", ps[1].get("id").getAsInt(), "orderId", orderId,
                        "userName", CardApi.mask(str(u, "nickName")), "level", level, "note", str(v, "note"), "urls", str(v, "imgUrls")));
            }
            status(st, o, REVIEWED);
            return ok("发布评论成功", null);
        });
        // The company's side of an order (paid through its cashier, shipped); the app has no screen for it.
        s.on("stub/mallOrderStatus", r -> {
            int to = r.i("status", 0);
            for (JsonObject o : st.find("mallOrders", o -> str(o, "id").equals(r.s("id")))) {
                if (to != o.get("status").getAsInt() + 1 || (to != PAID && to != SHIPPED)) throw new GasServer.Fail("状态错误");
                status(st, o, to);
                return ok(o);
            }
            throw new GasServer.Fail("订单不存在");
        });

        // ---------------------------------------------------------------- life-hall shop (生活馆)
        s.on("mall/getfireplaceList", r -> {
            String type = r.s("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.forDomain("shopGoods", r.domain()))
                if (type.isEmpty() || type.equals(str(g, "typeId")) || type.equals(typeCode(st, g))) out.add(shopGood(st, g, r.userOrNull()));
            return ok(GasServer.page(out, r.i("currentPage", 1), 10));
        });
        s.on("mall/detail", r -> {
            JsonObject g = shopGood(st, r.s("id"));
            JsonObject u = r.userOrNull();
            if (u != null) {
                st.list("shopFeet").removeIf(f -> str(f, "mobile").equals(str(u, "mobile")) && str(f, "goodsId").equals(str(g, "id")));
                st.add("shopFeet", obj("mobile", str(u, "mobile"), "goodsId", str(g, "id")));
            }
            return ok(shopGood(st, g, u));
        });
        s.on("mall/favorites", r -> {
            JsonObject u = r.user();
            JsonObject g = shopGood(st, r.s("id"));
            if (!st.find("shopFavorites", f -> str(f, "mobile").equals(str(u, "mobile")) && str(f, "goodsId").equals(str(g, "id"))).isEmpty())
                throw new GasServer.Fail("已收藏");
            st.add("shopFavorites", obj("mobile", str(u, "mobile"), "goodsId", str(g, "id")));
            return ok("收藏成功", null);
        });
        s.on("my/removebathfavorites", r -> {
            JsonObject u = r.user();
            Set<String> ids = new HashSet<>(java.util.Arrays.asList(r.s("productIds").split("\\s*,\\s*")));
            ids.remove("");
            if (ids.isEmpty()) throw new GasServer.Fail("请选择商品");
            st.list("shopFavorites").removeIf(f -> str(f, "mobile").equals(str(u, "mobile")) && ids.contains(str(f, "goodsId")));
            return ok("已取消收藏", null);
        });
        s.on("my/myfavorite", r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : st.find("shopFavorites", f -> str(f, "mobile").equals(str(u, "mobile")))) out.add(shopGood(st, shopGood(st, str(f, "goodsId")), u));
            return ok(GasServer.page(out, r.i("pageNo", 1), 10));
        });
        // 我的足迹: how often the user has logged in, applied for services and consulted.
        s.on("my/toMyFeet", r -> {
            String m = str(r.user(), "mobile");
            return ok(obj("loginCount", st.find("logins", l -> str(l, "mobile").equals(m)).size(),
                    "businessCount", st.find("business", b -> str(b, "mobile").equals(m)).size(),
                    "consultCount", st.find("messages", x -> str(x, "mobile").equals(m)).size()));
        });
    }

    // ------------------------------------------------------------ goods
    static List<JsonObject> onShelf(Store st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.arr("mallSpus")) if (firstSku(e.getAsJsonObject()) != null) out.add(e.getAsJsonObject());
        return out;
    }

    /** The first sku on sale of a product, or null when none is. */
    static JsonObject firstSku(JsonObject spu) {
        for (JsonElement k : spu.getAsJsonArray("skus")) if (k.getAsJsonObject().get("status").getAsInt() == 1) return k.getAsJsonObject();
        return null;
    }

    static int saleNum(JsonObject spu) {
        int n = 0;
        for (JsonElement k : spu.getAsJsonArray("skus")) n += k.getAsJsonObject().has("saleNum") ? k.getAsJsonObject().get("saleNum").getAsInt() : 0;
        return n;
    }

    static int stock(JsonObject spu) {
        int n = 0;
        for (JsonElement k : spu.getAsJsonArray("skus")) n += k.getAsJsonObject().get("stockNum").getAsInt();
        return n;
    }

    static boolean matches(Store st, JsonObject spu, String kw) {
        if (str(spu, "spuName").contains(kw)) return true;
        for (JsonElement k : spu.getAsJsonArray("skus")) if (str(k.getAsJsonObject(), "skuName").contains(kw)) return true;
        for (JsonElement c : st.arr("mallCategories"))
            if (c.getAsJsonObject().get("id").getAsInt() == spu.get("categoryId").getAsInt() && str(c.getAsJsonObject(), "categoryName").contains(kw)) return true;
        return false;
    }

    /** {spu, sku} of a sku id, or a failure. */
    static JsonObject[] sku(Store st, int id) {
        for (JsonElement p : st.arr("mallSpus"))
            for (JsonElement k : p.getAsJsonObject().getAsJsonArray("skus"))
                if (k.getAsJsonObject().get("id").getAsInt() == id) return new JsonObject[]{p.getAsJsonObject(), k.getAsJsonObject()};
        throw new GasServer.Fail("商品不存在");
    }

    /** GoodDetailBean of one sku (without its siblings). */
    static JsonObject detail(JsonObject p, JsonObject k) {
        JsonObject d = obj("id", k.get("id").getAsInt(), "spuId", p.get("spuId").getAsInt(), "spuName", str(p, "spuName"), "skuName", str(k, "skuName"),
                "skuAlias", str(k, "skuAlias"), "price", k.get("price").getAsDouble(), "oldPrice", k.get("oldPrice").getAsDouble(),
                "imageUrl", str(k, "imageUrl"), "imageUrls", str(k, "imageUrls"), "status", k.get("status").getAsInt(), "saleNum", saleNum(p),
                "stockNum", k.get("stockNum").getAsInt());
        for (String f : new String[]{"serverProvide", "province", "city", "county", "street", "address", "note", "param"}) d.addProperty(f, str(p, f));
        return d;
    }

    static JsonArray group(Store st, Map<String, JsonObject> groups, JsonObject spu, String field) {
        String d = str(spu, "domainId");
        JsonObject dom = st.domain(d);
        return groups.computeIfAbsent(d, x -> obj("domainId", Integer.parseInt(x), "domainName", dom == null ? "" : str(dom, "companyName"), field, new JsonArray()))
                .getAsJsonArray(field);
    }

    static Set<Integer> ints(JsonElement list) {
        Set<Integer> out = new HashSet<>();
        if (list != null && list.isJsonArray())
            for (JsonElement e : list.getAsJsonArray()) out.add((int) Double.parseDouble(e.getAsString()));
        return out;
    }

    static List<JsonObject> favs(Store st, JsonObject u, int skuId) {
        return st.find("mallFavorites", f -> str(f, "mobile").equals(str(u, "mobile")) && f.get("skuId").getAsInt() == skuId);
    }

    static List<JsonObject> cart(Store st, JsonObject u) {
        return st.find("mallCart", c -> str(c, "mobile").equals(str(u, "mobile")));
    }

    // ------------------------------------------------------------ addresses
    static List<JsonObject> addresses(Store st, JsonObject u) {
        return st.find("mallAddresses", a -> str(a, "mobile").equals(str(u, "mobile")));
    }

    static JsonObject address(Store st, JsonObject u, int id) {
        for (JsonObject a : addresses(st, u)) if (a.get("id").getAsInt() == id) return a;
        return null;
    }

    static void setDefault(Store st, JsonObject u, int id) {
        for (JsonObject a : addresses(st, u)) a.addProperty("defaultAble", a.get("id").getAsInt() == id ? 1 : 0);
    }

    static void putAddress(JsonObject o, JsonObject a) {
        o.addProperty("contact", str(a, "contacts"));
        for (String k : new String[]{"phone", "province", "city", "county", "street", "address"}) o.addProperty(k, str(a, k));
    }

    // ------------------------------------------------------------ orders
    /** BuyNowBean of the items ({skuId, num}): lines, count and money, after the stock and shelf checks. */
    static JsonObject order(Store st, JsonArray items) {
        if (items.size() == 0) throw new GasServer.Fail("请先勾选商品");
        JsonArray lines = new JsonArray();
        double money = 0;
        int count = 0;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject[] ps = sku(st, it.get("skuId").getAsInt());
            int num = it.has("num") ? it.get("num").getAsInt() : 1;
            if (ps[1].get("status").getAsInt() != 1) throw new GasServer.Fail(str(ps[0], "spuName") + "已下架");
            if (num < 1 || num > 99) throw new GasServer.Fail("数量最大为99");
            if (num > ps[1].get("stockNum").getAsInt()) throw new GasServer.Fail(str(ps[0], "spuName") + "库存不足");
            double price = ps[1].get("price").getAsDouble();
            lines.add(obj("id", ps[1].get("id").getAsInt(), "spuId", ps[0].get("spuId").getAsInt(), "spu", str(ps[0], "spuName"), "sku", str(ps[1], "skuAlias"),
                    "skuName", str(ps[0], "spuName") + " " + str(ps[1], "skuName"), "imgUrl", str(ps[1], "imageUrl"), "price", price,
                    "oldPrice", ps[1].get("oldPrice").getAsDouble(), "num", num));
            money += price * num;
            count += num;
        }
        JsonObject o = obj("money", Math.round(money * 100) / 100.0, "skuNum", count);
        o.add("orderItems", lines);
        return o;
    }

    static void status(Store st, JsonObject o, int status) {
        o.addProperty("status", status);
        for (JsonElement e : st.arr("mallOrderStates"))
            if (e.getAsJsonObject().get("status").getAsInt() == status) o.addProperty("orderStatusDesc", str(e.getAsJsonObject(), "name"));
    }

    static JsonObject myOrder(Store st, GasServer.Req r) {
        String m = str(r.user(), "mobile");
        if (r.i("id", 0) == 0) throw new GasServer.Fail("获取订单ID异常");
        for (JsonObject o : st.find("mallOrders", o -> str(o, "mobile").equals(m) && str(o, "id").equals(r.s("id")))) return o;
        throw new GasServer.Fail("订单不存在");
    }

    // ------------------------------------------------------------ life-hall shop
    static String typeCode(Store st, JsonObject g) {
        for (JsonElement t : st.arr("businessTypes")) if (str(t.getAsJsonObject(), "id").equals(str(g, "typeId"))) return str(t.getAsJsonObject(), "code");
        return "";
    }

    static JsonObject shopGood(Store st, String id) {
        if (id.isEmpty() || "0".equals(id)) throw new GasServer.Fail("未获取到商品信息");
        for (JsonElement e : st.arr("shopGoods")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new GasServer.Fail("商品不存在");
    }

    /** MallModel of a life-hall good, with whether the user has it among the favourites. */
    static JsonObject shopGood(Store st, JsonObject g, JsonObject u) {
        JsonObject m = g.deepCopy();
        m.addProperty("favorites", u != null && !st.find("shopFavorites", f -> str(f, "mobile").equals(str(u, "mobile")) && str(f, "goodsId").equals(str(g, "id"))).isEmpty());
        return m;
    }
}
