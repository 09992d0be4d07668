/*
 * Holds the account's image_url, which is null when the reply omits it.
 */
package com.valrarel.api.dtos.subs;

public class AccountSettingsItem
{
    public String image_url;
}
