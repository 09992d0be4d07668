// Stand-in for MPAndroidChart's Description (not the real library). The app only ever passes
// null (no description text), so it holds nothing.
package com.github.mikephil.charting.components;

public class Description {
}
