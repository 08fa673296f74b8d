/*
 * Defines the web page screen's contract: the view adds displayWebview to BaseView, and the
 * presenter adds nothing.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.webview;

import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseView;

public interface WebviewContract {
    interface View extends BaseView {
        void displayWebview(String link);
    }

    interface Presenter {

    }
}
