/*
 * Holds a response of code, msg and one data object with an int status and three strings: content,
 * title and mark. There are only getters, so an absent status stays 0 and absent strings stay
 * null.
 */
package com.zenviro.xingqiu.chat.bean;

public class VoiceBean {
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
        private int status;
        private String content;
        private String title;
        private String mark;

        public int getStatus() {
            return status;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getMark() {
            return mark;
        }
    }
}
