/*
 * Reads the "PARAM_EXTRA_LINK" extra from the activity's intent and hands it to the view's
 * displayWebview. A null activity, or a link that is missing or empty, returns early and nothing
 * is loaded. The constructor stores the use case and the settings preferences taken from App.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.webview;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import javax.inject.Inject;

import vn.com.synetix.saigon_parking_solutions.App;
import vn.com.synetix.saigon_parking_solutions.ui.base.Presenter;
import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;
import vn.com.synetix.saigon_parking_solutions.utils.ObjectUtil;

public class WebviewPresenter extends Presenter<WebviewContract.View> implements WebviewContract.Presenter {


    private UserUseCase useCase;
    private SharedPreferences sharedPreferences;

    @Inject
    public WebviewPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
        sharedPreferences = App.getInstance().getSettingPreference();
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
    }

    @Override
    public void getExtra(Activity activity) {
        if (ObjectUtil.isNull(activity)) {
            return;
        }
        String link = activity.getIntent().getStringExtra("PARAM_EXTRA_LINK");

        if (ObjectUtil.isEmptyStr(link)) {
            return;
        }

        // Needs setView to have run first, because getView() supplies the target.
        getView().displayWebview(link);
    }
}
