/*
 * Holds the parsed painting square: a status code and message wrap DataBean, whose quality and
 * latest lists share the QualityBean row type.
 */
package com.zenviro.xingqiu.home.bean;

import java.util.List;

/**
 * Painting square (art/index): chosen works for the banner and the latest works.
 */
public class ArtIndexBean {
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
        private List<QualityBean> quality;
        /**
         * Rows of either list fit HomeListAdapter, which shows each row's thumb and reports its id
         * on a tap. A list absent from the source stays null.
         */
        private List<QualityBean> latest;

        public List<QualityBean> getQuality() {
            return quality;
        }

        public List<QualityBean> getLatest() {
            return latest;
        }

        public static class QualityBean {
            /**
             * The id is a String, matching the String argument of HomeListtOnClick.onClick.
             */
            private String id;
            private String thumb;
            private String prompt;
            private String nickname;

            public String getId() {
                return id;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrompt() {
                return prompt;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
