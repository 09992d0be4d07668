/*
 * Request body naming, by device_key, the box for a firmware upgrade.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class FirmwareUpgradeBoxDto extends BaseDTO {

    public String token;
    public int device_key;
    public FirmwareUpgradeBoxDto(String token, int device_key)
    {
        this.token=token;
        this.device_key=device_key;
    }
}
