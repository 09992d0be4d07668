/*
 * Request body for resetting a slot's usage percent on one box. Its fields are private and have no
 * getters, so it overrides toJson to serialize through ValrarelApp.getGson().
 */
package com.valrarel.api.dtos.request;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseDTO;

public class ResetSlotUsagePercentDto extends BaseDTO {
    private String token;
    private Integer slot_id;
    private Integer device_key;

    /**
     * Parameter order is (token, device_key, slot_id), while the fields are declared token,
     * slot_id, device_key; both ints are boxed, so null is accepted.
     */
    public ResetSlotUsagePercentDto(String token, Integer device_key, Integer slot_id){
        this.token = token;
        this.device_key = device_key;
        this.slot_id = slot_id;
    }

    @Override
    public String toJson() {
        return ValrarelApp.getGson().toJson(this);
    }


}
