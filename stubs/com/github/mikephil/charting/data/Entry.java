// Stand-in for MPAndroidChart's Entry (not the real library): one value of a chart, with an
// optional data object and icon. The icon is not serialized (the app writes its chart data with
// Gson).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {

    private float y;
    private Object data;
    private transient Drawable icon;

    public Entry(float y, Object data) {
        this.y = y;
        this.data = data;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
