/*
 * Connects DetailVehicleActivity's view fields to the layout and sends clicks on the icon, Accept,
 * Reject and Close views to its single onClick method. unbind reverses every step, so the activity
 * and its views stop referring to each other. The photo, date and price views are looked up as
 * optional. The four clickable views are required.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.detail_vehicle;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity_ViewBinding;

public class DetailVehicleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DetailVehicleActivity target;

  private View imgVehicleIconClickView;
  private View imgAcceptClickView;
  private View imgRejectClickView;
  private View imgCloseClickView;

  @UiThread
  public DetailVehicleActivity_ViewBinding(DetailVehicleActivity target) {
    // With only an activity given, its window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailVehicleActivity_ViewBinding(final DetailVehicleActivity target, View source) {
    // Base-class bindings are made first.
    super(target, source);

    this.target = target;

    View view;
    // Optional lookup, so the field stays null if the layout lacks this view. The same holds for
    // the date and price text views.
    target.imgVehicle = Utils.findOptionalViewAsType(source, R.id.imgVehicle, "field 'imgVehicle'", ImageView.class);
    // Required lookup, which throws if the layout lacks the view. The message names onClick as the
    // member that needs it.
    view = Utils.findRequiredView(source, R.id.imgVehicleIcon, "method 'onClick'");
    target.imgVehicleIcon = Utils.castView(view, R.id.imgVehicleIcon, "field 'imgVehicleIcon'", ImageView.class);
    imgVehicleIconClickView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a rapid
    // double tap on Accept reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAccept, "method 'onClick'");
    target.imgAccept = Utils.castView(view, R.id.imgAccept, "field 'imgAccept'", Button.class);
    imgAcceptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgReject, "method 'onClick'");
    target.imgReject = Utils.castView(view, R.id.imgReject, "field 'imgReject'", Button.class);
    imgRejectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDateTimeValue = Utils.findOptionalViewAsType(source, R.id.tvDateTimeValue, "field 'tvDateTimeValue'", TextView.class);
    target.tvPriceValue = Utils.findOptionalViewAsType(source, R.id.tvPriceValue, "field 'tvPriceValue'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailVehicleActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVehicle = null;
    target.imgVehicleIcon = null;
    target.imgAccept = null;
    target.imgReject = null;
    target.imgClose = null;
    target.tvDateTimeValue = null;
    target.tvPriceValue = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    imgVehicleIconClickView.setOnClickListener(null);
    imgVehicleIconClickView = null;
    imgAcceptClickView.setOnClickListener(null);
    imgAcceptClickView = null;
    imgRejectClickView.setOnClickListener(null);
    imgRejectClickView = null;
    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;

    // The base bindings are released last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
