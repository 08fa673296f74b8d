/*
 * Defines the contract between the history screen and its presenter. The presenter loads history
 * pages and reports lost cars; the view clears, shows items and a summary, and ends the refresh.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.history;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vn.com.synetix.saigon_parking_solutions.data.remote.dto.HistoryItem;
import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseView;

public interface HistoryContract {
    interface View extends BaseView {
        void navigateToPlayback(String originPath);
        void displayHistoryItems(List<HistoryItem> items);
        /**
         * Receives the totals from the server response, passed on directly.
         */
        void displayHistorySummary(int numberOfVehicles, double totalPrice);
        void clearData();
        void endRefresh();
    }

    interface Presenter {
        void getParkingHistoryList(Map<String, String> params);
        /**
         * paramsFirstLoad holds the list query that is rerun after a successful report.
         */
        void lostCar(Map<String, String> params, HashMap<String, String> paramsFirstLoad);
    }
}
