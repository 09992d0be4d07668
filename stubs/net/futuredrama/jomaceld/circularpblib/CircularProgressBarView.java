// Stand-in for circularpblib's CircularProgressBarView (not the real library): one or more
// concentric ring bars, each drawn as a faint full track plus an arc for its progress (0 to 1),
// clockwise from the top turned by the start angle offset. setProgressWithAnimation moves every
// bar to the new progress over a short animation.
package net.futuredrama.jomaceld.circularpblib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

public class CircularProgressBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float startAngleOffset;
    private int[] barsColors = {Color.GRAY};
    private float[] progress = new float[1];
    private ValueAnimator animator;

    public CircularProgressBarView(Context context) {
        super(context);
    }

    public CircularProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartAngleOffset(float degrees) {
        startAngleOffset = degrees;
        invalidate();
    }

    public void setNumberOfBars(int numberOfBars) {
        progress = Arrays.copyOf(progress, Math.max(1, numberOfBars));
        invalidate();
    }

    /**
     * Bar i takes colour i, starting over when there are fewer colours than bars.
     */
    public void setBarsColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            barsColors = colors.clone();
            invalidate();
        }
    }

    public void setProgressWithAnimation(float target) {
        float value = Math.max(0f, Math.min(1f, target));
        if (animator != null) {
            animator.cancel();
        }
        float[] from = progress.clone();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            for (int i = 0; i < progress.length && i < from.length; i++) {
                progress[i] = from[i] + (value - from[i]) * fraction;
            }
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float stroke = size / 2f * 0.12f / progress.length;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < progress.length; i++) {
            float radius = size / 2f - stroke / 2f - i * stroke * 1.5f;
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            int color = barsColors[i % barsColors.length];
            paint.setColor(color);
            paint.setAlpha(Color.alpha(color) / 5);
            canvas.drawArc(oval, 0, 360, false, paint);
            paint.setColor(color);
            canvas.drawArc(oval, startAngleOffset - 90f, progress[i] * 360f, false, paint);
        }
    }
}
