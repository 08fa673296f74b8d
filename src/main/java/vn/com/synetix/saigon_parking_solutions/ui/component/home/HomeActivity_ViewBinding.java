/*
 * Fills HomeActivity's view fields from views found under a root view and later clears them. The
 * one-argument constructor uses the activity window's decor view as that root. The two-argument
 * constructor lets the base binding run first, then looks up each view by id. Every lookup except
 * the flash image may yield null; the flash image must exist, and its clicks go to the activity's
 * onClick. unbind may be called only once; it clears the fields, the flash listener and then the
 * base binding.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;

import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity_ViewBinding;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private HomeActivity target;

  /**
   * Kept apart from target.imgFlash so unbind can still detach the click listener after the target
   * fields are nulled.
   */
  private View imgFlashView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mDrawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerList = Utils.findOptionalViewAsType(source, R.id.left_drawer, "field 'mDrawerList'", ListView.class);
    target.imgDrawerMenu = Utils.findOptionalViewAsType(source, R.id.imgDrawerMenu, "field 'imgDrawerMenu'", ImageView.class);
    target.mCameraView = Utils.findOptionalViewAsType(source, R.id.camera, "field 'mCameraView'", CameraView.class);
    target.take_picture = Utils.findOptionalViewAsType(source, R.id.take_picture, "field 'take_picture'", ImageButton.class);
    target.imgLogoToolbar = Utils.findOptionalViewAsType(source, R.id.imgLogoToolbar, "field 'imgLogoToolbar'", ImageView.class);
    // Required lookup, unlike the optional ones: it fails if the layout lacks imgFlash, since a
    // click handler must be attached.
    view = Utils.findRequiredView(source, R.id.imgFlash, "method 'onClick'");
    target.imgFlash = Utils.castView(view, R.id.imgFlash, "field 'imgFlash'", ImageView.class);
    imgFlashView = view;
    // Debouncing listener suppresses repeated clicks arriving in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvVersion = Utils.findOptionalViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mDrawerList = null;
    target.imgDrawerMenu = null;
    target.mCameraView = null;
    target.take_picture = null;
    target.imgLogoToolbar = null;
    target.imgFlash = null;
    target.tvVersion = null;

    imgFlashView.setOnClickListener(null);
    imgFlashView = null;

    super.unbind();
  }
}
