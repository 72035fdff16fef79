/*
 * Models one coin/coinList reply as a code, a message and a list of DataBean records, each with a
 * title, a created_at string, a type and a num; the classes only read these values and never
 * assign them.
 */
package com.zenviro.xingqiu.mine.bean;

import java.util.List;

/** Reply of coin/coinList; type 0 spent, 1 earned. */
public class CoinListBean {
    private int code;
    private String msg;
    /**
     * Nothing in the class sets this list, so it stays null unless filled from outside; check it
     * before iterating.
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
        private String title;
        private String created_at;
        private int type;
        private int num;

        public String getTitle() {
            return title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getType() {
            return type;
        }

        public int getNum() {
            return num;
        }
    }
}
