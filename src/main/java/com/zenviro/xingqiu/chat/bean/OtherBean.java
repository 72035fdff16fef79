/*
 * Holds a response of code, msg and data, whose ask_answer_list is a list of titled entries. There
 * are only getters, so parsing fills the fields by reflection.
 */
package com.zenviro.xingqiu.chat.bean;

import java.util.List;

public class OtherBean {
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
        private List<AskAnswerListBean> ask_answer_list;

        public List<AskAnswerListBean> getAsk_answer_list() {
            return ask_answer_list;
        }

        /**
         * Despite its name, list is a single ListBean object, not an array, so each titled entry
         * carries exactly one problem and its answer. A JSON array under that key does not fit
         * this shape.
         */
        public static class AskAnswerListBean {
            private String title;
            private ListBean list;

            public String getTitle() {
                return title;
            }

            public ListBean getList() {
                return list;
            }

            public static class ListBean {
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
