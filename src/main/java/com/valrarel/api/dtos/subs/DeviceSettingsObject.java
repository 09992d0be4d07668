/*
 * Carries the push token and whether push delivery is enabled.
 */
package com.valrarel.api.dtos.subs;

public class DeviceSettingsObject
{
    public String push_token;
    public boolean is_push_enabled;
}
