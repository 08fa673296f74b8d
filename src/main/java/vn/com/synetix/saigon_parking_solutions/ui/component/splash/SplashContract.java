/*
 * Defines what SplashActivity and SplashPresenter need from each other: the view adds animation
 * and a login redirect to BaseView, and the presenter offers checkLogin.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.splash;

import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseView;

public interface SplashContract {
    interface View extends BaseView {
        void runAnimation();
        void navigateToLoginScreen();
    }

    interface Presenter {
        void checkLogin();
    }
}
