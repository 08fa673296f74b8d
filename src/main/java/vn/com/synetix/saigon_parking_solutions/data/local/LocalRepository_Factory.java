/*
 * Enum singleton Factory; each get() returns a new LocalRepository.
 */
package vn.com.synetix.saigon_parking_solutions.data.local;

import dagger.internal.Factory;

public enum LocalRepository_Factory implements Factory<LocalRepository> {
  INSTANCE;

  @Override
  public LocalRepository get() {
    return new LocalRepository();
  }

  /**
   * Returns the one shared factory constant.
   */
  public static Factory<LocalRepository> create() {
    return INSTANCE;
  }
}
