package vn.com.synetix.saigon_parking_solutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import vn.com.synetix.saigon_parking_solutions.ui.component.choose_vehicle.ChooseVehicleActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.detail_vehicle.DetailVehicleActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.home.HomeActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.playback.PlaybackActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.webview.WebviewActivity;
import vn.com.synetix.saigon_parking_solutions.utils.TouchImageView;

public class ScreensTest extends AppTestCase {

    @Test
    public void guardOfALotThatAsksTheTypePicksTheCar() throws Exception {
        signIn("guard2");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.newIntent(cardIntent("0002"));
        Intent choose = waitForStarted(home.get(), ChooseVehicleActivity.class);
        assertEquals("0002", choose.getStringExtra("EXTRA_CARD_NUMBER"));

        ChooseVehicleActivity screen = Robolectric.buildActivity(ChooseVehicleActivity.class, choose).setup().get();
        click(screen.findViewById(R.id.imgCar));
        Intent detail = waitForStarted(screen, DetailVehicleActivity.class);
        DetailVehicleActivity shown = Robolectric.buildActivity(DetailVehicleActivity.class, detail).setup().get();
        assertEquals("25,000 đ", ((TextView) shown.findViewById(R.id.tvPriceValue)).getText().toString());
        Map<String, Object> record = server.lastRecord("0002");
        assertEquals("car", record.get("category_key"));
        assertEquals("2", record.get("parking_lot_id"));
    }

    @Test
    public void webPageLoadsTheLinkItIsGiven() {
        Intent intent = new Intent(app, WebviewActivity.class).putExtra("PARAM_EXTRA_LINK", "http://127.0.0.1:18733/");
        WebviewActivity screen = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1:18733/", shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** A touch of one or more fingers, each at its x and y. */
    private static void touch(View view, int action, float... xy) {
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] places = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < fingers.length; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            places[i] = new MotionEvent.PointerCoords();
            places[i].x = xy[2 * i];
            places[i].y = xy[2 * i + 1];
        }
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, fingers.length, fingers, places, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    @Test
    public void playbackShowsThePhotoFromTheServiceAndCloses() throws Exception {
        signIn("guard1");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.newIntent(cardIntent("0001"));
        waitForToast(R.string.upload_successful);

        Intent intent = new Intent(app, PlaybackActivity.class)
                .putExtra("EXTRA_ORIGIN_PATH", app.getString(R.string.service_url) + server.lastRecord("0001").get("img_src"));
        PlaybackActivity screen = Robolectric.buildActivity(PlaybackActivity.class, intent).setup().get();
        TouchImageView photo = screen.findViewById(R.id.tivPlayback);
        waitUntil(() -> photo.getDrawable() != null);

        // zoom in, pan the picture, then pinch back to 1x: the whole picture shows again
        touch(photo, MotionEvent.ACTION_DOWN, 100, 400);
        touch(photo, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 400, 700, 400);
        touch(photo, MotionEvent.ACTION_MOVE, 50, 400, 750, 400);
        touch(photo, MotionEvent.ACTION_MOVE, -300, 400, 1100, 400);
        touch(photo, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, -300, 400, 1100, 400);
        touch(photo, MotionEvent.ACTION_MOVE, -100, 400);
        assertFalse(photo.getImageMatrix().isIdentity());
        touch(photo, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, -100, 400, 1300, 400);
        touch(photo, MotionEvent.ACTION_MOVE, 0, 400, 1200, 400);
        touch(photo, MotionEvent.ACTION_MOVE, 350, 400, 850, 400);
        assertTrue(photo.getImageMatrix().isIdentity());
        click(screen.findViewById(R.id.imgClose));
        assertTrue(screen.isFinishing());
    }
}
