/*
 * Wraps a status code and message around a list of grade rows; every value in a row is a String,
 * read only through getters.
 */
package com.zenviro.xingqiu.create.bean;

import java.util.List;

/**
 * Level table: per grade its picture, coins, M1 points and name.
 */
public class GradeBean {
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
         * The same list object is returned to callers; null if never set.
         */
        private List<GradesBean> grades;

        public List<GradesBean> getGrades() {
            return grades;
        }

        public static class GradesBean {
            private String thumb;
            /**
             * coin and m1 are Strings, so numeric comparison between grades needs parsing first.
             */
            private String coin;
            private String m1;
            private String type_name;

            public String getThumb() {
                return thumb;
            }

            public String getCoin() {
                return coin;
            }

            public String getM1() {
                return m1;
            }

            public String getType_name() {
                return type_name;
            }
        }
    }
}
