/*
 * Dagger Factory for DataRepository: each get() builds a new DataRepository. The two providers are
 * queried only inside get(), not at construction, so every call takes whatever instances they
 * yield at that moment.
 */
package vn.com.synetix.saigon_parking_solutions.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.synetix.saigon_parking_solutions.data.local.LocalRepository;
import vn.com.synetix.saigon_parking_solutions.data.remote.RemoteRepository;

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public DataRepository_Factory(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public DataRepository get() {
    return new DataRepository(remoteRepositoryProvider.get(), localRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the constructor, keeping the providers unqueried.
   */
  public static Factory<DataRepository> create(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new DataRepository_Factory(remoteRepositoryProvider, localRepositoryProvider);
  }
}
