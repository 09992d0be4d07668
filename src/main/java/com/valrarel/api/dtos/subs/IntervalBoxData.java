/*
 * Mirrors a box's interval and shuffle state as returned by the server, along with its status,
 * power and ownership fields.
 */
package com.valrarel.api.dtos.subs;

import com.valrarel.models.SettingDto;

import java.util.List;

public class IntervalBoxData {
	public List<SettingDto> settings;
	public boolean can_interval_turn_on;
	public boolean admin_set_capsule_types;
	public int interval_type;
	public boolean shuffle;
	public int created;
	public int updated;
	public boolean is_editable;
	public String mac_address;
	public int box_status;
	public int box_version;
	/**
	 * Boxed, so a missing key leaves null, while the primitive fields fall back to 0 or false.
	 */
	public Integer device_key;
	public boolean available_for_server;
	public int battery_status;
	public boolean is_battery_charging;
	public boolean is_adapter_on;
	public boolean is_online;
	public boolean maintain_fan_aspect_ratios;
	/**
	 * Null when the reply omits it, since nothing initializes it.
	 */
	public ShuffleSettingsDto shuffle_settings;
	public String id;
	public String owner_email;
	public String name;
	public boolean interval;
	public int fan_volume;
}
