/*
 * Request body that renames the box given by device_key.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class SetNameDto extends BaseDTO {
    public String token;
    public String name;
    public int device_key;

    /**
     * Parameter order is (token, device_key, name), which differs from the field order.
     */
    public SetNameDto(String token, int device_key, String name)
    {
        this.token=token;
        this.name=name;
        this.device_key=device_key;
    }

}
