/*
 * Draws a fixed-size ring: a white disc of radius 50 px, then a disc of the chosen color of radius
 * 43 px on top, which leaves a 7 px white band. Everything outside the outer circle is then filled
 * with a flat background color. initPaints must run before the first draw, because the paints are
 * created only there.
 */
package com.valrarel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.valrarel.utilities.HelperUtils;

public class RingView extends View {
    private Path mPath = new Path();
    private Paint  mWhitePaint, mDynamicPaint, mSemiBlackPaint;

    public RingView(Context context) {
        super(context);
    }

    public void initPaints(int color) {
        mWhitePaint = new Paint();
        mWhitePaint.setColor(Color.WHITE);
        mWhitePaint.setAntiAlias(true);

        mDynamicPaint= new Paint();
        mDynamicPaint.setColor(color);
        mDynamicPaint.setAntiAlias(true);

        mSemiBlackPaint= new Paint();
        mSemiBlackPaint.setColor(Color.TRANSPARENT);
        mSemiBlackPaint.setAntiAlias(true);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPath.reset();

        // Both circles are clockwise, so the winding area is the whole outer disc. INVERSE_WINDING
        // turns the path into everything outside radius 50, which is the area the later clip
        // keeps.
        mPath.addCircle(canvas.getWidth()/2, canvas.getHeight()/2, 50, Path.Direction.CW);
        mPath.addCircle(canvas.getWidth()/2, canvas.getHeight()/2, 43, Path.Direction.CW);
        mPath.setFillType(Path.FillType.INVERSE_WINDING);

        canvas.drawCircle(canvas.getWidth()/2, canvas.getHeight()/2, 50, mWhitePaint);
        canvas.drawCircle(canvas.getWidth()/2, canvas.getHeight()/2, 43, mDynamicPaint);

        canvas.drawPath(mPath, mSemiBlackPaint);

        canvas.clipPath(mPath);

        canvas.drawColor(HelperUtils.parseColor("#dddccc"));
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
