/*
 * Read-only holder for a response whose data wraps a list of entries, each with display text, a
 * type number and an optional problem/answer pair in InfoBean. Nothing here sets fields, so a
 * missing list, info or string stays null.
 */
package com.zenviro.xingqiu.chat.bean;

import java.util.List;

public class AssistantBean {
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
         * Null, not empty, when absent; check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String remark;
            private String background;
            private int type;
            private String title;
            /**
             * May be null for any entry; test it before reading problem or answer.
             */
            private InfoBean info;

            public String getRemark() {
                return remark;
            }

            public String getBackground() {
                return background;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public InfoBean getInfo() {
                return info;
            }

            public static class InfoBean {
                private String problem;
                private String answer;

                public String getProblem() {
                    return problem;
                }

                public String getAnswer() {
                    return answer;
                }
            }
        }
    }
}
