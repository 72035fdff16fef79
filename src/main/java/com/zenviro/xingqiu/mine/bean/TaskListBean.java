/*
 * Models the coin/taskList reply: a DataBean with a coin total, an h5_url string and a list of
 * ListBean tasks, each carrying type, num and max_num counts plus title, content, icon and button
 * strings.
 */
package com.zenviro.xingqiu.mine.bean;

import java.util.List;

/** Reply of coin/taskList. */
public class TaskListBean {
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
        private int coin;
        /**
         * This is a plain string, not a parsed Uri; nothing here checks its form.
         */
        private String h5_url;
        private List<ListBean> list;

        public int getCoin() {
            return coin;
        }

        public String getH5_url() {
            return h5_url;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int type;
            private int num;
            /**
             * No check ties num to max_num; a caller showing num/max_num as a ratio must guard
             * against a max_num of 0, which is also the value when the field is unset.
             */
            private int max_num;
            private String title;
            private String content;
            private String icon;
            private String button;

            public int getType() {
                return type;
            }

            public int getNum() {
                return num;
            }

            public int getMax_num() {
                return max_num;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getIcon() {
                return icon;
            }

            public String getButton() {
                return button;
            }
        }
    }
}
