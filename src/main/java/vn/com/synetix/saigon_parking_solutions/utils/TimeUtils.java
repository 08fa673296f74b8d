/*
 * Formats and parses dates with SimpleDateFormat in the default locale, building a new formatter
 * on each call; convertFormatDate parses with one pattern and formats with the other.
 */
package vn.com.synetix.saigon_parking_solutions.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String formatDate(Date date) {
        return formatDate(date, "dd/MM/yyyy");
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String convertLongToTimeString(long time) {
        return formatDate(new Date(time), "HH:mm dd/MM/yyyy");
    }

    public static Date convertDisplayStringToTimeString(String value, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(value);
        } catch (ParseException e) {
            // An unparseable string becomes the current time, so convertFormatDate gives "now" in
            // the target pattern, and callers cannot tell a failed parse from a real value.
            return new Date();
        }
    }

    public static String convertFormatDate(String value, String fromPattern, String toPattern) {
        return formatDate(convertDisplayStringToTimeString(value, fromPattern), toPattern);
    }
}
