/*
 * Read-only holder for a response whose info block mixes coin as a string with int reward and
 * count fields, plus text, finish_reason and creation_id strings. Without setters, absent ints
 * read as 0, which cannot be told apart from a real 0.
 */
package com.zenviro.xingqiu.chat.bean;

public class CreateBean {
    private int code;
    private String msg;
    private InfoBean info;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * coin is text while the other counts are ints, so comparing them needs a parse.
         */
        private String coin;
        private int question_reward;
        private int share_reward;
        private int lave_reward_times;
        private int is_use_up;
        private String finish_reason;
        private String text;
        private String creation_id;

        public String getCoin() {
            return coin;
        }

        public int getQuestion_reward() {
            return question_reward;
        }

        public int getShare_reward() {
            return share_reward;
        }

        public int getLave_reward_times() {
            return lave_reward_times;
        }

        public int getIs_use_up() {
            return is_use_up;
        }

        public String getFinish_reason() {
            return finish_reason;
        }

        public String getText() {
            return text;
        }

        public String getCreation_id() {
            return creation_id;
        }
    }
}
