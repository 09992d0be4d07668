// Stand-in for MPAndroidChart's PieChart (not the real library): draws one slice per entry of its
// PieData, sized by value and coloured by the data set, starting at the top and going clockwise.
// Every caller turns the hole, the legend, the value labels and rotation off, so none is drawn and
// their setters store nothing; a tap does not highlight a slice.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Legend legend = new Legend();
    private PieData data;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setUsePercentValues(boolean usePercentValues) {
    }

    public void setDescription(Description description) {
    }

    public Legend getLegend() {
        return legend;
    }

    public void setRotationEnabled(boolean rotationEnabled) {
    }

    public void setDrawHoleEnabled(boolean drawHole) {
    }

    public void setTouchEnabled(boolean touchEnabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            return;
        }
        List<PieEntry> entries = data.getDataSet().getEntries();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = 0f;
        for (PieEntry entry : entries) {
            total += Math.max(0f, entry.getValue());
        }
        float angle = -90f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total > 0 ? Math.max(0f, entries.get(i).getValue()) / total * 360f : 360f / entries.size();
            paint.setColor(data.getDataSet().getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
    }
}
