package vn.com.synetix.saigon_parking_solutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.cameraview.CameraView;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import vn.com.synetix.saigon_parking_solutions.data.remote.dto.TagObject;
import vn.com.synetix.saigon_parking_solutions.ui.component.detail_vehicle.DetailVehicleActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.history.HistoryActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.home.HomeActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.webview.WebviewActivity;

public class HomeTest extends AppTestCase {

    private ActivityController<HomeActivity> home;

    private Intent tap(Intent card, Class<?> expected) throws InterruptedException {
        home.newIntent(card);
        return expected == null ? null : waitForStarted(home.get(), expected);
    }

    private Intent homeOf(String username, String card) throws InterruptedException {
        signIn(username);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        return card == null ? null : tap(cardIntent(card), DetailVehicleActivity.class);
    }

    @Test
    public void guardChecksANewCardInWithItsPhoto() throws Exception {
        Intent detail = homeOf("guard1", "0001");
        assertFalse(detail.getBooleanExtra("EXTRA_IS_CHECK_OUT", true));
        assertEquals("0001", ((TagObject) detail.getSerializableExtra("EXTRA_TAG_OBJECT")).getCard_number());
        waitForToast(R.string.upload_successful);
        assertTrue(((String) server.lastRecord("0001").get("img_src")).startsWith("photos/1."));

        // a rotation recreates the screen, which still finds its photo; closing it deletes the photo
        File photo = new File(detail.getStringExtra("EXTRA_ORIGIN_PATH"));
        ActivityController<DetailVehicleActivity> screen = Robolectric.buildActivity(DetailVehicleActivity.class, detail).setup();
        screen.recreate();
        assertTrue(photo.exists());
        click(screen.get().findViewById(R.id.imgClose));
        screen.destroy();
        assertFalse(photo.exists());
    }

    @Test
    public void guardChecksACardOutOnItsSecondTap() throws Exception {
        homeOf("guard1", "0001");
        Intent detail = tap(cardIntent("0001"), DetailVehicleActivity.class);
        assertTrue(detail.getBooleanExtra("EXTRA_IS_CHECK_OUT", false));

        DetailVehicleActivity screen = Robolectric.buildActivity(DetailVehicleActivity.class, detail).setup().get();
        Button accept = screen.findViewById(R.id.imgAccept);
        assertEquals(View.VISIBLE, accept.getVisibility());
        assertEquals(app.getString(R.string.true_btn), accept.getText().toString());
        click(accept);
        waitForStarted(screen, HomeActivity.class);
        Map<String, Object> record = server.lastRecord("0001");
        assertNotNull(record.get("time_out_mi"));
        assertEquals(5000L, record.get("total_price"));
    }

    @Test
    public void wrongVehicleOnCheckOutIsRejected() throws Exception {
        homeOf("guard1", "0001");
        Intent detail = tap(cardIntent("0001"), DetailVehicleActivity.class);
        DetailVehicleActivity screen = Robolectric.buildActivity(DetailVehicleActivity.class, detail).setup().get();
        click(screen.findViewById(R.id.imgReject));
        waitForToast(R.string.err_invalid_tag);
        assertTrue(screen.isFinishing());
        assertNull(server.lastRecord("0001").get("time_out_mi"));
    }

    @Test
    public void disabledCardIsRefused() throws Exception {
        homeOf("guard1", null);
        tap(cardIntent("0009"), null);
        waitForToast(R.string.err_card_is_disable);
        assertNull(server.lastRecord("0009"));
    }

    @Test
    public void unreadableTagIsKnownOnlyByAnEarlierRead() throws Exception {
        homeOf("guard1", null);
        tap(cardIntent(new byte[]{1, 2, 3}, null), null);
        waitForToast(R.string.err_invalid_tag);

        tap(cardIntent(new byte[]{4, 5, 6}, "{\"card_number\":\"0004\"}"), DetailVehicleActivity.class);
        Intent detail = tap(cardIntent(new byte[]{4, 5, 6}, null), DetailVehicleActivity.class);
        assertTrue(detail.getBooleanExtra("EXTRA_IS_CHECK_OUT", false));
    }

    @Test
    public void managerSeesACardThatIsInAndReportsItsCarLost() throws Exception {
        homeOf("guard1", "0003");
        homeOf("manager1", null);
        tap(cardIntent("0005"), null);
        waitForToast(R.string.err_card_not_check_in_yet);

        Intent detail = tap(cardIntent("0003"), DetailVehicleActivity.class);
        DetailVehicleActivity screen = Robolectric.buildActivity(DetailVehicleActivity.class, detail).setup().get();
        Button lost = screen.findViewById(R.id.imgAccept);
        assertEquals(app.getString(R.string.lost_btn), lost.getText().toString());
        assertEquals(app.getString(R.string.cancel_btn), ((Button) screen.findViewById(R.id.imgReject)).getText().toString());
        click(lost);
        waitForToast(R.string.mess_lost_car);
        assertEquals("lost_car", server.lastRecord("0003").get("status_lost"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void flashButtonCyclesAndTheModeIsKept() throws Exception {
        homeOf("guard1", null);
        CameraView camera = home.get().findViewById(R.id.camera);
        int[] expected = {CameraView.FLASH_ON, CameraView.FLASH_OFF, CameraView.FLASH_AUTO, CameraView.FLASH_ON};
        for (int mode : expected) {
            click(home.get().findViewById(R.id.imgFlash));
            assertEquals(mode, camera.getFlash());
            assertEquals(mode, app.getFlashCurrent());
        }
        CameraView next = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.camera);
        assertEquals(CameraView.FLASH_ON, next.getFlash());
    }

    @Test
    public void drawerOpensHistoryAndTheWebPageUnderTheVersion() throws Exception {
        homeOf("manager1", null);
        assertEquals("1.4", ((TextView) home.get().findViewById(R.id.tvVersion)).getText().toString());
        ListView menu = home.get().findViewById(R.id.left_drawer);
        menu.performItemClick(null, 1, 1);
        waitForStarted(home.get(), HistoryActivity.class);
        menu.performItemClick(null, 2, 2);
        Intent web = waitForStarted(home.get(), WebviewActivity.class);
        assertEquals(app.getString(R.string.service_url), web.getStringExtra("PARAM_EXTRA_LINK"));
    }
}
