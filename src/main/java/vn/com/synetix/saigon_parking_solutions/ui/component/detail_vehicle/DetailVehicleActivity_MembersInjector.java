/*
 * Injects DetailVehicleActivity's members. It runs the BaseActivity injector first, then sets the
 * presenter field from a provider.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.detail_vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity;

public final class DetailVehicleActivity_MembersInjector
    implements MembersInjector<DetailVehicleActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DetailVehiclePresenter> presenterProvider;

  public DetailVehicleActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DetailVehiclePresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DetailVehicleActivity instance) {
    // A null activity is rejected before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the activity's own presenter field.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider once. Whether that yields a new presenter depends on the
    // provider supplied.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<DetailVehicleActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DetailVehiclePresenter> presenterProvider) {
    return new DetailVehicleActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
