/*
 * Read-only holder for a response whose data is a list directly, not an object wrapping one; each
 * entry carries four strings, including reward_num, which needs parsing before arithmetic. A
 * missing list reads as null.
 */
package com.zenviro.xingqiu.chat.bean;

import java.util.List;

public class CoinMsgBean {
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

    public static class DataBean {
        private String level_name;
        private String reward_num;
        private String access;
        private String explain;

        public String getLevel_name() {
            return level_name;
        }

        public String getReward_num() {
            return reward_num;
        }

        public String getAccess() {
            return access;
        }

        public String getExplain() {
            return explain;
        }
    }
}
