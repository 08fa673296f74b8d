/*
 * Stand-in for com.google.android.cameraview.CameraView: the camera is a device, so this plain view
 * shows nothing and its takePicture() hands the callbacks a JPEG of a blank frame.
 */
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_TORCH = 2;
    public static final int FLASH_AUTO = 3;

    private final List<Callback> callbacks = new ArrayList<>();
    private boolean opened;
    private int flash = FLASH_AUTO;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void start() {
        opened = true;
        for (Callback callback : callbacks) {
            callback.onCameraOpened(this);
        }
    }

    public void stop() {
        opened = false;
        for (Callback callback : callbacks) {
            callback.onCameraClosed(this);
        }
    }

    public boolean isCameraOpened() {
        return opened;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public int getFlash() {
        return flash;
    }

    /**
     * Works before start() and after stop(), unlike the library, which throws
     * IllegalStateException when the camera is not open; the flash mode set here has no effect on
     * the picture.
     */
    public void takePicture() {
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        for (Callback callback : callbacks) {
            callback.onPictureTaken(this, jpeg.toByteArray());
        }
    }

    public abstract static class Callback {

        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
