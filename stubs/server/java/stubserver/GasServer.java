// Stands in for the gas company's app server (the hosts behind http/ApiService and ui/mall/MallService):
// a loopback HTTP server speaking the app's protocol (sec/serverKey key exchange, RSA+AES request and
// answer envelopes, BaseModel answers) over in-memory state and the company data in company.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class GasServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final SecureRandom RND = new SecureRandom();

    /** A route answers one path; it returns the whole envelope (or raw bytes for downloads). */
    interface Route { Object on(Req r) throws Exception; }

    /** Thrown by handlers to answer {"success":false,...}. */
    static class Fail extends RuntimeException {
        final String code;
        Fail(String msg) { this("500", msg); }
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    static final class Part { String name, filename, type; byte[] bytes; }

    /** One request as the handlers see it: plain JSON body (decrypted), query, headers, session. */
    final class Req {
        String method, path;
        Map<String, String> q = new HashMap<>();
        Map<String, String> h = new HashMap<>();
        JsonObject b = new JsonObject();
        Map<String, Part> parts = new LinkedHashMap<>();
        boolean encrypted;

        String s(String k) {
            JsonElement e = b.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return q.getOrDefault(k, "");
        }
        int i(String k, int def) {
            try { String v = s(k); return v.isEmpty() ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
        }
        String header(String k) { return h.getOrDefault(k.toLowerCase(), ""); }
        Store.Session ses() { return store.session(header("token")); }
        /** The logged-in user (the `token` header) or a "请先登录" failure. */
        JsonObject user() {
            Store.Session s = ses();
            if (s == null || s.mobile == null) throw new Fail("401", "请先登录");
            return store.users.get(s.mobile);
        }
        JsonObject userOrNull() {
            Store.Session s = ses();
            return s == null || s.mobile == null ? null : store.users.get(s.mobile);
        }
        /** The company the request is for: header domainId, else the token's domain, else the platform "1". */
        String domain() {
            String d = header("domainId");
            if (d.isEmpty() || "null".equals(d)) { Store.Session s = ses(); d = s != null && s.domainId != null ? s.domainId : "1"; }
            return d;
        }
    }

    final Store store;
    final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private HttpsServer https;
    private final KeyPair serverKeys;
    private final Map<String, PublicKey> appKeys = new ConcurrentHashMap<>();

    private GasServer(int port) throws IOException {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            serverKeys = g.generateKeyPair();
        } catch (Exception e) { throw new IOException(e); }
        store = new Store();
        on("sec/serverKey", this::serverKey);
        AccountApi.register(this);
        CardApi.register(this);
        ServiceApi.register(this);
        MallApi.register(this);
        BusinessApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::exchange);
        http.start();
        String tlsPort = System.getProperty("stubserver.https.port", "");
        if (!tlsPort.isEmpty()) startHttps(Integer.parseInt(tlsPort));
    }

    /**
     * The same routes over TLS, for the app's hard-wired https hosts (the version check), which the run maps to
     * 127.0.0.1 with -Djdk.net.hosts.file. The key store is the run's javax.net.ssl.trustStore: made here with
     * keytool (a self-signed key for every name in the hosts file) when it does not exist yet, so the app trusts
     * exactly this server. A port already taken (another test JVM of the same run) leaves that one answering.
     */
    private void startHttps(int port) throws IOException {
        String store = System.getProperty("javax.net.ssl.trustStore", "");
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        if (store.isEmpty()) throw new IOException("stubserver.https.port needs javax.net.ssl.trustStore");
        File file = new File(store);
        if (!file.exists()) makeKeyStore(file.toPath(), new String(pass));
        try (InputStream in = new FileInputStream(file)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create();
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.bind(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            System.err.println("stubserver: no https on port " + port + " (" + e.getMessage() + "); a listener already there answers");
            https = null;
            return;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        https.setExecutor(Executors.newFixedThreadPool(2));
        https.createContext("/", this::exchange);
        https.start();
    }

    private static void makeKeyStore(Path file, String pass) throws IOException {
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        String hosts = System.getProperty("jdk.net.hosts.file", "");
        if (!hosts.isEmpty()) {
            for (String line : Files.readAllLines(Paths.get(hosts), StandardCharsets.UTF_8)) {
                String[] f = line.replaceAll("#.*", "").trim().split("\\s+");
                for (int i = 1; i < f.length; i++) san.append(",dns:").append(f[i]);
            }
        }
        Path dir = file.toAbsolutePath().getParent();
        Files.createDirectories(dir);
        Path tmp = Files.createTempFile(dir, "stubserver", ".p12");
        Files.delete(tmp);
        java.util.List<String> cmd = new ArrayList<>(java.util.Arrays.asList(
                Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-alias", "stubserver",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=stubserver", "-ext", san.toString(),
                "-storetype", "PKCS12", "-keystore", tmp.toString(), "-storepass", pass, "-keypass", pass));
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        try {
            Files.move(tmp, file);
        } catch (IOException e) {
            Files.deleteIfExists(tmp); // another JVM made it first
            if (!Files.exists(file)) throw e;
        }
    }

    public static GasServer start(int port) throws IOException { return new GasServer(port); }
    public int port() { return http.getAddress().getPort(); }
    public void stop() { if (https != null) { https.stop(0); ((java.util.concurrent.ExecutorService) https.getExecutor()).shutdownNow(); } http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    public static void main(String[] args) throws IOException {
        GasServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stubserver listening on http://127.0.0.1:" + s.port() + "/");
    }

    void on(String path, Route r) { routes.put(path, r); }

    // ---------------------------------------------------------------- envelopes
    static JsonObject ok(Object obj) { return env(true, "200", "操作成功", obj); }
    static JsonObject ok(String msg, Object obj) { return env(true, "200", msg, obj); }
    static JsonObject env(boolean success, String code, String msg, Object obj) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("obj", GSON.toJsonTree(obj));
        return o;
    }
    /** BasePageModel of one page of a list, with every list name the app reads. */
    static JsonObject page(java.util.List<?> all, int pageNo, int size) {
        if (pageNo < 1) pageNo = 1;
        if (size < 1) size = 10;
        int from = Math.min(all.size(), (pageNo - 1) * size), to = Math.min(all.size(), from + size);
        JsonElement rows = GSON.toJsonTree(all.subList(from, to));
        int pages = Math.max(1, (all.size() + size - 1) / size);
        JsonObject p = new JsonObject();
        p.add("result", rows); p.add("rows", rows); p.add("results", rows); p.add("content", rows);
        p.addProperty("pageCount", pages); p.addProperty("totalPage", pages);
        p.addProperty("total", all.size()); p.addProperty("pageNo", pageNo);
        return p;
    }

    // ---------------------------------------------------------------- protocol
    private Object serverKey(Req r) {
        String appKey = r.s("data");
        try {
            PublicKey k = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(appKey)));
            String secret = UUID.randomUUID().toString().replace("-", "");
            appKeys.put(secret, k);
            JsonObject o = new JsonObject();
            o.addProperty("key", secret);
            o.addProperty("data", Base64.getEncoder().encodeToString(serverKeys.getPublic().getEncoded()));
            return env(true, "200", "", o);
        } catch (Exception e) {
            throw new Fail("无效的公钥");
        }
    }

    private static byte[] aes(int mode, String key, byte[] in) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return c.doFinal(in);
    }

    private String decrypt(JsonObject env) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, serverKeys.getPrivate());
        String aesKey = new String(rsa.doFinal(Base64.getDecoder().decode(env.get("key").getAsString())), StandardCharsets.UTF_8);
        return new String(aes(Cipher.DECRYPT_MODE, aesKey, Base64.getDecoder().decode(env.get("data").getAsString())), StandardCharsets.UTF_8);
    }

    private String encrypt(String json, PublicKey appKey) throws Exception {
        StringBuilder k = new StringBuilder();
        String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < 16; i++) k.append(abc.charAt(RND.nextInt(abc.length())));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, appKey);
        JsonObject o = new JsonObject();
        o.addProperty("key", Base64.getEncoder().encodeToString(rsa.doFinal(k.toString().getBytes(StandardCharsets.UTF_8))));
        o.addProperty("data", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, k.toString(), json.getBytes(StandardCharsets.UTF_8))));
        return o.toString();
    }

    // ---------------------------------------------------------------- HTTP
    private void exchange(HttpExchange ex) throws IOException {
        Req r = new Req();
        PublicKey answerKey = null;
        Object out;
        try {
            r.method = ex.getRequestMethod();
            ex.getRequestHeaders().forEach((k, v) -> r.h.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            String raw = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            parseQuery(ex.getRequestURI().getRawQuery(), r.q);
            byte[] body = readAll(ex.getRequestBody());
            String ctype = r.header("Content-Type");
            if (ctype.startsWith("multipart/")) {
                parseMultipart(body, ctype, r);
            } else if (ctype.startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> f = new HashMap<>();
                parseQuery(new String(body, StandardCharsets.UTF_8), f);
                f.forEach(r.b::addProperty);
            } else if (body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    JsonObject o = e.getAsJsonObject();
                    if (!raw.endsWith("sec/serverKey") && o.size() == 2 && o.has("key") && o.has("data") && !r.header("secret").isEmpty()) {
                        answerKey = appKeys.get(r.header("secret"));
                        if (answerKey == null) throw new Fail("401", "密钥已失效，请重新打开应用");
                        r.encrypted = true;
                        JsonElement plain = JsonParser.parseString(decrypt(o));
                        if (plain.isJsonObject()) r.b = plain.getAsJsonObject();
                        else { r.b = new JsonObject(); r.b.add("list", plain); }
                    } else r.b = o;
                } else if (e.isJsonArray()) r.b.add("list", e);
            }
            String stripped = raw.contains("/") ? raw.substring(raw.indexOf('/') + 1) : raw;
            Route route = routes.get(raw);
            r.path = raw;
            if (route == null && (route = routes.get(stripped)) != null) r.path = stripped;
            if (route == null) route = prefixRoute(r, raw, stripped);
            out = route == null ? env(false, "404", "接口不存在: " + raw, null) : route.on(r);
        } catch (Fail f) {
            out = env(false, f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            out = env(false, "500", "服务器错误: " + e, null);
        }
        byte[] bytes;
        String type = "application/json; charset=UTF-8";
        int status = 200;
        if (out instanceof Download) {
            Download d = (Download) out;
            bytes = d.bytes; type = d.type; status = d.bytes == null ? 404 : 200;
            if (bytes == null) bytes = new byte[0];
        } else {
            String json = out.toString();
            if (answerKey != null) {
                try { json = encrypt(json, answerKey); } catch (Exception e) { throw new IOException(e); }
            }
            bytes = json.getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** Routes registered with a trailing "*" answer every path under them (download/<path>, my/<path>, notice/<path>). */
    private Route prefixRoute(Req r, String... paths) {
        for (String p : paths) {
            for (Map.Entry<String, Route> e : routes.entrySet()) {
                String k = e.getKey();
                if (k.endsWith("*") && p.startsWith(k.substring(0, k.length() - 1))) { r.path = p; return e.getValue(); }
            }
        }
        return null;
    }

    static final class Download {
        final byte[] bytes; final String type;
        Download(byte[] b, String t) { bytes = b; type = t == null ? "application/octet-stream" : t; }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            try {
                into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (IOException ignored) { }
        }
    }

    private static void parseMultipart(byte[] body, String ctype, Req r) {
        String boundary = ctype.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, sep, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            p.filename = head.contains("filename=") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
            p.type = head.toLowerCase().contains("content-type:") ? head.replaceAll("(?si).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : null;
            int end = next - 2; // the CRLF before the boundary
            p.bytes = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            if (p.filename == null) r.b.addProperty(p.name, new String(p.bytes, StandardCharsets.UTF_8));
            else r.parts.put(p.name + "#" + r.parts.size(), p);
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }
}
