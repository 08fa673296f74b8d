/*
 * Hands Dagger the Gson from MainModule.provideGson, calling the module on each get() and refusing
 * a null result.
 */
package vn.com.synetix.saigon_parking_solutions.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class MainModule_ProvideGsonFactory implements Factory<Gson> {
  private final MainModule module;

  public MainModule_ProvideGsonFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    Gson gson = module.provideGson();
    // A null from the module would break the non-null binding, so it fails here at once with a
    // clear message.
    if (gson == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return gson;
  }

  public static Factory<Gson> create(MainModule module) {
    return new MainModule_ProvideGsonFactory(module);
  }
}
