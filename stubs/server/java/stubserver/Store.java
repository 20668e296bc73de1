package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/** The server's memory: the company data (company.json) and everything the app creates. */
final class Store {
    static final class Session {
        String mobile, domainId;
        Session(String mobile, String domainId) { this.mobile = mobile; this.domainId = domainId; }
    }

    final JsonObject data;
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    final Map<String, String> passwords = new ConcurrentHashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    /** When each mobile last passed an SMS check (pwdmodify/doMobileAndCode). */
    final Map<String, Long> verified = new ConcurrentHashMap<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, GasServer.Download> files = new ConcurrentHashMap<>();
    /** The company's customer accounts (户号) by consNo, with their meter readings. */
    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> lists = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong(1000);

    Store() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/stubserver/company.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("stubserver/company.json not on the class path", e);
        }
        for (JsonElement a : data.getAsJsonArray("accounts")) {
            JsonObject o = a.getAsJsonObject().deepCopy();
            accounts.put(o.get("consNo").getAsString(), o);
        }
        for (JsonElement p : arr("payments")) list("payments").add(p.getAsJsonObject().deepCopy());
    }

    long nextId() { return seq.incrementAndGet(); }

    /** A named list of records the app has created (payments, applications, messages, ...). */
    synchronized List<JsonObject> list(String name) { return lists.computeIfAbsent(name, k -> new ArrayList<>()); }

    synchronized List<JsonObject> find(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) if (p.test(o)) out.add(o);
        return out;
    }

    synchronized JsonObject add(String name, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", nextId());
        if (!o.has("createTime")) o.addProperty("createTime", now());
        list(name).add(0, o);
        return o;
    }

    Session session(String token) { return token == null || token.isEmpty() ? null : sessions.get(token); }

    String newToken(String mobile, String domainId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        sessions.put(t, new Session(mobile, domainId));
        return t;
    }

    /** Makes up a 6-digit code for the mobile and "sends" it (one line in the log). */
    String sendCode(String mobile) {
        String code = String.format("%06d", GasServer.RND.nextInt(1000000));
        codes.put(mobile, code);
        log("SMS " + mobile + " code " + code);
        return code;
    }

    /** True (and the code used up) when it is the last code sent to the mobile. */
    boolean useCode(String mobile, String code) {
        if (code == null || code.isEmpty() || !code.equals(codes.get(mobile))) return false;
        codes.remove(mobile);
        return true;
    }

    synchronized void log(String line) {
        String path = System.getProperty("stubserver.log", "target/stubserver.log");
        java.io.File f = new java.io.File(path);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (Writer w = new FileWriter(f, StandardCharsets.UTF_8, true)) {
            w.write(line + "\n");
        } catch (IOException e) {
            System.err.println("stubserver: cannot write " + path + ": " + e);
        }
    }

    // ------------------------------------------------------------ company data
    JsonArray arr(String key) { return data.has(key) ? data.getAsJsonArray(key) : new JsonArray(); }

    /** A company (domain) from the data, or null. */
    JsonObject domain(String id) {
        for (JsonElement c : arr("cities"))
            for (JsonElement d : c.getAsJsonObject().getAsJsonArray("domainList"))
                if (d.getAsJsonObject().get("id").getAsString().equals(id)) {
                    JsonObject o = d.getAsJsonObject().deepCopy();
                    o.add("cityName", c.getAsJsonObject().get("cityName"));
                    o.add("areaCode", c.getAsJsonObject().get("areaCode"));
                    return o;
                }
        return null;
    }

    /** The records of a company-data list that belong to the domain (or to every domain when they name none). */
    List<JsonObject> forDomain(String key, String domainId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(key)) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("domainId") || o.get("domainId").getAsString().equals(domainId)) out.add(o.deepCopy());
        }
        return out;
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }
}
