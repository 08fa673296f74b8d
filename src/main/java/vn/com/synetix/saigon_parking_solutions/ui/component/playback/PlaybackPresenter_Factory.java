/*
 * Builds PlaybackPresenter instances. Each get constructs a new presenter around the use case that
 * useCaseProvider supplies, then runs the members injector on it before returning it.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.playback;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;

public final class PlaybackPresenter_Factory implements Factory<PlaybackPresenter> {
  private final MembersInjector<PlaybackPresenter> membersInjector;

  private final Provider<UserUseCase> useCaseProvider;

  public PlaybackPresenter_Factory(
      MembersInjector<PlaybackPresenter> membersInjector,
      Provider<UserUseCase> useCaseProvider) {
    this.membersInjector = membersInjector;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PlaybackPresenter get() {
    PlaybackPresenter instance = new PlaybackPresenter(useCaseProvider.get());
    // Constructor injection comes first; the members injector then completes the new object before
    // get returns it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlaybackPresenter> create(
      MembersInjector<PlaybackPresenter> membersInjector,
      Provider<UserUseCase> useCaseProvider) {
    return new PlaybackPresenter_Factory(membersInjector, useCaseProvider);
  }
}
