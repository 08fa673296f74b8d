/*
 * Connects each view field of a history row holder to the matching child of the row view, and
 * clears those fields again on unbind. The constructor looks up every id under the source view.
 * Unbind first drops its holder reference so that it can run only once, then nulls each field so
 * the holder keeps no views.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.synetix.saigon_parking_solutions.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.ViewHolder target;

  @UiThread
  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent under source or the view is
    // not of the given class, so a layout without one of these ids fails here rather than later
    // with a null.
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rlHistory, "field 'rlHistory'", RelativeLayout.class);
    target.imgVehicle = Utils.findRequiredViewAsType(source, R.id.imgVehicle, "field 'imgVehicle'", ImageView.class);
    target.imgLostCar = Utils.findRequiredViewAsType(source, R.id.imgLostCar, "field 'imgLostCar'", ImageView.class);
    target.tvCheckIn = Utils.findRequiredViewAsType(source, R.id.tvCheckIn, "field 'tvCheckIn'", TextView.class);
    target.tvCheckOut = Utils.findRequiredViewAsType(source, R.id.tvCheckOut, "field 'tvCheckOut'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvExpiredTime = Utils.findRequiredViewAsType(source, R.id.tvExpiredTime, "field 'tvExpiredTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.llFee = Utils.findRequiredViewAsType(source, R.id.llFee, "field 'llFee'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    // A second unbind finds the reference already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later call to unbind is rejected,
    // even though the view fields are still being reset below.
    this.target = null;

    target.rlHistory = null;
    target.imgVehicle = null;
    target.imgLostCar = null;
    target.tvCheckIn = null;
    target.tvCheckOut = null;
    target.tvPrice = null;
    target.tvExpiredTime = null;
    target.tvStatus = null;
    target.llFee = null;
  }
}
