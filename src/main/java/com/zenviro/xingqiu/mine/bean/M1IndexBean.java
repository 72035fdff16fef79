/*
 * Models the invite/artList reply as a DataBean holding a title string and a list of ListBean
 * rows, each with avatar, nickname, level_text, an m1_integral count and a created string.
 */
package com.zenviro.xingqiu.mine.bean;

import java.util.List;

/** Reply of invite/artList. */
public class M1IndexBean {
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

    public static class DataBean {
        private String activity_tile;
        private List<ListBean> list;

        public String getActivity_tile() {
            return activity_tile;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * This shares avatar, nickname, level_text and created with InviteIndexBean.InviteListBean
         * but has m1_integral where that class has reward, so the two row types are not
         * interchangeable.
         */
        public static class ListBean {
            private String avatar;
            private String nickname;
            private String level_text;
            private int m1_integral;
            private String created;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getLevel_text() {
                return level_text;
            }

            public int getM1_integral() {
                return m1_integral;
            }

            public String getCreated() {
                return created;
            }
        }
    }
}
