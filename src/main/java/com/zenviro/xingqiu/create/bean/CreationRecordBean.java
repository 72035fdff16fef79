/*
 * Wraps a status code and message around a data object whose works_list holds groups, each with a
 * title and a list of entries carrying an id, text, title, type name, type and word count.
 */
package com.zenviro.xingqiu.create.bean;

import java.util.List;

/**
 * Writing history (creation/record): works grouped by day.
 */
public class CreationRecordBean {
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
        private List<WorksListBean> works_list;

        public List<WorksListBean> getWorks_list() {
            return works_list;
        }

        public static class WorksListBean {
            private String title;
            /**
             * Returned by reference, so a caller sees and may alter the bean's own list.
             */
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                /**
                 * Reads 0 when unset.
                 */
                private int id;
                private String text;
                private String title;
                private String type_name;
                /**
                 * A String here, unlike the int id, so comparisons on it are text comparisons.
                 */
                private String type;
                /**
                 * Also a String; any count needs parsing.
                 */
                private String words;

                public int getId() {
                    return id;
                }

                public String getText() {
                    return text;
                }

                public String getTitle() {
                    return title;
                }

                public String getType_name() {
                    return type_name;
                }

                public String getType() {
                    return type;
                }

                public String getWords() {
                    return words;
                }
            }
        }
    }
}
