// Stands in for the app's backend API (the server behind BuildConfig.GANHUO_API, which can't be had):
// every path the app calls (NetWorks' NetService, IApiService and the update check),
// answered with the envelope {code, message, data} from the Store. code 0 = success, 10010 = not
// logged in, 1 = business error with a Chinese message. It also stands in for two outside services
// the backend relies on: the SMS gateway (BackendServer.sendSms logs the code) and WeChat's OAuth
// (an auth code C stands for the WeChat identity openid "o_C", unionid "u_C").
package backend;

import backend.Store.*;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Each request goes through call, which resolves the path in the routes table, looks up the user
 * for the token, enforces login and wraps the handler's result in the {code, message, data}
 * envelope. Handlers and helpers read the store through the st field, which call sets before
 * running any handler, so they only work inside a call.
 */
final class Api {
    /** One request: form/query fields (repeated keys kept), multipart files, the token and its user. */
    static final class Req {
        /**
         * Every value of a repeated key is kept in arrival order. The readers s, t, i and d look
         * only at the first value; list returns all of them.
         */
        final Map<String, List<String>> p = new HashMap<>();
        /**
         * Uploaded file bytes are keyed by form field name, and fileNames holds the client file
         * name under the same key.
         */
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        /**
         * Handlers overwrite msg to set the envelope's message. Any handler that leaves it alone
         * answers "success".
         */
        String token, msg = "success";
        /**
         * call fills this in from token. It stays null when the token matches no user.
         */
        User user;

        void add(String k, String v) { p.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }
        /**
         * A key that is missing, has no values or has a null first value reads as "", so handlers
         * never get null from s or t.
         */
        String s(String k) { List<String> l = p.get(k); return l == null || l.isEmpty() || l.get(0) == null ? "" : l.get(0); }
        String t(String k) { return s(k).trim(); }
        /**
         * The value is parsed as a double and then cast, so "3.0" gives 3 and "2.9" gives 2. A
         * blank or non-numeric value makes Double.parseDouble throw NumberFormatException, which
         * yields def.
         */
        int i(String k, int def) {
            try { return (int) Double.parseDouble(t(k)); } catch (NumberFormatException e) { return def; }
        }
        /**
         * Unparsable or missing values give 0, so coordinates that were not sent are stored as 0.
         */
        double d(String k) { try { return Double.parseDouble(t(k)); } catch (NumberFormatException e) { return 0; } }
        /**
         * All values of the key are trimmed and blank ones dropped, so a missing key gives an
         * empty list.
         */
        List<String> list(String k) { return p.getOrDefault(k, List.of()).stream().map(String::trim).filter(v -> !v.isEmpty()).toList(); }
    }

    /**
     * Thrown by handlers to refuse a request. call turns it into code 1, with the exception's
     * message as the envelope message.
     */
    static final class Biz extends RuntimeException { Biz(String m) { super(m); } }
    interface H { Object run(Req q); }
    /**
     * empty is the data value sent when the route refuses a request, either for a missing login or
     * through a Biz. It is null unless the route was registered with one.
     */
    private record Route(H h, boolean auth, Object empty) {}

    /**
     * Every timestamp the API writes uses this pattern. timedOut parses process_at back with it,
     * and day relies on its first ten characters being the date.
     */
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Random RND = new SecureRandom();
    /**
     * One shared map is sent as the data of every refused paged route. It has total 0 and
     * last_page 0, unlike page on no rows, which reports last_page 1.
     */
    private static final Object PAGED_EMPTY = m("current_page", 1, "last_page", 0, "per_page", 10, "total", 0, "data", List.of());
    /**
     * Keys are paths with no leading slash and no trailing slash.
     */
    private final Map<String, Route> routes = new HashMap<>();
    private final BackendServer srv;
    /**
     * This is replaced at the start of every call with srv.store(), so a store swapped on the
     * server is seen from the next request on.
     */
    private Store st;

    /**
     * register only stores lambdas. They read st when they run, not when they are registered.
     */
    Api(BackendServer srv) { this.srv = srv; register(); }

    /** Answers one call (path without the leading "/" and "api/"); null when no such path. */
    Map<String, Object> call(String path, Req q) {
        // One trailing slash is stripped before the lookup, so "wechat/user/info/" finds
        // "wechat/user/info".
        Route r = routes.get(path.endsWith("/") ? path.substring(0, path.length() - 1) : path);
        // Paths shaped data/<type>/<count>/<page>, with or without "api/", fall back to the "data"
        // route. For example "data/Android/10/2" adds type Android, count 10 and page 2. The
        // values are appended, so if the query already had a field of the same name, that earlier
        // value is the one s returns.
        if (r == null && path.matches("(api/)?data/[^/]+/\\d+/\\d+")) {
            String[] seg = path.split("/");
            q.add("type", seg[seg.length - 3]); q.add("count", seg[seg.length - 2]); q.add("page", seg[seg.length - 1]);
            r = routes.get("data");
        }
        if (r == null) return null;
        // The store and user are fetched only once a route exists, so unknown paths touch neither.
        st = srv.store();
        q.user = st.userByToken(q.token);
        // Protected routes refuse a request without a valid user before the handler runs, using
        // the route's own empty value as data.
        if (r.auth && q.user == null) return env(10010, "请先登录", r.empty);
        // The data route skips the envelope and the Biz handling below, and answers {error: false,
        // results: ...}.
        if (r == routes.get("data")) return m("error", false, "results", r.h.run(q)); // gank.io-style demo shape
        // Changes a handler makes before throwing Biz stay in the store. For example checkSms has
        // already removed a matching code when it reports it expired. Exceptions other than Biz
        // are not caught here.
        try {
            Object data = r.h.run(q);
            return env(0, q.msg, data);
        } catch (Biz e) {
            return env(1, e.getMessage(), r.empty);
        }
    }

    static Map<String, Object> env(int code, String message, Object data) { return m("code", code, "message", message, "data", data); }

    /**
     * Arguments alternate key, value, with every key a String. The LinkedHashMap keeps the JSON
     * fields in the order given, and null values are kept.
     */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * pub routes need no login and refuse with null data. auth routes need a user. list routes are
     * public but refuse with PAGED_EMPTY.
     */
    private void pub(String p, H h) { routes.put(p, new Route(h, false, null)); }
    private void auth(String p, H h) { routes.put(p, new Route(h, true, null)); }
    private void auth(String p, Object empty, H h) { routes.put(p, new Route(h, true, empty)); }
    private void list(String p, H h) { routes.put(p, new Route(h, false, PAGED_EMPTY)); }

