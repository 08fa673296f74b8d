/*
 * Robolectric tests of the app start and the splash screen's routing. They cover a plain start, no
 * network, a refused phone-state permission, and a session that survives a restart until logout.
 * Each test uses AppTestCase's app and its running parking service.
 */
package vn.com.synetix.saigon_parking_solutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import io.realm.Realm;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import vn.com.synetix.saigon_parking_solutions.ui.component.home.HomeActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.login.LoginActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.splash.SplashActivity;

public class AppTest extends AppTestCase {

    @Test
    public void startBuildsTheGraphAndInstallsCookiesCacheAndRealm() {
        // A plain start sets everything up but signs no user in.
        assertNotNull(app.getMainComponent());
        assertTrue(CookieHandler.getDefault() instanceof CookieManager);
        assertTrue(app.fileCache.getCacheDir().isDirectory());
        assertNotNull(Realm.getDefaultInstance());
        assertNull(app.signedUser);
    }

    @Test
    public void splashWithoutSavedUserOpensLogin() throws Exception {
        // The phone-state permission is granted up front, so the splash screen does not ask for
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        waitForStarted(splash, LoginActivity.class);
    }

    @Test
    public void splashOfflineTellsSoAndOpensLogin() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash shows the no-connection toast and still opens login.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(app.getString(R.string.err_no_connected), ShadowToast.getTextOfLatestToast());
        waitForStarted(splash, LoginActivity.class);
    }

    @Test
    public void splashWithRefusedPermissionAsksAgainAndStaysPut() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Without the grant, the splash asks for the permission; the answer is then delivered by
        // hand as denied, with request code 1010.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(controller.get()).getNextStartedActivity().getAction());
        controller.get().onRequestPermissionsResult(1010, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.err_permission_denied),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // After three seconds of looper time, the splash has still not started any screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void splashWithKeptSessionGoesHomeAndAfterLogoutToLogin() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        signIn("guard1");
        // a later launch: the graph and the cookie handler are built anew from what was kept
        app.signedUser = null;
        app.onCreate();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        waitForStarted(splash, HomeActivity.class);
        // The role comes back from the service through the kept session: guard1 is an employee.
        assertEquals("employee", app.signedUser.getRole());

        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.imgDrawerMenu).performClick();
        ((android.widget.ListView) home.findViewById(R.id.left_drawer)).performItemClick(null, 3, 3);
        waitForStarted(home, LoginActivity.class);
        assertNull(app.signedUser);

        // After logout the saved cookies are gone, so one more restart ends on the login screen.
        app.onCreate();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        waitForStarted(Robolectric.setupActivity(SplashActivity.class), LoginActivity.class);
    }
}
