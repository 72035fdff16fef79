/*
 * Holds one parsed painting: a status code and message wrap DataBean, which carries the painting's
 * id, image, style_id, uid, nickname and prompt.
 */
package com.zenviro.xingqiu.home.bean;

/**
 * One painting (art/detail).
 */
public class DetailBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Every field here, the ids included, is a String, while ArtDrawBean's style ids are ints,
         * so comparing style_id with a style's id needs a conversion.
         */
        private String art_id;
        private String thumb;
        private String style_id;
        private String uid;
        private String nickname;
        private String prompt;

        public String getArt_id() {
            return art_id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getStyle_id() {
            return style_id;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPrompt() {
            return prompt;
        }
    }
}
