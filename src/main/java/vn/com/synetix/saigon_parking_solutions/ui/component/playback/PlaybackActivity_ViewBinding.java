/*
 * Binds PlaybackActivity's image and close widgets from a view tree and routes close clicks to
 * target.onClick. unbind clears both fields and detaches the listener.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.playback;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity_ViewBinding;
import vn.com.synetix.saigon_parking_solutions.utils.TouchImageView;

public class PlaybackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlaybackActivity target;

  private View imgCloseView;

  @UiThread
  public PlaybackActivity_ViewBinding(PlaybackActivity target) {
    // With no explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaybackActivity_ViewBinding(final PlaybackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The image view is an optional lookup and is left null if the layout lacks it.
    target.tivPlayback = Utils.findOptionalViewAsType(source, R.id.tivPlayback, "field 'tivPlayback'", TouchImageView.class);
    // imgClose is required, so binding fails here if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlaybackActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tivPlayback = null;
    target.imgClose = null;

    // The close view is kept in its own field so its listener can be removed after target's fields
    // are nulled.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

    super.unbind();
  }
}
