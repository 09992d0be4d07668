/*
 * Push payload kinds; Gson's @SerializedName maps each incoming JSON string to the constant with
 * the same spelling.
 */
package com.valrarel.notifications.gcm;

import com.google.gson.annotations.SerializedName;

public enum PayloadType {
    @SerializedName("box_config") box_config,
    @SerializedName("box_offline")box_offline,
    @SerializedName("box_schedule") box_schedule,
    @SerializedName("box_shuffle") box_shuffle,
    @SerializedName("box_updated") box_updated,
    @SerializedName("schedule_updated") schedule_updated,
    @SerializedName("box_interval") box_interval
}
