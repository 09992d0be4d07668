/*
 * Holds per-slot fan and capsule data on top of BaseFanConfig, filled by the app's Gson through
 * fromJson. Several fields have two accessor pairs, one camelCase and one snake_case, that read or
 * write the same field, so either name changes the same value.
 */
package com.valrarel.models;

import com.valrarel.ValrarelApp;

public class SettingDto extends BaseFanConfig{

    public CapsuleType getCapsule_info() {
        return capsule_info;
    }

    private CapsuleType capsule_info;

    public Boolean getFanActive() {
        return fan_active;
    }

    /**
     * Unboxes the Float field, so it throws NullPointerException when fan_speed was never set.
     */
    public float getFanSpeed() {
        return fan_speed;
    }

    public Double getFanSpeedAbsolute() {
        return fan_speed_absolute;
    }

    public Integer getFanSpeedAbsolutePercent() {
        return fan_speed_absolute_percent;
    }

    public Double getFanSpeedRelative() {
        return fan_speed_relative;
    }

    public Integer getFanWorkingHours() {
        return fan_working_hours;
    }

    /**
     * A missing (null) value counts as false.
     */
    public boolean isFanSliderMovable() {
        return Boolean.TRUE.equals(is_fan_slider_movable);
    }

    public Integer getFragrance_left_percent() {
        return fragrance_left_percent;
    }

    public Integer getSlot_manual_usage_percent() {
        return slot_manual_usage_percent;
    }

    public Boolean getUser_set_capsule_manual_type() {
        return user_set_capsule_manual_type;
    }

    public Boolean getFan_active() {
        return fan_active;
    }

    public Integer getFan_working_hours() {
        return fan_working_hours;
    }

    public void setCapsule_info(CapsuleType capsule_info) {
        this.capsule_info = capsule_info;
    }


    public void setFanActive(Boolean fanActive) {
        this.fan_active = fanActive;
    }

    public void setFanSpeed(float fanSpeed) {
        this.fan_speed = fanSpeed;
    }

    public void setFanSpeedAbsolute(Double fanSpeedAbsolute) {
        this.fan_speed_absolute = fanSpeedAbsolute;
    }

    public void setFanSpeedRelative(Double fanSpeedRelative) {
        this.fan_speed_relative = fanSpeedRelative;
    }

    public void setFanWorkingHours(Integer fanWorkingHours) {
        this.fan_working_hours = fanWorkingHours;
    }

    /**
     * Returns this so calls can be chained.
     */
    public SettingDto setIsFanSliderMovable(Boolean fanSliderMovable) {
        this.is_fan_slider_movable = fanSliderMovable;
        return this;
    }

    /**
     * Boxed types let a value stay null when the JSON omits it.
     */
    private Boolean fan_active;
    private Float fan_speed;
    private Double fan_speed_absolute;
    private Integer fan_speed_absolute_percent;
    private Double fan_speed_relative;
    private Integer fan_working_hours;
    private Boolean is_fan_slider_movable;
    private Integer fragrance_left_percent;
    private Integer slot_manual_usage_percent;
    private Boolean user_set_capsule_manual_type;

    public void setFan_active(Boolean fan_active) {
        this.fan_active = fan_active;
    }

    public void setFan_speed_absolute(Double fan_speed_absolute) {
        this.fan_speed_absolute = fan_speed_absolute;
    }

    public void setFan_speed_relative(Double fan_speed_relative) {
        this.fan_speed_relative = fan_speed_relative;
    }

    public void setFan_working_hours(Integer fan_working_hours) {
        this.fan_working_hours = fan_working_hours;
    }

    /**
     * Gson can build the object through this no-argument constructor, leaving this class's fields
     * null until the JSON sets them.
     */
    public SettingDto(){}

    public static SettingDto fromJson(String json) {
        return ValrarelApp.getGson().fromJson(json, SettingDto.class);
    }

    /**
     * Only hands dto to the BaseFanConfig copy constructor; capsule_info and the fan fields
     * declared in this class are not assigned, so they start null.
     */
    public SettingDto(SettingDto dto) {
        super(dto);
    }

}
