/*
 * Identifies the phone. The uuid is read from SPAppSettings on creation, and BaseDTO.getDevice
 * overwrites model, os and os_version.
 */
package com.valrarel.api.dtos.subs;

import com.valrarel.SPAppSettings;

import java.io.Serializable;

public class DeviceItem implements Serializable
{
    public String uuid = SPAppSettings.getSharedInstance().getDeviceUuid();
    public String model = "virtual model";
    public String os = "virtual os";
    public String os_version = "0.1.1 beta";
}
