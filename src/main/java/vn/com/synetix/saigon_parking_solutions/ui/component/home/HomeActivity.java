/*
 * Runs the main screen: the camera preview, a flash toggle, the drawer menu and the NFC card flow.
 * While the activity is resumed, tag intents reach onNewIntent. A tag whose first record is an
 * NDEF text record is read as JSON for its card number, which is saved in Realm under the tag id;
 * any other tag is looked up by that id. handleCard then either takes a photo, which
 * handlePictureTaken uploads through the presenter's check-in along with the pending mapRequest,
 * or asks the presenter for the car's info. The Realm instance opened in initialize is closed in
 * onDestroy.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.home;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.engma.Utils.FileUtils;
import com.google.android.cameraview.CameraView;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import vn.com.synetix.saigon_parking_solutions.App;
import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.data.local.TagCard;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.HomeMenu;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.TagObject;
import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.choose_vehicle.ChooseVehicleActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.detail_vehicle.DetailVehicleActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.history.HistoryActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.webview.WebviewActivity;
import vn.com.synetix.saigon_parking_solutions.utils.L;

public class HomeActivity extends BaseActivity implements HomeContract.View {

    /**
     * These are drawer list positions: position 0 is the app-name header row, which has no action,
     * so the first menu entry is at 1.
     */
    private static final int MENU_HISTORY = 1;
    private static final int MENU_WEB_PAGE = 2;
    private static final int MENU_LOGOUT = 3;

    @Inject
    HomePresenter presenter;

    @Nullable @BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
    @Nullable @BindView(R.id.left_drawer) ListView mDrawerList;
    @Nullable @BindView(R.id.imgDrawerMenu) ImageView imgDrawerMenu;
    @Nullable @BindView(R.id.camera) CameraView mCameraView;
    @Nullable @BindView(R.id.take_picture) ImageButton take_picture;
    @Nullable @BindView(R.id.imgLogoToolbar) ImageView imgLogoToolbar;
    @BindView(R.id.imgFlash) ImageView imgFlash;
    @Nullable @BindView(R.id.tvVersion) TextView tvVersion;

    private NfcAdapter nfcAdapter;
    private Realm realm;
    // the request of the card just tapped, sent with the photo the camera takes for it
    private Map<String, String> mapRequest;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
    }

    @Override
    protected void initialize() {
        // Realm must be open before any tag is handled, because readTextFromMessage and
        // queryRealmByTagId both use it; setupCameraScreen registers the picture callback that
        // handleCard's takePicture depends on.
        initNFCAdapter();
        initRealmData();
        setupCameraScreen();
        checkClearCache();
        setupDrawer();
        try {
            // The lookup is for the app's own package; if it fails, the version text is left
            // unchanged.
            tvVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    private void setupDrawer() {
        List<HomeMenu> menus = new ArrayList<>();
        menus.add(new HomeMenu(getString(R.string.app_name), R.drawable.logo_sgps, 0));
        menus.add(new HomeMenu(getString(R.string.history), R.drawable.ic_history, 0));
        menus.add(new HomeMenu(getString(R.string.web_page), R.drawable.ic_web, 0));
        menus.add(new HomeMenu(getString(R.string.logout), R.drawable.ic_logout, 0));
        mDrawerList.setAdapter(new DrawerItemCustomAdapter(this, R.layout.drawer_item_row, menus));
        // The click position maps onto the MENU_ constants: position 3 sends the logout request,
        // and position 0 (the header) matches no case, so it only closes the drawer.
        mDrawerList.setOnItemClickListener((parent, view, position, id) -> {
            mDrawerLayout.closeDrawers();
            switch (position) {
                case MENU_HISTORY:
                    startActivity(new Intent(this, HistoryActivity.class));
                    break;
                case MENU_WEB_PAGE:
                    Intent intent = new Intent(this, WebviewActivity.class);
                    intent.putExtra("PARAM_EXTRA_LINK", getString(R.string.service_url));
                    startActivity(intent);
                    break;
                case MENU_LOGOUT:
                    presenter.sendRequestLogout();
                    break;
            }
        });
        imgDrawerMenu.setOnClickListener(v -> mDrawerLayout.openDrawer(Gravity.START));
    }

    @OnClick({R.id.imgFlash})
    public void onClick(View view) {
        if (view.getId() == R.id.imgFlash) {
            int flash;
            // Each tap moves the flash one step through the cycle auto, on, off, auto; any mode
            // other than auto or on, including off, goes to auto.
            switch (mCameraView.getFlash()) {
                case CameraView.FLASH_AUTO:
                    flash = CameraView.FLASH_ON;
                    break;
                case CameraView.FLASH_ON:
                    flash = CameraView.FLASH_OFF;
                    break;
                default:
                    flash = CameraView.FLASH_AUTO;
            }
            setFlash(flash);
            // The chosen mode is also stored on the App instance, and setupCameraScreen reads it
            // back, so the next HomeActivity starts with the same flash.
            App.getInstance().setFlashCurrent(flash);
        }
    }

    private void setFlash(int flash) {
        mCameraView.setFlash(flash);
        // The icon follows the mode set on the camera; any mode other than auto or on shows the
        // off icon.
        if (flash == CameraView.FLASH_AUTO) {
            imgFlash.setImageResource(R.drawable.ic_flash_auto);
        } else if (flash == CameraView.FLASH_ON) {
            imgFlash.setImageResource(R.drawable.ic_flash_on);
        } else {
            imgFlash.setImageResource(R.drawable.ic_flash_off);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch sends tag intents to this activity only while it is in the
        // foreground, so it is turned on after super.onResume and off before super.onPause,
        // together with the camera preview.
        enableForegroundDispatchSystem();
        mCameraView.start();
    }

    @Override
    protected void onPause() {
        disableForegroundDispatchSystem();
        mCameraView.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Closes the instance opened by initRealmData, so the activity's Realm instance does not
        // outlive it.
        realm.close();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // Intents that carry no NFC tag are ignored.
        if (tag == null) {
            return;
        }
        Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        // Only the first NDEF message is used; a tag with no messages gets a null message, which
        // checkTagValidate rejects, so the tag falls through to the Realm lookup.
        NdefMessage message = messages == null || messages.length == 0 ? null : (NdefMessage) messages[0];
        if (checkTagValidate(message)) {
            try {
                readTextFromMessage(message, intent);
            } catch (JSONException e) {
                showToast(R.string.err_invalid_tag);
            }
        } else {
            queryRealmByTagId(getTagId(tag));
        }
    }

    private static String getTagId(Tag tag) {
        // Turns the tag's id bytes into upper-case hex, two digits per byte; %02X formats a
        // negative byte by its unsigned value, so the bytes 0x04 and 0xA1 give "04A1", and the
        // ASCII bytes of "0001" give "30303031".
        StringBuilder id = new StringBuilder();
        for (byte b : tag.getId()) {
            id.append(String.format("%02X", b));
        }
        return id.toString();
    }

    // a guard's tap takes the photo, and the photo checks the card in; other roles look the card up
    private void handleCard(String card_number) {
        // parking_lot_id is read from the signed-in user, so a user must already be signed in when
        // a card is handled.
        Map<String, String> request = new HashMap<>();
        request.put("card_number", card_number);
        request.put("parking_lot_id", App.getInstance().signedUser.getParking_lot_id());
        // A null role fails this equals and takes the lookup branch; for employees the request
        // waits in mapRequest, because the photo only arrives later in the camera callback.
        if ("employee".equals(App.getInstance().signedUser.getRole())) {
            mapRequest = request;
            mCameraView.takePicture();
        } else {
            showDialog();
            presenter.checkCarInfo(request);
        }
    }

    private void handlePictureTaken(byte[] data) {
        // If no card request is waiting, as with a photo from the take_picture button, the picture
        // is not uploaded.
        if (mapRequest == null) {
            return;
        }
        // The same millisecond time names the file and is passed to the check-in, which links the
        // photo to that request.
        long now = System.currentTimeMillis();
        try {
            File file = FileUtils.createFileFromBitmap(new File(App.getRootPath()), now + ".jpg", data);
            showDialog();
            presenter.checkIn(mapRequest, now, file);
        } catch (IOException e) {
            showToast(R.string.err_try_again);
        }
        // mapRequest is cleared on both success and IOException, so one card tap leads to at most
        // one check-in and a later photo is never sent with an old card.
        mapRequest = null;
    }

    @Override
    public void initNFCAdapter() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
    }

    @Override
    public void enableForegroundDispatchSystem() {
        // A device without NFC has no default adapter, so dispatch is never enabled.
        if (nfcAdapter == null) {
            return;
        }
        Intent intent = new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_RECEIVER_REPLACE_PENDING);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        nfcAdapter.enableForegroundDispatch(this, pendingIntent, new IntentFilter[]{}, null);
    }

    @Override
    public void disableForegroundDispatchSystem() {
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public boolean checkTagValidate(NdefMessage message) {
        // Accepts a message only when its first record is a well-known text record; any other
        // record, or a missing or empty message, sends the tag to the lookup by id.
        if (message == null || message.getRecords().length == 0) {
            return false;
        }
        NdefRecord record = message.getRecords()[0];
        return record.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT);
    }

    @Override
    public void readTextFromMessage(NdefMessage ndefMessage, Intent intent) throws JSONException {
        // The record text must be a JSON object with a card_number string. The tag-to-card mapping
        // is saved before the card is handled, replacing any earlier card for the same tag id, so
        // a later tap whose record can't be read still finds the card.
        String card_number = new JSONObject(getTextFromNdefRecord(ndefMessage.getRecords()[0])).getString("card_number");
        String tag_id = getTagId(intent.getParcelableExtra(NfcAdapter.EXTRA_TAG));
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(new TagCard(tag_id, card_number)));
        handleCard(card_number);
    }

    @Override
    public String getTextFromNdefRecord(NdefRecord ndefRecord) {
        byte[] payload = ndefRecord.getPayload();
        // The first payload byte is the status byte of an NDEF text record: bit 7 selects UTF-16
        // instead of UTF-8, and bits 0 to 5 give the length of the language code. For a UTF-8
        // record made with createTextRecord("en", ...), that byte is 0x02, so the text starts at
        // offset 3 and runs to the end of the payload.
        String encoding = (payload[0] & 0x80) == 0 ? "UTF-8" : "UTF-16";
        int languageLength = payload[0] & 0x3F;
        try {
            return new String(payload, languageLength + 1, payload.length - languageLength - 1, encoding);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    @Override
    public NdefRecord createTextRecord(String content) {
        // Records are written with the language code "en", in the layout that
        // getTextFromNdefRecord reads back.
        return NdefRecord.createTextRecord("en", content);
    }

    @Override
    public NdefMessage createNdefMessage(String content) {
        return new NdefMessage(new NdefRecord[]{createTextRecord(content)});
    }

    @Override
    public void writeNdefMessage(Tag tag, NdefMessage message) {
        // A tag without NDEF support goes to formatTag, which writes the message as it formats the
        // tag; the connection is closed in finally even when the write throws, and any failure is
        // only logged.
        Ndef ndef = Ndef.get(tag);
        if (ndef == null) {
            formatTag(tag, message);
            return;
        }
        try {
            ndef.connect();
            try {
                ndef.writeNdefMessage(message);
            } finally {
                ndef.close();
            }
        } catch (Exception e) {
            L.eLog("HomeActivity", "writeNdefMessage: " + e.getMessage());
        }
    }

    @Override
    public void formatTag(Tag tag, NdefMessage ndefMessage) {
        NdefFormatable formatable = NdefFormatable.get(tag);
        // A tag that can't be NDEF-formatted is left as it is, and the user gets no message.
        if (formatable == null) {
            return;
        }
        try {
            formatable.connect();
            try {
                formatable.format(ndefMessage);
            } finally {
                formatable.close();
            }
        } catch (Exception e) {
            L.eLog("HomeActivity", "formatTag: " + e.getMessage());
        }
    }

    @Override
    public void initRealmData() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void queryRealmByTagId(String tag_id) {
        // tag_id is the primary key, so there is at most one match; an unknown tag shows the
        // invalid-tag message.
        TagCard card = realm.where(TagCard.class).equalTo("tag_id", tag_id).findFirst();
        if (card == null) {
            showToast(R.string.err_invalid_tag);
            return;
        }
        handleCard(card.getCard_number());
    }

    @Override
    public void setupCameraScreen() {
        // Pictures from both the take_picture button and handleCard arrive here.
        mCameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                handlePictureTaken(data);
            }
        });
        setFlash(App.getInstance().getFlashCurrent());
        take_picture.setOnClickListener(v -> mCameraView.takePicture());
    }

    @Override
    public void checkClearCache() {
        File[] files = App.getInstance().fileCache.getCacheDir().listFiles();
        // listFiles returns null when the cache directory can't be listed, and the cleanup is then
        // skipped.
        if (files == null) {
            return;
        }
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, so cache files last changed more than a day ago are
        // deleted.
        long dayAgo = System.currentTimeMillis() - 24 * 60 * 60 * 1000L;
        for (File file : files) {
            if (file.lastModified() < dayAgo) {
                file.delete();
            }
        }
    }

    @Override
    public void navigateToBikeDetailScreen(TagObject tagCard, String imagePath, boolean isCheckOut) {
        // Takes the entry time and image source from the record itself and passes them to the full
        // overload.
        navigateToBikeDetailScreen(tagCard.getTime_in_mi(), tagCard.getImg_src(), imagePath, tagCard, isCheckOut);
    }

    @Override
    public void navigateToBikeDetailScreen(String timeIn, String img_src, String path, TagObject data, boolean isCheckOut) {
        Intent intent = new Intent(this, DetailVehicleActivity.class);
        intent.putExtra("EXTRA_TIME_IN", timeIn);
        intent.putExtra("EXTRA_IMG_SRC", img_src);
        intent.putExtra("EXTRA_ORIGIN_PATH", path);
        intent.putExtra("EXTRA_IS_CHECK_OUT", isCheckOut);
        intent.putExtra("EXTRA_TAG_OBJECT", data);
        startActivity(intent);
    }

    @Override
    public void navigateToChooseVehicle(String timeIn, String img_src, String path, String card_number, String parking_lot_id) {
        // Sends the same time, image and path extras as the detail screen, plus the card number
        // and parking lot, but no TagObject.
        Intent intent = new Intent(this, ChooseVehicleActivity.class);
        intent.putExtra("EXTRA_TIME_IN", timeIn);
        intent.putExtra("EXTRA_IMG_SRC", img_src);
        intent.putExtra("EXTRA_ORIGIN_PATH", path);
        intent.putExtra("EXTRA_CARD_NUMBER", card_number);
        intent.putExtra("EXTRA_PARKING_LOT_ID", parking_lot_id);
        startActivity(intent);
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }
}
