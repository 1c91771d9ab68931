// Stands in for the database of the app's backend (which can't be had): the in-memory store of the
// backend stand-in, loaded from seed.json beside it. Tests read the state through BackendServer.store():
// the public lists below hold the rows (public fields), plus a few finders.
package backend;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {
    public static final class Wechat { public String openid, unionid, nickname = "微信用户", headimgurl = ""; }
    public static final class User {
        public int id, gender, worker_status, score, worker_rank, default_group_id;
        public long balance; // in fen (1/100 yuan)
        public String serial_number = "", name = "", real_name = "", phone = "", id_card = "", head_img = "", created_at = "";
        public Wechat wechat; // null when no WeChat identity is bound
    }
    public static final class Category { public int id, is_group; public String name, iconPath = ""; }
    public static final class Project {
        public int id;
        public double latitude, longitude;
        public String name, company, province, city, district, address, area, amount_yuan, contact_name,
                contact_phone, introduce = "", introduce_text = "";
        public List<String> images = new ArrayList<>();
    }
    /** One recruitment line of a project: what the task lists show and TaskInfoAct's id means. */
    public static final class Detail {
        public int id, project_id, category_id, person, extend_person, price, extend_price_yuan, status, take_type, is_stop;
        public String area, begin_at, end_at, created_at; // status 1 recruiting, 2 in progress, 3/4 finished
    }
    public static final class Take {
        public int id, detail_id, user_id, is_group, group_id, worker_type, invite, check_status; // 1 taken 2 done 3 settled
        public String created_at;
    }
    public static final class Sign { public int id, user_id, detail_id, sign_type; public String sign_at, address; }
    public static final class Settlement { public int id, user_id, detail_id; public long price; public String created_at; }
    public static final class Rating { public int id, user_id, detail_id, rank; public int[] scores = new int[6]; public String created_at; }
    public static final class Feed { public String name; public int type, detail_id, project_id; }
    public static final class BankCard { public int id, user_id, is_default; public String bank_card, bank_name, bank_phone, bank_user; }
    public static final class Group {
        public int id, creator_id, category_id, ranks;
        public String province = "", city = "", district = "", introduce = "";
        public List<Integer> members = new ArrayList<>();
    }
    public static final class Ope { public int operate_type, manager_role; public String opeStr = "", content = "", created_at, updated_at; }
    public static final class Opinion {
        public int id, user_id, type, class_type, is_open, is_solve, manager_role, is_alert;
        public transient boolean alert_sent; // the five-day alert went out in a detail answer
        public double latitude, longitude;
        public String serialnum, title, content, name, address = "", province = "", city = "", district = "",
                answer = "", process_at = "", reply = "", created_at, updated_at;
        public List<Ope> opeList = new ArrayList<>();
    }
    public static final class ArticleType { public int id; public String name; }
    public static final class Article {
        public int id, type_id;
        public String title_name, publish, note, excerpt, created_at;
        public List<String> imagePaths = new ArrayList<>();
    }
    public static final class WorkerApply { public int user_id, status; public String name, id_card, created_at; }
    public static final class HelpApply {
        public int id, user_id;
        public String name, phone, relationship, help_detail, patient_name, patient_id_card, amount, disease, created_at;
        public List<String> medical_images = new ArrayList<>(), patient_images = new ArrayList<>();
    }
    public static final class DemoItem { public String _id, type, desc, url; }
    public static final class Config { public String contact_phone, score_name, enterprise_name; public int member_count; }
    public static final class Version { public String version_code, download_url, update_content = ""; }
    public static final class Sms { public String code; public long expires; }
    public static final class Upload {
        public final String type; public final byte[] bytes;
        Upload(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    public int next_id = 1000;
    public Config config;
    public Version app_version;
    public List<String> banners = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Project> projects = new ArrayList<>();
    public List<Detail> details = new ArrayList<>();
    public List<Take> takes = new ArrayList<>();
    public List<Sign> signs = new ArrayList<>();
    public List<Settlement> settlements = new ArrayList<>();
    public List<Rating> ratings = new ArrayList<>();
    public List<Feed> feed = new ArrayList<>(); // newest first
    public List<BankCard> cards = new ArrayList<>();
    public List<Group> groups = new ArrayList<>();
    public List<Opinion> opinions = new ArrayList<>();
    public List<ArticleType> article_types = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<WorkerApply> worker_applies = new ArrayList<>();
    public List<HelpApply> help_applies = new ArrayList<>();
    public List<DemoItem> demo_items = new ArrayList<>();
    /** token -> user id; phone -> pending SMS code; phone -> last code sent; upload name -> file. */
    public final transient Map<String, Integer> tokens = new HashMap<>();
    public final transient Map<String, Sms> sms = new HashMap<>();
    public final transient Map<String, String> lastSms = new HashMap<>();
    public final transient Map<String, Upload> uploads = new HashMap<>();

    int nextId() { return next_id++; }

    public static <T> T find(List<T> rows, Predicate<T> p) {
        for (T t : rows) if (p.test(t)) return t;
        return null;
    }
    public User user(int id) { return find(users, u -> u.id == id); }
    public User userByPhone(String phone) { return phone == null || phone.isEmpty() ? null : find(users, u -> phone.equals(u.phone)); }
    public User userByUnionid(String un) { return find(users, u -> u.wechat != null && u.wechat.unionid.equals(un)); }
    public User userByToken(String token) { Integer id = token == null ? null : tokens.get(token); return id == null ? null : user(id); }
    public Category category(int id) { return find(categories, c -> c.id == id); }
    public Project project(int id) { return find(projects, p -> p.id == id); }
    public Detail detail(int id) { return find(details, d -> d.id == id); }
    public Group group(int id) { return find(groups, g -> g.id == id); }
    public Opinion opinion(int id) { return find(opinions, o -> o.id == id); }
    public Article article(int id) { return find(articles, a -> a.id == id); }
    public BankCard card(int id) { return find(cards, c -> c.id == id); }
    public List<Take> takesOf(int userId) { return takes.stream().filter(t -> t.user_id == userId).toList(); }
    public List<BankCard> cardsOf(int userId) { return cards.stream().filter(c -> c.user_id == userId).toList(); }

    /** Removes a user with their tokens, takes, cards, applications and team memberships (and teams they lead). */
    void deleteUser(User u) {
        users.remove(u);
        tokens.values().removeIf(id -> id == u.id);
        takes.removeIf(t -> t.user_id == u.id);
        cards.removeIf(c -> c.user_id == u.id);
        worker_applies.removeIf(a -> a.user_id == u.id);
        List<Group> led = groups.stream().filter(g -> g.creator_id == u.id).toList();
        groups.removeAll(led);
        for (Group g : groups) g.members.remove(Integer.valueOf(u.id));
        for (User o : users) if (find(led, g -> g.id == o.default_group_id) != null) o.default_group_id = 0;
    }

    /** Seed dates may be written relative to the day of loading: "@+5" or "@-3 08:00:00". */
    private static final Pattern REL = Pattern.compile("\"@([+-]\\d+)( [0-9:]+)?\"");

    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("resource /backend/seed.json not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Matcher m = REL.matcher(text);
            StringBuilder sb = new StringBuilder();
            LocalDate today = LocalDate.now();
            while (m.find()) {
                String day = today.plusDays(Integer.parseInt(m.group(1))).toString();
                m.appendReplacement(sb, "\"" + day + (m.group(2) == null ? "" : m.group(2)) + "\"");
            }
            m.appendTail(sb);
            return new Gson().fromJson(sb.toString(), Store.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
