/*
 * Keeps all zoom and pan in one matrix applied to the picture. The scale detector changes the
 * zoom, and onTouchEvent pans with moves outside a pinch. The scale field tracks the current zoom,
 * so each step applies only the change.
 */
package vn.com.synetix.saigon_parking_solutions.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms with a pinch (between 1x and 4x) and pans the zoomed picture with one finger.
 */
public class TouchImageView extends ImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = MIN_SCALE;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new scale is clamped to 1 to 4, and the matrix is scaled by its ratio to the
                // old scale, around the pinch centre: at 2x, a factor of 3 gives min(4, 6) = 4, a
                // ratio of 2.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                imageMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                scale = target;
                if (scale == MIN_SCALE) {
                    // back at 1x: the pan goes too, so the whole picture shows again
                    imageMatrix.reset();
                }
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Pans only on moves outside a pinch and only when zoomed in. lastX and lastY are updated
        // on every event, so the first move after a touch down is measured from the down point.
        // Returning true keeps the rest of the gesture's events coming.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && scale > MIN_SCALE) {
            imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(imageMatrix);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
