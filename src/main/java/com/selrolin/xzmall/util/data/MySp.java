/*
 * Static wrapper over one private SharedPreferences file. Each getter reads a key with a fixed
 * default: null for strings, 0 for numbers and false for the login. Each setter writes one or more
 * keys with apply, which saves in the background without blocking the caller. Nothing is cached
 * here; each call goes through the preferences object, so a value written on one screen is seen by
 * every other.
 */
package com.selrolin.xzmall.util.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the app keeps between starts: the login and its token, the signed-in user's points,
 * balance, mobile and pay-password flag, the chosen consignee, and the product the SKU dialog
 * shows.
 */
public class MySp {
    /**
     * Name of the preferences file; renaming it loses everything saved under the old name.
     */
    private static final String FILE = "xzmall";
    private static final String LOGGED_IN = "loggedIn";
    private static final String TOKEN = "token";
    private static final String POINT = "point";
    private static final String BALANCE = "balance";
    private static final String PHONE = "phone";
    private static final String PAY_PASSWORD_FLAG = "payPasswordFlag";
    private static final String CONSIGNEE = "consignee";
    private static final String CONSIGNEE_ADDRESS = "consigneeAddress";
    private static final String CONSIGNEE_PHONE = "consigneePhone";
    private static final String COVER_IMAGE = "coverImage";
    private static final String IS_POINT = "isPoint";

    private static SharedPreferences sp(Context context) {
        // The application context gives the same file whichever screen calls, and keeps no
        // activity alive.
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean isLogin(Context context) {
        return sp(context).getBoolean(LOGGED_IN, false);
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        sp(context).edit().putBoolean(LOGGED_IN, loggedIn).apply();
    }

    public static void saveToken(Context context, String token) {
        sp(context).edit().putString(TOKEN, token).apply();
    }

    public static String getToken(Context context) {
        return sp(context).getString(TOKEN, null);
    }

    /** Keeps what other screens read of the signed-in user. */
    public static void saveUser(Context context, int point, double balance, String phone, int payPasswordFlag) {
        // SharedPreferences has no double type, so the balance is stored as its raw 64-bit
        // pattern, and 12.5 comes back as exactly 12.5. One apply writes all four keys together.
        sp(context).edit().putInt(POINT, point).putLong(BALANCE, Double.doubleToLongBits(balance))
                .putString(PHONE, phone).putInt(PAY_PASSWORD_FLAG, payPasswordFlag).apply();
    }

    public static int getPoint(Context context) {
        return sp(context).getInt(POINT, 0);
    }

    public static double getBalance(Context context) {
        // The default is the bit pattern of 0, so a balance never saved reads as 0.0.
        return Double.longBitsToDouble(sp(context).getLong(BALANCE, Double.doubleToLongBits(0)));
    }

    public static String getPhoneNumber(Context context) {
        return sp(context).getString(PHONE, null);
    }

    /** 0 while the user has no pay password. */
    public static int getPayPasswordFlag(Context context) {
        // An unset flag reads as 0, so a user never saved counts as having no pay password, and
        // checkPayPassword offers to set one.
        return sp(context).getInt(PAY_PASSWORD_FLAG, 0);
    }

    public static String getConsignee(Context context) {
        // Null until a consignee has been chosen.
        return sp(context).getString(CONSIGNEE, null);
    }

    public static void setConsignee(Context context, String consignee) {
        sp(context).edit().putString(CONSIGNEE, consignee).apply();
    }

    public static void setConsigneeAddress(Context context, String address) {
        sp(context).edit().putString(CONSIGNEE_ADDRESS, address).apply();
    }

    public static void setConsigneePhone(Context context, String phone) {
        sp(context).edit().putString(CONSIGNEE_PHONE, phone).apply();
    }

    public static void saveCoverImage(Context context, String url) {
        sp(context).edit().putString(COVER_IMAGE, url).apply();
    }

    public static String getCoverImage(Context context) {
        return sp(context).getString(COVER_IMAGE, null);
    }

    public static void saveIsPoint(Context context, int isPoint) {
        sp(context).edit().putInt(IS_POINT, isPoint).apply();
    }

    public static int getIsPoint(Context context) {
        // 0 when nothing has been saved.
        return sp(context).getInt(IS_POINT, 0);
    }
}
