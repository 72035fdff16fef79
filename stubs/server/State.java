// Stand-in for the app's backend: the in-memory state of the stand-in server (users, sms codes, sessions,
// creations, orders) and the rules that read and change it.
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {
    public static final int QUESTION_COST = 10, QUESTION_REWARD = 5, SHARE_REWARD = 20, REWARD_TIMES = 5;
    public static final int CHANGE_AI_COST = 50, RENAME_COST = 20, VIDEO_TIMES = 5, INVITE_M1 = 10;
    public static final int TOURIST_QUESTIONS = 3, FREE_QUESTIONS = 10, FREE_CREATIONS = 2, CREATION_COST = 20;
    public static final long SMS_VALID_MS = 5 * 60_000L, SMS_RESEND_MS = 60_000L;

    public static class User {
        public int uid;
        public String phone = "", device = "", nickname, aiNickname = "", token;
        public int aiPid, coin = 100, m1 = 0, vipType = 0;
        public long vipDeadline = 0;
        public int freeQuestions = FREE_QUESTIONS, rewardTimes = REWARD_TIMES, freeCreations = FREE_CREATIONS;
        public int touristQuestions = TOURIST_QUESTIONS, callSeconds = 300, freePaintings = 3, signDays, seenLevel = 1;
        public String aiType = "0", avatar = "", wxOpenid = "", lastSignDay = "", instructId = "";
        public int invitedBy, renames;
        public final List<String[]> coinLog = new ArrayList<>();
        public boolean isVip() { return vipDeadline * 1000 > System.currentTimeMillis(); }
        public boolean isTourist() { return phone.isEmpty(); }
        /** Whether the user may still ask a question: VIP, tourist questions left, or free questions or coins left. */
        public boolean canAsk() { return isVip() || (isTourist() ? touristQuestions > 0 : freeQuestions > 0 || coin >= QUESTION_COST); }
    }

    public static class Sms { String code; long at; }
    public static class Session { public int uid; public final String id; public final List<String[]> turns = new ArrayList<>(); Session(String id) { this.id = id; } }
    public static class Creation { public int id; public int uid; public String type, prompt, text, created; }
    public static class Order { public String id, goodsId, reportId = ""; public int uid; public boolean paid; }
    public static class Art { public int id, uid, styleId, type; public String prompt, thumb, created; }
    public static class Report { public int id, uid; public String name, gender, birthday, created; public boolean unlocked; }
    /** goods: id, kind (vip/duration/astro), name, sale price, normal price, amount (vip days, call seconds) */
    public static final String[][] GOODS = {
            {"1", "vip", "月度会员", "29.9", "58", "30"}, {"2", "vip", "季度会员", "68", "168", "90"}, {"3", "vip", "年度会员", "198", "598", "365"},
            {"11", "duration", "30分钟通话", "9.9", "19.9", "1800"}, {"12", "duration", "120分钟通话", "29.9", "59.9", "7200"},
            {"21", "astro", "运势报告解锁", "10", "20", "0"}};

    static String[] goods(String id) {
        for (String[] g : GOODS) if (g[0].equals(id)) return g;
        return null;
    }

    public synchronized void addCoin(User u, int num, String title) {
        u.coin += num;
        u.coinLog.add(0, new String[]{title, now(), num >= 0 ? "1" : "0", String.valueOf(Math.abs(num))});
    }

    static String now() { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()); }
    static String today() { return now().substring(0, 10); }

    /** Pays an order: grants what its goods hold. */
    synchronized void pay(Order o) {
        String[] g = goods(o.goodsId);
        User u = users.get(o.uid);
        o.paid = true;
        if (g == null || u == null) return;
        if (g[1].equals("vip")) {
            u.vipDeadline = Math.max(u.vipDeadline, System.currentTimeMillis() / 1000) + Long.parseLong(g[5]) * 86400;
            u.vipType = Integer.parseInt(g[0]);
        } else if (g[1].equals("duration")) {
            u.callSeconds = Math.max(0, u.callSeconds) + Integer.parseInt(g[5]);
        } else {
            Report r = reports.get(Integer.valueOf(o.reportId.isEmpty() ? "0" : o.reportId));
            if (r != null) r.unlocked = true;
        }
    }

    final SecureRandom random = new SecureRandom();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Sms> sms = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<Integer, Creation> creations = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Art> arts = new LinkedHashMap<>();
    final Map<Integer, Report> reports = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** the news flashes served (Texts.NEWS rows); a test may empty it */
    public final List<String[]> news = new ArrayList<>(java.util.Arrays.asList(Texts.NEWS));
    int nextUid = 10001, nextSession = 1, nextCreation = 1, nextOrder = 1, nextArt = 1, nextReport = 1, nextUpload = 1;
    // latest published version: none newer than the app unless a test sets one
    String version = "2.5.0", versionUrl = "", versionContent = "";
    int versionForce = 1, touristMode = 1;

    synchronized User user(String uid) {
        try { return users.get(Integer.parseInt(uid == null ? "" : uid.trim())); } catch (NumberFormatException e) { return null; }
    }

    synchronized User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    synchronized User byToken(String token) {
        for (User u : users.values()) if (u.token.equals(token)) return u;
        return null;
    }

    synchronized User byDevice(String device) {
        if (device == null || device.isEmpty()) return null;
        for (User u : users.values()) if (u.device.equals(device)) return u;
        return null;
    }

    public synchronized User newUser() {
        User u = new User();
        u.uid = nextUid++;
        u.nickname = "用户" + u.uid;
        u.token = Long.toHexString(random.nextLong());
        users.put(u.uid, u);
        return u;
    }

    /** Issues a 4-digit code for the phone; keeps the one already issued within the resend window. */
    synchronized String issueSms(String phone, boolean[] resent) {
        Sms s = sms.get(phone);
        long now = System.currentTimeMillis();
        resent[0] = s != null && now - s.at < SMS_RESEND_MS;
        if (resent[0]) return s.code;
        s = new Sms();
        s.code = String.format("%04d", random.nextInt(10000));
        s.at = now;
        sms.put(phone, s);
        return s.code;
    }

    /** True when the code is the one issued for the phone and still valid; a used code is spent. */
    synchronized boolean checkSms(String phone, String code) {
        Sms s = sms.get(phone);
        if (s == null || code == null || !s.code.equals(code.trim()) || System.currentTimeMillis() - s.at > SMS_VALID_MS) return false;
        sms.remove(phone);
        return true;
    }

    synchronized Session session(String id) {
        Session s = id == null ? null : sessions.get(id);
        if (s == null) {
            s = new Session("s" + nextSession++);
            sessions.put(s.id, s);
        }
        return s;
    }

    synchronized Creation creation(String id, int uid) {
        Creation c = null;
        try { c = creations.get(Integer.parseInt(id)); } catch (NumberFormatException ignored) { }
        if (c == null || c.uid != uid) {
            c = new Creation();
            c.id = nextCreation++;
            c.uid = uid;
            creations.put(c.id, c);
        }
        return c;
    }

    synchronized Order newOrder(int uid, String goodsId) {
        Order o = new Order();
        o.id = "XQ" + System.currentTimeMillis() + (nextOrder++);
        o.uid = uid;
        o.goodsId = goodsId;
        orders.put(o.id, o);
        return o;
    }
}
