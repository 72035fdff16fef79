/*
 * Parsed reply holding a code, a msg and one data object. The data object holds an integer
 * m1_integral, a list of notices (each with a name, content and icon) and a list of goods (each
 * with a numeric goods_id, a name and a sale_price string). Getters mirror the snake_case field
 * names.
 */
package com.zenviro.xingqiu.fortune.bean;

import java.util.List;

/** Reply of astro/astroGoods. */
public class AstroGoodsBean {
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
         * A primitive int, so it reads 0 when nothing sets it.
         */
        private int m1_integral;
        /**
         * Both lists stay null unless the reply fills them, so check before iterating.
         */
        private List<NoticeDataBean> notice_data;
        private List<GoodsBean> goods;

        public int getM1_integral() {
            return m1_integral;
        }

        public List<NoticeDataBean> getNotice_data() {
            return notice_data;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class NoticeDataBean {
            private String name;
            private String content;
            private String icon;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getIcon() {
                return icon;
            }
        }

        public static class GoodsBean {
            /**
             * goods_id is an int, while name and price are strings.
             */
            private int goods_id;
            private String name;
            /**
             * Kept as a String, so any arithmetic on the price needs an explicit parse first.
             */
            private String sale_price;

            public int getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getSale_price() {
                return sale_price;
            }
        }
    }
}
