/*
 * Fills a LoginActivity's injectable fields in two steps: it first runs the injector for
 * BaseActivity's members, then sets presenter from its provider.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target fails at once with NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected before the subclass field. presenter receives whatever
    // presenterProvider returns on this call.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
