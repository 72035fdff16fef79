/*
 * Read-only holder for a response that, unlike the msg/data beans here, names its text message and
 * nests the reply text and session_id under info.
 */
package com.zenviro.xingqiu.chat.bean;

public class ChatBean {
    private int code;
    private String message;
    private InfoBean info;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String text;
        private String session_id;

        public String getText() {
            return text;
        }

        public String getSession_id() {
            return session_id;
        }
    }
}
