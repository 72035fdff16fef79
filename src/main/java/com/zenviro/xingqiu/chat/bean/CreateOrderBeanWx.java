/*
 * Read-only holder for an order response: data carries order_id and an order_info block of six
 * strings, including identifiers, a nonce, a timestamp and a signature. Without setters, a missing
 * order_info is null and must be checked before its fields are read.
 */
package com.zenviro.xingqiu.chat.bean;

public class CreateOrderBeanWx {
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
        private String order_id;
        private OrderInfoBean order_info;

        public String getOrder_id() {
            return order_id;
        }

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public static class OrderInfoBean {
            private String appId;
            private String partnerid;
            private String prepay_id;
            private String nonceStr;
            /**
             * The timestamp is a string, not a number; callers that need it numeric must parse it.
             */
            private String timeStamp;
            private String paySign;

            public String getAppId() {
                return appId;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepay_id() {
                return prepay_id;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public String getPaySign() {
                return paySign;
            }
        }
    }
}
