/*
 * Base of the screen presenters: holds the view it reports to and the activity it belongs to, both
 * set by the screen, with a no-op initialize that BaseActivity calls with the intent extras.
 */
package vn.com.synetix.saigon_parking_solutions.ui.base;

import android.app.Activity;
import android.os.Bundle;

import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseView;
import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;

public abstract class Presenter<T extends BaseView> {

    /**
     * Still null while the subclass's initializePresenter runs, since BaseActivity calls
     * setActivity only afterwards; getExtra receives the activity as a parameter instead.
     */
    protected Activity activity;
    private T view;

    // each presenter keeps the use case it is given
    public Presenter(UserUseCase userUseCase) {
    }

    public T getView() {
        return view;
    }

    public void setView(T view) {
        this.view = view;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void initialize(Bundle extras) {
    }

    public abstract void getExtra(Activity activity);
}
