/*
 * A text view that draws its text centred along a fixed cubic curve instead of using the normal
 * text layout. init creates an anti-aliased serif paint at 40 px and builds the curve once,
 * shifted so its top edge lies at y = 0. onDraw fills the canvas white, shifts it down by 45 px,
 * then draws the invisible path and the text along it. setText keeps its own copy of the text for
 * drawing, passes the text on to the base class and asks for a redraw.
 */
package com.valrarel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CurvedPathTextView extends TypeFaceTextView {

    /**
     * Added to 15 in onDraw, for a total downward shift of 45 px.
     */
    private static final int DY = 30;

    private Paint mPaint;
    private Paint mPathPaint;
    private Path mPath;

    private float mX;

    /**
     * This text is drawn until setText is called.
     */
    private String mText = "NO. 000";

    public CurvedPathTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CurvedPathTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CurvedPathTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setFocusable(true);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(40);
        mPaint.setTypeface(Typeface.SERIF);
        mPath = new Path();

        makePath(mPath);


        mPathPaint = new Paint();
        mPathPaint.setAntiAlias(true);
        // fully transparent white, so the path itself is not visible
        mPathPaint.setColor(0x00FFFFFF);
        mPathPaint.setStyle(Paint.Style.STROKE);
    }

    private static void makePath(Path p) {
        p.moveTo(50, -150);
        p.cubicTo(50, -150, 150, 0, 250, -150);
        // Move the curve down so its top edge sits at y = 0.
        RectF bounds = new RectF();
        p.computeBounds(bounds, true);
        p.offset(0, -bounds.top);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the base class's own text layout is not drawn; only the
        // white fill and the curved text appear.
        canvas.drawColor(Color.WHITE);

        Paint paint = mPaint;
        canvas.translate(0, DY + 15);

        canvas.drawPath(mPath, mPathPaint);

        // Centre alignment with zero offsets places the text midway along the length of the path.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawTextOnPath(mText, mPath, 0, 0, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mX = w * 0.5f;
    }

    public void setText(String text) {
        this.mText = text;
        super.setText(text);
        invalidate();
    }
}
