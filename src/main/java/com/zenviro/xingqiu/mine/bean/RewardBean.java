/*
 * Models the signin/report reply: code, msg and a DataBean with a reward count, a level string and
 * total_days; these three data fields share names and types with fields of IndexBean.DataBean.
 */
package com.zenviro.xingqiu.mine.bean;

/** Reply of signin/report. */
public class RewardBean {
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
        private int reward;
        private String level;
        private int total_days;

        public int getReward() {
            return reward;
        }

        public String getLevel() {
            return level;
        }

        public int getTotal_days() {
            return total_days;
        }
    }
}
