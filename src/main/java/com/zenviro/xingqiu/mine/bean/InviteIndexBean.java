/*
 * Models the invite/index reply: a DataBean with an invite link, a reiki_total, four invite counts
 * (invite_nums plus the _m1, _m2 and _team variants), a summary_data list of SummaryDataBean rows
 * and an invite_list of InviteListBean rows. Summary rows hold a title, a reward_total and two
 * display strings; invite rows hold avatar, nickname, level text, reward and a created string.
 */
package com.zenviro.xingqiu.mine.bean;

import java.util.List;

/** Reply of invite/index. */
public class InviteIndexBean {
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
        private String invite_link;
        private int reiki_total;
        /**
         * The four invite counts are separate fields; nothing here sums them or checks that
         * invite_nums_m1, invite_nums_m2 and invite_nums_team relate to invite_nums, so use each
         * one as it arrives.
         */
        private int invite_nums;
        private int invite_nums_m1;
        private int invite_nums_m2;
        private int invite_nums_team;
        private List<SummaryDataBean> summary_data;
        private List<InviteListBean> invite_list;

        public String getInvite_link() {
            return invite_link;
        }

        public int getReiki_total() {
            return reiki_total;
        }

        public int getInvite_nums() {
            return invite_nums;
        }

        public int getInvite_nums_m1() {
            return invite_nums_m1;
        }

        public int getInvite_nums_m2() {
            return invite_nums_m2;
        }

        public int getInvite_nums_team() {
            return invite_nums_team;
        }

        public List<SummaryDataBean> getSummary_data() {
            return summary_data;
        }

        public List<InviteListBean> getInvite_list() {
            return invite_list;
        }

        public static class SummaryDataBean {
            private String title;
            private int reward_total;
            private String vip_text;
            /**
             * This is held as a String, so it can be shown as it is; doing arithmetic on it needs
             * parsing by the caller.
             */
            private String share_rate;

            public String getTitle() {
                return title;
            }

            public int getReward_total() {
                return reward_total;
            }

            public String getVip_text() {
                return vip_text;
            }

            public String getShare_rate() {
                return share_rate;
            }
        }

        public static class InviteListBean {
            private String avatar;
            private String nickname;
            private String level_text;
            private int reward;
            /**
             * This stays the raw string, not a date type; any date parsing or formatting is left
             * to the caller.
             */
            private String created;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getLevel_text() {
                return level_text;
            }

            public int getReward() {
                return reward;
            }

            public String getCreated() {
                return created;
            }
        }
    }
}
