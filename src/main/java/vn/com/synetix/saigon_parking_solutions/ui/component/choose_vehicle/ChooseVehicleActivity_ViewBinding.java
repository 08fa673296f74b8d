/*
 * Connects the chooser's views to ChooseVehicleActivity for ButterKnife: it sets the optional
 * imgVehicle field and routes taps on the four vehicle images to onClick. It keeps the clicked
 * views so that unbind can remove their listeners and drop every reference to the activity.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.choose_vehicle;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity_ViewBinding;

public class ChooseVehicleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseVehicleActivity target;

  private View imgBicycleClickView;
  private View imgMotorbike1ClickView;
  private View imgMotorbike2ClickView;
  private View imgCarClickView;

  @UiThread
  public ChooseVehicleActivity_ViewBinding(ChooseVehicleActivity target) {
    // With no view given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseVehicleActivity_ViewBinding(final ChooseVehicleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional: if the layout has no imgVehicle, the field is simply null.
    target.imgVehicle = Utils.findOptionalViewAsType(source, R.id.imgVehicle, "field 'imgVehicle'", ImageView.class);
    // Required: a layout without imgBicycle makes ButterKnife throw here, naming the onClick
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.imgBicycle, "method 'onClick'");
    imgBicycleClickView = view;
    // The debouncing listener drops further debounced taps that arrive before the main thread has
    // handled this one, which guards against a fast double tap sending two fee requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMotorbike1, "method 'onClick'");
    imgMotorbike1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMotorbike2, "method 'onClick'");
    imgMotorbike2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCar, "method 'onClick'");
    imgCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseVehicleActivity target = this.target;
    // A second unbind throws, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVehicle = null;

    // Listeners are removed so the views no longer reach the activity through them.
    imgBicycleClickView.setOnClickListener(null);
    imgBicycleClickView = null;
    imgMotorbike1ClickView.setOnClickListener(null);
    imgMotorbike1ClickView = null;
    imgMotorbike2ClickView.setOnClickListener(null);
    imgMotorbike2ClickView = null;
    imgCarClickView.setOnClickListener(null);
    imgCarClickView = null;

    // The parent binding is released last.
    super.unbind();
  }
}
