/*
 * Gson fills the fields from the service's JSON by field name, and TagRespond wraps one record
 * together with the status and message of ERespond. Every field is a String, times and price
 * included. Serializable is what lets ChooseVehicleActivity put a whole record into an Intent
 * extra.
 */
package vn.com.synetix.saigon_parking_solutions.data.remote.dto;

import java.io.Serializable;

import vn.com.synetix.saigon_parking_solutions.data.remote.dto.base.ERespond;

/**
 * A parking record of the service: the card, its lot, the times in and out, the photo and the price.
 */
public class TagObject implements Serializable {
    private String id;
    private String card_number;
    private String time_in_mi;
    private String time_out_mi;
    private String img_src;
    private String total_price;
    private String category_key;

    public enum Status {
        CHECK_IN, CHECK_OUT
    }

    public String getId() {
        return id;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getTime_in_mi() {
        return time_in_mi;
    }

    public String getTime_out_mi() {
        return time_out_mi;
    }

    public String getImg_src() {
        return img_src;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getCategory_key() {
        return category_key;
    }

    public static class TagRespond extends ERespond {
        private TagObject data;

        public TagObject getData() {
            return data;
        }
    }
}
