/*
 * Binds SplashActivity's views with ButterKnife. The constructor lets the base class bind its own
 * views, then looks up three views by id inside the source view. Because the lookup is optional, a
 * missing id leaves the field null instead of throwing. unbind clears the same three fields before
 * the base unbind.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.splash;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field name appears in the error if the view found under that id is not an
    // ImageView.
    target.imgLogoLoadingScreen = Utils.findOptionalViewAsType(source, R.id.imgLogoLoadingScreen, "field 'imgLogoLoadingScreen'", ImageView.class);
    target.imgBuildingLogo = Utils.findOptionalViewAsType(source, R.id.imgBuildingLogo, "field 'imgBuildingLogo'", ImageView.class);
    target.rlLoading = Utils.findOptionalViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogoLoadingScreen = null;
    target.imgBuildingLogo = null;
    target.rlLoading = null;

    // The base bindings are released last, the reverse of the order the constructor used.
    super.unbind();
  }
}
