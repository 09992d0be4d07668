/*
 * Draws the view's text along a circle instead of the usual text layout. Until layout finishes,
 * the text follows a fixed arc built in init. After the first layout, a one-shot global-layout
 * listener installs a one-shot pre-draw listener. That listener rebuilds the path as the largest
 * circle centred in the view and sets the radius that onDraw uses to offset the text.
 */
package com.valrarel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.valrarel.ValrarelApp;

public class CurvedTextView extends TypeFaceTextView {
    /**
     * Radius of the centred circle in pixels; it stays zero until the pre-draw listener runs, so
     * earlier draws start the text 75 px along the initial arc.
     */
    private int mRadius;
    private String mText = null;
    private Context mContext;
    private Paint drawPaint, textPaint;
    private Path mPath;
    private Path circle;
    private int width, height;

    public CurvedTextView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CurvedTextView(final Context context) {
        super(context);
        init(context);
    }

    public CurvedTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(ValrarelApp.dpToPx(12));
        textPaint.setColor(Color.WHITE);

        circle = new Path();
        // Fixed pixel bounds, independent of the view's size, used only until the pre-draw
        // listener replaces circle.
        RectF oval=new RectF(100.0f,150.0f,450.0f,500.0f); // To create an arc which you can see and understand the behaviour.
        // arc starting at -270 degrees with a sweep of 90 degrees in clock wise manner.
        circle.addArc(oval,-270,90);

        // Once laid out, replace the initial arc with a circle centred in the view.
        this.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so later layout passes add no more pre-draw listeners; the
                        // circle is computed once and is not recomputed if the view is resized.
                        CurvedTextView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        CurvedTextView.this.getViewTreeObserver().addOnPreDrawListener(
                                new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {
                                        CurvedTextView.this.getViewTreeObserver().removeOnPreDrawListener(this);
                                        circle = new Path();
                                        // Example: a 200 x 100 view gives centre (100, 50) and
                                        // radius 50, so the circle touches the top and bottom
                                        // edges.
                                        int xPoint = getWidth()/2;
                                        int yPoint = getHeight()/2;
                                        mRadius = Math.min(xPoint, yPoint);
                                        circle.addCircle(xPoint, yPoint, mRadius, Path.Direction.CCW);
                                        // Returning false cancels the current drawing pass, so no
                                        // frame is drawn with the old arc.
                                        return false;
                                    }
                                });
                    }
                });

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only the curved text is drawn, and nothing is drawn for
        // null or empty text.
        if (getText() != null && !getText().toString().isEmpty()){
            // The horizontal offset is half the circumference plus 75 px; for radius 50 that is
            // about 157.1 + 75 = 232.1 px along the path.
            canvas.drawTextOnPath(getText().toString(), circle,
                    (float) (mRadius*Math.PI)+75, 0, textPaint);
            invalidate();
        }
    }

    /**
     * String overload that keeps the text in mText, passes it to the TextView setter, then
     * requests a redraw.
     */
    public void setText(String text){
        mText = text;
        super.setText(text);
        invalidate();
    }
}
