/*
 * Fills a PlaybackActivity's injectable fields in two steps: it first runs the injector for
 * BaseActivity's members, then sets presenter from its provider.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.playback;

import dagger.MembersInjector;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.ui.base.BaseActivity;

public final class PlaybackActivity_MembersInjector implements MembersInjector<PlaybackActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PlaybackPresenter> presenterProvider;

  public PlaybackActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PlaybackPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PlaybackActivity instance) {
    // A null target fails at once with NullPointerException, before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected before the subclass field. presenter receives whatever
    // presenterProvider returns on this call.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PlaybackActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PlaybackPresenter> presenterProvider) {
    return new PlaybackActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
