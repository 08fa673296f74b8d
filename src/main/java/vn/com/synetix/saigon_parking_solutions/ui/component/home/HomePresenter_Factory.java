/*
 * Builds HomePresenter instances for Dagger: each get() call constructs a new presenter from a
 * freshly provided UserUseCase, then runs the members injector on it, so field injection happens
 * only after construction. create is a static shortcut for the constructor.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.home;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<UserUseCase> useCaseProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector, Provider<UserUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public HomePresenter get() {
    HomePresenter instance = new HomePresenter(useCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector, Provider<UserUseCase> useCaseProvider) {
    return new HomePresenter_Factory(membersInjector, useCaseProvider);
  }
}
