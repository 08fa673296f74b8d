/*
 * Sends a message to the Android log at error level under the given tag.
 */
package vn.com.synetix.saigon_parking_solutions.utils;

import android.util.Log;

public class L {

    public static void eLog(String tag, String message) {
        Log.e(tag, message);
    }
}
