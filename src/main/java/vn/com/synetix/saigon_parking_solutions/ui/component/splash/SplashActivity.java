/*
 * Runs the splash screen: it fades in the loading area and loads two logos on every resume, and it
 * holds back the login check until READ_PHONE_STATE is granted. After Dagger injects the
 * presenter, initializePresenter connects the view. It then reads the launch extras and either
 * asks for the permission or calls presenter.checkLogin directly. onRequestPermissionsResult makes
 * the same choice once the user answers. The presenter then calls back on this view, for example
 * navigateToLoginScreen, to leave the screen. killApplication ends the whole process.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import vn.com.synetix.saigon_parking_solutions.App;
import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.login.LoginActivity;

public class SplashActivity extends BaseActivity implements SplashContract.View {

    @Inject
    SplashPresenter presenter;

    @Nullable
    @BindView(R.id.imgLogoLoadingScreen)
    ImageView imgLogoLoadingScreen;

    @Nullable
    @BindView(R.id.imgBuildingLogo)
    ImageView imgBuildingLogo;

    @Nullable
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     * Results that carry any other code are ignored there.
     */
    private static final int REQUEST_PERMISSION = 1010;

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        // checkLogin calls getView() and passes the presenter's activity to the network check, so
        // setView and setActivity must run before handleCheckPermission.
        presenter.setView(this);
        // Reads the push-notification flag from this activity's launch intent.
        presenter.getExtra(this);
        presenter.setActivity(this);
        handleCheckPermission();
    }

    private void handleCheckPermission() {
        // If the permission is already granted, control goes straight to checkLogin. Otherwise the
        // user sees either the rationale alert or the system permission dialog. In the alert case
        // checkLogin is not reached from here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                showAlertRequestPermission(true);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSION);
            }
        } else {
            presenter.checkLogin();
        }
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    public void killApplication() {
        // finish closes this screen, and killProcess then ends the app's process, so no code after
        // this call runs.
        this.finish();
        Process.killProcess(Process.myPid());
    }


    @Override
    protected void onResume() {
        super.onResume();
        runAnimation();

        // Picasso loads both logos into their image views each time the screen resumes.
        Picasso.get().load(R.drawable.logo_sgps).into(imgLogoLoadingScreen);
        Picasso.get().load(R.drawable.building_logo).into(imgBuildingLogo);
    }

    @Override
    public void runAnimation() {
        // Fades rlLoading from 30% to full opacity over 1000 ms after a 300 ms delay, so it is
        // fully opaque 1300 ms after start. setFillAfter keeps the final alpha once the animation
        // ends.
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(1000);
        animation.setStartOffset(300);
        animation.setFillAfter(true);
        rlLoading.startAnimation(animation);
    }

    @Override
    public void navigateToLoginScreen() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one. The login screen opens 1800 ms later, and finish removes the splash from
        // the back stack.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }, 1800);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION) {
            // Only one granted result counts. A denial, or an empty array from a cancelled
            // request, shows the alert again instead of checking login.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.checkLogin();
            } else {
                showAlertRequestPermission(true);
            }
        }
    }
}
