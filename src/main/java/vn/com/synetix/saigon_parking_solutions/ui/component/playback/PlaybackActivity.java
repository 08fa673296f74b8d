/*
 * Full-screen viewer that loads the image path from the EXTRA_ORIGIN_PATH intent extra into a
 * TouchImageView, and closes when the close icon is tapped. The presenter is injected in
 * initializeDagger and attached in initializePresenter. Its own initialize then calls back
 * displayImage, so the view must be attached before that point.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.playback;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import vn.com.synetix.saigon_parking_solutions.App;
import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity;
import vn.com.synetix.saigon_parking_solutions.utils.CommonUtils;
import vn.com.synetix.saigon_parking_solutions.utils.TouchImageView;

public class PlaybackActivity extends BaseActivity implements PlaybackContract.View {

    @BindView(R.id.tivPlayback)
    @Nullable
    TouchImageView tivPlayback;

    @BindView(R.id.imgClose)
    @Nullable
    ImageView imgClose;

    @Inject
    PlaybackPresenter presenter;

    @Override
    protected void initialize() {

    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // The presenter field is filled by initializeDagger, so that call must come first. setView
        // has to come before the presenter's initialize, because initialize calls displayImage.
        super.presenter = presenter;
        presenter.setView(this);
        CommonUtils.hideKeyboard(this);
    }

    @Override
    protected void onDisconnectedService() {

    }

    @OnClick({R.id.imgClose})
    public void onClick(View v) {

        if (v.getId() == R.id.imgClose) {
            // Closing goes through the activity's normal back handling.
            onBackPressed();
        }
    }

    @Override
    public void displayImage() {
        // The path comes only from the launching intent. Picasso loads it asynchronously into the
        // bound view.
        String imgPath =  getIntent().getStringExtra("EXTRA_ORIGIN_PATH");
        Picasso.get().load(imgPath).into(tivPlayback);
    }

    @Override
    public void onConnectedService() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.playback_activity;
    }
}
