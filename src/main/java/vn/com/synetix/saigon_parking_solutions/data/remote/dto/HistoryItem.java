/*
 * Gson-filled shapes for the parking-history answer: HistoryDataRespond carries the status and
 * message plus a HistoryData, which holds the list of HistoryItem rows and the totals. Field names
 * are the JSON keys, since the default Gson matches by field name. Unlike TagObject, the times
 * here are numbers and the price a double.
 */
package vn.com.synetix.saigon_parking_solutions.data.remote.dto;

import java.util.List;

import vn.com.synetix.saigon_parking_solutions.App;
import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.base.ERespond;

/**
 * A row of the parking history.
 */
public class HistoryItem {
    private String id;
    private String card_number;
    private long time_in_mi;
    private long time_out_mi;
    private String img_src;
    private double total_price;
    private String status_lost;

    public String getId() {
        return id;
    }

    public String getCard_number() {
        return card_number;
    }

    public long getTime_in_mi() {
        return time_in_mi;
    }

    public long getTime_out_mi() {
        return time_out_mi;
    }

    public String getImg_src() {
        return img_src;
    }

    public double getTotalPrice() {
        return total_price;
    }

    public String getStatus_lost() {
        return status_lost;
    }

    /** The URL of a photo the service stores, built from the service-URL setting. */
    public static String getServiceLink(String img_src) {
        // Plain concatenation: a setting S and img_src "a.jpg" give S followed by "a.jpg", so any
        // separator between them must come from one of the two strings.
        return App.getContext().getString(R.string.service_url) + img_src;
    }

    public static class HistoryData {
        private List<HistoryItem> data_parking_log;
        /**
         * Totals sent by the service beside the list; they are not computed from the rows here.
         */
        private int total_of_vehicles;
        private double total_price;

        public List<HistoryItem> getData_parking_log() {
            return data_parking_log;
        }

        public int getTotal_of_vehicles() {
            return total_of_vehicles;
        }

        public double getTotal_price() {
            return total_price;
        }
    }

    public static class HistoryDataRespond extends ERespond {
        private HistoryData data;

        public HistoryData getData() {
            return data;
        }
    }
}
