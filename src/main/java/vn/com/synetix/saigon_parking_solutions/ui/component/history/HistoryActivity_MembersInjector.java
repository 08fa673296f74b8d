/*
 * Fills HistoryActivity's injected members. BaseActivity's members go first through the supertype
 * injector, then the presenter field is set from its provider, which is asked on every
 * injectMembers call. A null instance throws NullPointerException before anything is touched, and
 * create is a static factory for the same wiring.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.history;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<HistoryPresenter> presenterProvider;

  public HistoryActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HistoryPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection runs first, so the subclass field is set last.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<HistoryActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HistoryPresenter> presenterProvider) {
    return new HistoryActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
