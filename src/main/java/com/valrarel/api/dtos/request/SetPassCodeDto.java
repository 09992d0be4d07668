/*
 * Request body carrying an email and a pass code; the constructor stores both values exactly as
 * given, without checks.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class SetPassCodeDto extends BaseDTO {

    public String email;

    public String pass_code;

    public SetPassCodeDto(String email,String pass_code) {
        this.email = email;
        this.pass_code = pass_code;
    }
}
