/*
 * Holds one response as a tree of plain mutable objects. At the top sit a code, a msg and a
 * DataBean. The DataBean carries a few per-person fields, an int unlock flag and five period
 * sections: YearBean, TomorrowBean, DayBean, WeekBean and MonthBean. Nothing here computes or
 * validates anything: each getter returns the field as last stored, and each setter overwrites it.
 * Callers therefore walk getData() and then a period getter to reach values. Every class
 * implements Serializable, and each nested type a field points to does as well, so Java
 * serialization can write the whole tree in one pass.
 */
package com.zenviro.xingqiu.fortune.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's structure. Adding,
 * removing or renaming a member here changes that value, and bytes written before the change then
 * fail to read back with an InvalidClassException. The same holds for each nested class below.
 */
public class AstroReportBean implements Serializable {
    /**
     * Starts at 0 and is never checked, so a bean whose code was never set reads the same as one
     * explicitly set to 0. Nothing in this class gives any value a special meaning.
     */
    private int code;
    /**
     * Null until setData is called. getData returns this same instance rather than a copy, so
     * changes made through it show up in this bean, and callers must null-check it before reaching
     * any period section.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Stores any int as given, including negatives. No other field is touched, so code, msg and
     * data can each be set in any order.
     */
    public void setCode(int code) {
        this.code = code;
    }



    /**
     * DataBean must be Serializable because AstroReportBean holds it in a non-transient field;
     * without it, writing an AstroReportBean would throw NotSerializableException. Its five period
     * references are independent, so any of them may be null while the others are set, since
     * nothing here fills or links them.
     */
    public static class DataBean implements Serializable {

        private String astro;
        private String astro_avatar;
        private String name;
        private YearBean year;
        /**
         * A plain int with no range check. It starts at 0 and keeps whatever setIs_unlock last
         * stored, so setIs_unlock(2) holds 2. Any meaning given to particular values lives outside
         * this class.
         */
        private int is_unlock;
        private DayBean day;
        private TomorrowBean tomorrow;

        /**
         * Returns the live MonthBean reference, not a copy, so setting fields on the result
         * updates this DataBean's month section. It stays null until setMonth is called.
         */
        public MonthBean getMonth() {
            return month;
        }

        /**
         * Replaces the reference outright rather than merging. Fields set on the previous
         * MonthBean are dropped from this DataBean unless the caller still holds that object, and
         * passing null clears the section.
         */
        public void setMonth(MonthBean month) {
            this.month = month;
        }

        public WeekBean getWeek() {
            return week;
        }

        public void setWeek(WeekBean week) {
            this.week = week;
        }

        /**
         * Declared after its accessors. Java resolves members regardless of declaration order, and
         * serialization matches fields by name, so moving these lines changes nothing.
         */
        private MonthBean month;
        private WeekBean week;

        /**
         * Like the other period getters, this hands back the shared DayBean instance. Two callers
         * reading it see each other's edits.
         */
        public DayBean getDay() {
            return day;
        }

        /**
         * Assigning the same DayBean to two DataBeans makes them share it, so a later change
         * through either one is seen by both.
         */
        public void setDay(DayBean day) {
            this.day = day;
        }

        public TomorrowBean getTomorrow() {
            return tomorrow;
        }

        public void setTomorrow(TomorrowBean tomorrow) {
            this.tomorrow = tomorrow;
        }

