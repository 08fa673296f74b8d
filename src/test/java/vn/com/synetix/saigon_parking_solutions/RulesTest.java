package vn.com.synetix.saigon_parking_solutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.Calendar;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import vn.com.synetix.saigon_parking_solutions.utils.CommonUtils;
import vn.com.synetix.saigon_parking_solutions.utils.SecurityUtils;
import vn.com.synetix.saigon_parking_solutions.utils.TimeUtils;

/** The rules the sign-in, the money shown and the history dates rest on, and the shared utilities. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static void assertResult(int code, Integer message, HashMap<String, Integer> result) {
        assertEquals(Integer.valueOf(code), result.get("PARAM_RESULT_CODE"));
        assertEquals(message, result.get("PARAM_ERROR_MESSAGE"));
    }

    @Test
    public void userNameRules() {
        assertResult(0, R.string.err_empty_username, CommonUtils.isValidUserName(""));
        assertResult(1, null, CommonUtils.isValidUserName("guard1"));
        assertResult(0, R.string.err_invalid_username, CommonUtils.isValidUserName("1guard"));
        assertResult(0, R.string.err_username_lenght_not_engough, CommonUtils.isValidUserName("ab"));
    }

    @Test
    public void passwordRules() {
        assertResult(0, R.string.err_empty_password, CommonUtils.isValidPassword(""));
        assertResult(1, null, CommonUtils.isValidPassword("123456"));
        assertResult(0, R.string.err_invalid_password, CommonUtils.isValidPassword("12345"));
        assertResult(0, R.string.err_invalid_password, CommonUtils.isValidPassword("123 456"));
    }

    @Test
    public void moneyIsGroupedInDong() {
        assertEquals("25,000 đ", CommonUtils.getFormatMoney(25000));
        assertEquals("", CommonUtils.getFormatMoney(0));
    }

    @Test
    public void historyDatesRoundTrip() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.DECEMBER, 9, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        String shown = TimeUtils.formatDate(calendar.getTime());
        assertEquals("09/12/2026", shown);
        assertEquals(calendar.getTime(), TimeUtils.convertDisplayStringToTimeString(shown, "dd/MM/yyyy"));
        assertEquals("2026-12-09", TimeUtils.convertFormatDate(shown, "dd/MM/yyyy", "yyyy-MM-dd"));
    }

    @Test
    public void phoneNumberGetsItsCountryCodeOnce() {
        assertEquals("+84912345678", CommonUtils.normalizePhoneNumber("0912 345 678", "84"));
        assertEquals("+84912345678", CommonUtils.normalizePhoneNumber("+84 912 345 678", "84"));
    }

    @Test
    public void downloadCutShortIsReported() {
        InputStream cut = new SequenceInputStream(new ByteArrayInputStream(new byte[100]), new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        });
        assertThrows(IOException.class, () -> CommonUtils.CopyStream(cut, new ByteArrayOutputStream()));
    }

    @Test
    public void alertShowsTheTitleAndButtonsItIsGiven() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CommonUtils.showAlert(activity, "Lost card", "Report it?", R.string.lost_btn, R.string.cancel_btn, null, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Lost card", shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.lost_btn), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(activity.getString(R.string.cancel_btn), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void passwordIsSentAsSha256Hex() throws Exception {
        assertEquals("8d969eef6ecad3c29a3a629280e686cf0c3f5d5a86aff3ca12020c923adc6c92", SecurityUtils.hashSHA256("123456"));
    }
}
