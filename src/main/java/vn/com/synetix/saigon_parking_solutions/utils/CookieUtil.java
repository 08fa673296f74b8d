/*
 * Keeps HTTP cookies across restarts. initCookieHandler loads the saved lines into a cookie store
 * and installs a CookieManager on that store as the default handler; its put writes each answer's
 * cookies back to preferences. clearCookies empties both the default handler's store and the saved
 * set.
 */
package vn.com.synetix.saigon_parking_solutions.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Installs the app's {@link CookieHandler}: the service's session cookie is kept in the app's
 * preferences, so a signed-in guard stays signed in after the app restarts.
 */
public class CookieUtil {

    private static final String PREF_COOKIES = "PREF_COOKIES";

    private final SharedPreferences preferences;
    private final CookieStore store = new CookieManager().getCookieStore();

    private CookieUtil(Context context) {
        preferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    public static CookieUtil getCookieUtil(Context context) {
        return new CookieUtil(context.getApplicationContext());
    }

    public void initCookieHandler() {
        for (String line : preferences.getStringSet(PREF_COOKIES, new HashSet<>())) {
            // Each saved line holds origin, name, value and path separated by tabs; the limit of 4
            // keeps any further tab inside the path. Only these fields are restored, as version 0
            // cookies.
            String[] parts = line.split("\t", 4);
            HttpCookie cookie = new HttpCookie(parts[1], parts[2]);
            cookie.setPath(parts[3]);
            cookie.setVersion(0);
            store.add(URI.create(parts[0]), cookie);
        }
        CookieHandler.setDefault(new CookieManager(store, CookiePolicy.ACCEPT_ALL) {
            @Override
            public void put(URI uri, Map<String, List<String>> headers) throws IOException {
                // super.put first adds the response's cookies to the store, so save reads them
                // from there.
                super.put(uri, headers);
                save(uri);
            }
        });
    }

    public void clearCookies() {
        CookieHandler handler = CookieHandler.getDefault();
        // Goes through the installed default handler rather than this instance's store, so any
        // CookieUtil instance can clear the session.
        if (handler instanceof CookieManager) {
            ((CookieManager) handler).getCookieStore().removeAll();
        }
        preferences.edit().remove(PREF_COOKIES).apply();
    }

    private void save(URI uri) {
        String host = uri.getScheme() + "://" + uri.getAuthority();
        // A new set is built instead of changing the one getStringSet returns, because
        // SharedPreferences does not allow that set to be modified.
        Set<String> lines = new HashSet<>();
        // the other hosts' cookies stay under their own host
        for (String line : preferences.getStringSet(PREF_COOKIES, new HashSet<>())) {
            if (!line.startsWith(host + "\t")) {
                lines.add(line);
            }
        }
        for (HttpCookie cookie : store.get(uri)) {
            lines.add(host + "\t" + cookie.getName() + "\t" + cookie.getValue() + "\t" + cookie.getPath());
        }
        preferences.edit().putStringSet(PREF_COOKIES, lines).apply();
    }
}
