/*
 * Holds the state of one device as parsed by the app's Gson through fromJson, and can be written
 * to and read from an Android Parcel. New data is merged into an existing instance through update,
 * which copies fields from another box and, via update(List), records in hasChanges whether any
 * slot's capsule type code changed. Slot settings sit in an ordered list that updateIfInverted
 * reorders by orientation angle and getBaseSettings wraps as BaseFanConfig copies. Scheduler
 * entries arrive separately as JSON through setSchedsFromJson.
 */
package com.valrarel.models;

import Logger.AppLogger;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.response.GetSchedulerResponse;
import com.valrarel.api.dtos.response.SchedulerResponse;
import com.valrarel.api.dtos.subs.ShuffleSettingsDto;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.BoxStatus;
import com.valrarel.enums.ValrarelMode;

import java.util.ArrayList;
import java.util.List;

public class ValrarelBox implements Parcelable {

    public int getBox_orientation_angle() {
        return box_orientation_angle;
    }
    public void setBox_orientation_angle(int box_orientation_angle) {
        this.box_orientation_angle = box_orientation_angle;
    }

    /**
     * Read by updateIfInverted: 180 selects the inverted slot order, and any other value selects
     * the normal one.
     */
    private int box_orientation_angle;

    public boolean isAvailable_for_server() {
        return available_for_server;
    }


    private boolean available_for_server;

    /**
     * Returns the primitive field boxed, so it is never null.
     */
    public Boolean getDeleted() {
        return deleted;
    }

    private boolean deleted;
    /**
     * Boxed, but unboxed by isDemo and writeToParcel; 0 marks a demo box.
     */
    private Integer device_key;
    private boolean maintain_fan_aspect_ratios;

    public boolean isDemo() {
        // A null device_key throws NullPointerException on unboxing here.
        return device_key == 0;
    }

    private boolean is_online;
    private int interval_type;

    public boolean isCan_interval_turn_on() {
        return can_interval_turn_on;
    }

    public String getCapsule_pack_name() {
        return capsule_pack_name;
    }

    private boolean can_interval_turn_on;

    public boolean isBatteryCharging() {
        return is_battery_charging;
    }

    private boolean is_battery_charging;

    /**
     * Raw status; getBoxStatus reads 0 as off and any other value as on, but only while is_online
     * is true.
     */
    private int box_status;

    public List<SettingDto> getSettings() {
        return settings;
    }

    public void setSettings(List<SettingDto> settings) {
        this.settings = settings;
    }

    private List<SettingDto> settings;
    private String name;
    private Integer created;
    private Integer updated;
    private Double fan_volume;
    private String id;
    private Integer battery_status;
    private String owner_email;
    private String favorite_id;
    private boolean interval;
    private ShuffleSettingsDto shuffle_settings;
    private boolean shuffle;
    /**
     * Starts empty, so getSettingsWake returns a list even before setSchedsFromJson runs.
     */
    private List<SchedulerResponse> settings_wake = new ArrayList<>();

    public boolean isPurifierModeAvailable() {
        return is_purifier_mode_available;
    }

    private boolean is_purifier_mode_available;

    public boolean isBoxModeReadonly() {
        return is_box_mode_readonly;
    }

    private boolean is_box_mode_readonly;

    public int getFotaUpgradeReadyStatus() {
        return fota_upgrade_ready_status;
    }

    private int fota_upgrade_ready_status;

    public int getBattery_level_percent() {
        return battery_level_percent;
    }

    private int battery_level_percent;


    public String getBox_fw_version() {
        return box_fw_version;
    }

    private String box_fw_version;
    private int box_version;

    public boolean isHasBattery() {
        return has_battery;
    }

    private boolean has_battery;

    public int getBoxVersion() {
        return box_version;
    }

    private String capsule_pack_name;



    private boolean is_diffuser_mode_available;

    public boolean isDiffuserModeAvailable() {
        return is_diffuser_mode_available;
    }

    public ValrarelMode getBoxMode() {
        return ValrarelMode.getMode(box_mode);
    }

    /**
     * Kept as the raw string and mapped to a ValrarelMode on each getBoxMode call.
     */
    private String box_mode;

    public boolean isFanVolumeAdjustable() {
        return is_fan_volume_adjustable;
    }

    private boolean is_fan_volume_adjustable;

    public boolean isShuffleSettingsExists() {
        // Checks the current box held by Me, not this instance: true only when shuffle is on,
        // shuffle settings exist and their favorite id is non-empty; a null favorite id throws
        // NullPointerException.
        return Me.getMe().getCurrentValrarel().isShuffle() && Me.getMe().getCurrentValrarel().getShuffleSettings() != null && !Me.getMe().getCurrentValrarel().getShuffleSettings().getFavoriteId().isEmpty();
    }

