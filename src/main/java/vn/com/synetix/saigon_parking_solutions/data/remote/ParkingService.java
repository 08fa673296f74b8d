/*
 * Declares the Retrofit calls of the parking service; ServiceGenerator turns the interface into a
 * working object and RemoteRepository calls through it. Each method is a POST to a path relative
 * to the service URL and returns an RxJava Single that emits one Gson-parsed answer or an error.
 * Form-encoded calls send the map as form fields, multipart calls send the map as parts plus one
 * file part, and logout sends no body at all.
 */
package vn.com.synetix.saigon_parking_solutions.data.remote;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.HistoryItem;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.TagObject;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.User;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.base.StringRespond;

/**
 * The calls of the parking service.
 */
public interface ParkingService {

    @FormUrlEncoded
    @POST("check_login")
    Single<User.UserRespond> checkLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login")
    Single<User.UserRespond> login(@FieldMap Map<String, String> params);

    @POST("logout")
    Single<StringRespond> logout();

    /**
     * The map values here must already be RequestBody parts; RemoteRepository.toParts builds them
     * from plain strings.
     */
    @Multipart
    @POST("check_status_car")
    Single<TagObject.TagRespond> checkStatusCar(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    @Multipart
    @POST("upload_image")
    Single<TagObject.TagRespond> uploadImage(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("parking_history")
    Single<HistoryItem.HistoryDataRespond> parkingHistory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("calc_fee")
    Single<TagObject.TagRespond> calcFee(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("lost_car")
    Single<TagObject.TagRespond> lostCar(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("check_car_info")
    Single<TagObject.TagRespond> checkCarInfo(@FieldMap Map<String, String> params);
}
