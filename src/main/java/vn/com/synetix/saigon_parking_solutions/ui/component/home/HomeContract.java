/*
 * Declares both sides of the home screen's view–presenter split. The View side covers NFC tag work
 * (reading, validating, formatting and writing NDEF messages, foreground dispatch), camera and
 * local Realm setup, and navigation to the bike detail, vehicle choice and login screens. The
 * Presenter side holds the three server requests whose replies the presenter turns into those
 * navigation calls. Each Presenter method receives a mutable request map that the implementation
 * adds fields to.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.home;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;

import java.io.File;
import java.util.Map;

import org.json.JSONException;

import vn.com.synetix.saigon_parking_solutions.data.remote.dto.TagObject;
import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseView;

public interface HomeContract {
    interface View extends BaseView {

        void writeNdefMessage(Tag tag, NdefMessage message);

        String getTextFromNdefRecord(NdefRecord ndefRecord);

        void navigateToBikeDetailScreen(TagObject tagCard, String imagePath, boolean isCheckOut);

        /**
         * Overload carrying the server's check-in time and image source alongside the local photo
         * path.
         */
        void navigateToBikeDetailScreen(String timeIn, String img_src, String path, TagObject data, boolean isCheckOut);

        void navigateToChooseVehicle(String timeIn, String img_src, String path, String card_number, String parking_lot_id);

        void navigateToLoginScreen();

        void checkClearCache();

        void initRealmData();

        void setupCameraScreen();

        void disableForegroundDispatchSystem();

        void enableForegroundDispatchSystem();

        void formatTag(Tag tag, NdefMessage ndefMessage);

        NdefMessage createNdefMessage(String content);

        boolean checkTagValidate(NdefMessage message);

        void readTextFromMessage(NdefMessage ndefMessage, Intent intent) throws JSONException;

        NdefRecord createTextRecord(String content);

        void queryRealmByTagId(String tag_id);

        void initNFCAdapter();
    }

    interface Presenter {
        void checkOut(Map<String, String> mapRequest, File file);

        void checkIn(Map<String, String> mapRequest, long time_in, File file);

        void checkCarInfo(Map<String, String> mapRequest);
    }
}
