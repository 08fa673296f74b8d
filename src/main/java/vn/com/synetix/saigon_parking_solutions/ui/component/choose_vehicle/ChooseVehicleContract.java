/*
 * Pairs the chooser screen with its presenter: the presenter receives the fee request parameters,
 * and the view shows the photo and opens the detail screen with the returned record.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.choose_vehicle;

import java.util.Map;

import vn.com.synetix.saigon_parking_solutions.data.remote.dto.TagObject;
import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseView;

public interface ChooseVehicleContract {

    interface View extends BaseView {

        void displayImageVehicle(String origin_path);

        void navigateToDetailVehicleScreen(TagObject tagObject);
    }

    interface Presenter {

        void sendRequestCalcFee(Map<String, String> params);
    }
}
