/*
 * Holds account details. Settings and FOTA start as empty objects, so they stay non-null when a
 * parsed reply omits them.
 */
package com.valrarel.api.dtos.subs;

public class AccountDataItem
{
    public String cloud_ip;
    public String name;
    public String email;
    public boolean is_admin;
    public AccountSettingsItem settings = new AccountSettingsItem();
    public FOTASettings FOTA = new FOTASettings();
    public boolean is_demo_account;
    public int demo_account_timeout_seconds;
    public boolean has_demo_account_video;
}
