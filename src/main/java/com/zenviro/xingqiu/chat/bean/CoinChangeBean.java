/*
 * Read-only holder for a code/msg/data response whose data carries num as a string, so numeric use
 * needs a parse and a null check.
 */
package com.zenviro.xingqiu.chat.bean;

public class CoinChangeBean {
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
        private String num;

        public String getNum() {
            return num;
        }
    }
}
