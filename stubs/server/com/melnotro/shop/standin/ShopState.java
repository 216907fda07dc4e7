// Stand-in for the shop's own server (see ShopServer): its state, kept in memory, and the handlers
// of the paths that B2BAPI, CartApi and UserApi call. What one request changes, later requests see.
package com.melnotro.shop.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melnotro.shop.standin.Catalogue.Product;
import com.melnotro.shop.standin.Catalogue.Sku;
import com.melnotro.shop.standin.ShopServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import static com.melnotro.shop.standin.Catalogue.empty;
import static com.melnotro.shop.standin.Catalogue.page;
import static com.melnotro.shop.standin.Catalogue.s;
import static com.melnotro.shop.standin.Reply.list;
import static com.melnotro.shop.standin.Reply.m;
import static com.melnotro.shop.standin.Reply.refuse;

final class ShopState {
    /** Order states. */
    static final int UNPAID = 1, SHIPPED = 3, DONE = 4, CANCELLED = 5;
    /** Coupon states, as the coupon list's status tabs name them. */
    static final int UNUSED = 1, USED = 2, EXPIRED = 3;
    static final double OPENING_CREDIT = 500;
    static final long PAY_WINDOW_SECONDS = 30 * 60;
    /** Pieces of a gift activity's goods that earn its gift. */
    static final int GIFT_THRESHOLD = 2;

    private final Catalogue cat;
    private final String base;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Random random = new Random();
    private int serial = 1000;

    static final class User {
        String id, mobile, nickname, password = "", headPic = "", shopName = "";
        double money;
        long memberUntil;
        int receiveMessage = 1;
        final Map<String, CartLine> cart = new LinkedHashMap<>();
        final List<Order> orders = new ArrayList<>();
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final List<Ticket> tickets = new ArrayList<>();
        final Set<String> collections = new LinkedHashSet<>();
        final Map<String, Long> history = new LinkedHashMap<>();
        final List<Map<String, Object>> moneyLog = new ArrayList<>();
        final List<Map<String, Object>> notices = new ArrayList<>();
        final List<Map<String, Object>> memberRecords = new ArrayList<>();
        final List<Refund> refunds = new ArrayList<>();
        final Set<String> arrivalNotices = new LinkedHashSet<>();
        final Set<String> seckillNotices = new LinkedHashSet<>();
        /** Tasks whose prize was sent, by job id. */
        final Set<String> prizesSent = new LinkedHashSet<>();
        final List<Map<String, Object>> searchLog = new ArrayList<>();
        final Map<String, Map<String, Object>> payments = new HashMap<>();
        /** Seconds of each course video watched, by video id. */
        final Map<String, Long> watched = new HashMap<>();
        Map<String, Object> identification;
    }

    static final class CartLine {
        int total;
        boolean selected = true;
    }

    /** A claimed coupon (kind "coupon") or red packet (kind "redbag"). */
    static final class Ticket {
        String id, kind, tplId, name;
        double money, condition;
        int status = UNUSED;
        long sendTime, endTime, usedTime;
    }

    static final class Line {
        String id;
        Sku sku;
        int num;
        double price;
    }

    /** A SKU on sale now: in the flash sale's running slot (type 1) or in 特价专区 (type 3), at price for up to limit units. */
    static final class Sale {
        int type, limit;
        double price;
        Object step;
    }

    static final class Order {
        String id, sn, remark, payCode = "", cancelMsg = "", shippingCode;
        int status = UNPAID;
        final List<Line> lines = new ArrayList<>();
        double goods, coupon, redbag, shipping, amount;
        String couponId, redbagId;
        Map<String, Object> address;
        long created, paid, shipped, finished;
    }

    static final class Refund {
        String id, sn;
        Order order;
        Line line;
        int num, status = 1;
        double price;
        String type, method, desc, images;
        long created, revoked;
    }

    ShopState(Catalogue cat, String base) {
        this.cat = cat;
        this.base = base;
        routesAccount();
        routesCatalogue();
        routesCart();
        routesOrders();
        routesUser();
    }

    synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The latest published app: its version, release notes and download URL. */
    private final String[] release = {"1.0.0", "", ""};

    synchronized void release(String version, String notes, String url) {
        release[0] = version;
        release[1] = notes;
        release[2] = url;
    }

    /** Whether version a is later than b, compared number by number ("1.10" after "1.9"). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            double d = (i < x.length ? num(x[i]) : 0) - (i < y.length ? num(y[i]) : 0);
            if (d != 0) return d > 0;
        }
        return false;
    }

    synchronized Map<String, Object> account(String phone) {
        User u = users.get(phone);
        if (u == null) return null;
        int open = 0;
        for (User x : sessions.values()) if (x == u) open++;
        return m("nickname", u.nickname, "head_pic", u.headPic, "password", u.password, "sessions", open,
                "identification", u.identification);
    }

    synchronized Reply handle(Req r) {
        String path = r.path.replaceFirst("\\?.*$", "").toLowerCase(Locale.ROOT);
        Function<Req, Object> route = routes.get(path);
        if (route == null) throw refuse("未知接口 " + r.path);
        Object out = route.apply(r);
        return out instanceof Reply ? (Reply) out : Reply.ok("ok", out);
    }

    private void on(String path, Function<Req, Object> handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    private User user(Req r) {
        return r.session == null ? null : sessions.get(r.session);
    }

    private User me(Req r) {
        User u = user(r);
        if (u == null) throw Reply.needLogin();
        return u;
    }

    // ---- helpers ----

    private String img(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    private static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    private static String time(long millis) {
        return millis == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private String next() {
        return String.valueOf(++serial);
    }

    /** A jumpSet: the page template and its parameters as a JSON string. */
    private static Map<String, Object> jump(String tpl, Object... kv) {
        return m("tpl", tpl, "param", Reply.GSON.toJson(m(kv)));
    }

    private void notice(User u, int type, String title, String content, Map<String, Object> jumpSet) {
        if (u.receiveMessage == 0 && type == 2) return;
        u.notices.add(0, m("id", next(), "is_read", "0", "category", String.valueOf(type), "type", "6", "title", title,
                "time_msg", time(System.currentTimeMillis()), "content", content, "jumpSet", jumpSet));
    }

    private void credit(User u, double amount, String title) {
        u.money += amount;
        u.moneyLog.add(0, m("title", title, "money", (amount >= 0 ? "+" : "") + money(amount), "add_time",
                time(System.currentTimeMillis()), "last_money", money(u.money), "money_color", amount >= 0 ? "#FD4316" : "#333333",
                "money_type", amount >= 0 ? 1 : 2));
    }

    private Sku sku(String skuId, String spuId) {
        Sku k = cat.skus.get(skuId);
        if (k == null && cat.products.containsKey(spuId)) k = cat.products.get(spuId).skus.get(0);
        if (k == null) throw refuse("商品不存在");
        return k;
    }

    private int inCart(User u, Product p) {
        int n = 0;
        if (u != null) for (Sku k : p.skus) if (u.cart.containsKey(k.id)) n += u.cart.get(k.id).total;
        return n;
    }

    /** A product line as the app's ShopEntity reads it, priced at price (the SKU price when negative). */
    private Map<String, Object> item(Sku k, User u, double price) {
        Product p = k.spu;
        double real = price >= 0 ? price : k.price;
        Map<String, Object> o = m("goods_spu_id", p.id, "spu_id", p.id, "goods_sku_id", k.id, "goods_name", p.name,
                "sku_name", k.name, "spec_name", k.spec, "spec_key", k.id, "original_img", img("img/p" + p.id + ".png"),
                "price", money(real), "store_price", money(real), "real_price", money(real), "line_price", money(k.line),
                "suggested_price", money(k.line), "ta_price", money(real), "goods_unit", p.unit, "sku_unit", p.unit,
                "stock", String.valueOf(k.stock), "sku_stock", k.stock, "spu_stock", stock(p), "spu_stock_t", String.valueOf(stock(p)),
                "min_buy", k.min, "max_buy", k.max, "limit_stock", Integer.parseInt(k.max), "step", "1",
                "brand_id", p.brand, "cat_id1", p.cat1, "cat_id2", p.cat2,
                "cate_id1", p.cat1, "cate_id2", p.cat2, "store_id", p.shop, "platform_type", cat.platform(p),
                "bar_code", p.barCode, "sales_count", p.sales, "is_new", p.isNew, "is_hot", p.isHot,
                "is_on_sale", "1", "is_show", "1", "keywords", p.keywords, "isShowLinePrice", k.line > real ? 1 : 0,
                "is_collection", u != null && u.collections.contains(p.id) ? "1" : "0", "cart_count", inCart(u, p),
                "is_combined", 0, "label", new ArrayList<>(), "total", "1", "goods_price_label", "",
                "surplus", String.valueOf(Math.round(k.stock * 100.0 / Math.max(1, k.stock + Integer.parseInt(p.sales)))));
        return o;
    }

    private int stock(Product p) {
        int n = 0;
        for (Sku k : p.skus) n += k.stock;
        return n;
    }

    private List<Object> items(List<Product> ps, User u) {
        List<Object> out = new ArrayList<>();
        for (Product p : ps) out.add(item(p.skus.get(0), u, -1));
        return out;
    }

    private List<Product> paged(List<Product> ps, Req r, String sizeKey, int fallback) {
        return page(ps, r.i("page", 1), r.i(sizeKey, fallback));
    }

    private JsonObject topic(String pageId) {
        JsonObject t = cat.find("topics", "page_id", pageId);
        if (t == null) t = couponTopic(pageId);
        if (t == null) throw refuse("活动不存在");
        return t;
    }

