/*
 * Declares the two sides of the detail-vehicle screen: what the screen must display and which
 * requests the presenter must send.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.detail_vehicle;

import java.io.File;
import java.util.Map;

import vn.com.synetix.saigon_parking_solutions.data.remote.dto.TagObject;
import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseView;

public interface DetailVehicleContract {

  interface View extends BaseView {

    void handleDisplayImageVehicle(String origin_path);

    void handleDisplayInfoVehicle(String time_in);

    void handleDisplayInfoVehicle(TagObject tagObject, String origin_path);
  }

  interface Presenter {

    /**
     * file may be null, since the screen's Accept path passes null.
     */
    void checkOut(Map<String, String> params, File file);

    void lostCar(Map<String, String> params);
  }
}
