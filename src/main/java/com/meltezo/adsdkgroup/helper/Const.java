/*
 * Holds the string keys for values stored in preferences, and each key's text is spelled the same
 * as its constant name.
 */
package com.meltezo.adsdkgroup.helper;

public class Const {
    /**
     * 为 Pref 中经常用到的 key 声明统一的常量
     */
    public static class RememberKey {
        /**
         * Grouped in a nested class so call sites read as Const.RememberKey.NAME.
         */
        public static final String INIT_CONFIG = "INIT_CONFIG";
        public static final String SPLASH_PLAN = "SPLASH_PLAN";
        public static final String VIDEO_PLAN = "VIDEO_PLAN";
        public static final String VIDEO_PLAN_ALL_POS = "VIDEO_PLAN_ALL_POS";
        public static final String APPID_GDT = "APPID_GDT";
        public static final String APPID_TT = "APPID_TT";
        public static final String APPID_KS = "APPID_KS";
        public static final String IS_OPEN_GDT = "IS_OPEN_GDT";
        public static final String IS_OPEN_KS = "IS_OPEN_KS";
        public static final String IST_IMG = "IST_IMG";
        public static final String AD_REPORT_COUNT = "AD_REPORT_COUNT";
        public static final String LAST_OPEN_DAY = "LAST_OPEN_DAY";

        public static final String REPORT_NUM = "REPORT_NUM";

    }
}
