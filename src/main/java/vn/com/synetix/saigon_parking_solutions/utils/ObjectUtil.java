/*
 * Null and blank checks; a string is empty when null or made only of whitespace.
 */
package vn.com.synetix.saigon_parking_solutions.utils;

public class ObjectUtil {

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isEmptyStr(String str) {
        return str == null || str.trim().isEmpty();
    }
}
