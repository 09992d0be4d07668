/*
 * UI model for a scent profile entry: a name, an id, selection and disabled flags, an
 * installed-in-box flag and an optional pie chart. The constructors that take a settings list
 * build MPAndroidChart PieData with one slice per SettingDto, sized by fan speed and colored by
 * the capsule color. The no-argument constructor makes a placeholder whose name comes from a
 * string resource and whose id is "-1". toJson serializes the object through the app's shared
 * Gson.
 */
package com.valrarel.models;

import Logger.AppLogger;

import com.valrarel.ValrarelApp;
import com.valrarel.R;
import com.valrarel.utilities.HelperUtils;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

public class Family {

    private String name;
    private String id;
    private boolean selected;

    private boolean isDisabled;
    /**
     * Null after the placeholder and id-only constructors, so getData callers must handle null.
     */
    private PieData data;

    public boolean isCurrentlyInstalledInValrarelBox() {
        return isCurrentlyInstalledInValrarelBox;
    }

    private boolean isCurrentlyInstalledInValrarelBox;

    /**
     * Reads the name from the application's shared instance, which must already be available when
     * this runs.
     */
    public Family() {
        name = ValrarelApp.getSharedInstance().getString(R.string.string_no_scent_profile);
        data = null;
        id = "-1";
    }

    /**
     * Leaves name null and all flags false.
     */
    public Family(String id) {
        data = null;
        this.id = id;

    }

    /**
     * The installed flag stays false here. Use the four-argument constructor or the setter to set
     * it.
     */
    public Family(String name, ArrayList<SettingDto> settingDtoArrayList, String id) {
        this.name = name;
        this.id = id;
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < settingDtoArrayList.size(); i++) {
            SettingDto settingDto = settingDtoArrayList.get(i);
            // The slice value is the fan speed, and the parsed color int is attached as the
            // entry's data object. For example, speeds 30 and 70 fill 30% and 70% of the circle.
            PieEntry oPoint = new PieEntry(settingDto.getFanSpeed(), HelperUtils.parseColor(settingDto.getCapsule_info().getColor()));
            oPoint.setIcon(null);
            entries.add(oPoint);
        }
        // Colors are parsed a second time in the same order as the entries, so slice i gets the
        // color of setting i.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < settingDtoArrayList.size(); i++) {
            colors.add(HelperUtils.parseColor(settingDtoArrayList.get(i).getCapsule_info().getColor()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        // Zero slice space and zero selection shift keep the slices flush and stop them moving
        // when tapped. Values and icons are hidden.
        dataSet.setSliceSpace(0.0f);
        dataSet.setColors(colors);
        dataSet.setSelectionShift(0.0f);
        dataSet.setDrawValues(false);
        dataSet.setDrawIcons(false);
        this.data = new PieData(dataSet);
    }

    /**
     * Builds the chart exactly as the three-argument constructor does, and also stores the
     * installed flag. Logs the name and flag at error level.
     */
    public Family(String name, ArrayList<SettingDto> settingDtoArrayList, String id,boolean isCurrentlyInstalledInValrarelBox) {
        AppLogger.e("Family "+name +" isCurrentlyInstalledInValrarelBox "+isCurrentlyInstalledInValrarelBox);
        this.isCurrentlyInstalledInValrarelBox=isCurrentlyInstalledInValrarelBox;
        this.name = name;
        this.id = id;
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < settingDtoArrayList.size(); i++) {
            SettingDto settingDto = settingDtoArrayList.get(i);
            PieEntry oPoint = new PieEntry(settingDto.getFanSpeed(), HelperUtils.parseColor(settingDto.getCapsule_info().getColor()));
            oPoint.setIcon(null);
            entries.add(oPoint);
        }
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < settingDtoArrayList.size(); i++) {
            colors.add(HelperUtils.parseColor(settingDtoArrayList.get(i).getCapsule_info().getColor()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0.0f);
        dataSet.setColors(colors);
        dataSet.setSelectionShift(0.0f);
        dataSet.setDrawValues(false);
        dataSet.setDrawIcons(false);
        this.data = new PieData(dataSet);
    }

    public PieData getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCurrentlyInstalledInValrarelBox(boolean currentlyInstalledInValrarelBox) {
        isCurrentlyInstalledInValrarelBox = currentlyInstalledInValrarelBox;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Gson serializes the fields reflectively, so the PieData chart object is included when it is
     * set.
     */
    public String toJson(){
        return ValrarelApp.getGson().toJson(this);
    }
}
