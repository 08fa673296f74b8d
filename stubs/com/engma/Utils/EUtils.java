/*
 * Stand-in for com.engma.Utils.EUtils (the engma utility library is not served by any registry):
 * only the members the app calls.
 */
package com.engma.Utils;

import android.content.Context;

public class EUtils {

    public static String getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
