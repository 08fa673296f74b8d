/*
 * Declares the requests callers can start; each takes its input as a string-to-string map (logout
 * takes none) and reports back through a BaseCallback instead of returning a value.
 */
package vn.com.synetix.saigon_parking_solutions.use_case;

import java.io.File;
import java.util.Map;

import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseCallback;

public interface UseCase {
    void checkLogin(Map<String, String> data, BaseCallback callback);
    void login(Map<String, String> data, BaseCallback callback);
    void logout(BaseCallback callback);
    /**
     * Only this and uploadImageOfVehicles also take a File.
     */
    void checkStatusCar(Map<String, String> data, File imageFile, BaseCallback callback);
    void uploadImageOfVehicles(Map<String, String> data, File file, BaseCallback callback);
    void sendRequestCalcFee(Map<String, String> data, BaseCallback callback);
    void lostCar(Map<String, String> data, BaseCallback callback);
    void checkCarInfo(Map<String, String> data, BaseCallback callback);
    void getParkingHistoryList(Map<String, String> data, BaseCallback callback);
}
