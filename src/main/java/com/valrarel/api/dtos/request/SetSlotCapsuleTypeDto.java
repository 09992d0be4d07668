/*
 * Request body that assigns a manual capsule type code to one slot of a device, identified by
 * device key and slot id, under a token.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class SetSlotCapsuleTypeDto extends BaseDTO {

    public String token;

    public int device_key;

    public int slot_id;

    public int capsule_manual_type_code;

    /**
     * All four arguments are stored unchanged.
     */
    public SetSlotCapsuleTypeDto(String token,int device_key, int slot_id, int capsule_manual_type_code) {
        this.token = token;
        this.device_key = device_key;
        this.slot_id = slot_id;
        this.capsule_manual_type_code = capsule_manual_type_code;
    }
}
