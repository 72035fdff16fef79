/*
 * Read-only holder for a response whose data gathers many unrelated values: media and nickname
 * strings, coin and vip counters, an invite link, a show_id and a list of skill entries with id,
 * icon and content. Without setters or a constructor, absent strings and the list read as null and
 * absent ints as 0.
 */
package com.zenviro.xingqiu.chat.bean;

import java.util.List;

public class IndexHomeBean {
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
        private String ai_type;
        private String ai_video;
        private String ai_speak_video;
        private String ai_nickname;
        /**
         * enjoy_coin and question_coin are ints while coin and m1_integral are strings, so mixing
         * them in arithmetic needs a parse first.
         */
        private int enjoy_coin;
        private int question_coin;
        private String invite_link;
        private String show_id;
        /**
         * Reads as 0 when absent, the same as an explicit 0.
         */
        private int vip_type;
        private int ask_question_status;
        private int ask_num;
        private String coin;
        private String m1_integral;
        private int send_vip_num;
        /**
         * Null, not empty, when absent; check before iterating or reading a size.
         */
        private List<SkillListBean> skill_list;

        public String getAi_type() {
            return ai_type;
        }

        public String getAi_video() {
            return ai_video;
        }

        public String getAi_speak_video() {
            return ai_speak_video;
        }

        public String getAi_nickname() {
            return ai_nickname;
        }

        public int getEnjoy_coin() {
            return enjoy_coin;
        }

        public int getQuestion_coin() {
            return question_coin;
        }

        public String getInvite_link() {
            return invite_link;
        }

        public String getShow_id() {
            return show_id;
        }

        public int getVip_type() {
            return vip_type;
        }

        public int getAsk_question_status() {
            return ask_question_status;
        }

        public int getAsk_num() {
            return ask_num;
        }

        public String getCoin() {
            return coin;
        }

        public String getM1_integral() {
            return m1_integral;
        }

        public int getSend_vip_num() {
            return send_vip_num;
        }

        public List<SkillListBean> getSkill_list() {
            return skill_list;
        }

        public static class SkillListBean {
            /**
             * Ids are strings here, so compare them with equals rather than ==.
             */
            private String id;
            private String icon;
            private String content;

            public String getId() {
                return id;
            }

            public String getIcon() {
                return icon;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
