/*
 * Fills HomeActivity's injected fields for Dagger in two steps: BaseActivity's members through the
 * supertype injector, then the presenter from its provider.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<HomePresenter> presenterProvider;

  public HomeActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomePresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity fails here with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The presenter is taken from the provider on every injectMembers call, after the supertype
    // step has run.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<HomeActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomePresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
