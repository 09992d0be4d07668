// Stand-in for MPAndroidChart's Legend (not the real library). Every caller turns the legend off
// and PieChart draws none, so it holds nothing.
package com.github.mikephil.charting.components;

public class Legend {

    public void setEnabled(boolean enabled) {
    }
}
