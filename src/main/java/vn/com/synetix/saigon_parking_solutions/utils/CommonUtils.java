/*
 * Static helpers for an Android app, grouped in one class. They show toasts and two-button
 * dialogs, switch the resource locale, append logs to DCIM storage, format numbers, validate form
 * fields, collect device details into request parameters, normalize phone numbers, resolve URIs to
 * file paths, download a URL into app storage and decode Base64 bitmaps. The class keeps no
 * fields. State lives in the passed Context, the default Locale, the app's setting preferences and
 * files on disk. Each isValidX method returns a map with PARAM_RESULT_CODE 1 on success, or 0 plus
 * a PARAM_ERROR_MESSAGE string resource id, so callers read the message only when the code is 0.
 */
package vn.com.synetix.saigon_parking_solutions.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.json.JSONException;

import vn.com.synetix.saigon_parking_solutions.App;
import vn.com.synetix.saigon_parking_solutions.R;

/**
 * Every member is static and takes its Context or Activity as a parameter, so nothing is cached
 * between calls.
 */
public class CommonUtils {

    /**
     * Resolves the resource id to text and hands it to the String overload, which repeats the
     * empty-text check; a null activity returns without showing anything.
     */
    public static void showAppToast(final Activity activity, final int resId) {
        if (activity == null || activity.getString(resId) == null) {
            return;
        }

        String mess = activity.getString(resId);
        showAppToast(activity, mess);
    }

