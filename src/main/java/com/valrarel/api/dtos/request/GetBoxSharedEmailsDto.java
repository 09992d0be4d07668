package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class GetBoxSharedEmailsDto extends BaseDTO {
    public String token;
    public int device_key;
    /**
     * Targets one box through device_key; neither argument is validated.
     */
    public GetBoxSharedEmailsDto(String token, int device_key)
    {
        this.token=token;
        this.device_key=device_key;
    }
}
