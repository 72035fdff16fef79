/*
 * Carries one giftcard/earnGiftcard reply: code and msg beside a DataBean that groups sharing
 * strings (share text, background image, invite link, nickname) with a nested GiftcardInfoBean
 * holding only an image string.
 */
package com.zenviro.xingqiu.mine.bean;

/** Reply of giftcard/earnGiftcard. */
public class EarnGiftcardBean {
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
         * This is a nested object rather than a flat string, so reaching the image takes
         * getGiftcard_info().getImage(), and the first call returns null when the field was never
         * set.
         */
        private GiftcardInfoBean giftcard_info;
        private String share_text;
        private String bg_image;
        private String invite_link;
        private String nickname;

        public GiftcardInfoBean getGiftcard_info() {
            return giftcard_info;
        }

        public String getShare_text() {
            return share_text;
        }

        public String getBg_image() {
            return bg_image;
        }

        public String getInvite_link() {
            return invite_link;
        }

        public String getNickname() {
            return nickname;
        }

        public static class GiftcardInfoBean {
            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
