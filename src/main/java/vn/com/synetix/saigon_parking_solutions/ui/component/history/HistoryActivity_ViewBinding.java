/*
 * Connects HistoryActivity's view fields and click handlers to a view tree, and tears them down on
 * unbind. Most fields are looked up as optional and may stay null if the layout lacks them. The
 * two date rows are required and route clicks to the activity's onClick through a debouncing
 * listener. Binding starts with the base class; unbind clears this class's fields and listeners
 * before delegating to the base, and fails if called twice.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.history;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity_ViewBinding;

public class HistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HistoryActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View llFromDateView;

  private View llToDateView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findOptionalViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvFromDate = Utils.findOptionalViewAsType(source, R.id.tvFromDate, "field 'tvFromDate'", TextView.class);
    target.tvToDate = Utils.findOptionalViewAsType(source, R.id.tvToDate, "field 'tvToDate'", TextView.class);
    target.tvTotalOfVehicles = Utils.findOptionalViewAsType(source, R.id.tvTotalOfVehicles, "field 'tvTotalOfVehicles'", TextView.class);
    target.tvTotalCash = Utils.findOptionalViewAsType(source, R.id.tvTotalCash, "field 'tvTotalCash'", TextView.class);
    target.tvEmptyData = Utils.findOptionalViewAsType(source, R.id.tvEmptyData, "field 'tvEmptyData'", TextView.class);
    target.rvHistory = Utils.findOptionalViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    // Required lookup: it throws if the layout has no llFromDate, since a click method depends on
    // that view.
    view = Utils.findRequiredView(source, R.id.llFromDate, "method 'onClick'");
    target.llFromDate = Utils.castView(view, R.id.llFromDate, "field 'llFromDate'", LinearLayout.class);
    llFromDateView = view;
    // Debouncing drops a click that arrives right after another, so a double tap opens only one
    // date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llToDate, "method 'onClick'");
    target.llToDate = Utils.castView(view, R.id.llToDate, "field 'llToDate'", LinearLayout.class);
    llToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spFilter = Utils.findOptionalViewAsType(source, R.id.spFilter, "field 'spFilter'", Spinner.class);
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // target doubles as the bound flag; it is nulled right away, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvFromDate = null;
    target.tvToDate = null;
    target.tvTotalOfVehicles = null;
    target.tvTotalCash = null;
    target.tvEmptyData = null;
    target.rvHistory = null;
    target.llFromDate = null;
    target.llToDate = null;
    target.spFilter = null;
    target.swipeRefresh = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    llFromDateView.setOnClickListener(null);
    llFromDateView = null;
    llToDateView.setOnClickListener(null);
    llToDateView = null;

    super.unbind();
  }
}
