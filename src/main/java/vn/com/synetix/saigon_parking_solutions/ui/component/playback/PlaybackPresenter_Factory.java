package vn.com.synetix.saigon_parking_solutions.ui.component.playback;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;

public final class PlaybackPresenter_Factory implements Factory<PlaybackPresenter> {
  private final MembersInjector<PlaybackPresenter> membersInjector;

  private final Provider<UserUseCase> demoUseCaseProvider;

  public PlaybackPresenter_Factory(
      MembersInjector<PlaybackPresenter> membersInjector,
      Provider<UserUseCase> demoUseCaseProvider) {
    this.membersInjector = membersInjector;
    this.demoUseCaseProvider = demoUseCaseProvider;
  }

  @Override
  public PlaybackPresenter get() {
    PlaybackPresenter instance = new PlaybackPresenter(demoUseCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlaybackPresenter> create(
      MembersInjector<PlaybackPresenter> membersInjector,
      Provider<UserUseCase> demoUseCaseProvider) {
    return new PlaybackPresenter_Factory(membersInjector, demoUseCaseProvider);
  }
}
