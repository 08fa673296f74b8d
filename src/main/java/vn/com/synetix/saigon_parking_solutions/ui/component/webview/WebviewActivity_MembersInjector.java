/*
 * Fills WebviewActivity's injected fields. BaseActivity's fields are set first through the
 * supertype injector, then the presenter is taken from its provider. create is a static shortcut
 * for the constructor, and the instance keeps both collaborators for every later injection.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity;

public final class WebviewActivity_MembersInjector implements MembersInjector<WebviewActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<WebviewPresenter> presenterProvider;

  public WebviewActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WebviewPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WebviewActivity instance) {
    // A null activity is rejected at once, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new provider call is made on each injection, so any sharing of presenters depends only on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<WebviewActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WebviewPresenter> presenterProvider) {
    return new WebviewActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
