// Stand-in for the BubbleSeekBar library (com.xw.repo): a plain working 0..100 slider that draws
// the colours and sections set through its SeekBarConfigBuilder. Written from the app's calls.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.SeekBarConfigBuilder;

public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private SeekBarConfigBuilder config = new SeekBarConfigBuilder(this, null);
    private OnProgressChangedListener listener;
    private float progress;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** A builder holding the current settings; its apply() hands them back to this bar. */
    public SeekBarConfigBuilder getConfigBuilder() {
        return new SeekBarConfigBuilder(this, config);
    }

    /** Called by SeekBarConfigBuilder.apply(): keeps a copy of the builder's values. */
    public void setConfig(SeekBarConfigBuilder builder) {
        config = new SeekBarConfigBuilder(this, builder);
        requestLayout();
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener l) {
        listener = l;
    }

    public void setProgress(float progress) {
        // Progress is clamped to a fixed 0..100 here, whereas the library's bar has a settable min
        // and max.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), this.progress);
        }
    }

    public int getProgress() {
        return Math.round(progress);
    }

    private float thumbRadius() {
        return 7 * dp;
    }

    private float textHeight() {
        return config.showSectionText ? paint.getTextSize() + 4 * dp : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius() + textHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * Only the track, section marks, section values and thumb are drawn; the library's bar also
     * shows a floating bubble with the current value while the thumb is dragged, which this stub
     * never draws.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float r = thumbRadius();
        float left = getPaddingLeft() + r;
        float right = getWidth() - getPaddingRight() - r;
        float y = getPaddingTop() + r;
        float x = left + (right - left) * progress / 100f;
        paint.setStrokeWidth(2 * dp);
        paint.setColor(config.trackColor);
        canvas.drawLine(x, y, right, y, paint);
        paint.setColor(config.progressColor);
        canvas.drawLine(left, y, x, y, paint);
        // section marks, and their values under the track when asked for
        for (int i = 0; config.sectionCount > 0 && i <= config.sectionCount; i++) {
            float sx = left + (right - left) * i / config.sectionCount;
            paint.setColor(sx <= x ? config.progressColor : config.secondTrackColor);
            canvas.drawCircle(sx, y, 2 * dp, paint);
            if (config.showSectionText) {
                paint.setColor(config.textColor);
                canvas.drawText(String.valueOf(100 * i / config.sectionCount), sx, y + r + textHeight(), paint);
            }
        }
        paint.setColor(config.thumb);
        canvas.drawCircle(x, y, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // falls through: a touch sets the progress too
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float r = thumbRadius();
                float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
                setProgress((event.getX() - getPaddingLeft() - r) * 100f / width);
        }
        return true;
    }
}
