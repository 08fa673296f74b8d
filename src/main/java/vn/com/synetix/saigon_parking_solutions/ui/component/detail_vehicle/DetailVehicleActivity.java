/*
 * Shows one parking tag's details (entry time, total price, a photo and a vehicle-category icon)
 * and lets the user confirm or reject it. initializeDagger injects the presenter and captures the
 * signed-in user, and initializePresenter then reads the intent extras and asks the presenter to
 * load them. The presenter calls back handleDisplayInfoVehicle(TagObject, String), which fills the
 * views and builds the params map. Tapping Accept adds a timestamp to that map and sends it to the
 * presenter, either as a check-out or as a lost-car report depending on the user's role. When the
 * screen closes for good, onDestroy deletes the local photo file whose path came in the intent.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.detail_vehicle;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import vn.com.synetix.saigon_parking_solutions.App;
import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.HistoryItem;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.TagObject;
import vn.com.synetix.saigon_parking_solutions.data.remote.dto.User;
import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity;
import vn.com.synetix.saigon_parking_solutions.utils.CommonUtils;
import vn.com.synetix.saigon_parking_solutions.utils.ObjectUtil;
import vn.com.synetix.saigon_parking_solutions.utils.TimeUtils;

public class DetailVehicleActivity extends BaseActivity implements DetailVehicleContract.View {

  @Nullable
  @BindView(R.id.imgVehicle)
  ImageView imgVehicle;
  @Nullable
  @BindView(R.id.imgVehicleIcon)
  ImageView imgVehicleIcon;
  @Nullable
  @BindView(R.id.imgAccept)
  Button imgAccept;
  @Nullable
  @BindView(R.id.imgReject)
  Button imgReject;
  @Nullable
  @BindView(R.id.imgClose)
  ImageView imgClose;
  @Nullable
  @BindView(R.id.tvDateTimeValue)
  TextView tvDateTimeValue;
  @Nullable
  @BindView(R.id.tvPriceValue)
  TextView tvPriceValue;

  /**
   * Request parameters, created anew in handleDisplayInfoVehicle(TagObject, String). In check-out
   * mode they are seeded with the card number, parking lot id and status, and the Accept click
   * adds "time" and may overwrite "status".
   */
  Map<String, String> params;

  private String time_in;
  private String img_src;
  private String origin_path;
  /**
   * Check-out mode changes several things: the photo comes from the tag's stored image, the "_out"
   * icons are used, Accept and Reject are shown, and a tap on the icon no longer goes back.
   */
  private boolean isCheckOut = false;
  private TagObject tagObject;

  @Inject
  DetailVehiclePresenter presenter;

  /**
   * Signed-in user, captured during injection. Its role decides what Accept sends.
   */
  User user;

  @Override
  protected void initializeDagger() {
    App app = (App) getApplicationContext();
    // Injection must happen before initializePresenter reads this.presenter.
    app.getMainComponent().inject(this);
    user = app.signedUser;
  }

  @Override
  protected void initializePresenter() {
    // Stores the injected presenter in the base class's field too, then attaches this screen as
    // its view.
    super.presenter = this.presenter;
    this.presenter.setView(this);

    Intent intent = getIntent();
    this.time_in = intent.getStringExtra("EXTRA_TIME_IN");
    this.img_src = intent.getStringExtra("EXTRA_IMG_SRC");
    // Later used by onDestroy as the path of the file to delete.
    this.origin_path = intent.getStringExtra("EXTRA_ORIGIN_PATH");
    // Defaults to false when the extra is missing.
    this.isCheckOut = intent.getBooleanExtra("EXTRA_IS_CHECK_OUT", false);
    this.tagObject = (TagObject) intent.getSerializableExtra("EXTRA_TAG_OBJECT");

    // The presenter re-reads the same intent and calls back handleDisplayInfoVehicle only when a
    // tag object is present; otherwise nothing is displayed.
    this.presenter.getExtra(this);
    CommonUtils.hideKeyboard(this);
  }


  @Override
  protected void initialize() {

  }

  @OnClick({R.id.imgClose, R.id.imgVehicleIcon, R.id.imgAccept, R.id.imgReject})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.imgClose:
        navigateToHomeScreen();
        finish();
        break;
      case R.id.imgVehicleIcon:
        // In check-out mode a tap on the icon is ignored; otherwise it acts like Back.
        if (isCheckOut) {
          return;
        }
        onBackPressed();
        break;
      case R.id.imgReject:
        // Reject shows the invalid-tag toast, then goes back.
        CommonUtils.showAppToast(this, R.string.err_invalid_tag);
        onBackPressed();
        break;
      case R.id.imgAccept:
        // Epoch milliseconds taken at the moment of the click. It is added even when nothing is
        // sent afterwards.
        params.put("time", String.valueOf(System.currentTimeMillis()));
        if (isInternetConnected()) {
          // Employees confirm a normal check-out, and the presenter itself sets status to
          // CHECK_OUT. Any other role reports a lost car: status is overwritten with LOST_CAR and
          // car_status CHECK_OUT is added.
          if (user.getRole().equals("employee")) {
            presenter.checkOut(params, null);
          } else {
            params.put("status", "LOST_CAR");
            params.put("car_status", "CHECK_OUT");
            presenter.lostCar(params);
          }
        }
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public void handleDisplayImageVehicle(String origin_path) {
    String src = this.tagObject.getImg_src();
    // The stored server image is used in check-out mode or when no local path was passed;
    // otherwise the local file is used. An empty stored value returns early and leaves imgVehicle
    // unchanged.
    if (isCheckOut || ObjectUtil.isEmptyStr(origin_path)) {
      // trong trường hợp tag có hình ảnh
      // display image trong database
      if (ObjectUtil.isEmptyStr(src)) {
        return;
      }
      src = HistoryItem.getServiceLink(src);
      Picasso.get().load(src).into(imgVehicle);
    } else {
      // load image từ thiết bị
      File f = new File(origin_path);
      if (f.exists()) {
        // The local photo is scaled to 800x800 pixels before display. If the file is missing,
        // nothing is loaded.
        Picasso.get().load(f).resize(800, 800).into(imgVehicle);
      }
    }
  }

  @Override
  public void handleDisplayInfoVehicle(String time_in) {
    // time_in must be a decimal millisecond count, because Long.parseLong throws
    // NumberFormatException on null or non-numeric text.
    String timeStr = TimeUtils.convertLongToTimeString(Long.parseLong(time_in));
    tvDateTimeValue.setText(timeStr);
  }

  @Override
  public void handleDisplayInfoVehicle(TagObject tagObject, String origin_path) {
    // A fresh map on every call, so entries from an earlier call are dropped.
    params = new HashMap<>();
    String timeStr = TimeUtils.convertLongToTimeString(Long.parseLong(tagObject.getTime_in_mi()));
    tvDateTimeValue.setText(timeStr);

    // The price is parsed as a float and truncated toward zero, so "15000.9" becomes 15000 before
    // formatting.
    String money = CommonUtils.getFormatMoney(Float.valueOf(tagObject.getTotal_price()).intValue());
    tvPriceValue.setText(money);

    // display image
    handleDisplayImageVehicle(origin_path);

    // "bicycle", "car" and "motorbike1" get their own icons. An empty key or any other value falls
    // back to the motorbike2 icon.
    String category_key = tagObject.getCategory_key();

    if (isCheckOut) {
      String card_number = tagObject.getCard_number();
      // Read from App.getInstance().signedUser rather than the user field.
      String parking_lot_id = App.getInstance().signedUser.getParking_lot_id();

      // The card number is trimmed, so " 0123 " is sent as "0123".
      params.put("card_number", card_number.trim());
      params.put("parking_lot_id", parking_lot_id);
      params.put("status", "CHECK_OUT");

      this.imgAccept.setVisibility(View.VISIBLE);
      this.imgReject.setVisibility(View.VISIBLE);

      // The labels match what Accept does in onClick: employees see true/false, and other roles
      // see cancel/lost.
      if (App.getInstance().signedUser.getRole().equals("employee")) {
        this.imgReject.setText(getString(R.string.false_btn));
        this.imgAccept.setText(getString(R.string.true_btn));
      } else {
        this.imgReject.setText(getString(R.string.cancel_btn));
        this.imgAccept.setText(getString(R.string.lost_btn));
      }

      // imgVehicleIcon
      if (ObjectUtil.isEmptyStr(category_key)) {
        Picasso.get()
          .load(R.drawable.ic_motorbike2_out)
          .into(this.imgVehicleIcon);
      } else if (category_key.equals("bicycle")) {
        Picasso.get()
          .load(R.drawable.ic_bicycle_out)
          .into(this.imgVehicleIcon);
      } else if (category_key.equals("car")) {
        Picasso.get()
          .load(R.drawable.ic_car_out)
          .into(this.imgVehicleIcon);
      } else if (category_key.equals("motorbike1")) {
        Picasso.get()
          .load(R.drawable.ic_motorbike1_out)
          .into(this.imgVehicleIcon);
      } else {
        Picasso.get()
          .load(R.drawable.ic_motorbike2_out)
          .into(this.imgVehicleIcon);
      }
    } else {

      // imgVehicleIcon
      if (ObjectUtil.isEmptyStr(category_key)) {
        Picasso.get()
          .load(R.drawable.ic_motorbike2)
          .into(this.imgVehicleIcon);
      } else if (category_key.equals("bicycle")) {
        Picasso.get()
          .load(R.drawable.bicycle_ic)
          .into(this.imgVehicleIcon);
      } else if (category_key.equals("car")) {
        Picasso.get()
          .load(R.drawable.ic_car)
          .into(this.imgVehicleIcon);
      } else if (category_key.equals("motorbike1")) {
        Picasso.get()
          .load(R.drawable.ic_motorbike1)
          .into(this.imgVehicleIcon);
      } else {
        Picasso.get()
          .load(R.drawable.ic_motorbike2)
          .into(this.imgVehicleIcon);
      }
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // a rotation recreates the screen, which shows the same photo again
    if (ObjectUtil.isEmptyStr(this.origin_path) || isChangingConfigurations()) {
      return;
    }
    // auto delete image khi close activity
    File fileModify = new File(this.origin_path);
    // The boolean result of delete is ignored, so a failed delete goes unnoticed.
    fileModify.delete();
  }

  @Override
  protected void onConnectedService() {

  }

  @Override
  protected void onDisconnectedService() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.detail_vehicle_activity_layout;
  }
}
