/*
 * Holds three timing values named in seconds, each 0 when absent.
 */
package com.valrarel.api.dtos.subs;

public class FOTASettings
{
    public int fota_upgrade_online_check_frequency_seconds;
    public int fota_upgrade_timeout_seconds;
    public int fota_upgrade_init_wait_seconds;

}
