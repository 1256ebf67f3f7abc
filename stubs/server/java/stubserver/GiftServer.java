/*
 * Serves the app's HTTP API from one in-process server: handle merges query and form parameters
 * (form values win on a clash) and routes images, captcha, login form, WeChat token, package and
 * .html pages by path. Every other request goes by its m/op/ac key through the synchronized api
 * method, which falls back to userApi, where a matching u and token are needed. Catalog answers
 * are rebuilt from the parsed JSON on each call and cut into pages of ten by page(), while
 * accounts, codes and collections change only in memory and are lost when the server object is
 * dropped.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own server (which can't be had here): a small HTTP server on a free
 * 127.0.0.1 port, started in-process by the start class and the tests. Catalog answers (index,
 * articles, goods, search, share, upgrade) are computed from stubs/server/catalog.json; accounts,
 * SMS codes, collections, the feedback captcha and suggestions live in memory. Every answer uses
 * the app's envelope {"status":100,"msg":"...","data":...}; status 2 means the token is invalid.
 * The SMS gateway and the captcha are stand-ins too: their codes are read through
 * {@link #smsCode(String)} and {@link #captchaText()}.
 */
public class GiftServer {

    /** A real server's page: more rows than a phone's screen shows in any of the app's lists. */
    static final int PAGE_SIZE = 10;

    private final HttpServer http;
    private final JsonObject catalog;
    private final String base;
    private final Random random = new Random();

    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final List<User> users = new CopyOnWriteArrayList<User>();
    private final Map<String, String> captchas = new HashMap<String, String>();
    private String lastCaptcha;
    /** Suggestions stored by the feedback endpoint. */
    public final List<String> suggestions = new CopyOnWriteArrayList<String>();
    /** The parameters (query and form) of each API request, in order, for a run to read. */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<Map<String, String>>();

    static class User {
        String id, mobile, password, name, source, openid, token;
        final List<String> gifts = new ArrayList<String>();
        final List<String> articles = new ArrayList<String>();
    }

