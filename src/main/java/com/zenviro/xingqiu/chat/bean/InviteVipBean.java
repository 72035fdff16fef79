/*
 * Holds a response of code, msg and one data object about invites. There are only getters, so
 * values arrive through reflection-based parsing, and any int the response leaves out stays 0.
 */
package com.zenviro.xingqiu.chat.bean;

import java.util.List;

public class InviteVipBean {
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
     * Four ints plus the list of invitees. An absent key and a sent 0 read the same here, so
     * callers cannot tell them apart.
     */
    public static class DataBean {
        private int invite_type;
        private int invite_num;
        private int expired;
        private int vip_type;
        private List<ListBean> list;

        public int getInvite_type() {
            return invite_type;
        }

        public int getInvite_num() {
            return invite_num;
        }

        public int getExpired() {
            return expired;
        }

        public int getVip_type() {
            return vip_type;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One invitee: invite_id, phone and avatar, all strings. invite_id has the same name as a
         * field that ChatRemoteApi.activate posts.
         */
        public static class ListBean {
            private String invite_id;
            private String phone;
            private String avatar;

            public String getInvite_id() {
                return invite_id;
            }

            public String getPhone() {
                return phone;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