    private static List<Object> cates(JsonArray cates) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : cates) {
            JsonObject c = e.getAsJsonObject();
            out.add(m("cate_id", s(c, "cate_id"), "cate_name", s(c, "name"), "name", s(c, "name"), "key", s(c, "cate_id"),
                    "cate_id1", s(c, "cate_id")));
        }
        return out;
    }

    private Map<String, Object> userInfo(User u, String session) {
        return m("user_id", u.id, "sessionid", session, "mobile", u.mobile, "nickname", u.nickname, "user_name", u.nickname,
                "head_pic", img(u.headPic), "password", u.password);
    }

    private static boolean member(User u) {
        return u.memberUntil > System.currentTimeMillis();
    }

    // ---- account: SMS codes, login, sessions ----

    private void routesAccount() {
        on("Api/UserCenter/sendSmsCode", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) throw refuse("请输入正确的手机号");
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            codes.put(mobile, code);
            System.out.println("[shop stand-in] SMS code for " + mobile + ": " + code);
            return Reply.ok("验证码已发送", null);
        });
        on("Api/UserCenter/checkSmsCode", r -> {
            checkCode(r.s("mobile"), r.s("code"));
            return Reply.ok("验证成功", null);
        });
        on("Api/UserAccount/loginMobile", r -> {
            String mobile = r.s("mobile");
            checkCode(mobile, r.s("code"));
            codes.remove(mobile);
            User u = users.get(mobile);
            if (u == null) u = register(mobile);
            return login(u);
        });
        on("Api/UserAccount/login", r -> {
            String account = r.p.containsKey("mobile") ? r.s("mobile") : r.s("username");
            User u = users.get(account);
            if (u == null || u.password.isEmpty() || !u.password.equals(r.s("password"))) throw refuse("账号或密码错误");
            return login(u);
        });
        on("Api/UserAccount/UmengLogin", r -> {
            throw refuse("一键登录暂不可用，请使用验证码登录");
        });
        on("Api/UserAccount/loginout", r -> {
            if (r.session != null) sessions.remove(r.session);
            return Reply.ok("已退出登录", null);
        });
        on("Api/UserAccount/destroy", r -> {
            User u = me(r);
            checkCode(u.mobile, r.s("code"));
            codes.remove(u.mobile);
            users.remove(u.mobile);
            sessions.values().removeIf(x -> x == u);
            return Reply.ok("账号已注销", null);
        });
        on("Api/UserCenter/modifyPassword", r -> {
            User u = me(r);
            if (r.s("password").length() < 6) throw refuse("密码至少6位");
            u.password = r.s("password");
            return Reply.ok("密码已修改", null);
        });
        on("Api/UserCenter/modifyMobile", r -> {
            User u = me(r);
            String mobile = r.s("mobile");
            checkCode(mobile, r.s("code"));
            if (users.containsKey(mobile)) throw refuse("该手机号已注册");
            codes.remove(mobile);
            users.remove(u.mobile);
            u.mobile = mobile;
            users.put(mobile, u);
            return Reply.ok("手机号已修改", null);
        });
        on("Api/UserCenter/modifyNickname", r -> {
            User u = me(r);
            if (r.s("nickname").isEmpty()) throw refuse("请输入昵称");
            u.nickname = r.s("nickname");
            return Reply.ok("昵称已修改", null);
        });
        on("Api/UserCenter/uploadHeadPic", r -> Reply.ok("上传成功", upload(me(r), r)));
        on("Api/UserCenter/updateHeadPic", r -> {
            me(r).headPic = r.s("head_pic");
            return Reply.ok("头像已更新", null);
        });
    }

    private void checkCode(String mobile, String code) {
        if (mobile.isEmpty() || code.isEmpty()) throw refuse("请输入手机号和验证码");
        if (!code.equals(codes.get(mobile))) throw refuse("验证码错误");
    }

    private User register(String mobile) {
        User u = new User();
        u.id = next();
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        users.put(mobile, u);
        credit(u, OPENING_CREDIT, "新人礼金");
        for (JsonElement e : cat.arr("redbags")) u.tickets.add(ticket(e.getAsJsonObject(), "redbag", "redBag_id"));
        notice(u, 2, "欢迎加入", "新人礼金和新人红包已到账。", jump("MyCoupon"));
        return u;
    }

    private Ticket ticket(JsonObject tpl, String kind, String idKey) {
        Ticket t = new Ticket();
        t.id = next();
        t.kind = kind;
        t.tplId = s(tpl, idKey);
        t.name = s(tpl, "name");
        t.money = num(s(tpl, "money"));
        t.condition = num(s(tpl, "condition"));
        t.sendTime = System.currentTimeMillis();
        t.endTime = t.sendTime + tpl.get("days").getAsLong() * 86400000L;
        return t;
    }

    private Reply login(User u) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, u);
        return Reply.ok("登录成功", userInfo(u, session));
    }

    private String upload(User u, Req r) {
        if (r.files.isEmpty()) throw refuse("请选择图片");
        String key = "oss/upload/" + u.id + "/" + next() + ".jpg";
        uploads.put(key, r.files.values().iterator().next());
        return base + key;
    }

    /** Pictures sent through the multipart upload paths, served back by ShopServer under oss/. */
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();

    // ---- catalogue ----

    private void routesCatalogue() {
        on("Api/Home/index", r -> home(user(r)));
        on("Api/Home/classicTabsGoodslist", r -> {
            String id = r.p.containsKey("ClassicID") ? r.s("ClassicID") : r.s("classicTabsGoodslist");
            for (JsonElement e : cat.obj("home").getAsJsonArray("classicTabs")) {
                JsonObject t = e.getAsJsonObject();
                if (s(t, "ClassicID").equals(id)) {
                    return m("list", items(paged(cat.byIds(t.getAsJsonArray("goods")), r, "pagesize", 10), user(r)));
                }
            }
            return m("list", items(paged(cat.filter("", "", "", "", ""), r, "pagesize", 10), user(r)));
        });
        on("Api/Shop/getShopInfo", r -> shopInfo(r.s("shop_id"), user(r)));
        on("Api/GoodsCategory/getList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : cat.arr("categories")) {
                JsonObject c = e.getAsJsonObject();
                List<Object> children = new ArrayList<>();
                for (JsonElement ce : c.getAsJsonArray("children")) {
                    JsonObject cc = ce.getAsJsonObject();
                    if (!cat.filter("", s(c, "cate_id"), s(cc, "cate_id"), "", r.s("shop_id")).isEmpty())
                        children.add(category(cc, s(c, "cate_id")));
                }
                if (!children.isEmpty()) {
                    Map<String, Object> one = category(c, "0");
                    one.put("dataBeanList", children);
                    out.add(one);
                }
            }
            return out;
        });
        on("Api/GoodsBrand/getList", r -> {
            Map<String, List<Object>> byLetter = new java.util.TreeMap<>();
            List<Object> flat = new ArrayList<>();
            for (JsonElement e : cat.arr("brands")) {
                JsonObject b = e.getAsJsonObject();
                if (cat.filter("", r.s("cate_id1").isEmpty() ? r.s("cate_id") : r.s("cate_id1"), r.s("cate_id2"),
                        s(b, "brand_id"), r.s("shop_id")).isEmpty()) continue;
                Map<String, Object> one = brand(b);
                flat.add(one);
                byLetter.computeIfAbsent(s(b, "letter"), k -> new ArrayList<>()).add(one);
            }
            if (r.p.containsKey("shop_id")) return flat;
            List<Object> letters = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byLetter.entrySet())
                letters.add(m("name", e.getKey(), "children", e.getValue()));
            return m("list", letters);
        });
        on("Api/Goods/getList", r -> {
            List<Product> ps = cat.filter(r.s("key_word"), r.s("cate_id1"), r.s("cate_id2"), r.s("brand_id"), r.s("shop_id"));
            String by = r.s("orderby");
            if ("1".equals(by) || "2".equals(by)) ps.sort((a, b) -> Double.compare(a.skus.get(0).price, b.skus.get(0).price));
            if ("3".equals(by) || "4".equals(by)) ps.sort((a, b) -> Integer.parseInt(b.sales) - Integer.parseInt(a.sales));
            if ("2".equals(by) || "4".equals(by)) java.util.Collections.reverse(ps);
            return m("list", items(paged(ps, r, "pagesize", 10), user(r)));
        });
        on("Api/Goods/getSearchWords", r -> {
            List<Object> words = new ArrayList<>();
            for (Product p : cat.filter(r.s("key_word"), "", "", "", "")) words.add(p.name);
            return words;
        });
        on("Api/Tags/getSearchHotTagsList", r -> {
            List<Object> tags = new ArrayList<>();
            for (JsonElement e : cat.arr("hot_words")) tags.add(m("tag_name", e.getAsString(), "button", m("font_color", "#333333", "bg_color", "#F5F5F5")));
            return m("list", tags, "hot", m("tag_name", s(cat.obj("home"), "hot"), "button", m("font_color", "#FD4316", "bg_color", "#FFF0EB")), "ads_list", new ArrayList<>());
        });
        on("Api/Goods/getSearchList", r -> {
            User u = user(r);
            String key = r.s("key_word");
            List<Product> found = cat.filter(key, "", "", "", "");
            // A scan (type 3) is logged; its content is the found goods as JSON, which the scan record reads.
            if ("3".equals(r.s("type")) && u != null && r.i("page", 1) == 1) {
                u.searchLog.add(0, m("goods_name", found.isEmpty() ? "未找到商品" : found.get(0).name, "add_time", time(System.currentTimeMillis()),
                        "content", Reply.GSON.toJson(items(page(found, 1, 1), u)), "goods_spu_id", found.isEmpty() ? "" : found.get(0).id));
            }
            // type 2: nothing found (the info block shows); 3: the found goods are listed.
            Map<String, Object> d = m("type", found.isEmpty() ? 2 : 3, "cursor", "",
                    "list", items(paged(found, r, "pagesize", 10), u));
            if (found.isEmpty()) d.put("info", m("image", img("img/not-found.png"), "goods_name", "未找到条码为 " + key + " 的商品", "specification", ""));
            return d;
        });
        on("Api/Goods/getSearchLog", r -> page(me(r).searchLog, r.i("page", 1), r.i("pageSize", 10)));
        on("Api/Goods/getSearchLogDel", r -> {
            me(r).searchLog.clear();
            return Reply.ok("已清空", new ArrayList<>());
        });
        on("Api/Goods/getSpuInfo", r -> spuInfo(r.s("goods_spu_id"), user(r)));
        on("Api/Goods/getSkuInfo", r -> {
            Product p = cat.products.get(r.s("goods_spu_id"));
            if (p == null) throw refuse("商品不存在");
            List<Object> out = new ArrayList<>();
            for (Sku k : p.skus) {
                Map<String, Object> o = item(k, user(r), -1);
                o.put("cart_count", user(r) != null && user(r).cart.containsKey(k.id) ? user(r).cart.get(k.id).total : 0);
                out.add(o);
            }
            return out;
        });
        on("Api/Goods/similarGoodsRecommended", r -> {
            Product p = cat.products.get(r.s("goods_spu_id"));
            List<Product> ps = p == null ? new ArrayList<>() : cat.filter("", p.cat1, "", "", "");
            ps.remove(p);
            return items(ps, user(r));
        });
        on("Api/Goods/oftenGoodsRecommended", r -> {
            Product p = cat.products.get(r.s("goods_spu_id"));
            List<Product> ps = p == null ? new ArrayList<>() : cat.filter("", "", "", p.brand, "");
            ps.remove(p);
            return items(ps, user(r));
        });
        on("Api/Goods/sacnOftenGoodsRecommended", r -> items(hot(), user(r)));
        on("Api/Home/checkVersion", r -> newer(release[0], r.version == null ? "" : r.version)
                ? m("update", 1, "msg", release[1], "now_version", release[0], "url", release[2])
                : m("update", 0, "msg", "已是最新版本", "now_version", release[0], "url", ""));
        on("Api/Home/getCitys", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : cat.arr("regions"))
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("children"))
                    out.add(s(c.getAsJsonObject(), "name"));
            return out;
        });
        on("Api/WechatCodeShare/buildImageCode", r -> m("wechat_image_code", img("img/code-" + r.s("type") + "-" + r.s("id") + ".png"),
                "share_img", img("img/share-" + r.s("type") + "-" + r.s("id") + ".png")));
        on("Api/AdsPage/getPageInfo", r -> {
            JsonObject t = topic(r.s("page_id"));
            return m("page_id", s(t, "page_id"), "title", s(t, "title"), "icon", img(s(t, "icon")), "cate_list", cates(t.getAsJsonArray("cates")));
        });
        on("Api/AdsPage/getGoodsList", r -> {
            JsonObject t = topic(r.s("page_id"));
            List<Product> ps = new ArrayList<>();
            for (JsonElement e : t.getAsJsonArray("cates")) {
                JsonObject c = e.getAsJsonObject();
                if (empty(r.s("cate_id")) || s(c, "cate_id").equals(r.s("cate_id"))) ps.addAll(cat.byIds(c.getAsJsonArray("goods")));
            }
            Map<String, Object> d = m("title", s(t, "title"), "list", items(paged(ps, r, "limit", 20), user(r)));
            JsonObject gift = t.getAsJsonObject("full_gift");
            if (gift != null) {
                // The full-gift bar: how much of the page's goods the cart holds against the threshold.
                double need = num(s(gift, "amount")), have = 0;
                User u = user(r);
                for (Product p : ps) for (Sku k : p.skus) if (u != null && u.cart.containsKey(k.id)) have += charge(u, k, u.cart.get(k.id).total);
                d.put("tip", have >= need ? m("title", s(gift, "reached"), "price", money(need), "percent", "100")
                        : m("title", s(gift, "title"), "price", money(need - have), "percent", String.valueOf((int) (have * 100 / need))));
            }
            return d;
        });
        on("Api/Coupon/getPageCoupons", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : topic(r.s("page_id")).getAsJsonArray("coupons")) out.add(couponTemplate(e.getAsString(), user(r)));
            return out;
        });
        on("Api/GoodsBrand/getBrandInfo", r -> {
            JsonObject b = cat.brand(r.s("brand_id"));
            if (b == null) throw refuse("品牌不存在");
            Map<String, Object> o = brand(b);
            o.put("type", list(m("key", 0, "name", "全部", "selected", 1), m("key", 1, "name", "新品", "selected", 0),
                    m("key", 2, "name", "热销", "selected", 0)));
            return o;
        });
        on("Api/GoodsBrand/getBrandGoodsList", r -> {
            List<Product> ps = new ArrayList<>();
            for (Product p : cat.filter("", "", "", r.s("brand_id"), "")) {
                if ("1".equals(r.s("type")) && !"1".equals(p.isNew) || "2".equals(r.s("type")) && !"1".equals(p.isHot)) continue;
                ps.add(p);
            }
            return m("list", items(paged(ps, r, "pagesize", 20), user(r)));
        });
        on("Api/GoodsBrand/brandAsdPage", r -> {
            List<Object> banners = new ArrayList<>();
            for (JsonElement e : cat.arr("brands")) {
                JsonObject b = e.getAsJsonObject();
                Map<String, Object> jump = jump("Brand", "brand_id", s(b, "brand_id"));
                banners.add(m("brand_id", s(b, "brand_id"), "title", s(b, "name"), "imageUrl", img(s(b, "icon")),
                        "jumpSet", jump, "jump_tpl", jump.get("tpl"), "jump_param", jump.get("param")));
            }
            // Without brand_id the app selects the first brand of brand_list: its goods.
            String brandId = r.s("brand_id").isEmpty() ? s(cat.arr("brands").get(0).getAsJsonObject(), "brand_id") : r.s("brand_id");
            return m("brand_list", banners, "cate", new ArrayList<>(),
                    "goods_list", items(paged(cat.filter("", "", "", brandId, ""), r, "pagesize", 20), user(r)));
        });
        on("Api/GoodsTaPrice/getPageInfo", r -> {
            List<Object> cates = new ArrayList<>();
            cates.add(m("cate_id1", "0", "cate_id", "0", "name", "全部", "cate_name", "全部"));
            Set<String> seen = new LinkedHashSet<>();
            for (Product p : taProducts()) {
                if (seen.add(p.cat1)) {
                    String name = s(cat.find("categories", "cate_id", p.cat1), "name");
                    cates.add(m("cate_id1", p.cat1, "cate_id", p.cat1, "name", name, "cate_name", name));
                }
            }
            return cates;
        });
        on("Api/GoodsTaPrice/getList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : cat.obj("ta_price").getAsJsonArray("goods")) {
                Product p = cat.products.get(s(e.getAsJsonObject(), "id"));
                if (empty(r.s("cate_id1")) || p.cat1.equals(r.s("cate_id1")))
                    out.add(item(p.skus.get(0), user(r), num(s(e.getAsJsonObject(), "price"))));
            }
            return m("title", s(cat.obj("ta_price"), "title"), "list", page(out, r.i("page", 1), r.i("pagesize", 20)));
        });
        on("Api/GoodsCombined/getList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : cat.obj("combined").getAsJsonArray("goods")) {
                Map<String, Object> o = item(cat.products.get(s(e.getAsJsonObject(), "id")).skus.get(0), user(r), -1);
                o.put("suggested_price", s(e.getAsJsonObject(), "price"));
                out.add(o);
            }
            return m("header_img", img(s(cat.obj("combined"), "header_img")), "list", page(out, r.i("page", 1), r.i("pagesize", 20)));
        });
        on("Api/GoodsSeckill/getSecKillPageInfo", r -> {
            List<Object> out = new ArrayList<>();
            out.add(m("cate_id1", "0", "cate_id", "0", "name", "全部", "cate_name", "全部"));
            Set<String> seen = new LinkedHashSet<>();
            for (JsonElement e : cat.obj("seckill").getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                Product p = cat.products.get(s(g, "id"));
                if ((r.s("step").isEmpty() || s(g, "step").equals(r.s("step"))) && seen.add(p.cat1)) {
                    String name = s(cat.find("categories", "cate_id", p.cat1), "name");
                    out.add(m("cate_id1", p.cat1, "cate_id", p.cat1, "name", name, "cate_name", name));
                }
            }
            return out;
        });
        on("Api/GoodsSeckill/getListForTime", r -> seckill(r, user(r)));
        on("Api/GoodsSeckill/getList", r -> {
            Map<String, Object> d = seckill(r, user(r));
            return m("header_img", img(s(cat.obj("seckill"), "header_img")), "list", d.get("slist"));
        });
        on("Api/GoodsSeckill/goodsNotice", r -> {
            User u = me(r);
            if (!cat.skus.containsKey(r.s("goods_sku_id"))) throw refuse("商品不存在");
            String id = r.s("goods_sku_id") + "@" + r.s("seckill_id");
            boolean on = u.seckillNotices.add(id);
            if (!on) u.seckillNotices.remove(id);
            return m("msg", on ? "开抢前将提醒您" : "已取消提醒", "is_seckill_goods_notice", on ? 1 : 0);
        });
        on("Api/Goods/moreGiftGoods", r -> {
            JsonObject g = cat.find("gift_activities", "gift_activity_id", r.s("gift_activity_id"));
            if (g == null) throw refuse("活动不存在");
            return m("gift_activity_id", s(g, "gift_activity_id"), "title", s(g, "title"), "start_time", s(g, "start_time"),
                    "end_time", s(g, "end_time"), "rule_txt", s(g, "rule_txt"), "desc", s(g, "desc"),
                    "goods_list", giftsGiven(g, user(r)),
                    "gift_activity_goods", items(cat.byIds(g.getAsJsonArray("goods")), user(r)));
        });
        on("Api/OftenBuy/getList", r -> {
            User u = me(r);
            return list(m("title", "我买过的", "often_type", 1, "slogan", "常买的都在这里", "title_image", img("img/often1.png"), "list", items(page(bought(u), 1, 4), u)),
                    m("title", "热销推荐", "often_type", 2, "slogan", "大家都在买", "title_image", img("img/often2.png"), "list", items(page(hot(), 1, 4), u)));
        });
        on("Api/OftenBuy/getMoreList", r -> {
            User u = me(r);
            return items(paged("1".equals(r.s("often_type")) ? bought(u) : hot(), r, "pagesize", 10), u);
        });
        on("Api/Job/center", r -> jobs(user(r), false));
        on("Api/Job/myJob", r -> jobs(me(r), true));
        on("Api/Learning/getRcommendLearningProject", r -> {
            List<Object> groups = new ArrayList<>();
            for (JsonElement e : cat.arr("courses")) {
                List<Object> ps = new ArrayList<>();
                for (JsonElement pe : e.getAsJsonObject().getAsJsonArray("projects")) {
                    JsonObject p = pe.getAsJsonObject();
                    ps.add(m("pro_id", s(p, "pro_id"), "thumb", img(s(p, "thumb")), "title", s(p, "title"), "sub_title", s(p, "sub_title")));
                }
                groups.add(m("name", s(e.getAsJsonObject(), "name"), "project", ps));
            }
            return m("list", groups);
        });
        on("Api/Learning/getLearningProjectInfo", r -> {
            JsonObject p = course(r.s("pro_id"));
            JsonObject v = video(p, r.s("video_id"));
            return m("pro_id", s(p, "pro_id"), "video_id", s(v, "video_id"), "video_url", img("h5/video/" + s(v, "video_id") + ".mp4"),
                    "name", s(v, "name"), "date", "", "content", s(p, "content"),
                    "lecturer", m("thumb", img(s(p, "thumb")), "name", s(p, "lecturer"), "subtitle", s(p, "sub_title"), "tip", s(p, "title")));
        });
        on("Api/Learning/getLearningProjectVideoList", r -> {
            JsonObject p = course(r.s("pro_id"));
            User u = user(r);
            List<Object> out = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("videos")) {
                JsonObject v = e.getAsJsonObject();
                out.add(m("pro_id", s(p, "pro_id"), "video_id", s(v, "video_id"), "name", s(v, "name"), "duration", s(v, "duration"),
                        "isSelected", s(v, "video_id").equals(r.s("video_id")) ? 1 : 0,
                        "video_status", u == null || !u.watched.containsKey(s(v, "video_id")) ? -99
                                : u.watched.get(s(v, "video_id")) >= v.get("duration").getAsLong() ? 1 : 0));
            }
            return m("list", out);
        });
        on("Api/Learning/finshLearningOrder", r -> {
            User u = me(r);
            JsonObject v = video(course(r.s("pro_id")), r.s("video_id"));
            u.watched.merge(s(v, "video_id"), (long) Math.max(0, r.i("duration", 0)), Math::max);
            return Reply.ok("学习进度已保存", null);
        });
        on("Api/Raffle/myRaffleList", r -> {
            User u = me(r);
            List<Object> out = new ArrayList<>();
            for (JsonElement e : cat.arr("jobs")) {
                JsonObject j = e.getAsJsonObject();
                long won = finished(u, j);
                if (won == 0) continue;
                JsonObject c = cat.find("coupons", "coupons_id", s(j, "prize_coupon"));
                boolean sent = prizeSent(u, j, won);
                // A task's prize: won when the task was finished, sent on the task's send date, then valid for the coupon's days.
                out.add(m("original_img", img("img/coupon.png"), "raffle_desc", s(c, "name"), "miaoshu", s(j, "name") + "奖励",
                        "created_at", time(won), "start_time", s(j, "end_time"),
                        "end_time", time(dayEnd(s(j, "end_time")) + c.get("days").getAsLong() * 86400000L).substring(0, 10),
                        "status_msg", sent ? "已发放" : "未发放", "status", sent ? "3" : "1", "user_id", u.id));
            }
            return out;
        });
    }

    /** A gift activity's gifts, each with how many are given. */
    private List<Object> giftsGiven(JsonObject activity, User u) {
        List<Object> out = items(cat.byIds(activity.getAsJsonArray("gifts")), u);
        for (Object o : out) ((Map<String, Object>) o).put("send_num", s(activity, "gift_num"));
        return out;
    }

    private Map<String, Object> category(JsonObject c, String parent) {
        return m("cate_id", s(c, "cate_id"), "name", s(c, "name"), "icon", img(s(c, "icon")), "parent_id", parent, "select", false);
    }

    private Map<String, Object> brand(JsonObject b) {
        return m("brand_id", s(b, "brand_id"), "name", s(b, "name"), "letter", s(b, "letter"), "icon", img(s(b, "icon")),
                "background", img(s(b, "background")), "remark", s(b, "remark"), "selected", false);
    }

    private List<Product> hot() {
        List<Product> ps = new ArrayList<>(cat.products.values());
        ps.sort((a, b) -> Integer.parseInt(b.sales) - Integer.parseInt(a.sales));
        return ps;
    }

    private List<Product> bought(User u) {
        Set<Product> ps = new LinkedHashSet<>();
        for (Order o : u.orders) if (o.status != CANCELLED) for (Line l : o.lines) ps.add(l.sku.spu);
        return new ArrayList<>(ps);
    }

    private List<Product> taProducts() {
        List<Product> ps = new ArrayList<>();
        for (JsonElement e : cat.obj("ta_price").getAsJsonArray("goods")) ps.add(cat.products.get(s(e.getAsJsonObject(), "id")));
        return ps;
    }

    private JsonObject course(String proId) {
        for (JsonElement e : cat.arr("courses"))
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("projects"))
                if (empty(proId) || s(p.getAsJsonObject(), "pro_id").equals(proId)) return p.getAsJsonObject();
        throw refuse("课程不存在");
    }

    private static JsonObject video(JsonObject course, String videoId) {
        for (JsonElement e : course.getAsJsonArray("videos"))
            if (empty(videoId) || s(e.getAsJsonObject(), "video_id").equals(videoId)) return e.getAsJsonObject();
        throw refuse("视频不存在");
    }

    /** Seconds since midnight, local time. */
    private static long daySeconds() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return c.get(java.util.Calendar.HOUR_OF_DAY) * 3600L + c.get(java.util.Calendar.MINUTE) * 60L + c.get(java.util.Calendar.SECOND);
    }

    private long midnight() {
        return System.currentTimeMillis() / 1000 - daySeconds();
    }

    private List<Object> seckillSteps() {
        List<Object> out = new ArrayList<>();
        long now = daySeconds();
        for (JsonElement e : cat.obj("seckill").getAsJsonArray("steps")) {
            JsonObject st = e.getAsJsonObject();
            long start = st.get("start").getAsLong(), end = st.get("end").getAsLong();
            out.add(m("step", s(st, "step"), "name", s(st, "name"), "title", s(st, "name"),
                    "status", now < start ? "即将开始" : now < end ? "抢购中" : "已结束",
                    "start_time", midnight() + start, "end_time", midnight() + end));
        }
        return out;
    }

    private Map<String, Object> seckill(Req r, User u) {
        String step = r.s("step");
        long now = daySeconds();
        if (step.isEmpty()) {
            for (JsonElement e : cat.obj("seckill").getAsJsonArray("steps"))
                if (now < e.getAsJsonObject().get("end").getAsLong()) {
                    step = s(e.getAsJsonObject(), "step");
                    break;
                }
            if (step.isEmpty()) step = "1";
        }
        List<Object> out = new ArrayList<>();
        for (JsonElement e : cat.obj("seckill").getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            Product p = cat.products.get(s(g, "id"));
            if (!s(g, "step").equals(step) || !(empty(r.s("cate_id1")) || p.cat1.equals(r.s("cate_id1")))) continue;
            Map<String, Object> o = item(p.skus.get(0), u, num(s(g, "price")));
            o.put("price", money(p.skus.get(0).price));
            o.put("seckil_price", s(g, "price"));
            o.put("seckil_id", step);
            o.put("speed", 100 - Integer.parseInt((String) o.get("surplus")));
            o.put("down_price", "直降" + money(p.skus.get(0).price - num(s(g, "price"))) + "元");
            o.put("is_sec_kill_goods_notice", u != null && u.seckillNotices.contains(p.skus.get(0).id + "@" + step) ? 1 : 0);
            for (Object so : seckillSteps()) {
                Map<?, ?> sm = (Map<?, ?>) so;
                if (step.equals(sm.get("step"))) {
                    o.put("seckill_start_time", String.valueOf(sm.get("start_time")));
                    o.put("seckill_end_time", String.valueOf(sm.get("end_time")));
                    // The line's state in its step: "2" not started, "1" on sale, "0" over.
                    long nowS = System.currentTimeMillis() / 1000;
                    o.put("step", nowS < (Long) sm.get("start_time") ? "2" : nowS < (Long) sm.get("end_time") ? "1" : "0");
                }
            }
            out.add(o);
        }
        List<Object> heads = new ArrayList<>();
        for (Object so : seckillSteps()) {
            Map<?, ?> sm = (Map<?, ?>) so;
            heads.add(m("step", sm.get("step"), "step_msg", sm.get("name"), "status_msg", sm.get("status")));
        }
        return m("current_step", step, "headTitle", heads, "slist", page(out, r.i("page", 1), r.i("pagesize", 20)));
    }

    private Map<String, Object> home(User u) {
        JsonObject h = cat.obj("home");
        List<Object> tabs = new ArrayList<>();
        for (JsonElement e : h.getAsJsonArray("classicTabs")) {
            JsonObject t = e.getAsJsonObject();
            tabs.add(m("ClassicID", t.get("ClassicID").getAsInt(), "title", s(t, "title"), "desc", s(t, "desc")));
        }
        List<Object> seckillGoods = blockGoods("seckill"), special = blockGoods("ta_price");
        List<Object> combined = new ArrayList<>();
        for (JsonElement e : cat.obj("combined").getAsJsonArray("goods")) {
            // The combined block shows the combined price as suggested_price, as its list page does.
            Map<String, Object> b = banner(cat.products.get(s(e.getAsJsonObject(), "id")), -1, cat.obj("combined"));
            b.put("suggested_price", s(e.getAsJsonObject(), "price"));
            combined.add(b);
        }
        List<Object> mustBuy = new ArrayList<>();
        for (Product p : page(hot(), 1, 4)) mustBuy.add(banner(p, -1, null));
        List<Object> brands = new ArrayList<>();
        for (JsonElement e : cat.arr("brands")) {
            JsonObject b = e.getAsJsonObject();
            brands.add(m("brand_id", s(b, "brand_id"), "title", s(b, "name"), "imageUrl", img(s(b, "icon")),
                    "jumpSet", jump("Brand", "brand_id", s(b, "brand_id"))));
        }
        return m("customer_phone", s(h, "customer_phone"), "banners", blocks(h.getAsJsonArray("banners")),
                "icons", blocks(h.getAsJsonArray("icons")), "ads", blocks(h.getAsJsonArray("ads")), "block", blocks(h.getAsJsonArray("block")),
                "label", blocks(h.getAsJsonArray("labels")), "limited", new ArrayList<>(), "must_buy", mustBuy, "classicTabs", tabs,
                "hot", m("tag_name", s(h, "hot")), "brands", brands,
                "brands_new", m("left_img", img("img/brands-left.png"), "right_img", img("img/brands-right.png"), "brand_list", brands),
                "goods_seckill_time", m("title", "限时秒杀", "label", "秒杀", "title_img", img("img/seckill-title.png"),
                        "goods_list", seckillGoods, "goods_seckill_activity_step", seckillSteps()),
                "goods_special_price", m("title", s(cat.obj("ta_price"), "title"), "label", "特价", "goods_list", special,
                        "title_img_left", img("img/special-left.png"), "title_img_right", img("img/special-right.png")),
                "goods_combined", m("title", "组合套餐", "label", "套餐", "goods_list", combined, "title_img", img("img/combined-title.png"),
                        "title_img2", img("img/combined-slogan.png")),
                "scan_barcode_switch", m("scan_switch", "on", "tip", "扫码搜商品"),
                "defaultStore", m("store_id", 1, "store_name", "自营仓"),
                "version_upgrade", m("update", 0, "msg", "", "now_version", "1.0.0", "url", ""));
    }

    /** The goods of a catalogue block (seckill, ta_price) at the block's own prices, each opening the block's list page. */
    private List<Object> blockGoods(String block) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : cat.obj(block).getAsJsonArray("goods"))
            out.add(banner(cat.products.get(s(e.getAsJsonObject(), "id")), num(s(e.getAsJsonObject(), "price")), cat.obj(block)));
        return out;
    }

    /** A product of a home block; it opens the block's own list page (its jumpSet), else the product. */
    private Map<String, Object> banner(Product p, double price, JsonObject block) {
        Sku k = p.skus.get(0);
        return m("title", p.name, "sku_name", k.name, "sku_price", money(k.price), "seckill_price", money(price >= 0 ? price : k.price),
                "ta_price", money(price >= 0 ? price : k.price), "suggested_price", money(k.line), "goods_unit", p.unit,
                "original_img", img("img/p" + p.id + ".png"), "imageUrl", img("img/p" + p.id + ".png"),
                "jumpSet", block == null ? jump("GoodsDetail", "id", p.id) : Reply.GSON.fromJson(block.get("jumpSet"), Map.class));
    }

    private List<Object> blocks(JsonArray arr) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : arr) {
            JsonObject b = e.getAsJsonObject();
            out.add(m("title", s(b, "title"), "imageUrl", img(s(b, "imageUrl")), "jumpSet", Reply.GSON.fromJson(b.get("jumpSet"), Map.class)));
        }
        return out;
    }

    private Map<String, Object> shopInfo(String shopId, User u) {
        JsonObject s = cat.shop(shopId);
        if (s == null) throw refuse("店铺不存在");
        return m("shop_data", m("shop_id", s(s, "shop_id"), "store_id", s(s, "shop_id"), "ta_id", "", "name", s(s, "name"),
                "delivery_amount", s(s, "delivery_amount"), "shop_back_image", img(s(s, "shop_back_image")), "head_img", img(s(s, "head_img")),
                "address", s(s, "address")), "jumpSet", jump("Vendor", "shop_id", s(s, "shop_id")), "is_collection", 0);
    }

    private Map<String, Object> spuInfo(String spuId, User u) {
        Product p = cat.products.get(spuId);
        if (p == null) throw refuse("商品不存在");
        Sku k = p.skus.get(0);
        if (u != null) {
            u.history.remove(p.id);
            u.history.put(p.id, System.currentTimeMillis());
        }
        Map<String, Object> o = item(k, u, -1);
        int collectors = 0;
        for (User x : users.values()) if (x.collections.contains(p.id)) collectors++;
        JsonObject brand = cat.brand(p.brand);
        JsonObject gift = null;
        for (JsonElement e : cat.arr("gift_activities"))
            for (JsonElement g : e.getAsJsonObject().getAsJsonArray("goods")) if (g.getAsString().equals(p.id)) gift = e.getAsJsonObject();
        Map<String, Object> address = null;
        if (u != null) for (Map<String, Object> a : u.addresses) if ("1".equals(a.get("is_default"))) address = a;
        o.putAll(m("collection_num", String.valueOf(collectors), "down_price", "0.00", "original_imgs", list(m("type", "1", "name", p.name, "url", img("img/p" + p.id + ".png"))),
                "goods_combined_list", new ArrayList<>(), "shipper_info", m("shipper", s(cat.shop(p.shop), "name"), "logo", img(s(cat.shop(p.shop), "head_img"))),
                "goods_detail", m("brand_name", brand == null ? "" : s(brand, "name"), "suggested_price", money(k.line), "bar_code", p.barCode,
                        "validity_time", "12个月"),
                "name", p.name, "is_goods_arrival_notice", u != null && u.arrivalNotices.contains(p.id) ? 1 : 0,
                "is_sec_kill", 0, "true_sales_count", Integer.parseInt(p.sales), "sales_count_text", Integer.parseInt(p.sales),
                "sales_count", k.line > k.price ? money(k.line) : "",
                "is_promotion", 0, "spu_code", p.id, "goods_content", "<p>" + p.name + "</p>", "click_count", "0", "label", labels(p),
                "shop_info", shopInfo(p.shop, u),
                "defaultAddress", m("title", "配送至", "desc", address == null ? "请选择收货地址" : String.valueOf(address.get("address"))),
                "service", list(m("title", "正品保障", "desc", "平台自营，正品保障"), m("title", "售后无忧", "desc", "签收后7天内可申请售后"))));
        Sale sale = sale(null, k);
        if (sale != null && sale.type == 1) o.putAll(m("is_sec_kill", 1, "down_price", money(k.price - sale.price), "goods_seckill_activity_step", sale.step));
        if (gift != null) {
            o.put("gift_info_data", m("gift_activity_id", s(gift, "gift_activity_id"), "title", s(gift, "title"), "condition", s(gift, "condition"),
                    "desc", s(gift, "desc"), "rule_txt", s(gift, "rule_txt"), "start_time", s(gift, "start_time"), "end_time", s(gift, "end_time"),
                    "goods_list", items(cat.byIds(gift.getAsJsonArray("gifts")), u)));
        }
        return o;
    }

    /** The product's labels as the detail page shows them: new and hot goods. */
    private static List<Object> labels(Product p) {
        List<Object> out = new ArrayList<>();
        if ("1".equals(p.isNew)) out.add(m("title", "新品", "color", "#1E88E5", "bg_color", "#FFFFFF", "pellucidity", "1"));
        if ("1".equals(p.isHot)) out.add(m("title", "热销", "color", "#FD4316", "bg_color", "#FFFFFF", "pellucidity", "1"));
        return out;
    }

    /** When the user's paid orders first met the task's order count and amount (0: not yet). */
    private static long finished(User u, JsonObject job) {
        int orders = 0;
        double amount = 0;
        List<Order> paid = new ArrayList<>();
        if (u != null) for (Order o : u.orders) if (o.status == SHIPPED || o.status == DONE) paid.add(o);
        paid.sort((a, b) -> Long.compare(a.paid, b.paid));
        for (Order o : paid) {
            orders++;
            amount += o.amount;
            if (orders >= job.get("order_num").getAsInt() && amount >= num(s(job, "order_amount"))) return o.paid;
        }
        return 0;
    }

    /** Whether the task's prize is sent, the task finished at won (finished()): on its send date (the task's end) its coupon goes to the user, once. */
    private boolean prizeSent(User u, JsonObject job, long won) {
        if (won == 0 || System.currentTimeMillis() <= dayEnd(s(job, "end_time"))) return false;
        if (u.prizesSent.add(s(job, "job_id"))) u.tickets.add(ticket(cat.find("coupons", "coupons_id", s(job, "prize_coupon")), "coupon", "coupons_id"));
        return true;
    }

    /** A date of the catalogue ("yyyy-MM-dd") as the end of that day, in milliseconds. */
    private static long dayEnd(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date).getTime() + 86400000L - 1;
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<Object> jobs(User u, boolean mine) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : cat.arr("jobs")) {
            JsonObject j = e.getAsJsonObject();
            int orders = 0;
            double amount = 0;
            List<Object> jobOrders = new ArrayList<>();
            if (u != null) for (Order o : u.orders) if (o.status == SHIPPED || o.status == DONE) {
                orders++;
                amount += o.amount;
                jobOrders.add(m("order_sn", o.sn, "create_time", time(o.created), "order_total", money(o.amount)));
            }
            int need = j.get("order_num").getAsInt();
            double needAmount = num(s(j, "order_amount"));
            long won = finished(u, j);
            boolean done = won > 0, over = System.currentTimeMillis() > dayEnd(s(j, "end_time")), sent = prizeSent(u, j, won);
            if (mine && jobOrders.isEmpty()) continue;
            JsonObject c = cat.find("coupons", "coupons_id", s(j, "prize_coupon"));
            // The prize of a finished task is sent when the task ends (send_time): prize_status 0 till then, then 1 and sent ("1").
            out.add(m("name", s(j, "name"), "start_time", s(j, "start_time"), "end_time", s(j, "end_time"), "send_time", s(j, "end_time"),
                    "rules", s(j, "rules"), "show_img", img("img/job" + s(j, "job_id") + ".png"), "order_num", need, "order_amount", s(j, "order_amount"),
                    "job_prize", list(m("type", 2, "prize_num", "1", "prize_status", sent ? 1 : 0, "send_status", sent ? "1" : "0",
                            "coupon", m("condition", s(c, "condition"), "money", s(c, "money"), "sku_name", s(c, "name"), "goods_spu_id", "", "original_img", img("img/coupon.png"), "suggested_price", ""))),
                    // status 1 finished, 0 not; activity_status "2" running, "3" over unfinished.
                    // order_num_status / order_amount_status: 1 when the task counts orders / their amount.
                    "user_job", m("status", done ? 1 : 0, "activity_status", over ? "3" : "2", "order_num_status", need > 0 ? 1 : 0,
                            "order_amount_status", needAmount > 0 ? 1 : 0, "order_num", orders, "order_amount", money(amount)),
                    "job_order", jobOrders));
        }
        return out;
    }

    // ---- cart ----

    private void routesCart() {
        on("Api/Cart/addGoods", r -> {
            User u = me(r);
            Sku k = sku(r.s("goods_sku_id"), r.s("goods_spu_id"));
            int add = Math.max(1, r.i("total", 1));
            CartLine line = u.cart.get(k.id);
            int total = (line == null ? 0 : line.total) + add;
            checkQuantity(k, total);
            if (line == null) u.cart.put(k.id, line = new CartLine());
            line.total = total;
            return Reply.ok("加入购物车成功", cartChange(u, k));
        });
        on("Api/Cart/modifyGoods", r -> {
            User u = me(r);
            Sku k = sku(r.s("goods_sku_id"), r.s("goods_spu_id"));
            CartLine line = u.cart.get(k.id);
            // The spec dialogs set the chosen quantity of a SKU that may not be in the cart yet: it is added.
            boolean added = line == null;
            int total = r.i("total", added ? 0 : line.total);
            if (total <= 0) u.cart.remove(k.id);
            else {
                checkQuantity(k, total);
                if (added) u.cart.put(k.id, line = new CartLine());
                line.total = total;
                if (r.p.containsKey("selected")) line.selected = "1".equals(r.s("selected"));
            }
            return Reply.ok(added ? "添加成功" : "修改成功", cartChange(u, k));
        });
        on("Api/Cart/removeGoods", r -> {
            User u = me(r);
            int removed = 0;
            for (String id : (r.s("sku_list") + "," + r.s("goods_sku_id")).split("[,\\s]+")) if (!id.isEmpty() && u.cart.remove(id) != null) removed++;
            if ("all".equals(r.s("sku_list"))) {
                removed += u.cart.size();
                u.cart.clear();
            }
            if (removed == 0) throw refuse("请选择要删除的商品");
            return Reply.ok("删除成功", null);
        });
        on("Api/Cart/selectedGoods", r -> {
            User u = me(r);
            boolean selected = "1".equals(r.s("status"));
            String list = r.s("cart_list");
            Set<String> ids = new LinkedHashSet<>(java.util.Arrays.asList(list.split("[,\\s]+")));
            for (Map.Entry<String, CartLine> e : u.cart.entrySet()) {
                Product p = cat.skus.get(e.getKey()).spu;
                boolean inScope = "all".equals(list) ? (r.s("shop_id").isEmpty() || r.s("shop_id").equals(p.shop))
                        && (r.s("platform_type").isEmpty() || r.s("platform_type").equals(cat.platform(p))) : ids.contains(e.getKey());
                if (inScope) e.getValue().selected = selected;
            }
            return Reply.ok(selected ? "已选中" : "已取消选中", null);
        });
        on("Api/Cart/getListZ", r -> cartList(me(r)));
        on("Api/Cart/myTask", r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : jobs(me(r), false)) {
                Map<?, ?> j = (Map<?, ?>) o;
                Map<?, ?> uj = (Map<?, ?>) j.get("user_job");
                out.add(m("name", j.get("name"), "run_job_info", list(m("type", 1, "order_num", String.valueOf(j.get("order_num")),
                        "buy_order_num", String.valueOf(uj.get("order_num")), "order_amount", j.get("order_amount"),
                        "buy_order_amount", uj.get("order_amount")))));
            }
            return out;
        });
        on("Api/ActivityNew/getActivityList", r -> {
            User u = me(r);
            for (JsonElement e : cat.arr("gift_activities")) {
                JsonObject g = e.getAsJsonObject();
                int qualifying = 0;
                for (Map.Entry<String, String> b : r.bracket("goods_sku_id").entrySet()) {
                    Sku k = cat.skus.get(b.getKey());
                    if (k != null) for (JsonElement id : g.getAsJsonArray("goods")) if (id.getAsString().equals(k.spu.id)) qualifying += (int) num(b.getValue());
                }
                if (qualifying > 0) {
                    String condition = Reply.GSON.toJson(m("money_limit", money(charge(u, cat.byIds(g.getAsJsonArray("goods")).get(0).skus.get(0), GIFT_THRESHOLD)), "repeat", 0));
                    return m("list", m("activity_id", s(g, "gift_activity_id"), "activity_name", s(g, "title"), "start_time", s(g, "start_time"),
                            "end_time", s(g, "end_time"), "remark", s(g, "desc"), "jumpSet", jump("MoreGift", "id", s(g, "gift_activity_id")),
                            "goodsList", list(m("check", qualifying >= GIFT_THRESHOLD ? 1 : 0, "activity_id", s(g, "gift_activity_id"), "step", "1", "condition", condition,
                                    "tip", s(g, "desc"), "title_tip", s(g, "title"), "start_time", s(g, "start_time"), "end_time", s(g, "end_time"),
                                    "list", gifts(g, u)))));
                }
            }
            return m("list", null);
        });
        on("Api/Activity/getActivityList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : cat.arr("gift_activities")) {
                JsonObject g = e.getAsJsonObject();
                out.add(m("activity_id", s(g, "gift_activity_id"), "activity_name", s(g, "title"), "remark", s(g, "desc"),
                        "condition", s(g, "condition"), "sort_order", "0", "get", false,
                        "start_time", s(g, "start_time"), "end_time", s(g, "end_time"), "goodslist", gifts(g, user(r))));
            }
            return m("list", out);
        });
    }

    /** The gift lines of a gift activity, free of charge. */
    private List<Object> gifts(JsonObject g, User u) {
        List<Object> out = new ArrayList<>();
        for (Product p : cat.byIds(g.getAsJsonArray("gifts"))) {
            Map<String, Object> o = cartShop(item(p.skus.get(0), u, 0), p.skus.get(0), 1, true);
            o.put("is_gift", "1");
            out.add(o);
        }
        return out;
    }

    private static void checkQuantity(Sku k, int total) {
        if (k.stock <= 0) throw refuse("商品已售罄");
        if (total > k.stock) throw refuse("库存不足，最多可买" + k.stock + k.spu.unit);
        if (total > Integer.parseInt(k.max)) throw refuse("每单限购" + k.max + k.spu.unit);
        if (total < Integer.parseInt(k.min)) throw refuse(k.min + k.spu.unit + "起购");
    }

    private int kinds(User u) {
        return u.cart.size();
    }

    private int pieces(User u) {
        int n = 0;
        for (CartLine l : u.cart.values()) n += l.total;
        return n;
    }

    private Map<String, Object> cartChange(User u, Sku k) {
        Map<String, Object> d = cartTotals(u, cat.platform(k.spu));
        CartLine line = u.cart.get(k.id);
        Map<String, Object> info = cartItem(u, k);
        d.putAll(m("goods_total", line == null ? 0 : line.total, "goods_category_count", kinds(u), "platform_type", cat.platform(k.spu),
                "goods_info", info, "gift_info", new ArrayList<>(), "z_list_tip", zTip()));
        return d;
    }

    private static Map<String, Object> zTip() {
        return m("text", "", "jumpSet", jump("Cart"));
    }

    private Map<String, Object> cartItem(User u, Sku k) {
        CartLine line = u.cart.get(k.id);
        Map<String, Object> o = cartShop(item(k, u, -1), k, line == null ? 0 : line.total, line != null && line.selected);
        Sale sale = sale(u, k);
        if (sale != null) o.putAll(m("discount_type", sale.type, sale.type == 1 ? "seckill_price" : "ta_price", money(sale.price), "limit_num", sale.limit));
        for (JsonElement e : cat.arr("gift_activities"))
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("goods"))
                if (id.getAsString().equals(k.spu.id)) o.put("activity_label", m("title", s(e.getAsJsonObject(), "title"), "icon", img("img/gift.png")));
        return o;
    }

    /** Adds to a product line what the app's CartShopEntity reads: quantity, selection, limits. */
    private static Map<String, Object> cartShop(Map<String, Object> o, Sku k, int num, boolean selected) {
        o.putAll(m("total", String.valueOf(num), "num", String.valueOf(num),
                "selected", selected ? "1" : "0", "is_multiple", 0, "limit_num", Integer.parseInt(k.max),
                "discount_type", 0, "is_low_stock", k.stock < 10 ? 1 : 0, "is_promotion", 0, "gift_info", new ArrayList<>(),
                "goods_combined_list", new ArrayList<>(), "id", k.id, "is_sec_kill", 0, "seckill_price", money(k.price),
                "discount_price", o.get("price"), "cheap_desc", "", "cheap_price2", "", "forecast_desc", "", "forecast_price", money(k.price),
                "button", new ArrayList<>(), "executeCart", false));
        return o;
    }

    /** Amounts over the selected lines of one delivery kind ("1" self-operated, "2" vendors). */
    private Map<String, Object> cartTotals(User u, String platform) {
        double amount = 0, line = 0;
        int selected = 0;
        for (Map.Entry<String, CartLine> e : u.cart.entrySet()) {
            Sku k = cat.skus.get(e.getKey());
            if (!e.getValue().selected || !cat.platform(k.spu).equals(platform)) continue;
            amount += charge(u, k, e.getValue().total);
            line += k.line * e.getValue().total;
            selected++;
        }
        return m("goods_amount", money(amount), "discount_amount", money(line - amount), "selected", selected, "z_goods_amount", "0.00",
                "pay_limit", s(cat.shop("0"), "delivery_amount"), "total", pieces(u), "rate", "");
    }

    private Map<String, Object> cartList(User u) {
        List<Object> self = new ArrayList<>();
        Map<String, List<Object>> byShop = new LinkedHashMap<>();
        int selfCount = 0, vendorCount = 0;
        for (String id : u.cart.keySet()) {
            Sku k = cat.skus.get(id);
            if ("1".equals(cat.platform(k.spu))) {
                self.add(cartItem(u, k));
                selfCount++;
            } else {
                byShop.computeIfAbsent(k.spu.shop, x -> new ArrayList<>()).add(cartItem(u, k));
                vendorCount++;
            }
        }
        List<Object> vendors = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byShop.entrySet()) {
            JsonObject shop = cat.shop(e.getKey());
            double amount = 0;
            boolean all = true;
            for (Object o : e.getValue()) {
                Map<?, ?> it = (Map<?, ?>) o;
                if ("1".equals(it.get("selected"))) amount += charge(u, cat.skus.get(String.valueOf(it.get("goods_sku_id"))), Integer.parseInt(String.valueOf(it.get("total"))));
                else all = false;
            }
            double limit = num(s(shop, "delivery_amount"));
            vendors.add(m("shop_id", e.getKey(), "name", s(shop, "name"), "delivery_amount", s(shop, "delivery_amount"),
                    "difference", amount >= limit ? "" : money(limit - amount), "shop_all_selected", all, "goods_list", e.getValue(),
                    "cheap_desc", amount >= limit ? "已满" + s(shop, "delivery_amount") + "元起送" : "还差" + money(limit - amount) + "元起送"));
        }
        Map<String, Object> d = cartTotals(u, "1");
        d.putAll(m("list", self.isEmpty() ? null : m("nm_list", self, "z_list", new ArrayList<>()), "z_list_tip", zTip(),
                "list_ruzhu", vendors, "platform_type_ziying_total", selfCount, "platform_type_ruzhu_total", vendorCount));
        return d;
    }

    // ---- checkout, orders, payment, after-sale ----

    private void routesOrders() {
        on("Api/Buy/confirmOrder", r -> {
            User u = me(r);
            Order o = price(u, r, false);
            Map<String, Object> address = o.address;
            List<Object> goods = new ArrayList<>();
            for (Line l : o.lines) {
                goods.add(cartShop(item(l.sku, u, l.price), l.sku, l.num, true));
            }
            Product first = o.lines.get(0).sku.spu;
            return m("code", 1, "shop_id", first.shop, "platform_type", cat.platform(first),
                    "shipper_info", m("logo", img(s(cat.shop(first.shop), "head_img")), "shipper", s(cat.shop(first.shop), "name")),
                    "orderInfo", orderInfo(o, u), "orderGoodsList", goods, "usersAddres", address,
                    "couponList", m("coupon_id", o.couponId == null ? "" : o.couponId, "coupon_name", o.couponId == null ? "不使用优惠券" : "-¥" + money(o.coupon),
                            "icon_coupon", img("img/icon-coupon.png"), "is_default", 1),
                    "redBagList", m("redBag_id", o.redbagId == null ? "" : o.redbagId, "redBag_name", o.redbagId == null ? "不使用红包" : "-¥" + money(o.redbag),
                            "redBag_amount", money(o.redbag), "icon_redBag", img("img/icon-redbag.png")),
                    "shippingList", list(m("shipping_code", "self", "shipping_name", "商家配送", "shipping_amount", 0, "desc", "次日送达", "is_default", 1)));
        });
        on("Api/Buy/createOrder", r -> {
            User u = me(r);
            Order o = price(u, r, true);
            if (o.address == null) throw refuse("请选择收货地址");
            for (Line l : o.lines) {
                l.sku.stock -= l.num;
                u.cart.remove(l.sku.id);
            }
            for (Ticket t : u.tickets) if (t.id.equals(o.couponId) || t.id.equals(o.redbagId)) {
                t.status = USED;
                t.usedTime = System.currentTimeMillis();
            }
            o.created = System.currentTimeMillis();
            u.orders.add(0, o);
            notice(u, 1, "订单已提交", "订单" + o.sn + "待支付，请在30分钟内完成支付。", jump("OrderDetail", "id", o.id));
            return Reply.ok("下单成功", m("orderInfo", m("master_order_sn", o.sn, "order_id", o.id, "order_amount", money(o.amount))));
        });
        on("Api/Buy/payOrderInfo", r -> {
            User u = me(r);
            Order o = order(u, r.s("master_order_sn"));
            expire(u);
            if (o.status != UNPAID) throw refuse(o.status == CANCELLED ? "订单已取消" : "订单已支付");
            long remain = Math.max(0, PAY_WINDOW_SECONDS - (System.currentTimeMillis() - o.created) / 1000);
            boolean enough = u.money >= o.amount;
            return m("orderInfo", m("master_order_sn", o.sn, "order_id", o.id, "order_amount", money(o.amount), "remain_time", remain,
                    "remain_title", "支付剩余时间", "tip", "超时未支付订单将自动取消"),
                    "payVersion", m("code", 0), "payPlatform", 1,
                    "payinfo", list(m("pay_code", "lpPay", "pay_name", "余额支付", "pay_icon", img("img/pay-balance.png"), "money", money(u.money),
                                    "desc", "可用余额¥" + money(u.money), "is_recharge", enough ? 0 : 1,
                                    "difference", money(Math.max(0, o.amount - u.money)), "selected", false),
                            m("pay_code", "AppWeixinPay", "pay_name", "微信支付", "pay_icon", img("img/pay-wechat.png"), "money", "", "is_recharge", 0,
                                    "difference", "0.00", "selected", false),
                            m("pay_code", "AppAlipay", "pay_name", "支付宝", "pay_icon", img("img/pay-alipay.png"), "money", "", "is_recharge", 0,
                                    "difference", "0.00", "selected", false)),
                    "discount_info", null, "miniProgram", null);
        });
        Function<Req, Object> pay = r -> {
            User u = me(r);
            Order o = order(u, r.s("master_order_sn"));
            expire(u);
            if (o.status != UNPAID) throw refuse(o.status == CANCELLED ? "订单已取消" : "订单已支付");
            String code = r.s("pay_code");
            if ("lpPay".equals(code)) {
                if (u.money < o.amount) throw refuse("余额不足");
                credit(u, -o.amount, "订单支付 " + o.sn);
                o.payCode = code;
                o.paid = System.currentTimeMillis();
                o.status = SHIPPED;
                o.shipped = o.paid;
                notice(u, 1, "订单已发货", "订单" + o.sn + "已支付，仓库已发货。", jump("OrderDetail", "id", o.id));
                return Reply.ok("支付成功", m("payType", 1, "payPlatform", 1, "order_sn", o.sn, "payInfo", "", "orderInfo", m("order_id", o.id)));
            }
            return Reply.ok("请在第三方支付中完成付款", externalPayment(u, o.sn, code, o.amount, "order"));
        };
        on("Api/Buy/payOrder", pay);
        on("Api/Buy/payOrderUnion", pay);
        on("Api/Paymemt/getTransactionStatus", r -> {
            User u = me(r);
            String sn = r.s("order_sn");
            for (Order o : u.orders) if (o.sn.equals(sn) && o.paid > 0) return m("status", "S", "msg", "支付成功");
            Map<String, Object> p = u.payments.get(sn);
            if (p == null) throw refuse("交易不存在");
            return m("status", "P", "msg", "未支付");
        });
        on("Api/Order/getList", r -> {
            User u = me(r);
            expire(u);
            int type = r.i("order_type", 0);
            String key = r.s("key_word");
            List<Object> out = new ArrayList<>();
            for (Order o : u.orders) {
                if (type != 0 && tab(o) != type) continue;
                if (!key.isEmpty() && !o.sn.contains(key) && !names(o).contains(key)) continue;
                out.add(orderRow(o, u));
            }
            return m("type_list", list(tabEntry(0, "全部", type), tabEntry(1, "待付款", type), tabEntry(2, "待发货", type),
                    tabEntry(3, "待收货", type), tabEntry(4, "已完成", type), tabEntry(5, "已取消", type)),
                    "list", page(out, r.i("page", 1), r.i("size", 10)));
        });
        on("Api/Order/getOrderInfo", r -> {
            User u = me(r);
            expire(u);
            Order o = orderById(u, r.s("order_id"));
            Map<String, Object> row = orderRow(o, u);
            return m("header", m("order_sn", o.sn, "order_id", o.id, "order_status", o.status, "order_status_msg", statusMsg(o),
                    "shipper_info", row.get("shipper_info")), "address", o.address, "goods_list", row.get("goods_list"),
                    "button", row.get("order_button"), "pay_count_down", row.get("pay_count_down"), "driverInfo", row.get("driverInfo"),
                    "pay_info", o.paid == 0 ? null : m("title", "支付信息", "info", m("pay_sn", o.sn, "pay_time", time(o.paid), "pay_type", "余额支付")),
                    "price_info", list(m("name", "商品总额", "value", money(o.goods)), m("name", "运费", "value", money(o.shipping)),
                            m("name", "优惠券抵扣", "value", money(o.coupon)), m("name", "红包抵扣", "value", money(o.redbag)),
                            m("name", "实付款", "value", money(o.amount))),
                    "order_message", list(m("title", "订单编号", "desc", o.sn), m("title", "下单时间", "desc", time(o.created)),
                            m("title", "订单备注", "desc", o.remark)));
        });
        on("Api/Order/cancel", r -> {
            User u = me(r);
            Order o = orderById(u, r.s("order_id"));
            expire(u);
            if (o.status != UNPAID) throw refuse("只能取消待付款的订单");
            cancel(u, o, r.s("cancel_msg"));
            return Reply.ok("订单已取消", null);
        });
        on("Api/Order/confirm", r -> {
            User u = me(r);
            Order o = orderById(u, r.s("order_id"));
            if (o.status != SHIPPED) throw refuse("订单当前不能确认收货");
            o.status = DONE;
            o.finished = System.currentTimeMillis();
            notice(u, 1, "订单已完成", "订单" + o.sn + "已确认收货。", jump("OrderDetail", "id", o.id));
            return Reply.ok("已确认收货", null);
        });
        on("Api/Order/buyAgain", r -> {
            User u = me(r);
            Order o = orderById(u, r.s("order_id"));
            int added = 0;
            for (Line l : o.lines) {
                if (l.sku.stock <= 0) continue;
                CartLine c = u.cart.get(l.sku.id);
                if (c == null) u.cart.put(l.sku.id, c = new CartLine());
                c.total = Math.min(l.sku.stock, Math.min(Integer.parseInt(l.sku.max), c.total + l.num));
                added++;
            }
            if (added == 0) throw refuse("商品已售罄");
            return Reply.ok("已加入购物车", null);
        });
        on("Api/GoodsRefund/index", r -> {
            User u = me(r);
            Object[] found = line(u, r.s("id"));
            Order o = (Order) found[0];
            Line l = (Line) found[1];
            int left = l.num - refunded(u, l);
            return m("order_sn", o.sn, "title", "申请售后", "phone", s(cat.obj("home"), "customer_phone"), "goods_info", item(l.sku, u, l.price),
                    "refund_info", m("refund_type", m("name", "退款原因", "data", list("商品破损", "少发漏发", "质量问题", "不想要了")),
                            "refund_num", m("name", "退货数量", "max", left, "msg", "最多可退" + left + l.sku.spu.unit),
                            "refund_price", m("name", "单价", "max", l.price, "msg", "¥" + money(l.price)),
                            "refund_total_price", m("name", "退款金额", "max", l.price * left, "msg", "最多可退¥" + money(l.price * left)),
                            "refund_method", m("name", "退款方式", "data", list("退回余额"))));
        });
        on("Api/GoodsRefund/apply", r -> {
            User u = me(r);
            Object[] found = line(u, r.s("id"));
            Order o = (Order) found[0];
            Line l = (Line) found[1];
            if (o.status != SHIPPED && o.status != DONE) throw refuse("该订单不能申请售后");
            int n = r.i("refund_num", 0);
            double price = num(r.s("refund_price"));
            if (n <= 0 || n > l.num - refunded(u, l)) throw refuse("退货数量不正确");
            if (price <= 0 || price > l.price * n + 0.001) throw refuse("退款金额不能超过¥" + money(l.price * n));
            if (r.s("refund_type").isEmpty()) throw refuse("请选择退款原因");
            Refund f = new Refund();
            f.id = next();
            f.sn = "T" + System.currentTimeMillis() % 100000000 + f.id;
            f.order = o;
            f.line = l;
            f.num = n;
            f.price = price;
            f.type = r.s("refund_type");
            f.method = r.s("refund_method");
            f.desc = r.s("desc");
            f.images = r.s("voucher_images");
            f.created = System.currentTimeMillis();
            u.refunds.add(0, f);
            notice(u, 2, "售后申请已提交", "售后单" + f.sn + "等待审核。", jump("AfterSaleDetail", "refund_id", f.id));
            return Reply.ok("提交成功", m("jumpSet", jump("AfterSaleDetail", "refund_id", f.id)));
        });
        on("Api/GoodsRefund/getList", r -> {
            User u = me(r);
            List<Object> out = new ArrayList<>();
            for (Refund f : u.refunds) out.add(refundRow(f, u));
            return page(out, r.i("page", 1), r.i("size", 10));
        });
        on("Api/GoodsRefund/getRefundInfo", r -> {
            User u = me(r);
            Refund f = refund(u, r.s("refund_id"));
            Map<String, Object> d = refundRow(f, u);
            d.putAll(m("phone", s(cat.obj("home"), "customer_phone"), "msg", refundStatus(f), "refund_info", m("refund_sn", f.sn, "refund_price", money(f.price), "refund_id", f.id, "spec_key", f.line.sku.id,
                            "spec_name", f.line.sku.spec, "sku_name", f.line.sku.name, "original_img", img("img/p" + f.line.sku.spu.id + ".png"),
                            "check_time", "", "confirm_time", time(f.revoked), "desc", f.desc, "voucher_img", f.images.isEmpty() ? new ArrayList<>() : Reply.GSON.fromJson(f.images, List.class),
                            "refund_time", time(f.created), "add_time", time(f.created)),
                    "time_axis", m("title", refundStatus(f), "time_axis", list(m("name", "提交申请", "lamp", 1),
                            m("name", "平台审核", "lamp", f.status == 1 ? 1 : 0), m("name", f.status == 3 ? "已撤销" : "退款完成", "lamp", f.status == 3 ? 1 : 0))),
                    "desc", f.desc, "voucher_img", f.images.isEmpty() ? new ArrayList<>() : Reply.GSON.fromJson(f.images, List.class), "refund_time", "", "check_time", "", "confirm_time", time(f.revoked)));
            return d;
        });
        on("Api/GoodsRefund/revoke", r -> {
            User u = me(r);
            Refund f = refund(u, r.s("refund_id"));
            if (f.status != 1) throw refuse("该售后单不能撤销");
            f.status = 3;
            f.revoked = System.currentTimeMillis();
            return Reply.ok("已撤销申请", null);
        });
    }

    /** Prices the lines of goods_sku_id[...] with the address, coupon and red packet asked for (or the best ones). */
    private Order price(User u, Req r, boolean strict) {
        Order o = new Order();
        o.id = next();
        o.sn = "M" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + o.id;
        Map<String, String> skus = r.bracket("goods_sku_id");
        if (skus.isEmpty()) throw refuse("请选择要结算的商品");
        for (Map.Entry<String, String> e : skus.entrySet()) {
            Sku k = cat.skus.get(e.getKey());
            if (k == null) throw refuse("商品不存在");
            int n = (int) num(e.getValue());
            if (n <= 0) throw refuse("商品数量不正确");
            if (strict) checkQuantity(k, n);
            Sale sale = sale(u, k);
            int onSale = sale == null ? 0 : Math.min(n, sale.limit);
            if (onSale > 0) addLine(o, k, onSale, sale.price, "-" + sale.type);
            if (n > onSale) addLine(o, k, n - onSale, k.price, "");
        }
        String platform = cat.platform(o.lines.get(0).sku.spu);
        double limit = num(s(cat.shop(o.lines.get(0).sku.spu.shop), "delivery_amount"));
        if (strict && o.goods < limit && "1".equals(platform)) throw refuse("满¥" + money(limit) + "起送");
        o.address = null;
        String addressId = r.s("address_id");
        for (Map<String, Object> a : u.addresses) {
            if (addressId.isEmpty() ? "1".equals(a.get("is_default")) : addressId.equals(a.get("address_id"))) o.address = a;
        }
        if (o.address == null && addressId.isEmpty() && !u.addresses.isEmpty()) o.address = u.addresses.get(0);
        o.couponId = pick(u, "coupon", r.p.containsKey("coupon_ids") ? r.s("coupon_ids") : r.p.containsKey("coupon_id") ? r.s("coupon_id") : null, o.goods);
        for (Ticket t : u.tickets) if (t.id.equals(o.couponId)) o.coupon = t.money;
        o.redbagId = pick(u, "redbag", r.p.containsKey("redBag_id") ? r.s("redBag_id") : null, o.goods - o.coupon);
        for (Ticket t : u.tickets) if (t.id.equals(o.redbagId)) o.redbag = t.money;
        o.remark = r.s("remark");
        o.shippingCode = r.s("shipping_code");
        o.amount = Math.max(0, o.goods + o.shipping - o.coupon - o.redbag);
        return o;
    }

    /** Adds n units of the SKU at price to the order; idSuffix tells a sale's line from the same SKU's regular one. */
    private static void addLine(Order o, Sku k, int n, double price, String idSuffix) {
        Line l = new Line();
        l.id = o.id + "-" + k.id + idSuffix;
        l.sku = k;
        l.num = n;
        l.price = price;
        o.lines.add(l);
        o.goods += price * n;
    }

    /** The sale the SKU (its product's first, as the lists show it) is in now, or null; for a user, its limit less the units their orders took at that price. */
    private Sale sale(User u, Sku k) {
        Sale sale = null;
        for (Object so : seckillSteps()) {
            Map<?, ?> st = (Map<?, ?>) so;
            if (!"抢购中".equals(st.get("status"))) continue;
            for (JsonElement e : cat.obj("seckill").getAsJsonArray("goods"))
                if (sale == null && s(e.getAsJsonObject(), "step").equals(st.get("step"))) sale = sale(e.getAsJsonObject(), k, 1, st);
        }
        for (JsonElement e : cat.obj("ta_price").getAsJsonArray("goods")) if (sale == null) sale = sale(e.getAsJsonObject(), k, 3, null);
        if (sale != null && u != null)
            for (Order o : u.orders) if (o.status != CANCELLED) for (Line l : o.lines) if (l.sku == k && Math.abs(l.price - sale.price) < 0.005) sale.limit -= l.num;
        return sale == null || sale.limit <= 0 ? null : sale;
    }

    /** The sale of a catalogue entry (seckill or ta_price goods) if it is the SKU's, else null. */
    private Sale sale(JsonObject entry, Sku k, int type, Object step) {
        if (cat.products.get(s(entry, "id")).skus.get(0) != k) return null;
        Sale sale = new Sale();
        sale.type = type;
        sale.price = num(s(entry, "price"));
        sale.limit = (int) num(s(entry, "limit"));
        sale.step = step;
        return sale;
    }

    /** What n units of the SKU cost the user now: the sale price for up to the sale's limit, the regular price for the rest. */
    private double charge(User u, Sku k, int n) {
        Sale sale = sale(u, k);
        int onSale = sale == null ? 0 : Math.min(n, sale.limit);
        return onSale * (sale == null ? 0 : sale.price) + (n - onSale) * k.price;
    }

    /** The ticket asked for, if usable for the amount; none when "" or "0" is asked for; else the largest usable one. */
    private String pick(User u, String kind, String asked, double amount) {
        if (asked != null && (asked.isEmpty() || "0".equals(asked))) return null;
        Ticket best = null;
        for (Ticket t : u.tickets) {
            if (!t.kind.equals(kind) || !usable(t, amount)) continue;
            if (asked != null && t.id.equals(asked)) return t.id;
            if (asked == null && (best == null || t.money > best.money)) best = t;
        }
        if (asked != null) throw refuse("该" + ("coupon".equals(kind) ? "优惠券" : "红包") + "不可用");
        return best == null ? null : best.id;
    }

    private static boolean usable(Ticket t, double amount) {
        return t.status == UNUSED && t.endTime > System.currentTimeMillis() && amount >= t.condition;
    }

    private Map<String, Object> orderInfo(Order o, User u) {
        double weight = 0;
        for (Line l : o.lines) weight += l.num;
        return m("original_amount", money(o.goods), "goods_amount", money(o.goods), "goods_amout", money(o.goods),
                "icon_goods_amount", img("img/icon-goods.png"), "shipping_amount", money(o.shipping), "shipping_amout", money(o.shipping),
                "icon_shipping_amount", img("img/icon-shipping.png"), "coupon_amount", money(o.coupon), "order_amount", money(o.amount),
                "total_amount", money(o.goods), "total_weight", String.valueOf((int) weight), "user_id", u.id, "store_id", "1",
                "order_status", o.status, "pay_status", o.paid > 0 ? 1 : 0, "shipping_status", o.shipped > 0 ? 1 : 0,
                "create_time", o.created / 1000);
    }

    private Order order(User u, String sn) {
        for (Order o : u.orders) if (o.sn.equals(sn)) return o;
        throw refuse("订单不存在");
    }

    private Order orderById(User u, String id) {
        for (Order o : u.orders) if (o.id.equals(id) || o.sn.equals(id)) return o;
        throw refuse("订单不存在");
    }

    /** Unpaid orders past the payment window are cancelled. */
    private void expire(User u) {
        for (Order o : u.orders) {
            if (o.status == UNPAID && System.currentTimeMillis() - o.created > PAY_WINDOW_SECONDS * 1000) cancel(u, o, "超时未支付");
        }
    }

    private void cancel(User u, Order o, String why) {
        o.status = CANCELLED;
        o.cancelMsg = why;
        o.finished = System.currentTimeMillis();
        for (Line l : o.lines) l.sku.stock += l.num;
        for (Ticket t : u.tickets) if (t.id.equals(o.couponId) || t.id.equals(o.redbagId)) {
            t.status = UNUSED;
            t.usedTime = 0;
        }
    }

    private static int tab(Order o) {
        return o.status == UNPAID ? 1 : o.status == SHIPPED ? 3 : o.status == DONE ? 4 : 5;
    }

    private static String statusMsg(Order o) {
        return o.status == UNPAID ? "待付款" : o.status == SHIPPED ? "待收货" : o.status == DONE ? "已完成" : "已取消";
    }

    private static Map<String, Object> tabEntry(int key, String name, int current) {
        return m("key", key, "name", name, "selected", key == current ? 1 : 0);
    }

    private static String names(Order o) {
        StringBuilder b = new StringBuilder();
        for (Line l : o.lines) b.append(l.sku.name).append(' ');
        return b.toString();
    }

    private Map<String, Object> orderRow(Order o, User u) {
        List<Object> goods = new ArrayList<>();
        for (Line l : o.lines) {
            Map<String, Object> it = cartShop(item(l.sku, u, -1), l.sku, l.num, true);
            it.put("real_price", l.price < l.sku.price ? money(l.price) : "");
            it.put("r_id", l.id);
            it.put("id", l.id);
            if (o.status == SHIPPED || o.status == DONE)
                it.put("button", list(m("name", "申请售后", "highlight", "0", "jumpSet", jump("AfterSaleApply", "id", l.id))));
            goods.add(it);
        }
        List<Object> buttons = new ArrayList<>();
        String q = "?order_id=" + o.id;
        if (o.status == UNPAID) {
            buttons.add(m("name", "取消订单", "highlight", "0", "cancel_msg", list("不想要了", "信息填写错误", "重复下单"),
                    "jumpSet", jump("Api", "url", "Api/Order/cancel" + q)));
            buttons.add(m("name", "立即支付", "highlight", "1", "jumpSet", jump("OrderPay", "master_order_sn", o.sn)));
        }
        if (o.status == SHIPPED) buttons.add(m("name", "确认收货", "highlight", "1", "jumpSet", jump("Api", "url", "Api/Order/confirm" + q)));
        if (o.status != UNPAID) buttons.add(m("name", "再次购买", "highlight", "0", "jumpSet", jump("Api", "url", "Api/Order/buyAgain" + q)));
        buttons.add(m("name", "联系客服", "highlight", "0", "jumpSet", jump("")));
        Product first = o.lines.get(0).sku.spu;
        long remain = PAY_WINDOW_SECONDS - (System.currentTimeMillis() - o.created) / 1000;
        return m("order_id", o.id, "master_order_sn", o.sn, "order_status", o.status, "status_msg", statusMsg(o),
                "create_time", time(o.created), "goods_amount", money(o.goods), "coupon_amount", money(o.coupon + o.redbag),
                "order_amount", money(o.amount), "cancel_msg", o.cancelMsg,
                "pay_count_down", o.status == UNPAID ? m("is_show", 1, "pay_status", 0, "remainder_time", Math.max(0, remain), "real_time", Math.max(0, remain)) : null,
                "shipper_info", m("platform_type", cat.platform(first), "shipper", s(cat.shop(first.shop), "name"), "logo", img(s(cat.shop(first.shop), "head_img"))),
                "driverInfo", o.shipped == 0 ? null : m("delivery_type", "1", "express_no", "", "express_name", "",
                        "shipping_time_revise", "预计" + time(o.shipped + 86400000L).substring(0, 10) + "送达", "driver_name", "配送员",
                        "driver_mobile", s(cat.obj("home"), "customer_phone")),
                "goods_list", goods, "order_button", buttons);
    }

    private Object[] line(User u, String lineId) {
        for (Order o : u.orders) for (Line l : o.lines) if (l.id.equals(lineId)) return new Object[]{o, l};
        throw refuse("订单商品不存在");
    }

    private static int refunded(User u, Line l) {
        int n = 0;
        for (Refund f : u.refunds) if (f.line == l && f.status != 3) n += f.num;
        return n;
    }

    private Refund refund(User u, String id) {
        for (Refund f : u.refunds) if (f.id.equals(id)) return f;
        throw refuse("售后单不存在");
    }

    private static String refundStatus(Refund f) {
        return f.status == 1 ? "待审核" : f.status == 2 ? "退款成功" : "已撤销";
    }

    private Map<String, Object> refundRow(Refund f, User u) {
        List<Object> buttons = new ArrayList<>();
        if (f.status == 1) buttons.add(m("name", "撤销申请", "highlight", "0",
                "jumpSet", jump("Api", "url", "Api/GoodsRefund/revoke?refund_id=" + f.id)));
        buttons.add(m("name", "查看详情", "highlight", "1", "jumpSet", jump("AfterSaleDetail", "refund_id", f.id)));
        return m("refund_id", f.id, "refund_sn", f.sn, "refund_time", time(f.created), "refund_status", refundStatus(f),
                "refund_msg", "退款原因：" + f.type, "refund_price", money(f.price), "sku_name", f.line.sku.name, "spec_name", f.line.sku.spec,
                "spec_key", f.line.sku.id, "original_img", img("img/p" + f.line.sku.spu.id + ".png"), "add_time", time(f.created), "button", buttons);
    }

    /** A payment through WeChat or Alipay: recorded, but those services are not part of this shop, so it stays unpaid. */
    private Map<String, Object> externalPayment(User u, String sn, String code, double amount, String what) {
        if (!"AppWeixinPay".equals(code) && !"AppAlipay".equals(code)) throw refuse("不支持的支付方式");
        u.payments.put(sn, m("sn", sn, "code", code, "amount", amount, "what", what));
        return m("payType", "AppWeixinPay".equals(code) ? 2 : 3, "payPlatform", 1, "order_sn", sn,
                "payInfo", Reply.GSON.toJson(m("order_sn", sn, "amount", money(amount))), "qr_code", "", "orderInfo", m("order_id", sn));
    }

    // ---- the user's own: addresses, coupons, collections, history, notices, balance, membership ----

    private void routesUser() {
        on("Api/UserCenter/index", r -> {
            User u = user(r);
            int[] counts = new int[6];
            if (u != null) {
                expire(u);
                for (Order o : u.orders) counts[tab(o)]++;
            }
            int coupons = 0;
            if (u != null) for (Ticket t : u.tickets) if (usable(t, Double.MAX_VALUE)) coupons++;
            return m("userinfo", u == null ? m("login_status", "0") : m("login_status", "1", "user_name", u.nickname, "head_pic", img(u.headPic),
                    "is_valid", member(u) ? 1 : 0, "remark", member(u) ? "会员有效期至" + time(u.memberUntil).substring(0, 10) : "开通会员享专属优惠",
                    "sales_mobile", s(cat.obj("home"), "customer_phone"), "store_id", "1", "mobile", u.mobile),
                    "header", m("collect", m("name", "收藏", "icon", img("img/h1.png"), "count", u == null ? "0" : String.valueOf(u.collections.size()),
                                    "jumpSet", jump("MyCollect")),
                            "coupon", m("name", "优惠券", "icon", img("img/h2.png"), "count", String.valueOf(coupons), "jumpSet", jump("MyCoupon")),
                            "money", m("name", "余额", "icon", img("img/h3.png"), "count", u == null ? "0.00" : money(u.money), "jumpSet", jump("Balance"))),
                    "identification", m("name", u != null && u.identification != null ? "门店认证：" + u.identification.get("status_msg") : "门店认证",
                            "icon", img("img/identify.png"), "count", "0", "jumpSet", jump("Certify")),
                    "orderlist", list(m("name", "待付款", "count", counts[1], "icon", img("img/o1.png"), "jumpSet", jump("OrderList", "order_type", "1")),
                            m("name", "待收货", "count", counts[3], "icon", img("img/o3.png"), "jumpSet", jump("OrderList", "order_type", "3")),
                            m("name", "已完成", "count", counts[4], "icon", img("img/o4.png"), "jumpSet", jump("OrderList", "order_type", "4")),
                            m("name", "售后", "count", u == null ? 0 : u.refunds.size(), "icon", img("img/o5.png"), "jumpSet", jump("AfterSaleList"))),
                    "service", list(m("name", "收货地址", "count", 0, "icon", img("img/s1.png"), "jumpSet", jump("Address")),
                            m("name", "浏览记录", "count", 0, "icon", img("img/s2.png"), "jumpSet", jump("BrowHistory")),
                            m("name", "会员中心", "count", 0, "icon", img("img/s3.png"), "jumpSet", jump("Member")),
                            m("name", "消息中心", "count", u == null ? 0 : unread(u, 0), "icon", img("img/s4.png"), "jumpSet", jump("MessageCenter")),
                            m("name", "我的奖品", "count", 0, "icon", img("img/s5.png"), "jumpSet", jump("MyGift")),
                            m("name", "我的任务", "count", 0, "icon", img("img/s6.png"), "jumpSet", jump("MyTask"))));
        });
        on("Api/UsersAddress/getList", r -> addresses(me(r)));
        on("Api/UsersAddress/add", r -> {
            User u = me(r);
            Map<String, Object> a = m("address_id", next());
            fillAddress(a, r);
            if (u.addresses.isEmpty()) a.put("is_default", "1");
            if ("1".equals(a.get("is_default"))) for (Map<String, Object> x : u.addresses) x.put("is_default", "0");
            u.addresses.add(a);
            return Reply.ok("添加成功", addresses(u));
        });
        on("Api/UsersAddress/modify", r -> {
            User u = me(r);
            Map<String, Object> a = address(u, r.s("address_id"));
            if (r.p.containsKey("consignee") || r.p.containsKey("address")) fillAddress(a, r);
            if ("1".equals(r.s("is_default"))) {
                for (Map<String, Object> x : u.addresses) x.put("is_default", "0");
                a.put("is_default", "1");
            } else if (r.p.containsKey("is_default")) a.put("is_default", "0");
            return Reply.ok("保存成功", addresses(u));
        });
        on("Api/UsersAddress/delete", r -> {
            User u = me(r);
            Map<String, Object> a = address(u, r.s("address_id"));
            u.addresses.remove(a);
            if ("1".equals(a.get("is_default")) && !u.addresses.isEmpty()) u.addresses.get(0).put("is_default", "1");
            return Reply.ok("删除成功", addresses(u));
        });
        on("Api/CoreRegion/getList", r -> {
            JsonArray level = cat.arr("regions");
            String id = r.s("region_id");
            if (!empty(id)) {
                JsonObject found = region(level, id);
                if (found == null) throw refuse("地区不存在");
                level = found.has("children") ? found.getAsJsonArray("children") : new JsonArray();
            }
            List<Object> out = new ArrayList<>();
            for (JsonElement e : level)
                out.add(m("region_id", s(e.getAsJsonObject(), "region_id"), "name", s(e.getAsJsonObject(), "name"), "selected", false));
            return out;
        });
        on("Api/Home/getAddressByLocation", r -> {
            JsonObject best = null;
            JsonObject[] path = new JsonObject[3];
            double bestDistance = Double.MAX_VALUE, lat = num(r.s("latitude")), lng = num(r.s("longitude"));
            for (JsonElement p : cat.arr("regions"))
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("children"))
                    for (JsonElement d : c.getAsJsonObject().getAsJsonArray("children")) {
                        JsonObject o = d.getAsJsonObject();
                        if (!o.has("lat")) continue;
                        double dist = Math.pow(o.get("lat").getAsDouble() - lat, 2) + Math.pow(o.get("lng").getAsDouble() - lng, 2);
                        if (dist < bestDistance) {
                            bestDistance = dist;
                            best = o;
                            path[0] = p.getAsJsonObject();
                            path[1] = c.getAsJsonObject();
                        }
                    }
            if (best == null) throw refuse("无法定位");
            return m("province_region_id", s(path[0], "region_id"), "province_name", s(path[0], "name"),
                    "city_region_id", s(path[1], "region_id"), "city_name", s(path[1], "name"),
                    "district_region_id", s(best, "region_id"), "district_name", s(best, "name"));
        });
        on("Api/Coupon/getCouponsList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : cat.arr("coupons")) out.add(couponTemplate(s(e.getAsJsonObject(), "coupons_id"), user(r)));
            return out;
        });
        on("Api/Coupon/sendCoupons", r -> {
            User u = me(r);
            JsonObject tpl = cat.find("coupons", "coupons_id", r.s("coupons_id"));
            if (tpl == null) throw refuse("优惠券不存在");
            for (Ticket t : u.tickets) if ("coupon".equals(t.kind) && t.tplId.equals(s(tpl, "coupons_id"))) throw refuse("您已领取过该优惠券");
            u.tickets.add(ticket(tpl, "coupon", "coupons_id"));
            return Reply.ok("领取成功", m());
        });
        on("Api/Coupon/getList", r -> {
            User u = me(r);
            String kind = "1".equals(r.s("type")) ? "redbag" : "coupon";
            int status = r.i("status", UNUSED);
            List<Object> out = new ArrayList<>();
            for (Ticket t : u.tickets) if (t.kind.equals(kind) && state(t) == status) out.add(ticketRow(t, 0));
            return m("type", list(m("type", 1, "check", "redbag".equals(kind) ? 1 : 0, "name", "红包", "title", "红包"),
                    m("type", 2, "check", "coupon".equals(kind) ? 1 : 0, "name", "优惠券", "title", "优惠券")),
                    "status", list(m("key", UNUSED, "name", "未使用", "selected", status == UNUSED ? 1 : 0),
                            m("key", USED, "name", "已使用", "selected", status == USED ? 1 : 0),
                            m("key", EXPIRED, "name", "已过期", "selected", status == EXPIRED ? 1 : 0)),
                    "list", page(out, r.i("page", 1), r.i("limit", 20)));
        });
        on("Api/Coupon/getCanUseCoupons", r -> {
            User u = me(r);
            double amount = 0;
            for (Map.Entry<String, String> e : r.bracket("goods_sku_id").entrySet()) {
                Sku k = cat.skus.get(e.getKey());
                if (k != null) amount += charge(u, k, (int) num(e.getValue()));
            }
            List<Object> can = new ArrayList<>(), cannot = new ArrayList<>();
            for (Ticket t : u.tickets) {
                if (!"coupon".equals(t.kind) || state(t) != UNUSED) continue;
                if (usable(t, amount)) can.add(ticketRow(t, 0));
                else cannot.add(ticketRow(t, 1));
            }
            return m("can_use", can, "no_use", cannot);
        });
        Function<Req, Object> redbags = r -> {
            User u = me(r);
            double amount = num(r.s("goodsAmount"));
            for (Ticket t : u.tickets) if (t.id.equals(r.s("coupon_id"))) amount -= t.money;
            boolean wantUsable = !"2".equals(r.s("status"));
            List<Object> out = new ArrayList<>();
            for (Ticket t : u.tickets) {
                if (!"redbag".equals(t.kind) || state(t) != UNUSED) continue;
                if (usable(t, amount) == wantUsable) out.add(ticketRow(t, wantUsable ? 0 : 1));
            }
            return out;
        };
        on("Api/RedBag/getCanUseList", redbags);
        on("Api/UserCollection/getList", r -> {
            User u = me(r);
            List<Product> ps = new ArrayList<>();
            for (String id : u.collections) ps.add(cat.products.get(id));
            return m("list", items(ps, u));
        });
        on("Api/UserCollection/add", r -> {
            User u = me(r);
            if (!cat.products.containsKey(r.s("spu_id"))) throw refuse("商品不存在");
            if (!u.collections.add(r.s("spu_id"))) throw refuse("已收藏");
            return Reply.ok("收藏成功", null);
        });
        on("Api/UserCollection/delete", r -> {
            if (!me(r).collections.remove(r.s("spu_id"))) throw refuse("未收藏该商品");
            return Reply.ok("已取消收藏", null);
        });
        on("Api/UserBrowsingHistory/getList", r -> {
            User u = me(r);
            Map<String, List<Object>> byDay = new LinkedHashMap<>();
            List<Map.Entry<String, Long>> entries = new ArrayList<>(u.history.entrySet());
            java.util.Collections.reverse(entries);
            for (Map.Entry<String, Long> e : entries) {
                Product p = cat.products.get(e.getKey());
                Sku k = p.skus.get(0);
                byDay.computeIfAbsent(time(e.getValue()).substring(0, 10), x -> new ArrayList<>()).add(m("spu_id", p.id, "goods_spu_id", p.id,
                        "goods_name", p.name, "remark", k.spec, "store_price", money(k.price), "original_img", img("img/p" + p.id + ".png"),
                        "label", new ArrayList<>()));
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byDay.entrySet()) out.add(m("time", e.getKey(), "list", e.getValue()));
            return m("list", out);
        });
        on("Api/UserBrowsingHistory/delete", r -> {
            User u = me(r);
            if ("all".equals(r.s("spu_id"))) u.history.clear();
            else for (String id : r.s("spu_id").split(",")) u.history.remove(id.trim());
            return Reply.ok("删除成功", null);
        });
        on("Api/Goods/goodsArrivalNotice", r -> {
            User u = me(r);
            String id = r.s("goods_spu_id");
            if (!cat.products.containsKey(id)) throw refuse("商品不存在");
            boolean on = u.arrivalNotices.add(id);
            if (!on) u.arrivalNotices.remove(id);
            return Reply.ok(on ? "到货后将通知您" : "已取消到货通知", m("is_goods_arrival_notice", on ? 1 : 0));
        });
        on("Api/Notice/index", r -> {
            User u = me(r);
            return list(m("type", 1, "notice_count", unread(u, 1), "title", "交易物流", "content", latest(u, 1)),
                    m("type", 2, "notice_count", unread(u, 2), "title", "服务通知", "content", latest(u, 2)));
        });
        on("Api/Notice/noticeList", r -> {
            User u = me(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> n : u.notices) if (n.get("category").equals(r.s("type"))) out.add(n);
            return m("total", String.valueOf(out.size()), "list", page(out, r.i("page", 1), r.i("pageSize", 10)));
        });
        on("Api/Notice/read", r -> {
            for (Map<String, Object> n : me(r).notices) if (n.get("id").equals(r.s("id"))) {
                n.put("is_read", "1");
                return Reply.ok("ok", null);
            }
            throw refuse("消息不存在");
        });
        on("Api/Notice/noticCount", r -> m("notice_count", String.valueOf(unread(me(r), 0))));
        on("Api/Notice/config", r -> m("is_receive_message", me(r).receiveMessage));
        on("Api/Notice/setConfig", r -> {
            me(r).receiveMessage = "1".equals(r.s("is_receive_message")) ? 1 : 0;
            return Reply.ok("设置成功", null);
        });
        on("Api/UserCenter/getMoneyLog", r -> {
            User u = me(r);
            int type = r.i("money_type", 0);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : u.moneyLog) if (type == 0 || l.get("money_type").equals(type)) out.add(l);
            return m("account", money(u.money), "money_type", list(m("key", 0, "name", "全部", "selected", type == 0 ? 1 : 0),
                    m("key", 1, "name", "收入", "selected", type == 1 ? 1 : 0), m("key", 2, "name", "支出", "selected", type == 2 ? 1 : 0)),
                    "list", page(out, r.i("page", 1), r.i("size", 10)));
        });
        on("Api/PayMoney/index", r -> {
            User u = me(r);
            List<Object> plans = new ArrayList<>();
            for (JsonElement e : cat.arr("charge_plans"))
                plans.add(m("money", s(e.getAsJsonObject(), "money"), "give_money", s(e.getAsJsonObject(), "give"), "seleted", false));
            return m("money", money(u.money), "available_money", money(u.money), "frozen_moeny", "0.00",
                    "foot_msg", "充值金额仅限本平台消费", "give_models", plans, "payVersion", m("code", 0), "payPlatform", 1, "order_sn", "",
                    "miniProgram", null, "payinfo", list(m("pay_code", "AppWeixinPay", "pay_name", "微信支付", "pay_icon", img("img/pay-wechat.png"), "money", "",
                                    "is_recharge", 0, "difference", "0.00", "selected", false),
                            m("pay_code", "AppAlipay", "pay_name", "支付宝", "pay_icon", img("img/pay-alipay.png"), "money", "", "is_recharge", 0,
                                    "difference", "0.00", "selected", false)));
        });
        Function<Req, Object> charge = r -> {
            User u = me(r);
            double amount = num(r.s("amount"));
            if (amount <= 0) throw refuse("请输入充值金额");
            String from = r.s("from");
            if ("member".equals(from)) return memberPurchase(u, r, amount);
            String sn = "C" + next();
            return externalPayment(u, sn, r.s("pay_code"), amount, "recharge");
        };
        on("Api/PayMoney/getPayParam", charge);
        on("Api/PayMoney/getPayParamUnion", charge);
        on("Api/UserCenter/myCenter", r -> {
            User u = me(r);
            List<Object> packages = new ArrayList<>();
            for (JsonElement e : cat.arr("packages")) {
                JsonObject p = e.getAsJsonObject();
                packages.add(m("gear", Integer.parseInt(s(p, "id")), "amount", num(s(p, "price")), "descritpion", s(p, "name"),
                        "date_desc", p.get("days").getAsInt() + "天", "gift", list(m("icon", img("img/gift.png"), "title", s(p, "name"), "sub_title", s(p, "desc")))));
            }
            return m("user_info", m("img_shop_head", img(u.headPic), "shop_name", u.shopName.isEmpty() ? u.nickname : u.shopName,
                    "valid_time", member(u) ? time(u.memberUntil) : "未开通", "is_valid", member(u) ? 1 : 0),
                    "user_package", packages, "link", base + "h5/member/rules", "payPlatform", 1, "from", "member", "order_sn", "V" + next(),
                    "miniProgram", null);
        });
        on("Api/UserCenter/getMyRecordList", r -> page(me(r).memberRecords, r.i("page", 1), r.i("size", 10)));
        on("Api/UserIdentification/index", r -> {
            User u = me(r);
            Map<String, Object> id = u.identification == null ? new HashMap<>() : u.identification;
            return m("part_one", m("store_id", list(m("key", 1, "name", "自营仓", "selected", 1)), "shop_type_list", list("便利店", "超市", "餐饮店"),
                    "treaty", m("url", base + "Home/License/user"), "salesman_code", id.get("salesman_code")),
                    "part_two", m("shop_area_list", list("50㎡以下", "50-100㎡", "100㎡以上"), "img_shop_head_exp", img("img/example-head.png"),
                            "img_shop_cert_exp", img("img/example-cert.png"), "img_shop_head", id.get("img_shop_head"), "img_shop_cert", id.get("img_shop_cert"),
                            "shop_name", id.get("shop_name"), "province", id.get("province"), "city", id.get("city"), "district", id.get("district"),
                            "address", id.get("address"), "shop_area", id.get("shop_area"), "consignee", id.get("consignee"), "mobile", id.get("mobile"),
                            "mobile_spare", id.get("mobile_spare"), "region", id.get("region")));
        });
        on("Api/UserIdentification/identificationStart", r -> {
            User u = me(r);
            if (r.s("store_id").isEmpty() || r.s("shop_type").isEmpty()) throw refuse("请选择门店区域和类型");
            u.identification = m("store_id", r.s("store_id"), "shop_type", r.s("shop_type"), "salesman_code", r.s("salesman_code"),
                    "status", "0", "status_msg", "资料未完善");
            return Reply.ok("请继续填写门店资料", null);
        });
        on("Api/UserIdentification/identificationEnd", r -> {
            User u = me(r);
            if (u.identification == null) throw refuse("请先选择门店区域和类型");
            for (String k : new String[]{"shop_name", "province", "city", "district", "address", "consignee", "mobile", "img_shop_head", "img_shop_cert"})
                if (r.s(k).isEmpty()) throw refuse("请完善门店资料");
            for (String k : new String[]{"img_shop_head", "img_shop_cert", "shop_name", "province", "city", "district", "address", "shop_area",
                    "consignee", "mobile", "mobile_spare", "longitude", "latitude"}) u.identification.put(k, r.s(k));
            u.identification.put("region", regionName(r.s("province")) + regionName(r.s("city")) + regionName(r.s("district")));
            u.identification.put("status", "1");
            u.identification.put("status_msg", "审核中");
            u.shopName = r.s("shop_name");
            notice(u, 2, "认证资料已提交", "门店认证资料已提交，请等待审核。", jump("Certify"));
            return Reply.ok("提交成功，请等待审核", null);
        });
        on("Api/UserIdentification/checkData", r -> {
            User u = me(r);
            Map<String, Object> id = u.identification;
            if (id == null || "0".equals(id.get("status"))) return m("status", "0", "title", "未认证", "content", "请提交门店资料");
            return m("status", id.get("status"), "title", id.get("status_msg"), "icon", img("img/identify.png"), "content", "资料审核中，预计1个工作日内完成",
                    "shop_name", id.get("shop_name"), "address", id.get("region") + String.valueOf(id.get("address")), "consignee", id.get("consignee"),
                    "mobile", id.get("mobile"), "mobile_spare", id.get("mobile_spare"), "shop_area", id.get("shop_area"),
                    "store_name", "自营仓", "ta_name", "", "sh_abort_reason", "");
        });
        on("Api/UserIdentification/uploadImgShopHead", r -> Reply.ok("上传成功", upload(me(r), r)));
        on("Api/UserIdentification/uploadImgShopCert", r -> Reply.ok("上传成功", upload(me(r), r)));
    }

    /** Buying a member package: by balance ("lpPay") it is done at once, else it waits on the outside payment. */
    private Object memberPurchase(User u, Req r, double amount) {
        JsonObject pkg = cat.find("packages", "id", r.s("extra"));
        if (pkg == null || Math.abs(num(s(pkg, "price")) - amount) > 0.001) throw refuse("会员套餐不存在");
        String sn = r.s("order_sn").isEmpty() ? "V" + next() : r.s("order_sn");
        if (!"lpPay".equals(r.s("pay_code"))) return externalPayment(u, sn, r.s("pay_code"), amount, "member");
        if (u.money < amount) throw refuse("余额不足");
        credit(u, -amount, "购买" + s(pkg, "name"));
        u.memberUntil = Math.max(u.memberUntil, System.currentTimeMillis()) + pkg.get("days").getAsLong() * 86400000L;
        u.memberRecords.add(0, m("created_at", String.valueOf(System.currentTimeMillis() / 1000), "order_sn", sn, "amount", money(amount), "name", s(pkg, "name")));
        notice(u, 2, "会员开通成功", "您已开通" + s(pkg, "name") + "，有效期至" + time(u.memberUntil).substring(0, 10) + "。", jump("Member"));
        return Reply.ok("开通成功", m("payType", 1, "payPlatform", 1, "order_sn", sn, "payInfo", "", "qr_code", ""));
    }

    private Map<String, Object> addresses(User u) {
        return m("list", new ArrayList<>(u.addresses));
    }

    private Map<String, Object> address(User u, String id) {
        for (Map<String, Object> a : u.addresses) if (a.get("address_id").equals(id)) return a;
        throw refuse("地址不存在");
    }

    private void fillAddress(Map<String, Object> a, Req r) {
        if (r.s("consignee").isEmpty()) throw refuse("请填写收货人");
        if (!r.s("mobile").matches("1\\d{10}")) throw refuse("请填写正确的手机号");
        if (r.s("province").isEmpty() || r.s("city").isEmpty() || r.s("district").isEmpty()) throw refuse("请选择所在地区");
        if (r.s("address").isEmpty()) throw refuse("请填写详细地址");
        String region = regionName(r.s("province")) + regionName(r.s("city")) + regionName(r.s("district"));
        a.putAll(m("consignee", r.s("consignee"), "mobile", r.s("mobile"), "province", r.s("province"), "city", r.s("city"),
                "district", r.s("district"), "province_name", regionName(r.s("province")), "city_name", regionName(r.s("city")),
                "district_name", regionName(r.s("district")), "region", region, "address_detail", r.s("address"),
                "address", r.s("address"), "desc", r.s("address"), "is_default", "1".equals(r.s("is_default")) ? "1" : "0"));
    }

    private String regionName(String id) {
        JsonObject o = region(cat.arr("regions"), id);
        return o == null ? "" : s(o, "name");
    }

    private static JsonObject region(JsonArray level, String id) {
        for (JsonElement e : level) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "region_id").equals(id)) return o;
            if (o.has("children")) {
                JsonObject found = region(o.getAsJsonArray("children"), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Map<String, Object> couponTemplate(String id, User u) {
        JsonObject c = cat.find("coupons", "coupons_id", id);
        if (c == null) throw refuse("优惠券不存在");
        // Not yet claimed: a template (is_coupons_tmp 1) that may be claimed (status 1). Claimed: the
        // user's coupon, status 1 while it can still be used.
        Ticket claimed = null;
        if (u != null) for (Ticket t : u.tickets) if ("coupon".equals(t.kind) && t.tplId.equals(id)) claimed = t;
        return m("coupons_id", id, "name", s(c, "name"), "money", s(c, "money"), "condition", s(c, "condition"),
                "coupon_type", s(c, "coupon_type"), "coupon_type_name", s(c, "coupon_type_name"), "use_rule_desc", s(c, "use_rule_desc"),
                "start_time", time(System.currentTimeMillis()).substring(0, 10), "end_time", c.get("days").getAsInt() + "天内有效",
                "message", "满" + s(c, "condition") + "可用", "coupons_status", claimed == null || state(claimed) == UNUSED ? 1 : 2, "is_coupons_tmp", claimed == null ? 1 : 0,
                "jumpSet", jump("CouponsProduct", "page_id", couponPage(id)));
    }

    /** The topic page that offers the coupon, or the coupon's own page ("c" and its id). */
    private String couponPage(String couponId) {
        for (JsonElement e : cat.arr("topics"))
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("coupons"))
                if (c.getAsString().equals(couponId)) return s(e.getAsJsonObject(), "page_id");
        return "c" + couponId;
    }

    /** The page of a coupon that no topic offers: it applies store-wide (as pricing takes it), so it lists every product by category. */
    private JsonObject couponTopic(String pageId) {
        JsonObject c = pageId.startsWith("c") ? cat.find("coupons", "coupons_id", pageId.substring(1)) : null;
        if (c == null) return null;
        List<Object> cates = new ArrayList<>();
        for (JsonElement e : cat.arr("categories")) {
            List<Object> goods = new ArrayList<>();
            for (Product p : cat.filter("", s(e.getAsJsonObject(), "cate_id"), "", "", "")) goods.add(p.id);
            cates.add(m("cate_id", s(e.getAsJsonObject(), "cate_id"), "name", s(e.getAsJsonObject(), "name"), "goods", goods));
        }
        return Reply.GSON.toJsonTree(m("page_id", pageId, "title", s(c, "name"), "icon", "", "cates", cates,
                "coupons", list(s(c, "coupons_id")))).getAsJsonObject();
    }

    private static int state(Ticket t) {
        if (t.status == USED) return USED;
        return t.endTime <= System.currentTimeMillis() ? EXPIRED : UNUSED;
    }

    private Map<String, Object> ticketRow(Ticket t, int disabled) {
        int st = state(t);
        return m("coupon_id", t.id, "id", t.id, "redBag_id", t.id, "name", t.name, "money", money(t.money),
                "condition", money(t.condition), "use_rule_desc", "满" + money(t.condition) + "可用", "use_type_msg", "全场通用",
                "send_time", time(t.sendTime), "start_time", time(t.sendTime), "end_time", time(t.endTime), "used_time", time(t.usedTime),
                "status", String.valueOf(st), "status_name", st == UNUSED ? "未使用" : st == USED ? "已使用" : "已过期",
                "coupon_type_name", "coupon".equals(t.kind) ? "满减券" : "红包", "is_disabled", disabled,
                "jumpSet", "coupon".equals(t.kind) ? jump("CouponsProduct", "page_id", couponPage(t.tplId)) : jump("Home"));
    }

    private static int unread(User u, int type) {
        int n = 0;
        for (Map<String, Object> x : u.notices)
            if ("0".equals(x.get("is_read")) && (type == 0 || String.valueOf(type).equals(x.get("category")))) n++;
        return n;
    }

    private static String latest(User u, int type) {
        for (Map<String, Object> x : u.notices) if (String.valueOf(type).equals(x.get("category"))) return String.valueOf(x.get("title"));
        return "";
    }
}
