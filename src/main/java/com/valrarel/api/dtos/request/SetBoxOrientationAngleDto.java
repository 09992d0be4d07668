/*
 * Request body setting box_orientation_angle on the box given by device_key.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class SetBoxOrientationAngleDto extends BaseDTO {
    public int device_key;
    public int box_orientation_angle;
    public String token;
    /**
     * The angle is stored as given; no range is checked here.
     */
    public SetBoxOrientationAngleDto(String token, int device_key, int box_orientation_angle)
    {
        this.token=token;
        this.device_key=device_key;
        this.box_orientation_angle=box_orientation_angle;
    }

}
