/*
 * Presenter for the playback screen. Its one active step is asking the view to display the image
 * once base initialization has finished.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.playback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import vn.com.synetix.saigon_parking_solutions.ui.base.Presenter;
import vn.com.synetix.saigon_parking_solutions.use_case.UserUseCase;

public class PlaybackPresenter extends Presenter<PlaybackContract.View> implements PlaybackContract.Presenter{

    private UserUseCase useCase;

    @Inject
    public PlaybackPresenter(UserUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void getExtra(Activity activity) {

    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

        // getView must already return the attached view at this point, so setView has to be called
        // before initialize.
        getView().displayImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


}
