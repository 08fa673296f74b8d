/*
 * Binds LoginActivity's widgets from a view tree and routes login-button clicks to target.onClick.
 * unbind undoes every field assignment and detaches the click listener.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.synetix.saigon_parking_solutions.R;
import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View btnLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // btnLogin is a required lookup, so binding fails here if the layout has no such id. The other
    // three fields use optional lookups and stay null when absent.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding a click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etUsername = Utils.findOptionalViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findOptionalViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.imgBuildingLogo = Utils.findOptionalViewAsType(source, R.id.imgBuildingLogo, "field 'imgBuildingLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.etUsername = null;
    target.etPassword = null;
    target.imgBuildingLogo = null;

    // The button view is kept in its own field so its listener can still be removed after target's
    // fields are nulled.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    super.unbind();
  }
}
