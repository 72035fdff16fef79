/*
 * Holds a goods response: code, msg and a list of goods, each with goods_id, name and sale and
 * normal prices. The prices stay strings, so any arithmetic or comparison needs a parse first, and
 * a missing price reads as null.
 */
package com.zenviro.xingqiu.chat.bean;

import java.util.List;

public class PayTimeBean {
    private int code;
    private String msg;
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
        private String goods_id;
        private String name;
        private String sale_price;
        private String normal_price;

        public String getGoods_id() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getNormal_price() {
            return normal_price;
        }
    }
}
