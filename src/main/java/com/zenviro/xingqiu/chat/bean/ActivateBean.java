/*
 * Read-only holder for a code/msg/data response whose data carries text fields plus an int
 * vip_type. With no setters or constructor, absent values stay 0 or null, so data and its strings
 * need null checks.
 */
package com.zenviro.xingqiu.chat.bean;

public class ActivateBean {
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
         * A separate msg from the outer one; the two can differ or be null independently.
         */
        private String msg;
        private String title;
        private String content;
        private String time;
        private int vip_type;

        public String getMsg() {
            return msg;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public int getVip_type() {
            return vip_type;
        }
    }
}
