/*
 * Holds a reply made of a status code, a message and a list of templates, each with an id and two
 * video strings.
 */
package com.zenviro.xingqiu.main.bean;

import java.util.List;

/** Reply of index/guide: the digital-person templates. */
public class GuideBean {
    /**
     * With no setters or constructor, these fields can only be filled reflectively, as by a JSON
     * parser; a missing key leaves 0 or null.
     */
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String create_video;
        private String start_video;

        public int getId() {
            return id;
        }

        public String getCreate_video() {
            return create_video;
        }

        public String getStart_video() {
            return start_video;
        }
    }
}
