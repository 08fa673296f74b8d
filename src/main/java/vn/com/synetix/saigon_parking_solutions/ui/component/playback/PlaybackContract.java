/*
 * Declares the playback roles: the view exposes displayImage for the presenter to call, and the
 * presenter accepts activity results.
 */
package vn.com.synetix.saigon_parking_solutions.ui.component.playback;

import android.content.Intent;

import vn.com.synetix.saigon_parking_solutions.ui.base.listeners.BaseView;

public interface PlaybackContract {
    interface View extends BaseView {
        void displayImage();
    }

    interface Presenter{
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
