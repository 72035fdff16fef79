/*
 * Nests a status code and message over one data object that groups plain settings with five nested
 * types: one socket type reused for three endpoints, plus user, ai and user_info blocks. Every
 * class exposes getters only, so unset int fields read 0 and unset object fields read null, and
 * callers must check each nested block before reading into it.
 */
package com.zenviro.xingqiu.create.bean;

/**
 * App settings (index/setup): links, support email, socket ports, VIP page kind and the user's
 * flags.
 */
public class SetUpBean {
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
        private String user_agreement;
        private String privacy_policy;
        private String official_email;
        /**
         * vip_page_type and phone_permission are ints, so an absent value reads 0 and cannot be
         * told apart from a sent 0.
         */
        private int vip_page_type;
        /**
         * A String, while user_info.duration is an int, so the two need conversion before they are
         * compared.
         */
        private String free_duration;
        private int phone_permission;
        /**
         * The three socket fields share SocketBean; each may be null on its own, so check the one
         * in use.
         */
        private SocketBean chat_socket;
        private SocketBean creation_socket;
        private SocketBean voice_socket;
        private UserBean user;
        private AiBean ai;
        private UserInfoBean user_info;

        public String getUser_agreement() {
            return user_agreement;
        }

        public String getPrivacy_policy() {
            return privacy_policy;
        }

        public String getOfficial_email() {
            return official_email;
        }

        public int getVip_page_type() {
            return vip_page_type;
        }

        public String getFree_duration() {
            return free_duration;
        }

        public int getPhone_permission() {
            return phone_permission;
        }

        public SocketBean getChat_socket() {
            return chat_socket;
        }

        public SocketBean getCreation_socket() {
            return creation_socket;
        }

        public SocketBean getVoice_socket() {
            return voice_socket;
        }

        public UserBean getUser() {
            return user;
        }

        public AiBean getAi() {
            return ai;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public static class SocketBean {
            private String server_ip;
            /**
             * Reads 0 when unset, so a caller should treat 0 as missing before opening a
             * connection.
             */
            private int port;

            public String getServer_ip() {
                return server_ip;
            }

            public int getPort() {
                return port;
            }
        }

        public static class UserBean {
            private String invite_link;
            /**
             * is_payment, is_sign_in and invite_num all read 0 when unset.
             */
            private int is_payment;
            private int is_sign_in;
            private int invite_num;

            public String getInvite_link() {
                return invite_link;
            }

            public int getIs_payment() {
                return is_payment;
            }

            public int getIs_sign_in() {
                return is_sign_in;
            }

            public int getInvite_num() {
                return invite_num;
            }
        }

        public static class AiBean {
            /**
             * The three video values are Strings held as given; nothing here checks their form.
             */
            private String video_call;
            private String video_normal;
            private String video_avatar;

            public String getVideo_call() {
                return video_call;
            }

            public String getVideo_normal() {
                return video_normal;
            }

            public String getVideo_avatar() {
                return video_avatar;
            }
        }

        public static class UserInfoBean {
            /**
             * Reads 0 when unset.
             */
            private int duration;
            private String ai_nickname;
            private String nickname;

            public int getDuration() {
                return duration;
            }

            public String getAi_nickname() {
                return ai_nickname;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
