package vn.com.synetix.saigon_parking_solutions.ui.component.detail_vehicle;

import java.io.File;
import java.util.Map;

import vn.com.synetix.saigon_parking_solutions.data.remote.dto.TagObject;
import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseView;

public interface DetailVehicleContract {

  interface View extends BaseView {

    void handleDisplayImageVehicle(String value);

    void handleDisplayInfoVehicle(String value);

    void handleDisplayInfoVehicle(TagObject value, String value1);
  }

  interface Presenter {

    void checkOut(Map<String, String> params, File f);

    void lostCar(Map<String, String> params);
  }
}
