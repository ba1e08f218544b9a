package com.fennolor.studio.photolab.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * One item on the sticker layer. The matrix places it on the view; the flip mirrors its content
 * inside its own bounds, so the corners (and the icons drawn at them) stay where they are.
 */
public abstract class Sticker {

    protected final Matrix matrix = new Matrix();
    protected boolean flipped;
    /**
     * drawContent implementations apply this; it is not range-checked here.
     */
    protected int alpha = 255;

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the content in the sticker's own space, 0..width x 0..height. */
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (flipped) {
            // The flip is applied after the matrix, in the sticker's own space, and is not part of
            // the matrix, so getBoundPoints and contains ignore it.
            canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }
        drawContent(canvas);
        canvas.restore();
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public int getAlpha() {
        return alpha;
    }

    /** 0 (transparent) to 255 (opaque). */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /** The corners on the view: top-left, top-right, bottom-left, bottom-right, as x,y pairs. */
    public float[] getBoundPoints() {
        // This order is the corner index used by icons: corner n sits at points[2n], points[2n +
        // 1].
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenterPoint() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** True when the view point (x, y) falls on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // If the matrix cannot be inverted (for example scale 0), inverse stays the identity and
        // the raw view point is tested.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // Edges count as inside.
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
