/*
 * Supplies ServiceGenerator for Dagger by passing the Gson from its provider to the constructor;
 * each get() builds a new generator and nothing is cached in this class.
 */
package vn.com.synetix.saigon_parking_solutions.data.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceGenerator_Factory implements Factory<ServiceGenerator> {
  private final Provider<Gson> gsonProvider;

  public ServiceGenerator_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ServiceGenerator get() {
    return new ServiceGenerator(gsonProvider.get());
  }

  public static Factory<ServiceGenerator> create(Provider<Gson> gsonProvider) {
    return new ServiceGenerator_Factory(gsonProvider);
  }
}
