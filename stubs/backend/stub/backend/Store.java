package stub.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stands in for the app's server: its stored state (seeded from catalog.json) and the work of each
 * request. Every public method is one endpoint, named as the path; it takes the request's
 * parameters and returns the reply object.
 */
final class Store {

    private static final long CODE_LIFE = 5 * 60 * 1000;
    private static final List<String> PLATFORMS = Arrays.asList("tb", "tm", "pdd", "jd");
    private static final String[] PERIODS = {"today", "yesterday", "cur", "last"};
    private static final Comparator<Map<String, String>> NEWEST = Comparator.comparingDouble(r -> -num(r.get("time")));

    private final Map<String, List<Map<String, String>>> db;
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store() {
        db = new Gson().fromJson(new InputStreamReader(Store.class.getResourceAsStream("catalog.json"),
                StandardCharsets.UTF_8), new TypeToken<Map<String, List<Map<String, String>>>>() {}.getType());
        db.put("calls", new ArrayList<>());
        long now = System.currentTimeMillis() / 1000;
        for (List<Map<String, String>> table : db.values()) {
            for (Map<String, String> r : table) {
                String daysAgo = r.remove("days_ago");
                if (daysAgo != null) {
                    stamp(r, now - Long.parseLong(daysAgo) * 86400);
                }
            }
        }
        for (Map<String, String> u : db.get("users")) {
            if (u.containsKey("password")) {
                u.put("password", hash(u.get("phone"), u.get("password")));
            }
        }
    }

    // ---- helpers ----

