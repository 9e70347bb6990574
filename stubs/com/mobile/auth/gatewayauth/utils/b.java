package com.mobile.auth.gatewayauth.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the phone-number sign-in SDK (not served): time stamps of monitor records.
 */
public class b {

    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * Now, formatted.
     */
    public static String a() {
        return new SimpleDateFormat(FORMAT, Locale.US).format(new Date());
    }

    /**
     * A formatted time stamp in milliseconds, or 0 when it can't be read.
     */
    public static long a(String time) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.US).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