        /**
         * Returns null when no year section was set. A chain such as getYear().getMoney_star()
         * then throws NullPointerException, so it needs a null-check first.
         */
        public YearBean getYear() {
            return year;
        }
        public void setYear(YearBean year) {
            this.year = year;
        }
        public String getAstro() {
            return astro;
        }
        public void setAstro(String astro) {
            this.astro = astro;
        }
        /**
         * The top-level value. Every period section also declares its own astro and astro_avatar,
         * and nothing keeps those in step with this one, so they can differ.
         */
        public String getAstro_avatar() {
            return astro_avatar;
        }
        public void setAstro_avatar(String astro_avatar) {
            this.astro_avatar = astro_avatar;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        /**
         * Returns 0 on a fresh DataBean, because the field has no initializer.
         */
        public int getIs_unlock() {
            return is_unlock;
        }
        public void setIs_unlock(int is_unlock) {
            this.is_unlock = is_unlock;
        }


        /**
         * Unlike DayBean and TomorrowBean, it has no lucky_* or grxz fields. It adds health_txt,
         * oneword and four *_index fields. The indexes are Strings while the *_star ratings are
         * ints, so turning an index into a number needs parsing by the caller.
         */
        public static class YearBean implements Serializable {

            private String jiaoyun;
            private String day_notice;
            /**
             * This and the other *_txt fields are free text stored and returned unchanged, with no
             * trimming or length limit.
             */
            private String work_txt;

            public String getWork_txt() {
                return work_txt;
            }

            public void setWork_txt(String work_txt) {
                this.work_txt = work_txt;
            }

            public String getGeneral_txt() {
                return general_txt;
            }

            public void setGeneral_txt(String general_txt) {
                this.general_txt = general_txt;
            }

            private String general_txt;
            /**
             * Stored as text, not a number. Integer.parseInt on it throws NumberFormatException
             * when it holds non-digits, and NullPointerException-free handling of null is left to
             * the caller.
             */
            private String love_index;

            public String getLove_index() {
                return love_index;
            }

            public void setLove_index(String love_index) {
                this.love_index = love_index;
            }

            public String getWork_index() {
                return work_index;
            }

            public void setWork_index(String work_index) {
                this.work_index = work_index;
            }

            public String getGeneral_index() {
                return general_index;
            }

            public void setGeneral_index(String general_index) {
                this.general_index = general_index;
            }

            private String work_index;
            private String general_index;

            /**
             * oneword exists only on YearBean; no other period section declares it.
             */
            public String getOneword() {
                return oneword;
            }

            public void setOneword(String oneword) {
                this.oneword = oneword;
            }

            public String getLove_txt() {
                return love_txt;
            }

            public void setLove_txt(String love_txt) {
                this.love_txt = love_txt;
            }

            /**
             * health_txt appears only on YearBean and WeekBean. DayBean, TomorrowBean and
             * MonthBean have no such field, so code that reads it generically must handle its
             * absence.
             */
            public String getHealth_txt() {
                return health_txt;
            }

            public void setHealth_txt(String health_txt) {
                this.health_txt = health_txt;
            }

            private String oneword;
            private String love_txt;
            private String health_txt;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * A String, so this bean imposes no date or time format: whatever text was stored is
             * returned as is.
             */
            private String time;

            public String getMoney_txt() {
                return money_txt;
            }

            public void setMoney_txt(String money_txt) {
                this.money_txt = money_txt;
            }

            private String money_txt;

            public String getMoney_index() {
                return money_index;
            }

            public void setMoney_index(String money_index) {
                this.money_index = money_index;
            }

            private String money_index;

            /**
             * match_astro, match_astro_avatar and match_score appear together in every period
             * section. They are set independently, so one can be present while the others stay
             * null or 0.
             */
            private String match_astro;
            private String match_astro_avatar;
            private String astro_avatar;
            private String analysis;
            /**
             * An int defaulting to 0, with no bounds enforced.
             */
            private int match_score;
            private String nongli;
            private String note;
            private String astro;
            private String yangli;
            /**
             * The *_star ratings are unchecked ints. setSummary_star(7) stores 7 and
             * setSummary_star(-1) stores -1, so any scale is a convention of whoever fills the
             * bean, not of this class.
             */
            private int summary_star;
            /**
             * Named *_score rather than *_star, but equally an unchecked int that defaults to 0.
             */
            private int fate_score;
            private int health_score;
            private int love_star;
            private int money_star;

            private int work_star;
            private String qiyun;


            /**
             * Matches the accessor pattern used for every field in this section: read and write
             * the field directly, with no derived value or side effect.
             */
            public String getMatch_astro() {
                return match_astro;
            }

            public void setMatch_astro(String match_astro) {
                this.match_astro = match_astro;
            }

            public int getMatch_score() {
                return match_score;
            }

            public void setMatch_score(int match_score) {
                this.match_score = match_score;
            }

            public String getMatch_astro_avatar() {
                return match_astro_avatar;
            }

            public void setMatch_astro_avatar(String match_astro_avatar) {
                this.match_astro_avatar = match_astro_avatar;
            }

            public String getAstro_avatar() {
                return astro_avatar;
            }

            public void setAstro_avatar(String astro_avatar) {
                this.astro_avatar = astro_avatar;
            }

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getAstro() {
                return astro;
            }

            public void setAstro(String astro) {
                this.astro = astro;
            }

            /**
             * Returns 0 both when the score was explicitly 0 and when it was never set, since an
             * int cannot be null.
             */
            public int getFate_score() {
                return fate_score;
            }

            public void setFate_score(int fate_score) {
                this.fate_score = fate_score;
            }

            public int getHealth_score() {
                return health_score;
            }

            public void setHealth_score(int health_score) {
                this.health_score = health_score;
            }

            public String getYangli() {
                return yangli;
            }

            public void setYangli(String yangli) {
                this.yangli = yangli;
            }

            public String getNongli() {
                return nongli;
            }

            public void setNongli(String nongli) {
                this.nongli = nongli;
            }

            public String getQiyun() {
                return qiyun;
            }

            public void setQiyun(String qiyun) {
                this.qiyun = qiyun;
            }

            public String getJiaoyun() {
                return jiaoyun;
            }

            public void setJiaoyun(String jiaoyun) {
                this.jiaoyun = jiaoyun;
            }

            public String getDay_notice() {
                return day_notice;
            }

            public void setDay_notice(String day_notice) {
                this.day_notice = day_notice;
            }

            public int getSummary_star() {
                return summary_star;
            }

            public void setSummary_star(int summary_star) {
                this.summary_star = summary_star;
            }

            public int getLove_star() {
                return love_star;
            }

            public void setLove_star(int love_star) {
                this.love_star = love_star;
            }

            public int getWork_star() {
                return work_star;
            }

            public void setWork_star(int work_star) {
                this.work_star = work_star;
            }

            public int getMoney_star() {
                return money_star;
            }

            public void setMoney_star(int money_star) {
                this.money_star = money_star;
            }
        }

        /**
         * Declares the same 28 fields with the same names and types as DayBean, so values can be
         * copied field by field between them. They remain separate classes, and neither is
         * assignable to the other.
         */
        public static class TomorrowBean implements Serializable {

            private String match_astro;
            private String match_astro_avatar;
            private int match_score;
            private String day_notice;
            private String astro_avatar;
            private String analysis;
            private String astro;
            /**
             * grxz is declared in DayBean, TomorrowBean, WeekBean and MonthBean but not in
             * YearBean.
             */
            private String grxz;
            private String qiyun;
            private int money_star;
            private String jiaoyun;
            private int summary_star;
            private int fate_score;

            private int health_score;
            private int love_star;
            private int work_star;
            private String time;
            /**
             * All lucky_* values are Strings, including lucky_num, so a number arrives as text and
             * keeps whatever formatting it was given.
             */
            private String lucky_num;
            private String lucky_color;
            private String lucky_time;
            private String general_txt;
            private String work_txt;

            public String getWork_txt() {
                return work_txt;
            }

            public void setWork_txt(String work_txt) {
                this.work_txt = work_txt;
            }

            private String love_txt;
            private String money_txt;
            private String lucky_direction;

            public String getLucky_time() {
                return lucky_time;
            }

            public void setLucky_time(String lucky_time) {
                this.lucky_time = lucky_time;
            }

            public String getGeneral_txt() {
                return general_txt;
            }

            public void setGeneral_txt(String general_txt) {
                this.general_txt = general_txt;
            }

            /**
             * time is a String here too; comparing two periods' times compares text unless the
             * caller parses it.
             */
            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * Defaults to 0 on a new TomorrowBean. A zero rating and a missing one therefore read
             * the same.
             */
            public int getSummary_star() {
                return summary_star;
            }

            public void setSummary_star(int summary_star) {
                this.summary_star = summary_star;
            }

            public int getWork_star() {
                return work_star;
            }

            public void setWork_star(int work_star) {
                this.work_star = work_star;
            }

            public String getDay_notice() {
                return day_notice;
            }

            public void setDay_notice(String day_notice) {
                this.day_notice = day_notice;
            }

            public int getMoney_star() {
                return money_star;
            }

            public void setMoney_star(int money_star) {
                this.money_star = money_star;
            }

            public String getLucky_direction() {
                return lucky_direction;
            }

            public void setLucky_direction(String lucky_direction) {
                this.lucky_direction = lucky_direction;
            }

            public String getLove_txt() {
                return love_txt;
            }

            public void setLove_txt(String love_txt) {
                this.love_txt = love_txt;
            }

            public String getLucky_num() {
                return lucky_num;
            }

            public void setLucky_num(String lucky_num) {
                this.lucky_num = lucky_num;
            }

            public String getLucky_color() {
                return lucky_color;
            }

            public void setLucky_color(String lucky_color) {
                this.lucky_color = lucky_color;
            }

            public int getLove_star() {
                return love_star;
            }

            public void setLove_star(int love_star) {
                this.love_star = love_star;
            }

            public String getMoney_txt() {
                return money_txt;
            }

            public void setMoney_txt(String money_txt) {
                this.money_txt = money_txt;
            }

            public String getGrxz() {
                return grxz;
            }

            public void setGrxz(String grxz) {
                this.grxz = grxz;
            }

            public String getMatch_astro() {
                return match_astro;
            }

            public void setMatch_astro(String match_astro) {
                this.match_astro = match_astro;
            }

            /**
             * A getter for a field declared near the top of the class. It returns 0 until
             * setMatch_score runs.
             */
            public int getMatch_score() {
                return match_score;
            }

            public void setMatch_score(int match_score) {
                this.match_score = match_score;
            }

            public String getMatch_astro_avatar() {
                return match_astro_avatar;
            }

            public void setMatch_astro_avatar(String match_astro_avatar) {
                this.match_astro_avatar = match_astro_avatar;
            }

            public String getAstro_avatar() {
                return astro_avatar;
            }

            public void setAstro_avatar(String astro_avatar) {
                this.astro_avatar = astro_avatar;
            }

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getAstro() {
                return astro;
            }

            public void setAstro(String astro) {
                this.astro = astro;
            }

            public int getFate_score() {
                return fate_score;
            }

            public void setFate_score(int fate_score) {
                this.fate_score = fate_score;
            }

            public int getHealth_score() {
                return health_score;
            }

            public void setHealth_score(int health_score) {
                this.health_score = health_score;
            }

            public String getYangli() {
                return yangli;
            }

            public void setYangli(String yangli) {
                this.yangli = yangli;
            }

            public String getNongli() {
                return nongli;
            }

            public void setNongli(String nongli) {
                this.nongli = nongli;
            }

            public String getQiyun() {
                return qiyun;
            }

            public void setQiyun(String qiyun) {
                this.qiyun = qiyun;
            }

            public String getJiaoyun() {
                return jiaoyun;
            }

            public void setJiaoyun(String jiaoyun) {
                this.jiaoyun = jiaoyun;
            }

            /**
             * These three fields sit at the end of the class but are used by the accessors above.
             * Together with the fields at the top and those before the lucky_time accessors, they
             * make up the 28 that DayBean also declares.
             */
            private String note;
            private String yangli;
            private String nongli;
        }

        /**
         * Has exactly the same field set as TomorrowBean. Adding or renaming a field in only one
         * of the two breaks that one-to-one correspondence, along with any field-by-field copying
         * that relies on it.
         */
        public static class DayBean implements Serializable {

            private String match_astro;
            private String match_astro_avatar;
            private int match_score;
            private String day_notice;
            private String astro_avatar;
            private String analysis;
            private String astro;
            private String grxz;
            private String qiyun;
            private int money_star;
            private String jiaoyun;
            private int summary_star;
            private int fate_score;
            private int health_score;
            private int love_star;
            private int work_star;
            private String time;
            private String lucky_num;
            private String lucky_color;
            private String lucky_time;
            private String general_txt;
            private String work_txt;
            private String love_txt;
            private String money_txt;
            /**
             * Unlike TomorrowBean, which spreads its fields through the class, this one declares
             * all fields except note, yangli and nongli up front. Placement has no effect on
             * behavior.
             */
            private String lucky_direction;

            public String getWork_txt() {
                return work_txt;
            }

            public void setWork_txt(String work_txt) {
                this.work_txt = work_txt;
            }

            public String getLucky_time() {
                return lucky_time;
            }

            public void setLucky_time(String lucky_time) {
                this.lucky_time = lucky_time;
            }

            public String getGeneral_txt() {
                return general_txt;
            }

            public void setGeneral_txt(String general_txt) {
                this.general_txt = general_txt;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * Returns the stored rating unchanged. No clamping happens, so a negative or large
             * value passes straight through to the caller.
             */
            public int getSummary_star() {
                return summary_star;
            }

            public void setSummary_star(int summary_star) {
                this.summary_star = summary_star;
            }

            public int getWork_star() {
                return work_star;
            }

            public void setWork_star(int work_star) {
                this.work_star = work_star;
            }

            public String getDay_notice() {
                return day_notice;
            }

            public void setDay_notice(String day_notice) {
                this.day_notice = day_notice;
            }

            public int getMoney_star() {
                return money_star;
            }

            public void setMoney_star(int money_star) {
                this.money_star = money_star;
            }

            public String getLucky_direction() {
                return lucky_direction;
            }

            public void setLucky_direction(String lucky_direction) {
                this.lucky_direction = lucky_direction;
            }

            public String getLove_txt() {
                return love_txt;
            }

            public void setLove_txt(String love_txt) {
                this.love_txt = love_txt;
            }

            public String getLucky_num() {
                return lucky_num;
            }

            public void setLucky_num(String lucky_num) {
                this.lucky_num = lucky_num;
            }

            public String getLucky_color() {
                return lucky_color;
            }

            public void setLucky_color(String lucky_color) {
                this.lucky_color = lucky_color;
            }

            public int getLove_star() {
                return love_star;
            }

            public void setLove_star(int love_star) {
                this.love_star = love_star;
            }

            public String getMoney_txt() {
                return money_txt;
            }

            public void setMoney_txt(String money_txt) {
                this.money_txt = money_txt;
            }

            public String getGrxz() {
                return grxz;
            }

            public void setGrxz(String grxz) {
                this.grxz = grxz;
            }

            public String getMatch_astro() {
                return match_astro;
            }

            public void setMatch_astro(String match_astro) {
                this.match_astro = match_astro;
            }

            /**
             * Returns the int match_score, while the matching astro and avatar are Strings read
             * separately. A 0 here can sit beside a non-null match_astro.
             */
            public int getMatch_score() {
                return match_score;
            }

            public void setMatch_score(int match_score) {
                this.match_score = match_score;
            }

            public String getMatch_astro_avatar() {
                return match_astro_avatar;
            }

            public void setMatch_astro_avatar(String match_astro_avatar) {
                this.match_astro_avatar = match_astro_avatar;
            }

            public String getAstro_avatar() {
                return astro_avatar;
            }

            public void setAstro_avatar(String astro_avatar) {
                this.astro_avatar = astro_avatar;
            }

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getAstro() {
                return astro;
            }

            public void setAstro(String astro) {
                this.astro = astro;
            }

            public int getFate_score() {
                return fate_score;
            }

            public void setFate_score(int fate_score) {
                this.fate_score = fate_score;
            }

            public int getHealth_score() {
                return health_score;
            }

            public void setHealth_score(int health_score) {
                this.health_score = health_score;
            }

            public String getYangli() {
                return yangli;
            }

            public void setYangli(String yangli) {
                this.yangli = yangli;
            }

            public String getNongli() {
                return nongli;
            }

            public void setNongli(String nongli) {
                this.nongli = nongli;
            }

            public String getQiyun() {
                return qiyun;
            }

            public void setQiyun(String qiyun) {
                this.qiyun = qiyun;
            }

            public String getJiaoyun() {
                return jiaoyun;
            }

            public void setJiaoyun(String jiaoyun) {
                this.jiaoyun = jiaoyun;
            }

            /**
             * Declared last but read by the accessors above. Java permits use before declaration
             * for instance fields accessed inside methods.
             */
            private String note;
            private String yangli;
            private String nongli;
        }

        /**
         * Carries every field the daily sections have, plus xrxz, week_notice and lucky_day, and
         * shares health_txt with YearBean. It keeps day_notice as well, so day_notice and
         * week_notice may both be set at once.
         */
        public static class WeekBean implements Serializable {

            private String match_astro;
            private String match_astro_avatar;
            private String day_notice;
            /**
             * xrxz is declared only on WeekBean and MonthBean.
             */
            private String xrxz;
            private String grxz;
            private String astro_avatar;
            private String astro;
            private String week_notice;
            private int summary_star;
            private int fate_score;

            private int health_score;
            private int love_star;
            private int money_star;

            private int work_star;
            private String qiyun;
            private String jiaoyun;
            private String time;


            private String lucky_num;
            private String lucky_color;
            private String lucky_time;
            private String general_txt;
            private String work_txt;
            private String money_txt;

            public String getWork_txt() {
                return work_txt;
            }

            public void setWork_txt(String work_txt) {
                this.work_txt = work_txt;
            }

            public String getGeneral_txt() {
                return general_txt;
            }

            public void setGeneral_txt(String general_txt) {
                this.general_txt = general_txt;
            }

            public int getSummary_star() {
                return summary_star;
            }

            public void setSummary_star(int summary_star) {
                this.summary_star = summary_star;
            }

            public String getGrxz() {
                return grxz;
            }

            public void setGrxz(String grxz) {
                this.grxz = grxz;
            }

            public String getXrxz() {
                return xrxz;
            }

            public void setXrxz(String xrxz) {
                this.xrxz = xrxz;
            }

            public String getLove_txt() {
                return love_txt;
            }

            public void setLove_txt(String love_txt) {
                this.love_txt = love_txt;
            }

            public String getHealth_txt() {
                return health_txt;
            }

            public void setHealth_txt(String health_txt) {
                this.health_txt = health_txt;
            }

            private String love_txt;
            private String health_txt;

            public int getLove_star() {
                return love_star;
            }

            public void setLove_star(int love_star) {
                this.love_star = love_star;
            }

            public int getMoney_star() {
                return money_star;
            }

            public void setMoney_star(int money_star) {
                this.money_star = money_star;
            }

            public String getDay_notice() {
                return day_notice;
            }

            public void setDay_notice(String day_notice) {
                this.day_notice = day_notice;
            }

            public String getWeek_notice() {
                return week_notice;
            }

            public void setWeek_notice(String week_notice) {
                this.week_notice = week_notice;
            }

            /**
             * Reads lucky_day, which is declared just below. Only WeekBean has this field.
             */
            public String getLucky_day() {
                return lucky_day;
            }

            public void setLucky_day(String lucky_day) {
                this.lucky_day = lucky_day;
            }

            private String lucky_day;

            public String getLucky_num() {
                return lucky_num;
            }

            public void setLucky_num(String lucky_num) {
                this.lucky_num = lucky_num;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getLucky_color() {
                return lucky_color;
            }

            public void setLucky_color(String lucky_color) {
                this.lucky_color = lucky_color;
            }

            public String getMoney_txt() {
                return money_txt;
            }

            public void setMoney_txt(String money_txt) {
                this.money_txt = money_txt;
            }

            public int getWork_star() {
                return work_star;
            }

            public void setWork_star(int work_star) {
                this.work_star = work_star;
            }

            public String getMatch_astro() {
                return match_astro;
            }

            public void setMatch_astro(String match_astro) {
                this.match_astro = match_astro;
            }

            /**
             * Reads match_score, which is declared near the end of the class alongside analysis,
             * note, yangli and nongli.
             */
            public int getMatch_score() {
                return match_score;
            }

            public void setMatch_score(int match_score) {
                this.match_score = match_score;
            }


            public String getMatch_astro_avatar() {
                return match_astro_avatar;
            }

            public void setMatch_astro_avatar(String match_astro_avatar) {
                this.match_astro_avatar = match_astro_avatar;
            }

            public String getAstro_avatar() {
                return astro_avatar;
            }

            public void setAstro_avatar(String astro_avatar) {
                this.astro_avatar = astro_avatar;
            }

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getAstro() {
                return astro;
            }

            public void setAstro(String astro) {
                this.astro = astro;
            }

            public int getFate_score() {
                return fate_score;
            }

            public void setFate_score(int fate_score) {
                this.fate_score = fate_score;
            }

            public int getHealth_score() {
                return health_score;
            }

            public void setHealth_score(int health_score) {
                this.health_score = health_score;
            }

            public String getYangli() {
                return yangli;
            }

            public void setYangli(String yangli) {
                this.yangli = yangli;
            }

            public String getNongli() {
                return nongli;
            }

            public void setNongli(String nongli) {
                this.nongli = nongli;
            }

            public String getQiyun() {
                return qiyun;
            }

            public void setQiyun(String qiyun) {
                this.qiyun = qiyun;
            }

            public String getJiaoyun() {
                return jiaoyun;
            }

            public void setJiaoyun(String jiaoyun) {
                this.jiaoyun = jiaoyun;
            }

            public String getLucky_time() {
                return lucky_time;
            }

            public void setLucky_time(String lucky_time) {
                this.lucky_time = lucky_time;
            }

            public String getLucky_direction() {
                return lucky_direction;
            }

            public void setLucky_direction(String lucky_direction) {
                this.lucky_direction = lucky_direction;
            }

            /**
             * These six fields back accessors defined earlier in the class. Grouping them here
             * changes neither behavior nor the serialized form.
             */
            private String lucky_direction;
            private int match_score;
            private String analysis;
            private String note;
            private String yangli;
            private String nongli;

        }

        /**
         * Carries every field the daily sections have, plus month_weakness, month_advantage, yfxz
         * and xrxz, the last shared with WeekBean. It has no health_txt, week_notice or lucky_day,
         * so code reused from WeekBean must not expect those.
         */
        public static class MonthBean implements Serializable {

            private String match_astro;
            private String match_astro_avatar;

            public String getGeneral_txt() {
                return general_txt;
            }

            public void setGeneral_txt(String general_txt) {
                this.general_txt = general_txt;
            }

            private String day_notice;
            private int work_star;
            private int money_star;
            private String xrxz;
            private String grxz;
            /**
             * month_weakness and month_advantage are free-text Strings found only on MonthBean,
             * and each is set independently of the other.
             */
            private String month_weakness;
            private String astro_avatar;
            private String astro;
            private String qiyun;
            private String month_advantage;
            private String jiaoyun;
            private int summary_star;
            private int fate_score;
            private int health_score;
            private int love_star;
            private String time;
            private String lucky_num;
            private String lucky_color;
            private String lucky_direction;
            private String lucky_time;
            private String general_txt;
            private String work_txt;

            public String getWork_txt() {
                return work_txt;
            }

            public void setWork_txt(String work_txt) {
                this.work_txt = work_txt;
            }

            public String getLucky_direction() {
                return lucky_direction;
            }

            public void setLucky_direction(String lucky_direction) {
                this.lucky_direction = lucky_direction;
            }

            private String love_txt;
            private String money_txt;
            /**
             * yfxz is declared only on MonthBean.
             */
            private String yfxz;
            private String analysis;

            public int getMoney_star() {
                return money_star;
            }

            public void setMoney_star(int money_star) {
                this.money_star = money_star;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getMonth_advantage() {
                return month_advantage;
            }

            public void setMonth_advantage(String month_advantage) {
                this.month_advantage = month_advantage;
            }

            public int getSummary_star() {
                return summary_star;
            }

            public void setSummary_star(int summary_star) {
                this.summary_star = summary_star;
            }

            public int getWork_star() {
                return work_star;
            }

            public void setWork_star(int work_star) {
                this.work_star = work_star;
            }

            public String getYfxz() {
                return yfxz;
            }

            public void setYfxz(String yfxz) {
                this.yfxz = yfxz;
            }

            public String getXrxz() {
                return xrxz;
            }

            public void setXrxz(String xrxz) {
                this.xrxz = xrxz;
            }

            public String getMonth_weakness() {
                return month_weakness;
            }

            public void setMonth_weakness(String month_weakness) {
                this.month_weakness = month_weakness;
            }

            public String getLove_txt() {
                return love_txt;
            }

            public void setLove_txt(String love_txt) {
                this.love_txt = love_txt;
            }

            public String getLucky_num() {
                return lucky_num;
            }

            public void setLucky_num(String lucky_num) {
                this.lucky_num = lucky_num;
            }

            public int getLove_star() {
                return love_star;
            }

            public void setLove_star(int love_star) {
                this.love_star = love_star;
            }

            public String getMoney_txt() {
                return money_txt;
            }

            public void setMoney_txt(String money_txt) {
                this.money_txt = money_txt;
            }

            public String getGrxz() {
                return grxz;
            }

            public void setGrxz(String grxz) {
                this.grxz = grxz;
            }

            public String getMatch_astro() {
                return match_astro;
            }

            public void setMatch_astro(String match_astro) {
                this.match_astro = match_astro;
            }

            public int getMatch_score() {
                return match_score;
            }

            public void setMatch_score(int match_score) {
                this.match_score = match_score;
            }

            public String getMatch_astro_avatar() {
                return match_astro_avatar;
            }

            public void setMatch_astro_avatar(String match_astro_avatar) {
                this.match_astro_avatar = match_astro_avatar;
            }

            public String getAstro_avatar() {
                return astro_avatar;
            }

            public void setAstro_avatar(String astro_avatar) {
                this.astro_avatar = astro_avatar;
            }

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getAstro() {
                return astro;
            }

            public void setAstro(String astro) {
                this.astro = astro;
            }

            public int getFate_score() {
                return fate_score;
            }

            public void setFate_score(int fate_score) {
                this.fate_score = fate_score;
            }

            public int getHealth_score() {
                return health_score;
            }

            public void setHealth_score(int health_score) {
                this.health_score = health_score;
            }

            public String getYangli() {
                return yangli;
            }

            public void setYangli(String yangli) {
                this.yangli = yangli;
            }

            public String getNongli() {
                return nongli;
            }

            public void setNongli(String nongli) {
                this.nongli = nongli;
            }

            public String getQiyun() {
                return qiyun;
            }

            public void setQiyun(String qiyun) {
                this.qiyun = qiyun;
            }

            public String getJiaoyun() {
                return jiaoyun;
            }

            public void setJiaoyun(String jiaoyun) {
                this.jiaoyun = jiaoyun;
            }

            /**
             * match_score defaults to 0 and, like the other trailing fields, is read by accessors
             * declared above.
             */
            private int match_score;
            private String note;
            private String yangli;
            private String nongli;

            public String getDay_notice() {
                return day_notice;
            }

            public void setDay_notice(String day_notice) {
                this.day_notice = day_notice;
            }

            public String getLucky_time() {
                return lucky_time;
            }

            public void setLucky_time(String lucky_time) {
                this.lucky_time = lucky_time;
            }

            public String getLucky_color() {
                return lucky_color;
            }

            public void setLucky_color(String lucky_color) {
                this.lucky_color = lucky_color;
            }
        }
    }

    /**
     * msg starts as null and is independent of code and data, so callers that show it need their
     * own fallback.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private String msg;

    /**
     * The usual read path chains getters, as in getData().getDay().getSummary_star(). That call
     * throws NullPointerException when either data or day is unset, and returns 0 when both exist
     * but the rating was never stored.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


}
