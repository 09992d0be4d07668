// Stand-in for MPAndroidChart's PieEntry (not the real library): the value of one slice. The app
// sets no icon (it passes null and turns icons off), so setIcon stores nothing.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry {

    private final float value;

    public PieEntry(float value, Object data) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public void setIcon(Drawable icon) {
    }
}
