/*
 * Request body for listing boxes with including_demo_box always set, optionally narrowed to one
 * device_key.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class GetBoxesDto extends BaseDTO {
    public String token;
    /**
     * Stays null when only the token constructor is used; the two-argument constructor fills it.
     */
    public Integer device_key = null;
    public boolean including_demo_box;

    public GetBoxesDto(String token) {
        this.token = token;
        this.including_demo_box = true;
    }

    public GetBoxesDto(String token, int device_key) {
        // Delegates first so the token and demo-box flag are set the same way by both
        // constructors.
        this(token);
        this.device_key = device_key;
    }
}
