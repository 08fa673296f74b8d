/*
 * Robolectric tests of the parking history, run against the parking service. Cars are checked in
 * by delivering card intents to HomeActivity as a signed-in employee, and checked out through the
 * detail screen. The history list is then checked for rows, totals, the playback link, the filter
 * and the date range. The tests also check that unSubscribe drops a pending request and that a
 * manager can mark a car as lost.
 */
package vn.com.synetix.saigon_parking_solutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import vn.com.synetix.saigon_parking_solutions.data.DataRepository;
import vn.com.synetix.saigon_parking_solutions.data.remote.RemoteRepository;
import vn.com.synetix.saigon_parking_solutions.data.remote.ServiceGenerator;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.base.ERespond;
import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseCallback;
import vn.com.synetix.saigon_parking_solutions.ui.component.detail_vehicle.DetailVehicleActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.history.HistoryActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.home.HomeActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.playback.PlaybackActivity;
import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;

public class HistoryTest extends AppTestCase {

    private HistoryActivity history;
    private RecyclerView rows;

    /**
     * A guard's card tap takes a photo and checks the card in, which opens the detail screen and
     * ends with the upload toast.
     */
    private void checkIn(ActivityController<HomeActivity> home, String card) throws InterruptedException {
        home.newIntent(cardIntent(card));
        waitForStarted(home.get(), DetailVehicleActivity.class);
        waitForToast(R.string.upload_successful);
    }

    private void openHistory() throws InterruptedException {
        // The service is held back while the screen sets up, and its answers are only awaited
        // after the lock is released.
        synchronized (server) { // as on a device, the screen is laid out before the service answers
            history = Robolectric.setupActivity(HistoryActivity.class);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        rows = history.findViewById(R.id.rvHistory);
        waitForLoads();
    }

    /** Waits for the list's load and for the next page that its last row asks for. */
    private void waitForLoads() throws InterruptedException {
        // The first wait covers the list load; the idle time gives the last row's next-page
        // request a chance to start, and the second wait covers that request.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private View row(int position, int id) {
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) history.findViewById(id)).getText().toString();
    }

    /**
     * The date is counted back from today with Calendar, so the test does not depend on a fixed
     * day; confirming the dialog reloads the list.
     */
    private void pickDate(int field, int daysAgo) throws InterruptedException {
        click(history.findViewById(field));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForLoads();
    }

    @Test
    public void historyListsTheDaysRecordsWithTheirSumsFilterAndDates() throws Exception {
        signIn("guard1");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Card 0001 is checked in, tapped again to open the detail screen as a check-out and
        // accepted, and then 0002 is checked in, leaving two records for today.
        checkIn(home, "0001");
        home.newIntent(cardIntent("0001"));
        DetailVehicleActivity checkOut = Robolectric.buildActivity(DetailVehicleActivity.class,
                waitForStarted(home.get(), DetailVehicleActivity.class)).setup().get();
        click(checkOut.findViewById(R.id.imgAccept));
        waitForStarted(checkOut, HomeActivity.class);
        checkIn(home, "0002");

        openHistory();
        // the last row asked for the next page with last_id: the service had no more rows
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("2 " + app.getString(R.string.vehicles), text(R.id.tvTotalOfVehicles));
        assertEquals("5,000 đ", text(R.id.tvTotalCash));
        // Row 0 is card 0002's record; its playback link is the service URL followed by the image
        // path the service stored for that record.
        click(row(0, R.id.rlHistory));
        assertEquals(app.getString(R.string.service_url) + server.lastRecord("0002").get("img_src"),
                waitForStarted(history, PlaybackActivity.class).getStringExtra("EXTRA_ORIGIN_PATH"));

        ((Spinner) history.findViewById(R.id.spFilter)).setSelection(1);
        // Filter position 1 leaves only one of the two records.
        waitForLoads();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("1 " + app.getString(R.string.vehicles), text(R.id.tvTotalOfVehicles));

        // Setting both ends of the range to yesterday excludes today's records, so the list is
        // empty and the empty-data text shows.
        pickDate(R.id.llFromDate, 1);
        pickDate(R.id.llToDate, 1);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.tvEmptyData).getVisibility());
    }

    @Test
    public void unSubscribeCancelsThePendingHistoryRequest() throws Exception {
        // The use case is built directly with a real remote repository and no local one, so no
        // screen takes part.
        UserUseCase useCase = new UserUseCase(new DataRepository(
                new RemoteRepository(new ServiceGenerator(new Gson())), null), new CompositeDisposable());
        boolean[] answered = new boolean[1];
        useCase.getParkingHistoryList(new HashMap<>(), new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                answered[0] = true;
            }

            @Override
            public void onFail(Throwable throwable) {
                answered[0] = true;
            }
        });
        // Unsubscribing right after the request is sent must drop it; 300 ms of real time and of
        // looper time then pass without either callback running.
        useCase.unSubscribe();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(answered[0]);
    }

    @Test
    public void managerReportsALostCarFromTheHistory() throws Exception {
        signIn("guard1");
        checkIn(Robolectric.buildActivity(HomeActivity.class).setup(), "0003");
        signIn("manager1");

        openHistory();
        // A newly checked-in record shows no status until it is reported.
        assertEquals(View.GONE, row(0, R.id.tvStatus).getVisibility());
        click(row(0, R.id.imgLostCar));
        // Choosing item 1 in the report dialog marks the car as lost; the row then shows the
        // lost-car status.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitForToast(R.string.mess_lost_car);
        waitUntil(() -> row(0, R.id.tvStatus).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.lost_car), ((TextView) row(0, R.id.tvStatus)).getText().toString());
    }
}
