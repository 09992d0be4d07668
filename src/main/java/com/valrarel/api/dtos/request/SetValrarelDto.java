/*
 * Request body for a valrarel configuration that holds title, id, a deleted flag, a SettingDto
 * list, device_key and fan_volume behind getters and setters. fromJson builds one from JSON
 * through ValrarelApp.getGson(). The accessors getFan_speed and setFan_speed read and write
 * fan_volume.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseDTO;
import com.valrarel.models.SettingDto;

import java.util.ArrayList;
import java.util.List;

public class SetValrarelDto extends BaseDTO {
    private String token;
    private String title;
    private String id;
    /**
     * Boxed Boolean, so it is null until setDeleted or fromJson sets it.
     */
    private Boolean deleted;
    private List<SettingDto> settings=null;
    private int device_key;
    /**
     * Read and written only through getFan_speed and setFan_speed; no accessor is named after
     * fan_volume.
     */
    private double fan_volume;

    public static SetValrarelDto fromJson(String json) {
        return ValrarelApp.getGson().fromJson(json, SetValrarelDto.class);
    }

    public int getDevice_key() {
        return device_key;
    }

    public double getFan_speed() {
        return fan_volume;
    }

    public String getId() {
        return id;
    }

    /**
     * The stored list is cast to ArrayList, and the cast succeeds only when that list is an
     * ArrayList or null.
     */
    public ArrayList<SettingDto> getSettings() {
        return (ArrayList<SettingDto>) settings;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * The primitive argument is boxed into the Boolean field.
     */
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDevice_key(int device_key) {
        this.device_key = device_key;
    }

    /**
     * Writes fan_volume; there is no separate fan_speed field.
     */
    public void setFan_speed(double fan_speed) {
        this.fan_volume = fan_speed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSettings(List<SettingDto> settings) {
        this.settings = settings;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }




}
