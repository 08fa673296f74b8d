/*
 * Login screen: reads the username and password from bound text fields, refuses to continue
 * without a network connection, and passes the trimmed values to an injected LoginPresenter. On
 * success the presenter calls navigateToHomeScreen. The app's main component fills the presenter
 * in initializeDagger, and it is wired to this view afterwards in initializePresenter.
 * LoginActivity_ViewBinding assigns the annotated widget fields.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.login;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import vn.com.synetix.saigon_parking_solutions.App;
import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.home.HomeActivity;
import vn.com.synetix.saigon_parking_solutions.utils.CommonUtils;
import vn.com.synetix.saigon_parking_solutions.utils.NetworkUtils;

public class LoginActivity  extends BaseActivity implements LoginContract.View {

    @BindView(R.id.btnLogin)
    @Nullable
    TextView btnLogin;

    /**
     * These fields are bound as optional views, so each may be null if the layout lacks its id,
     * yet onClick reads both edit texts directly.
     */
    @BindView(R.id.etUsername)
    @Nullable
    EditText etUsername;

    @BindView(R.id.etPassword)
    @Nullable
    EditText etPassword;

    @BindView(R.id.imgBuildingLogo)
    @Nullable
    ImageView imgBuildingLogo;


    @Inject
    LoginPresenter presenter;

    @Override
    protected void initialize() {

    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // The injected presenter is also stored in the base class's field before the view is
        // attached. presenter stays null until initializeDagger has run, so this step relies on
        // that order.
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(this);
    }

    @Override
    protected void onConnectedService() {

    }

    @Override
    protected void onDisconnectedService() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The logo is reloaded on every resume, not only when the activity is created.
        Picasso.get().load(R.drawable.building_logo).into(imgBuildingLogo);
    }

    @OnClick({R.id.btnLogin})
    public void onClick(View v) {

        if (v.getId() == R.id.btnLogin) {

            // The network check comes before the fields are read, so nothing reaches the presenter
            // while offline.
            if (!NetworkUtils.isConnected(this)) {
                showToast(R.string.err_no_connected);
                return;
            }

            // Both values are trimmed, the password included, so "  abc " is validated and hashed
            // as "abc".
            String username = etUsername.getText().toString().trim();
            String password = etPassword.getText().toString().trim();

            presenter.sendRequestLogin(username, password);

        }
    }

    @Override
    public void navigateToHomeScreen() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish takes the login screen off the back stack, so Back from the home screen does not
        // return here.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }
}
