// Stand-in for the app's API server (test and try support, not app code). A small HTTP server on
// the JDK's com.sun.net.httpserver that answers the app's paths on one loopback port, driven by the
// table routes.txt (method, path, resource, operation, envelope). It keeps what the app sends in
// memory and builds every answer from it; it also takes Qiniu form uploads and serves the files.
// The app is pointed at it by the system property wenle.server (its base URL).
// Alone: java -cp target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar stubserver.StubServer [port]
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static final List<String> NOT_STORED = Arrays.asList("sign", "nonce_str", "timestamp");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer server;
    private static ServerSocket front;
    private static ExecutorService executor;
    private static Script script;
    private static Db db;

    private StubServer() {
    }

    /** Starts a fresh server (empty store) on 127.0.0.1:port (0 = any free port); returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        InputStream in = StubServer.class.getResourceAsStream("routes.txt");
        if (in == null) throw new IOException("stubserver/routes.txt is not on the class path");
        try {
            script = Script.load(in);
        } finally {
            in.close();
        }
        db = new Db();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", StubServer::handle);
        server.start();
        final ServerSocket f = front = new ServerSocket(port, 50, loopback);
        executor.execute(() -> {
            while (!f.isClosed()) {
                try {
                    Socket s = f.accept();
                    executor.execute(() -> relay(s));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
        String base = "http://127.0.0.1:" + front.getLocalPort();
        log("listening on " + base);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            try {
                front.close();
            } catch (IOException e) {
                // already closed
            }
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The last SMS code sent to the phone (also written to the log), or null. */
    public static String smsCode(String phone) {
        Db d = db;
        if (d == null) return null;
        synchronized (d) {
            String code = null;
            for (JsonObject r : d.all("sms")) if (phone.equals(Script.str(r.get("phone")))) code = Script.str(r.get("code"));
            return code;
        }
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("wenle.server=" + "http://127.0.0.1:" + front.getLocalPort());
        Thread.currentThread().join();
    }

    private static void log(String s) {
        System.out.println("[stubserver] " + s);
    }

    /**
     * An answer that is not 2xx: {code, msg}. The codes the app acts on (103 logged in elsewhere,
     * 2000 no store authentication, 2002 no user authentication) come with a 401, which both
     * OkGoServer (any answer below 500 but 400) and HttpError (a non-2xx answer) read that way.
     */
    static final class Fail extends RuntimeException {
        final int code, status;

        Fail(int code, String msg) {
            this(code, code >= 400 && code < 600 ? code : Arrays.asList(103, 2000, 2002).contains(code) ? 401 : 400, msg);
        }

        Fail(int code, int status, String msg) {
            super(msg);
            this.code = code;
            this.status = status;
        }
    }

    /**
     * The port the app talks to: each connection's request line is mended (the JDK server refuses
     * a target that starts with "//", as in the app's //v1/article/queryComment) and the
     * connection relayed to the HttpServer, which closes it after one answer.
     */
    private static void relay(Socket s) {
        try (Socket c = s; Socket b = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int ch; (ch = in.read()) >= 0; ) {
                line.write(ch);
                if (ch == '\n') break;
            }
            String l = new String(line.toByteArray(), StandardCharsets.ISO_8859_1).replaceFirst("^(\\S+ )/{2,}", "$1/");
            b.getOutputStream().write(l.getBytes(StandardCharsets.ISO_8859_1));
            executor.execute(() -> pipe(in, b));
            pipe(b.getInputStream(), c);
        } catch (IOException e) {
            // the client or the server went away
        }
    }

    private static void pipe(InputStream in, Socket to) {
        byte[] b = new byte[8192];
        try {
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // closed
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json;charset=utf-8";
        String what = ex.getRequestMethod() + " " + ex.getRequestURI();
        try {
            List<String> seg = new ArrayList<>();
            for (String s : ex.getRequestURI().getPath().split("/")) if (!s.trim().isEmpty()) seg.add(s.trim());
            Map<String, JsonElement> params = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            query(ex.getRequestURI().getRawQuery(), params);
            body(ex, params, files);
            Script.Route route = null;
            Map<String, String> vars = null;
            for (Script.Route r : script.routes) {
                if (!r.method.equals(ex.getRequestMethod())) continue;
                vars = Script.match(r, seg.toArray(new String[0]));
                if (vars != null && needs(r.opt.get("need"), params)) {
                    route = r;
                    break;
                }
            }
            if (route == null) throw new Fail(404, "no route for " + ex.getRequestMethod() + " /" + String.join("/", seg));
            for (Map.Entry<String, String> v : vars.entrySet()) params.put(v.getKey(), Script.value(v.getValue()));
            if (needsLogin(route, params)) {
                synchronized (db) {
                    loggedIn(ex.getRequestHeaders().getFirst("Authorization"));
                }
            }
            if (route.op.equals("file")) {
                String key = Script.str(params.get("key"));
                synchronized (db) {
                    body = db.files.get(key);
                    type = db.fileTypes.get(key);
                }
                if (body == null) throw new Fail(404, "no file " + key);
            } else {
                JsonElement data;
                synchronized (db) {
                    data = refusal(String.join("/", seg));
                    if (data == null) data = envelope(route.envelope, run(route, params, files,
                            ex.getRequestHeaders().getFirst("Authorization"), ex.getRequestHeaders().getFirst("Host")));
                }
                body = GSON.toJson(data).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            JsonObject o = new JsonObject();
            o.addProperty("code", f.code);
            o.addProperty("msg", f.getMessage());
            o.addProperty("message", f.getMessage());
            o.addProperty("success", false);
            body = GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            JsonObject o = new JsonObject();
            o.addProperty("code", 500);
            o.addProperty("msg", String.valueOf(e));
            body = GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        log(what + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.getResponseHeaders().set("X-Reqid", hex(8)); // as Qiniu's upload host answers
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /**
     * A refusal the back office made (seeded: POST _seed/refusals {path, message}): a request to the
     * path is turned down with a 200 {code, message, success false}, and nothing is done.
     */
    private static JsonObject refusal(String path) {
        for (JsonObject r : db.all("refusals")) {
            if (path.equals(Script.str(r.get("path")))) {
                JsonObject o = new JsonObject();
                o.addProperty("code", 1);
                o.add("message", r.get("message"));
                o.addProperty("success", false);
                return o;
            }
        }
        return null;
    }

    /** need=P: the route takes only requests that send P; need=P:V only those with P = V. */
    private static boolean needs(String need, Map<String, JsonElement> params) {
        if (need == null) return true;
        String[] pv = need.split(":", 2);
        return params.containsKey(pv[0]) && (pv.length == 1 || Script.same(params.get(pv[0]), Script.value(pv[1])));
    }

    private static JsonElement envelope(String env, JsonElement data) {
        JsonObject o = new JsonObject();
        switch (env) {
            case "s": // Retrofit v1 module types: {code, message, success, data}
                o.addProperty("code", 10000);
                o.addProperty("message", "操作成功");
                o.addProperty("success", true);
                o.add("data", data);
                return o;
            case "v2": // Retrofit v2: {code: 0, msg, data}
                o.addProperty("code", 0);
                o.addProperty("msg", "ok");
                o.add("data", data);
                return o;
            default: // bare: the object or list itself (OkGo v1, Retrofit v1 pro_v4 types)
                return data;
        }
    }

    // ---- the operations ----

    private static JsonElement run(Script.Route r, Map<String, JsonElement> params, Map<String, byte[]> files,
                                   String auth, String host) {
        Script.Ctx c = new Script.Ctx(script, db, params);
        c.vars.put("uid", params.containsKey("uid") ? params.get("uid") : viewer(auth));
        c.vars.put("now", new JsonPrimitive(System.currentTimeMillis()));
        c.vars.put("base", new JsonPrimitive("http://" + (host != null ? host : "127.0.0.1:" + front.getLocalPort())));
        String res = r.resource.startsWith("{") ? Script.str(params.get(r.resource.replaceAll("[{}]", ""))) : r.resource;
        JsonObject one = null;
        List<JsonObject> list = null;
        int count = 0;
        switch (r.op) {
            case "create":
            case "toggle": {
                // unique=F,G: a record with the same F and G (as sent, or as set.F makes them) is
                // answered instead (toggle: taken away instead; with merge: updated instead)
                JsonObject rec = fromParams(params, r);
                if (r.opt.containsKey("unique")) {
                    String[] keys = r.opt.get("unique").split(",");
                    JsonElement[] probe = new JsonElement[keys.length];
                    for (int i = 0; i < keys.length; i++) {
                        probe[i] = r.set.containsKey(keys[i]) ? r.set.get(keys[i]).eval(c.with(rec)) : rec.get(keys[i]);
                    }
                    for (JsonObject old : db.all(res)) {
                        boolean same = true;
                        for (int i = 0; i < keys.length; i++) same &= Script.same(old.get(keys[i]), probe[i]);
                        if (same) {
                            one = old;
                            break;
                        }
                    }
                }
                if (one != null && r.op.equals("toggle")) {
                    db.all(res).remove(one);
                } else if (one == null) {
                    one = db.add(res, rec);
                    apply(r, c, one);
                    JsonElement notice = r.expr.containsKey("notice") ? r.expr.get("notice").eval(c.with(one)) : null;
                    if (notice != null && notice.isJsonObject()) db.add("msgs", notice.getAsJsonObject());
                    for (String k : r.expr.keySet()) {
                        JsonElement also = k.startsWith("also.") ? r.expr.get(k).eval(c.with(one)) : null;
                        if (also != null && also.isJsonObject()) db.add(k.substring(5), also.getAsJsonObject());
                    }
                } else if (r.opt.containsKey("merge")) {
                    // unique=F,G merge: the existing record takes what is sent
                    for (Map.Entry<String, JsonElement> e : rec.entrySet()) if (!e.getKey().equals("id")) one.add(e.getKey(), e.getValue());
                    apply(r, c, one);
                }
                break;
            }
            case "update":
            case "delete":
            case "get": {
                list = select(r, c, res, true);
                if (list.isEmpty()) {
                    if (r.expr.containsKey("miss")) return r.expr.get("miss").eval(c);
                    throw new Fail(Integer.parseInt(r.opt.containsKey("err") ? r.opt.get("err") : "400"), "没有找到记录");
                }
                one = list.get(0);
                if (r.op.equals("get")) list = null;
                else if (r.op.equals("delete")) {
                    db.all(res).removeAll(list);
                    count = list.size();
                    list = null;
                } else {
                    for (JsonObject rec : list) {
                        if (r.opt.containsKey("merge")) {
                            JsonObject p = fromParams(params, r);
                            p.remove("id");
                            p.remove("uid");
                            for (Map.Entry<String, JsonElement> e : p.entrySet()) rec.add(e.getKey(), e.getValue());
                        }
                        apply(r, c, rec);
                    }
                    count = list.size();
                    list = null;
                }
                break;
            }
            case "list":
            case "count": {
                list = select(r, c, res, false);
                count = list.size();
                page(r, params, list);
                break;
            }
            case "sms": {
                JsonObject rec = fromParams(params, r);
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < 6; i++) code.append(RANDOM.nextInt(10));
                rec.addProperty("code", code.toString());
                db.add(res, rec);
                log("SMS code for " + Script.str(rec.get("phone")) + ": " + code);
                one = new JsonObject();
                one.add("phone", rec.get("phone"));
                break;
            }
            case "login":
                one = login(r, c, params, res);
                break;
            case "token": {
                // a Qiniu upload token (access key : sign : base64 policy) the Qiniu SDK accepts,
                // and the domain the uploaded files are served back from
                JsonObject policy = new JsonObject();
                policy.addProperty("scope", "wenle");
                policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
                one = new JsonObject();
                // The sign part of this token is random hex, unlike a Qiniu upload token, whose
                // sign is the URL-safe Base64 HMAC-SHA1 of the encoded policy under the secret
                // key, so only a client that does not check the sign takes it.
                one.addProperty("token", "stub:" + hex(8) + ":" + Base64.getUrlEncoder()
                        .encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8)));
                one.addProperty("domain", Script.str(c.vars.get("base")) + "/file");
                break;
            }
            case "upload": {
                // a Qiniu form upload: the file part, kept under the key the form names
                if (files.isEmpty()) throw new Fail(400, "no file");
                Map.Entry<String, byte[]> f = files.entrySet().iterator().next();
                // The hash answered here is the plain hex SHA-1 of the bytes, unlike Qiniu, whose
                // hash is its own etag, a URL-safe Base64 text built from SHA-1.
                String hash = sha1(f.getValue());
                String key = params.containsKey("key") ? Script.str(params.get("key")) : hash;
                db.putFile(key, f.getValue(), f.getKey());
                one = new JsonObject();
                one.addProperty("key", key);
                one.addProperty("hash", hash);
                return one;
            }
            default:
                throw new IllegalArgumentException("no operation " + r.op);
        }
        String view = r.opt.get("view");
        if (one != null) c.vars.put("one", script.render(view, one, c));
        if (list != null) {
            JsonArray a = new JsonArray();
            for (JsonObject rec : list) a.add(script.render(view, rec, c));
            c.vars.put("list", a);
        }
        c.vars.put("count", new JsonPrimitive(count));
        if (r.expr.containsKey("shape")) return r.expr.get("shape").eval(c);
        if (r.op.equals("count")) {
            JsonObject o = new JsonObject();
            o.addProperty("count", count);
            return o;
        }
        return c.vars.containsKey("list") ? c.vars.get("list") : c.vars.containsKey("one") ? c.vars.get("one") : new JsonObject();
    }

    /**
     * A request needs a login when it acts as the user who sends it: its route reads $uid, or it
     * makes a record in the sender's name (uid). Not the log-in routes, nor the back office's seeds.
     */
    private static boolean needsLogin(Script.Route r, Map<String, JsonElement> params) {
        if (r.resource.equals("sms") || r.op.equals("login") || r.resource.startsWith("{")) return false;
        return r.line.contains("$uid") || (r.op.equals("create") || r.op.equals("toggle")) && params.containsKey("uid");
    }

    /**
     * Such a request with a user's Authorization ("wenle base64(uid:token)", uid not 0) whose token is
     * not the one that user's last log-in got (logged in elsewhere, logged out, or a token never
     * issued here) is answered {code: 103}, on which the app logs out. Guests (uid 0) pass.
     */
    private static void loggedIn(String auth) {
        JsonElement uid = viewer(auth);
        if (uid.isJsonNull()) return;
        String s = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        String token = s.substring(s.indexOf(':') + 1);
        for (JsonObject u : db.all("users")) {
            if (Script.same(u.get("id"), uid) && token.equals(Script.str(u.get("token")))) return;
        }
        throw new Fail(103, "您的帐号在别的设备上登录，您被迫下线！");
    }

    /** The user id in "Authorization: wenle base64(uid:token)", or null. */
    private static JsonElement viewer(String auth) {
        if (auth == null || !auth.startsWith("wenle ")) return JsonNull.INSTANCE;
        try {
            String s = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            String uid = s.substring(0, s.indexOf(':'));
            return uid.equals("0") ? JsonNull.INSTANCE : Script.value(uid);
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }

    private static JsonObject fromParams(Map<String, JsonElement> params, Script.Route r) {
        JsonObject rec = new JsonObject();
        List<String> drop = r.opt.containsKey("drop") ? Arrays.asList(r.opt.get("drop").split(",")) : Collections.<String>emptyList();
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (NOT_STORED.contains(e.getKey()) || drop.contains(e.getKey())) continue;
            if ("null".equals(Script.str(e.getValue()))) continue;
            rec.add(e.getKey(), e.getValue());
        }
        return rec;
    }

    /** Writes the route's set.FIELD=expr values into the record. */
    private static void apply(Script.Route r, Script.Ctx c, JsonObject rec) {
        Script.Ctx cc = c.with(rec);
        for (Map.Entry<String, Script.Node> e : r.set.entrySet()) {
            JsonElement v = e.getValue().eval(cc);
            if (v == null || v.isJsonNull()) rec.remove(e.getKey());
            else rec.add(e.getKey(), v);
        }
    }

    /**
     * The records meeting where.F=expr (equal), like.F|G=expr (contains) and when=expr (true).
     * For lists a condition whose value the caller did not send is left out; for one record
     * (get, update, delete) it matches nothing.
     */
    private static List<JsonObject> select(Script.Route r, Script.Ctx c, String res, boolean one) {
        Map<String, JsonElement> where = new HashMap<>();
        for (Map.Entry<String, Script.Node> e : r.where.entrySet()) {
            JsonElement v = e.getValue().eval(c);
            if (v.isJsonNull() || Script.str(v).isEmpty()) {
                if (one) return new ArrayList<>();
            } else where.put(e.getKey(), v);
        }
        Map<String, String> like = new HashMap<>();
        for (Map.Entry<String, Script.Node> e : r.like.entrySet()) {
            String v = Script.str(e.getValue().eval(c));
            if (v != null && !v.isEmpty()) like.put(e.getKey(), v);
        }
        if (one && r.where.isEmpty() && !r.expr.containsKey("when")) throw new IllegalArgumentException("no condition: " + r.line);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : db.all(res)) {
            boolean ok = true;
            for (Map.Entry<String, JsonElement> e : where.entrySet()) ok &= Script.same(rec.get(e.getKey()), e.getValue());
            for (Map.Entry<String, String> e : like.entrySet()) {
                boolean any = false;
                for (String f : e.getKey().split("\\|")) {
                    String v = Script.str(rec.get(f));
                    any |= v != null && v.contains(e.getValue());
                }
                ok &= any;
            }
            if (ok && r.expr.containsKey("when")) ok = Script.truthy(r.expr.get("when").eval(c.with(rec)));
            if (ok) out.add(rec);
        }
        String sort = r.opt.containsKey("sort") ? r.opt.get("sort") : "-id";
        final boolean desc = sort.startsWith("-");
        final String f = desc ? sort.substring(1) : sort;
        Comparator<JsonObject> cmp = Comparator.comparingDouble(o -> Script.dbl(o.get(f)));
        out.sort(desc ? cmp.reversed() : cmp);
        return out;
    }

    /**
     * Paging: offset/limit; page=countPage (rows held, and pageSize); page=batch (the limit rows after
     * the batch last answered to the same request, round the list); page=P (a cursor: ids below param P).
     */
    private static void page(Script.Route r, Map<String, JsonElement> p, List<JsonObject> list) {
        String mode = r.opt.containsKey("page") ? r.opt.get("page") : "offset";
        long offset = (long) Script.dbl(p.get("offset")), limit = p.containsKey("limit") ? (long) Script.dbl(p.get("limit")) : 0;
        if (mode.equals("none")) return;
        if (mode.equals("batch")) {
            Map<String, JsonElement> same = new java.util.TreeMap<>(p);
            same.keySet().removeAll(NOT_STORED);
            String key = r.line + same;
            int from = db.batches.containsKey(key) ? db.batches.get(key) : 0, n = list.size();
            List<JsonObject> batch = new ArrayList<>();
            for (int i = 0; i < Math.min(limit <= 0 ? n : limit, n); i++) batch.add(list.get((from + i) % n));
            db.batches.put(key, n == 0 ? 0 : (from + batch.size()) % n);
            list.clear();
            list.addAll(batch);
            return;
        }
        if (!mode.equals("offset") && !mode.equals("countPage")) {
            double cursor = Script.dbl(p.get(mode));
            if (cursor > 0) list.removeIf(o -> Script.dbl(o.get("id")) >= cursor);
            offset = 0;
        } else if (mode.equals("countPage")) {
            // countPage: the count of rows the caller already holds (WithdrawDetailActivity)
            limit = (long) Script.dbl(p.get("pageSize"));
            offset = (long) Script.dbl(p.get("countPage"));
        }
        List<JsonObject> keep = new ArrayList<>();
        for (int i = (int) Math.min(offset, list.size()); i < list.size() && (limit <= 0 || keep.size() < limit); i++) keep.add(list.get(i));
        list.clear();
        list.addAll(keep);
    }

    /**
     * Log in (and register, when the route says reg) by phone (or account) with the password or
     * the SMS code last sent to it, or by a social account id. Each log-in gets a new token.
     */
    private static JsonObject login(Script.Route r, Script.Ctx c, Map<String, JsonElement> p, String res) {
        String phone = Script.str(p.containsKey("phone") ? p.get("phone") : p.get("account"));
        String social = Script.str(p.get("socialId"));
        String password = Script.str(p.get("password")), code = Script.str(p.get("code"));
        JsonObject user = null;
        for (JsonObject u : db.all(res)) {
            if (social != null ? social.equals(Script.str(u.get("socialId"))) && Script.same(u.get("socialType"), p.get("socialType"))
                    : phone != null && phone.equals(Script.str(u.get("phone")))) user = u;
        }
        if (social == null) {
            if (phone == null || phone.isEmpty()) throw new Fail(400, "手机号不能为空");
            if (password != null && !password.isEmpty()) {
                if (user == null || !password.equals(Script.str(user.get("password")))) throw new Fail(400, "账号或密码错误");
            } else if (code == null || !code.equals(smsCodeOf(phone))) {
                throw new Fail(400, "验证码错误");
            }
        }
        if (user == null) {
            if (!r.opt.containsKey("reg")) throw new Fail(400, "用户不存在");
            JsonObject rec = fromParams(p, r);
            rec.remove("code");
            rec.remove("password");
            rec.remove("account");
            if (phone != null) rec.addProperty("phone", phone);
            user = db.add(res, rec);
            user.addProperty("imUsername", Script.str(user.get("id")));
            user.addProperty("imPassword", hex(16));
            apply(r, c, user);
        }
        user.addProperty("token", hex(16));
        return user;
    }

    private static String smsCodeOf(String phone) {
        String code = null;
        for (JsonObject r : db.all("sms")) if (phone.equals(Script.str(r.get("phone")))) code = Script.str(r.get("code"));
        return code;
    }

    // ---- request parsing ----

    private static void query(String raw, Map<String, JsonElement> params) {
        if (raw == null) return;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = decode(eq < 0 ? kv : kv.substring(0, eq)), v = eq < 0 ? "" : decode(kv.substring(eq + 1));
            params.put(k, Script.value(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Form, JSON or multipart body fields into params; multipart files into files (content type -> bytes). */
    private static void body(HttpExchange ex, Map<String, JsonElement> params, Map<String, byte[]> files) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        if (buf.size() == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
        if (type.contains("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), content = part.substring(h + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                    files.put(ct.find() ? ct.group(1) : "application/octet-stream", bytes);
                } else {
                    params.put(name.group(1), Script.value(new String(bytes, StandardCharsets.UTF_8)));
                }
            }
        } else if (text.trim().startsWith("{")) {
            JsonObject o = JsonParser.parseString(new String(buf.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Iterator<Map.Entry<String, JsonElement>> it = o.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, JsonElement> e = it.next();
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? Script.value(e.getValue().getAsString()) : e.getValue());
            }
        } else {
            query(new String(buf.toByteArray(), StandardCharsets.UTF_8), params);
        }
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(data)) s.append(String.format("%02x", x));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
