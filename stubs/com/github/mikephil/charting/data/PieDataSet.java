// Stand-in for MPAndroidChart's PieDataSet (not the real library): the slices' values and colours.
// Every caller sets no slice space or selection shift and turns value labels and icons off, so
// those setters store nothing.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<PieEntry> entries;
    private List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    /**
     * Slice i takes colour i, starting over when there are fewer colours than slices.
     */
    public int getColor(int index) {
        return colors.isEmpty() ? 0xFF9E9E9E : colors.get(index % colors.size());
    }

    public void setColors(List<Integer> colors) {
        this.colors = new ArrayList<>(colors);
    }

    public void setSliceSpace(float sliceSpace) {
    }

    public void setSelectionShift(float selectionShift) {
    }

    public void setDrawValues(boolean drawValues) {
    }

    public void setDrawIcons(boolean drawIcons) {
    }
}
