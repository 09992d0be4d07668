/*
 * Holds one favorite from the server: ids, owner, title, device key, flags, timestamps and
 * per-slot settings, each with an accessor. fromJson builds instances with the app's shared Gson
 * instance. position is kept only locally and set afterwards through setPosition. updateIfInverted
 * reorders the first four settings to match the device's rotation.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.models.SettingDto;

import java.util.ArrayList;
import java.util.List;

public class FavoritesResponse extends BaseResponse{

    public int getPosition() {
        return position;
    }

    /**
     * Transient, so Gson neither reads nor writes it. It is 0 after parsing until setPosition is
     * called.
     */
    private transient int position;

    private long created;

    private boolean deleted;

    private int device_key;

    /**
     * The value is stored under fan_volume but exposed through the getFan_speed and setFan_speed
     * accessors.
     */
    private Double fan_volume;

    private String favorite_id_applied;

    private String id;

    private boolean interval;

    private boolean is_editable;

    private String owner_email;

    private List<SettingDto> settings;

    private boolean shuffle;

    private String title;

    private String token;

    private long updated;

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getDevice_key() {
        return device_key;
    }

    public void setDevice_key(int device_key) {
        this.device_key = device_key;
    }

    public Double getFan_speed() {

        return fan_volume;
    }

    public void setFan_speed(Double fan_speed) {
        this.fan_volume = fan_speed;
    }

    public String getFavorite_id_applied() {
        return favorite_id_applied;
    }

    public void setFavorite_id_applied(String favorite_id_applied) {
        this.favorite_id_applied = favorite_id_applied;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isInterval() {
        return interval;
    }

    public void setInterval(boolean interval) {
        this.interval = interval;
    }

    public boolean is_editable() {
        return is_editable;
    }

    public void setIs_editable(boolean is_editable) {
        this.is_editable = is_editable;
    }

    public String getOwner_email() {
        return owner_email;
    }

    public void setOwner_email(String owner_email) {
        this.owner_email = owner_email;
    }

    public ArrayList<SettingDto> getSettings() {
        // Returns the stored list itself, not a copy, so changes made through the result alter
        // this favorite.
        return (ArrayList<SettingDto>) settings;
    }

    public void setSettings(List<SettingDto> settings) {
        this.settings = settings;
    }

    public boolean isShuffle() {
        return shuffle;
    }

    public void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public static FavoritesResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, FavoritesResponse.class);
    }

    /**
     * Swaps the pair at indexes 0 and 1 with the pair at indexes 2 and 3 when the first entry's
     * slot id does not fit the rotation. At 180 degrees the list should start with slot 2; at any
     * other rotation it should start with slot 0. For example, rotation 180 with the order 0,1,2,3
     * becomes 2,3,0,1. Rotation 90 with the order 2,3,0,1 becomes 0,1,2,3. A second call with the
     * same rotation changes nothing.
     */
    public void updateIfInverted(int deviceRotation) {

        // Requires at least four settings. Entries after index 3 are never moved.
        SettingDto settingDtoSlot0 = this.settings.get(0);
        SettingDto settingDtoSlot1 = this.settings.get(1);
        SettingDto settingDtoSlot2 = this.settings.get(2);
        SettingDto settingDtoSlot3 = this.settings.get(3);

        int swapDegree = 180;
        // All four entries are read before any set call, so the swap cannot overwrite an entry it
        // still needs.
        if(deviceRotation == swapDegree && settingDtoSlot0.getSlotId().intValue() == 0){
            //swap slots 0,1 with slots 2,3
            this.settings.set(0, settingDtoSlot2);
            this.settings.set(1, settingDtoSlot3);
            this.settings.set(2, settingDtoSlot0);
            this.settings.set(3, settingDtoSlot1);
        }else if(deviceRotation != swapDegree && settingDtoSlot0.getSlotId().intValue() == 2) {
            //swap slots 0,1 with slots 2,3
            this.settings.set(0, settingDtoSlot2);
            this.settings.set(1, settingDtoSlot3);
            this.settings.set(2, settingDtoSlot0);
            this.settings.set(3, settingDtoSlot1);
        }
    }
}
