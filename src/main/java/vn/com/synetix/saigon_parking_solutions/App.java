/*
 * Application subclass that, on creation, builds the dependency component, records the cache
 * folder path, sets up cookie handling and configures Realm. It exposes a static instance and
 * context, and keeps settings read from the default SharedPreferences: language, camera flash
 * mode, and the parking flags in getInfoPark. The singleton is assigned only after initLocalFolder
 * and the cookie setup run, so code reached from those two steps sees getInstance() as null on
 * first start.
 */
package vn.com.synetix.saigon_parking_solutions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.VisibleForTesting;
import android.support.multidex.MultiDexApplication;

import com.engma.Utils.EUtils;
import com.engma.Utils.Loader.FileCache;
import com.google.android.cameraview.CameraView;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

import vn.com.synetix.saigon_parking_solutions.data.remote.dto.User;
import vn.com.synetix.saigon_parking_solutions.di.DaggerMainComponent;
import vn.com.synetix.saigon_parking_solutions.di.MainComponent;
import vn.com.synetix.saigon_parking_solutions.utils.CookieUtil;
import vn.com.synetix.saigon_parking_solutions.utils.ObjectUtil;

public class App extends MultiDexApplication {
    /**
     * Static, set by initLocalFolder to the cache directory path; null until onCreate runs.
     */
    private static String rootPath;
    private MainComponent mainComponent;
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static App singleton;
    public String languageCurrent = "vi";
    /**
     * Stays 0 until getInfoPark fills it from signedUser or preferences.
     */
    public int is_check_motor_type = 0;
    public User signedUser;
    public int flashMode = CameraView.FLASH_AUTO;
    public int is_calc_fee = 0;
    public String providerId = "";

    public FileCache fileCache;

    public static String getRootPath() {
        return rootPath;
    }

    public static App getInstance() {
        return singleton;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mainComponent = DaggerMainComponent.create();
        App.context = getApplicationContext();
        initLocalFolder();
        CookieUtil.getCookieUtil(this).initCookieHandler();

        singleton = this;
        fileCache = new FileCache(context, EUtils.getApplicationName(context));
        initRealDb();

        // getInfoPark dereferences signedUser, so it is called only when a user object is present.
        if(!ObjectUtil.isNull(signedUser)) {
            getInfoPark();
        }
    }
    private void initLocalFolder() {
        // An empty child name resolves to the cache directory itself, so rootPath is
        // getCacheDir()'s path.
        File appFolder = new File(getCacheDir(), "");
        rootPath = appFolder.getPath();
        if (!appFolder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            appFolder.mkdir();
        }
    }

    public MainComponent getMainComponent() {
        return mainComponent;
    }

    public static Context getContext() {
        return App.context;
    }

    @VisibleForTesting
    public void setComponent(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    public SharedPreferences getSettingPreference() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * An empty stored "language" value leaves the previous languageCurrent in place instead of
     * overwriting it.
     */
    public String getLanguageCurrent() {
        String lang = getSettingPreference().getString("language", "vi");
        if(!ObjectUtil.isEmptyStr(lang)) {
            languageCurrent = lang;
        }
        return languageCurrent;
    }

    /**
     * Re-reads the preference on each call and overwrites flashMode, so the field reflects the
     * last read.
     */
    public int getFlashCurrent() {
        flashMode = getSettingPreference().getInt("PREF_FLASH_MODE", CameraView.FLASH_AUTO);
        return flashMode;
    }

    /**
     * Writes the key that getFlashCurrent reads; flashMode itself changes only on the next
     * getFlashCurrent call.
     */
    public void setFlashCurrent(int flashCode){
        SharedPreferences.Editor prefs = getSettingPreference().edit();
        prefs.putInt("PREF_FLASH_MODE", flashCode);
        prefs.apply();
        prefs.commit();
    }

    /**
     * For each of the three values, a non-empty string on signedUser wins; otherwise the matching
     * preference, or 0 or "", is used. For example, "1" gives is_check_motor_type 1, and an empty
     * string falls back to the stored int. A non-numeric string makes Integer.parseInt throw
     * NumberFormatException.
     */
    public void getInfoPark() {//thong tin ve cong
        if(!ObjectUtil.isEmptyStr(this.signedUser.getIs_check_motor_type())) {
            is_check_motor_type = Integer.parseInt(this.signedUser.getIs_check_motor_type());
        } else {
            is_check_motor_type = getSettingPreference().getInt("PREF_IS_CHECK_MOTOR_TYPE", 0);
        }

        if(!ObjectUtil.isEmptyStr(this.signedUser.getProvider_id())) {
            providerId = this.signedUser.getProvider_id();
        } else {
            providerId = getSettingPreference().getString("PREF_PROVIDER_ID", "");
        }

        if(!ObjectUtil.isEmptyStr(this.signedUser.getIs_calc_fee())) {
            is_calc_fee = Integer.parseInt(this.signedUser.getIs_calc_fee());
        } else {
            is_calc_fee = getSettingPreference().getInt("PREF_IS_CALC_FEE", 0);
        }
    }
    /**
     * Realm.init must run before the builder; schema version 3 with deleteRealmIfMigrationNeeded
     * wipes local data on a schema change instead of migrating it.
     */
    void initRealDb() {
        // Initialize Realm (just once per application)
        Realm.init(this);

        // Creating the RealmConfiguration
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .schemaVersion(3L)
                .deleteRealmIfMigrationNeeded()
                .build();

        //set the RealmConfiguration
        Realm.setDefaultConfiguration(realmConfig);
    }

}
