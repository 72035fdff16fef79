/*
 * Holds the parsed subject/information reply: a status code and message, then a data object whose
 * list entries carry content, the strings hi and ymd, a reward number, image strings and video
 * entries. With only getters, values must be set by field reflection as JSON libraries do, so
 * field names must match the reply's keys.
 */
package com.zenviro.xingqiu.subject.bean;

import java.util.List;

/** Reply of subject/information. */
public class InformationBean {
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
         * Stays null unless the reply supplies a list, so callers must check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String content;
            private String hi;
            private String ymd;
            private int reward;
            /**
             * Like video below, null when the reply omits it.
             */
            private List<String> images;
            private List<VideoBean> video;

            public String getContent() {
                return content;
            }

            public String getHi() {
                return hi;
            }

            public String getYmd() {
                return ymd;
            }

            public int getReward() {
                return reward;
            }

            public List<String> getImages() {
                return images;
            }

            public List<VideoBean> getVideo() {
                return video;
            }

            public static class VideoBean {
                /**
                 * The snake-case names are what tie these fields to the reply's keys; renaming one
                 * breaks the mapping.
                 */
                private String video_url;
                private String video_img;
                /**
                 * Width and height arrive as strings and must be parsed before use as sizes.
                 */
                private String width;
                private String height;

                public String getVideo_url() {
                    return video_url;
                }

                public String getVideo_img() {
                    return video_img;
                }

                public String getWidth() {
                    return width;
                }

                public String getHeight() {
                    return height;
                }
            }
        }
    }
}
