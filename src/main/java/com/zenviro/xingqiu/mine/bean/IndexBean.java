/*
 * Models the signin/index reply: a DataBean with a sign-in flag, a level string, total_days,
 * reward and days counts, and a signin_info list whose SigninInfoBean entries each pair a days
 * count with a reward.
 */
package com.zenviro.xingqiu.mine.bean;

import java.util.List;

/** Reply of signin/index. */
public class IndexBean {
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
        /**
         * This flag is an int, not a boolean, so callers compare numbers; the class never sets it,
         * so an absent value reads as 0.
         */
        private int is_signed;
        private String level;
        private int total_days;
        private int reward;
        private int days;
        private List<SigninInfoBean> signin_info;

        public int getIs_signed() {
            return is_signed;
        }

        public String getLevel() {
            return level;
        }

        public int getTotal_days() {
            return total_days;
        }

        public int getReward() {
            return reward;
        }

        public int getDays() {
            return days;
        }

        public List<SigninInfoBean> getSignin_info() {
            return signin_info;
        }

        public static class SigninInfoBean {
            /**
             * This has the same name as the outer days field but holds a separate value for each
             * list entry.
             */
            private int days;
            private int reward;

            public int getDays() {
                return days;
            }

            public int getReward() {
                return reward;
            }
        }
    }
}
