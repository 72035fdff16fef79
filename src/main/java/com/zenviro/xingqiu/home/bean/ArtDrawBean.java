/*
 * Holds the parsed painting options: a status code and msg text wrap DataBean, whose three lists
 * give the styles, the picture sizes and the prompts. The classes have no setters or constructors,
 * so their private fields are filled only by reflection. A list missing from the source stays
 * null, and a missing int reads 0.
 */
package com.zenviro.xingqiu.home.bean;

import java.util.List;

/**
 * Painting options of one kind (art/draw): styles, picture sizes and sample prompts.
 */
public class ArtDrawBean {
    private int code;
    /**
     * Unlike the other response beans here, this one keeps its status text in a field named msg
     * rather than message.
     */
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
        private List<StylesBean> styles;
        private List<PixelBean> pixel;
        private List<PromptsBean> prompts;

        public List<StylesBean> getStyles() {
            return styles;
        }

        public List<PixelBean> getPixel() {
            return pixel;
        }

        public List<PromptsBean> getPrompts() {
            return prompts;
        }

        /**
         * StylesBean and PixelBean have the same five fields but remain separate types, so a list
         * of one cannot be passed where the other is expected.
         */
        public static class StylesBean {
            private int id;
            private String image;
            private String title;
            private int is_vip;
            private int is_use;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public int getIs_use() {
                return is_use;
            }
        }

        public static class PixelBean {
            private int id;
            private String image;
            private String title;
            private int is_vip;
            private int is_use;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public int getIs_use() {
                return is_use;
            }
        }

        /**
         * Each message is the text that CreateTitleAdapter shows in a row and passes on when that
         * row is tapped.
         */
        public static class PromptsBean {
            private String message;

            public String getMessage() {
                return message;
            }
        }
    }
}