    private GiftServer(File catalogFile) throws IOException {
        catalog = JsonParser.parseString(new String(Files.readAllBytes(catalogFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free port with the catalog in stubs/server/catalog.json. */
    public static GiftServer start() throws IOException {
        return new GiftServer(new File("stubs/server/catalog.json"));
    }

    /** The server's address, ending in "/"; the app's hosts are this plus "?". */
    public String base() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to a mobile, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The text of the last captcha image served. */
    public synchronized String captchaText() {
        return lastCaptcha;
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> q = parse(exchange.getRequestURI().getRawQuery());
            Map<String, String> p = new HashMap<String, String>(q);
            p.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", png(path, null));
            } else if (path.equals("/captcha")) {
                String text;
                synchronized (this) {
                    text = captchas.get(q.get("id"));
                    lastCaptcha = text;
                }
                send(exchange, text == null ? 404 : 200, "image/png", png(path, text));
            } else if ("html".equals(q.get("m")) && "login".equals(q.get("ac"))) {
                send(exchange, 200, "text/html; charset=utf-8", ("<html><body><form method=\"post\" action=\"/login\">"
                        + "<input name=\"mobile\"><input name=\"password\" type=\"password\"><button>登录</button></form>"
                        + "<a href=\"http://protocol//register\">注册</a> <a href=\"http://protocol//forget\">忘记密码</a>"
                        + " <a href=\"http://protocol//thirdqq\">QQ</a> <a href=\"http://protocol//thirdwx\">微信</a>"
                        + " <a href=\"http://protocol//thirdtaobao\">淘宝</a></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/login")) {
                login(exchange, p);
            } else if (path.equals("/sns/oauth2/access_token")) {
                send(exchange, 200, "application/json; charset=utf-8", weixinToken(q).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/app.apk")) {
                send(exchange, 200, "application/vnd.android.package-archive", apk());
            } else if (path.endsWith(".html")) {
                send(exchange, 200, "text/html; charset=utf-8",
                        ("<html><body>" + path + "?" + exchange.getRequestURI().getRawQuery() + "</body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                String key = q.get("m") + "/" + q.get("op") + "/" + q.get("ac");
                requests.add(p);
                JsonObject answer = api(key, q, p);
                send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized JsonObject api(String key, Map<String, String> q, Map<String, String> p) {
        switch (key) {
            case "index/index/index":
                return ok(index(intOf(p.get("page"))));
            case "index/index/raidertype":
                return ok(catalog.get("raider_types"));
            case "raider/index/list":
                return ok(page(articles(p.get("type"), null), intOf(p.get("page"))));
            case "goods/nicefind/list":
                return ok(page(goods(all("goods"), false), intOf(q.get("page"))));
            case "goods/index/list":
                return ok(page(goods(filter(p), false), intOf(p.get("page"))));
            case "search/index/search_list":
                return search(q.get("st"), p);
            case "search/index/hot_word":
                return ok(catalog.get("hot_words"));
            case "share/index/share":
                return share(p.get("type"), p.get("id"));
            case "goods/outbound/list":
                return good(p.get("goods_id")) == null ? fail(400, "商品不存在")
                        : ok(base + "out/item.html?id=" + p.get("goods_id"));
            case "other/upgrade/index":
                JsonObject version = catalog.getAsJsonObject("version").deepCopy();
                version.addProperty("url", base + "app.apk");
                return ok(version);
            case "interface//register":
                return register(p);
            case "interface//operate":
            case "interface/null/operate":
                return sendCode(p.get("apply"), p.get("mobile"));
            case "interface/null/forget":
                return forget(p);
            case "interface/null/thirdlogin":
                return thirdLogin(q.get("api"), p);
            case "user_center/suggest/index":
                return suggest(p);
            default:
                return userApi(key, p);
        }
    }

    /** Requests that need a logged-in user (token and u). */
    private JsonObject userApi(String key, Map<String, String> p) {
        User user = userByToken(p.get("u"), p.get("token"));
        if (user == null) {
            return key.startsWith("user_center/") ? fail(2, "登录已失效,请重新登录") : fail(404, "unknown request " + key);
        }
        switch (key) {
            case "user_center/index/get_all_user_info": {
                JsonObject info = new JsonObject();
                info.addProperty("mobile", user.mobile == null ? "" : user.mobile);
                info.addProperty("is_set_pwd", user.password == null ? 0 : 1);
                info.addProperty("user_source", user.source);
                return ok(info);
            }
            case "user_center/collections/get_all_collected": {
                JsonObject ids = new JsonObject();
                ids.add("gifts", new Gson().toJsonTree(user.gifts));
                ids.add("strategys", new Gson().toJsonTree(user.articles));
                return ok(ids);
            }
            case "user_center/collections/add_collection": {
                List<String> list = "2".equals(p.get("type")) ? user.articles : user.gifts;
                if (list.contains(p.get("id"))) {
                    return fail(600, "已收藏");
                }
                list.add(0, p.get("id"));
                return fail(100, "收藏成功", "");
            }
            case "user_center/collections/del_collection": {
                List<String> list = "2".equals(p.get("type")) ? user.articles : user.gifts;
                return list.remove(p.get("id")) ? fail(100, "已取消收藏", "") : fail(400, "没有收藏");
            }
            case "user_center/collections/my_collection":
                return ok(page(collected(user, p.get("type")), intOf(p.get("page"))));
            case "user_center/passwd/ch_pwd":
                if (user.password == null || !user.password.equals(p.get("pwd"))) {
                    return fail(401, "当前密码不正确");
                }
                if (!valid(p.get("pw")) || !p.get("pw").equals(p.get("rpw"))) {
                    return fail(402, "新密码不符合要求");
                }
                user.password = p.get("pw");
                return fail(100, "密码修改成功", "");
            case "user_center/mobile/do_verify":
                return sendCode("bind_mobile_code", p.get("mobile"));
            case "user_center/mobile/bind_mobile": {
                String mobile = p.get("mobile");
                if (userByMobile(mobile) != null) {
                    return fail(201, "该手机号已被绑定");
                }
                if (p.get("code") == null || !p.get("code").equals(smsCodes.get(mobile))) {
                    return fail(403, "验证码错误");
                }
                if (!valid(p.get("pw")) || !p.get("pw").equals(p.get("rpw"))) {
                    return fail(402, "密码不符合要求");
                }
                user.mobile = mobile;
                user.password = p.get("pw");
                smsCodes.remove(mobile);
                return fail(100, "绑定成功", "");
            }
            default:
                return fail(404, "unknown request " + key);
        }
    }

    // ---------------------------------------------------------------- catalog

    private JsonObject index(int page) {
        JsonObject data = page(articles(null, null), page);
        data.addProperty("maintime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        JsonArray nav = new JsonArray();
        for (JsonElement e : all("nav")) {
            JsonObject banner = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("title", str(banner, "title"));
            item.addProperty("image_url", base + "img/banner_" + str(banner, "title").hashCode() + ".png");
            item.addProperty("target_type", str(banner, "target_type"));
            String target = str(banner, "target");
            item.addProperty("target_url", target.startsWith("goods:") ? goodsUrl(target.substring(6))
                    : target.startsWith("article:") ? articleUrl(target.substring(8)) : target);
            nav.add(item);
        }
        data.add("nav", nav);
        JsonArray groups = new JsonArray();
        for (JsonElement e : all("groups")) {
            JsonObject group = e.getAsJsonObject().deepCopy();
            group.addProperty("pic_url", base + "img/group_" + str(group, "id") + ".png");
            JsonArray ages = new JsonArray();
            for (JsonElement a : all("ages")) {
                JsonObject age = a.getAsJsonObject().deepCopy();
                JsonArray scenes = catalog.getAsJsonArray("scenes").deepCopy();
                if ("1".equals(str(group, "sex"))) {
                    // men's groups have one more occasion
                    scenes.addAll(catalog.getAsJsonArray("man_scenes"));
                }
                age.add("scenes", scenes);
                ages.add(age);
            }
            group.add("age", ages);
            groups.add(group);
        }
        data.add("select_group", groups);
        JsonArray prices = new JsonArray();
        for (JsonElement e : all("prices")) {
            JsonObject price = new JsonObject();
            price.add("id", e.getAsJsonObject().get("id"));
            price.add("title", e.getAsJsonObject().get("title"));
            prices.add(price);
        }
        data.add("price_where", prices);
        return data;
    }

    private List<JsonObject> articles(String type, String keyword) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : all("articles")) {
            JsonObject a = e.getAsJsonObject();
            if ((type == null || type.equals(str(a, "type"))) && (keyword == null || str(a, "title").contains(keyword))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(a, "id"));
                item.addProperty("title", str(a, "title"));
                item.addProperty("pic_url", base + "img/article_" + str(a, "id") + ".png");
                item.addProperty("go_url", articleUrl(str(a, "id")));
                item.addProperty("start_time", now - a.get("days_ago").getAsLong() * 86400 - 3600);
                list.add(item);
            }
        }
        return list;
    }

    private List<JsonObject> filter(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        JsonObject price = null;
        for (JsonElement e : all("prices")) {
            if (String.valueOf(e.getAsJsonObject().get("id").getAsInt()).equals(p.get("priceid"))) {
                price = e.getAsJsonObject();
            }
        }
        for (JsonElement e : all("goods")) {
            JsonObject g = e.getAsJsonObject();
            int cost = g.get("price").getAsInt();
            if (matches(g, "groups", p.get("role")) && matches(g, "ages", p.get("age")) && matches(g, "scenes", p.get("scenes"))
                    && (price == null || (cost >= price.get("min").getAsInt() && cost < price.get("max").getAsInt()))) {
                list.add(g);
            }
        }
        return list;
    }

    private static boolean matches(JsonObject good, String field, String id) {
        return id == null || "0".equals(id) || "".equals(id) || good.getAsJsonArray(field).contains(new com.google.gson.JsonPrimitive(id));
    }

    /** Goods in the shape the lists parse; numbers=true gives prices as numbers (search). */
    private List<JsonObject> goods(List<JsonObject> source, boolean numbers) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject g : source) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(g, "id"));
            item.addProperty("title", str(g, "title"));
            item.addProperty("des", str(g, "reason"));
            item.addProperty("site", str(g, "site"));
            item.addProperty("pic_url", base + "img/goods_" + str(g, "id") + ".png");
            item.addProperty("go_url", goodsUrl(str(g, "id")));
            if (numbers) {
                item.addProperty("price", g.get("price").getAsDouble());
                item.addProperty("promotion_price", g.get("price").getAsDouble());
                item.addProperty("volume", g.get("volume").getAsInt());
            } else {
                item.addProperty("promotion_price", String.valueOf(g.get("price").getAsInt()));
            }
            list.add(item);
        }
        return list;
    }

    private JsonObject search(String st, Map<String, String> p) {
        String keyword = p.get("keyword") == null ? "" : p.get("keyword");
        if ("2".equals(st)) {
            return ok(page(articles(null, keyword), intOf(p.get("page"))));
        }
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement e : all("goods")) {
            if (str(e.getAsJsonObject(), "title").contains(keyword) || str(e.getAsJsonObject(), "reason").contains(keyword)) {
                found.add(e.getAsJsonObject());
            }
        }
        Comparator<JsonObject> byPrice = Comparator.comparingInt(g -> g.get("price").getAsInt());
        switch (p.get("order") == null ? "0" : p.get("order")) {
            case "1":
                found.sort(Comparator.comparingInt((JsonObject g) -> g.get("volume").getAsInt()).reversed());
                break;
            case "2":
                found.sort(byPrice);
                break;
            case "3":
                found.sort(byPrice.reversed());
                break;
            default:
                break;
        }
        JsonObject answer = ok(page(goods(found, true), intOf(p.get("page"))));
        answer.addProperty("keyword", keyword);
        answer.addProperty("success", true);
        return answer;
    }

    private JsonObject share(String type, String id) {
        JsonObject data = new JsonObject();
        if ("2".equals(type)) {
            JsonObject article = find("articles", id);
            if (article == null) {
                return fail(400, "攻略不存在");
            }
            data.addProperty("surl", articleUrl(id));
            data.addProperty("title", str(article, "title"));
            data.addProperty("pic", base + "img/article_" + id + ".png");
            data.addProperty("share_text", "看到一篇送礼攻略:" + str(article, "title"));
            return ok(data);
        }
        JsonObject good = good(id);
        if (good == null) {
            return fail(400, "商品不存在");
        }
        data.addProperty("is_del", good.has("is_del") ? str(good, "is_del") : "0");
        data.addProperty("title", str(good, "title"));
        data.addProperty("num_iid", str(good, "num_iid"));
        data.addProperty("pic_url", base + "img/goods_" + id + ".png");
        data.addProperty("reason", str(good, "reason"));
        data.addProperty("share_url", goodsUrl(id));
        data.addProperty("site", str(good, "site"));
        return ok(data);
    }

    private List<JsonObject> collected(User user, String type) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        if ("2".equals(type)) {
            for (String id : user.articles) {
                JsonObject a = find("articles", id);
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                if (a != null) {
                    item.addProperty("title", str(a, "title"));
                }
                item.addProperty("pic_url", base + "img/article_" + id + ".png");
                item.addProperty("target_url", articleUrl(id));
                list.add(item);
            }
            return list;
        }
        for (String id : user.gifts) {
            JsonObject g = good(id);
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("title", g == null ? "" : str(g, "title"));
            // a deleted good comes without a price: the app shows it as sold out
            if (g != null && !g.has("is_del")) {
                item.addProperty("promotion_price", String.valueOf(g.get("price").getAsInt()));
            }
            item.addProperty("pic_url", base + "img/goods_" + id + ".png");
            item.addProperty("pro_url", goodsUrl(id));
            item.addProperty("target_url", goodsUrl(id));
            list.add(item);
        }
        return list;
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject sendCode(String apply, String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail(101, "手机号格式不正确");
        }
        boolean exists = userByMobile(mobile) != null;
        if ("register_mobile_code".equals(apply) && exists) {
            return fail(201, "该手机号已注册");
        }
        if ("forget_mobile_code".equals(apply) && !exists) {
            return fail(202, "该手机号未注册");
        }
        smsCodes.put(mobile, String.valueOf(100000 + random.nextInt(900000)));
        return fail(100, "验证码已发送", "");
    }

    private JsonObject register(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (userByMobile(mobile) != null) {
            return fail(201, "该手机号已注册");
        }
        JsonObject bad = checkCodeAndPassword(mobile, p.get("reg_mobile_code"), p.get("password"), p.get("re_password"));
        if (bad != null) {
            return bad;
        }
        User user = newUser("local", null);
        user.mobile = mobile;
        user.password = p.get("password");
        user.name = "用户" + mobile.substring(mobile.length() - 4);
        return ok(account(user));
    }

    private JsonObject forget(Map<String, String> p) {
        User user = userByMobile(p.get("mobile"));
        if (user == null) {
            return fail(202, "该手机号未注册");
        }
        JsonObject bad = checkCodeAndPassword(p.get("mobile"), p.get("mobile_code"), p.get("password"), p.get("re_password"));
        if (bad != null) {
            return bad;
        }
        user.password = p.get("password");
        return fail(100, "密码已重置", "");
    }

    private JsonObject checkCodeAndPassword(String mobile, String code, String password, String again) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            return fail(403, "验证码错误");
        }
        if (!valid(password) || !password.equals(again)) {
            return fail(402, "密码不符合要求");
        }
        smsCodes.remove(mobile);
        return null;
    }

    private JsonObject thirdLogin(String channel, Map<String, String> p) {
        String source = "qq".equals(channel) ? "qq" : "wx".equals(channel) ? "wx" : "tb";
        String openid = p.get("openid");
        if (openid == null || openid.isEmpty()) {
            return fail(301, "授权信息不完整");
        }
        User user = null;
        for (User u : users) {
            if (source.equals(u.source) && openid.equals(u.openid)) {
                user = u;
            }
        }
        if (user == null) {
            user = newUser(source, openid);
            user.name = ("tb".equals(source) ? "淘宝用户" : "qq".equals(source) ? "QQ用户" : "微信用户")
                    + openid.substring(Math.max(0, openid.length() - 4));
        }
        user.token = Long.toHexString(random.nextLong());
        return ok(account(user));
    }

    /** The sign-in page's form: answers the app's protocol redirect with the account JSON. */
    private void login(HttpExchange exchange, Map<String, String> p) throws IOException {
        JsonObject answer = new JsonObject();
        User user;
        synchronized (this) {
            user = userByMobile(p.get("mobile"));
            if (user != null && user.password != null && user.password.equals(p.get("password"))) {
                user.token = Long.toHexString(random.nextLong());
                answer.add("data", account(user));
            } else {
                answer.addProperty("error_code", 1001);
                answer.addProperty("error_message", "手机号或密码错误");
            }
        }
        exchange.getResponseHeaders().add("Location",
                "http://protocol//" + URLEncoder.encode(answer.toString(), "utf-8"));
        send(exchange, 302, "text/plain", new byte[0]);
    }

    /**
     * Stand-in for WeChat's sign-in service (its oauth2 access_token answer), which can't be had
     * here: the phone has one WeChat user, whose openid for an app follows from the app id, so a
     * later login gives the same openid; a missing code gets WeChat's error answer.
     */
    private static JsonObject weixinToken(Map<String, String> q) {
        // Unlike WeChat's service, any non-empty code is accepted without checking that it was
        // issued, and the answer carries only access_token and openid, without expires_in,
        // refresh_token or scope.
        JsonObject answer = new JsonObject();
        String code = q.get("code");
        if (code == null || code.isEmpty()) {
            answer.addProperty("errcode", 41008);
            answer.addProperty("errmsg", "missing code");
            return answer;
        }
        answer.addProperty("access_token", "wx-token-" + Integer.toHexString(code.hashCode()));
        answer.addProperty("openid", "wx-openid-" + Integer.toHexString(String.valueOf(q.get("appid")).hashCode()));
        return answer;
    }

    private User newUser(String source, String openid) {
        User user = new User();
        user.id = String.valueOf(1000 + users.size());
        user.source = source;
        user.openid = openid;
        user.token = Long.toHexString(random.nextLong());
        users.add(user);
        return user;
    }

    private JsonObject account(User user) {
        JsonObject info = new JsonObject();
        info.addProperty("name", user.name);
        info.addProperty("mobile", user.mobile == null ? "" : user.mobile);
        info.addProperty("is_set_pwd", user.password == null ? 0 : 1);
        info.addProperty("user_source", user.source);
        JsonObject data = new JsonObject();
        data.addProperty("token", user.token);
        data.addProperty("u", user.id);
        data.add("userinfo", info);
        return data;
    }

    private User userByMobile(String mobile) {
        for (User u : users) {
            if (mobile != null && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    private User userByToken(String id, String token) {
        for (User u : users) {
            if (u.id.equals(id) && u.token.equals(token)) {
                return u;
            }
        }
        return null;
    }

    private static boolean valid(String password) {
        return password != null && password.length() >= 6;
    }

    private JsonObject suggest(Map<String, String> p) {
        String contact = p.get("contact") == null ? "" : p.get("contact");
        if (!contact.matches("1\\d{10}|\\d{5,12}|.+@.+")) {
            return fail(102, "请输入正确的联系方式!", "");
        }
        // a signed-out device is told apart by its uq
        String id = p.get("u") == null || p.get("u").isEmpty() ? "uq" + p.get("uq").hashCode() : p.get("u");
        String expected = captchas.get(id);
        String given = p.get("validate");
        boolean right = expected != null && given != null && given.equalsIgnoreCase(expected);
        if (right) {
            suggestions.add(p.get("suggest"));
        }
        // every answer carries the next captcha to show
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append((char) ('A' + random.nextInt(26)));
        }
        captchas.put(id, text.toString());
        String msg = right ? "感谢您的意见或建议!" : given == null || given.isEmpty() ? "请输入验证码" : "验证码错误!";
        return fail(right ? 100 : 103, msg, base + "captcha?id=" + id);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject page(List<JsonObject> list, int page) {
        page = Math.max(1, page);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            items.add(list.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("nextpage", page * PAGE_SIZE < list.size() ? page + 1 : 0);
        data.add("list", items);
        return data;
    }

    private List<JsonObject> all(String name) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : catalog.getAsJsonArray(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject find(String name, String id) {
        for (JsonObject o : all(name)) {
            if (str(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private JsonObject good(String id) {
        return find("goods", id);
    }

    private String goodsUrl(String id) {
        return base + "goods.html?id=" + id;
    }

    private String articleUrl(String id) {
        return base + "article.html?id=" + id;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsString() : "";
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 1;
        }
    }

    private static JsonObject ok(Object data) {
        return fail(100, "", data);
    }

    /** A refusal carries no data, so every entity type parses it. */
    private static JsonObject fail(int status, String msg) {
        return fail(status, msg, null);
    }

    private static JsonObject fail(int status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data == null ? com.google.gson.JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        return o;
    }

    static Map<String, String> parse(String query) throws IOException {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "utf-8"), URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
            } else if (!pair.isEmpty()) {
                map.put(URLDecoder.decode(pair, "utf-8"), "");
            }
        }
        return map;
    }

    /** A small PNG: a solid colour from the path, with the text written on it if given. */
    private static byte[] png(String path, String text) throws IOException {
        BufferedImage image = new BufferedImage(text == null ? 120 : 100, text == null ? 120 : 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(text == null ? Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.95f) : Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        if (text != null) {
            g.setColor(Color.DARK_GRAY);
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
            g.drawString(text, 14, 30);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The offered update: the app's own packed resources, standing in for a newer build. */
    private static byte[] apk() throws IOException {
        File packed = new File("target/gift.ap_");
        return packed.exists() ? Files.readAllBytes(packed.toPath()) : new byte[0];
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
