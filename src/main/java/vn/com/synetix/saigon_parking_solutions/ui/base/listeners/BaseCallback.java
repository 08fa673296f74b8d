/*
 * Reports the end of a request: the parsed answer typed as its ERespond base, or the failure.
 */
package vn.com.synetix.saigon_parking_solutions.ui.base.listeners;

import vn.com.synetix.saigon_parking_solutions.data.remote.dto.base.ERespond;

public interface BaseCallback {
    void onSuccess(ERespond respond);

    void onFail(Throwable throwable);
}
