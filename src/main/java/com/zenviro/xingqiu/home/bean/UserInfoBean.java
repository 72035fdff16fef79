/*
 * Holds the parsed user card: a status code and message wrap DataBeanX, which wraps one more
 * DataBean holding the user's fields. Readers therefore go through getData().getData() and must
 * allow for a null at either level.
 */
package com.zenviro.xingqiu.home.bean;

/**
 * User card nested as data.data: nickname, phone, invite link, avatar, coins and today's videos.
 */
public class UserInfoBean {
    private int code;
    private String message;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String nickname;
            private String phone;
            private String copy_url;
            private String avatar;
            /**
             * coin is an int, so a missing value reads 0 rather than null.
             */
            private int coin;
            private VideoBean video;

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public String getCopy_url() {
                return copy_url;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getCoin() {
                return coin;
            }

            public VideoBean getVideo() {
                return video;
            }

            /**
             * has and upper are plain ints; a missing video object leaves getVideo() returning
             * null, so check it before reading them.
             */
            public static class VideoBean {
                private int has;
                private int upper;

                public int getHas() {
                    return has;
                }

                public int getUpper() {
                    return upper;
                }
            }
        }
    }
}
