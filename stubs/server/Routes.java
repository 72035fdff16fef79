// Stand-in for the app's backend: the HTTP answers of the chat, create, home, subject, fortune and mine areas,
// each computed from the request and the server's State.
package server;

import static server.StandInServer.a;
import static server.StandInServer.answer;
import static server.StandInServer.fail;
import static server.StandInServer.mask;
import static server.StandInServer.o;
import static server.StandInServer.page;
import static server.StandInServer.parseInt;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

class Routes {
    static final String[] WRITING_TYPES = {"1", "文章", "2", "诗歌", "3", "文案", "4", "周报"};
    /** painting styles per type: 0 text to image, 1 style transfer, 2 style avatar, 3 fun transform */
    static final String[][] STYLES = {{"水彩", "油画", "素描", "动漫"}, {"水彩", "油画", "素描", "动漫"}, {"国风", "像素", "手绘", "3D"}, {"变老", "变年轻", "换性别"}};

    static String[] styles(int type) { return STYLES[type >= 0 && type < STYLES.length ? type : 0]; }
    static final int INVITE_TARGET = 3;
    static final int CALL_EXCHANGE_COIN = 2000;

    static void add(StandInServer s, Map<String, BiFunction<Map<String, String>, State.User, JsonObject>> r) {
        State st = s.state;
        BiFunction<Map<String, String>, State.User, JsonObject> userinfo = (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            JsonObject d = s.userData(u);
            d.addProperty("show_id", u.uid);
            d.addProperty("bx_show_id", u.uid);
            d.addProperty("ai_pid", u.aiPid);
            d.addProperty("ai_type", u.aiType);
            d.addProperty("wx_openid", u.wxOpenid);
            d.addProperty("is_bind_wx", u.wxOpenid.isEmpty() ? 0 : 1);
            d.addProperty("coin_level", level(u));
            d.addProperty("invite_code", String.valueOf(u.uid));
            d.addProperty("copy_url", inviteLink(s, u));
            d.addProperty("start_video", s.baseUrl() + "media/ai_" + (u.aiPid == 0 ? 1 : u.aiPid) + "_start.mp4");
            d.addProperty("ai_video", s.baseUrl() + "media/ai_" + (u.aiPid == 0 ? 1 : u.aiPid) + "_create.mp4");
            d.addProperty("ai_image", s.imageUrl("ai_" + u.aiPid));
            d.addProperty("level_icon", s.imageUrl("level_" + level(u)));
            d.addProperty("arts", count(st, u));
            d.addProperty("m1_integral", u.m1);
            d.addProperty("turntable_url", s.baseUrl() + "page/turntable.html");
            d.addProperty("change_ai_type", State.CHANGE_AI_COST);
            d.addProperty("change_nickname", u.renames == 0 ? 0 : State.RENAME_COST);
            int cards = 0;
            for (State.Order ord : st.orders.values()) if (ord.uid == u.uid && ord.paid && !ord.reportId.equals("sent")) cards++;
            d.addProperty("send_vip_num", cards);
            List<JsonObject> vips = new ArrayList<>();
            for (JsonObject g : goods("vip")) {
                boolean own = u.isVip() && u.vipType == g.get("goods_id").getAsInt();
                vips.add(o("image", s.imageUrl("vip_card_" + g.get("goods_id").getAsInt()), "is_unlock", own ? 0 : 1, "status_describe", own ? "已开通" : g.get("name").getAsString() + "未开通"));
            }
            d.add("vip_list", a(vips));
            d.add("banner_data", a(java.util.Arrays.asList(o("id", 1, "title", "转盘抽奖", "image", s.imageUrl("banner_1"), "url", s.baseUrl() + "page/turntable.html", "type", 1, "android_jump", "", "ios_jump", ""),
                    o("id", 2, "title", "灵气任务", "image", s.imageUrl("banner_2"), "url", "", "type", 0, "android_jump", "com.zenviro.xingqiu.mine.activity.GoldActivity", "ios_jump", ""))));
            d.add("data", o("nickname", u.nickname, "phone", u.phone, "copy_url", inviteLink(s, u), "avatar", avatar(s, u), "coin", u.coin,
                    "video", o("has", u.callSeconds > 0 ? 1 : 0, "upper", Math.max(0, u.callSeconds) / 60)));
            return answer("ok", d);
        };
        r.put("members/userinfo", userinfo);
        r.put("user/info", userinfo);
        r.put("index/setup", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            boolean paid = false;
            for (State.Order ord : st.orders.values()) paid |= ord.uid == u.uid && ord.paid;
            return answer("ok", o("official_email", "service@localhost", "vip_page_type", 0, "free_duration", String.valueOf(Math.max(0, u.callSeconds) / 60),
                    "phone_permission", 0, "user_agreement", s.baseUrl() + "page/agreement.html", "privacy_policy", s.baseUrl() + "page/privacy.html",
                    "chat_socket", o("server_ip", StandInServer.HOST, "port", s.chatPort()), "creation_socket", o("port", s.creationPort()),
                    "voice_socket", o("port", s.voicePort()),
                    "user", o("invite_link", inviteLink(s, u), "is_payment", paid ? 1 : 0, "is_sign_in", State.today().equals(u.lastSignDay) ? 1 : 0, "invite_num", invitees(st, u).size()),
                    "ai", o("video_call", s.baseUrl() + "media/call_" + u.aiPid + ".mp4", "video_normal", s.baseUrl() + "media/normal_" + u.aiPid + ".mp4", "video_avatar", s.imageUrl("ai_" + u.aiPid)),
                    "user_info", o("duration", Math.max(0, u.callSeconds) / 60, "ai_nickname", u.aiNickname, "nickname", u.nickname)));
        });
        r.put("index/home", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            List<JsonObject> skills = new ArrayList<>();
            for (int i = 0; i < WRITING_TYPES.length; i += 2) skills.add(o("id", WRITING_TYPES[i], "icon", s.imageUrl("skill_" + WRITING_TYPES[i]), "content", "帮我写一篇" + WRITING_TYPES[i + 1]));
            return answer("ok", o("ai_type", u.aiType, "ai_video", s.baseUrl() + "media/ai_" + u.aiPid + "_create.mp4", "ai_speak_video", s.baseUrl() + "media/ai_" + u.aiPid + "_speak.mp4",
                    "ai_nickname", u.aiNickname, "enjoy_coin", State.SHARE_REWARD, "question_coin", State.QUESTION_REWARD, "invite_link", inviteLink(s, u),
                    "show_id", u.uid, "vip_type", u.isVip() ? u.vipType : 0, "ask_question_status", u.canAsk() ? 1 : 0, "ask_num", u.rewardTimes,
                    "coin", u.coin, "m1_integral", u.m1, "send_vip_num", invitees(st, u).size(), "skill_list", a(skills)));
        });
        r.put("index/assistant", (p, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < WRITING_TYPES.length; i += 2)
                list.add(o("remark", "AI" + WRITING_TYPES[i + 1] + "助理", "background", s.imageUrl("assistant_" + WRITING_TYPES[i]), "type", parseInt(WRITING_TYPES[i], 0),
                        "title", WRITING_TYPES[i + 1] + "助理", "info", o("problem", "请帮我写一篇" + WRITING_TYPES[i + 1], "answer", "好的，请告诉我" + WRITING_TYPES[i + 1] + "的主题。")));
            return answer("ok", o("list", a(list)));
        });
        r.put("coin/msg", (p, u) -> {
            List<JsonObject> list = new ArrayList<>();
            if (u != null) for (; u.seenLevel < level(u); u.seenLevel++)
                list.add(o("level_name", "Lv" + (u.seenLevel + 1), "reward_num", String.valueOf(10 * (u.seenLevel + 1)), "access", "灵气达到" + levelCoin(u.seenLevel + 1), "explain", "每日提问奖励次数+1"));
            return answer("ok", a(list));
        });
        r.put("chat/othersAsking", (p, u) -> {
            List<JsonObject> asks = new ArrayList<>(), pairs = new ArrayList<>();
            for (State.Session ss : st.sessions.values())
                for (String[] t : ss.turns) if (u == null || ss.uid != u.uid) {
                    asks.add(o("problem", t[0]));
                    pairs.add(o("title", t[0], "list", o("problem", t[0], "answer", t[1])));
                }
            return answer("ok", o("others_ask", a(asks), "ask_answer_list", a(pairs)));
        });
        r.put("chat/info", (p, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (State.Session ss : st.sessions.values()) for (String[] t : ss.turns) if (u == null || ss.uid != u.uid) list.add(o("problem", t[0]));
            return answer("ok", o("others_ask", a(page(list, p))));
        });
        r.put("instruct/list", (p, u) -> {
            List<JsonObject> groups = new ArrayList<>();
            for (int i = 0; i < WRITING_TYPES.length; i += 2) {
                List<JsonObject> items = new ArrayList<>();
                for (int k = 1; k <= 3; k++) items.add(o("id", WRITING_TYPES[i] + "0" + k, "title", WRITING_TYPES[i + 1] + "指令" + k, "content", "请以" + WRITING_TYPES[i + 1] + "的形式回答，要求" + (k * 200) + "字"));
                groups.add(o("type_name", WRITING_TYPES[i + 1], "list", a(items)));
            }
            return answer("ok", a(groups));
        });
        r.put("instruct/change", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            u.instructId = p.getOrDefault("id", "");
            return answer("已设置", o("id", u.instructId));
        });
        r.put("instruct/delete", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            u.instructId = "";
            return StandInServer.ok("已重置");
        });
        // status 1: time left, call; 0: no time but coins enough to exchange; 2: no time, buy some
        BiFunction<Map<String, String>, State.User, JsonObject> call = (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            int left = Math.max(0, u.callSeconds);
            if (left <= 0 && u.coin >= CALL_EXCHANGE_COIN)
                return answer("ok", o("status", 0, "title", "通话时长已用完", "content", "灵气满" + CALL_EXCHANGE_COIN + "可兑换通话时长", "mark", String.valueOf(CALL_EXCHANGE_COIN)));
            return answer("ok", o("status", left > 0 ? 1 : 2, "content", "你好，" + u.nickname + "，我是" + u.aiNickname + "，想聊点什么？", "title", left > 0 ? "剩余通话" + left / 60 + "分钟" : "通话时长已用完", "mark", String.valueOf(left / 60)));
        };
        r.put("call/voice", call);
        r.put("call/video", call);
        r.put("call/durationGoods", (p, u) -> answer("ok", a(goods("duration"))));
        r.put("vip/center", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            // the limited-time discount runs to the end of the day
            long midnight = java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
            return answer("ok", o("expire_at", u.isVip() ? 0 : midnight, "explain", u.isVip() ? "会员有效期至" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(u.vipDeadline * 1000)) : "开通会员，提问和创作不限次数",
                    "video", s.baseUrl() + "media/vip.mp4", "video_text", "会员权益", "list", o("1", o("image", s.imageUrl("vip"), "status_describe", u.isVip() ? "已开通" : "未开通", "is_unlock", u.isVip() ? 1 : 0, "goods_list", a(goods("vip"))))));
        });
        r.put("vip/baidu", (p, u) -> {
            List<JsonObject> notices = new ArrayList<>();
            for (State.Order ord : st.orders.values()) if (ord.paid && State.goods(ord.goodsId) != null)
                notices.add(o("name", mask(st.users.get(ord.uid).phone), "content", "开通了" + State.goods(ord.goodsId)[2], "icon", avatar(s, st.users.get(ord.uid))));
            List<JsonObject> reviews = new ArrayList<>();
            for (String[] t : Texts.REVIEWS) reviews.add(o("name", t[0], "content", t[1], "icon", s.imageUrl(t[2])));
            return answer("ok", o("notice_data", a(notices), "evaluate_data", a(reviews), "goods_list", a(goods("vip"))));
        });
        r.put("vip/getInviteVip", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            List<JsonObject> list = new ArrayList<>();
            for (State.User i : invitees(st, u)) list.add(o("invite_id", i.uid, "phone", mask(i.phone), "avatar", avatar(s, i)));
            int vip = u.isVip() ? u.vipType : 0;
            // invite_type: 0 invite for senior VIP (vip_type 3), 1 for black-gold (vip_type 2), 3 extend black-gold,
            // 2 a year of black-gold while the plain VIP (vip_type 1) lasts
            return answer("ok", o("invite_type", vip == 1 ? 2 : vip == 3 ? 1 : vip == 2 ? 3 : 0, "invite_num", INVITE_TARGET, "expired", u.vipDeadline, "vip_type", vip, "list", a(list)));
        });
        r.put("vip/activate", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            List<State.User> used = new ArrayList<>();
            for (String id : p.getOrDefault("invite_id", "").split(",")) {
                State.User i = st.user(id);
                if (i == null || i.invitedBy != u.uid || used.contains(i)) return fail(400, "邀请记录不存在");
                used.add(i);
            }
            if (used.size() < INVITE_TARGET) return fail(400, "邀请人数不足");
            for (State.User i : used) i.invitedBy = -u.uid;
            String type = p.getOrDefault("invite_type", "0");
            if (!type.equals("3")) u.vipType = type.equals("0") ? 3 : 2;
            return answer("激活成功", vipGift(u, type.equals("2") ? 365 : 30));
        });
        r.put("vip/batchActivate", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            List<State.User> list = invitees(st, u);
            if (list.isEmpty()) return fail(400, "暂无可激活的邀请");
            for (State.User i : list) i.invitedBy = -u.uid;
            return answer("激活成功", vipGift(u, 7 * list.size()));
        });
        BiFunction<Map<String, String>, State.User, JsonObject> order = (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            if (State.goods(p.get("goods_id")) == null) return fail(400, "商品不存在");
            State.Order ord = st.newOrder(u.uid, p.get("goods_id"));
            ord.reportId = p.getOrDefault("report_id", "");
            String nonce = Long.toHexString(st.random.nextLong());
            // The pay parameters are made up: appId and partnerid are fixed text and paySign is
            // only a hash of the order id and nonce, not the signature a WeChat prepay order
            // carries.
            return answer("ok", o("order_id", ord.id, "order_info", o("appId", "stand-in", "partnerid", "stand-in", "prepay_id", "prepay_" + ord.id,
                    "nonceStr", nonce, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", Integer.toHexString((ord.id + nonce).hashCode()))));
        };
        r.put("order/create", order);
        r.put("astro/createOrder", order);
        r.put("order/giveGiftCard", (p, u) -> {
            State.Order ord = st.orders.get(p.getOrDefault("order_id", ""));
            if (ord == null || u == null || ord.uid != u.uid) return fail(400, "订单不存在");
            if (!ord.paid) return fail(400, "订单未支付");
            return answer("ok", o("content", "已获得" + State.goods(ord.goodsId)[2] + "，并获赠好友礼品卡1张", "mark", "好友礼品卡1张"));
        });
        r.put("astro/index", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            String name = p.getOrDefault("name", "").trim(), birthday = p.getOrDefault("birthday", "");
            if (name.isEmpty() || !birthday.matches(".*\\d{4}\\D+\\d{1,2}\\D+\\d{1,2}.*")) return fail(400, "请填写姓名和出生日期");
            State.Report rep = new State.Report();
            rep.id = st.nextReport++;
            rep.uid = u.uid;
            rep.name = name;
            rep.gender = p.getOrDefault("gander", "");
            rep.birthday = birthday;
            rep.created = State.now();
            rep.unlocked = u.isVip();
            st.reports.put(rep.id, rep);
            return answer("ok", o("id", rep.id, "astro", StandInServer.astro(birthday), "name", name));
        });
        r.put("astro/astroReport", (p, u) -> {
            State.Report rep = st.reports.get(parseInt(p.get("id"), 0));
            if (rep == null || u == null || rep.uid != u.uid) return fail(400, "报告不存在");
            String sign = StandInServer.astro(rep.birthday);
            JsonObject d = o("astro", sign, "astro_avatar", s.imageUrl("astro_" + sign.hashCode()), "name", rep.name, "is_unlock", rep.unlocked ? 1 : 0);
            String[] spans = {"day", "tomorrow", "week", "month", "year"};
            for (int i = 0; i < spans.length; i++) d.add(spans[i], fortune(s, rep, sign, spans[i], i));
            return answer("ok", d);
        });
        r.put("astro/astroGoods", (p, u) -> {
            List<JsonObject> notices = new ArrayList<>();
            for (State.Report rep : st.reports.values()) if (rep.unlocked) notices.add(o("name", st.users.get(rep.uid).nickname, "content", "解锁了运势报告", "icon", avatar(s, st.users.get(rep.uid))));
            return answer("ok", o("notice_data", a(notices), "goods", a(goods("astro")), "m1_integral", u == null ? 0 : u.m1));
        });
        r.put("astro/exchange", (p, u) -> {
            State.Report rep = st.reports.get(parseInt(p.get("astro_id"), 0));
            if (rep == null || u == null || rep.uid != u.uid) return fail(400, "报告不存在");
            if (rep.unlocked) return StandInServer.ok("报告已解锁");
            int cost = parseInt(State.goods("21")[3], 10);
            if (u.m1 < cost) return fail(400, "M1积分不足");
            u.m1 -= cost;
            rep.unlocked = true;
            return StandInServer.ok("解锁成功");
        });
        r.put("astro/list", (p, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (State.Report rep : st.reports.values()) if (u != null && rep.uid == u.uid) list.add(0, o("id", rep.id, "info", rep.name + " " + StandInServer.astro(rep.birthday), "create_at", rep.created));
            p.putIfAbsent("size", "20");
            return answer("ok", a(page(list, p)));
        });
        r.put("subject/index", (p, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (String[] t : Texts.TOPICS) list.add(o("title", t[0], "summary", t[1], "banner", s.imageUrl("subject_" + t[2]), "link", s.baseUrl() + "page/subject_" + t[2] + ".html"));
            return answer("ok", o("list", a(page(list, p))));
        });
        r.put("subject/information", (p, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (String[] n : st.news) {
                String ymd = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - parseInt(n[0], 0) * 86400_000L));
                JsonArray images = new JsonArray(), video = new JsonArray();
                if (!n[3].isEmpty()) images.add(s.imageUrl(n[3]));
                if (!n[4].isEmpty()) video.add(o("video_url", s.baseUrl() + "media/" + n[4] + ".mp4", "video_img", s.imageUrl(n[4] + "_thumb"), "width", "640", "height", "360"));
                list.add(o("content", n[2], "hi", n[1], "ymd", ymd, "reward", State.SHARE_REWARD, "images", images, "video", video));
            }
            return answer("ok", o("list", a(page(list, p))));
        });
        r.put("art/draw", (p, u) -> {
            List<JsonObject> styles = new ArrayList<>(), pixel = new ArrayList<>(), prompts = new ArrayList<>();
            String[] names = styles(parseInt(p.get("type"), 0));
            for (int i = 0; i < names.length; i++) styles.add(o("id", i + 1, "image", s.imageUrl("style_" + names[i].hashCode()), "title", names[i], "is_vip", i >= 2 ? 1 : 0, "is_use", i < 2 || (u != null && u.isVip()) ? 1 : 0));
            String[] px = {"1:1", "3:4", "9:16"};
            for (int i = 0; i < px.length; i++) pixel.add(o("id", i + 1, "image", s.imageUrl("pixel_" + (i + 1)), "title", px[i], "is_vip", 0, "is_use", 1));
            for (String t : Texts.PROMPTS) prompts.add(o("message", t));
            for (State.Art art : st.arts.values()) if (!art.prompt.isEmpty()) prompts.add(o("message", art.prompt));
            return answer("ok", o("styles", a(styles), "pixel", a(pixel), "prompts", a(prompts)));
        });
        r.put("art/painting", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            String prompt = p.getOrDefault("prompts", "").trim();
            int type = parseInt(p.get("type"), 0), style = parseInt(p.get("style_id"), 1);
            if (prompt.isEmpty() && type <= 1) return fail(400, "请输入画面描述");
            if (type >= 1 && !st.uploads.containsKey(p.getOrDefault("image", ""))) return fail(400, "请先上传图片");
            if (style < 1 || style > styles(type).length) return fail(400, "风格不存在");
            if (style > 2 && !u.isVip()) return fail(400, "该风格需开通会员");
            if (!u.isVip()) {
                if (u.freePaintings <= 0)
                    return answer(fail(2001, "免费绘画次数已用完"), o("content", "使用10个M1积分兑换1次绘画", "number", 10, "is_exchannge", u.m1 >= 10 ? 1 : 0, "m1_integral", u.m1));
                u.freePaintings--;
            }
            State.Art art = new State.Art();
            art.id = st.nextArt++;
            art.uid = u.uid;
            art.prompt = prompt;
            art.styleId = style;
            art.type = type;
            String name = "art_" + art.id + "_" + type + "_" + style + "_" + p.getOrDefault("image", "") + "_" + Integer.toHexString(prompt.hashCode());
            art.thumb = s.imageUrl(name);
            art.created = State.now();
            st.arts.put(art.id, art);
            JsonObject d = artJson(st, art);
            try { d.addProperty("url", java.util.Base64.getEncoder().encodeToString(StandInServer.png(name))); } catch (java.io.IOException e) { return fail(500, "绘画失败"); }
            d.addProperty("prompts", prompt);
            return answer("绘画完成", d);
        });
        r.put("art/exchange", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            if (u.m1 < 10) return fail(400, "M1积分不足");
            u.m1 -= 10;
            u.freePaintings++;
            return answer("兑换成功", o("m1_integral", u.m1, "number", u.freePaintings));
        });
        r.put("art/hotStart", (p, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (State.Art art : st.arts.values()) list.add(0, o("prompt", art.prompt, "thumb", art.thumb, "id", art.id));
            return answer("ok", o("list", a(list)));
        });
        BiFunction<Map<String, String>, State.User, JsonObject> myArts = (p, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (State.Art art : st.arts.values()) if (u != null && art.uid == u.uid) list.add(0, artJson(st, art));
            return answer("ok", a(page(list, p)));
        };
        r.put("art/artList", myArts);
        r.put("invite/artList", (p, u) -> {
            List<JsonObject> list = new ArrayList<>();
            if (u != null) for (State.User i : allInvitees(st, u)) list.add(o("avatar", avatar(s, i), "nickname", i.nickname, "level_text", "Lv" + level(i), "m1_integral", State.INVITE_M1, "created", ""));
            return answer("ok", o("activity_tile", "邀请好友得M1积分，每邀请1人+" + State.INVITE_M1, "list", a(page(list, p))));
        });
        r.put("art/index", (p, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (State.Art art : st.arts.values()) list.add(0, artJson(st, art));
            List<JsonObject> pg = page(list, p);
            return answer("ok", o("quality", a(pg), "latest", a(pg)));
        });
        r.put("art/detail", (p, u) -> {
            State.Art art = st.arts.get(parseInt(p.get("art_id"), 0));
            return art == null ? fail(400, "作品不存在") : answer("ok", artJson(st, art));
        });
        r.put("art/delete", (p, u) -> {
            State.Art art = st.arts.get(parseInt(p.get("art_id"), 0));
            if (art == null || u == null || art.uid != u.uid) return fail(400, "作品不存在");
            st.arts.remove(art.id);
            return StandInServer.ok("删除成功");
        });
        r.put("upload/image", (p, u) -> {
            byte[] img;
            try { img = java.util.Base64.getMimeDecoder().decode(p.getOrDefault("image", "")); } catch (IllegalArgumentException e) { img = new byte[0]; }
            if (img.length == 0) return fail(400, "请选择图片");
            String id = "upload_" + st.nextUpload++;
            st.uploads.put(id, img);
            return answer("上传成功", o("url", s.imageUrl(id), "id", id));
        });
        r.put("creation/index", (p, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < WRITING_TYPES.length; i += 2) list.add(o("image", s.imageUrl("creation_" + WRITING_TYPES[i]), "use_type", 1, "title", WRITING_TYPES[i + 1], "type", parseInt(WRITING_TYPES[i], 0),
                    "copywriting", o("title1", "字数", "word_count", "200", "title2", WRITING_TYPES[i + 1] + "主题", "beginning", "请输入" + WRITING_TYPES[i + 1] + "主题")));
            list.add(o("image", s.imageUrl("creation_art"), "use_type", 2, "title", "AI绘画", "type", 0));
            list.add(o("image", s.imageUrl("creation_astro"), "use_type", 3, "title", "星座运势", "type", 0));
            return answer("ok", o("list", a(list)));
        });
        r.put("creation/record", (p, u) -> {
            Map<String, List<JsonObject>> byType = new java.util.LinkedHashMap<>();
            for (State.Creation c : st.creations.values()) if (u != null && c.uid == u.uid && c.text != null)
                byType.computeIfAbsent(c.created, k -> new ArrayList<>()).add(0, o("text", c.text, "title", c.prompt, "type_name", typeName(c.type), "type", c.type, "words", c.text.length(), "id", c.id));
            List<JsonObject> groups = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byType.entrySet()) groups.add(0, o("title", e.getKey(), "list", a(e.getValue())));
            return answer("ok", o("works_list", a(page(groups, p))));
        });
        r.put("members/grade", (p, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (int l = 1; l <= 5; l++) list.add(o("thumb", s.imageUrl("level_" + l), "coin", levelCoin(l), "m1", 10 * l, "type_name", "Lv" + l));
            return answer("ok", o("grades", a(list)));
        });
        r.put("pupil/index", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            List<JsonObject> rules = new ArrayList<>();
            for (int n = 1; n <= 3; n++) rules.add(o("invite_nums", n * 5, "free_nums", String.valueOf(n * 10), "upper_limit", String.valueOf(n * 50)));
            return answer("ok", o("m1Count", u.m1, "today_free_nums", u.freeQuestions, "chat_rule", a(rules)));
        });
        r.put("pupil/list", (p, u) -> {
            List<JsonObject> list = new ArrayList<>();
            if (u != null) for (State.User i : allInvitees(st, u)) list.add(o("avatar", avatar(s, i), "nickname", i.nickname, "created_at", "", "coin", i.coin));
            return answer("ok", a(page(list, p)));
        });
        r.put("share/index", (p, u) -> answer("ok", o("imgs", a(java.util.Arrays.asList(o("thumb", s.imageUrl("share_" + (u == null ? 0 : u.uid) + "_1")), o("thumb", s.imageUrl("share_" + (u == null ? 0 : u.uid) + "_2")))))));
        r.put("members/bindWx", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            String openid = p.getOrDefault("openid", "");
            if (openid.isEmpty()) return fail(400, "微信授权失败");
            u.wxOpenid = openid;
            if (!p.getOrDefault("nickname", "").isEmpty()) u.nickname = p.get("nickname");
            if (!p.getOrDefault("headimgurl", "").isEmpty()) u.avatar = p.get("headimgurl");
            return answer("绑定成功", s.userData(u));
        });
        r.put("members/userModify", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            String aiType = p.getOrDefault("ai_type", "");
            boolean change = !aiType.isEmpty() && !aiType.equals("0"), rename = !p.getOrDefault("ai_nickname", "").isEmpty();
            int cost = (change ? State.CHANGE_AI_COST : 0) + (rename && u.renames > 0 ? State.RENAME_COST : 0);
            if (cost > u.coin) return fail(3001, "灵气不足");
            if (cost > 0) st.addCoin(u, -cost, change ? "更换数字人" : "修改数字人昵称");
            if (change) {
                u.aiType = aiType.equals("2") ? "1" : "0";
                u.aiPid = aiType.equals("2") ? 2 : 1;
            }
            if (rename) {
                u.aiNickname = p.get("ai_nickname");
                u.renames++;
            }
            if (!p.getOrDefault("nickname", "").isEmpty()) u.nickname = p.get("nickname");
            String av = p.getOrDefault("avatar", "");
            if (!av.isEmpty()) u.avatar = av.startsWith("http") ? av : s.imageUrl(av);
            return answer("更新成功", s.userData(u));
        });
        r.put("coin/coinChange", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            String type = p.getOrDefault("type", "");
            int num = type.equals("5") ? 30 : type.equals("2") ? State.SHARE_REWARD : type.equals("21") ? 20 : 0;
            if (num == 0) return fail(400, "未知的奖励类型");
            int shares = 0;
            for (String[] e : u.coinLog) if (e[0].equals("分享奖励") && e[1].startsWith(State.today())) shares++;
            if (type.equals("21") && shares >= 3) return fail(201, "今日分享奖励已领完");
            int seen = 0;
            for (String[] e : u.coinLog) if (e[1].startsWith(State.today()) && e[0].equals("观看视频奖励")) seen++;
            if (type.equals("5") && seen >= State.VIDEO_TIMES) return fail(201, "今日视频奖励已领完");
            if (type.equals("5")) u.freeQuestions++;
            st.addCoin(u, num, type.equals("5") ? "观看视频奖励" : "分享奖励");
            return answer("ok", o("num", num, "coin", u.coin));
        });
        r.put("coin/coinList", (p, u) -> {
            List<JsonObject> list = new ArrayList<>();
            String dataType = p.getOrDefault("data_type", "0");
            if (u != null) for (String[] e : u.coinLog)
                if (dataType.equals("0") || (dataType.equals("1") == e[2].equals("1"))) list.add(o("title", e[0], "created_at", e[1], "type", parseInt(e[2], 0), "num", e[3]));
            return answer("ok", a(page(list, p)));
        });
        r.put("coin/taskList", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            int signed = State.today().equals(u.lastSignDay) ? 1 : 0, ads = 0, shares = 0, invited = allInvitees(st, u).size();
            for (String[] e : u.coinLog) if (e[1].startsWith(State.today())) { if (e[0].equals("观看视频奖励")) ads++; if (e[0].equals("分享奖励")) shares++; }
            return answer("ok", o("coin", u.coin, "h5_url", s.baseUrl() + "page/task.html", "list", a(java.util.Arrays.asList(
                    o("type", 3, "num", signed, "max_num", 1, "title", "每日签到", "content", "签到领灵气", "icon", s.imageUrl("task_1"), "button", signed == 1 ? "已完成" : "去签到"),
                    o("type", 5, "num", ads, "max_num", State.VIDEO_TIMES, "title", "观看视频", "content", "每次+30灵气", "icon", s.imageUrl("task_2"), "button", ads >= State.VIDEO_TIMES ? "已完成" : "去观看"),
                    o("type", 4, "num", invited, "max_num", 10, "title", "邀请好友", "content", "每邀请1人+50灵气", "icon", s.imageUrl("task_4"), "button", "去邀请"),
                    o("type", 2, "num", shares, "max_num", 3, "title", "分享", "content", "每次+" + State.SHARE_REWARD + "灵气", "icon", s.imageUrl("task_3"), "button", shares >= 3 ? "已完成" : "去分享")))));
        });
        r.put("coin/levelList", (p, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (int l = 1; l <= 5; l++) list.add(o("level", l, "coin_num", levelCoin(l), "image", s.imageUrl("level_" + l), "reward_num", 10 * l, "access", "灵气达到" + levelCoin(l), "explain", "每日提问奖励次数+" + l));
            return answer("ok", a(list));
        });
        r.put("invite/index", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            List<State.User> m1 = allInvitees(st, u), m2 = new ArrayList<>();
            for (State.User i : m1) m2.addAll(allInvitees(st, i));
            int type = parseInt(p.get("type"), 0), n = m1.size();
            List<JsonObject> list = new ArrayList<>();
            for (State.User i : type == 1 ? m1 : type == 2 ? m2 : concat(m1, m2))
                list.add(o("avatar", avatar(s, i), "nickname", i.nickname, "level_text", "Lv" + level(i), "reward", m1.contains(i) ? 50 : 10, "created", ""));
            return answer("ok", o("invite_link", inviteLink(s, u), "summary_data", a(java.util.Arrays.asList(o("title", "1级好友", "reward_total", 50 * n, "vip_text", "每邀请1人得7天会员", "share_rate", "10%"),
                    o("title", "2级好友", "reward_total", 10 * m2.size(), "vip_text", "好友邀请1人得10灵气", "share_rate", "5%"))),
                    "reiki_total", 50 * n + 10 * m2.size(), "invite_nums", n + m2.size(), "invite_nums_m1", n, "invite_nums_m2", m2.size(), "invite_nums_team", n + m2.size(), "invite_list", a(page(list, p))));
        });
        r.put("signin/index", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            List<JsonObject> days = new ArrayList<>();
            for (int d = 1; d <= 7; d++) days.add(o("days", d, "reward", 5 * d));
            boolean signed = State.today().equals(u.lastSignDay);
            int day = signed ? (u.signDays - 1) % 7 + 1 : u.signDays % 7 + 1;
            return answer("ok", o("is_signed", signed ? 1 : 0, "level", level(u), "total_days", u.signDays, "reward", 5 * day, "days", signed ? day : day - 1, "signin_info", a(days)));
        });
        r.put("signin/report", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            if (State.today().equals(u.lastSignDay)) return fail(400, "今天已签到");
            int reward = 5 * (u.signDays % 7 + 1);
            u.signDays++;
            u.lastSignDay = State.today();
            st.addCoin(u, reward, "签到奖励");
            return answer("签到成功", o("reward", reward, "level", level(u), "total_days", u.signDays));
        });
        r.put("giftcard/index", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            List<JsonObject> sendable = new ArrayList<>(), sent = new ArrayList<>();
            for (State.Order ord : st.orders.values()) if (ord.uid == u.uid && ord.paid) {
                JsonObject card = o("image", s.imageUrl("card_" + ord.goodsId), "title", State.goods(ord.goodsId)[2] + "礼品卡", "validity_text", "7天内有效", "is_present", ord.reportId.equals("sent") ? 1 : 0,
                        "limited_text", "限新用户", "reward", 50, "c_id", ord.id.hashCode() & 0x7fffffff);
                (ord.reportId.equals("sent") ? sent : sendable).add(card);
            }
            return answer("ok", o("invite_reward", 50 * sent.size(), "sendable_card", a(sendable), "sent_card", a(sent)));
        });
        r.put("giftcard/earnGiftcard", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            for (State.Order ord : st.orders.values())
                if (ord.uid == u.uid && ord.paid && !ord.reportId.equals("sent") && (ord.id.hashCode() & 0x7fffffff) == parseInt(p.get("c_id"), -1)) {
                    return answer("ok", o("giftcard_info", o("image", s.imageUrl("card_" + ord.goodsId)), "share_text", u.nickname + "送你一张会员礼品卡", "bg_image", s.imageUrl("card_bg"), "invite_link", inviteLink(s, u), "nickname", u.nickname));
                }
            return fail(400, "礼品卡不存在");
        });
    }

    static JsonObject vipGift(State.User u, int days) {
        u.vipDeadline = Math.max(u.vipDeadline, System.currentTimeMillis() / 1000) + days * 86400L;
        if (u.vipType == 0) u.vipType = 1;
        String until = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(u.vipDeadline * 1000));
        return o("msg", "获得" + days + "天会员", "title", "会员已激活", "content", "获得" + days + "天会员", "time", until, "vip_type", u.vipType);
    }

    static List<JsonObject> goods(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (String[] g : State.GOODS) if (g[1].equals(kind))
            list.add(o("goods_id", parseInt(g[0], 0), "name", g[2], "sale_price", g[3], "normal_price", g[4], "is_sale", 1, "is_red", g[0].equals("2") ? 1 : 0, "price_describe", "原价" + g[4]));
        return list;
    }

    static JsonObject fortune(StandInServer s, State.Report rep, String sign, String span, int n) {
        java.util.Random r = new java.util.Random((rep.name + rep.gender + rep.birthday + span + State.today()).hashCode());
        String[] colors = {"红色", "蓝色", "绿色", "金色", "白色"}, dirs = {"东方", "南方", "西方", "北方"};
        String match = StandInServer.astro("2000-" + (r.nextInt(12) + 1) + "-15");
        JsonObject f = o("match_astro", match, "match_astro_avatar", s.imageUrl("astro_" + match.hashCode()), "match_score", 1 + r.nextInt(5), "astro", sign, "astro_avatar", s.imageUrl("astro_" + sign.hashCode()),
                "summary_star", 1 + r.nextInt(5), "fate_score", 60 + r.nextInt(40), "health_score", 60 + r.nextInt(40), "love_star", 1 + r.nextInt(5), "work_star", 1 + r.nextInt(5), "money_star", 1 + r.nextInt(5),
                "lucky_num", String.valueOf(r.nextInt(10)), "lucky_color", colors[r.nextInt(colors.length)], "lucky_direction", dirs[r.nextInt(dirs.length)], "lucky_time", (8 + r.nextInt(12)) + ":00",
                "time", State.today(), "yangli", State.today(), "nongli", "");
        for (String[] t : Texts.FORTUNE) f.addProperty(t[0], t[r.nextBoolean() ? 1 : 2]);
        return f;
    }

    static JsonObject artJson(State st, State.Art art) {
        State.User owner = st.users.get(art.uid);
        return o("id", String.valueOf(art.id), "art_id", art.id, "thumb", art.thumb, "prompt", art.prompt, "title", art.type >= 2 ? styles(art.type)[art.styleId - 1] : art.prompt, "list_title", art.created.substring(0, 10),
                "created_at", art.created, "type", art.type, "style_id", art.styleId, "uid", String.valueOf(art.uid), "nickname", owner == null ? "" : owner.nickname);
    }

    static String typeName(String type) {
        for (int i = 0; i < WRITING_TYPES.length; i += 2) if (WRITING_TYPES[i].equals(type)) return WRITING_TYPES[i + 1];
        return "创作";
    }

    static int levelCoin(int level) { return (level - 1) * 500; }
    static int level(State.User u) { return Math.min(5, 1 + Math.max(0, u.coin) / 500); }
    static String avatar(StandInServer s, State.User u) { return u.avatar.isEmpty() ? s.imageUrl("avatar_" + u.uid) : u.avatar.startsWith("upload_") ? s.imageUrl(u.avatar) : u.avatar; }
    static String inviteLink(StandInServer s, State.User u) { return s.baseUrl() + "page/invite.html?code=" + u.uid; }

    static int count(State st, State.User u) {
        int n = 0;
        for (State.Art art : st.arts.values()) if (art.uid == u.uid) n++;
        return n;
    }

    /** Invitees whose VIP reward is not activated yet. */
    static List<State.User> invitees(State st, State.User u) {
        List<State.User> list = new ArrayList<>();
        for (State.User i : st.users.values()) if (i.invitedBy == u.uid) list.add(i);
        return list;
    }

    static List<State.User> concat(List<State.User> x, List<State.User> y) {
        List<State.User> all = new ArrayList<>(x);
        all.addAll(y);
        return all;
    }

    static List<State.User> allInvitees(State st, State.User u) {
        List<State.User> list = new ArrayList<>();
        for (State.User i : st.users.values()) if (Math.abs(i.invitedBy) == u.uid) list.add(i);
        return list;
    }
}
