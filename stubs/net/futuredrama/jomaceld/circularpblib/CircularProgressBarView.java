// Stand-in for circularpblib's CircularProgressBarView (not the real library): one ring bar (the
// only caller sets one), drawn as a faint full track plus an arc for its progress (0 to 1),
// clockwise from the top turned by the start angle offset. setProgressWithAnimation moves the bar
// to the new progress over a short animation.
package net.futuredrama.jomaceld.circularpblib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float startAngleOffset;
    private int barColor = Color.GRAY;
    private float progress;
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
    }

    /**
     * The bar takes the first colour.
     */
    public void setBarsColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            barColor = colors[0];
            invalidate();
        }
    }

    public void setProgressWithAnimation(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, Math.max(0f, Math.min(1f, target)));
        animator.setDuration(600);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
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
        float stroke = size / 2f * 0.12f;
        float radius = size / 2f - stroke / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(barColor);
        paint.setAlpha(Color.alpha(barColor) / 5);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(barColor);
        canvas.drawArc(oval, startAngleOffset - 90f, progress * 360f, false, paint);
    }
}
