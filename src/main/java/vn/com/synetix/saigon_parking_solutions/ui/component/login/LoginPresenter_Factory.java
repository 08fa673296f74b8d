/*
 * Builds LoginPresenter instances. Each get constructs a new presenter around the use case that
 * useCaseProvider supplies, then runs the members injector on it before returning it.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.login;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<UserUseCase> useCaseProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<UserUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = new LoginPresenter(useCaseProvider.get());
    // Constructor injection happens first; the members injector then completes the finished object
    // before it is handed out.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<UserUseCase> useCaseProvider) {
    return new LoginPresenter_Factory(membersInjector, useCaseProvider);
  }
}
