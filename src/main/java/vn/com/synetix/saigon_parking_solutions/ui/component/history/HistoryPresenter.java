/*
 * Loads parking history pages and reports lost cars through the user use case, then drives the
 * history view with the results. A flag makes sure only one history request runs at a time. A
 * request without a last_id is treated as a first page and clears the view before new items are
 * shown. After a successful lost-car report, the first page is reloaded from the caller's saved
 * query.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.history;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.HistoryItem;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.base.ERespond;
import vn.com.synetix.saigon_parking_solutions.ui.base.Presenter;
import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseCallback;
import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;
import vn.com.synetix.saigon_parking_solutions.utils.CommonUtils;
import vn.com.synetix.saigon_parking_solutions.utils.ObjectUtil;

public class HistoryPresenter extends Presenter<HistoryContract.View> implements HistoryContract.Presenter {
    private UserUseCase useCase;
    /**
     * Set while a history request is pending, and reset on both success and failure.
     */
    private boolean requesting = false;

    @Inject
    public HistoryPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void getExtra(Activity activity) {

    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
    }

    @Override
    public void getParkingHistoryList(Map<String, String> params) {
        // Calls made while a request is pending are dropped, not queued. This also applies to the
        // reload triggered after a lost-car report.
        if (requesting) {
            return;
        }
        requesting = true;
        getView().showDialog();
        useCase.getParkingHistoryList(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                requesting = false;
                // A response with another status or type still ends the refresh and closes the
                // dialog below, but the list is left unchanged.
                if (respond.getStatus() == 200 && respond instanceof HistoryItem.HistoryDataRespond) {
                    HistoryItem.HistoryDataRespond historyRespond = (HistoryItem.HistoryDataRespond) respond;
                    if (historyRespond.getData() != null) {
                        // A missing or empty last_id marks a first-page load, so existing rows are
                        // cleared before the new ones are appended. A request with a last_id adds
                        // to what is already shown.
                        if (ObjectUtil.isEmptyStr(params.get("last_id"))) {
                            getView().clearData();
                        }
                        getView().displayHistoryItems(historyRespond.getData().getData_parking_log());
                        getView().displayHistorySummary(historyRespond.getData().getTotal_of_vehicles(), historyRespond.getData().getTotal_price());
                    }
                }
                getView().endRefresh();
                getView().dismissDialog();
            }

            @Override
            public void onFail(Throwable e) {
                getView().endRefresh();
                requesting = false;
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void lostCar(Map<String, String> params, HashMap<String, String> paramsFirstLoad) {
        // With an empty parameter map, nothing is sent and no dialog is shown.
        if (params.size() == 0) {
            return;
        }
        getView().showDialog();
        useCase.lostCar(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                if (ObjectUtil.isNull(eRespond)) {
                    getView().dismissDialog();
                    return;
                }
                if (eRespond.getStatus() == 200) {
                    getView().dismissDialog();
                    // activity comes from the base presenter.
                    CommonUtils.showAppToast(activity, R.string.mess_lost_car);
                    // Removing last_id turns the saved query into a first-page load, so the list
                    // is cleared and refetched with the new lost status.
                    paramsFirstLoad.remove("last_id");
                    getParkingHistoryList(paramsFirstLoad);
                } else {
                    getView().dismissDialog();
                    CommonUtils.showAppToast(activity, R.string.err_try_again);
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                CommonUtils.showAppToast(activity, R.string.err_try_again);
            }
        });
    }
}
