/*
 * Models the giftcard/index reply: an invite_reward number plus two card lists, sendable_card and
 * sent_card, inside DataBean. DataBean and both card classes implement Serializable so DataBean
 * can travel whole in a Bundle; SendGiftFragment reads it back under key "bean" and shows
 * sent_card. Both card kinds share image, title, validity_text, is_present, limited_text and
 * reward, and only the sendable kind carries c_id.
 */
package com.zenviro.xingqiu.mine.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of giftcard/index. */
public class GiftcardBean {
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

    /**
     * Only this part and its nested card classes implement Serializable; the outer reply holding
     * code and msg does not, so it cannot be written to a Bundle the same way.
     */
    public static class DataBean implements Serializable {
        private int invite_reward;
        private List<SendableCardBean> sendable_card;
        /**
         * SendGiftFragment treats a null and an empty list here alike and shows its no-data view
         * for both.
         */
        private List<SentCardBean> sent_card;

        public int getInvite_reward() {
            return invite_reward;
        }

        public List<SendableCardBean> getSendable_card() {
            return sendable_card;
        }

        public List<SentCardBean> getSent_card() {
            return sent_card;
        }

        public static class SendableCardBean implements Serializable {
            /**
             * Only sendable cards carry this c_id; SentCardBean has no such field.
             */
            private int c_id;
            private String image;
            private String title;
            private String validity_text;
            private int is_present;
            private String limited_text;
            private int reward;

            public int getC_id() {
                return c_id;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getValidity_text() {
                return validity_text;
            }

            public int getIs_present() {
                return is_present;
            }

            public String getLimited_text() {
                return limited_text;
            }

            public int getReward() {
                return reward;
            }
        }

        public static class SentCardBean implements Serializable {
            private String image;
            private String title;
            private String validity_text;
            private int is_present;
            private String limited_text;
            private int reward;

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getValidity_text() {
                return validity_text;
            }

            public int getIs_present() {
                return is_present;
            }

            public String getLimited_text() {
                return limited_text;
            }

            public int getReward() {
                return reward;
            }
        }
    }
}
