/*
 * Lets the user pick a vehicle type for a card, asks the service for the fee, and moves on to the
 * detail screen with the result. The card number, parking lot and photo path arrive as intent
 * extras; the photo path is kept to be passed along, and the presenter hands the record back
 * through navigateToDetailVehicleScreen.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.choose_vehicle;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import vn.com.synetix.saigon_parking_solutions.App;
import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.TagObject;
import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.detail_vehicle.DetailVehicleActivity;

public class ChooseVehicleActivity extends BaseActivity implements ChooseVehicleContract.View {

  @Nullable
  @BindView(R.id.imgVehicle)
  ImageView imgVehicle;

  /**
   * Hides BaseActivity's presenter field; initializePresenter copies it up so the base onCreate
   * steps use the same object.
   */
  @Inject
  ChooseVehiclePresenter presenter;

  private String origin_path;

  @Override
  protected void initializeDagger() {
    ((App) getApplicationContext()).getMainComponent().inject(this);
  }

  @Override
  protected void initializePresenter() {
    super.presenter = this.presenter;
    this.presenter.setView(this);
    // Kept for navigateToDetailVehicleScreen, which passes the same path on to the detail screen.
    this.origin_path = getIntent().getStringExtra("EXTRA_ORIGIN_PATH");
    this.presenter.getExtra(this);
  }

  @Override
  protected void initialize() {

  }

  @OnClick({R.id.imgBicycle, R.id.imgMotorbike1, R.id.imgMotorbike2, R.id.imgCar})
  public void onClick(View view) {
    String category_key;
    // The default branch covers imgCar, the only other id bound to this handler; tapping
    // imgMotorbike2, for example, sends category_key "motorbike2".
    switch (view.getId()) {
      case R.id.imgBicycle:
        category_key = "bicycle";
        break;
      case R.id.imgMotorbike1:
        category_key = "motorbike1";
        break;
      case R.id.imgMotorbike2:
        category_key = "motorbike2";
        break;
      default:
        category_key = "car";
    }
    // With no connection a toast is shown and no request is sent.
    if (!isInternetConnected()) {
      return;
    }
    Map<String, String> params = new HashMap<>();
    // Card and lot come from this screen's intent extras; a missing extra puts null into the map.
    params.put("card_number", getIntent().getStringExtra("EXTRA_CARD_NUMBER"));
    params.put("parking_lot_id", getIntent().getStringExtra("EXTRA_PARKING_LOT_ID"));
    params.put("category_key", category_key);
    presenter.sendRequestCalcFee(params);
  }

  @Override
  public void displayImageVehicle(String origin_path) {
    // Nothing is loaded when the path is null or the file is gone, so the view keeps whatever it
    // already showed.
    if (origin_path != null && new File(origin_path).exists()) {
      // Scaled to 800 by 800 pixels before it is shown.
      Picasso.get().load(new File(origin_path)).resize(800, 800).into(imgVehicle);
    }
  }

  @Override
  public void navigateToDetailVehicleScreen(TagObject tagObject) {
    Intent intent = new Intent(this, DetailVehicleActivity.class);
    intent.putExtra("EXTRA_TIME_IN", tagObject.getTime_in_mi());
    intent.putExtra("EXTRA_IMG_SRC", tagObject.getImg_src());
    intent.putExtra("EXTRA_ORIGIN_PATH", origin_path);
    // Marks the detail screen as the check-in path; the whole record goes along too, which works
    // because TagObject is Serializable.
    intent.putExtra("EXTRA_IS_CHECK_OUT", false);
    intent.putExtra("EXTRA_TAG_OBJECT", tagObject);
    startActivity(intent);
    // Finished so that back from the detail screen skips this chooser.
    finish();
  }

  @Override
  protected void onConnectedService() {

  }

  @Override
  protected void onDisconnectedService() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.choose_vehicle_activity;
  }
}
