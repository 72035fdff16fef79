/*
 * Read-only holder for a response whose data holds others_ask, a list of entries that each carry
 * one problem string; the list and strings stay null when absent, so check them before use.
 */
package com.zenviro.xingqiu.chat.bean;

import java.util.List;

public class ChatListBean {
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
        private List<OthersAskBean> others_ask;

        public List<OthersAskBean> getOthers_ask() {
            return others_ask;
        }

        public static class OthersAskBean {
            private String problem;

            public String getProblem() {
                return problem;
            }
        }
    }
}
