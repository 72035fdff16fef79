/*
 * Models the coin/levelList reply: a list of DataBean rows, each with an int level, a coin_num, an
 * image string, a reward_num and two text fields, access and explain.
 */
package com.zenviro.xingqiu.mine.bean;

import java.util.List;

/** Reply of coin/levelList. */
public class LevelListBean {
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
        /**
         * This is an int here, while IndexBean and RewardBean keep level as a String, so comparing
         * levels across these replies needs a conversion.
         */
        private int level;
        private int coin_num;
        private String image;
        private int reward_num;
        private String access;
        private String explain;

        public int getLevel() {
            return level;
        }

        public int getCoin_num() {
            return coin_num;
        }

        public String getImage() {
            return image;
        }

        public int getReward_num() {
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
