/*
 * Connects the choose-vehicle screen to the user use case. getExtra passes the photo path from the
 * activity's intent to the view, and sendRequestCalcFee sends the fee request. It then hands the
 * returned tag data to the vehicle detail screen or shows a retry message.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.choose_vehicle;

import android.app.Activity;

import java.util.Map;

import javax.inject.Inject;

import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.TagObject;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.base.ERespond;
import vn.com.synetix.saigon_parking_solutions.ui.base.Presenter;
import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseCallback;
import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;
import vn.com.synetix.saigon_parking_solutions.utils.ObjectUtil;

public class ChooseVehiclePresenter extends Presenter<ChooseVehicleContract.View>
  implements ChooseVehicleContract.Presenter {

  private UserUseCase useCase;

  @Inject
  public ChooseVehiclePresenter(UserUseCase userUseCase) {
    super(userUseCase);
    this.useCase = userUseCase;
  }

  @Override
  public void getExtra(Activity activity) {
    // A null activity has no intent to read, so nothing is shown.
    if (ObjectUtil.isNull(activity)) {
      return;
    }
    getView().displayImageVehicle(activity.getIntent().getStringExtra("EXTRA_ORIGIN_PATH"));
  }

  @Override
  public void sendRequestCalcFee(Map<String, String> params) {
    // The progress dialog opens before the request and is dismissed on both the success and the
    // failure path, so it never stays up.
    getView().showDialog();
    useCase.sendRequestCalcFee(params, new BaseCallback() {
      @Override
      public void onSuccess(ERespond respond) {
        getView().dismissDialog();
        // A null answer or any status other than 200 counts as a failure; on 200 the answer is
        // cast to TagObject.TagRespond, so the use case must return that type for this request.
        if (!ObjectUtil.isNull(respond) && respond.getStatus() == 200) {
          getView().navigateToDetailVehicleScreen(((TagObject.TagRespond) respond).getData());
        } else {
          getView().showToast(R.string.err_try_again);
        }
      }

      @Override
      public void onFail(Throwable throwable) {
        getView().dismissDialog();
        getView().showToast(R.string.err_try_again);
      }
    });
  }
}
