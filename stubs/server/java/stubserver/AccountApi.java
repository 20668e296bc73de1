package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static stubserver.GasServer.env;
import static stubserver.GasServer.ok;

/** Start-up, company choice, accounts (register, login, passwords, profile) and files. */
final class AccountApi {
    private AccountApi() { }

    static void register(GasServer s) {
        Store st = s.store;

        s.on("app/busyToken", r -> {
            return ok(java.util.UUID.randomUUID().toString().replace("-", ""));
        });
        // An anonymous token for the chosen company; a still valid token is kept.
        s.on("my/getTokenInfo", r -> ok(r.ses() != null ? r.header("token") : st.newToken(null, r.domain())));
        s.on("mobileResourceDomain/getResource", r -> {
            JsonObject node = findRes(st.data.getAsJsonObject("resources"), r.s("resCode"));
            if (node == null) return ok(new JsonArray());
            return ok(node.has("resChildren") ? node.get("resChildren") : new JsonArray());
        });
        s.on("main/getMainresource", r -> {
            JsonObject m = new JsonObject();
            m.add("ad", GasServer.GSON.toJsonTree(st.forDomain("banners", r.domain())));
            List<JsonObject> notices = new ArrayList<>();
            for (JsonObject n : ServiceApi.notices(st, r.domain())) if (n.has("top") && n.get("top").getAsBoolean()) notices.add(n);
            m.add("stopNotice", GasServer.GSON.toJsonTree(notices));
            return ok(m);
        });
        s.on("otherBusiness/appreciationTypeList", r -> ok(st.arr("businessTypes")));
        s.on("main/getHotCity", r -> ok(st.arr("cities")));
        s.on("main/getDomainList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : st.arr("cities")) {
                JsonObject city = c.getAsJsonObject();
                if (!r.s("areaCode").isEmpty() && !city.get("areaCode").getAsString().equals(r.s("areaCode"))) continue;
                for (JsonElement d : city.getAsJsonArray("domainList")) {
                    JsonObject dm = new JsonObject(), dl = d.getAsJsonObject();
                    dm.add("domainId", dl.get("id"));
                    dm.add("compName", dl.get("companyName"));
                    dm.add("compId", dl.get("compId"));
                    dm.add("areaName", city.get("cityName"));
                    dm.add("areaCode", city.get("areaCode"));
                    out.add(dm);
                }
            }
            return ok(out);
        });
        // Switching company: a new token for the same user in the chosen domain.
        s.on("my/changeDomain", r -> {
            String id = r.s("domainId").isEmpty() ? r.s("id") : r.s("domainId");
            if (st.domain(id) == null) throw new GasServer.Fail("公司不存在");
            Store.Session old = r.ses();
            if (old != null) st.sessions.remove(r.header("token"));
            String mobile = old == null ? null : old.mobile;
            if (mobile != null) st.users.get(mobile).addProperty("domainId", Integer.parseInt(id));
            return ok("切换成功", st.newToken(mobile, id));
        });
        s.on("companyInfo/curentInfo", r -> {
            String id = r.q.getOrDefault("domainId", "");
            JsonObject d = st.domain(id.isEmpty() || "null".equals(id) ? r.domain() : id);
            if (d == null) throw new GasServer.Fail("公司不存在");
            JsonObject c = new JsonObject();
            c.add("domainId", d.get("id"));
            c.add("name", d.get("companyName"));
            c.add("phone", d.get("phone"));
            c.add("contactNumber", d.get("phone"));
            c.add("address", d.get("address"));
            return ok(c);
        });
        s.on("gas/domain/app/getCurrentAppVersionInfo", r -> {
            JsonObject o = env(true, "200", "", null);
            o.add("data", st.data.get("appVersion"));
            return o;
        });
        s.on("my/getAppVersion", r -> ok(st.data.get("appVersion")));

        // ---------------------------------------------------------------- SMS codes
        s.on("login/getMobileCode", r -> {
            String mobile = mobile(r);
            int type = r.i("type", 1);
            boolean known = st.users.containsKey(mobile);
            if (type == 2 && known) throw new GasServer.Fail("该手机号已注册");
            if (type == 1 && !known) throw new GasServer.Fail("该手机号未注册，请先注册");
            st.sendCode(mobile);
            return ok("验证码已发送", null);
        });
        s.on("password/getMCode", r -> {
            String mobile = mobile(r);
            if (!st.users.containsKey(mobile)) throw new GasServer.Fail("该手机号未注册");
            st.sendCode(mobile);
            return ok("验证码已发送", null);
        });
        s.on("pwdmodify/doMobileAndCode", r -> {
            if (!st.useCode(r.s("mobile"), r.s("mobileCode"))) throw new GasServer.Fail("验证码错误");
            st.verified.put(r.s("mobile"), System.currentTimeMillis());
            return ok("验证成功", null);
        });

        // ---------------------------------------------------------------- accounts
        s.on("login/register", r -> {
            String mobile = mobile(r), pwd = r.s("pwd");
            if (st.users.containsKey(mobile)) throw new GasServer.Fail("该手机号已注册");
            if (pwd.length() < 6) throw new GasServer.Fail("密码长度不能小于6");
            if (!st.useCode(mobile, r.s("mobileCode"))) throw new GasServer.Fail("验证码错误");
            JsonObject u = new JsonObject();
            u.addProperty("id", st.nextId());
            u.addProperty("mobile", mobile);
            u.addProperty("userName", mobile);
            u.addProperty("nickName", "用户" + mobile.substring(mobile.length() - 4));
            u.addProperty("sex", "");
            u.addProperty("headPortrait", "");
            u.addProperty("dateOfBirth", 0);
            u.addProperty("domainId", Integer.parseInt(r.domain()));
            st.users.put(mobile, u);
            st.passwords.put(mobile, pwd);
            return ok("注册成功", null);
        });
        s.on("login/doLoginByPwd", r -> {
            String mobile = r.s("mobile");
            if (!st.users.containsKey(mobile) || !st.passwords.getOrDefault(mobile, "").equals(r.s("password")))
                throw new GasServer.Fail("账号或密码错误");
            return ok("登录成功", login(st, r, mobile));
        });
        s.on("login/doLogin", r -> {
            String mobile = r.s("mobile");
            if (!st.users.containsKey(mobile)) throw new GasServer.Fail("该手机号未注册，请先注册");
            if (!st.useCode(mobile, r.s("mobileCode"))) throw new GasServer.Fail("验证码错误");
            return ok("登录成功", login(st, r, mobile));
        });
        s.on("password/doReset", r -> {
            String mobile = r.s("mobile"), pwd = r.s("newpwd");
            if (!st.users.containsKey(mobile)) throw new GasServer.Fail("该手机号未注册");
            if (pwd.length() < 6) throw new GasServer.Fail("密码长度不能小于6");
            if (!st.useCode(mobile, r.s("mobileCode"))) throw new GasServer.Fail("验证码错误");
            st.passwords.put(mobile, pwd);
            return ok("密码重置成功", null);
        });
        s.on("pwdmodify/modifyPassword", r -> {
            String mobile = r.user().get("mobile").getAsString();
            if (!st.passwords.getOrDefault(mobile, "").equals(r.s("pwd"))) throw new GasServer.Fail("原密码错误");
            if (r.s("newpwd").length() < 6) throw new GasServer.Fail("密码长度不能小于6");
            st.passwords.put(mobile, r.s("newpwd"));
            return ok("密码修改成功", null);
        });
        s.on("my/logOUt", r -> {
            Store.Session old = r.ses();
            st.sessions.remove(r.header("token"));
            JsonObject m = new JsonObject();
            m.addProperty("token", st.newToken(null, old != null && old.domainId != null ? old.domainId : r.domain()));
            return ok("退出成功", m);
        });
        s.on("my/updateUser", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"userName", "nickName", "sex", "headPortrait"})
                if (r.b.has(k)) u.addProperty(k, r.s(k));
            if (r.b.has("dateBirth")) {
                try {
                    u.addProperty("dateOfBirth", new SimpleDateFormat("yyyy-MM-dd").parse(r.s("dateBirth")).getTime());
                } catch (ParseException e) {
                    throw new GasServer.Fail("日期格式错误");
                }
            }
            return ok("修改成功", null);
        });

        // ---------------------------------------------------------------- files
        s.on("upload/hallsite/image", r -> {
            JsonArray paths = new JsonArray();
            for (GasServer.Part p : r.parts.values()) {
                String name = p.filename.replaceAll("[^A-Za-z0-9._-]", "");
                String path = "hallsite/" + r.q.getOrDefault("fcode", "file").replaceAll("[^A-Za-z0-9_-]", "") + "/" + st.nextId() + "_" + (name.isEmpty() ? "file" : name);
                st.files.put(path, new GasServer.Download(p.bytes, p.type));
                paths.add(path);
            }
            if (paths.size() == 0) throw new GasServer.Fail("没有上传文件");
            JsonObject o = env(true, "200", "上传成功", null);
            o.add("data", paths);
            return o;
        });
        s.on("download/*", r -> {
            String path = r.path.substring("download/".length());
            GasServer.Download d = st.files.get(path);
            if (d == null && st.data.has("pictures") && st.data.getAsJsonObject("pictures").has(path))
                d = new GasServer.Download(picture(st.data.getAsJsonObject("pictures").get(path).getAsString()), "image/png");
            if (d == null && path.equals(st.data.getAsJsonObject("appVersion").get("url").getAsString()))
                d = new GasServer.Download(apk(st.data.getAsJsonObject("appVersion").get("version").getAsString()), "application/vnd.android.package-archive");
            return d != null ? d : new GasServer.Download(null, "text/plain");
        });
    }

    /** The update package the version check points at: a zip archive naming its version (the installer is outside). */
    private static byte[] apk(String version) throws java.io.IOException {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(b)) {
            z.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            z.write(version.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return b.toByteArray();
    }

    private static String mobile(GasServer.Req r) {
        String m = r.s("mobile");
        if (!m.matches("1\\d{10}")) throw new GasServer.Fail("请输入正确的手机号码");
        return m;
    }

    /** LoginModel: token, user (with its default gas card) and the user's company. */
    static JsonObject login(Store st, GasServer.Req r, String mobile) {
        JsonObject u = st.users.get(mobile);
        JsonObject card = CardApi.defaultCard(st, mobile);
        String domainId = card != null ? card.get("domainId").getAsString() : r.domain();
        u.addProperty("domainId", Integer.parseInt(domainId));
        st.sessions.remove(r.header("token"));
        JsonObject m = new JsonObject();
        m.addProperty("token", st.newToken(mobile, domainId));
        JsonObject user = u.deepCopy();
        user.add("defaultCasCode", card);
        m.add("user", user);
        JsonObject d = "1".equals(domainId) ? null : st.domain(domainId);
        if (d != null) {
            JsonObject c = new JsonObject();
            c.add("id", d.get("compId"));
            c.add("domainId", d.get("id"));
            c.add("name", d.get("name"));
            c.add("areaName", d.get("cityName"));
            c.add("code", d.get("areaCode"));
            m.add("companyInfo", c);
        }
        st.add("logins", obj("mobile", mobile));
        return m;
    }

    static JsonObject findRes(JsonObject node, String code) {
        if (node == null) return null;
        if (code.equals(node.has("resCode") ? node.get("resCode").getAsString() : null)) return node;
        if (node.has("resChildren"))
            for (JsonElement c : node.getAsJsonArray("resChildren")) {
                JsonObject f = findRes(c.getAsJsonObject(), code);
                if (f != null) return f;
            }
        return null;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GasServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** A picture named in the company data: a small PNG of one colour ("#rrggbb"). */
    static byte[] picture(String colour) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.decode(colour));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", o);
        } catch (java.io.IOException e) {
            throw new GasServer.Fail(e.toString());
        }
        return o.toByteArray();
    }
}
