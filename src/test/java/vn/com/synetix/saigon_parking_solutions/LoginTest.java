package vn.com.synetix.saigon_parking_solutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vn.com.synetix.saigon_parking_solutions.ui.component.login.LoginActivity;

public class LoginTest extends AppTestCase {

    @Test
    public void emptyUserNameIsToldAndNothingIsSent() {
        LoginActivity login = signIn("", "123456");
        assertEquals(app.getString(R.string.err_empty_username), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(login.isFinishing());
    }

    @Test
    public void goodCredentialsOpenHomeAndKeepTheUser() throws Exception {
        signIn("guard2");
        assertEquals("2", app.signedUser.getParking_lot_id());
        assertEquals("guard2", app.getSettingPreference().getString("PREF_USER_ID", ""));
        assertEquals(1, app.getSettingPreference().getInt("PREF_IS_CHECK_MOTOR_TYPE", 0));
        assertEquals(1, app.is_check_motor_type);
    }

    @Test
    public void unreachableServiceAsksToTryAgain() throws Exception {
        server.stop();
        LoginActivity login = signIn("guard1", "123456");
        waitForToast(R.string.err_try_again);
        assertNull(app.signedUser);
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity login = signIn("guard1", "wrong-password");
        waitForToast(R.string.err_login_failed);
        assertNull(app.signedUser);
        assertFalse(login.isFinishing());
    }
}
