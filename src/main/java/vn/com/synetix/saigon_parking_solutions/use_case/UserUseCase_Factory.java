/*
 * Builds UserUseCase instances for dependency injection: it holds one Provider per constructor
 * argument and asks both for a value each time an instance is needed.
 */
package vn.com.synetix.saigon_parking_solutions.use_case;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.data.DataRepository;

public final class UserUseCase_Factory implements Factory<UserUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UserUseCase_Factory(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Calls both providers on every invocation and never caches, so each call yields a new
   * UserUseCase.
   */
  @Override
  public UserUseCase get() {
    return new UserUseCase(dataRepositoryProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Static entry point that just wraps the two providers.
   */
  public static Factory<UserUseCase> create(Provider<DataRepository> dataRepositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UserUseCase_Factory(dataRepositoryProvider, compositeDisposableProvider);
  }
}
