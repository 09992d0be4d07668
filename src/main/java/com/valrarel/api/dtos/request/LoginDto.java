/*
 * Holds the email and password for a login request, both set by the constructor.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class LoginDto extends BaseDTO {
    public String email;
    public String password;

    public LoginDto(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
