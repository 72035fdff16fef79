/*
 * Holds the prompt catalogue response: code and msg, then data as a list of groups. Only getters
 * exist, so the private fields get their values from reflection-based parsing, and an absent code
 * stays 0.
 */
package com.zenviro.xingqiu.chat.bean;

import java.util.List;

public class InstructListBean {
    private int code;
    private String msg;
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

    /**
     * One catalogue group: type_name heads it, and list holds its prompts, each an id, title and
     * content string.
     */
    public static class DataBean {
        private String type_name;
        private List<ListBean> list;

        public String getType_name() {
            return type_name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String content;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
