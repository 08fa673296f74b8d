/*
 * Builds ChooseVehiclePresenter for Dagger: each get() makes a new presenter from the provided
 * UserUseCase, then injects its remaining members.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.choose_vehicle;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;

public final class ChooseVehiclePresenter_Factory implements Factory<ChooseVehiclePresenter> {
  private final MembersInjector<ChooseVehiclePresenter> membersInjector;

  private final Provider<UserUseCase> useCaseProvider;

  public ChooseVehiclePresenter_Factory(
      MembersInjector<ChooseVehiclePresenter> membersInjector,
      Provider<UserUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ChooseVehiclePresenter get() {
    // Nothing here caches the presenter, so every get() returns a new one.
    ChooseVehiclePresenter instance =
        new ChooseVehiclePresenter(useCaseProvider.get());
    // Member injection follows construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChooseVehiclePresenter> create(
      MembersInjector<ChooseVehiclePresenter> membersInjector,
      Provider<UserUseCase> useCaseProvider) {
    return new ChooseVehiclePresenter_Factory(membersInjector, useCaseProvider);
  }
}
