/*
 * Holds a parsed share-poster reply: a status code and message, plus a data object whose imgs list
 * holds entries with one thumb string each. There are no setters, and nothing here changes the
 * values once they are set.
 */
package com.zenviro.xingqiu.create.bean;

import java.util.List;

/**
 * Share posters: data.imgs[].thumb.
 */
public class ShareImgBean {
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
        /**
         * Stays null unless the reply fills it, so callers check it before iterating.
         */
        private List<ImgsBean> imgs;

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public static class ImgsBean {
            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }
    }
}
