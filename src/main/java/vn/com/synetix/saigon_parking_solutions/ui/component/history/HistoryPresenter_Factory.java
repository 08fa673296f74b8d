/*
 * Builds history presenters for Dagger: it passes the provided use case to the constructor, then
 * runs member injection on the new instance.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.history;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  private final MembersInjector<HistoryPresenter> membersInjector;

  private final Provider<UserUseCase> useCaseProvider;

  public HistoryPresenter_Factory(MembersInjector<HistoryPresenter> membersInjector, Provider<UserUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public HistoryPresenter get() {
    // A new presenter is created on each get. The use case is fetched from its provider each time,
    // and field injection runs after the constructor.
    HistoryPresenter presenter = new HistoryPresenter(useCaseProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<HistoryPresenter> create(MembersInjector<HistoryPresenter> membersInjector, Provider<UserUseCase> useCaseProvider) {
    return new HistoryPresenter_Factory(membersInjector, useCaseProvider);
  }
}
