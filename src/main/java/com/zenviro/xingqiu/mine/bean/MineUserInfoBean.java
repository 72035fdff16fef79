/*
 * Holds a user-info result as plain fields with getters and setters and no other logic: an int
 * code and a msg string beside a DataBean payload. DataBean carries profile values, counters and
 * flags as ints and strings, plus two lists of nested VipListBean and BannerDataBean entries. No
 * constructor or check runs, so any field never set keeps its Java default: 0 for ints and null
 * for strings and lists. DataBean and both nested types implement Serializable and the outer class
 * does not, so only the payload can pass through Java serialization.
 */
package com.zenviro.xingqiu.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Lacks Serializable, so writing an instance to an ObjectOutputStream throws
 * NotSerializableException; a DataBean alone can be written.
 */
public class MineUserInfoBean {

    /**
     * Stored as given; nothing in this class compares it with any particular value.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs, so code reading getData must handle null.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static, a DataBean holds no reference to an enclosing MineUserInfoBean and serializes
     * without it.
     */
    public static class DataBean implements Serializable {

        /**
         * Identifiers such as uid, show_id and bx_show_id are int, so no value above 2147483647
         * can be held.
         */
        private int uid;
        private String nickname;
        private String avatar;
        private int show_id;
        private int bx_show_id;
        private String phone;
        private String wx_openid;
        /**
         * The three deadline fields are plain ints like the rest. This class fixes no unit for
         * them, and each reads 0 when unset.
         */
        private int vip_deadline;
        private int gold_vip_deadline;
        private int senior_vip_deadline;
        private String channelid;
        private String ai_nickname;
        private int ai_pid;
        /**
         * coin and coin_level are separate fields; nothing here keeps one in step with the other.
         */
        private int coin;
        private String invite_code;
        private String style;
        private int arts;
        private int position;
        private int coin_level;
        private String level_icon;
        private int vip_type;
        private int ai_culture;
        /**
         * Flags such as is_bind_wx, change_ai_type and change_nickname are ints, not booleans, so
         * any int is accepted and 0 means the field was never set.
         */
        private int is_bind_wx;
        private String ai_image;
        private String ai_video;
        private String ai_type;
        private String start_video;
        private int send_vip_num;
        private int change_ai_type;
        private int change_nickname;
        private String turntable_url;
        /**
         * Serializing a DataBean also needs the list object stored here to be serializable, as
         * ArrayList is; the element types already are.
         */
        private List<VipListBean> vip_list;
        private List<BannerDataBean> banner_data;

        /**
         * Declared apart from the other fields but handled the same way: a plain int with its own
         * getter and setter.
         */
        private int m1_integral;


        public int getM1_integral() {
            return m1_integral;
        }

