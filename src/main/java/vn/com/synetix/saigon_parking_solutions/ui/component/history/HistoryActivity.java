/*
 * Lists parking history for a date range and filter, loading it page by page through
 * HistoryPresenter. The user can open an entry's playback or report a lost card or car. Dagger
 * setup binds the spinner and list adapters and reads the parking lot id; initialize then sets
 * both dates to today and triggers the first load. Every reload goes through loadHistoryItems,
 * which rebuilds the shared query map and either starts over or asks for the page after the last
 * item. The presenter answers through displayHistoryItems, displayHistorySummary, clearData and
 * endRefresh.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.history;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import vn.com.synetix.saigon_parking_solutions.App;
import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.HistoryItem;
import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.playback.PlaybackActivity;
import vn.com.synetix.saigon_parking_solutions.utils.CommonUtils;
import vn.com.synetix.saigon_parking_solutions.utils.ObjectUtil;
import vn.com.synetix.saigon_parking_solutions.utils.TimeUtils;

public class HistoryActivity extends BaseActivity implements HistoryContract.View, HistoryAdapter.HistoryAdapterListener {
    @Inject
    HistoryPresenter presenter;

    @Nullable @BindView(R.id.tvToolbarTitle) TextView tvToolbarTitle;
    @Nullable @BindView(R.id.tvFromDate) TextView tvFromDate;
    @Nullable @BindView(R.id.tvToDate) TextView tvToDate;
    @Nullable @BindView(R.id.tvTotalOfVehicles) TextView tvTotalOfVehicles;
    @Nullable @BindView(R.id.tvTotalCash) TextView tvTotalCash;
    @Nullable @BindView(R.id.tvEmptyData) TextView tvEmptyData;
    @Nullable @BindView(R.id.rvHistory) RecyclerView rvHistory;
    @Nullable @BindView(R.id.llFromDate) LinearLayout llFromDate;
    @Nullable @BindView(R.id.llToDate) LinearLayout llToDate;
    @Nullable @BindView(R.id.spFilter) Spinner spFilter;
    @Nullable @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;

    private FilterAdapter filterAdapter;
    private ListView lvCaseLost;
    private HistoryAdapter historyAdapter;
    /**
     * Backing list shared with HistoryAdapter. It is changed in place and the adapter is then
     * notified, so the list object must not be replaced.
     */
    private List<HistoryItem> historyItems = new ArrayList<>();
    /**
     * Turned off when a page comes back empty and turned back on by every fresh load, so
     * onLoadMore stops requesting once the data runs out.
     */
    private boolean enablePaging = true;
    private String[] filterList;

    /**
     * Fallback parking lot id; it is overwritten from settings in initializeDagger, where the
     * default is also "1".
     */
    private String parking_lot_id= "1";

    /**
     * Last query built by loadHistoryItems; createLostCarDialog hands it to the presenter along
     * with the lost-car report.
     */
    private HashMap<String, String> paramsFirstLoad;

    @Override
    public int getLayoutId() {
        return R.layout.history_activity_layout;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
        // Runs after injection. The bound views must already be set here, because these calls use
        // them without null checks.
        tvToolbarTitle.setText(getString(R.string.history));

        // Each entry is a comma-separated string: field 1 becomes the request filter and field 2
        // the spinner label.
        filterList = getResources().getStringArray(R.array.filterOption);
        filterAdapter = new FilterAdapter(this, R.layout.filter_item, filterList);
        spFilter.setAdapter(filterAdapter);
        historyAdapter = new HistoryAdapter(this, historyItems, this);
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        rvHistory.setLayoutManager(llm);
        rvHistory.setAdapter(historyAdapter);
        // Sent with requests only when the signed-in user's role is employee.
        parking_lot_id = App.getInstance().getSettingPreference().getString("PREF_PARKING_LOT_ID","1");
    }

    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(this);
    }

    @Override
    protected void initialize() {
        // Both dates start at today, so the first load covers a single day.
        String dateNow = TimeUtils.formatDate(new Date());
        tvToDate.setText(dateNow);
        tvFromDate.setText(dateNow);

        spFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadHistoryItems(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHistoryItems(null);
            }
        });

        // Initial load. The spinner and swipe listeners above also start a fresh load with a null
        // item.
        loadHistoryItems(null);
    }

    @OnClick({R.id.llFromDate, R.id.llToDate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llFromDate:
                showDialogChooseFromDate();
                break;

            case R.id.llToDate:
                showDialogChooseToDate();
                break;
        }
    }

    /**
     * Opens a picker that starts at today and whose latest choice is the current to-date, so from
     * never passes to. Picking a date reloads from scratch.
     */
    void showDialogChooseFromDate() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                String strDate = TimeUtils.formatDate(calendar.getTime());
                tvFromDate.setText(strDate);

                loadHistoryItems(null);
            }
        }, year, month, day);

        // Parses the displayed dd/MM/yyyy to-date back into a Date for the picker limit.
        Date maxDate = TimeUtils.convertDisplayStringToTimeString(tvToDate.getText().toString(), "dd/MM/yyyy");
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
        datePickerDialog.setTitle(getString(R.string.select_date));
        datePickerDialog.show();
    }

    /**
     * Mirrors the from-date picker: the earliest choice is the current from-date and the latest is
     * now, keeping from <= to <= today.
     */
    void showDialogChooseToDate() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                String strDate = TimeUtils.formatDate(calendar.getTime());
                tvToDate.setText(strDate);

                loadHistoryItems(null);
            }
        }, year, month, day);

        Date minDate = TimeUtils.convertDisplayStringToTimeString(tvFromDate.getText().toString(), "dd/MM/yyyy");
        datePickerDialog.getDatePicker().setMinDate(minDate.getTime());
        Calendar maxDate = Calendar.getInstance();
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

        datePickerDialog.setTitle(getString(R.string.select_date));
        datePickerDialog.show();
    }

    // region HistoryAdapterListener
    @Override
    public void onItemClick(HistoryItem item, int position) {
        if (!ObjectUtil.isNull(item)) {
            // The image source is turned into a full service link before being passed to playback.
            String imgPath = HistoryItem.getServiceLink(item.getImg_src());
            navigateToPlayback(imgPath);
        }
    }

    @Override
    public void onClickLostCar(HistoryItem item, int position) {
        // Checked here and again when an option is chosen, since the connection can drop while the
        // dialog is open.
        if (!isInternetConnected()) {
            return;
        }

        if (ObjectUtil.isNull(item)) return;
        createLostCarDialog(item);
    }

    @Override
    public void onLoadMore(int position){
        if(enablePaging){
            // Uses the last loaded item as the paging cursor, so its id becomes last_id in the
            // next request.
            loadHistoryItems(historyItems.get(historyItems.size() - 1));
        }
    }

    /**
     * A null item starts over: it clears the list, notifies the adapter and turns paging back on.
     * A non-null item keeps the list and adds last_id, so the next 20 rows follow that item.
     */
    void loadHistoryItems(HistoryItem item) {

        paramsFirstLoad = new HashMap<>();
        // Display dates are dd/MM/yyyy, while the request takes yyyy-MM-dd.
        String from = TimeUtils.convertFormatDate(tvFromDate.getText().toString(), "dd/MM/yyyy", "yyyy-MM-dd");
        String to = TimeUtils.convertFormatDate(tvToDate.getText().toString(), "dd/MM/yyyy", "yyyy-MM-dd");
        paramsFirstLoad.put("limit", String.valueOf(20));
        if (App.getInstance().signedUser.getRole().equals("employee")){
            paramsFirstLoad.put("parking_lot_id", parking_lot_id);
        }
        paramsFirstLoad.put("from_date", from);
        paramsFirstLoad.put("to_date", to);
        // Reads the second comma field of the selected entry; for "a,b,c" this gives "b", which is
        // sent as "B".
        String filterParam = spFilter.getSelectedItem().toString().split(",")[1];
        paramsFirstLoad.put("filter", filterParam.toUpperCase());
        if (item == null){
            historyItems.clear();
            historyAdapter.notifyDataSetChanged();
            enablePaging = true;
        } else {
            paramsFirstLoad.put("last_id", item.getId());
        }
        // Hidden before each request. displayHistoryItems shows it again only if the list is still
        // empty after the response.
        tvEmptyData.setVisibility(View.GONE);
        // The same map object stays in paramsFirstLoad, so a later lost-car report reuses this
        // exact query.
        presenter.getParkingHistoryList(paramsFirstLoad);
    }

    void createLostCarDialog(HistoryItem item) {
        Map<String, String> params = new HashMap<>();
        params.put("car_status", "CHECK_OUT");
        params.put("card_number", item.getCard_number().trim());
        // The report time is the current epoch milliseconds written as a decimal string.
        params.put("time", String.valueOf(System.currentTimeMillis()));
        // The option order must match the which values 0, 1 and 2 handled in the click switch
        // below.
        List<String> lostCarItems = new ArrayList<>();
        lostCarItems.add(getString(R.string.lost_card));
        lostCarItems.add(getString(R.string.lost_car));
        lostCarItems.add(getString(R.string.lost_card_car));
        final CharSequence[] cs = lostCarItems.toArray(new String[lostCarItems.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.confirm_lost_car));
        builder.setItems(cs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!HistoryActivity.this.isInternetConnected()) return;
                switch (which) {
                    case 0:
                        params.put("status", "lost_card");
                        break;

                    case 1:
                        params.put("status", "lost_car");
                        break;

                    case 2:
                        params.put("status", "lost_card_car");
                        break;

                    default:

                }
                // Sends the report together with the last history query.
                presenter.lostCar(params, paramsFirstLoad);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    // endregion

    @Override
    public void displayHistoryItems(List<HistoryItem> historyItemList){
        // Appends, so paging grows the list. Fresh loads rely on loadHistoryItems having cleared
        // the list first.
        historyItems.addAll(historyItemList);
        // An empty page ends paging; a short but non-empty page leaves paging on.
        if(historyItemList.size() == 0){
            enablePaging = false;
        }
        if (historyItems.size() == 0) {
            tvEmptyData.setVisibility(View.VISIBLE);
        }
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // Empties the shared list in place so the adapter's reference stays valid, then refreshes
        // it.
        historyItems.clear();
        historyAdapter.notifyDataSetChanged();
    }

    // region HistoryContract
    @Override
    public void displayHistorySummary(int numberOfVehicles, double amountOfCash) {
        // For 12 vehicles this reads "12 " followed by the localized vehicles word.
        String totalOfVehicles = numberOfVehicles + " " + getString(R.string.vehicles);
        tvTotalOfVehicles.setText(totalOfVehicles);
        if (amountOfCash > 0) {
            // Cash is truncated, not rounded, before formatting: 15000.9 becomes 15000. Zero or
            // negative totals show a fixed zero string instead.
            long amount = (long)amountOfCash;
            String formatAmount = CommonUtils.getFormatMoney(amount);
            tvTotalCash.setText(formatAmount);
        } else {
            tvTotalCash.setText("0 \u0111");
        }
    }

    @Override
    public void navigateToPlayback(String originPath) {
        Intent intent = new Intent(this, PlaybackActivity.class);
        intent.putExtra("EXTRA_ORIGIN_PATH", originPath);
        startActivity(intent);
    }
    @Override
    public void endRefresh(){
        // Guards against a missing view, and stops the spinner only if a pull-to-refresh is
        // running.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * This screen does nothing when the service connects or disconnects.
     */
    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }
    // endregion
}
