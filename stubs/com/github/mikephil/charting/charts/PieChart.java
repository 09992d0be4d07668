// Stand-in for MPAndroidChart's PieChart (not the real library): draws one slice per entry of its
// PieData, sized by value and coloured by the data set, starting at the top and going clockwise.
// Optional: a hole in the middle, value labels (as percentages with setUsePercentValues), a legend
// row of the slice colours. With touch enabled a tap highlights the slice under it (shifted out by
// the data set's selection shift). The pie does not turn: every caller turns rotation off.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;
import java.util.Locale;

public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Legend legend = new Legend();
    private PieData data;
    private Description description;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean touchEnabled = true;
    private int highlighted = -1;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setRotationEnabled(boolean rotationEnabled) {
        // Rotation is not drawn by this stand-in.
    }

    public void setDrawHoleEnabled(boolean drawHole) {
        this.drawHole = drawHole;
        invalidate();
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    private PieDataSet dataSet() {
        return data == null ? null : data.getDataSet();
    }

    private float total(List<Entry> entries) {
        float total = 0f;
        for (Entry entry : entries) {
            total += Math.max(0f, entry.getY());
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = dataSet();
        if (set == null || set.getEntries().isEmpty()) {
            return;
        }
        List<Entry> entries = set.getEntries();
        float density = getResources().getDisplayMetrics().density;
        float legendBox = 10 * density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (legend.isEnabled()) {
            height -= legendBox * 2;
        }
        float shift = set.getSelectionShift();
        float radius = Math.min(width, height) / 2f - shift;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float total = total(entries);
        float gap = total > 0 ? (float) Math.toDegrees(set.getSliceSpace() / radius) : 0f;
        float angle = -90f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            float sweep = total > 0 ? Math.max(0f, entry.getY()) / total * 360f : 360f / entries.size();
            double middle = Math.toRadians(angle + sweep / 2f);
            float dx = i == highlighted ? (float) Math.cos(middle) * shift : 0f;
            float dy = i == highlighted ? (float) Math.sin(middle) * shift : 0f;
            oval.set(cx - radius + dx, cy - radius + dy, cx + radius + dx, cy + radius + dy);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + gap / 2f, Math.max(0f, sweep - gap), true, paint);
            float labelRadius = drawHole ? radius * 0.75f : radius * 0.6f;
            float lx = cx + dx + (float) Math.cos(middle) * labelRadius;
            float ly = cy + dy + (float) Math.sin(middle) * labelRadius;
            Drawable icon = entry.getIcon();
            if (set.isDrawIconsEnabled() && icon != null) {
                int half = (int) (8 * density);
                icon.setBounds((int) lx - half, (int) ly - half, (int) lx + half, (int) ly + half);
                icon.draw(canvas);
            } else if (set.isDrawValuesEnabled() && sweep > 0) {
                float value = usePercentValues && total > 0 ? entry.getY() / total * 100f : entry.getY();
                paint.setColor(Color.WHITE);
                paint.setTextSize(12 * density);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(String.format(Locale.US, usePercentValues ? "%.1f %%" : "%.1f", value),
                        lx, ly + paint.getTextSize() / 3f, paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        }
        if (legend.isEnabled()) {
            float x = getPaddingLeft();
            float y = getPaddingTop() + height + legendBox / 2f;
            for (int i = 0; i < entries.size(); i++) {
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, y, x + legendBox, y + legendBox, paint);
                x += legendBox * 1.5f;
            }
        }
    }

    /**
     * The angle of a point around the centre, clockwise from the top, in degrees.
     */
    private float angleAt(float x, float y) {
        double degrees = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f)) + 90;
        return (float) ((degrees + 360) % 360);
    }

    private int sliceAt(float angle) {
        PieDataSet set = dataSet();
        if (set == null) {
            return -1;
        }
        List<Entry> entries = set.getEntries();
        float total = total(entries);
        float start = (angle % 360 + 360) % 360;
        float end = 0f;
        for (int i = 0; i < entries.size(); i++) {
            end += total > 0 ? Math.max(0f, entries.get(i).getY()) / total * 360f : 360f / entries.size();
            if (start < end) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int slice = sliceAt(angleAt(event.getX(), event.getY()));
            highlighted = slice == highlighted ? -1 : slice;
            invalidate();
        }
        super.onTouchEvent(event);
        return true;
    }
}
