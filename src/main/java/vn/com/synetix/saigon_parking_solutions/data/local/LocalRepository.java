/*
 * Injectable class with no fields or methods besides its empty constructor.
 */
package vn.com.synetix.saigon_parking_solutions.data.local;

import javax.inject.Inject;

public class LocalRepository {

  @Inject
  public LocalRepository() {
  }

}
