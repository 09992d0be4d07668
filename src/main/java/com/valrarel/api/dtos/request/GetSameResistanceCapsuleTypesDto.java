/*
 * Request body for the same-resistance capsule type lookup on slot slot_id of the box given by
 * device_key.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class GetSameResistanceCapsuleTypesDto extends BaseDTO {
    public String token;
    public int device_key;
    public int slot_id;
    public GetSameResistanceCapsuleTypesDto(String token, int device_key, int slot_id)
    {
        this.token=token;
        this.device_key=device_key;
        this.slot_id=slot_id;
    }
}
