/*
 * Carries a status code, a message and a list of friend rows with avatar, nickname, creation time
 * and coin, read through getters only.
 */
package com.zenviro.xingqiu.create.bean;

import java.util.List;

/**
 * One page of invited friends.
 */
public class PupilListBean {
    private int code;
    private String msg;
    /**
     * Handed back by reference; null when never set.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String nickname;
        private String created_at;
        /**
         * A String; sums over the page need parsing.
         */
        private String coin;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCoin() {
            return coin;
        }
    }
}
