/*
 * Declares the login view and presenter roles. The presenter's validators return HashMaps of
 * Integer values keyed by strings such as PARAM_RESULT_CODE and PARAM_ERROR_MESSAGE.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.login;

import java.util.HashMap;

import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseView;

public interface LoginContract {
    interface View extends BaseView {
    }

    interface Presenter {
        void sendRequestLogin(String userName, String password);

        HashMap<String, Integer> isValidUserName(String userName);

        HashMap<String, Integer> isValidPassword(String password);
    }
}
