/*
 * Builds a WebviewPresenter on each get call. It constructs the presenter with a UserUseCase from
 * the provider, then runs the members injector on the new instance before returning it. The
 * constructor and create only store the two collaborators, and create is a static shortcut for the
 * constructor.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.webview;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;

public final class WebviewPresenter_Factory implements Factory<WebviewPresenter> {
  private final MembersInjector<WebviewPresenter> membersInjector;
  private final Provider<UserUseCase> userUseCaseProvider;

  public WebviewPresenter_Factory(
      MembersInjector<WebviewPresenter> membersInjector,
      Provider<UserUseCase> userUseCaseProvider) {
    this.membersInjector = membersInjector;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public WebviewPresenter get() {
    // A new presenter is created on every call. No instance is cached in this factory.
    WebviewPresenter instance = new WebviewPresenter(userUseCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WebviewPresenter> create(
      MembersInjector<WebviewPresenter> membersInjector,
      Provider<UserUseCase> userUseCaseProvider) {
    return new WebviewPresenter_Factory(membersInjector, userUseCaseProvider);
  }
}
