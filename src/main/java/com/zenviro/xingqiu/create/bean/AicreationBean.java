/*
 * Read-only holder with no setters or constructor, so unset fields read as 0 or null and callers
 * must check getData before calling getText.
 */
package com.zenviro.xingqiu.create.bean;

/**
 * A finished writing answered over HTTP: code and data.text.
 */
public class AicreationBean {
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
        private String text;

        public String getText() {
            return text;
        }
    }
}
