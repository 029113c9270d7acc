/*
 * Stand-in for the circular seek bar library (package me.tankery.lib.circularseekbar), which no
 * registry here serves. A working seek bar with only what the app calls, written from its callers:
 * it draws the circle, the progress arc and the pointer, turns a touch on the circle into a
 * progress and tells the listener of every change.
 */
package me.tankery.lib.circularseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CircularSeekBar extends View {

    public interface OnCircularSeekBarChangeListener {

        void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser);

        void onStopTrackingTouch(CircularSeekBar seekBar);

        void onStartTrackingTouch(CircularSeekBar seekBar);
    }

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();
    private final float strokeWidth;
    private float max = 100;
    private float progress;
    private boolean tracking;
    private OnCircularSeekBarChangeListener listener;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    /**
     * attrs go only to View: none of the library's own XML attributes, such as its max, progress
     * or colours, are read, so a layout that sets them gets these defaults instead.
     */
    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 6 * getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.RED);
        pointerPaint.setColor(Color.RED);
    }

    public float getMax() {
        return max;
    }

    /**
     * A max that is not above zero is ignored, so the bar keeps its range.
     */
    public void setMax(float max) {
        if (max > 0) {
            this.max = max;
            changeProgress(progress, false);
            invalidate();
        }
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        changeProgress(progress, false);
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setPointerColor(int color) {
        pointerPaint.setColor(color);
        invalidate();
    }

    public void setCircleProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    private void changeProgress(float value, boolean fromUser) {
        float clamped = Math.max(0, Math.min(max, value));
        if (clamped != progress) {
            progress = clamped;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, progress, fromUser);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float radius = Math.min(w, h) / 2f - strokeWidth;
        circle.set(w / 2f - radius, h / 2f - radius, w / 2f + radius, h / 2f + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float sweep = 360 * progress / max;
        canvas.drawArc(circle, 0, 360, false, circlePaint);
        canvas.drawArc(circle, -90, sweep, false, progressPaint);
        double angle = Math.toRadians(sweep - 90);
        float radius = circle.width() / 2;
        canvas.drawCircle(circle.centerX() + radius * (float) Math.cos(angle),
                circle.centerY() + radius * (float) Math.sin(angle), strokeWidth, pointerPaint);
    }

    /**
     * A touch that starts on the ring moves the progress to its angle, clockwise from the top.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float dx = event.getX() - circle.centerX();
        float dy = event.getY() - circle.centerY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float distance = (float) Math.hypot(dx, dy);
                if (Math.abs(distance - circle.width() / 2) > 2 * strokeWidth) {
                    return false;
                }
                tracking = true;
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                break;
            default:
                tracking = false;
                return true;
        }
        if (tracking) {
            double degrees = Math.toDegrees(Math.atan2(dx, -dy));
            changeProgress((float) ((degrees + 360) % 360 / 360 * max), true);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && tracking) {
            tracking = false;
            if (listener != null) {
                listener.onStopTrackingTouch(this);
            }
        }
        return true;
    }
}
