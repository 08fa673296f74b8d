/*
 * Everything a presenter may ask of its screen: toasts, dialogs, a connectivity check, navigation
 * and closing the app; BaseActivity implements all of it.
 */
package vn.com.synetix.saigon_parking_solutions.ui.base.listeners;

public interface BaseView {
    void showToast(int resId);

    void showErrorMessage(int resId);

    void showDialog();

    void dismissDialog();

    void handleErrorResult(String message);

    void showWarningDialog(int resId);

    void showAlertRequestPermission(boolean isKillApp);

    boolean isInternetConnected();

    void navigateToHomeScreen();

    void navigateToLoginScreen();

    void killApplication();
}
