/*
 * Parsed reply whose data is a list of entries, each with an int id, an info text and a create_at
 * string.
 */
package com.zenviro.xingqiu.fortune.bean;

import java.util.List;

/** Reply of astro/list. */
public class FortuneListBean {
    private int code;
    private String msg;
    /**
     * Unlike the replies whose data is a single object, this one is a list, and it is null unless
     * filled.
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
        private int id;
        private String info;
        /**
         * Kept as a raw string; no date parsing happens here.
         */
        private String create_at;

        public int getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
