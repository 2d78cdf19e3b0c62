/*
 * Gathers shared constants: string keys for values such as the auth token and the login and
 * agreement flags, menu labels, course-type labels, and int codes for home adapter item types and
 * a service action. The private constructor means INSTANCE is the only instance.
 */
package net.calleno.app.utils;

public final class Constant {
    public static final String AUTH_TOKEN = "AUTH_TOKEN";
    public static final String BUSINESS_TYPE = "BUSINESS_TYPE";
    /**
     * The advert (2) and course (1) adapter type values differ, so the two kinds of entry can be
     * told apart by these values.
     */
    public static final int HOME_ADAPTER_TYPE_AD = 2;
    public static final int HOME_ADAPTER_TYPE_COURSE = 1;
    public static final String HOME_COURSE_TYPE_ADVANCED = "JAVA进阶";
    public static final String HOME_COURSE_TYPE_BASE = "JAVA基础";
    public static final String HOME_COURSE_TYPE_DIFF = "JAVA高级";
    public static final String IM_USER_ID = "IM_USER_ID";
    public static final String IS_AGREE = "IS_AGREE";
    public static final String IS_LOGIN = "IS_LOGIN";
    public static final Constant INSTANCE = new Constant();
    public static final String MINE_CONTENT_MENU_COLLECT = "COLLECT";
    public static final String MINE_CONTENT_MENU_OFFLINE = "OFFLINE";
    public static final String MINE_CONTENT_MENU_STUDY = "STUDY";
    public static final String REC_ENABLE = "REC_ENABLE";
    public static final int SERVICE_LOGIN_OUT = 1;
    public static final String SERVICE_TYPE = "SERVICE_TYPE";

    private Constant() {
    }
}
