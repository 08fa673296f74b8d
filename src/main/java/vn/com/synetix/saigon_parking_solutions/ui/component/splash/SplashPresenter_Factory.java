/*
 * Builds a SplashPresenter on each get call. It constructs the presenter with a UserUseCase from
 * the provider, then runs the members injector on it before returning it. The constructor and
 * create only store the two collaborators, and create is a static shortcut for the constructor.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.splash;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;
  private final Provider<UserUseCase> userUseCaseProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<UserUseCase> userUseCaseProvider) {
    this.membersInjector = membersInjector;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public SplashPresenter get() {
    // A new presenter is created on every call. No instance is cached in this factory.
    SplashPresenter instance = new SplashPresenter(userUseCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<UserUseCase> userUseCaseProvider) {
    return new SplashPresenter_Factory(membersInjector, userUseCaseProvider);
  }
}
