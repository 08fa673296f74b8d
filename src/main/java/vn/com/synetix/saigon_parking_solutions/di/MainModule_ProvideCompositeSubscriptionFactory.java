/*
 * Adapts MainModule.provideCompositeSubscription() into a Factory: every get() calls the module
 * method again and turns a null result into a NullPointerException. create() is the static entry
 * the component uses.
 */
package vn.com.synetix.saigon_parking_solutions.di;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

public final class MainModule_ProvideCompositeSubscriptionFactory
    implements Factory<CompositeDisposable> {
  private final MainModule module;

  public MainModule_ProvideCompositeSubscriptionFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // No caching here, so two get() calls mean two calls into the module.
    CompositeDisposable disposable = module.provideCompositeSubscription();
    if (disposable == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return disposable;
  }

  public static Factory<CompositeDisposable> create(MainModule module) {
    return new MainModule_ProvideCompositeSubscriptionFactory(module);
  }
}