    public static void showAppToast(final Activity activity, final String message) {
        if (activity == null || TextUtils.isEmpty(message)) {
            return;
        }

        // Posting through runOnUiThread creates the toast on the main thread even when this is
        // called from a background thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Changes both the JVM default Locale and the Resources configuration of the given context,
     * unlike setLanguage, which leaves the default Locale alone; the return value is always true.
     */
    public static boolean updateResources(Context contexts, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = contexts.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return true;
    }

    /**
     * Appends the text to DCIM/folderName/fileName in public external storage, creating folders
     * and the file when absent. No newline is added, so callers must supply their own separators.
     * Every IOException is printed and swallowed, so a failed write is silent to the caller.
     */
    public static void writeLog(String logs, String folderName, String fileName) {
        File sd = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM + File.separator +
                        folderName + File.separator);

        if (!sd.exists()) {
            sd.mkdirs();
        }

        File file = new File(sd, fileName);
        // if file doesn't exists, then create it
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileWriter fileWritter = null;
        BufferedWriter bufferedWriter = null;
        try {
            // The true flag opens the file in append mode, so successive calls accumulate entries
            // instead of overwriting the file.
            fileWritter = new FileWriter(file.getAbsoluteFile(), true);
            bufferedWriter = new BufferedWriter(fileWritter);
            bufferedWriter.write(logs);

            System.out.println("Done");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the BufferedWriter flushes its buffered text. The FileWriter is closed
            // separately to cover the case where the BufferedWriter was never constructed.
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fileWritter != null) {
                try {
                    fileWritter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Yields text such as "ANDROID 29 (10)": the numeric API level, then the release string in
     * parentheses.
     */
    public static String getAndroidVersion() {
        String releaseVersion = Build.VERSION.RELEASE;
        return "ANDROID " + Build.VERSION.SDK_INT + " (" + releaseVersion + ")";
    }

    /**
     * Avoids repeating the manufacturer when the model already begins with it; the startsWith test
     * is case-sensitive. For example, manufacturer "abc" with model "X1" gives "Abc X1", while
     * model "abc X1" gives "Abc X1" without a second prefix.
     */
    public static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases the first letter after the start or after any whitespace and leaves every other
     * character unchanged; it never lowercases. Traced: "my phone" gives "My Phone", and "1st try"
     * gives "1St Try", because a digit neither consumes nor resets the flag. Null or empty input
     * is returned as is.
     */
    private static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    /**
     * Groups digits in threes using the default locale's grouping symbol, so 1234567 becomes
     * "1,234,567" in an English locale. Zero and negative values both return "0".
     */
    public static String getFormatNumber(int num) {
        if (num > 0) {
            DecimalFormat df = new DecimalFormat("#,###,###");
            return df.format(num);
        }

        return "0";
    }

    /**
     * Positive amounts become grouped digits plus a space and the "đ" sign, for example 50000
     * gives "50,000 đ". Zero or negative amounts give an empty string, unlike getFormatNumber,
     * which gives "0".
     */
    public static String getFormatMoney(long money) {
        if (money > 0) {
            // Format money
            DecimalFormat df = new DecimalFormat("#,###,###");
            return df.format(money) + " " + "đ";
        }

        return "";
    }

    /**
     * The text is wrapped without escaping, so any markup in it passes through, and a null
     * argument yields "<b>null</b>".
     */
    public static String boldTextByHtml(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append("<b>").append(text).append("</b>");

        return sb.toString();
    }

    /**
     * Mutates the passed map and returns that same map. Device fields are added only when a
     * TelephonyManager is available, while timezone is always added.
     */
    public static Map<String, String> sendIdPhone(Map<String, String> paramValues, Context context) throws JSONException {

        // Neu co permission thi gui Imei
        TelephonyManager telephonyManager
                = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

        SharedPreferences sharedPreferences = App.getInstance().getSettingPreference();

        if (telephonyManager != null) {
            String imei;
            // From API 23 on, the id is read only after a runtime check of READ_PHONE_STATE. The
            // value read is cached in the settings preferences under the key "READ_PHONE_STATE".
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
                    && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                imei = telephonyManager.getDeviceId();

                // luu ra pref gan nhat
                sharedPreferences.edit().putString("READ_PHONE_STATE", imei).apply();
            } else {
                // without the permission, reading the device id throws on API 23+
                imei = android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M
                        ? telephonyManager.getDeviceId() : null;

                // A non-empty id read below API 23 is cached as well; in this branch a null or
                // empty id becomes an empty string before it is sent.
                if (!TextUtils.isEmpty(imei)) {
                    // lay imei
                    sharedPreferences.edit().putString("READ_PHONE_STATE", imei).apply();
                } else {
                    imei = "";
                }
            }

            // Sends the id with "ANDROID " plus the device model, the version text from
            // getAndroidVersion, the fixed package name as app_id and a fixed app_version of "14".
            paramValues.put("device_id", imei);
            paramValues.put("device_name", "ANDROID " + CommonUtils.getDeviceModel());
            paramValues.put("device_version", CommonUtils.getAndroidVersion());
            paramValues.put("app_id", "vn.com.synetix.saigon_parking_solutions");
            paramValues.put("app_version", String.valueOf(14));
        }

        // Uses the default zone id, for example "Asia/Ho_Chi_Minh", and is added even when no
        // TelephonyManager is available.
        paramValues.put("timezone", TimeZone.getDefault().getID());

        return paramValues;
    }

    /**
     * Delegates entirely to SecurityUtils.hashSHA256, and its checked exceptions propagate
     * unchanged to the caller.
     */
    public static String hashPassword(String password) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        return SecurityUtils.hashSHA256(password);
    }

    /**
     * The empty check comes first, so null and "" report err_empty_email and never reach the
     * Patterns.EMAIL_ADDRESS match, which sets code 1 on success or err_invalid_email on failure.
     */
    public static HashMap<String, Integer> isValidEmail(String email) {

        HashMap<String, Integer> hashMap = new HashMap<String, Integer>();

        if (TextUtils.isEmpty(email)) {
            hashMap.put("PARAM_RESULT_CODE", 0);
            hashMap.put("PARAM_ERROR_MESSAGE", R.string.err_empty_email);

        } else {
            if (isEmailValid(email)) {
                hashMap.put("PARAM_RESULT_CODE", 1);

            } else {
                hashMap.put("PARAM_RESULT_CODE", 0);
                hashMap.put("PARAM_ERROR_MESSAGE", R.string.err_invalid_email);
            }
        }
        return hashMap;
    }

    /**
     * Same result shape as isValidEmail, with the non-empty branch first: an empty value gives
     * err_empty_phone, and a failed Patterns.PHONE match gives err_invalid_phone.
     */
    public static HashMap<String, Integer> isValidPhone(String phone) {

        HashMap<String, Integer> hashMap = new HashMap<String, Integer>();

        if (!TextUtils.isEmpty(phone)) {

            if (isPhoneValid(phone)) {

                hashMap.put("PARAM_RESULT_CODE", 1);

            } else {

                hashMap.put("PARAM_RESULT_CODE", 0);
                hashMap.put("PARAM_ERROR_MESSAGE", R.string.err_invalid_phone);
            }

        } else {

            hashMap.put("PARAM_RESULT_CODE", 0);
            hashMap.put("PARAM_ERROR_MESSAGE", R.string.err_empty_phone);
        }

        return hashMap;
    }

    /**
     * The soft keyboard is hidden through the focused view's window token, so nothing happens when
     * no view in the activity has focus.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }

        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * The pattern needs a letter first, then 2 to 45 letters, digits, dots, underscores or
     * hyphens, so accepted names are 3 to 46 characters long. For example, "a_b" passes, while
     * "ab" and "1abc" fail.
     */
    public static boolean isUsernameValid(String username) {
        // allow P2P_username
        String patternString = "^[a-zA-Z][a-zA-Z0-9._-]{2,45}$";
        Pattern pattern = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE);

        return pattern.matcher(username).matches() && username.length() >= 3;
    }

