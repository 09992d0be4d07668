/*
 * Request body that sets the named mode on the box given by device_key.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class SetBoxModeDto extends BaseDTO {
    public String token;
    public int device_key;
    public String name;

    /**
     * Parameter order is (token, device_key, name).
     */
    public SetBoxModeDto(String token, int device_key, String name)
    {
        this.token=token;
        this.name=name;
        this.device_key=device_key;
    }
}