        public void setM1_integral(int m1_integral) {
            this.m1_integral = m1_integral;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getShow_id() {
            return show_id;
        }

        public void setShow_id(int show_id) {
            this.show_id = show_id;
        }

        public int getBx_show_id() {
            return bx_show_id;
        }

        public void setBx_show_id(int bx_show_id) {
            this.bx_show_id = bx_show_id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWx_openid() {
            return wx_openid;
        }

        public void setWx_openid(String wx_openid) {
            this.wx_openid = wx_openid;
        }

        public int getVip_deadline() {
            return vip_deadline;
        }

        public void setVip_deadline(int vip_deadline) {
            this.vip_deadline = vip_deadline;
        }

        public int getGold_vip_deadline() {
            return gold_vip_deadline;
        }

        public void setGold_vip_deadline(int gold_vip_deadline) {
            this.gold_vip_deadline = gold_vip_deadline;
        }

        public int getSenior_vip_deadline() {
            return senior_vip_deadline;
        }

        public void setSenior_vip_deadline(int senior_vip_deadline) {
            this.senior_vip_deadline = senior_vip_deadline;
        }

        public String getChannelid() {
            return channelid;
        }

        public void setChannelid(String channelid) {
            this.channelid = channelid;
        }

        public String getAi_nickname() {
            return ai_nickname;
        }

        public void setAi_nickname(String ai_nickname) {
            this.ai_nickname = ai_nickname;
        }

        public int getAi_pid() {
            return ai_pid;
        }

        public void setAi_pid(int ai_pid) {
            this.ai_pid = ai_pid;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public int getArts() {
            return arts;
        }

        public void setArts(int arts) {
            this.arts = arts;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getCoin_level() {
            return coin_level;
        }

        public void setCoin_level(int coin_level) {
            this.coin_level = coin_level;
        }

        public String getLevel_icon() {
            return level_icon;
        }

        public void setLevel_icon(String level_icon) {
            this.level_icon = level_icon;
        }

        public int getVip_type() {
            return vip_type;
        }

        public void setVip_type(int vip_type) {
            this.vip_type = vip_type;
        }

        public int getAi_culture() {
            return ai_culture;
        }

        public void setAi_culture(int ai_culture) {
            this.ai_culture = ai_culture;
        }

        public int getIs_bind_wx() {
            return is_bind_wx;
        }

        public void setIs_bind_wx(int is_bind_wx) {
            this.is_bind_wx = is_bind_wx;
        }

        public String getAi_image() {
            return ai_image;
        }

        public void setAi_image(String ai_image) {
            this.ai_image = ai_image;
        }

        public String getAi_video() {
            return ai_video;
        }

        public void setAi_video(String ai_video) {
            this.ai_video = ai_video;
        }

        public String getAi_type() {
            return ai_type;
        }

        public void setAi_type(String ai_type) {
            this.ai_type = ai_type;
        }

        public String getStart_video() {
            return start_video;
        }

        public void setStart_video(String start_video) {
            this.start_video = start_video;
        }

        public int getSend_vip_num() {
            return send_vip_num;
        }

        public void setSend_vip_num(int send_vip_num) {
            this.send_vip_num = send_vip_num;
        }

        public int getChange_ai_type() {
            return change_ai_type;
        }

        public void setChange_ai_type(int change_ai_type) {
            this.change_ai_type = change_ai_type;
        }

        public int getChange_nickname() {
            return change_nickname;
        }

        public void setChange_nickname(int change_nickname) {
            this.change_nickname = change_nickname;
        }

        public String getTurntable_url() {
            return turntable_url;
        }

        public void setTurntable_url(String turntable_url) {
            this.turntable_url = turntable_url;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes appear in this
         * bean. It is null if the list was never set.
         */
        public List<VipListBean> getVip_list() {
            return vip_list;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list show through getVip_list.
         */
        public void setVip_list(List<VipListBean> vip_list) {
            this.vip_list = vip_list;
        }

        /**
         * Like getVip_list, hands back the stored reference, which may be null.
         */
        public List<BannerDataBean> getBanner_data() {
            return banner_data;
        }

        public void setBanner_data(List<BannerDataBean> banner_data) {
            this.banner_data = banner_data;
        }

        /**
         * A static nested Serializable entry with no logic: an image string, an int unlock flag
         * and a status text.
         */
        public static class VipListBean implements Serializable {

            private String image;
            /**
             * Any int is accepted; an entry whose flag was never set reads 0.
             */
            private int is_unlock;
            private String status_describe;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getIs_unlock() {
                return is_unlock;
            }

            public void setIs_unlock(int is_unlock) {
                this.is_unlock = is_unlock;
            }

            public String getStatus_describe() {
                return status_describe;
            }

            public void setStatus_describe(String status_describe) {
                this.status_describe = status_describe;
            }
        }

        /**
         * A static nested Serializable banner entry: an int id and type, plus strings for title,
         * image, url and two jump values named for Android and iOS, all stored without checks.
         */
        public static class BannerDataBean implements Serializable {

            private int id;
            private String title;
            private String image;
            private String url;
            /**
             * No value range is enforced here; what each type number means is left to the code
             * that reads the banner.
             */
            private int type;
            /**
             * The two jump strings are independent fields, so setting one leaves the other as it
             * was.
             */
            private String android_jump;
            private String ios_jump;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getAndroid_jump() {
                return android_jump;
            }

            public void setAndroid_jump(String android_jump) {
                this.android_jump = android_jump;
            }

            public String getIos_jump() {
                return ios_jump;
            }

            public void setIos_jump(String ios_jump) {
                this.ios_jump = ios_jump;
            }
        }
    }
}
