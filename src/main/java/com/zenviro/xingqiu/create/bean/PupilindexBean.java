/*
 * Wraps a status code and message around a data object with two counts and a list of rule rows,
 * each giving an invite count, free uses and an upper limit.
 */
package com.zenviro.xingqiu.create.bean;

import java.util.List;

/**
 * Invitation page: M1 points, today's free uses and the invite reward rules.
 */
public class PupilindexBean {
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
         * Counts here are Strings, so arithmetic such as remaining free uses needs parsing.
         */
        private String m1Count;
        private String today_free_nums;
        private List<ChatRuleBean> chat_rule;

        public String getM1Count() {
            return m1Count;
        }

        public String getToday_free_nums() {
            return today_free_nums;
        }

        public List<ChatRuleBean> getChat_rule() {
            return chat_rule;
        }

        public static class ChatRuleBean {
            private String invite_nums;
            private String free_nums;
            /**
             * Like the other rule values, a String; comparing it with invite_nums needs both
             * parsed first.
             */
            private String upper_limit;

            public String getInvite_nums() {
                return invite_nums;
            }

            public String getFree_nums() {
                return free_nums;
            }

            public String getUpper_limit() {
                return upper_limit;
            }
        }
    }
}
