/*
 * Binds WebviewActivity's views with ButterKnife. The base class binds first, then the WebView and
 * SwipeRefreshLayout are looked up by id inside the source view. The lookup is optional, so a
 * missing id leaves the field null. unbind clears both fields and then the base bindings.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.webview;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity_ViewBinding;

public class WebviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebviewActivity target;

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webview = Utils.findOptionalViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.swipeRefresh = null;

    // The base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
