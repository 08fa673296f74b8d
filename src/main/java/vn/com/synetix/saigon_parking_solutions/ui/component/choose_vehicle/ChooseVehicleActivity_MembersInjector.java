/*
 * Fills ChooseVehicleActivity's injected fields for Dagger: first everything BaseActivity needs,
 * through the supertype injector, then the presenter from its provider.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.choose_vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity;

public final class ChooseVehicleActivity_MembersInjector
    implements MembersInjector<ChooseVehicleActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ChooseVehiclePresenter> presenterProvider;

  public ChooseVehicleActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChooseVehiclePresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChooseVehicleActivity instance) {
    // Fails fast on null instead of failing later inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigns ChooseVehicleActivity's own presenter field, not BaseActivity's, because the static
    // type here is the subclass; the base field is set later in initializePresenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ChooseVehicleActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChooseVehiclePresenter> presenterProvider) {
    return new ChooseVehicleActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
