/*
 * Read-only holder for a response whose data lists subscription options, each with an int status
 * and type plus price-related text. With no setters, missing values stay null or 0, so a status or
 * type of 0 cannot be told apart from an absent one.
 */
package com.zenviro.xingqiu.chat.bean;

import java.util.List;

public class CenterBean {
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
         * Null rather than empty when absent.
         */
        private List<SubscribeBean> subscribe;

        public List<SubscribeBean> getSubscribe() {
            return subscribe;
        }

        public static class SubscribeBean {
            private int status;
            private String title;
            /**
             * price, daily_cost, original_price, savings_ratio and amount are all strings; any
             * arithmetic on them needs a parse first.
             */
            private String price;
            private String subtitle;
            private String daily_cost;
            private String original_price;
            private String savings_ratio;
            private int type;
            private String amount;

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getDaily_cost() {
                return daily_cost;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getSavings_ratio() {
                return savings_ratio;
            }

            public int getType() {
                return type;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
