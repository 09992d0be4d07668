/*
 * Request body for the terms; it carries the token plus the language code that LangCodeDto sets
 * before this constructor body runs.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.LangCodeDto;

public class GetTermsDto extends LangCodeDto
{
    public String token;

    public GetTermsDto(String token)
    {
        this.token=token;
    }

}
