/*
 * Fills SplashActivity's injected fields. Everything BaseActivity declares is set first through
 * the supertype injector, then the presenter is taken from its provider. create is a static
 * shortcut for the constructor, and the instance keeps both collaborators for every later
 * injection.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SplashPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity is rejected at once, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new provider call is made on each injection, so whether activities share a presenter
    // depends only on how that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SplashActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
