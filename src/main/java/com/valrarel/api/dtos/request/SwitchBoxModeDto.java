/*
 * Request that switches a device's mode, turning a boolean into the mode string the body carries.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class SwitchBoxModeDto extends BaseDTO {

    public String token;

    public int device_key;

    public String box_mode;

    public SwitchBoxModeDto(String token, int device_key, boolean isDiffuser) {
        this.token = token;
        this.device_key = device_key;
        // True yields "diffuser" and false yields "purifier", so only these two strings can be
        // sent.
        this.box_mode = isDiffuser? "diffuser":"purifier";
    }
}
