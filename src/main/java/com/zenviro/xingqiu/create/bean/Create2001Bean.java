/*
 * Holds a status code, a message and a data object of text, a count, an int flag and an int point
 * total, read through getters only with no setters.
 */
package com.zenviro.xingqiu.create.bean;

/**
 * Painting answer with code 2001: no uses left; says whether M1 points can be exchanged for more.
 */
public class Create2001Bean {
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
        private String content;
        /**
         * A String, so treating it as a count needs parsing first.
         */
        private String number;
        /**
         * Reads 0 when unset, so a missing value and a sent 0 look alike.
         */
        private int is_exchannge;
        private int m1_integral;

        public String getContent() {
            return content;
        }

        public String getNumber() {
            return number;
        }

        public int getIs_exchannge() {
            return is_exchannge;
        }

        public int getM1_integral() {
            return m1_integral;
        }
    }
}
