/*
 * Builds a DetailVehiclePresenter: the constructor receives a UserUseCase from the provider, and
 * then the members injector fills any injected fields.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.detail_vehicle;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;

public final class DetailVehiclePresenter_Factory implements Factory<DetailVehiclePresenter> {
  private final MembersInjector<DetailVehiclePresenter> membersInjector;

  private final Provider<UserUseCase> useCaseProvider;

  public DetailVehiclePresenter_Factory(
      MembersInjector<DetailVehiclePresenter> membersInjector,
      Provider<UserUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DetailVehiclePresenter get() {
    DetailVehiclePresenter instance =
        new DetailVehiclePresenter(useCaseProvider.get());
    // Runs after construction, so injected fields are not yet set while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DetailVehiclePresenter> create(
      MembersInjector<DetailVehiclePresenter> membersInjector,
      Provider<UserUseCase> useCaseProvider) {
    return new DetailVehiclePresenter_Factory(membersInjector, useCaseProvider);
  }
}
