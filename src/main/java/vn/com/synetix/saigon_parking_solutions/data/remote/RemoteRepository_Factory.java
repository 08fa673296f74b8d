/*
 * Supplies RemoteRepository for Dagger: each get() asks the provider for a ServiceGenerator and
 * builds a new repository from it, so no repository is cached in this class.
 */
package vn.com.synetix.saigon_parking_solutions.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteRepository_Factory implements Factory<RemoteRepository> {
  private final Provider<ServiceGenerator> serviceGeneratorProvider;

  public RemoteRepository_Factory(Provider<ServiceGenerator> serviceGeneratorProvider) {
    this.serviceGeneratorProvider = serviceGeneratorProvider;
  }

  @Override
  public RemoteRepository get() {
    return new RemoteRepository(serviceGeneratorProvider.get());
  }

  public static Factory<RemoteRepository> create(Provider<ServiceGenerator> serviceGeneratorProvider) {
    return new RemoteRepository_Factory(serviceGeneratorProvider);
  }
}
