package vn.com.synetix.saigon_parking_solutions.data.remote.dto.base;

/**
 * An answer whose data the app does not read (logout).
 */
public class StringRespond extends ERespond {
}
