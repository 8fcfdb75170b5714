/*
 * Turns month numbers into localized month names from string resources and formats
 * epoch-millisecond timestamps as UTC strings in the pattern yyyy-MM-dd HH:mm:ss. The install-date
 * and current-time helpers both pass their millisecond value to formatDateTime, so every timestamp
 * produced here has the same pattern and zone.
 */
package ru.lorrevio.client.v2.view.support.utility;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ru.lorrevio.client.R;

/**
 * Utility used to process time conversation.
 * This would be a good place to decide what to do with
 * UTC-offset, time zones.
 */
public class TimeUtility {

    /**
     * Resolved once when the class loads; TimeZone.getTimeZone falls back to GMT for an ID it does
     * not recognize.
     */
    public static final TimeZone moscowTimeZone = TimeZone.getTimeZone("Europe/Moscow");
    /**
     * The zone that formatDateTime applies, so the output never depends on the device's default
     * time zone.
     */
    public static final TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");

    /**
     * Get month by number.
     * Examples:
     *  '1' -> 'January',
     *  '2' -> 'February'
     *
     * @return Month name by number, empty string for an unknown number
     */
    public static String getMonthName(Context context, int monthNumber) {
        // Stays empty when monthNumber matches no case, for example 0 or 13, so callers get an
        // empty string rather than an exception.
        String result = "";
        // Calendar month constants are zero-based, so each case adds one: an input of 3 matches
        // Calendar.MARCH + 1 = 3 and yields the March string.
        switch (monthNumber) {
            case Calendar.JANUARY + 1:
                result = context.getResources().getString(R.string.support_date_month_january);
                break;
            case Calendar.FEBRUARY + 1:
                result = context.getResources().getString(R.string.support_date_month_february);
                break;
            case Calendar.MARCH + 1:
                result = context.getResources().getString(R.string.support_date_month_march);
                break;
            case Calendar.APRIL + 1:
                result = context.getResources().getString(R.string.support_date_month_april);
                break;
            case Calendar.MAY + 1:
                result = context.getResources().getString(R.string.support_date_month_may);
                break;
            case Calendar.JUNE + 1:
                result = context.getResources().getString(R.string.support_date_month_june);
                break;
            case Calendar.JULY + 1:
                result = context.getResources().getString(R.string.support_date_month_july);
                break;
            case Calendar.AUGUST + 1:
                result = context.getResources().getString(R.string.support_date_month_august);
                break;
            case Calendar.SEPTEMBER + 1:
                result = context.getResources().getString(R.string.support_date_month_september);
                break;
            case Calendar.OCTOBER + 1:
                result = context.getResources().getString(R.string.support_date_month_october);
                break;
            case Calendar.NOVEMBER + 1:
                result = context.getResources().getString(R.string.support_date_month_november);
                break;
            case Calendar.DECEMBER + 1:
                result = context.getResources().getString(R.string.support_date_month_december);
                break;
        }
        return result;
    }

    /**
     * Get install date of application
     * @return date string (yyyy-MM-dd HH:mm:ss) in UTC, null if unavailable
     */
    @Nullable
    public static String formatInstallDate(Context context) {
        String packageName = context.getPackageName();
        // An empty package name can't be looked up, so the method returns null before it asks the
        // package manager.
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            // firstInstallTime is in milliseconds since the epoch, the unit formatDateTime
            // expects.
            long installTime = context
                    .getPackageManager()
                    .getPackageInfo(packageName, 0)
                    .firstInstallTime;

            return formatDateTime(installTime);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Prepare current date/time string
     * @return string contains UTC date/time
     */
    public static String getCurrentDateTime() {
        // Wall-clock time, so the result follows any change to the device clock.
        long currentTime = System.currentTimeMillis();
        return formatDateTime(currentTime);
    }

    /**
     * Convert long timestamp to date/time string in UTC timezone
     */
    public static String formatDateTime(long timestamp) {
        Date date = new Date(timestamp);
        // A new formatter is built on each call, so no formatter instance is shared between
        // callers or threads; Locale.US keeps the digits ASCII whatever the device locale.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Without this the device's default zone would be used; with it, timestamp 0 formats as
        // 1970-01-01 00:00:00.
        formatter.setTimeZone(utcTimeZone);
        return formatter.format(date);
    }
}
