/*
 * Carries a status code, a message and a list of history entries, each with titles, a creation
 * time, a thumbnail, a numeric type and a prompt, exposed through getters only.
 */
package com.zenviro.xingqiu.create.bean;

import java.util.List;

/**
 * Painting history (art/artList).
 */
public class ArtListBean {
    private int code;
    private String msg;
    /**
     * getData hands back this same list, so a caller that changes it changes the bean; it is null
     * when never set.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String list_title;
        private String created_at;
        private String thumb;
        private int type;
        private String title;
        private String prompt;

        public String getList_title() {
            return list_title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getThumb() {
            return thumb;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getPrompt() {
            return prompt;
        }
    }
}
