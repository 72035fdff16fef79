/*
 * Read-only holder for a code/msg/data response whose data carries content and mark strings;
 * absent data or strings read as null.
 */
package com.zenviro.xingqiu.chat.bean;

public class GiveGiftCardBean {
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
        private String mark;

        public String getContent() {
            return content;
        }

        public String getMark() {
            return mark;
        }
    }
}