    public boolean isHasChanges() {
        return hasChanges;
    }
    public String getWifiConnectedSsid() {
        return wifi_connected_ssid;
    }

    public int getWifiConnectedSignal() {
        return wifi_connected_signal;
    }

    private String wifi_connected_ssid;
    private int wifi_connected_signal;
    /**
     * Set by update from the capsule type comparison in update(List), and carried through the
     * Parcel.
     */
    private boolean hasChanges;

    /**
     * Copies only the three interval fields, leaving everything else as it was.
     */
    public void updateInterval(ValrarelBox valrarelBox)
    {
        this.interval = valrarelBox.isInterval();
        this.interval_type = valrarelBox.getInterval_type();
        this.can_interval_turn_on = valrarelBox.isCan_interval_turn_on();
    }

    public void update(ValrarelBox valrarelBox)
    {
        update(valrarelBox,true);
    }

    /**
     * Copies the source's fields one by one; fields not listed here, such as name and
     * settings_wake, keep their current values.
     */
    public void update(ValrarelBox valrarelBox, boolean changeDate)
    {
        this.id = valrarelBox.getId();
        this.device_key = valrarelBox.getDeviceKey();
        this.owner_email = valrarelBox.getOwnerEmail();
        // getFanVolume truncates to an int, so a source volume of 42.7 is stored here as 42.0; a
        // null source volume throws.
        this.fan_volume = valrarelBox.getFanVolume().doubleValue();
        this.maintain_fan_aspect_ratios = valrarelBox.getMaintain_fan_aspect_ratios();
        this.is_online = valrarelBox.isOnline();
        // Stores the value of the derived status, not the source's raw box_status, so an offline
        // source yields the value of BoxStatus.OFFLINE.
        this.box_status = valrarelBox.getBoxStatus().getValue();
        this.battery_status = valrarelBox.getBattery_status();
        this.deleted = valrarelBox.getDeleted();


        // update(List) compares the current settings with the source's by capsule code and then
        // replaces them; the next line assigns the same list again.
        this.hasChanges = update(valrarelBox.getSettings());
        // The list is shared with the source box, not copied, so later changes through either box
        // show in both.
        this.settings = valrarelBox.getSettings();
        this.updated = valrarelBox.getUpdated();
        this.shuffle = valrarelBox.isShuffle();

        this.created = valrarelBox.getCreated();
        this.favorite_id_applied = valrarelBox.getFavorite_id_applied();
        this.favorite_id = valrarelBox.getFavorite_id();
        // The ShuffleSettingsDto reference is shared with the source box as well.
        this.setShuffleSettings(valrarelBox.getShuffleSettings());
        this.interval = valrarelBox.isInterval();
        this.interval_type = valrarelBox.getInterval_type();
        this.can_interval_turn_on = valrarelBox.isCan_interval_turn_on();
        this.wifi_connected_ssid = valrarelBox.wifi_connected_ssid;
        this.wifi_connected_signal = valrarelBox.wifi_connected_signal;
        this.box_orientation_angle = valrarelBox.getBox_orientation_angle();
        this.battery_level_percent  = valrarelBox.battery_level_percent;
        this.box_fw_version = valrarelBox.box_fw_version;
        this.fota_upgrade_ready_status = valrarelBox.fota_upgrade_ready_status;
        this.box_version = valrarelBox.box_version;
        this.capsule_pack_name = valrarelBox.capsule_pack_name;
        this.has_battery = valrarelBox.has_battery;
        this.available_for_server = valrarelBox.available_for_server;


        this.box_mode = valrarelBox.box_mode;

        this.is_diffuser_mode_available = valrarelBox.is_diffuser_mode_available;
        this.is_purifier_mode_available = valrarelBox.is_purifier_mode_available;
        this.is_battery_charging = valrarelBox.is_battery_charging;
        this.is_box_mode_readonly = valrarelBox.is_box_mode_readonly;
        this.is_fan_volume_adjustable = valrarelBox.is_fan_volume_adjustable;
    }

    /**
     * Compares capsule type codes index by index over the current list's size and stops at the
     * first difference; codes [A, B, C, D] against [A, B, X, D] return true at index 2. The
     * current list must be non-null, and the new list needs at least as many entries as the
     * current one. It replaces settings whether or not anything changed.
     */
    public boolean update(List<SettingDto> settingDtos) {
        AppLogger.e("ValrarelBox update");
        boolean hasChanges = false;
        for (int i = 0; i < settings.size(); i++) {
            if (!settings.get(i).getCapsuleTypeCode().equals(settingDtos.get(i).getCapsuleTypeCode())) {
                AppLogger.e("ValrarelBox update hasChanges");
                hasChanges = true;
                break;
            }
        }
        settings = settingDtos;
        return hasChanges;
    }