    private static void stamp(Map<String, String> r, long seconds) {
        r.put("time", String.valueOf(seconds));
        r.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000)));
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Map<String, Object> reply(String code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    private static Map<String, Object> ok(Object result) {
        Map<String, Object> r = reply("200", "成功");
        r.put("result", result);
        return r;
    }

    private static Map<String, Object> notLoggedIn() {
        return reply("401", "请先登录");
    }

    /** The named fields of a record, "" for absent ones; "to=from" renames a field. */
    private static Map<String, String> pick(Map<String, String> r, String... keys) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String key : keys) {
            String[] to = key.split("=");
            out.put(to[0], nz(r.get(to[to.length - 1])));
        }
        return out;
    }

    private static <T> List<T> page(List<T> list, String page) {
        int from = (Math.max(1, (int) num(page)) - 1) * 10;
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + 10, list.size())));
    }

    private List<Map<String, String>> where(String table, Predicate<Map<String, String>> test) {
        return db.get(table).stream().filter(test).collect(Collectors.toList());
    }

    private Map<String, String> find(String table, String key, String value) {
        List<Map<String, String>> found = where(table, r -> !nz(value).isEmpty() && value.equals(r.get(key)));
        return found.isEmpty() ? null : found.get(0);
    }

    private Map<String, String> user(Map<String, String> p) {
        return find("users", "token", p.get("token"));
    }

    private static String hash(String phone, String password) {
        return hex("SHA-256", phone + ":" + password);
    }

    private static String hex(String algorithm, String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            return String.format("%0" + digest.getDigestLength() * 2 + "x", new BigInteger(1, digest.digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    String liveCode(String phone, String type) {
        String[] code = codes.get(phone + "/" + type);
        return code == null || System.currentTimeMillis() - Long.parseLong(code[1]) > CODE_LIFE ? null : code[0];
    }

    /** Checks a code and, when it matches, uses it up. */
    private boolean useCode(String phone, String type, String code) {
        String live = liveCode(phone, type);
        if (live == null || !live.equals(code)) {
            return false;
        }
        codes.remove(phone + "/" + type);
        return true;
    }

    private static String passwordProblem(String password, String repassword) {
        if (nz(password).length() < 6) {
            return "密码至少6位";
        }
        return password.equals(repassword) ? null : "两次输入的密码不一致";
    }

    private Map<String, String> newUser(String phone) {
        Map<String, String> u = new LinkedHashMap<>();
        String invitation;
        do {
            invitation = "PM" + (1000 + random.nextInt(9000));
        } while (find("users", "invitation", invitation) != null);
        u.put("id", String.valueOf(db.get("users").stream().mapToInt(r -> (int) num(r.get("id"))).max().orElse(0) + 1));
        u.put("phone", phone);
        u.put("level", "1");
        u.put("name", "");
        u.put("nick_name", "");
        u.put("ali_account", "");
        u.put("voucher", "0");
        u.put("balance", "0");
        u.put("invitation", invitation);
        u.put("inviter_id", "");
        stamp(u, System.currentTimeMillis() / 1000);
        db.get("users").add(u);
        return u;
    }

    private String levelName(Map<String, String> u) {
        Map<String, String> level = find("levels", "level", u.get("level"));
        return level == null ? "" : level.get("name");
    }

    private static String display(Map<String, String> u) {
        return nz(u.get("nick_name")).isEmpty() ? u.get("phone") : u.get("nick_name");
    }

    /** A user's profile; avatar only when there is one. */
    private Map<String, String> profile(Map<String, String> u) {
        Map<String, String> r = pick(u, "id", "level", "phone", "name", "nick_name", "ali_account", "voucher", "balance", "invitation");
        r.put("grade_name", levelName(u));
        if (!nz(u.get("avatar")).isEmpty()) {
            r.put("avatar", u.get("avatar"));
        }
        return r;
    }

    private Map<String, Object> login(Map<String, String> u) {
        u.put("token", String.format("%032x", new BigInteger(128, random)));
        Map<String, String> r = profile(u);
        r.put("token", u.get("token"));
        r.putIfAbsent("avatar", "");
        Map<String, Object> reply = reply("200", "登录成功");
        reply.put("result", r);
        return reply;
    }

    private Map<String, String> product(Map<String, String> r) {
        Map<String, String> out = pick(r, "num_iid", "title", "pict_url", "price", "coupon_price", "coupon_money",
                "fanli_money", "month_sales", "coupon_click_url");
        int platform = PLATFORMS.indexOf(r.get("platform"));
        out.put("user_type", String.valueOf(platform));
        out.put("goods_type", String.valueOf(Math.max(1, platform)));
        out.put("shop", platform == 0 ? "C" : platform == 1 ? "B" : "");
        return out;
    }

    private List<Map<String, String>> banners(String position) {
        return where("banners", r -> position.equals(r.get("position"))).stream()
                .map(r -> pick(r, "type", "slide_name", "url", "banner")).collect(Collectors.toList());
    }

    private static boolean inPeriod(Map<String, String> r, String period) {
        LocalDate day = Instant.ofEpochSecond(Long.parseLong(r.get("time"))).atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate today = LocalDate.now();
        switch (period) {
            case "today":
                return day.equals(today);
            case "yesterday":
                return day.equals(today.minusDays(1));
            case "cur":
                return YearMonth.from(day).equals(YearMonth.from(today));
            case "last":
                return YearMonth.from(day).equals(YearMonth.from(today).minusMonths(1));
            default:
                return true;
        }
    }

    /** Income records of the given users, on a platform (null: all) in a period (null: all time). */
    private List<Map<String, String>> income(List<String> userIds, String platform, String period) {
        return where("income", r -> userIds.contains(r.get("user_id"))
                && (platform == null || platform.equals(r.get("platform"))) && (period == null || inPeriod(r, period)));
    }

    private static String money(List<Map<String, String>> records) {
        return records.stream().map(r -> new BigDecimal(r.get("money"))).reduce(BigDecimal.ZERO, BigDecimal::add)
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private List<String> team(Map<String, String> u) {
        return where("users", r -> u.get("id").equals(r.get("inviter_id"))).stream().map(r -> r.get("id")).collect(Collectors.toList());
    }

    // ---- account and profile ----

    public Map<String, Object> getSendSMSNet(Map<String, String> p) {
        String phone = nz(p.get("phone")), type = nz(p.get("type"));
        if (!phone.matches("1\\d{10}")) {
            return reply("201", "手机号格式不正确");
        }
        if (!Arrays.asList("1", "2", "6").contains(type)) {
            return reply("201", "验证码类型错误");
        }
        if (type.equals("2") && find("users", "phone", phone) == null) {
            return reply("201", "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + type, new String[]{code, String.valueOf(System.currentTimeMillis())});
        // No text message is sent here: the code only goes to standard output and into the codes
        // map, from which BackendServer.smsCode can read it while it is live.
        System.out.println("SMS code " + code + " for " + phone + " (type " + type + ")");
        return reply("200", "发送成功");
    }

    public Map<String, Object> getRegNet(Map<String, String> p) {
        String phone = p.get("phone"), problem = passwordProblem(p.get("password"), p.get("repassword"));
        if (problem != null) {
            return reply("201", problem);
        }
        if (find("users", "phone", phone) != null) {
            return reply("201", "该手机号已注册");
        }
        if (!useCode(phone, "1", p.get("captcha"))) {
            return reply("201", "验证码错误或已过期");
        }
        newUser(phone).put("password", hash(phone, p.get("password")));
        return reply("200", "注册成功");
    }

    public Map<String, Object> getLoginInfoNet(Map<String, String> p) {
        Map<String, String> u = find("users", "phone", p.get("phone"));
        if (u == null || !hash(u.get("phone"), p.get("pass")).equals(u.get("password"))) {
            return reply("201", "手机号或密码错误");
        }
        return login(u);
    }

    public Map<String, Object> getQuickLoginNet(Map<String, String> p) {
        String phone = p.get("phone");
        if (!useCode(phone, "1", p.get("captcha"))) {
            return reply("201", "验证码错误或已过期");
        }
        Map<String, String> u = find("users", "phone", phone);
        u = u == null ? newUser(phone) : u;
        u.put("rid", nz(p.get("rid")));
        return login(u);
    }

    public Map<String, Object> getWXBindNet(Map<String, String> p) {
        String phone = p.get("phone");
        if (!useCode(phone, "1", p.get("code"))) {
            return reply("201", "验证码错误或已过期");
        }
        Map<String, String> u = find("users", "phone", phone);
        u = u == null ? newUser(phone) : u;
        u.put("unionid", nz(p.get("unionid")));
        u.put("weixininfo", nz(p.get("weixininfo")));
        return login(u);
    }

    public Map<String, Object> getForgetNet(Map<String, String> p) {
        String phone = p.get("phone"), problem = passwordProblem(p.get("password"), p.get("repassword"));
        Map<String, String> u = find("users", "phone", phone);
        if (u == null) {
            return reply("201", "该手机号未注册");
        }
        if (problem != null) {
            return reply("201", problem);
        }
        if (!useCode(phone, "2", p.get("captcha"))) {
            return reply("201", "验证码错误或已过期");
        }
        u.put("password", hash(phone, p.get("password")));
        return reply("200", "密码修改成功");
    }

    public Map<String, Object> getalipay(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) {
            return notLoggedIn();
        }
        if (!useCode(p.get("tel"), "6", p.get("captcha"))) {
            return reply("201", "验证码错误或已过期");
        }
        u.put("name", nz(p.get("name")));
        u.put("ali_account", nz(p.get("ali_account")));
        return reply("200", "绑定成功");
    }

    public Map<String, Object> getUserInfoNet(Map<String, String> p) {
        Map<String, String> u = user(p);
        return u == null ? notLoggedIn() : ok(profile(u));
    }

    public Map<String, Object> userInfo(Map<String, String> p) {
        return getUserInfoNet(p);
    }

    public Map<String, Object> getAccount_money(Map<String, String> p) {
        Map<String, String> u = user(p);
        return u == null ? notLoggedIn() : ok(pick(u, "balance"));
    }

    public Map<String, Object> recharge(Map<String, String> p) {
        Map<String, String> u = user(p), card = find("cards", "card_number", p.get("card_number"));
        if (u == null) {
            return notLoggedIn();
        }
        if (card == null || !card.get("card_password").equals(p.get("card_password"))) {
            return reply("201", "卡号或密码错误");
        }
        if (card.containsKey("used_by")) {
            return reply("201", "该卡已被使用");
        }
        card.put("used_by", u.get("id"));
        u.put("voucher", String.valueOf((int) num(u.get("voucher")) + (int) num(card.get("amount"))));
        return reply("200", "充值成功");
    }

    public Map<String, Object> updatetBorder(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) {
            return notLoggedIn();
        }
        u.put("sessionkey", nz(p.get("sessionkey")));
        return reply("200", "同步成功");
    }

    public Map<String, Object> changeName(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) {
            return notLoggedIn();
        }
        u.put("nick_name", nz(p.get("name")));
        return reply("200", "修改成功");
    }

    /** The image part arrives saved under the uploads path; its file name is the parameter. */
    public Map<String, Object> uploadImages(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) {
            return notLoggedIn();
        }
        if (nz(p.get("image")).isEmpty()) {
            return reply("201", "请选择图片");
        }
        u.put("avatar", "upload/" + p.get("image"));
        return ok(pick(u, "avatar"));
    }

    public Map<String, Object> getVersion(Map<String, String> p) {
        Map<String, String> release = db.get("release").get(0);
        String[] sent = nz(p.get("version")).split("\\."), stored = release.get("version").split("\\.");
        int order = 0;
        for (int i = 0; order == 0 && i < Math.max(sent.length, stored.length); i++) {
            order = Double.compare(i < sent.length ? num(sent[i]) : 0, i < stored.length ? num(stored[i]) : 0);
        }
        Map<String, Object> r = order >= 0 ? reply("200", "已是最新版本") : reply("201", "发现新版本");
        r.putAll(pick(release, "qianggeng", "qianggeng_info", "down_link"));
        return r;
    }

    // ---- home and catalogue ----

    public Map<String, Object> getHomeBannerNet(Map<String, String> p) {
        Map<String, Object> r = reply("200", "成功");
        r.put("data", banners("home"));
        return r;
    }

    public Map<String, Object> getHomeCateNet(Map<String, String> p) {
        return ok(db.get("categories"));
    }

    /** The goods categories in the order their products are stored; the id is the cate_id that getGoodsMenuListNet filters by. */
    public Map<String, Object> AllCategory(Map<String, String> p) {
        return ok(db.get("products").stream().map(r -> pick(r, "name=cate_id", "id=cate_id")).distinct().collect(Collectors.toList()));
    }

    public Map<String, Object> getTJNet(Map<String, String> p) {
        return ok(db.get("tiles"));
    }

    public Map<String, Object> getNoticeNet(Map<String, String> p) {
        return ok(db.get("notices").stream().map(r -> r.get("text")).collect(Collectors.toList()));
    }

    public Map<String, Object> getGoodthing(Map<String, String> p) {
        return ok(db.get("goodthings"));
    }

    public Map<String, Object> getArticleLists(Map<String, String> p) {
        List<Map<String, String>> articles = where("articles", r -> r.get("catid").equals(p.get("catid")));
        articles.sort(NEWEST);
        return ok(page(articles, p.get("page")).stream().map(r -> pick(r, "title", "createtime=time", "video_url"))
                .collect(Collectors.toList()));
    }

    public Map<String, Object> getLastcouponsNet(Map<String, String> p) {
        List<Map<String, String>> products = new ArrayList<>(db.get("products"));
        products.sort(NEWEST);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("products", page(products, p.get("page")).stream().map(r -> pick(r, "itemid=num_iid", "itemtitle=title",
                "itemshorttitle=short_title", "itempic=pict_url", "itemprice=price", "itemendprice=coupon_price",
                "itemsale=month_sales", "couponmoney=coupon_money", "tkmoney=fanli_money")).collect(Collectors.toList()));
        return ok(result);
    }

    /**
     * goods_type 1 淘宝 (and 天猫), 2 with a coupon, 3 拼多多, 4 京东; sort 0 as stored, 6 coupon, 2/3 sales, 4/5 price;
     * a keyword the title holds; leixing 3 the 9块9 list (coupon price at most 9.9).
     */
    public Map<String, Object> getGoodsMenuListNet(Map<String, String> p) {
        String cate = nz(p.get("cate_id")), keyword = nz(p.get("keyword"));
        List<Map<String, String>> products = where("products", r -> (cate.isEmpty() || cate.equals(r.get("cate_id")))
                && r.get("title").contains(keyword) && (!"3".equals(p.get("leixing")) || num(r.get("coupon_price")) <= 9.9)
                && ofGoodsType(r, nz(p.get("goods_type"))));
        sort(products, p.get("sort"), "6", "-coupon_money", "2", "-month_sales", "3", "month_sales", "4", "-coupon_price",
                "5", "coupon_price");
        int page = Math.max(1, (int) num(p.get("page")));
        Map<String, Object> r = ok(page(products, String.valueOf(page)).stream().map(this::product).collect(Collectors.toList()));
        r.put("page", String.valueOf(page + 1));
        return r;
    }

    private static boolean ofGoodsType(Map<String, String> r, String goodsType) {
        switch (goodsType) {
            case "1":
                return PLATFORMS.indexOf(r.get("platform")) < 2;
            case "2":
                return num(r.get("coupon_money")) > 0;
            case "3":
                return "pdd".equals(r.get("platform"));
            case "4":
                return "jd".equals(r.get("platform"));
            default:
                return true;
        }
    }

    public Map<String, Object> getGoodsTBAllListNet(Map<String, String> p) {
        String keyword = nz(p.get("keyword")), shop = nz(p.get("shoptype"));
        List<Map<String, String>> products = where("products", r -> r.get("title").contains(keyword)
                && (shop.equals("pinduoduo") ? "pdd".equals(r.get("platform")) : PLATFORMS.indexOf(r.get("platform")) < 2));
        sort(products, p.get("type"), "new", "-time", "couponamount_desc", "-coupon_money", "couponamount_asc", "coupon_money",
                "price_asc", "coupon_price", "price_desc", "-coupon_price", "salse_desc", "-month_sales", "salse_asc", "month_sales");
        return ok(page(products, p.get("page")).stream().map(this::product).collect(Collectors.toList()));
    }

    /**
     * Sorts by the numeric field paired with the given code (pairs: code, field); a leading '-' on
     * the field sorts descending. An unpaired code keeps the stored order.
     */
    private static void sort(List<Map<String, String>> list, String code, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i].equals(code)) {
                boolean descending = pairs[i + 1].startsWith("-");
                String field = pairs[i + 1].substring(descending ? 1 : 0);
                list.sort(Comparator.comparingDouble(r -> (descending ? -1 : 1) * num(r.get(field))));
            }
        }
    }

    public Map<String, Object> getHelpVideoNet(Map<String, String> p) {
        return ok(db.get("videos"));
    }

    // ---- earnings, orders, team ----

    public Map<String, Object> getIncomeNet(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) {
            return notLoggedIn();
        }
        List<String> own = Arrays.asList(u.get("id")), team = team(u), all = new ArrayList<>(team);
        all.add(u.get("id"));
        Map<String, String> r = new LinkedHashMap<>();
        r.put("gold", money(income(all, null, null)));
        for (String period : PERIODS) {
            r.put(period + "_gold_money", money(income(all, null, period)));
            for (String s : new String[]{"tb", "pdd", "jd"}) {
                List<Map<String, String>> mine = income(own, s, period), theirs = income(team, s, period);
                r.put(period + "_" + s + "_my_money", money(mine));
                r.put("point_" + period + "_" + s, String.valueOf(mine.size()));
                r.put(period + "_" + s + "_team_money", money(theirs));
                r.put("point_team_" + period + "_" + s, String.valueOf(theirs.size()));
            }
        }
        return ok(r);
    }

    public Map<String, Object> getSale_logs(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) {
            return notLoggedIn();
        }
        List<Map<String, String>> records = income(Arrays.asList(u.get("id")), null, null);
        records.sort(NEWEST);
        return ok(page(records, p.get("page")).stream().map(r -> pick(r, "title", "money", "platform", "add_time"))
                .collect(Collectors.toList()));
    }

    /** Each non-empty filter of type, order and user_type must equal the order's; datatime starts its add_time. */
    public Map<String, Object> getMyOrderNet(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) {
            return notLoggedIn();
        }
        List<Map<String, String>> orders = where("orders", r -> r.get("user_id").equals(u.get("id"))
                && r.get("add_time").startsWith(nz(p.get("datatime")))
                && Arrays.asList("type", "order", "user_type").stream().allMatch(k -> nz(p.get(k)).isEmpty() || p.get(k).equals(r.get(k))));
        orders.sort(NEWEST);
        return ok(page(orders, p.get("page")).stream().map(r -> pick(r, "order_sn", "good_title", "pict_url", "good_price",
                "re_money", "add_time")).collect(Collectors.toList()));
    }

    /** The caller's invitee whose phone, nickname or invitation code is the keyword. */
    public Map<String, Object> getMarketNet(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) {
            return notLoggedIn();
        }
        String keyword = nz(p.get("keyword"));
        List<Map<String, String>> found = where("users", r -> u.get("id").equals(r.get("inviter_id")) && !keyword.isEmpty()
                && (keyword.equals(r.get("phone")) || keyword.equals(r.get("nick_name")) || keyword.equals(r.get("invitation"))));
        if (found.isEmpty()) {
            return reply("201", "未找到该成员");
        }
        Map<String, String> m = found.get(0), r = pick(m, "avatar", "invitation", "add_time");
        List<String> id = Arrays.asList(m.get("id"));
        r.put("name", display(m));
        r.put("level_name", levelName(m));
        r.put("people", String.valueOf(team(m).size()));
        r.put("upper", display(u));
        r.put("month", money(income(id, null, "cur")));
        r.put("total", money(income(id, null, null)));
        return ok(r);
    }

    // ---- calls: takeTime -> PCall -> phoneAdd ----

    public Map<String, Object> advertising(Map<String, String> p) {
        return ok(banners("call"));
    }

    /** Grants the user's voucher as the call's max. */
    public Map<String, Object> takeTime(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) {
            return notLoggedIn();
        }
        if (num(u.get("voucher")) <= 0) {
            return reply("201", "通话时长不足，请先充值");
        }
        return ok(u.get("voucher"));
    }

    public Map<String, Object> PCall(Map<String, String> p) {
        String mynumber = nz(p.get("mynumber")), callnumber = nz(p.get("callnumber")), max = nz(p.get("max"));
        Map<String, String> u = find("users", "phone", mynumber);
        if (u == null) {
            return reply("0", "主叫号码未注册");
        }
        if (callnumber.isEmpty()) {
            return reply("0", "请输入被叫号码");
        }
        if (!hex("MD5", callnumber + max + mynumber).equals(p.get("sign"))) {
            return reply("0", "签名错误");
        }
        if (num(max) <= 0 || num(max) > num(u.get("voucher"))) {
            return reply("0", "通话时长不足");
        }
        Map<String, String> call = new LinkedHashMap<>();
        call.put("orderid", "C" + System.currentTimeMillis() + db.get("calls").size());
        call.put("user_id", u.get("id"));
        call.put("mynumber", mynumber);
        call.put("callnumber", callnumber);
        call.put("max", max);
        call.put("confirmed", "0");
        stamp(call, System.currentTimeMillis() / 1000);
        db.get("calls").add(call);
        Map<String, Object> r = reply("1", "呼叫成功");
        r.put("data", pick(call, "orderid"));
        return r;
    }

    public Map<String, Object> phoneAdd(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) {
            return notLoggedIn();
        }
        Map<String, String> call = find("calls", "orderid", p.get("orderid"));
        if (call == null || !call.get("mynumber").equals(u.get("phone")) || !call.get("callnumber").equals(p.get("callnumber"))) {
            return reply("201", "通话订单不存在");
        }
        call.put("confirmed", "1");
        return ok(banners("call"));
    }
}
