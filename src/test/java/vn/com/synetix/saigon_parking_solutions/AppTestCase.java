package vn.com.synetix.saigon_parking_solutions;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import parking.ParkingServer;
import vn.com.synetix.saigon_parking_solutions.ui.component.home.HomeActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.login.LoginActivity;

/** Starts the app as the platform does, with the parking-service stand-in up on its port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected App app;
    protected ParkingServer server;

    @Before
    public void startAppAndService() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        // A new server on the same port runs for each test. It is stopped in @After so the next
        // test can bind the port.
        server = new ParkingServer(ParkingServer.DEFAULT_PORT, ParkingServer.DATA_FILE);
        server.start();
        // the platform's part: create the content providers the manifest declares (Picasso's)
        for (ProviderInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // create(info) gives each provider its declared authority.
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    @After
    public void stopService() {
        server.stop();
    }

    /** Runs the main looper (and so the answers of the service) until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // This runs at most 500 rounds: about 10 s of real sleep, which lets the service's threads
        // answer, and 25 s of looper time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected void waitForToast(int resId) throws InterruptedException {
        // Only the latest toast is compared, so a toast followed by another is missed.
        waitUntil(() -> app.getString(resId).equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Intent waitForStarted(Activity from, Class<?> screen) throws InterruptedException {
        // An array, because the lambda cannot assign a local.
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            // getNextStartedActivity consumes each intent, so activities of other classes started
            // meanwhile are skipped for good.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** A tap: ButterKnife's click listeners take the next tap only once the main looper has run. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in on the login screen as a user of the stand-in's data (password 123456). */
    protected LoginActivity signIn(String username, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etUsername)).setText(username);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        click(login.findViewById(R.id.btnLogin));
        return login;
    }

    protected void signIn(String username) throws InterruptedException {
        waitForStarted(signIn(username, "123456"), HomeActivity.class);
    }

    /** The intent the platform delivers when an NFC card is tapped: the tag and its NDEF message. */
    protected static Intent cardIntent(byte[] tagId, String recordText) {
        // This is a mock tag with NDEF tech. The id "0001".getBytes() = {0x30, 0x30, 0x30, 0x31}
        // reads as tag id "30303031".
        Tag tag = Tag.createMockTag(tagId, new int[]{TagTechnology.NDEF}, new Bundle[]{new Bundle()}, 0L);
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED);
        intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
        intent.putExtra(NfcAdapter.EXTRA_ID, tagId);
        // With no record text, the intent has no NDEF message and HomeActivity looks the tag up in
        // Realm.
        if (recordText != null) {
            NdefMessage message = new NdefMessage(NdefRecord.createTextRecord("en", recordText));
            intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[]{message});
        }
        return intent;
    }

    protected static Intent cardIntent(String cardNumber) {
        // The card number goes into the JSON unescaped, so it must not hold quotes or backslashes.
        return cardIntent(cardNumber.getBytes(), "{\"card_number\":\"" + cardNumber + "\"}");
    }
}
