/*
 * Holds the parsed subject/index reply: a status code, a message and a list of entries, each with
 * title, summary, banner and link strings. With only getters, values come in by field reflection,
 * so field names must match the reply's keys.
 */
package com.zenviro.xingqiu.subject.bean;

import java.util.List;

/** Reply of subject/index. */
public class SpecialSubjecBean {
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
         * Null unless the reply supplies the list; callers must check.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String summary;
            private String banner;
            private String link;

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getBanner() {
                return banner;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
