/*
 * Request body for login through an external provider, pairing the provider name with that
 * provider's token.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class SocialLoginDto extends BaseDTO {

    public String auth_provider;

    public String auth_token;

    public SocialLoginDto(String auth_provider, String auth_token) {
        this.auth_provider = auth_provider;
        this.auth_token = auth_token;
    }
}
