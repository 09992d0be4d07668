/*
 * Holds a box's id, its box_status and its device_key.
 */
package com.valrarel.api.dtos.subs;

public class PowerBoxData
{
    public String id;
    public int box_status;
    public int device_key;
}
