/*
 * Adapts MainModule.provideLocalRepository() into a Factory: each get() calls the module and
 * rejects a null result with a NullPointerException. DaggerMainComponent wraps this factory in
 * ScopedProvider, so there the module method runs at most once per component.
 */
package vn.com.synetix.saigon_parking_solutions.di;

import dagger.internal.Factory;

import vn.com.synetix.saigon_parking_solutions.data.local.LocalRepository;

public final class MainModule_ProvideLocalRepositoryFactory
    implements Factory<LocalRepository> {
  private final MainModule module;

  public MainModule_ProvideLocalRepositoryFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    LocalRepository repository = module.provideLocalRepository();
    if (repository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return repository;
  }

  public static Factory<LocalRepository> create(MainModule module) {
    return new MainModule_ProvideLocalRepositoryFactory(module);
  }
}
