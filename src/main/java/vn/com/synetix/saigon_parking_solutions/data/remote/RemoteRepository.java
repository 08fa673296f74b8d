/*
 * Adapts callers' plain string maps and files to the shapes ParkingService expects, then returns
 * the service's Single unchanged. Form-encoded calls pass the map straight through, while the two
 * photo calls first turn the map into text parts and the file into a multipart part.
 */
package vn.com.synetix.saigon_parking_solutions.data.remote;

import io.reactivex.Single;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.HistoryItem;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.TagObject;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.User;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.base.StringRespond;

/**
 * Each call of the parking service, as the Single that DataRepository hands on.
 */
public class RemoteRepository {

    private final ParkingService service;

    @Inject
    public RemoteRepository(ServiceGenerator serviceGenerator) {
        // Built once per repository; Retrofit creates the service object from the interface's
        // annotations.
        this.service = serviceGenerator.createService(ParkingService.class);
    }

    public Single<User.UserRespond> checkLogin(Map<String, String> params) {
        return service.checkLogin(params);
    }

    public Single<User.UserRespond> login(Map<String, String> params) {
        return service.login(params);
    }

    /**
     * Both this and uploadImageVehicles send a multipart body built by toParts and toFilePart, so
     * a null file gives a null file part.
     */
    public Single<TagObject.TagRespond> checkStatusCar(Map<String, String> params, File file) {
        return service.checkStatusCar(toParts(params), toFilePart(file));
    }

    public Single<TagObject.TagRespond> uploadImageVehicles(Map<String, String> params, File file) {
        return service.uploadImage(toParts(params), toFilePart(file));
    }

    public Single<HistoryItem.HistoryDataRespond> getParkingHistoryList(Map<String, String> params) {
        return service.parkingHistory(params);
    }

    public Single<StringRespond> requestLogout() {
        return service.logout();
    }

    public Single<TagObject.TagRespond> sendRequestCalcFee(Map<String, String> params) {
        return service.calcFee(params);
    }

    public Single<TagObject.TagRespond> lostCar(Map<String, String> params) {
        return service.lostCar(params);
    }

    public Single<TagObject.TagRespond> checkCarInfo(Map<String, String> params) {
        return service.checkCarInfo(params);
    }

    /**
     * Wraps each value as its own text/plain part under the same key, so {"card_number": "A1"}
     * becomes one part named card_number whose body is A1. A new map is returned and the caller's
     * map is only read.
     */
    private static Map<String, RequestBody> toParts(Map<String, String> params) {
        Map<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            parts.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), entry.getValue()));
        }
        return parts;
    }

    private static MultipartBody.Part toFilePart(File file) {
        // No file gives no file part, not a failure here.
        if (file == null) {
            return null;
        }
        // The part is always named file and takes the file's own name as its filename, so a photo
        // at /x/y/p.jpg goes out as file with filename p.jpg.
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
