/*
 * Request that revokes a device share for one email address, identified by device key and session
 * token.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class UnShareBoxDto extends BaseDTO {

    public String token;

    public int device_key;

    public String revoke_for_email;

    public UnShareBoxDto(String token, int device_key, String revoke_for_email) {
        this.token = token;
        this.device_key = device_key;
        this.revoke_for_email = revoke_for_email;
    }
}
