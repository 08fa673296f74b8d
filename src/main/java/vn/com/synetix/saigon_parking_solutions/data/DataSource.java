/*
 * Package-private contract for the app's server operations, each returning an RxJava Single that
 * emits one response object or an error. Requests pass their fields as a string map. Two
 * operations also carry an image File, and logout takes no arguments.
 */
package vn.com.synetix.saigon_parking_solutions.data;

import io.reactivex.Single;

import java.io.File;
import java.util.Map;

import vn.com.synetix.saigon_parking_solutions.data.remote.dto.HistoryItem;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.TagObject;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.User;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.base.StringRespond;

/**
 * Interface data source to load data from local/ remote.
 */
interface DataSource {
  Single<User.UserRespond> requestCheckLogin(Map<String, String> params);
  Single<User.UserRespond> requestLogin(Map<String, String> params);
  /**
   * File here and in the upload method is the vehicle image sent with params.
   */
  Single<TagObject.TagRespond> checkStatusCar(Map<String, String> params, File file);
  Single<TagObject.TagRespond> requestUploadImageOfVehicles(Map<String, String> params, File file);
  Single<HistoryItem.HistoryDataRespond> requestGetParkingHistoryList(Map<String, String> params);
  Single<StringRespond> requestLogout();
  Single<TagObject.TagRespond> sendRequestCalcFee(Map<String, String> params);
  Single<TagObject.TagRespond> lostCar(Map<String, String> params);
  Single<TagObject.TagRespond> checkCarInfo(Map<String, String> params);
}
