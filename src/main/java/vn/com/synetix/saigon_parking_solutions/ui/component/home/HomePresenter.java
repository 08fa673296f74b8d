/*
 * Sends the home screen's check-in, check-out and card-lookup requests through UserUseCase and
 * turns each reply into a navigation call, toast or dialog on the view. After a successful new
 * check-in, the photo is shrunk, cached under the check-in time, written to the cache directory as
 * WebP and uploaded from an AsyncTask, so navigation does not wait for the upload. Logout clears
 * the stored login info and returns to the login screen whether or not the server call succeeds.
 * Callbacks reach the screen only through getView() and the inherited activity.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.home;

import android.app.Activity;
import android.app.Notification;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;

import com.engma.Utils.FileUtils;
import com.engma.Utils.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import vn.com.synetix.saigon_parking_solutions.App;
import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.TagObject;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.User;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.base.ERespond;
import vn.com.synetix.saigon_parking_solutions.ui.base.Presenter;
import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseCallback;
import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;
import vn.com.synetix.saigon_parking_solutions.utils.CommonUtils;
import vn.com.synetix.saigon_parking_solutions.utils.L;
import vn.com.synetix.saigon_parking_solutions.utils.ObjectUtil;

public class HomePresenter extends Presenter<HomeContract.View> implements HomeContract.Presenter {
    /**
     * Same use case handed to the base Presenter; kept here for the request, upload and logout
     * calls.
     */
    private UserUseCase useCase;

    @Inject
    public HomePresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle savedState) {
        super.initialize(savedState);

    }

    @Override
    public void getExtra(Activity activity) {

    }

    @Override
    public void checkOut(Map<String, String> mapRequest, File file) {

        // An empty map means there is nothing to check out, so no request is sent and no dialog is
        // dismissed here.
        if (mapRequest.size() == 0) {
            return;
        }

        // Writes into the caller's own map, so the caller sees the added status.
        mapRequest.put("status", "CHECK_OUT");

        L.eLog("CheckInImage", "checkoutCar send");

        // Read before the async call so the callback can pass the local photo path to the detail
        // screen.
        final String finalPathOrigin = file.getPath();

        // For check-out the photo file travels with the request, whereas check-in sends null and
        // uploads the photo separately.
        useCase.checkStatusCar(mapRequest, file, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                // A null reply only closes the dialog, with no message.
                if(ObjectUtil.isNull(respond)){
                    getView().dismissDialog();
                    return;
                }

                if (respond.getStatus() == 200) {
                    getView().dismissDialog();
                    L.eLog("CheckInImage", "checkOutCar onSuccess");

                    // A 200 reply is treated as a TagRespond; its data supplies the server image
                    // source and check-in time for the detail screen, opened in check-out mode.
                    TagObject tagCard = ((TagObject.TagRespond) respond).getData();
                    String img_src = tagCard.getImg_src();
                    String time_in = tagCard.getTime_in_mi();
                    getView().navigateToBikeDetailScreen(time_in, img_src, finalPathOrigin, tagCard, true);
                } else {

                    getView().dismissDialog();
                    getView().handleErrorResult(respond.getMessage());
                }
            }

            @Override
            public void onFail(Throwable cause) {
                L.eLog("CheckInImage", "checkinCar onFail");
                getView().dismissDialog();
                CommonUtils.showAppToast(activity, R.string.err_try_again);
            }
        });
    }

    @Override
    public void checkIn(Map<String, String> mapRequest, long time_in, File file) {

        L.eLog("CheckInImage", "checkinCar send");

        final String finalPathOrigin = file.getPath();

        // Check-in status and the local time_in as text go into the request.
        mapRequest.put("status", TagObject.Status.CHECK_IN.toString());
        mapRequest.put("time", String.valueOf(time_in));

        useCase.checkStatusCar(mapRequest, null, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                L.eLog("CheckInImage", "checkinCar onSuccess");

                if (respond.getStatus() == 200) {
                    TagObject tagCard = ((TagObject.TagRespond) respond).getData();
                    String message_response = respond.getMessage();

                    // A 200 reply whose message is not "OK" opens the detail screen in check-out
                    // mode with the local photo instead of starting a new check-in.
                    if (!message_response.equals("OK")) {
                        getView().navigateToBikeDetailScreen(tagCard, finalPathOrigin, true);
                    } else {
                        String img_src = tagCard.getImg_src();

                        String time_in = tagCard.getTime_in_mi();
                        String card_number = mapRequest.get("card_number");
                        String parking_lot_id = mapRequest.get("parking_lot_id");

                        // The app-wide is_check_motor_type flag picks the next screen: 0 goes
                        // straight to the detail screen in check-in mode; any other value opens
                        // vehicle choice, passing the card number and parking lot id read back
                        // from the request map.
                        if (App.getInstance().is_check_motor_type == 0) {
                            getView().navigateToBikeDetailScreen(time_in, img_src, finalPathOrigin, tagCard, false);
                        } else {
                            getView().navigateToChooseVehicle(time_in, img_src, finalPathOrigin, card_number, parking_lot_id);
                        }

                        // Started after navigation; the server's time_in_mi string becomes the
                        // cache key and file name for the compressed photo.
                        uploadImageOfVehicles(tagCard.getId(), time_in, file);
                    }

                } else {
                    String msg_error = respond.getMessage();

                    // Only CARD_IS_DISABLED produces a message; other non-200 messages show
                    // nothing.
                    if (msg_error.equals("CARD_IS_DISABLED")) {
                        CommonUtils.showAppToast(activity, R.string.err_card_is_disable);
                    }
                }
            }

            @Override
            public void onFail(Throwable cause) {
                getView().dismissDialog();
                L.eLog("CheckInImage", "checkinCar onFail");
                CommonUtils.showAppToast(activity, R.string.err_try_again);
            }
        });
    }

    @Override
    public void checkCarInfo(Map<String, String> mapRequest) {
        mapRequest.put("status", TagObject.Status.CHECK_IN.toString());
        useCase.checkCarInfo(mapRequest, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                L.eLog("CheckInImage", "checkinCar onSuccess");

                // The cast happens before the status check, so this relies on every reply here
                // being a TagRespond.
                TagObject tagCard = ((TagObject.TagRespond) respond).getData();

                if (respond.getStatus() == 200) {
                    String time_out = tagCard.getTime_out_mi();

                    // A card with no time_out yet opens the detail screen in check-out mode
                    // without a local photo; a card that already has a time_out gets the same
                    // toast as a failed lookup.
                    if (ObjectUtil.isEmptyStr(time_out))
                        getView().navigateToBikeDetailScreen(tagCard, null, true);
                    else
                        CommonUtils.showAppToast(activity, R.string.err_card_not_check_in_yet);
                } else {
                    CommonUtils.showAppToast(activity, R.string.err_card_not_check_in_yet);
                }

            }

            @Override
            public void onFail(Throwable cause) {
                getView().dismissDialog();
                L.eLog("CheckInImage", "checkinCar onFail");
                CommonUtils.showAppToast(activity, R.string.err_try_again);
            }
        });
    }

    /**
     * Passes the absolute photo path, the parking log id and the cache key in that order, matching
     * the indexes read in doInBackground.
     */
    public void uploadImageOfVehicles(String parking_log_id, String keyCache, File file) {

        new UploadAsyncTask().execute(file.getAbsolutePath(), parking_log_id, keyCache);
    }

    /**
     * Inner, non-static class, so it can reach useCase, getView() and activity of the enclosing
     * presenter.
     */
    class UploadAsyncTask extends AsyncTask<String, Integer, Void> {

        Notification.Builder notificationBuilder;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Void doInBackground(String... objects) {
            try {

                String filePath = objects[0];
                String parking_log_id = objects[1];
                String keyCache = objects[2];

                L.eLog("CheckInImage", "start handle scale success");
                File file = new File(filePath);
                // Decoding and compression run here, off the UI thread.
                Bitmap bitmap = ImageUtils.decodeFile(file, 1000);

                L.eLog("CheckInImage", "start scale and compress");
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                // WebP at quality 10 keeps the upload small; the same bytes are both cached and
                // written to disk.
                bitmap.compress(Bitmap.CompressFormat.WEBP, 10, bs);
                byte[] bytes = bs.toByteArray();

                L.eLog("CheckInImage", "start caching");

                // Keyed by the check-in time string, so the image can later be found in fileCache
                // under that time.
                App.getInstance().fileCache.putCache(keyCache, bytes);

                L.eLog("CheckInImage", "start save file");
                // The upload sends this written copy, named keyCache plus ".webp" in the cache
                // directory, not the original photo.
                File fileSave = FileUtils.createFileFromBitmap(App.getInstance().fileCache.getCacheDir(), keyCache + ".webp", bytes);

                Map<String, String> map = new HashMap<>();
                map.put("parking_log_id", parking_log_id);

                L.eLog("CheckInImage", "uploading save file");
                onProgressUpdate(20);
                // The request carries only parking_log_id plus the file; status 200 shows a
                // success toast, while any other status or a failure shows the upload-failed
                // dialog.
                useCase.uploadImageOfVehicles(map, fileSave, new BaseCallback() {
                    @Override
                    public void onSuccess(ERespond respond) {
                        L.eLog("CheckInImage", "uploadImageOfVehicles onSuccess");
                        onProgressUpdate(100);
                        if (respond.getStatus() == 200) {
                            getView().showToast(R.string.upload_successful);
                        } else {
                            getView().showWarningDialog(R.string.upload_fail);
                        }
                    }

                    @Override
                    public void onFail(Throwable cause) {
                        L.eLog("CheckInImage", "uploadImageOfVehicles onFail");
                        onProgressUpdate(101);
                        getView().showWarningDialog(R.string.upload_fail);
                    }
                });
            } catch (Throwable e) {
                // Any error while decoding, caching or saving is reported through runOnUiThread,
                // because the dialog must be shown from the UI thread.
                activity.runOnUiThread(() -> getView().showWarningDialog(R.string.upload_fail));
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Shows the dialog first; both callbacks dismiss it, clear the saved login and open the login
     * screen, so a failed server logout still logs the user out locally.
     */
    public void sendRequestLogout() {
        getView().showDialog();
        useCase.logout(new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                User.clearLoginInfo();
                getView().navigateToLoginScreen();
            }

            @Override
            public void onFail(Throwable cause) {
                getView().dismissDialog();
                User.clearLoginInfo();
                getView().navigateToLoginScreen();
            }
        });
    }
}
