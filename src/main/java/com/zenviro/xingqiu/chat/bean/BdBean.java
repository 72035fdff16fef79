/*
 * Read-only holder for a response whose data groups three lists: notices and evaluations, both
 * carrying name, content and icon strings, and goods entries with identifiers and prices. No
 * setters or constructor exist, so every list and string stays null and every int 0 when absent,
 * and callers must check each list before use.
 */
package com.zenviro.xingqiu.chat.bean;

import java.util.List;

public class BdBean {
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
         * The three lists are independent; one can be null while the others are filled.
         */
        private List<NoticeDataBean> notice_data;
        private List<EvaluateDataBean> evaluate_data;
        private List<GoodsListBean> goods_list;

        public List<NoticeDataBean> getNotice_data() {
            return notice_data;
        }

        public List<EvaluateDataBean> getEvaluate_data() {
            return evaluate_data;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * NoticeDataBean and EvaluateDataBean hold the same three strings in a different order but
         * are separate types, so one cannot stand in for the other.
         */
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

        public static class EvaluateDataBean {
            private String icon;
            private String name;
            private String content;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }

        public static class GoodsListBean {
            private String goods_id;
            private String name;
            /**
             * Prices are strings, so comparing or summing them needs an explicit parse first.
             */
            private String sale_price;
            private String normal_price;
            private String price_describe;
            /**
             * An int, unlike the other fields here; it reads as 0 when absent.
             */
            private int is_red;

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

            public String getPrice_describe() {
                return price_describe;
            }

            public int getIs_red() {
                return is_red;
            }
        }
    }
}
