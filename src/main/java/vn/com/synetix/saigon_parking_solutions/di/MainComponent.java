/*
 * Declares the injection entry points: each overload takes one concrete activity type and fills
 * its injected members from bindings supplied by MainModule. The @Singleton scope is what lets the
 * scoped bindings be held once per component instance.
 */
package vn.com.synetix.saigon_parking_solutions.di;

import dagger.Component;

import javax.inject.Singleton;

import vn.com.synetix.saigon_parking_solutions.ui.component.choose_vehicle.ChooseVehicleActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.detail_vehicle.DetailVehicleActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.history.HistoryActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.home.HomeActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.login.LoginActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.playback.PlaybackActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.splash.SplashActivity;
import vn.com.synetix.saigon_parking_solutions.ui.component.webview.WebviewActivity;

@Singleton
@Component(modules = {MainModule.class})
public interface MainComponent {
    // Overloads resolve on the static type of the argument, so an activity held only as a
    // BaseActivity reference matches none of them; the caller must pass the concrete class.
    void inject(SplashActivity activity);
    void inject(WebviewActivity activity);
    void inject(LoginActivity activity);
    void inject(HomeActivity activity);
    void inject(ChooseVehicleActivity activity);
    void inject(DetailVehicleActivity activity);
    void inject(HistoryActivity activity);
    void inject(PlaybackActivity activity);
}
