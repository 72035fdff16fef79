/*
 * Nests a status code and message over a data object holding a list of template entries; each
 * entry has an image, two numeric kinds, a title and a nested block of writing prompts, all read
 * through getters only.
 */
package com.zenviro.xingqiu.create.bean;

import java.util.List;

/**
 * Writing templates of the create grid (creation/index).
 */
public class CreateListBean {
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
         * Returned as the same reference, so callers share and can change it; null if never set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String image;
            /**
             * use_type and type are separate ints, and both read 0 when unset.
             */
            private int use_type;
            private String title;
            private int type;
            /**
             * Null when unset, so callers must check before reading its titles.
             */
            private CopywritingBean copywriting;

            public String getImage() {
                return image;
            }

            public int getUse_type() {
                return use_type;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public CopywritingBean getCopywriting() {
                return copywriting;
            }

            public static class CopywritingBean {
                private String title1;
                /**
                 * A String, not a number, so any length limit needs parsing.
                 */
                private String word_count;
                private String title2;
                private String beginning;

                public String getTitle1() {
                    return title1;
                }

                public String getWord_count() {
                    return word_count;
                }

                public String getTitle2() {
                    return title2;
                }

                public String getBeginning() {
                    return beginning;
                }
            }
        }
    }
}
