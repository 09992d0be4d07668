/*
 * Request body for content, carrying the token plus the inherited locale language code.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.LangCodeDto;

public class GetValrarelContentDto  extends LangCodeDto
{
    public  String token;
    public GetValrarelContentDto(String token)
    {
        this.token=token;
    }
}
