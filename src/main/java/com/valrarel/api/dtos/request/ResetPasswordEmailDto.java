/*
 * Request body with only the email address for requesting a password reset email.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class ResetPasswordEmailDto extends BaseDTO {

    public String email;
    public ResetPasswordEmailDto(String email)
    {
        this.email=email;
    }
}
