/*
 * Holds the signed-in user as parsed from the login answers and keeps login state in three places:
 * the preferences, App.signedUser and the session cookies. saveLoginInfo fills the first two and
 * then asks App to load the park info; clearLoginInfo empties all three.
 */
package vn.com.synetix.saigon_parking_solutions.data.remote.dto;

import android.content.SharedPreferences;

import vn.com.synetix.saigon_parking_solutions.App;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.base.ERespond;
import vn.com.synetix.saigon_parking_solutions.utils.CookieUtil;
import vn.com.synetix.saigon_parking_solutions.utils.ObjectUtil;

public class User {
    private String id;
    private String role;
    private String parking_lot_id;
    private String provider_id;
    private String is_check_motor_type;
    private String is_calc_fee;

    public String getId() {
        return id;
    }

    public String getRole() {
        return role;
    }

    public String getParking_lot_id() {
        return parking_lot_id;
    }

    public String getProvider_id() {
        return provider_id;
    }

    public String getIs_check_motor_type() {
        return is_check_motor_type;
    }

    public String getIs_calc_fee() {
        return is_calc_fee;
    }

    public static void saveLoginInfo(SharedPreferences preferences, UserRespond respond) {
        // A respond with no data fails here with a NullPointerException before anything is
        // written.
        User user = respond.getData();
        // The two flags are parsed while the edit is being built, so a non-numeric flag throws
        // before apply() and no key is saved; role is not stored at all.
        preferences.edit()
                .putString("PREF_USER_ID", user.getId())
                .putString("PREF_PARKING_LOT_ID", user.getParking_lot_id())
                .putString("PREF_PROVIDER_ID", user.getProvider_id())
                .putInt("PREF_IS_CHECK_MOTOR_TYPE", toInt(user.getIs_check_motor_type()))
                .putInt("PREF_IS_CALC_FEE", toInt(user.getIs_calc_fee()))
                .apply();
        // Set after apply(), so the new preference values are already visible when getInfoPark
        // runs.
        App.getInstance().signedUser = user;
        App.getInstance().getInfoPark();
    }

    public static void clearLoginInfo() {
        App app = App.getInstance();
        // Removes the five keys saveLoginInfo writes, but from App's setting preferences; this
        // undoes a save only if saveLoginInfo was given those same preferences.
        app.getSettingPreference().edit()
                .remove("PREF_USER_ID")
                .remove("PREF_PARKING_LOT_ID")
                .remove("PREF_PROVIDER_ID")
                .remove("PREF_IS_CHECK_MOTOR_TYPE")
                .remove("PREF_IS_CALC_FEE")
                .apply();
        app.signedUser = null;
        CookieUtil.getCookieUtil(app).clearCookies();
    }

    /**
     * A value isEmptyStr accepts becomes 0; anything else goes through Integer.parseInt, so "1"
     * gives 1 and "yes" throws NumberFormatException.
     */
    private static int toInt(String value) {
        return ObjectUtil.isEmptyStr(value) ? 0 : Integer.parseInt(value);
    }

    public static class UserRespond extends ERespond {
        private User data;

        public User getData() {
            return data;
        }
    }
}
