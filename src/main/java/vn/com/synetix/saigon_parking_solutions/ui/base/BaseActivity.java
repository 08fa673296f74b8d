/*
 * Common base for the app's screens: it fixes the setup order in onCreate, owns the progress
 * dialog, and implements BaseView with toasts, dialogs and navigation. Subclasses supply the
 * layout, inject themselves, set presenter and do their own setup through the abstract hooks.
 */
package vn.com.synetix.saigon_parking_solutions.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseView;
import vn.com.synetix.saigon_parking_solutions.ui.component.home.HomeActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.login.LoginActivity;
import vn.com.synetix.saigon_parking_solutions.utils.CommonUtils;
import vn.com.synetix.saigon_parking_solutions.utils.NetworkUtils;

public abstract class BaseActivity extends Activity implements BaseView {

    /**
     * Raw type, set by the subclass in initializePresenter; if it is left null, the presenter
     * steps in onCreate are skipped.
     */
    protected Presenter presenter;
    private Unbinder unbinder;
    /**
     * Created lazily by showDialog and reused, so repeated show and dismiss pairs share one
     * dialog.
     */
    private ProgressDialog progressDialog;

    protected abstract void initializeDagger();

    protected abstract void initializePresenter();

    protected abstract void initialize();

    protected abstract void onConnectedService();

    protected abstract void onDisconnectedService();

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, since binding looks views up in the
        // content; injection comes before initializePresenter, which reads the injected presenter.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initializeDagger();
        initializePresenter();
        if (presenter != null) {
            // The presenter gets the activity before its initialize, and the subclass's
            // initialize() runs last, after the presenter has seen the intent extras.
            presenter.setActivity(this);
            presenter.initialize(getIntent().getExtras());
        }
        initialize();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away so it is not left on a dead
        // window; then the ButterKnife bindings are released.
        dismissDialog();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showToast(int resId) {
        CommonUtils.showAppToast(this, resId);
    }

    @Override
    public void showErrorMessage(int resId) {
        showToast(resId);
    }

    @Override
    public void handleErrorResult(String message) {
        CommonUtils.showAppToast(this, message);
    }

    @Override
    public void showDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Not cancelable, so back cannot close it; only dismissDialog does.
            progressDialog.setCancelable(false);
        }
        // A dialog is not shown over an activity that is already finishing.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showWarningDialog(int resId) {
        new AlertDialog.Builder(this)
                .setMessage(resId)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showAlertRequestPermission(boolean isKillApp) {
        // Cannot be cancelled, so OK is the only way out; with isKillApp true it also closes the
        // app's activities.
        new AlertDialog.Builder(this)
                .setMessage(R.string.err_permission_denied)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (isKillApp) {
                        killApplication();
                    }
                })
                .show();
    }

    @Override
    public boolean isInternetConnected() {
        // On false it also shows the no-connection toast, so callers only need to return.
        if (NetworkUtils.isConnected(this)) {
            return true;
        }
        showToast(R.string.err_no_connected);
        return false;
    }

    @Override
    public void navigateToHomeScreen() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing here drops this screen from the back stack, so back does not return to it.
        finish();
    }

    @Override
    public void navigateToLoginScreen() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void killApplication() {
        // Finishes this activity and those below it in the task that share its affinity.
        finishAffinity();
    }
}
