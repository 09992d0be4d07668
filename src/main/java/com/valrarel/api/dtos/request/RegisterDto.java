/*
 * Request body with email and password for registration; unlike most requests here it carries no
 * token.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class RegisterDto extends BaseDTO {
    public String email;
    public String password;
    public RegisterDto(String email, String password)
    {
        this.email=email;
        this.password=password;
    }
}
