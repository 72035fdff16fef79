/*
 * Holds a login reply: a status code and message plus the user's data, which carries an id, phone,
 * login type, a VIP deadline and optional inviter details.
 */
package com.zenviro.xingqiu.main.bean;

import java.io.Serializable;

/** Reply of the login calls (members/login, members/loginDevice, members/phoneBindOrLogin). */
public class LoginBean implements Serializable {
    /**
     * Fields are read through getters only; with no setters or constructor they are set
     * reflectively, and an absent key leaves the default, 0 or null.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The nested types must be Serializable too, or serializing the outer object throws
     * NotSerializableException once data or invite_info is non-null; none declares
     * serialVersionUID, so changing any field changes the computed one and older serialized copies
     * no longer read back.
     */
    public static class DataBean implements Serializable {
        private String uid;
        private String phone;
        /** 0: straight to the main screen; 1: official VIP gift; 2: VIP gift from an inviter. */
        private int login_type;
        private int is_bx;
        private long vip_deadline;
        private InviteInfo invite_info;

        public String getUid() {
            return uid;
        }

        public String getPhone() {
            return phone;
        }

        public int getLogin_type() {
            return login_type;
        }

        public int getIs_bx() {
            return is_bx;
        }

        public long getVip_deadline() {
            return vip_deadline;
        }

        public InviteInfo getInvite_info() {
            return invite_info;
        }
    }

    public static class InviteInfo implements Serializable {
        private String describe;
        private String nickname;
        private String avatar;

        public String getDescribe() {
            return describe;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