    /**
     * Wraps each setting in a new BaseFanConfig built from it, in the same order; an empty list
     * gives an empty result.
     */
    public ArrayList<BaseFanConfig> getBaseSettings() {
        ArrayList<BaseFanConfig> baseSettings = new ArrayList<>();

        for (SettingDto dto : settings) {
            baseSettings.add(new BaseFanConfig(dto));
        }
        return baseSettings;
    }

    public List<SchedulerResponse> getSettingsWake() {
        return settings_wake;
    }

    public String getId() {
        return id;
    }

    public int getInterval_type() {
        return interval_type;
    }
    public static ValrarelBox fromJson(String json) {
        return ValrarelApp.getGson().fromJson(json, ValrarelBox.class);
    }

    public boolean isShuffle() {
        return shuffle;
    }

    public void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
    }

    public String toJson() {
        return ValrarelApp.getGson().toJson(this);
    }

    /**
     * Makes shuffle_settings non-null from the start, so it stays set when Gson builds the box
     * through this constructor and the JSON lacks the field.
     */
    public ValrarelBox() {
        shuffle_settings = new ShuffleSettingsDto();
    }

    public String getName() {
        return name;
    }

    /**
     * intValue drops the fraction: 42.9 becomes 42.
     */
    public Integer getFanVolume() {
        return fan_volume.intValue();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    public void setUpdated(Integer updated) {
        this.updated = updated;
    }

    public void setFanVolume(Double fan_volume) {
        this.fan_volume = fan_volume;
    }
    /**
     * Both this and the snake_case setter below unbox the Boolean, so passing null throws
     * NullPointerException.
     */
    public void setMaintainFanAspectRatios(Boolean maintain_fan_aspect_ratios) {
        this.maintain_fan_aspect_ratios = maintain_fan_aspect_ratios;
    }

    public void setMaintain_fan_aspect_ratios(Boolean maintain_fan_aspect_ratios) {
        this.maintain_fan_aspect_ratios = maintain_fan_aspect_ratios;
    }

    public Integer getDeviceKey() {
        return device_key;
    }

    public String getOwnerEmail() {
        return owner_email;
    }

    public void setDeviceKey(Integer deviceKey) {
        this.device_key = deviceKey;
    }

    public void setBoxStatus(int boxStatus) {
        this.box_status = boxStatus;
    }

    public Integer getBattery_status() {
        return battery_status;
    }

    public void setBattery_status(Integer battery_status) {
        this.battery_status = battery_status;
    }

    /**
     * Offline wins over the raw status: an offline box is OFFLINE even if box_status is non-zero.
     */
    public BoxStatus getBoxStatus() {
        if (!is_online) return BoxStatus.OFFLINE;
        if (box_status == 0) return BoxStatus.OFF;
        return BoxStatus.ON;
    }

    public void setIsOnline(boolean isOnline) {
        this.is_online = isOnline;
    }

    public Integer getCreated() {
        return created;
    }

    public Integer getUpdated() {
        return updated;
    }

    public Boolean getMaintainFanAspectRatios() {
        return maintain_fan_aspect_ratios;
    }

    public Boolean getMaintain_fan_aspect_ratios() {
        return maintain_fan_aspect_ratios;
    }

    /**
     * Unboxes into a primitive field; passing null throws NullPointerException.
     */
    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.owner_email = ownerEmail;
    }

    public boolean isInterval() {
        return interval;
    }
    public void setInterval(boolean interval) {
        this.interval = interval;
    }

    public ShuffleSettingsDto getShuffleSettings() {
        return shuffle_settings;
    }

    public void setShuffleSettings(ShuffleSettingsDto shuffleSettings) {
        this.shuffle_settings = shuffleSettings;
    }

    public String getFavorite_id_applied() {
        return favorite_id_applied;
    }
    public void setFavorite_id_applied(String favorite_id_applied) {
        this.favorite_id_applied = favorite_id_applied;
    }

    private String favorite_id_applied;

    public String getFavorite_id() {
        return favorite_id;
    }

    /**
     * Any exception during parsing leaves an empty list instead of the old schedules.
     */
    public void setSchedsFromJson(String json) {
        try {
            this.settings_wake = ValrarelApp.getGson().fromJson(json, GetSchedulerResponse.class).data;
        } catch (Exception e) {
            e.printStackTrace();
            this.settings_wake = new ArrayList<>();
        }
    }

    /**
     * Needs a battery and a box_version of 3 or more; version 2 with a battery returns false.
     */
    public boolean shouldShowBatteryStatus() {
        return isHasBattery() && getBoxVersion() > 2;
    }

    public void setFavorite_id(String favorite_id) {
        this.favorite_id = favorite_id;
    }

    public void setInterval_type(int interval_type) {
        this.interval_type = interval_type;
    }

    public void setCan_interval_turn_on(boolean can_interval_turn_on) {
        this.can_interval_turn_on = can_interval_turn_on;
    }
    public void setWifi_connected_ssid(String wifi_connected_ssid) {
        this.wifi_connected_ssid = wifi_connected_ssid;
    }

    public void setWifi_connected_signal(int wifi_connected_signal) {
        this.wifi_connected_signal = wifi_connected_signal;
    }
    public void setBattery_level_percent(int batteryPercent) {
        this.battery_level_percent = batteryPercent;
    }

    // Swaps the slot pairs so the settings order matches the box orientation.
    public void updateIfInverted() {
        SettingDto bottom_slot1 = settings.get(0);
        SettingDto top_slot1 = settings.get(1);
        SettingDto bottom_slot2 = settings.get(2);
        SettingDto top_slot2 = settings.get(3);

        if (box_orientation_angle == 180) {
            if (bottom_slot1.getSlotId() == 0) {
                settings.set(0, bottom_slot2);
                settings.set(1, top_slot2);
                settings.set(2, bottom_slot1);
                settings.set(3, top_slot1);
            }
        } else {
            if (bottom_slot1.getSlotId() == 2) {
                settings.set(0, bottom_slot2);
                settings.set(1, top_slot2);
                settings.set(2, bottom_slot1);
                settings.set(3, top_slot1);
            }
        }
    }

    public boolean isOnline() {
        return is_online;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one side must be
     * mirrored in the other. Booleans travel as ints, and any positive value is read as true.
     * Fields that are not written, such as fan_volume, box_mode, has_battery and the
     * mode-availability flags, come back as Java defaults (null, false or 0).
     */
    public ValrarelBox(Parcel in) {
        id = in.readString();
        owner_email = in.readString();
        name = in.readString();
        favorite_id_applied = in.readString();
        favorite_id = in.readString();
        device_key = in.readInt();
        box_status = in.readInt();
        battery_status = in.readInt();
        updated = in.readInt();
        interval_type = in.readInt();
        created = in.readInt();
        maintain_fan_aspect_ratios = in.readInt() > 0;
        deleted = in.readInt() > 0;
        shuffle = in.readInt() > 0;
        interval = in.readInt() > 0;
        is_online = in.readInt() > 0;
        hasChanges = in.readInt() > 0;
        shuffle_settings = (ShuffleSettingsDto)in.readSerializable();
        settings = new ArrayList<>();
        in.readList(settings, null);
        settings_wake = new ArrayList<>();
        in.readList(settings_wake, null);
        wifi_connected_ssid = in.readString();
        wifi_connected_signal = in.readInt();
        box_orientation_angle = in.readInt();
        battery_level_percent = in.readInt();
        box_fw_version = in.readString();
        box_version = in.readInt();
        capsule_pack_name = in.readString();
        available_for_server = in.readInt() > 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(owner_email);
        dest.writeString(name);
        dest.writeString(favorite_id_applied);
        dest.writeString(favorite_id);
        // device_key, battery_status, updated and created are Integers unboxed by writeInt, so
        // each must be non-null before parceling.
        dest.writeInt(device_key);
        dest.writeInt(box_status);
        dest.writeInt(battery_status);
        dest.writeInt(updated);
        dest.writeInt(interval_type);
        dest.writeInt(created);
        // Booleans are written as 1 or 0 to match the > 0 checks on the read side.
        dest.writeInt(maintain_fan_aspect_ratios ? 1 : 0);
        dest.writeInt(deleted ? 1 : 0);
        dest.writeInt(shuffle ? 1 : 0);
        dest.writeInt(interval ? 1 : 0);
        dest.writeInt(is_online ? 1 : 0);
        dest.writeInt(hasChanges ? 1 : 0);
        dest.writeSerializable(shuffle_settings);
        dest.writeList(settings);
        dest.writeList(settings_wake);
        dest.writeString(wifi_connected_ssid);
        dest.writeInt(wifi_connected_signal);
        dest.writeInt(box_orientation_angle);
        dest.writeInt(battery_level_percent);
        dest.writeString(box_fw_version);
        dest.writeInt(box_version);
        dest.writeString(capsule_pack_name);
        dest.writeInt(available_for_server ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild boxes; createFromParcel runs
     * the Parcel constructor, and newArray allocates an array of nulls of the given size.
     */
    public static final Creator<ValrarelBox> CREATOR = new Creator<ValrarelBox>() {
        @Override
        public ValrarelBox createFromParcel(Parcel in) {
            return new ValrarelBox(in);
        }

        @Override
        public ValrarelBox[] newArray(int size) {
            return new ValrarelBox[size];
        }
    };
}
