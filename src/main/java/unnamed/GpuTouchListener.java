package unnamed;

import android.view.MotionEvent;
import android.view.View;

// Moves the view with one finger and zooms it with a two-finger pinch.
public class GpuTouchListener implements View.OnTouchListener {
    /**
     * Raw screen coordinates of the last drag point. Raw values are used so the view's own
     * movement does not feed back into the drag.
     */
    private float lastX;
    private float lastY;
    private float lastSpacing;
    private boolean restart;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpacing = spacing(view, event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the view goes on dragging from where it is.
                restart = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float spacing = spacing(view, event);
                    // Scales by the ratio of new to old finger distance. Fingers moving from 200
                    // px to 300 px apart turn scale 1.0 into 1.5.
                    float scale = view.getScaleX() * spacing / lastSpacing;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    lastSpacing = spacing;
                } else {
                    if (!restart) {
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    }
                    // The first move after a finger lifts only re-anchors lastX and lastY, so the
                    // view does not jump to the remaining finger.
                    restart = false;
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
        }
        // Always consumes the touch, because a view that refuses ACTION_DOWN gets no later move or
        // up events.
        return true;
    }

    // The distance between the two fingers on screen (event coordinates are in the scaled view's own units).
    private static float spacing(View view, MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) * view.getScaleX();
    }
}
