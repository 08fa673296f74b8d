/*
 * Decides where the splash screen goes next. checkLogin applies its guards in order: no settings
 * preferences, no network connection, then no stored user id. Each failed guard sends the view to
 * the login screen. Only when all three pass does it call UserUseCase.checkLogin. That callback
 * saves the returned user and opens home on status 200, and falls back to login otherwise.
 * getExtra records whether the launch came from a push notification.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.splash;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashMap;

import javax.inject.Inject;

import vn.com.synetix.saigon_parking_solutions.App;
import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.User;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.base.ERespond;
import vn.com.synetix.saigon_parking_solutions.ui.base.Presenter;
import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseCallback;
import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;
import vn.com.synetix.saigon_parking_solutions.utils.NetworkUtils;
import vn.com.synetix.saigon_parking_solutions.utils.ObjectUtil;

public class SplashPresenter extends Presenter<SplashContract.View> implements SplashContract.Presenter {
    /**
     * Set by getExtra from the "PARAM_EXTRA_IS_PUSH" extra. It stays false when the extra is
     * absent or the activity is null.
     */
    boolean isPushnotification = false;

    private UserUseCase useCase;
    private SharedPreferences sharedPreferences;


    @Inject
    public SplashPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
        // The preferences are read once here, and every guard in checkLogin uses this reference.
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
        isPushnotification = activity.getIntent().getBooleanExtra("PARAM_EXTRA_IS_PUSH", false);
    }

    @Override
    public void checkLogin() {
        if (sharedPreferences == null) {
            getView().navigateToLoginScreen();
            return;
        }

        // Uses the presenter's activity, so setActivity must have been called before checkLogin.
        // Offline, the user gets a toast and then the login screen.
        if (!NetworkUtils.isConnected(activity)) {
            getView().showToast(R.string.err_no_connected);
            getView().navigateToLoginScreen();
            return;
        }

        // A missing key returns "", which the empty check treats the same as a logged-out user.
        String user_id = sharedPreferences.getString("PREF_USER_ID", "");
        if (ObjectUtil.isEmptyStr(user_id)) {
            getView().navigateToLoginScreen();
            return;
        }

        HashMap<String, String> body = new HashMap<>();

        // The outcome arrives through this callback, and each branch ends in exactly one
        // navigation call on the view.
        useCase.checkLogin(body, new BaseCallback() {
            @Override
            public void onSuccess(ERespond response) {
                // A null response is handled like an error: a retry message, then the login
                // screen.
                if (ObjectUtil.isNull(response)) {
                    getView().showErrorMessage(R.string.err_try_again);
                    getView().navigateToLoginScreen();
                    return;
                }

                // Only status 200 is accepted. The cast assumes that a successful checkLogin
                // response is a User.UserRespond.
                if (response.getStatus() == 200) {
                    User.saveLoginInfo(App.getInstance().getSettingPreference(), (User.UserRespond) response);
                    getView().navigateToHomeScreen();
                } else {
                    getView().showToast(R.string.err_login_failed);
                    getView().navigateToLoginScreen();
                }
            }

            @Override
            public void onFail(Throwable error) {
                // Every failure goes to the login screen without a message.
                getView().navigateToLoginScreen();
            }
        });
    }
}