    // ---- helpers ----
    private static String now() { return LocalDateTime.now().format(DT); }
    /**
     * Only the first ten characters, the yyyy-MM-dd part of a DT timestamp, are parsed, and any
     * time part is ignored.
     */
    private static LocalDate day(String s) { return LocalDate.parse(s.substring(0, 10)); }
    /**
     * Turns an amount in fen into a yuan string with two decimals: 12345 gives "123.45" and 5
     * gives "0.05".
     */
    private static String yuan(long fen) { return String.format("%d.%02d", fen / 100, fen % 100); }
    private static String or(String a, String b) { return a == null || a.isEmpty() ? b : a; }
    private static Biz biz(String m) { return new Biz(m); }
    /**
     * Stored image paths are relative, and this prefixes them with the server URL. Values already
     * starting with "http" are kept as they are, and null or empty values become "".
     */
    private String abs(String path) { return path == null || path.isEmpty() || path.startsWith("http") ? or(path, "") : srv.url() + path; }
    private static <T> T need(T t, String msg) { if (t == null) throw biz(msg); return t; }
    /**
     * The result is a new list, so callers may reorder it without touching the store's rows.
     */
    private static <T> List<T> where(List<T> rows, Predicate<T> p) { return rows.stream().filter(p).collect(Collectors.toList()); }

    /**
     * A page below 1 becomes 1, and a per-page size of 0 or less becomes 10. from is capped at
     * total, so a page past the end gives empty data instead of failing. For 25 rows, per 10: page
     * 3 holds rows 20–24, last_page is 3, and page 5 is empty.
     */
    private static Map<String, Object> page(List<?> rows, int page, int per) {
        page = Math.max(1, page);
        per = per <= 0 ? 10 : per;
        int total = rows.size(), from = Math.min(total, (page - 1) * per);
        return m("current_page", page, "last_page", Math.max(1, (total + per - 1) / per), "per_page", per, "total", total,
                "data", new ArrayList<>(rows.subList(from, Math.min(total, from + per))));
    }

    /**
     * The real name, set by worker verification, wins over the nickname.
     */
    private static String nameOf(User u) { return u == null ? "" : or(u.real_name, u.name); }
    /**
     * An unknown category id gives an empty name, not an error.
     */
    private String catName(int id) { Category c = st.category(id); return c == null ? "" : c.name; }
    private static Object wx(Wechat w) { return w == null ? null : m("openid", w.openid, "unionid", w.unionid, "nickname", w.nickname, "headimgurl", w.headimgurl); }

    /**
     * Only 11-digit numbers starting with 1 pass.
     */
    private void checkPhone(String phone) { if (!phone.matches("1\\d{10}")) throw biz("手机号格式不正确"); }

    /** Checks and consumes the SMS code sent to phone. */
    private void checkSms(String phone, String code) {
        // The order of checks matters. An empty code and a wrong code are refused without removing
        // the stored code, so the user can retry. A matching code is removed before the expiry
        // check, so an expired one cannot be tried again.
        Sms s = st.sms.get(phone);
        if (code.isEmpty()) throw biz("请输入验证码");
        if (s == null || !s.code.equals(code)) throw biz("验证码错误");
        st.sms.remove(phone);
        if (s.expires < Instant.now().toEpochMilli()) throw biz("验证码已过期，请重新获取");
    }

    /**
     * Ids come from the store's shared counter. serial_number is 318000 plus the id, so id 42
     * gives "318042". Users created by phone are named with the last four digits of the 11-digit
     * number. WeChat-only users take the nickname, so w must be non-null when phone is empty.
     */
    private User newUser(String phone, Wechat w) {
        User u = new User();
        u.id = st.nextId();
        u.serial_number = String.valueOf(318000 + u.id);
        u.phone = phone;
        u.name = phone.isEmpty() ? w.nickname : "用户" + phone.substring(7);
        u.wechat = w;
        u.created_at = now();
        st.users.add(u);
        return u;
    }

