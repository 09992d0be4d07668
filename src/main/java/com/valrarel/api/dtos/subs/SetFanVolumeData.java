/*
 * Holds the box id, device_key and resulting fan_volume, which is null when absent.
 */
package com.valrarel.api.dtos.subs;

import com.valrarel.models.SettingDto;

import java.util.List;

public class SetFanVolumeData {
    private List<SettingDto> settings;
    public int device_key;
    public String id;
    public Integer fan_volume;
}