    public static boolean isPasswordValid(String password) {
        // Needs at least six characters and no space character; only ' ' is rejected, so tabs
        // pass. "abc123" passes and "abc 123" fails.
        return password.length() >= 6 && (password.indexOf(' ') > -1 ? false : true);
    }

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isPhoneValid(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * When the pattern fails, the length decides the message. Lengths 3 to 46 mean bad characters
     * or a non-letter start and give err_invalid_username, while "9abc" fails this way. Other
     * lengths, such as "ab", give the length error.
     */
    public static HashMap<String, Integer> isValidUserName(String userName) {

        HashMap<String, Integer> hashMap = new HashMap<String, Integer>();

        if (TextUtils.isEmpty(userName)) {
            hashMap.put("PARAM_RESULT_CODE", 0);
            hashMap.put("PARAM_ERROR_MESSAGE", R.string.err_empty_username);

        } else {
            if (isUsernameValid(userName)) {
                hashMap.put("PARAM_RESULT_CODE", 1);

            } else {
                if (userName.length() >= 3 && userName.length() <= 46) {
                    hashMap.put("PARAM_RESULT_CODE", 0);
                    hashMap.put("PARAM_ERROR_MESSAGE", R.string.err_invalid_username);

                } else {
                    hashMap.put("PARAM_RESULT_CODE", 0);
                    hashMap.put("PARAM_ERROR_MESSAGE", R.string.err_username_lenght_not_engough);
                }
            }
        }

        return hashMap;
    }

    /**
     * Same result shape as the other validators, built on isPasswordValid's six-character,
     * no-space rule.
     */
    public static HashMap<String, Integer> isValidPassword(String password) {

        HashMap<String, Integer> hashMap = new HashMap<String, Integer>();

        if (TextUtils.isEmpty(password)) {
            hashMap.put("PARAM_RESULT_CODE", 0);
            hashMap.put("PARAM_ERROR_MESSAGE", R.string.err_empty_password);
        } else {
            if (isPasswordValid(password)) {
                hashMap.put("PARAM_RESULT_CODE", 1);

            } else {
                hashMap.put("PARAM_RESULT_CODE", 0);
                hashMap.put("PARAM_ERROR_MESSAGE", R.string.err_invalid_password);
            }
        }
        return hashMap;
    }

    /**
     * Same rules as the single-argument overload. isNew only chooses between the _new and _current
     * error strings, so one screen can report each password field separately.
     */
    public static HashMap<String, Integer> isValidPassword(String password, boolean isNew) {
        HashMap<String, Integer> hashMap = new HashMap<String, Integer>();

        if (TextUtils.isEmpty(password)) {
            hashMap.put("PARAM_RESULT_CODE", 0);
            if (isNew) {
                hashMap.put("PARAM_ERROR_MESSAGE", R.string.err_empty_password_new);
            } else {
                hashMap.put("PARAM_ERROR_MESSAGE", R.string.err_empty_password_current);
            }
        } else {
            if (isPasswordValid(password)) {
                hashMap.put("PARAM_RESULT_CODE", 1);

            } else {
                hashMap.put("PARAM_RESULT_CODE", 0);
                if (isNew) {
                    hashMap.put("PARAM_ERROR_MESSAGE", R.string.err_invalid_password_new);
                } else {
                    hashMap.put("PARAM_ERROR_MESSAGE", R.string.err_invalid_password_current);
                }
            }
        }

        return hashMap;
    }

    /**
     * Strips everything but digits and '+'. A single leading 0 is replaced by "+" and the country
     * code, a number without a leading 0 or '+' gets "+" and the code in front, and a run of one
     * to four leading zeros then becomes '+'. Traced with country code "84": "090 123 4567" gives
     * "+84901234567", "901234567" gives the same, and "0084901234567" gives "+84901234567". The
     * stripped text must not be empty or the single character "0", or substring throws.
     */
    public static String normalizePhoneNumber(String phone, String countryCode) {
        String output = phone.replaceAll("[^+0-9]", "");

        if (output.substring(0, 1).compareTo("0") == 0 && output.substring(1, 2).compareTo("0") != 0) {
            output = "+" + countryCode + output.substring(1);

        } else if (output.substring(0, 1).compareTo("0") != 0 && !output.startsWith("+")) {
            output = "+" + countryCode + output;
        }

        // replace 0 with +
        output = output.replaceAll("^[0]{1,4}", "+");
        return output;
    }

    /**
     * Empty input reports err_empty_fullname. Otherwise only the length is checked, 4 to 30 UTF-16
     * characters, with no check on which characters are used.
     */
    public static HashMap<String, Integer> isValidFullName(String fullName) {
        HashMap<String, Integer> hashMap = new HashMap<String, Integer>();

        if (TextUtils.isEmpty(fullName)) {
            hashMap.put("PARAM_RESULT_CODE", 0);
            hashMap.put("PARAM_ERROR_MESSAGE", R.string.err_empty_fullname);

        } else {
            if (isValidFullname(fullName)) {
                hashMap.put("PARAM_RESULT_CODE", 1);

            } else {
                hashMap.put("PARAM_RESULT_CODE", 0);
                hashMap.put("PARAM_ERROR_MESSAGE", R.string.err_invalid_fullname);
            }
        }

        return hashMap;
    }

    private static boolean isValidFullname(String fullName) {
        return fullName.length() >= 4 && fullName.length() <= 30;
    }

    /**
     * Updates only the Resources configuration of this context and leaves Locale.getDefault()
     * unchanged, unlike updateResources.
     */
    public static void setLanguage(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Content URIs are resolved through the MediaStore DATA column and file URIs through their
     * path. Any other scheme, or a failed query, returns null.
     */
    public static String getPathFile(Uri uri, Activity activity) {
        String path = null;

        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = activity.getContentResolver().query(uri, projection, null, null, null);
                // A null cursor from query throws here, and the catch below turns that into a null
                // result.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    path = cursor.getString(column_index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("FILE".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }

        return path;
    }

    /**
     * Takes everything after the last separator, so ".../docs/a.pdf" gives "a.pdf" and a query
     * suffix stays attached. Text without a separator is returned whole.
     */
    public static String getFileNameFromUrl(String fileUrl) {
        return fileUrl.substring(fileUrl.lastIndexOf(File.separator) + 1);
    }

    /**
     * Downloads into App.getRootPath() plus subFolder plus the URL's file name, overwriting any
     * existing file. subFolder is appended directly, so the caller supplies any separator it
     * needs. mkdir creates only the last folder level. Every IOException, including a malformed
     * URL, returns false.
     */
    public static boolean getFilefromURL(String fileUrl, String subFolder) {
        String fileName = getFileNameFromUrl(fileUrl);

        File folder = new File(App.getRootPath() + subFolder);

        if (!folder.exists()) {
            folder.mkdir();
        }

        File pdfFile = new File(folder, fileName);
        try {

            URL url = new URL(fileUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // Connecting and each read may each wait 30 seconds before timing out.
            urlConnection.setConnectTimeout(30000);
            urlConnection.setReadTimeout(30000);
            urlConnection.setInstanceFollowRedirects(true);

            // Try-with-resources closes both streams before the finally block disconnects, so the
            // connection is never released while the copy is still open.
            try (InputStream inputStream = urlConnection.getInputStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(pdfFile)) {
                CopyStream(inputStream, fileOutputStream);
            } finally {
                urlConnection.disconnect();
            }
            return true;

        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Neither stream is flushed or closed here,
     * so the caller keeps ownership of both.
     */
    public static void CopyStream(InputStream is, OutputStream os) throws IOException {
        final int buffer_size = 1024;
        byte[] bytes = new byte[buffer_size];
        for (; ; ) {
            int count = is.read(bytes, 0, buffer_size);
            if (count == -1)
                break;
            os.write(bytes, 0, count);
        }
    }

    /**
     * Input that is not valid Base64 makes decode throw IllegalArgumentException, while bytes that
     * are not an image make decodeByteArray return null.
     */
    public static Bitmap convertString2Bitmap(String stringBitmap) {
        byte[] decodedString = Base64.decode(stringBitmap, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * The left action is bound to the negative button and the right action to the positive one,
     * and the titles are string resource ids. Because the dialog cannot be cancelled, a button
     * press is the only way to close it, and a null action simply dismisses the dialog.
     */
    public static void showAlert(Context context, String title, String message, int leftButtonTitle, int rightButtonTitle, final Runnable leftAction, final Runnable rightAction) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(leftButtonTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int s) {
                        if (leftAction != null) {
                            leftAction.run();
                        }
                    }
                })
                .setPositiveButton(rightButtonTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int s) {
                        if (rightAction != null) {
                            rightAction.run();
                        }
                    }
                });

        alertDialog.show();
    }

    /**
     * This overload puts R.string.yes on the negative button and R.string.no on the positive one.
     * So leftAction runs on "yes" and rightAction on "no".
     */
    public static void showAlert(Context context, String title, String message, final Runnable leftAction, final Runnable rightAction) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int s) {
                        if (leftAction != null) {
                            leftAction.run();
                        }
                    }
                })
                .setPositiveButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int s) {
                        if (rightAction != null) {
                            rightAction.run();
                        }
                    }
                });

        alertDialog.show();
    }
}
