/*
 * Validates login input, hashes the password with SHA-256, and sends a username/password map
 * through UserUseCase.login. The asynchronous result becomes dialog, toast and navigation calls on
 * the attached view. Validation is delegated to CommonUtils. A response with status 200 is saved
 * to the app's setting preferences before the view is sent home.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.login;

import android.app.Activity;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import vn.com.synetix.saigon_parking_solutions.App;
import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.User;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.base.ERespond;
import vn.com.synetix.saigon_parking_solutions.ui.base.Presenter;
import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseCallback;
import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;
import vn.com.synetix.saigon_parking_solutions.utils.CommonUtils;
import vn.com.synetix.saigon_parking_solutions.utils.ObjectUtil;
import vn.com.synetix.saigon_parking_solutions.utils.SecurityUtils;

public class LoginPresenter extends Presenter<LoginContract.View> implements LoginContract.Presenter {

    private UserUseCase useCase;

    @Inject
    public LoginPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
    }

    @Override
    public void sendRequestLogin(String userName, String password) {

        // Result code 1 means valid. The password is checked first, and because of
        // short-circuiting the username is checked only when the password passes. The ==
        // comparison unboxes the Integer, so each map must contain PARAM_RESULT_CODE.
        if (isValidPassword(password).get("PARAM_RESULT_CODE") == 1 && isValidUserName(userName).get("PARAM_RESULT_CODE") == 1) {
            // The dialog is shown before the request and dismissed in both callbacks.
            getView().showDialog();

            Map<String, String> map = new HashMap<>();
            map.put("username", userName);
            // If hashing throws, the stack trace is printed and the request still goes out, with
            // no password entry in the map.
            try {
                map.put("password", SecurityUtils.hashSHA256(password));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            useCase.login(map, new BaseCallback() {
                @Override
                public void onSuccess(ERespond eRespond) {
                    // The dialog is dismissed before any branch, so every success outcome closes
                    // it.
                    getView().dismissDialog();

                    if (ObjectUtil.isNull(eRespond)) {
                        getView().showToast(R.string.err_try_again);
                        return;
                    }

                    // The cast assumes the use case reports a User.UserRespond. Status 200 saves
                    // the login info and navigates home; any other status shows a fixed failure
                    // toast.
                    User.UserRespond userRespond = (User.UserRespond) eRespond;
                    if (userRespond.getStatus() == 200) {
                        User.saveLoginInfo(App.getInstance().getSettingPreference(), userRespond);
                        getView().navigateToHomeScreen();
                    } else {
                        getView().showToast(R.string.err_login_failed);
                    }
                }

                @Override
                public void onFail(Throwable throwable) {
                    getView().showToast(R.string.err_try_again);
                    getView().dismissDialog();

                }
            });


        } else if (isValidUserName(userName).get("PARAM_RESULT_CODE") == 0) {
            // Username errors take precedence: a username with code 0 is reported even when the
            // password also fails. The Integer stored under PARAM_ERROR_MESSAGE is handed to
            // showToast as the message.
            getView().showToast(isValidUserName(userName).get("PARAM_ERROR_MESSAGE"));
        } else {
            // This branch runs when the username code is not 0 and the pair did not both pass, for
            // example username code 1 with password code 0.
            getView().showToast(isValidPassword(password).get("PARAM_ERROR_MESSAGE"));
        }
    }

    @Override
    public HashMap<String, Integer> isValidUserName(String userName) {
        return CommonUtils.isValidUserName(userName);
    }

    @Override
    public HashMap<String, Integer> isValidPassword(String password) {
        return CommonUtils.isValidPassword(password);
    }

    /**
     * Applies the same status-200 check as onSuccess, but reports failures through
     * handleErrorResult with the server's message instead of a fixed toast.
     */
    private void handleResultLogin(User.UserRespond userRespond) {

        if (userRespond.getStatus() == 200) {
            User.saveLoginInfo(App.getInstance().getSettingPreference(), userRespond);
            getView().navigateToHomeScreen();
        } else {
            getView().handleErrorResult(userRespond.getMessage());
        }
    }

    @Override
    public void getExtra(Activity activity) {

    }
}
