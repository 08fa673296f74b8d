/*
 * Presenter for the detail-vehicle screen. getExtra reads the tag object and photo path from the
 * activity's intent and hands them back to the view. checkOut and lostCar each show a progress
 * dialog, send the params through UserUseCase and dismiss the dialog in every callback branch. On
 * success, check-out navigates home and lost-car shows a toast and finishes the activity.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.detail_vehicle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.TagObject;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.base.ERespond;
import vn.com.synetix.saigon_parking_solutions.ui.base.Presenter;
import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseCallback;
import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;
import vn.com.synetix.saigon_parking_solutions.utils.CommonUtils;
import vn.com.synetix.saigon_parking_solutions.utils.L;
import vn.com.synetix.saigon_parking_solutions.utils.ObjectUtil;

public class DetailVehiclePresenter extends Presenter<DetailVehicleContract.View>
  implements DetailVehicleContract.Presenter {

  private UserUseCase useCase;

  @Inject
  public DetailVehiclePresenter(UserUseCase userUseCase) {
    super(userUseCase);
    this.useCase = userUseCase;
  }

  @Override
  public void initialize(Bundle bundle) {
    super.initialize(bundle);
  }

  @Override
  public void getExtra(Activity activity) {
    // A null activity or a missing tag object returns silently, so the view shows nothing.
    if (ObjectUtil.isNull(activity)) {
      return;
    }
    Intent intent = activity.getIntent();

    String origin_path = intent.getStringExtra("EXTRA_ORIGIN_PATH");
    TagObject tagObject = (TagObject) intent.getSerializableExtra("EXTRA_TAG_OBJECT");
    if (ObjectUtil.isNull(tagObject)) {
      return;
    }
    getView().handleDisplayInfoVehicle(tagObject, origin_path);
  }

  @Override
  public void checkOut(Map<String, String> params, File file) {
    // An empty map returns before the dialog is shown.
    if (params.size() == 0)
      return;

    getView().showDialog();
    // The status is forced to CHECK_OUT, replacing any value the caller put there.
    params.put("status", "CHECK_OUT");

    L.eLog("CheckInImage", "checkoutCar send");

    useCase.checkStatusCar(params, file, new BaseCallback() {
      @Override
      public void onSuccess(ERespond respond) {
        // A null response only closes the dialog and shows no message.
        if (ObjectUtil.isNull(respond)) {
          getView().dismissDialog();
          return;
        }
        // Only status 200 counts as success. Any other status passes the server's message to the
        // view.
        if (respond.getStatus() == 200) {
          getView().dismissDialog();
          getView().navigateToHomeScreen();
        } else {
          getView().dismissDialog();
          getView().handleErrorResult(respond.getMessage());
        }
      }

      @Override
      public void onFail(Throwable throwable) {
        L.eLog("CheckInImage", "checkinCar onFail");
        getView().dismissDialog();
        // activity is a field inherited from Presenter.
        CommonUtils.showAppToast(activity, R.string.err_try_again);
      }
    });
  }

  @Override
  public void lostCar(Map<String, String> params) {
    if (params.size() == 0)
      return;
    getView().showDialog();


    this.useCase.lostCar(params, new BaseCallback() {
      @Override
      public void onSuccess(ERespond respond) {
        if (ObjectUtil.isNull(respond)) {
          getView().dismissDialog();
          return;
        }
        // On success the activity is finished rather than sent to the home screen.
        if (respond.getStatus() == 200) {
          getView().dismissDialog();

          CommonUtils.showAppToast(activity, R.string.mess_lost_car);
          activity.finish();
        } else {
          getView().dismissDialog();
          // Any non-200 status shows the generic retry toast and discards the server's message.
          CommonUtils.showAppToast(activity, R.string.err_try_again);
        }
      }

      @Override
      public void onFail(Throwable throwable) {
        getView().dismissDialog();
        CommonUtils.showAppToast(activity, R.string.err_try_again);
      }
    });

  }
}
