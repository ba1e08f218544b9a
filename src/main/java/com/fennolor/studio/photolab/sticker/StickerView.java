package com.fennolor.studio.photolab.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.StickerIcon;

/**
 * The sticker layer over the photo. It draws every sticker, and around the current one a border
 * with the icons at its corners. A touch on an icon goes to that icon's event, a touch on a
 * sticker selects and drags it, a touch elsewhere leaves no sticker selected. While locked it
 * draws the stickers only and takes no touch, so a snapshot shows the bare stickers.
 */
public class StickerView extends View {

    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * Keeps the list passed to setIcons, not a copy.
     */
    private List<StickerIcon> icons = new ArrayList<>();
    private Sticker currentSticker;
    private StickerIcon currentIcon;
    private boolean locked;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both the drawn icon size and the touch radius; at density 2 it is 28 px.
     */
    private final float iconRadius;

    // State of the touch in progress: where it went down, and the current sticker's matrix and
    // centre at that moment.
    private final Matrix downMatrix = new Matrix();
    private float downX;
    private float downY;
    /**
     * Replaced with a new point on each down that hits a sticker or icon.
     */
    private PointF midPoint = new PointF();

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        iconRadius = 14 * density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(1.5f * density);
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /** Invalidates at once, so a snapshot taken right after it draws the new state. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public boolean isLocked() {
        return locked;
    }

    /** Adds the sticker centred on the view, shrunk to half the view if bigger, as the current one. */
    public void addSticker(Sticker sticker) {
        // Computed before the matrix changes. View 1000x800, sticker 600x200: min(500/600,
        // 400/200) is 0.83, so it shrinks; a 300x200 sticker gives 1.67 and keeps its size.
        float scale = Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight());
        Matrix matrix = sticker.getMatrix();
        matrix.reset();
        // Translating first puts the sticker's centre on the view centre; scaling about that same
        // point keeps it there.
        matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        if (scale < 1f) {
            matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void remove(Sticker sticker) {
        stickers.remove(sticker);
        if (currentSticker == sticker) {
            currentSticker = null;
        }
        invalidate();
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** The topmost sticker under the view point (x, y), or null. */
    public Sticker findSticker(float x, float y) {
        // Later stickers are drawn on top, so the search runs from the end to find the topmost.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    public void flipCurrentSticker() {
        // A sticker must be current.
        currentSticker.setFlipped(!currentSticker.isFlipped());
        invalidate();
    }

    /**
     * Scales and turns the current sticker around its centre, following the touch from where it
     * went down (on the resize icon) to the event's point.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        // Measured from the centre and down point saved at ACTION_DOWN, and the matrix restarts
        // from downMatrix, so moves do not compound. A touch 100 px from the centre moved to 150
        // px gives scale 1.5.
        float oldDistance = distance(midPoint.x, midPoint.y, downX, downY);
        float newDistance = distance(midPoint.x, midPoint.y, event.getX(), event.getY());
        float oldAngle = angle(midPoint.x, midPoint.y, downX, downY);
        float newAngle = angle(midPoint.x, midPoint.y, event.getX(), event.getY());
        Matrix matrix = currentSticker.getMatrix();
        matrix.set(downMatrix);
        matrix.postScale(newDistance / oldDistance, newDistance / oldDistance, midPoint.x, midPoint.y);
        // atan2 gives -180..180; crossing that boundary makes the difference jump by 360, which
        // turns the sticker the same way.
        matrix.postRotate(newAngle - oldAngle, midPoint.x, midPoint.y);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // Stickers are drawn even while locked; only the border and icons are left out.
        if (locked || currentSticker == null) {
            return;
        }
        float[] p = currentSticker.getBoundPoints();
        // Top, left, right and bottom edges, using the corner order top-left, top-right,
        // bottom-left, bottom-right.
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
        for (StickerIcon icon : icons) {
            icon.draw(canvas, p[icon.corner * 2], p[icon.corner * 2 + 1], iconRadius);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Icons are checked first, so an icon over another sticker wins and the current
                // sticker stays selected.
                currentIcon = findIcon(downX, downY);
                if (currentIcon == null) {
                    // A down on empty space clears the selection and hides the border.
                    currentSticker = findSticker(downX, downY);
                }
                invalidate();
                // Returning false on down means the rest of this gesture does not come to this
                // view.
                if (currentSticker == null) {
                    // nothing hit: let the views below have the touch
                    return false;
                }
                // Moves and zoom rebuild the matrix from this copy each time.
                downMatrix.set(currentSticker.getMatrix());
                midPoint = currentSticker.getMappedCenterPoint();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (currentSticker != null) {
                    currentSticker.getMatrix().set(downMatrix);
                    // The total offset from the down point is applied to the down matrix, so the
                    // sticker tracks the finger without drift.
                    currentSticker.getMatrix().postTranslate(event.getX() - downX, event.getY() - downY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The event may remove the current sticker, as DeleteIconEvent does.
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                }
                currentIcon = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                currentIcon = null;
                return true;
        }
        // Other actions, such as extra pointers, are consumed without effect.
        return true;
    }

    /** The current sticker's icon under (x, y), or null. */
    private StickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        float[] p = currentSticker.getBoundPoints();
        for (StickerIcon icon : icons) {
            // The first icon in list order within the radius wins; the edge counts as a hit.
            if (distance(p[icon.corner * 2], p[icon.corner * 2 + 1], x, y) <= iconRadius) {
                return icon;
            }
        }
        return null;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        // Degrees, with y growing downward, so a positive angle is clockwise on screen, as
        // postRotate expects.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
