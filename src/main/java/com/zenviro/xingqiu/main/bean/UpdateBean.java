/*
 * Holds the version-check reply: status code, message, and data with the update offer (flag,
 * version, force level, download url, notes) and start-up switches.
 */
package com.zenviro.xingqiu.main.bean;

/** Reply of members/version: the update offer and the start settings. */
public class UpdateBean {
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
     * The int flags read 0 when a key is missing, a value the existing comments give no meaning
     * to; force is a String, so compare it as text, e.g. "2".equals(getForce()), which also copes
     * with null.
     */
    public static class DataBean {
        private int is_phone_login;
        private int index_type;
        /** 2: a newer version is offered. */
        private int update;
        private String version;
        /** 1: optional update; 2: forced. */
        private String force;
        private String url;
        private String content;
        private int has_tourist_mode;

        public int getIs_phone_login() {
            return is_phone_login;
        }

        public int getIndex_type() {
            return index_type;
        }

        public int getUpdate() {
            return update;
        }

        public String getVersion() {
            return version;
        }

        public String getForce() {
            return force;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public int getHas_tourist_mode() {
            return has_tourist_mode;
        }
    }
}