    private Map<String, Object> loginData(User u) {
        // Each login adds a fresh token and never removes older ones, so earlier tokens for the
        // same user keep working.
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, u.id);
        return m("token", token, "bind_phone", u.phone, "userInfo", m("id", "" + u.id, "name", u.name, "real_name", u.real_name,
                "phone", u.phone, "head_img", abs(u.head_img)), "wechat", wx(u.wechat));
    }

    /** WeChat's OAuth stand-in: the auth code C stands for one identity (openid o_C, unionid u_C). */
    private Wechat identity(String code) {
        // An identity already bound to a user is returned as that user's own Wechat object, so its
        // nickname and picture carry over. A new one is not stored until a handler assigns it to a
        // user.
        if (code.isEmpty()) throw biz("微信授权失败，请重试");
        User owner = st.userByUnionid("u_" + code);
        if (owner != null) return owner.wechat;
        Wechat w = new Wechat();
        w.openid = "o_" + code;
        w.unionid = "u_" + code;
        return w;
    }

    private Map<String, Object> detailItem(Detail d) {
        // The detail's project must exist, since p is used without a null check. total_person adds
        // helper places (extend_person) to regular places, and address joins the parts without
        // separators.
        Project p = st.project(d.project_id);
        return m("id", "" + d.id, "project_id", "" + d.project_id, "name", p.name, "category_id", "" + d.category_id,
                "category_name", catName(d.category_id), "total_person", d.person + d.extend_person, "area", d.area,
                "price", d.price, "address", p.province + p.city + p.district + p.address, "begin_at", d.begin_at,
                "end_at", d.end_at, "take_type", d.take_type, "status", d.status, "is_stop", d.is_stop);
    }

    /** Details matching the list filters; open is true for the home list (status 1/2, not stopped). */
    private List<Detail> details(Req q, boolean open) {
        // Categories come from both the array form "category_id[]" and the plain field, and an
        // empty set means any category.
        Set<String> cats = new HashSet<>(q.list("category_id[]"));
        cats.addAll(q.list("category_id"));
        String status = q.t("status"), kw = q.t("keywords"), prov = q.t("province"), city = q.t("city");
        // With daydiff above 0, only tasks starting today up to daydiff days ahead are kept. For
        // daydiff 3, a task starting in 5 days or one that began yesterday (toBegin -1) is
        // dropped.
        int daydiff = q.i("daydiff", 0);
        boolean team = "1".equals(q.t("take_type"));
        return st.details.stream().filter(d -> {
            Project p = st.project(d.project_id);
            long toBegin = ChronoUnit.DAYS.between(LocalDate.now(), day(d.begin_at));
            // With open set, only status 1 or 2 tasks that are not stopped remain. The keyword is
            // a plain substring match on project name, category name, district and address joined
            // together.
            return (cats.isEmpty() || cats.contains("" + d.category_id)) && (status.isEmpty() || status.equals("" + d.status))
                    && (!open || d.status <= 2 && d.is_stop == 0) && (prov.isEmpty() || prov.equals(p.province))
                    && (city.isEmpty() || city.equals(p.city)) && (!team || d.take_type == 1)
                    && (daydiff <= 0 || toBegin >= 0 && toBegin <= daydiff)
                    && (kw.isEmpty() || (p.name + catName(d.category_id) + p.district + p.address).contains(kw));
        }).sorted(Comparator.comparing((Detail d) -> d.created_at).thenComparingInt(d -> d.id).reversed()).toList();
    }

    /**
     * Finds the user's take on that detail, if any. takeProject refuses a second take, so there is
     * at most one.
     */
    private Take takeOf(int userId, int detailId) { return Store.find(st.takes, t -> t.user_id == userId && t.detail_id == detailId); }

    /**
     * The type, owner_rank, body data and the face and role flags are fixed values, not read from
     * the user.
     */
    private Map<String, Object> userInfo(User u) {
        return m("id", u.id, "serial_number", u.serial_number, "name", u.name, "real_name", u.real_name, "phone", u.phone,
                "gender", u.gender, "head_img", abs(u.head_img), "worker_status", u.worker_status, "type", 0, "worker_rank", u.worker_rank,
                "owner_rank", 0, "score", u.score, "birth_day", "", "height", "", "weight", "", "is_face", false, "is_super", false,
                "is_distributor", false, "face_url", "", "is_visitor", 0, "created_at", u.created_at);
    }

    private Map<String, Object> cardItem(BankCard c) {
        return m("id", "" + c.id, "bank_name", c.bank_name, "bank_user", c.bank_user, "bank_phone", c.bank_phone,
                "bank_card", c.bank_card, "is_default", c.is_default);
    }

    /**
     * With an "id" field, the stored card is loaded and must belong to the user, and the fields
     * are then written into that stored object, so an update needs no re-add. Without "id", a new
     * card with id 0 comes back, and the delete and default routes refuse such a card. Every check
     * runs before any field is assigned, so a refused update leaves the card unchanged.
     */
    private BankCard card(Req q, boolean fields) {
        BankCard c = new BankCard();
        if (q.p.containsKey("id")) {
            c = st.card(q.i("id", 0));
            if (c == null || c.user_id != q.user.id) throw biz("银行卡不存在");
        }
        if (!fields) return c;
        // Spaces are removed before the 12–19 digit check, so "6222 0000 1111 2222" is accepted
        // and stored without spaces.
        String no = q.t("bank_card").replace(" ", "");
        if (q.t("bank_user").isEmpty()) throw biz("请输入持卡人姓名");
        if (q.t("bank_name").isEmpty()) throw biz("请选择开户银行");
        if (!no.matches("\\d{12,19}")) throw biz("银行卡号格式不正确");
        c.bank_card = no;
        c.bank_name = q.t("bank_name");
        c.bank_user = q.t("bank_user");
        c.bank_phone = q.t("bank_phone");
        return c;
    }

    private Group myGroup(Req q, boolean creator) {
        // The team id is read from group_id when sent, otherwise from id. The caller must be a
        // member, and with creator set must also be its leader.
        Group g = st.group(q.i(q.p.containsKey("group_id") ? "group_id" : "id", 0));
        if (g == null || !g.members.contains(q.user.id)) throw biz("施工队不存在");
        if (creator && g.creator_id != q.user.id) throw biz("只有队长可以操作");
        return g;
    }

    private List<Object> workers(Group g) {
        List<Object> l = new ArrayList<>();
        // Members whose user no longer exists are skipped, not reported.
        for (int id : g.members) {
            User u = st.user(id);
            if (u != null) l.add(m("id", "" + id, "real_name", nameOf(u), "head_img", abs(u.head_img), "phone", u.phone,
                    "is_leader", id == g.creator_id ? "1" : "0"));
        }
        return l;
    }

    private static boolean timedOut(Opinion o) {
        // Timed out means answered, no follow-up reply yet, a process time set, and more than five
        // days since process_at. One answered at a given hour is timed out from five days later at
        // that hour plus a moment.
        return !o.answer.isEmpty() && o.reply.isEmpty() && !o.process_at.isEmpty()
                && LocalDateTime.parse(o.process_at, DT).plusDays(5).isBefore(LocalDateTime.now());
    }

    private Map<String, Object> opinionItem(Opinion o) {
        return m("id", "" + o.id, "serialnum", o.serialnum, "title", o.title, "name", o.name, "created_at", o.created_at,
                "is_solve", o.is_solve, "class_type", o.class_type, "type", o.type, "is_open", o.is_open);
    }

    private Map<String, Object> opinionDetail(Opinion o) {
        Map<String, Object> r = opinionItem(o);
        r.putAll(m("content", o.content, "answer", o.answer, "manager_role", o.manager_role, "province", o.province, "city", o.city,
                "district", o.district, "address", o.address, "process_at", o.process_at, "updated_at", o.updated_at, "opeList", o.opeList));
        return r;
    }

    private Opinion myOpinion(Req q) {
        Opinion o = st.opinion(q.i("opinion_id", 0));
        if (o == null || o.user_id != q.user.id) throw biz("诉求不存在");
        return o;
    }

    /**
     * Only names ending .jpg or .jpeg, all in lower case or all in upper case, are stored as JPEG;
     * every other name becomes .png. The path returned is relative and abs turns it into a URL.
     */
    private String saveImage(String name, byte[] bytes, String fileName) {
        String ext = fileName.matches(".*\\.(jpe?g|JPE?G)$") ? ".jpg" : ".png";
        st.uploads.put(name + ext, new Upload(ext.equals(".jpg") ? "image/jpeg" : "image/png", bytes));
        return "uploads/" + name + ext;
    }

    private List<String> dataImages(List<String> urls, String prefix) {
        List<String> out = new ArrayList<>();
        for (String u : urls) {
            // Everything after the first comma of a data URL is taken as base64, or the whole
            // string when there is no comma. The MIME decoder tolerates line breaks in the data.
            String b64 = u.substring(u.indexOf(',') + 1);
            try {
                // Files are numbered by the count saved so far, so prefix "help_7_m" gives
                // help_7_m0, help_7_m1 and so on. Images saved before a bad one stay in uploads
                // when the Biz is thrown.
                out.add(abs(saveImage(prefix + out.size(), Base64.getMimeDecoder().decode(b64), u.startsWith("data:image/jp") ? "a.jpg" : "a.png")));
            } catch (IllegalArgumentException e) {
                throw biz("图片格式不正确");
            }
        }
        return out;
    }

    private void register() {
        // ---- config and home content ----
        pub("wechat/config", q -> m("contact_phone", st.config.contact_phone, "setting", m("member_count", st.config.member_count),
                "score_name", st.config.score_name, "enterprise_name", st.config.enterprise_name, "is_show_card_empty_btn", 0,
                "card_empty_btn_name", "", "card_empty_btn_path", "", "is_show_service_btn", 0, "shop_index_name", ""));
        pub("wechat/getBanners", q -> st.banners.stream().map(b -> m("src", abs(b))).toList());
        // A limit of 0 or less, or a missing limit, lists every category. is_group is "1" or an
        // empty string.
        pub("wechat/project/getCategoryList", q -> st.categories.stream().limit(q.i("limit", 0) > 0 ? q.i("limit", 0) : Long.MAX_VALUE)
                .map(c -> m("id", "" + c.id, "name", c.name, "iconPath", abs(c.iconPath), "is_group", c.is_group == 1 ? "1" : "")).toList());
        pub("wechat/getUpgradeVersion", q -> m("force", m("version_code", st.app_version.version_code,
                "download_url", st.app_version.download_url, "update_content", st.app_version.update_content)));
        // At least one entry is returned and five by default. takeProject inserts at the front, so
        // the newest takes come first.
        pub("wechat/project/getArticleList", q -> st.feed.stream().limit(Math.max(1, q.i("limit", 5)))
                .map(f -> m("name", f.name, "type", f.type, "detail_id", f.detail_id, "project_id", f.project_id)).toList());

        // ---- login, WeChat binding, account ----
        pub("wechat/app/sendSmsCode", q -> {
            String phone = q.t("phone");
            checkPhone(phone);
            Sms s = new Sms();
            // The code is zero-padded to six digits, so 42 gives "000042". It lives for five
            // minutes, and a new request replaces the earlier code for that phone.
            s.code = String.format("%06d", RND.nextInt(1_000_000));
            s.expires = Instant.now().toEpochMilli() + 5 * 60_000;
            st.sms.put(phone, s);
            srv.sendSms(phone, s.code);
            q.msg = "验证码已发送";
            return null;
        });
        // The SMS code is used up on success, and an unknown phone gets a new account at once.
        pub("wechat/app/login", q -> {
            String phone = q.t("phone");
            checkPhone(phone);
            checkSms(phone, q.t("verifyCode"));
            User u = st.userByPhone(phone);
            q.msg = "登录成功";
            return loginData(u != null ? u : newUser(phone, null));
        });
        // A WeChat identity with no bound user gets a new account without a phone.
        pub("wechat/app/wechatAppLogin", q -> {
            Wechat w = identity(q.t("code"));
            User u = st.userByUnionid(w.unionid);
            q.msg = "登录成功";
            return loginData(u != null ? u : newUser("", w));
        });
        auth("wechat/app/wechatAppPhoneLogin", q -> {
            Wechat w = identity(q.t("code"));
            User owner = st.userByUnionid(w.unionid);
            // When another account owns this WeChat identity, nothing is bound. The answer still
            // has code 0 and carries the owner's phone so the app can offer swapBind.
            if (owner != null && owner != q.user) {
                q.msg = "该微信已绑定其他账号";
                return m("wechat", wx(w), "bind_phone", owner.phone);
            }
            // Any WeChat identity the user held before is replaced.
            q.user.wechat = w;
            q.msg = "绑定成功";
            return m("wechat", wx(w), "bind_phone", q.user.phone);
        });
        auth("wechat/app/swapBind", q -> {
            // Moves the identity from its owner to the caller and clears it on the owner. If the
            // caller already owns it, the net effect is none.
            User owner = need(st.userByUnionid(q.t("unionid")), "该微信尚未绑定账号");
            Wechat w = owner.wechat;
            owner.wechat = null;
            q.user.wechat = w;
            q.msg = "换绑成功";
            return wx(w);
        });
        auth("wechat/app/handAppBindPhone", q -> {
            String phone = q.t("mobile");
            checkPhone(phone);
            User other = st.userByPhone(phone);
            // Another account's number is refused unless replaceIfExist is "1". This check runs
            // before checkSms, so a refused bind does not use up the code.
            if (other != null && other != q.user && !"1".equals(q.t("replaceIfExist"))) throw biz("该手机号已绑定其他账号");
            checkSms(phone, q.t("code"));
            // With replaceIfExist, the number is taken from the other account, which is left with
            // an empty phone.
            if (other != null) other.phone = "";
            q.user.phone = phone;
            q.msg = "绑定成功";
            return m("phone", phone);
        });
        auth("wechat/delete", q -> {
            st.deleteUser(q.user);
            q.msg = "注销成功";
            return null;
        });

        // ---- profile and worker verification ----
        auth("wechat/user/info", q -> userInfo(q.user));
        auth("wechat/project/updateUserInfo", q -> {
            int gender = q.i("gender", 0);
            if (q.t("name").isEmpty()) throw biz("昵称不能为空");
            // Only genders 0, 1 and 2 are accepted.
            if (gender < 0 || gender > 2) throw biz("性别参数错误");
            q.user.name = q.t("name");
            q.user.gender = gender;
            q.msg = "编辑成功";
            return null;
        });
        auth("wechat/modifyHeadImg", q -> {
            byte[] b = q.files.get("file");
            if (b == null || b.length == 0) throw biz("请选择图片");
            // The millisecond time in the name gives each upload its own key, so the previous
            // image is not overwritten.
            q.user.head_img = saveImage("head_" + q.user.id + "_" + Instant.now().toEpochMilli(), b, q.fileNames.get("file"));
            q.msg = "上传成功";
            return abs(q.user.head_img);
        });
        auth("wechat/project/addWorkerApply", q -> {
            // A lower-case x in the ID number is accepted, because the value is upper-cased before
            // the check for 17 digits plus a digit or X.
            String name = q.t("name"), idCard = q.t("id_card").toUpperCase();
            if (name.isEmpty()) throw biz("请输入真实姓名");
            if (!idCard.matches("\\d{17}[\\dX]")) throw biz("身份证号码格式不正确");
            // Each user has one application, and a second call updates it in place instead of
            // adding another.
            WorkerApply a = Store.find(st.worker_applies, x -> x.user_id == q.user.id);
            if (a == null) st.worker_applies.add(a = new WorkerApply());
            a.user_id = q.user.id;
            a.name = q.user.real_name = name;
            a.id_card = q.user.id_card = idCard;
            a.status = q.user.worker_status = 1; // approved at once: only status 1 may take tasks
            a.created_at = now();
            q.msg = "认证成功";
            return null;
        });
        auth("wechat/project/getWorkerApplyInfo", q -> {
            WorkerApply a = Store.find(st.worker_applies, x -> x.user_id == q.user.id);
            // A user who has never applied gets null data.
            return a == null ? null : m("name", a.name, "id_card", a.id_card, "status", a.status, "created_at", a.created_at);
        });

        // ---- projects and tasks ----
        list("wechat/project/getLatestList", q -> page(details(q, true).stream().map(this::detailItem).toList(), q.i("page", 1), q.i("length", 10)));
        // Same filters as the home list, but every status, including stopped tasks, unless status
        // is given.
        list("wechat/project/getList", q -> page(details(q, false).stream().map(this::detailItem).toList(), q.i("page", 1), q.i("length", 10)));
        auth("wechat/project/getProjectDetailInfo", q -> {
            Detail d = need(st.detail(q.i("detail_id", 0)), "任务不存在");
            Project p = st.project(d.project_id);
            Take mine = takeOf(q.user.id, d.id);
            List<Object> members = new ArrayList<>();
            for (Take t : where(st.takes, t -> t.detail_id == d.id))
                members.add(m("member_name", nameOf(st.user(t.user_id)), "worker_type", t.worker_type, "user_id", t.user_id));
            // from_begin_days turns negative once the start date has passed. extend_price is the
            // helper price in yuan times 100, and a take can be cancelled only while the task is
            // still recruiting (status 1).
            return m("id", d.id, "project_id", "" + d.project_id, "category_id", "" + d.category_id, "status", d.status, "is_stop", d.is_stop,
                    "from_begin_days", ChronoUnit.DAYS.between(LocalDate.now(), day(d.begin_at)), "begin_at", d.begin_at, "end_at", d.end_at,
                    "take_type", d.take_type, "person", d.person, "extend_person", d.extend_person, "price", d.price,
                    "price_show2", d.price + "元/平方米", "extend_price", d.extend_price_yuan * 100, "extend_price_yuan", d.extend_price_yuan,
                    "area", d.area, "isTake", mine != null, "isCanCancel", mine != null && d.status == 1,
                    "take", mine == null ? null : m("id", mine.id, "worker_type", mine.worker_type, "is_group", mine.is_group, "check_status", mine.check_status),
                    "members", members, "category", m("id", "" + d.category_id, "name", catName(d.category_id)),
                    "project", m("id", p.id, "name", p.name, "province", p.province, "city", p.city, "district", p.district, "address", p.address,
                            "latitude", p.latitude, "longitude", p.longitude, "introduce_text", p.introduce_text),
                    "images", p.images.stream().map(i -> m("image_url", abs(i))).toList());
        });
        // Checks run in order: verified worker, not stopped, recruiting, not already taken, free
        // place, then team rules. The first one that fails is the message the user sees.
        auth("wechat/project/takeProject", q -> {
            Detail d = need(st.detail(q.i("id", 0)), "任务不存在");
            int workerType = q.i("worker_type", 0), isGroup = q.i("is_group", 0);
            if (q.user.worker_status != 1) throw biz("请先完成实名认证");
            if (d.is_stop == 1) throw biz("该任务已停止招募");
            if (d.status != 1) throw biz("该任务不在招募中，无法接单");
            if (takeOf(q.user.id, d.id) != null) throw biz("您已接过该任务");
            // Places are counted per worker type. Type 1 (helpers) is held against extend_person,
            // and every other type against person. With person 2 and two non-helper takes, a third
            // is refused.
            long same = st.takes.stream().filter(t -> t.detail_id == d.id && t.worker_type == workerType).count();
            if (workerType == 1 && same >= d.extend_person) throw biz(d.extend_person == 0 ? "该任务不招小工" : "小工名额已满");
            if (workerType != 1 && same >= d.person) throw biz("招募人数已满");
            Group g = null;
            // Team takes need a task that allows teams (take_type 1) and an existing default team
            // for the user.
            if (isGroup == 1) {
                if (d.take_type != 1) throw biz("该任务不支持施工队接单");
                g = need(st.group(q.user.default_group_id), "请先设置默认施工队");
            }
            Take t = new Take();
            t.id = st.nextId();
            t.detail_id = d.id;
            t.user_id = q.user.id;
            t.is_group = isGroup;
            t.group_id = g == null ? 0 : g.id;
            t.worker_type = workerType;
            t.invite = q.i("invite", 0);
            // A new take starts at check_status 1, the first entry of the status texts in
            // getMyProjectList.
            t.check_status = 1;
            t.created_at = now();
            st.takes.add(t);
            Feed f = new Feed();
            // The feed shows only the first character of the taker's name, followed by a mask and
            // the category.
            f.name = nameOf(q.user).charAt(0) + "**接了" + catName(d.category_id);
            f.type = 1;
            f.detail_id = d.id;
            f.project_id = d.project_id;
            // Inserted at index 0 so the article feed lists the newest take first.
            st.feed.add(0, f);
            q.msg = "接单成功";
            return null;
        });
        auth("wechat/project/cancelProjectTake", q -> {
            int detailId = q.i("detail_id", 0), takeId = q.i("take_id", 0);
            Take t = takeOf(q.user.id, detailId);
            // take_id 0 means any take of this user on the detail. A non-zero take_id must match
            // the user's take.
            if (t == null || takeId != 0 && t.id != takeId) throw biz("您没有接这个任务，无法取消");
            // Only tasks still recruiting (status 1) can be cancelled.
            if (st.detail(detailId).status != 1) throw biz("任务已开工，无法取消");
            st.takes.remove(t);
            q.msg = "取消成功";
            return null;
        });
        // Filters by check_status first, then skips tasks not matching status or a keyword in
        // project or category name.
        auth("wechat/project/getMyProjectList", List.of(), q -> {
            String cs = q.t("check_status"), status = q.t("status"), kw = q.t("keywords");
            List<Object> out = new ArrayList<>();
            for (Take t : where(st.takesOf(q.user.id), t -> cs.isEmpty() || cs.equals("" + t.check_status))) {
                Detail d = st.detail(t.detail_id);
                Map<String, Object> item = detailItem(d);
                if (!status.isEmpty() && !status.equals("" + d.status) || !kw.isEmpty() && !(item.get("name") + "" + item.get("category_name")).contains(kw)) continue;
                // check_status is used as an index into texts for 1–3, and status into texts for
                // 1–4. Index 0 is blank.
                item.putAll(m("take_id", t.id, "check_status", t.check_status, "worker_type", t.worker_type,
                        "take_status_text", new String[]{"", "已接单", "已完工", "已结算"}[t.check_status],
                        "status_text", new String[]{"", "招募中", "进行中", "已完工", "已完结"}[d.status]));
                // Adding at index 0 reverses the order takesOf returns.
                out.add(0, item);
            }
            return out;
        });
        // The detail_id parameter is re-read for every sign row and matched against it.
        auth("wechat/project/getProjectSignList", List.of(), q -> where(st.signs, s -> s.user_id == q.user.id && s.detail_id == q.i("detail_id", 0))
                .stream().map(s -> m("id", s.id, "sign_at", s.sign_at, "sign_type", s.sign_type, "sign_type_text", s.sign_type == 1 ? "签到" : "签退",
                        "address", s.address)).toList());
        pub("wechat/project/getInfo", q -> {
            Project p = need(st.project(q.i("project_id", 0)), "项目不存在");
            // Counts the project's details per status into n[1] to n[4]. n[0] is never reported.
            int[] n = new int[5];
            for (Detail d : where(st.details, d -> d.project_id == p.id)) n[d.status]++;
            return m("id", p.id, "name", p.name, "area", p.area, "amount_yuan", p.amount_yuan, "company", p.company, "province", p.province,
                    "city", p.city, "district", p.district, "address", p.address, "contact_name", p.contact_name, "contact_phone", p.contact_phone,
                    "detail_count1", n[1], "detail_count2", n[2], "detail_count3", n[3], "detail_count4", n[4], "introduce", p.introduce);
        });
        auth("wechat/project/getOrderSummaryList", q -> {
            int open = 0, done = 0;
            // Status 1 and 2 count as open and any higher status as completed.
            for (Take t : st.takesOf(q.user.id)) if (st.detail(t.detail_id).status <= 2) open++; else done++;
            return m("takeCount", open, "completeCount", done, "scoreTotal", q.user.score, "publishCount", 0, "unpublishCount", 0,
                    "maxOwnerTime", 0, "maxWorkerTime", 0);
        });

        // ---- money and bank cards ----
        auth("wechat/project/getWorkerBalance", q -> m("amount", q.user.balance, "amount_show", yuan(q.user.balance)));
        auth("wechat/project/getWorkerSettleList", List.of(), q -> {
            List<Object> rows = new ArrayList<>();
            for (Settlement s : where(st.settlements, s -> s.user_id == q.user.id)) {
                Detail d = st.detail(s.detail_id);
                // Adding at index 0 reverses store order, and only the page's data list is
                // returned, without the counts.
                rows.add(0, m("id", s.id, "projects_name", st.project(d.project_id).name, "category_name", catName(d.category_id),
                        "price", s.price, "price_show", yuan(s.price), "begin_at", d.begin_at, "end_at", d.end_at, "created_at", s.created_at));
            }
            return page(rows, q.i("page", 1), q.i("length", 10)).get("data");
        });
        auth("wechat/project/getMemberBankCardList", List.of(), q -> st.cardsOf(q.user.id).stream()
                .sorted(Comparator.comparingInt((BankCard c) -> -c.is_default)).map(this::cardItem).toList());
        auth("wechat/project/addMemberBankCard", q -> {
            // Removing id makes card() build a new card even if the client sent one.
            q.p.remove("id");
            BankCard c = card(q, true);
            c.id = st.nextId();
            c.user_id = q.user.id;
            // A user's first card becomes the default automatically.
            c.is_default = st.cardsOf(q.user.id).isEmpty() ? 1 : 0;
            st.cards.add(c);
            q.msg = "添加成功";
            return cardItem(c);
        });
        auth("wechat/project/updateMemberBankCard", q -> {
            if (!q.p.containsKey("id")) throw biz("银行卡不存在");
            // card() writes the new fields into the stored card, so nothing else is needed to
            // save.
            card(q, true);
            q.msg = "修改成功";
            return null;
        });
        auth("wechat/project/deleteMemberBankCard", q -> {
            BankCard c = card(q, false);
            if (c.id == 0) throw biz("银行卡不存在");
            st.cards.remove(c);
            List<BankCard> rest = st.cardsOf(q.user.id);
            // When the default card is deleted, the first remaining card becomes default, so a
            // user with cards keeps one default.
            if (c.is_default == 1 && !rest.isEmpty()) rest.get(0).is_default = 1;
            q.msg = "删除成功";
            return null;
        });
        auth("wechat/project/setDefaultBankCard", q -> {
            BankCard c = card(q, false);
            if (c.id == 0) throw biz("银行卡不存在");
            // Exactly the chosen card ends up with is_default 1.
            for (BankCard o : st.cardsOf(q.user.id)) o.is_default = o == c ? 1 : 0;
            q.msg = "设置成功";
            return null;
        });

        // ---- rating ----
        auth("wechat/project/getUserRankMsg", q -> {
            List<Rating> rs = where(st.ratings, r -> r.user_id == q.user.id);
            // worker_rank maps the mean rank onto 0–100 by multiplying by 20: ranks 4 and 5 give
            // 4.5 × 20 = 90. With no ratings, every average is 0.
            Map<String, Object> r = m("counts", rs.size(), "max_create_at", rs.stream().map(x -> x.created_at).max(String::compareTo).orElse(null),
                    "worker_rank", (int) Math.round(rs.stream().mapToInt(x -> x.rank).average().orElse(0) * 20));
            for (int i = 0; i < 6; i++) {
                int k = i;
                // rank_av1 to rank_av6 are the means of scores[0] to scores[5], rounded to one
                // decimal. Scores 3, 4 and 4 give 3.67, shown as 3.7.
                r.put("rank_av" + (i + 1), Math.round(rs.stream().mapToInt(x -> x.scores[k]).average().orElse(0) * 10) / 10.0);
            }
            return r;
        });
        // Rating rows are sorted newest first, and the page size is fixed at 10.
        auth("wechat/project/getUserRankList", PAGED_EMPTY, q -> page(where(st.ratings, r -> r.user_id == q.user.id).stream()
                .sorted(Comparator.comparing((Rating r) -> r.created_at).reversed()).map(r -> {
                    Detail d = st.detail(r.detail_id);
                    return m("id", r.id, "project_name", st.project(d.project_id).name, "rank", r.rank,
                            "category_name", catName(d.category_id), "created_at", r.created_at);
                }).toList(), q.i("page", 1), 10));

        // ---- work teams ----
        auth("wechat/project/getMyWorkerGroupMemberList", q -> where(st.groups, g -> g.members.contains(q.user.id)).stream().map(g -> {
            User leader = st.user(g.creator_id);
            // The leader's user must exist, since leader.phone is read without a null check.
            // group_id_show pads the id to five digits, so 12 gives "T00012".
            return m("group_id", "" + g.id, "group_id_show", String.format("T%05d", g.id), "creator_id", "" + g.creator_id,
                    "is_leader", g.creator_id == q.user.id ? "1" : "0", "is_default", q.user.default_group_id == g.id ? "1" : "0",
                    "ranks", g.ranks, "real_name", nameOf(leader), "phone", leader.phone, "category_id", "" + g.category_id,
                    "category_name", catName(g.category_id), "members", workers(g));
        }).toList());
        auth("wechat/project/setDefaultWorkerGroup", q -> {
            // Only a team the user belongs to can become the default.
            q.user.default_group_id = myGroup(q, false).id;
            q.msg = "设置成功";
            return null;
        });
        auth("wechat/project/getWorkerGroupInfo", q -> {
            // Any logged-in user may view any team, not only its members.
            Group g = need(st.group(q.i("group_id", 0)), "施工队不存在");
            User leader = st.user(g.creator_id);
            return m("id", "" + g.id, "id_show", String.format("T%05d", g.id), "is_creator", g.creator_id == q.user.id ? "1" : "0",
                    "category_id", "" + g.category_id, "category_name", catName(g.category_id), "province", g.province, "city", g.city,
                    "district", g.district, "introduce", g.introduce, "ranks", g.ranks, "leader_name", nameOf(leader),
                    "leader_phone", leader.phone, "leader_member_info", "", "workers", workers(g));
        });
        auth("wechat/project/saveWorkerGroup", q -> {
            Group g = myGroup(q, true);
            // An unknown or missing category_id keeps the team's current category.
            if (st.category(q.i("category_id", 0)) != null) g.category_id = q.i("category_id", 0);
            g.province = q.t("province");
            g.city = q.t("city");
            // the app sends the whole address text (province + city + district) as district
            String dist = q.t("district");
            // The province prefix, then the city prefix, are cut from the address text. Province
            // P, city C and district text "PCD" leave "D", and text not starting with them is kept
            // whole.
            if (!g.province.isEmpty() && dist.startsWith(g.province)) dist = dist.substring(g.province.length());
            if (!g.city.isEmpty() && dist.startsWith(g.city)) dist = dist.substring(g.city.length());
            g.district = dist;
            g.introduce = q.t("introduce");
            q.msg = "保存成功";
            return null;
        });
        auth("wechat/project/addWorkerGroup", q -> {
            // Each user may create one team.
            if (Store.find(st.groups, g -> g.creator_id == q.user.id) != null) throw biz("您已创建过施工队");
            Group g = new Group();
            g.category_id = need(st.category(q.i("category_id", 0)), "请选择工种").id;
            g.id = st.nextId();
            g.creator_id = q.user.id;
            g.province = q.t("province");
            g.city = q.t("city");
            g.district = q.t("district");
            g.introduce = q.t("introduce");
            g.members.add(q.user.id);
            st.groups.add(g);
            // The new team becomes the default only when the user's current default team no longer
            // exists.
            if (st.group(q.user.default_group_id) == null) q.user.default_group_id = g.id;
            q.msg = "创建成功";
            return null;
        });
        auth("wechat/project/delteWorkerMember", q -> {
            Group g = myGroup(q, true);
            List<Integer> ids = new ArrayList<>();
            // ids is a comma-separated list, and entries that are not whole numbers are ignored.
            for (String s : q.t("ids").split(",")) if (s.trim().matches("\\d+")) ids.add(Integer.valueOf(s.trim()));
            if (ids.isEmpty()) throw biz("请选择要删除的成员");
            // The leader cannot be removed, and every id must be a member, so a partly wrong list
            // removes no one.
            if (ids.contains(g.creator_id)) throw biz("不能删除队长");
            if (!g.members.containsAll(ids)) throw biz("成员不存在");
            g.members.removeAll(ids);
            // Removed members who had this team as default are left with no default (0).
            for (int id : ids) if (st.user(id) != null && st.user(id).default_group_id == g.id) st.user(id).default_group_id = 0;
            q.msg = "删除成功";
            return null;
        });

        // ---- opinions (appeals) ----
        auth("wechat/submitOpi", q -> {
            if (q.t("title").isEmpty()) throw biz("请输入诉求标题");
            if (q.t("content").isEmpty()) throw biz("请输入诉求内容");
            Opinion o = new Opinion();
            o.id = st.nextId();
            o.user_id = q.user.id;
            // The serial number joins today's date digits with the last four digits of the id,
            // zero-padded, so id 7 gives "0007" and id 12345 gives "2345".
            o.serialnum = "SQ" + LocalDate.now().toString().replace("-", "") + String.format("%04d", o.id % 10000);
            o.title = q.t("title");
            o.content = q.t("content");
            // The name falls back to the user's name, then to the anonymous label.
            o.name = or(q.t("name"), or(nameOf(q.user), "匿名"));
            // type is 2 only when 2 is sent, otherwise 1. class_type outside 1–4 becomes 1, and
            // is_open is 0 only when 0 is sent.
            o.type = q.i("type", 1) == 2 ? 2 : 1;
            int ct = q.i("class_type", 1);
            o.class_type = ct >= 1 && ct <= 4 ? ct : 1;
            o.is_open = q.i("is_open", 1) == 0 ? 0 : 1;
            o.address = q.t("address");
            o.province = q.t("province");
            o.city = q.t("city");
            o.district = q.t("district");
            o.latitude = q.d("latitude");
            o.longitude = q.d("longitude");
            o.created_at = o.updated_at = now();
            st.opinions.add(o);
            q.msg = "提交成功";
            return m("id", "" + o.id, "serialnum", o.serialnum);
        });
        auth("wechat/myOpinions", PAGED_EMPTY, q -> {
            String s = q.t("is_solve");
            // is_solve "1" lists solved appeals and "2" lists unsolved ones. Any other value lists
            // all.
            return page(where(st.opinions, o -> o.user_id == q.user.id && (s.equals("1") ? o.is_solve == 1 : !s.equals("2") || o.is_solve != 1))
                    .stream().sorted(Comparator.comparing((Opinion o) -> o.created_at).reversed()).map(this::opinionItem).toList(), q.i("page", 1), 10);
        });
        list("wechat/searchOpinion", q -> {
            int ct = q.i("classType", 0), type = q.i("type", 0);
            String kw = q.t("keywords");
            // Only public appeals are searched, and a type or class of 0 means any.
            return page(where(st.opinions, o -> o.is_open == 1 && (type == 0 || o.type == type) && (ct == 0 || o.class_type == ct)
                    && (kw.isEmpty() || (o.title + o.content).contains(kw))).stream()
                    .sorted(Comparator.comparing((Opinion o) -> o.created_at).reversed()).map(this::opinionItem).toList(), q.i("page", 1), 10);
        });
        pub("wechat/opinionDetail", q -> {
            Opinion o = st.opinion(q.i("opinion_id", 0));
            // Public route, but call still sets the user from any token sent, so owners can read
            // their own non-public appeals.
            if (o == null || o.is_open != 1 && (q.user == null || o.user_id != q.user.id)) throw biz("诉求不存在或未公开");
            return opinionDetail(o);
        });
        auth("wechat/myOpinionDetail", q -> {
            Opinion o = myOpinion(q);
            Map<String, Object> r = opinionDetail(o);
            // timeOutAlert tells the app the five-day reply window has passed. Sending it marks
            // alert_sent, which changeAlert needs.
            r.putAll(m("reply", o.reply, "is_alert", o.is_alert, "timeOutAlert", timedOut(o) ? 1 : 0));
            if (timedOut(o)) o.alert_sent = true;
            return r;
        });
        auth("wechat/changeAlert", q -> {
            Opinion o = myOpinion(q);
            // only once the detail has carried the five-day alert: the app calls this together with the detail on every open
            if (timedOut(o) && o.alert_sent) o.is_alert = 1;
            return null;
        });
        auth("wechat/appendReply", q -> {
            Opinion o = myOpinion(q);
            if (q.t("reply").isEmpty()) throw biz("请输入追诉内容");
            // Only one follow-up per appeal, only after an answer, and only within five days of
            // processing.
            if (o.answer.isEmpty()) throw biz("诉求尚未答复，暂不能追诉");
            if (!o.reply.isEmpty()) throw biz("您已追诉过该诉求");
            if (timedOut(o)) throw biz("答复已超过五天，追诉通道已关闭");
            // The follow-up is also logged in opeList as a type 2 operation with manager role 3.
            Ope e = new Ope();
            e.operate_type = 2;
            e.manager_role = 3;
            e.content = o.reply = q.t("reply");
            e.created_at = e.updated_at = o.updated_at = now();
            o.opeList.add(e);
            q.msg = "追诉成功";
            return null;
        });

        // ---- articles ----
        pub("wechat/project/getArticleTypeList", q -> st.article_types.stream().map(t -> m("id", t.id, "name", t.name)).toList());
        list("wechat/project/getInfoArticleList", q -> {
            int type = q.i("type_id", 0);
            String kw = q.t("keywords");
            return page(where(st.articles, a -> (type == 0 || a.type_id == type) && (kw.isEmpty() || (a.title_name + a.excerpt).contains(kw)))
                    .stream().sorted(Comparator.comparing((Article a) -> a.created_at).thenComparingInt(a -> a.id).reversed())
                    .map(a -> m("id", a.id, "type_id", a.type_id, "title_name", a.title_name, "note", a.excerpt, "publish", a.publish,
                            "created_at", a.created_at, "imagePaths", a.imagePaths.stream().map(this::abs).toList())).toList(), q.i("page", 1), 10);
        });
        pub("wechat/project/getArticleInfo", q -> {
            Article a = need(st.article(q.i("id", 0)), "文章不存在");
            return m("id", a.id, "type_id", a.type_id, "title_name", a.title_name, "publish", a.publish, "created_at", a.created_at,
                    "note", a.note, "imagePaths", a.imagePaths.stream().map(this::abs).toList());
        });

        // ---- mutual help ----
        auth("wechat/project/addMutualHelpApply", q -> {
            // name, phone, patient_name and help_detail are required; the other fields may be
            // empty.
            for (String k : new String[]{"name", "phone", "patient_name", "help_detail"}) if (q.t(k).isEmpty()) throw biz("请填写完整的申请信息");
            HelpApply a = new HelpApply();
            a.id = st.nextId();
            a.user_id = q.user.id;
            a.name = q.t("name");
            a.phone = q.t("phone");
            a.relationship = q.t("relationship");
            a.help_detail = q.t("help_detail");
            a.patient_name = q.t("patient_name");
            a.patient_id_card = q.t("patient_id_card");
            a.amount = q.t("amount");
            a.disease = q.t("disease");
            // Images arrive as data URLs and are stored as help_<id>_m<n> and help_<id>_p<n>.
            a.medical_images = dataImages(q.list("medical_images[]"), "help_" + a.id + "_m");
            a.patient_images = dataImages(q.list("patient_images[]"), "help_" + a.id + "_p");
            a.created_at = now();
            st.help_applies.add(a);
            q.msg = "提交成功，请等待审核";
            return null;
        });

        // ---- legacy NetService entries (no live screen) ----
        pub("data", q -> {
            String type = q.t("type");
            // Type "all" matches every item, and otherwise the type must match exactly.
            List<Object> rows = where(st.demo_items, g -> type.equals("all") || type.equals(g.type)).stream()
                    .map(g -> (Object) m("_id", g._id, "type", g.type, "desc", g.desc, "url", abs(g.url))).toList();
            // count is the page size, and only the page's rows go back, wrapped by call as
            // results.
            return page(rows, q.i("page", 1), q.i("count", 10)).get("data");
        });
        pub("Merchant/Auction/index", q -> List.of());
        pub("merchant/index/login", q -> { throw biz("该登录方式已停用，请使用手机验证码登录"); });
        pub("login/login/uLogin", q -> { throw biz("该登录方式已停用，请使用手机验证码登录"); });
        // Public route, so it answers null data instead of refusing when there is no valid token.
        pub("user/index/getInfor", q -> q.user == null ? null : userInfo(q.user));
    }
}
