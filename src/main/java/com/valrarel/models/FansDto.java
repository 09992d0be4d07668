/*
 * Plain fan state holder with a boxed speed, an active flag and a slot ID, each of which may be
 * null until set.
 */
package com.valrarel.models;

public class FansDto {

    /**
     * The fields keep underscore names while the accessors use camel case.
     */
    private Double fan_speed;
    private Boolean fan_active;
    private Integer slot_id;

    public Boolean getFanActive() {
        return fan_active;
    }

    public Double getFanSpeed() {
        return fan_speed;
    }

    public Integer getSlotId() {
        return slot_id;
    }

    public void setFanActive(Boolean fan_active) {
        this.fan_active = fan_active;
    }

    public void setFanSpeed(Double fan_speed) {
        this.fan_speed = fan_speed;
    }

    public void setSlotId(Integer slot_id) {
        this.slot_id = slot_id;
    }
}
